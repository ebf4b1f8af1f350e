// Stand-in for an ad SDK video player internal: only the members this app's code calls.
package playersession;

import playerstate.PlayerState;

public class PlaybackSession {

    public Media media;
    public PlayerState state;

    public static class Media {

        public Object info;
    }
}

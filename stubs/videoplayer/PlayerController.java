// Stand-in for an ad SDK video player internal: only the members this app's code calls.
package videoplayer;

import java.util.concurrent.CopyOnWriteArraySet;

import playersession.PlaybackSession;
import playerstate.PlayerState;

public class PlayerController {

    public CopyOnWriteArraySet listeners;
    public PlaybackSession session;
    public PlayerState state;
}

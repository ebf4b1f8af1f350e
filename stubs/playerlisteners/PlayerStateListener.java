// Stand-in for an ad SDK video player internal: only the members this app's code calls.
package playerlisteners;

import playerstate.PlayerState;

public interface PlayerStateListener {

    void onMediaChanged(Object mediaInfo);

    void onStateChanged(PlayerState state);
}

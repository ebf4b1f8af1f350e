// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class ListenerSet {

    public void queueEvent(int eventFlag, CallbackTask event) {
    }

    public void flushEvents() {
    }
}

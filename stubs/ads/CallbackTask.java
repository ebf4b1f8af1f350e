// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

public class CallbackTask {

    public CallbackTask(AdResponse response, int kind) {
    }

    public CallbackTask(VideoSize videoSize, int kind) {
    }
}

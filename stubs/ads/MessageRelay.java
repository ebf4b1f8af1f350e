// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

public class MessageRelay {

    public Receiver receiver;

    public interface Receiver {

        void handleMessage(String message);
    }
}

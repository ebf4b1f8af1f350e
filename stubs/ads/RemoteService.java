// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

public class RemoteService {

    public Dispatcher dispatcher;

    public interface Dispatcher {

        void dispatch(CallbackTask task);
    }
}

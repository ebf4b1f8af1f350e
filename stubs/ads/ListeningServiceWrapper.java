// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

import java.util.concurrent.ExecutorService;

public class ListeningServiceWrapper extends ListeningService {

    public ListeningServiceWrapper(ExecutorService delegate) {
    }
}

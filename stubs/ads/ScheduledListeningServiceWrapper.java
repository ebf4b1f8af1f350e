// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledListeningServiceWrapper extends ListeningService {

    /**
     * Ignores the delegate here, unlike Guava's decorator, which runs tasks on it.
     */
    public ScheduledListeningServiceWrapper(ScheduledExecutorService delegate) {
    }
}

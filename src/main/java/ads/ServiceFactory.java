/*
 * Creates an object chosen by kind: a holder with a null value, a new request registry, the shared
 * listening executor, a fresh single-thread listening executor, or a counter starting at 1. Kinds
 * 2 and 4 return whatever AdExecutors.shared holds at call time rather than building anything; the
 * other kinds build a new instance on every create call.
 */
package ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements InstanceFactory {
    /**
     * Fixed at construction; any value other than 0 to 4 falls through to the counter branch.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0: {
                ValueHolder holder = new ValueHolder();
                holder.value = null;
                return holder;
            }
            case 1:
                return new RequestRegistry();
            case 2: {
                ListeningServiceWrapper shared = AdExecutors.shared;
                Checks.checkNotNull(shared);
                return shared;
            }
            case 3: {
                ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
                // One thread at most, with an unbounded queue so extra tasks wait rather than
                // being rejected; with core timeout on, the thread exits after 60 idle seconds.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), defaultThreadFactory);
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                // Wrapping hides the pool's setters, so callers of the returned service cannot
                // resize it.
                ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                ListeningService service;
                // The executor is adapted to ListeningService: used directly if it already is one,
                // otherwise wrapped, with the scheduled wrapper chosen for scheduled executors.
                if (unconfigurableExecutorService instanceof ListeningService) {
                    service = (ListeningService) unconfigurableExecutorService;
                } else {
                    service = unconfigurableExecutorService instanceof ScheduledExecutorService
                            ? new ScheduledListeningServiceWrapper((ScheduledExecutorService) unconfigurableExecutorService)
                            : new ListeningServiceWrapper(unconfigurableExecutorService);
                }
                Checks.checkNotNull(service);
                return service;
            }
            case 4: {
                ListeningServiceWrapper shared = AdExecutors.shared;
                Checks.checkNotNull(shared);
                return shared;
            }
            default:
                return new Counter(1);
        }
    }
}

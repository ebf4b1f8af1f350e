// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

import java.util.concurrent.ExecutorService;

public class AudioSinkImpl {

    public static final Object releaseLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;
}

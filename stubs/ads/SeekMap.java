// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class SeekMap {

    public long getDurationUs() {
        return 0L;
    }

    public boolean isSeekable() {
        return false;
    }
}

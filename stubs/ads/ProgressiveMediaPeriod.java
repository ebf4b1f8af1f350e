// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class ProgressiveMediaPeriod {

    public Listener listener;
    public StreamMetadata metadata;
    public SeekMap seekMap;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;

    /**
     * Does nothing here, while ExoPlayer's builds the tracks and sets prepared.
     */
    public void maybeFinishPrepare() {
    }

    public interface Listener {

        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }
}

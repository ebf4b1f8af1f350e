// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

import java.util.List;

public class MediaPlayerImpl {

    public AnalyticsCollector analytics;
    public ListenerSet listeners;
    public List mediaSources;
    public Timeline.Period period;
    public PlaybackState playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;

    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int mediaItemTransitionReason) {
    }
}

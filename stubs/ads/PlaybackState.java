// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class PlaybackState {

    public Timeline timeline;
    public MediaPeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
}

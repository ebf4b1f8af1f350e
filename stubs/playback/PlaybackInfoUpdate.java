// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package playback;

import ads.PlaybackState;

public class PlaybackInfoUpdate {

    public PlaybackState playbackInfo;
    public int operationAcks;
    public boolean hasPositionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;
}

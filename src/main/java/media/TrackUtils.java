/*
 * Scans an opened extractor's tracks in index order for the first whose MIME type starts with a
 * prefix; the two public methods differ only in that prefix.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Finds the tracks of a file opened in a MediaExtractor.
 */
public final class TrackUtils {

    /**
     * Index of the first video track, or -1 when the file has none.
     */
    public static int selectVideoTrack(MediaExtractor extractor) {
        return selectTrack(extractor, "video/");
    }

    /**
     * Index of the first audio track, or -1 when the file has none.
     */
    public static int selectAudioTrack(MediaExtractor extractor) {
        return selectTrack(extractor, "audio/");
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            // The trailing slash ties the match to the type part; with tracks audio/mp4a-latm then
            // video/avc, the video search returns 1 and the audio search 0.
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}

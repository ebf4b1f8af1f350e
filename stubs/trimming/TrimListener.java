// Stands in for the video trimmer library's OnTrimVideoListener (life.knowledge4 k4l-video-trimmer, JCenter only).
package trimming;

import android.net.Uri;

public interface TrimListener {
    /** Called with the trimmed file once it is written. */
    void getResult(Uri uri);
}

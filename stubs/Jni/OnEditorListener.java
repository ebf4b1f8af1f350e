// Stands in for the ffmpeg wrapper library's editor listener (JitPack only): what Jni.FFmpegCmd reports to.
package Jni;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress: 0..1 of the total duration given to FFmpegCmd.exec. */
    void onProgress(float progress);
}

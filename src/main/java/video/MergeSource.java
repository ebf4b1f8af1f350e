/*
 * Plain holder with public fields; nothing here fills them.
 */
package video;

import java.util.ArrayList;

/**
 * One input of a merge: the video file and the overlays to draw on it (the merge adds none).
 */
public class MergeSource {
    public String path;
    public ArrayList<Object> overlays;
}

package video;

import java.util.ArrayList;

/**
 * The ffmpeg command line of a merge, one argument per entry, in order.
 */
public class SourceList extends ArrayList<String> {
}

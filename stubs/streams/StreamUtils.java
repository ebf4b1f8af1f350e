// Stand-in for a Play services I/O internal: only the members this app's code calls.
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies and closes nothing in this stub, whereas the library copies input into output.
     */
    public static void copy(InputStream input, OutputStream output, boolean closeStreams) throws IOException {
    }
}

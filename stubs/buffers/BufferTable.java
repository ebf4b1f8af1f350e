// Stand-in for an emoji2 flatbuffer internal: only the members this app's code calls.
package buffers;

import java.nio.ByteBuffer;

public class BufferTable {

    public ByteBuffer buffer;
    public int position;

    /**
     * Always 0 here, which flatbuffers reads as the field being absent.
     */
    public int offset(int vtableOffset) {
        return 0;
    }
}

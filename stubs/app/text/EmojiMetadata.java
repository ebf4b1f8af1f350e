// Stand-in for an emoji2 internal: only the members this app's code calls.
package app.text;

import buffers.BufferTable;

public class EmojiMetadata {

    public FontHolder font;
    public int index;

    public BufferTable table() {
        return null;
    }
}

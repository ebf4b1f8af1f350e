// Stand-in for an emoji2 internal: only the members this app's code calls.
package app.text;

public class EmojiRegistry {

    public static void get() {
    }
}

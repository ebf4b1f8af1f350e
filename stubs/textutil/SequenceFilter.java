// Stand-in for an emoji2 internal: only the members this app's code calls.
package textutil;

public class SequenceFilter {

    public SequenceFilter(int mode) {
    }

    public boolean matches(CharSequence text) {
        return false;
    }
}

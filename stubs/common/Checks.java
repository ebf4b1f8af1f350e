// Stand-in for a Play services internal: only the members this app's code calls.
package common;

import java.util.Objects;

public class Checks {

    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }

    public static void checkNotNull(Object reference, String message) {
        Objects.requireNonNull(reference, message);
    }
}

// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

import java.util.Objects;

public class Checks {

    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference);
    }
}

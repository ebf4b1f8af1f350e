// Stand-in for a Play services internal: only the members this app's code calls.
package O2;

import java.util.Objects;

public class v_2 {

    public static boolean f(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

// Stand-in for an androidx core view internal: only the members this app's code calls.
package viewsupport;

import java.util.WeakHashMap;

public class ViewState {

    public static WeakHashMap viewMap;
}

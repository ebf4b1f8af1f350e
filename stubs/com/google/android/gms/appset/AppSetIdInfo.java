// Stand-in for a Play services app set type: only the members this app's code calls.
package com.google.android.gms.appset;

public class AppSetIdInfo {

    /**
     * Drops id and scope here; the Play services AppSetIdInfo returns them from getId and
     * getScope.
     */
    public AppSetIdInfo(String id, int scope) {
    }
}

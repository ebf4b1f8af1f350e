// Stand-in for a Google sign-in internal: only the members this app's code calls.
package com.google.android.gms.common.api;

public final class Scope {

    /**
     * Drops the URI here, unlike the real Scope, which keeps it.
     */
    public Scope(int versionCode, String scopeUri) {
    }
}

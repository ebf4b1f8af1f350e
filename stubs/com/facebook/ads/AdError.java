// Stand-in for an Audience Network SDK type: only the members this app's code calls.
package com.facebook.ads;

public class AdError {

    /**
     * Drops both arguments here; the Audience Network AdError keeps its code and message.
     */
    public AdError(int errorCode, String errorMessage) {
    }
}

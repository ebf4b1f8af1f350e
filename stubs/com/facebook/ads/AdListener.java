// Stand-in for an Audience Network SDK type: only the members this app's code calls.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);
}

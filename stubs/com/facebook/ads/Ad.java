// Stand-in for an Audience Network SDK type: only the members this app's code calls.
package com.facebook.ads;

public interface Ad {
}

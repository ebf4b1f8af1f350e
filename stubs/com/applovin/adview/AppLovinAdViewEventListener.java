// Stand-in for an AppLovin SDK type: only the members this app's code calls.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}

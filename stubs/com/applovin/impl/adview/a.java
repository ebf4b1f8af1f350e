// Stand-in for an AppLovin SDK type: only the members this app's code calls.
package com.applovin.impl.adview;

import android.content.DialogInterface;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public class a implements AppLovinCommunicatorSubscriber {

    public static void r(a owner, DialogInterface dialogInterface) {
    }
}

// Stand-in for an AppLovin SDK type: only the members this app's code calls.
package com.applovin.impl;

import android.content.DialogInterface;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public class j implements AppLovinCommunicatorSubscriber {

    public static void a(j owner, DialogInterface dialogInterface) {
    }
}

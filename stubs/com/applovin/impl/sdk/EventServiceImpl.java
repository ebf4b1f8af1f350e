// Stand-in for an AppLovin SDK type: only the members this app's code calls.
package com.applovin.impl.sdk;

import com.applovin.impl.l1_2;

import java.util.Map;

public class EventServiceImpl {

    public static void a(EventServiceImpl eventService, l1_2 event, Map data, boolean flag) {
    }
}

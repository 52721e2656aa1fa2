/*
 * Stand-in for the analytics service's tracker, which can't be had here: send writes each hit to
 * logcat under the tag Analytics instead of sending it to the service.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
        Log.i("Analytics", hit.toString());
    }
}

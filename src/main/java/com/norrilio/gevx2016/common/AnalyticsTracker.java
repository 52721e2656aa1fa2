/*
 * One Tracker serves both getters, so screen and event hits share it; the event category is always
 * "People".
 */
package com.norrilio.gevx2016.common;

import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

    private final Tracker tracker = new Tracker();

    public Tracker getScreenTracker() {
        return tracker;
    }

    public Tracker getEventTracker() {
        return tracker;
    }

    public String getEventCategory() {
        return "People";
    }
}

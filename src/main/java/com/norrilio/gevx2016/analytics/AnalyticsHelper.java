/*
 * Turns a screen view or an event into an ordered string map and hands it to the given Tracker's
 * send. LinkedHashMap keeps insertion order, so the first key names the kind of hit, and the event
 * action is the enum constant's name.
 */
package com.norrilio.gevx2016.analytics;

import com.google.android.gms.analytics.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsHelper {

    public static void trackScreen(Tracker tracker, String screenName, String category) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("screenview", screenName);
        hit.put("category", category);
        tracker.send(hit);
    }

    public static void trackEvent(Tracker tracker, String category, ScreenEvent event, String label, String value) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("event", category);
        hit.put("action", event.name());
        hit.put("label", label);
        hit.put("value", value);
        tracker.send(hit);
    }
}

/*
 * Actions for AnalyticsHelper.trackEvent, which sends the constant's name, e.g. SCREEN_VIEW.
 */
package com.norrilio.gevx2016.analytics;

public enum ScreenEvent {
    SCREEN_VIEW
}

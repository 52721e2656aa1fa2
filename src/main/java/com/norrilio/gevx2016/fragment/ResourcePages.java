/*
 * Pages a screen may show; Locale.ROOT keeps getResourceName's lowercasing independent of locale,
 * e.g. ATTENDEES gives attendees.
 */
package com.norrilio.gevx2016.fragment;

import java.util.Locale;

public class ResourcePages {

    public enum ResourcePage {
        PEOPLE, ATTENDEES, AGENDA;

        public String getResourceName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}

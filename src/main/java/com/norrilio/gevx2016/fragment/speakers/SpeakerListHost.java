/*
 * Lets a hosted screen ask its host to show another fragment in its place.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.support.v4.app.Fragment;

public interface SpeakerListHost {
    void onChildFragmentChanged(Fragment fragment, boolean dontActionMenuClosedSignal);
}

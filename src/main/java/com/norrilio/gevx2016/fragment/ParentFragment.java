/*
 * MainActivity places the listing in the container built here and pops its child back stack on
 * back. onChildFragmentChanged swaps in a new child and records the swap, which getBackStackDepth
 * counts.
 */
package com.norrilio.gevx2016.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.actigage.market_asia_pacific.R;
import com.norrilio.gevx2016.fragment.speakers.SpeakerListHost;

// Holds its child screens in its own container, with its own back stack.
public class ParentFragment extends Fragment implements SpeakerListHost {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(inflater.getContext());
        view.setId(R.id.child_container);
        return view;
    }

    public int getBackStackDepth() {
        return getChildFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void onChildFragmentChanged(Fragment fragment, boolean dontActionMenuClosedSignal) {
        // A plain commit runs later on the main looper, so the new child appears only after the
        // looper idles.
        getChildFragmentManager().beginTransaction().replace(R.id.child_container, fragment).addToBackStack(null).commit();
    }
}

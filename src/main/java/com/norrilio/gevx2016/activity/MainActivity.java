/*
 * Shows the people listing inside one ParentFragment that fills the window, with the page taken
 * from the intent's "page" extra. A back press goes first to the listing, then to the parent's
 * child back stack, and only then to the activity.
 */
package com.norrilio.gevx2016.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.actigage.market_asia_pacific.R;
import com.norrilio.gevx2016.fragment.ParentFragment;
import com.norrilio.gevx2016.fragment.ResourceFragmentContract;
import com.norrilio.gevx2016.fragment.ResourcePages.ResourcePage;
import com.norrilio.gevx2016.people.PeopleListingPagerFragment;

public class MainActivity extends FragmentActivity {

    private ParentFragment parent() {
        return (ParentFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores both fragments,
        // which would otherwise be added twice.
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra("page");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ParentFragment()).commitNow();
            // A missing extra means PEOPLE; otherwise the value must be an exact constant name, so
            // "people" makes valueOf throw IllegalArgumentException.
            parent().getChildFragmentManager().beginTransaction().add(R.id.child_container,
                    PeopleListingPagerFragment.newInstance(page == null ? ResourcePage.PEOPLE : ResourcePage.valueOf(page)), "screen").commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // True means the listing used the press itself.
        if (((ResourceFragmentContract) parent().getChildFragmentManager().findFragmentByTag("screen")).onBackPressed()) {
            return;
        }
        // Pops a child pushed by ParentFragment.onChildFragmentChanged before letting the activity
        // close.
        if (parent().getBackStackDepth() > 0) {
            parent().getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Runs the real MainActivity under Robolectric with the bundled people.json and inspects the
 * listing through its bound views and public members. start resumes the activity and finds the
 * fragments as MainActivity does, idle drains the main looper so posted commits and page loads
 * finish, and page reads names from a page's adapter. Analytics hits are read from ShadowLog under
 * the tag Analytics, where Tracker.send logs them, and ShadowLog is cleared between tests.
 */
package com.norrilio.gevx2016.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.fragment.ParentFragment;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// One test per job of the people listing, through MainActivity on the shipped data.
@RunWith(RobolectricTestRunner.class)
public class PeopleListingTest {

    private ActivityController<MainActivity> controller;
    private ParentFragment parent;
    private PeopleListingPagerFragment screen;

    private void start(String page) {
        // setup() runs create, start, resume and visible, so the listing is resumed before any
        // assertion.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("page", page)).setup();
        parent = (ParentFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        screen = (PeopleListingPagerFragment) parent.getChildFragmentManager().findFragmentByTag("screen");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int tab) {
        screen.mTabLayout.getTabAt(tab).select();
    }

    private List<String> page(int position) {
        screen.mViewPager.setCurrentItem(position);
        // Lets the pager add its page fragments, whose onActivityCreated sets the adapter before
        // it is read.
        idle();
        ListAdapter adapter = ((ListFragment) screen.mViewPager.getAdapter().instantiateItem(screen.mViewPager, position)).getListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    private ViewGroup tabView(int position) {
        return (ViewGroup) ((ViewGroup) screen.mTabLayout.getChildAt(0)).getChildAt(position);
    }

    /**
     * PEOPLE means speakers: once loaded, the header and spinner are hidden, there is one bold tab
     * per speaker category in file order, and each page lists only its category's names.
     */
    @Test
    public void speakersShowOneTabPerCategory() {
        start("PEOPLE");
        assertEquals(View.GONE, screen.mActigageResourceHeaderView.getVisibility());
        assertEquals(View.GONE, screen.mProgressBar.getVisibility());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_IN),
                screen.mProgressBar.getIndeterminateDrawable().getCurrent().getColorFilter());
        assertEquals(3, screen.mTabLayout.getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView title = (TextView) tabView(i).getChildAt(1);
            assertEquals(Arrays.asList("Keynote", "Industry", "Research").get(i), title.getText().toString());
            assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        }
        assertEquals(Arrays.asList("Ada Lim"), page(0));
        assertEquals(Arrays.asList("Ben Okafor", "Chen Wei"), page(1));
        assertEquals(Arrays.asList("Dara Singh"), page(2));
    }

    /**
     * Shows one page with both attendees in file order; the tab strip is hidden and the header
     * shows the page label.
     */
    @Test
    public void attendeesShowOnePageOfEveryone() {
        start("ATTENDEES");
        assertEquals(View.GONE, screen.mTabLayout.getVisibility());
        assertEquals("Attendees", screen.mActigageResourceHeaderView.getText().toString());
        assertEquals(1, screen.mViewPager.getAdapter().getCount());
        assertEquals(Arrays.asList("Eva Tan", "Farid Aziz"), page(0));
    }

    @Test
    public void otherPagesAreRefused() {
        // AGENDA passes valueOf, so this IllegalArgumentException is raised after MainActivity
        // hands the page to the listing. A listing made by its bare constructor, without
        // newInstance's arguments, is refused with IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> start("AGENDA"));
        start("PEOPLE");
        assertThrows(IllegalStateException.class, () -> parent.getChildFragmentManager().beginTransaction()
                .add(new PeopleListingPagerFragment(), null).commitNow());
    }

    @Test
    public void pickingACategoryIsTrackedWhileResumed() {
        start("PEOPLE");
        // Only the pick sends hits, because loading the first page at start adds none, so one
        // selection gives exactly one screen hit and one event hit.
        pick(2);
        assertEquals("Research", screen.getCurrentCategoryName());
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
        assertEquals(2, hits.size());
        // The order in the pattern relies on AnalyticsHelper's LinkedHashMap printing keys in
        // insertion order, so screenview comes before the title and the category.
        assertTrue(hits.get(0).msg.matches(".*screenview.*Speakers.*Research.*"));
        assertTrue(hits.get(1).msg.matches(".*SCREEN_VIEW.*Speakers.*Research.*"));

        // While paused, the selection still changes the category but sends no hits.
        controller.pause();
        screen.mViewPager.setCurrentItem(1);
        assertEquals("Industry", screen.getCurrentCategoryName());
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
    }

    @Test
    public void backGoesOneTabBackThenCloses() {
        start("PEOPLE");
        pick(2);
        MainActivity activity = controller.get();
        // Each back press steps the pager back one page, 2 to 1 to 0. Only on the first page, with
        // an empty parent back stack, does back finish the activity.
        activity.onBackPressed();
        assertEquals(1, screen.mViewPager.getCurrentItem());
        activity.onBackPressed();
        assertEquals(0, screen.mViewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handedOnFragmentIsShownAndBackReturnsToTheListing() {
        start("PEOPLE");
        pick(1);
        Fragment child = new Fragment();
        screen.notifyFragmentChanged(child, false);
        // ParentFragment commits asynchronously, hence the idle before checking the pushed child;
        // back then pops it, and the listing returns on the page it was left on.
        idle();
        assertEquals(1, parent.getBackStackDepth());
        assertTrue(child.isAdded());

        controller.get().onBackPressed();
        idle();
        assertEquals(0, parent.getBackStackDepth());
        assertEquals(1, screen.mViewPager.getCurrentItem());
    }

    @Test
    public void resumeSyncsTheTabsAndActivatesThePresenter() {
        start("PEOPLE");
        controller.pause();
        // The pager and the tabs are put out of step while paused. Resume must reselect tab 2, and
        // a later pick sends exactly one pair of hits, which shows the presenter is active again.
        screen.mViewPager.setCurrentItem(2);
        screen.mTabLayout.setScrollPosition(0, 0f, true);
        controller.resume();
        assertTrue(tabView(2).isSelected());
        pick(1);
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
    }

    @Test
    public void screenFactsForTheHost() {
        start("PEOPLE");
        // The title comes from the page label, the resource name from the lowercase page name and
        // the category from the current tab, and PEOPLE selects SPEAKER.
        assertEquals("Speakers", screen.getScreenTitle());
        assertEquals("people", screen.getResourceName());
        assertEquals("Keynote", screen.getCurrentCategoryName());
        assertEquals(PeopleFilter.PeopleType.SPEAKER, screen.getPeopleType());
    }

    @Test
    public void teardownUnbindsViewsAndUnregisters() {
        start("PEOPLE");
        List<Object> unregistered = new ArrayList<>();
        // The override skips super, since Otto's unregister throws for an object this new bus
        // never registered; it only records the call.
        screen.eventBus = new Bus() {
            @Override
            public void unregister(Object object) {
                unregistered.add(object);
            }
        };
        controller.pause().stop().destroy();
        assertNull(screen.mTabLayout);
        assertNull(screen.mViewPager);
        assertEquals(Arrays.asList(screen), unregistered);
    }
}

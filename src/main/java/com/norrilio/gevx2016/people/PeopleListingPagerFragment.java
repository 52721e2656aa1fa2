/*
 * Shows people split into category pages, for either the PEOPLE or the ATTENDEES resource page.
 * onCreate turns the page ordinal in the arguments into a people type and builds a presenter, and
 * onCreateView binds the views and asks that presenter for categories. The list comes back through
 * onCategoriesLoaded and fills CategoryPagerAdapter; the screen then shows tabs when there are
 * several pages and a plain header when there is one. Page selections go to the presenter, and the
 * presenter is marked active only between onResume and onPause.
 */
package com.norrilio.gevx2016.people;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.actigage.market_asia_pacific.R;
import com.norrilio.gevx2016.activity.navigation.NavigationItem;
import com.norrilio.gevx2016.analytics.AnalyticsHelper;
import com.norrilio.gevx2016.analytics.ScreenEvent;
import com.norrilio.gevx2016.common.AppConfigManager;
import com.norrilio.gevx2016.common.AnalyticsTracker;
import com.norrilio.gevx2016.common.ContextProvider;
import com.norrilio.gevx2016.common.DataManager;
import com.norrilio.gevx2016.common.NullChecks;
import com.norrilio.gevx2016.common.ResourceLabels;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.BaseResourceFragment;
import com.norrilio.gevx2016.fragment.ParentFragment;
import com.norrilio.gevx2016.fragment.ResourceFragmentContract;
import com.norrilio.gevx2016.fragment.ResourcePages;
import com.norrilio.gevx2016.fragment.speakers.SpeakerListHost;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PeopleListingPagerFragment extends BaseResourceFragment implements ResourceFragmentContract, PeopleListingContract.PeopleListingView {

    private ResourcePages.ResourcePage resourcePage;
    private PeopleFilter.PeopleType peopleType;

    @Bind(R.id.resource_header_view)
    ActigageResourceHeaderView mActigageResourceHeaderView;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.slidingTab)
    ActigageSmartTitleTabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    PeopleFilter peopleFilter;

    @Inject
    AppComponent component;

    @Inject
    DataManager dataManager;
    @Inject
    Bus eventBus;

    private CategoryPagerAdapter pagerAdapter;
    private PeopleListingContract.PeopleListingPresenter categoryPresenter;

    /**
     * The page is stored as its ordinal under "people-type"; onCreate reads it back and throws for
     * any page other than PEOPLE or ATTENDEES.
     */
    public static PeopleListingPagerFragment newInstance(ResourcePages.ResourcePage resourcePage) {

        Bundle bundle = new Bundle();

        bundle.putInt("people-type", resourcePage.ordinal());

        PeopleListingPagerFragment fragment = new PeopleListingPagerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because eventBus and the other injected fields are null
        // until it runs.
        getAppComponent().inject(this);
        // The registration with register(this) is paired with unregister(this) in onDestroy(); keep the two in step.
        eventBus.register(this);

        categoryPresenter = new PeopleListingPresenterImpl(this, getAppComponent());

        int resourcePageOrdinal;
        // Arguments that are absent or empty under NullChecks end up as -1, the same as a bundle
        // with no "people-type" key, and both throw below.
        if (NullChecks.isNullOrEmpty(getArguments())) {
            resourcePageOrdinal = -1;
        } else {
            resourcePageOrdinal = getArguments().getInt("people-type", -1);
        }

        if (resourcePageOrdinal == -1) {
            throw new IllegalStateException("Cannot instantiate Fragment, KEY_PEOPLE_TYPE needs to be defined.");
        }

        // Any value other than -1 is used directly as an index into values(), so an out-of-range
        // int throws ArrayIndexOutOfBoundsException here.
        resourcePage = ResourcePages.ResourcePage.values()[resourcePageOrdinal];
        boolean isAllowed = (ResourcePages.ResourcePage.PEOPLE == resourcePage || ResourcePages.ResourcePage.ATTENDEES == resourcePage);
        if (!isAllowed) {
            throw new IllegalArgumentException("SupportedResourcePage must be of type PEOPLE or ATTENDEES");
        }

        // ATTENDEES maps to ATTENDEE and PEOPLE maps to SPEAKER; after the check above, only these
        // two branches can run.
        if (resourcePage == ResourcePages.ResourcePage.ATTENDEES) {
            peopleType = PeopleFilter.PeopleType.ATTENDEE;
        } else if (resourcePage == ResourcePages.ResourcePage.PEOPLE) {
            peopleType = PeopleFilter.PeopleType.SPEAKER;
        } else {
            peopleType = PeopleFilter.PeopleType.ALL;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_speaker_view_pager, container, false);

        ButterKnife.bind(this, rootView);
        // The progress bar is tinted only when a colour scheme is configured; Color.parseColor
        // throws IllegalArgumentException on a base colour it cannot parse.
        if (AppConfigManager.getInstance().getColourScheme() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(AppConfigManager.getInstance().getColourScheme().getBaseColour()),
                    PorterDuff.Mode.SRC_IN);
        }

        mTabLayout.setTabTextAppearance(R.style.MyCustomTabText);

        mActigageResourceHeaderView = rootView.findViewById(R.id.resource_header_view);

        mActigageResourceHeaderView.setTitle(ContextProvider.getContext(), ResourceLabels.getInstance().getLabel(resourcePage));

        // The child fragment manager makes the category pages belong to this fragment rather than
        // to the activity.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());


        // The spinner stays visible until showCategories hides it once a category list arrives.
        showProgress(true);
        categoryPresenter.loadCategories(true);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so every view bound there already exists when
        // this second load is requested.
        categoryPresenter.loadCategories(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        mViewPager.requestLayout();

        // Moves the tab strip back under the current page only when a tab exists for it, since the
        // tabs may be absent or still unbuilt.
        if (!NullChecks.isNullOrEmpty(mTabLayout.getTabAt(mViewPager.getCurrentItem()))) {
            mTabLayout.setScrollPosition(mViewPager.getCurrentItem(), 0f, true);
        }

        categoryPresenter.setActive(true);
    }

    @Override
    public void onPause() {
        // The presenter goes inactive before super.onPause(), and active again only after super.onResume() and
        // the tab sync.
        categoryPresenter.setActive(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; both calls are tied to the fragment's
        // lifetime, not its view's.
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * This screen supplies no leading or trailing navigation items and no header view, so null is
     * returned for all three.
     */
    @Override
    protected List<NavigationItem> getLeadingItems() {
        return null;
    }

    @Override
    protected List<NavigationItem> getTrailingItems() {
        return null;
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // The object returned by getParentFragment() must be a ParentFragment. While it has child entries on its
        // back stack, the event is left to it.
        if (((ParentFragment) getParentFragment()).getBackStackDepth() > 0) {
            return false;
        }

        /** If we are past the first tab, go back one tab, else don't intercept*/
        int currentTabIndex = mViewPager.getCurrentItem();

        if (currentTabIndex > 0) {

            // Pre-decrementing selects the previous tab; for example, on page 2 this selects tab
            // 1. Returning true marks the back press as consumed.
            mTabLayout.getTabAt(--currentTabIndex).select();
            return true;

        }

        return false;
    }

    @Override
    public String getScreenTitle() {
        return ResourceLabels.getInstance().getLabel(resourcePage);
    }

    @Override
    public String getCurrentCategoryName() {
        // Returns null when there is nothing to name: no adapter or presenter yet, an empty or
        // null list, a missing entry, or a selected position past the end (for example, position 3
        // with 3 categories).
        if (pagerAdapter == null || categoryPresenter == null || pagerAdapter.getCategories() == null || pagerAdapter.getCategories().size() <= 0 || categoryPresenter.getSelectedPosition() >= pagerAdapter.getCategories().size()
                || pagerAdapter.getCategories().get(categoryPresenter.getSelectedPosition()) == null
                ) {
            return null;
        }
        return pagerAdapter.getCategories().get(categoryPresenter.getSelectedPosition()).name;
    }

    @Override
    public String getResourceName() {
        return (resourcePage == null) ? null : resourcePage.getResourceName();
    }

    @Override
    protected void startLoading() {
        // Reloads with the same flag that onCreateView uses for the first load.
        categoryPresenter.loadCategories(true);
    }

    @Override
    protected ResourcePages.ResourcePage getResourcePage() {
        return ResourcePages.ResourcePage.PEOPLE;
    }

    @Override
    public PeopleFilter.PeopleType getPeopleType() {
        return peopleType;
    }

    /**
     * Posts to the UI thread so callers off the main thread can use it; it does nothing once the
     * fragment has no activity.
     */
    public void showProgress(final boolean show) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility((show ? View.VISIBLE : View.GONE));
                }
            });
        }
    }

    private void showCategories(final List<PeopleCategory> categories) {
        // Without this guard getActivity() would be null after detaching, and the Runnable would
        // touch views that are gone.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The order matters: the list must be in the adapter before the pager takes
                    // it, and the pager needs the adapter before showHackyGroup links the tabs to
                    // it.
                    pagerAdapter.setCategories(categories);

                    mViewPager.setAdapter(pagerAdapter);
                    mViewPager.setOnPageChangeListener(pageChangeListener);

                    // For example, 3 categories give 3 tabs, while 1 category shows the header
                    // instead; a null list also counts as 1 page, and an empty list counts as 0.
                    if (pagerAdapter.getCount() > 1) {
                        // Several categories: show the tabs
                        showHackyGroup(false);
                    } else {
                        // A single category: show the header instead of the tabs
                        showHackyGroup(true);
                    }
                    showProgress(false);

                    // Together with POSITION_NONE in getItemPosition, this rebuilds every page
                    // from the new list.
                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only selection matters here; the position goes to the presenter, and getCurrentCategoryName
     * reads it back from there.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            categoryPresenter.setSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCategorySelected(int position) {
        if (analyticsTracker != null) {
            // The position indexes the adapter's current list directly, so it must lie within that
            // list.
            AnalyticsHelper.trackScreen(analyticsTracker.getScreenTracker(), getScreenTitle(), pagerAdapter.getCategories().get(position).name);
            AnalyticsHelper.trackEvent(analyticsTracker.getEventTracker(), analyticsTracker.getEventCategory(), ScreenEvent.SCREEN_VIEW, getScreenTitle(), pagerAdapter.getCategories().get(position).name);
        }
    }


    private void showHackyGroup(final boolean isShow) {
        // Logs the flag together with the current stack trace on every call.
        Log.d("HACKY_GROUP", "showHackyGroup: isShow: " + isShow + "\n" + Log.getStackTraceString(new Throwable()));
        if (isShow) {
            mTabLayout.setVisibility(View.GONE);
            mActigageResourceHeaderView.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mActigageResourceHeaderView.setVisibility(View.GONE);
            // setupWithViewPager builds one tab per adapter page, titled by getPageTitle, so the
            // adapter must be filled before this call.
            mTabLayout.setupWithViewPager(mViewPager); // Link the TabLayout to the ViewPager
            mTabLayout.setTabCount(pagerAdapter.getCount());
            // Resets the strip to the first tab only when that tab exists.
            if (mTabLayout.getVisibility() == View.VISIBLE && !NullChecks.isNullOrEmpty(mTabLayout.getTabAt(0))) {
                mTabLayout.setScrollPosition(0, 0f, true);
            }
        }
    }

    public SpeakerListHost getSpeakerListHost() {
        // The parent must be a SpeakerListHost, or this cast throws ClassCastException.
        return (SpeakerListHost) getParentFragment();
    }

    public void notifyFragmentChanged(Fragment fragment, boolean dontActionMenuClosedSignal) {
        getSpeakerListHost().onChildFragmentChanged(fragment, dontActionMenuClosedSignal);
    }

    @Override
    public void onCategoriesLoaded(List<PeopleCategory> categories) {
        showCategories(categories);
    }

    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        List<PeopleCategory> categories = new ArrayList<>();

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // With no categories the single page is built with a null category id; otherwise each
            // page gets the id of the category at its index.
            if (NullChecks.isNullOrEmpty(categories)) {
                return PeopleListFragmentFactory.create(peopleType, null, false);
            } else {
                return PeopleListFragmentFactory.create(peopleType, categories.get(position).id, false);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as one page, while an empty list counts as zero.
            return (categories != null) ? categories.size() : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the category name at the same index that getItem uses for the page's id.
            return categories.get(position).name;
        }


        // Makes every page get recreated when the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public List<PeopleCategory> getCategories() {
            return categories;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * here.
         */
        public void setCategories(List<PeopleCategory> categories) {
            this.categories = categories;
        }
    }

}

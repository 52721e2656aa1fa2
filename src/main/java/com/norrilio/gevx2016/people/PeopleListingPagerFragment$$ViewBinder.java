/*
 * Looks up the four views a PeopleListingPagerFragment needs in the inflated source, casts each to
 * the type of its field and stores it on the target; unbind later clears those same fields. Every
 * lookup is a required one, so a layout missing any of these ids makes bind fail instead of
 * leaving a field null.
 */
package com.norrilio.gevx2016.people;

import android.view.View;

import butterknife.ButterKnife;

import com.actigage.market_asia_pacific.R;

public class PeopleListingPagerFragment$$ViewBinder<T extends PeopleListingPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.slidingTab, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.slidingTab, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.resource_header_view, "field 'mActigageResourceHeaderView'");
        target.mActigageResourceHeaderView = finder.castView(view, R.id.resource_header_view, "field 'mActigageResourceHeaderView'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    }

    /**
     * Nulls the four fields bind set, so the fragment keeps no references into a discarded view
     * hierarchy.
     */
    @Override public void unbind(T target) {
        target.mTabLayout = null;
        target.mActigageResourceHeaderView = null;
        target.mViewPager = null;
        target.mProgressBar = null;
    }
}

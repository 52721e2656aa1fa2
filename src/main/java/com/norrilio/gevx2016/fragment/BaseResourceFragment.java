/*
 * Base for hosted resource screens: subclasses supply navigation items, a header, a page and
 * loading, and they inherit access to the app's Dagger component and ButterKnife unbinding when
 * the view is torn down.
 */
package com.norrilio.gevx2016.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.EventApplication;
import com.norrilio.gevx2016.activity.navigation.NavigationItem;
import com.norrilio.gevx2016.di.AppComponent;

import java.util.List;

public abstract class BaseResourceFragment extends Fragment {

    /**
     * Works only while attached, since getActivity() is null outside attach and detach.
     */
    protected AppComponent getAppComponent() {
        return ((EventApplication) getActivity().getApplication()).getAppComponent();
    }

    protected abstract List<NavigationItem> getLeadingItems();

    protected abstract List<NavigationItem> getTrailingItems();

    protected abstract View getHeaderView();

    protected abstract void startLoading();

    protected abstract ResourcePages.ResourcePage getResourcePage();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields ButterKnife bound, so nothing keeps the destroyed views alive;
        // the tests see them as null after destroy.
        ButterKnife.unbind(this);
    }
}

/*
 * Presenter that loads categories synchronously for the view's people type and keeps the selected
 * position, telling the view about a selection only while active.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.common.DataManager;
import com.norrilio.gevx2016.di.AppComponent;

import javax.inject.Inject;

public class PeopleListingPresenterImpl implements PeopleListingContract.PeopleListingPresenter {

    @Inject
    DataManager dataManager;

    private final PeopleListingContract.PeopleListingView view;
    private boolean active;
    private int selectedPosition;

    public PeopleListingPresenterImpl(PeopleListingContract.PeopleListingView view, AppComponent component) {
        this.view = view;
        component.inject(this);
    }

    @Override
    public void loadCategories(boolean forceRefresh) {
        // Passes DataManager's null through unchanged when the type has no categories.
        view.onCategoriesLoaded(dataManager.getPeopleCategories(view.getPeopleType()));
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The position is stored either way; for example, 2 set while inactive is kept but never
        // shown to the view.
        if (active) {
            view.onCategorySelected(position);
        }
    }
}

/*
 * Pairs the listing view with its presenter: the presenter asks the view for its people type,
 * delivers categories to onCategoriesLoaded and reports selections through onCategorySelected.
 */
package com.norrilio.gevx2016.people;

import com.norrilio.gevx2016.model.PeopleCategory;

import java.util.List;

public interface PeopleListingContract {

    interface PeopleListingView {
        PeopleFilter.PeopleType getPeopleType();

        void onCategoriesLoaded(List<PeopleCategory> categories);

        void onCategorySelected(int position);
    }

    interface PeopleListingPresenter {
        void loadCategories(boolean forceRefresh);

        void setActive(boolean active);

        int getSelectedPosition();

        void setSelectedPosition(int position);
    }
}

/*
 * Builds pages that list people's names: create stores the type and category id as arguments, and
 * each page fills its list from DataManager once its activity exists. Arguments survive
 * recreation, so a restored page rebuilds the same list.
 */
package com.norrilio.gevx2016.people;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.norrilio.gevx2016.EventApplication;
import com.norrilio.gevx2016.common.DataManager;

import javax.inject.Inject;

public class PeopleListFragmentFactory {

    public static Fragment create(PeopleFilter.PeopleType peopleType, String categoryId, boolean flag) {
        Bundle bundle = new Bundle();
        // A null categoryId is kept as null and makes the page list every category of that type.
        bundle.putSerializable("people-type", peopleType);
        bundle.putString("category-id", categoryId);

        PeopleListFragment fragment = new PeopleListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static class PeopleListFragment extends ListFragment {

        @Inject
        DataManager dataManager;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            ((EventApplication) getActivity().getApplication()).getAppComponent().inject(this);
            PeopleFilter.PeopleType peopleType = (PeopleFilter.PeopleType) getArguments().getSerializable("people-type");
            setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                    dataManager.getPeopleNames(peopleType, getArguments().getString("category-id"))));
        }
    }
}

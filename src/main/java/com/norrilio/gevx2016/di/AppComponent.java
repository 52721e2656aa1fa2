/*
 * Dagger component with @Singleton scope, so the bus, the tracker and DataManager are each built
 * once and shared by the listing screen, its presenter and every page list injected here.
 */
package com.norrilio.gevx2016.di;

import com.norrilio.gevx2016.people.PeopleListFragmentFactory;
import com.norrilio.gevx2016.people.PeopleListingPagerFragment;
import com.norrilio.gevx2016.people.PeopleListingPresenterImpl;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(PeopleListingPagerFragment fragment);

    void inject(PeopleListingPresenterImpl presenter);

    void inject(PeopleListFragmentFactory.PeopleListFragment fragment);
}

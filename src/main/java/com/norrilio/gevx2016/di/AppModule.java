/*
 * Provides the Otto bus and the analytics tracker, one instance of each per AppComponent, because
 * both carry its @Singleton scope.
 */
package com.norrilio.gevx2016.di;

import com.norrilio.gevx2016.common.AnalyticsTracker;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    @Provides
    @Singleton
    AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }
}

/*
 * Starts the app by publishing itself through ContextProvider and then building the Dagger
 * component that screens fetch through getAppComponent.
 */
package com.norrilio.gevx2016;

import android.app.Application;

import com.norrilio.gevx2016.common.ContextProvider;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.di.DaggerAppComponent;

public class EventApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because DataManager reads assets through ContextProvider when it
        // is injected.
        ContextProvider.setContext(this);
        appComponent = DaggerAppComponent.create();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}

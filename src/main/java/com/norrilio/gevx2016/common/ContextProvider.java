/*
 * Static slot for the application context, set in EventApplication.onCreate; getContext returns
 * null before that.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;

public class ContextProvider {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextProvider.context = context;
    }
}

/*
 * Looks up a page's label by using its lowercase name as a string resource name in the app's
 * package, e.g. ATTENDEES reads string attendees. An unknown name gives id 0, on which getString
 * throws.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;

import com.norrilio.gevx2016.fragment.ResourcePages;

public class ResourceLabels {

    private static final ResourceLabels INSTANCE = new ResourceLabels();

    public static ResourceLabels getInstance() {
        return INSTANCE;
    }

    public String getLabel(ResourcePages.ResourcePage resourcePage) {
        Context context = ContextProvider.getContext();
        return context.getString(context.getResources().getIdentifier(resourcePage.getResourceName(), "string", context.getPackageName()));
    }
}

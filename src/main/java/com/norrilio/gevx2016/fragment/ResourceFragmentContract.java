/*
 * What a hosted screen reports to its host; onBackPressed returns true when it consumed the press.
 */
package com.norrilio.gevx2016.fragment;

public interface ResourceFragmentContract {
    String getScreenTitle();

    String getCurrentCategoryName();

    String getResourceName();

    boolean onBackPressed();
}

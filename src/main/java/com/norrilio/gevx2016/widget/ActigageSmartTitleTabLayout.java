/*
 * TabLayout that keeps a text appearance and applies it to tab titles on request. Tabs must exist,
 * through setupWithViewPager, before setTabCount styles them; the stored appearance alone changes
 * nothing on screen.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class ActigageSmartTitleTabLayout extends TabLayout {

    private int tabTextAppearance;

    public ActigageSmartTitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTextAppearance(int resId) {
        tabTextAppearance = resId;
    }

    // No refresh on the adapter's changes: it would rebuild the titles that setTabCount styled.
    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager, false);
    }

    // Applies the text appearance to the titles of the first count tabs.
    public void setTabCount(int count) {
        for (int i = 0; i < count; i++) {
            // TabLayout's first child is the strip holding one view per tab, so count must not
            // exceed getTabCount(); a larger count leaves tabView null.
            ViewGroup tabView = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(i);
            for (int j = 0; j < tabView.getChildCount(); j++) {
                // Every TextView in the tab is styled, and icons and other views are left as they
                // are.
                if (tabView.getChildAt(j) instanceof TextView) {
                    TextViewCompat.setTextAppearance((TextView) tabView.getChildAt(j), tabTextAppearance);
                }
            }
        }
    }
}

/*
 * Adds only setTitle to TextView, which sets the shown text; the two-argument constructor lets
 * layouts inflate it.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The header that shows a screen's title.
 */
public class ActigageResourceHeaderView extends TextView {

    public ActigageResourceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(Context context, String title) {
        setText(title);
    }
}

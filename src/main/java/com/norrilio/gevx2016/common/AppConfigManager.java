/*
 * Process-wide configuration; each ColourScheme call reads the base colour string resource through
 * ContextProvider, so it works only after EventApplication.onCreate has set the context.
 */
package com.norrilio.gevx2016.common;

import com.actigage.market_asia_pacific.R;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public ColourScheme getColourScheme() {
        return new ColourScheme();
    }

    public static class ColourScheme {

        public String getBaseColour() {
            return ContextProvider.getContext().getString(R.string.base_colour);
        }
    }
}

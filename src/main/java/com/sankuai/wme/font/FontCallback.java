/*
 * Receives a ready String-to-String font map, or a signal to refresh.
 */
package com.sankuai.wme.font;

import java.util.HashMap;

public interface FontCallback {

    public void onFontsReady(HashMap<String, String> fontMap);

    public void onRefresh();
}

package com.sankuai.wme;

/**
 * AppContextHolder under another name: the page context that routes are created from.
 */
public class AppContext extends AppContextHolder {

    protected AppContext() {
    }
}

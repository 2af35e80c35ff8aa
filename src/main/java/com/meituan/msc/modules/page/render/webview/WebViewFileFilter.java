package com.meituan.msc.modules.page.render.webview;

/**
 * Guards the files the web view renderer loads: a path outside the app's packages is refused.
 */
public final class WebViewFileFilter {

    private WebViewFileFilter() {
    }

    /** A path the renderer may not read: it is in none of the app's packages, or it could not be loaded. */
    public static class IllegalPathAccessException extends Exception {
        public IllegalPathAccessException(String message) {
            super(message);
        }
    }
}

/*
 * Abstract description of the host runtime. Subclasses must supply the app ID and UUID, while the
 * ability settings have a default that subclasses can override.
 */
package com.sankuai.wme.asg.wrapper;

import android.app.Activity;
import android.webkit.WebView;

/**
 * SDK运行环境相关
 */

abstract public class ASGEnvironment {

    //应用id，区分应用
    abstract public int getAppID();

    //uuid
    abstract public String getUUid();

    //SDK能力配置
    public ASGSetting getUserAbility() {
        // Returns a new fallback object on each call. Its page URL and WebView are null, openPage
        // returns false, and speak and stop do nothing.
        return new ASGSetting() {
            @Override
            public String getPageUrl() {
                return null;
            }

            @Override
            public boolean openPage(Activity mActivity, String url) {
                return false;
            }

            @Override
            public WebView getAppWebView(Activity mActivity) {
                return null;
            }

            @Override
            public void speak(String text, String name) {

            }

            @Override
            public void stop() {

            }
        };
    }
}

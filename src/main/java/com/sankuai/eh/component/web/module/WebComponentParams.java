package com.sankuai.eh.component.web.module;

import android.app.Activity;
import android.os.Bundle;

/**
 * The page a web component serves: its activity and the page arguments (holding its "url").
 */
public class WebComponentParams {
    public final Activity activity;
    public final Bundle args;

    public WebComponentParams(Activity activity, Bundle args) {
        this.activity = activity;
        this.args = args != null ? args : new Bundle();
    }

    public String getUrl() {
        return args.getString("url");
    }
}

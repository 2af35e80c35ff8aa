/*
 * Declares web-page hooks: getting a URL, preloading a page, opening one with a parameter map,
 * showing a SettingGuide, checking support for an activity, and building an error dialog.
 */
package com.sankuai.wme.adapter.knb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.adapter.polling.SettingGuide;

import java.util.HashMap;

public interface IKNBDependcy extends AdapterModule {


    String getUrl();

    void preloadPage(Activity act);

    void openPage(Activity act, HashMap<String, Object> params);

    void showSettingGuide(Context ctx, SettingGuide settingGuide);

    boolean isSupported(Activity dump);

    Dialog buildDialog(Activity dump, String url, String errorCode);
}

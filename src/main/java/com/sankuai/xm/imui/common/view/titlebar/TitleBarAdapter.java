package com.sankuai.xm.imui.common.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.imui.theme.Theme;

/**
 * The title bar of an IM screen: attached to the screen's activity, then asked for its view.
 */
public interface TitleBarAdapter {

    void onAttach(Activity activity);

    View createView(Context context, ViewGroup root);

    void onThemeChanged(Theme theme);
}

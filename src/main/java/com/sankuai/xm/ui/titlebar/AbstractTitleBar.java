package com.sankuai.xm.ui.titlebar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * A title bar shown as the custom title of an activity's window: {@link #onRreActivityLayout()}
 * runs before the activity sets its content view, {@link #onPostActivityLayout()} right after it,
 * and puts the bar's layout into the window's title.
 */
public abstract class AbstractTitleBar {

    protected Activity mActivity;
    private int mLayoutResId;

    public AbstractTitleBar(Activity activity) {
        mActivity = activity;
    }

    /**
     * The layout of the bar.
     */
    protected void setLayout(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public void onRreActivityLayout() {
        mActivity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    public void onPostActivityLayout() {
        mActivity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, mLayoutResId);
    }

    public View getViewById(int id) {
        return mActivity.findViewById(id);
    }

    public Activity getActivity() {
        return mActivity;
    }
}

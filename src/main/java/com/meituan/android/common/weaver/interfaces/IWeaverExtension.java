package com.meituan.android.common.weaver.interfaces;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import org.json.JSONObject;

/**
 * Page hooks that business code calls on Weaver: a fragment shown as a new page after a click, a
 * fragment's view created, and the RCF status handed to web pages (null when there is none).
 */
public interface IWeaverExtension {

    void clickJump2Fragment(Activity activity, Fragment fragment);

    void onFragmentCreateView(Activity activity, Fragment fragment, View view);

    JSONObject rcfStatus();
}

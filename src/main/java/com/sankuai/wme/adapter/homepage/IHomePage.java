/*
 * Declares homepage hooks: building a dialog from an activity, message and title, setting up a
 * page, showing a titled message, and adding or removing tip count listeners.
 */
package com.sankuai.wme.adapter.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.tip.TipManager.TipCountListener;

public interface IHomePage extends AdapterModule{

    Dialog buildDialog(@NonNull Activity act, @NonNull String msg, String title);
    void setupPage(Activity dump);
    void showMessage(Context context, String title, String main);

    void addListener(TipCountListener l);

    void removeListener(TipCountListener l);
}

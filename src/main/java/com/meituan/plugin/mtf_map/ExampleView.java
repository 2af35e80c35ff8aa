/*
 * Provides a Flutter platform view that shows only a plain red Android View, created once per
 * instance and returned unchanged by getView.
 */
package com.meituan.plugin.mtf_map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.plugin.platform.PlatformView;

public class ExampleView implements PlatformView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1452792204361996409L);
    }

    public View mView;

    public ExampleView(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(255, 0, 0));
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * No resources are held, so dispose and the input connection callbacks have nothing to do.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void onInputConnectionLocked() {
    }

    @Override
    public void onInputConnectionUnlocked() {
    }
}

/*
 * Supplies the screen size and page name to code that reads a GAActivityInfo, capturing both once
 * in the constructor from the context's default display and runtime class. The getters return
 * those stored fields. Header and footer heights are reported as 0, the user info, marked views
 * and view map as null, and needShowGAView always answers true.
 */
package com.dianping.judas;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dianping.judas.interfaces.GAActivityInfo;
import com.dianping.widget.view.GAUserInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

public class GAActivityInfoImpl implements GAActivityInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int screenHeightPixels;
    public int screenWidthPixels;
    public String pageName;

    static {
        Paladin.record(-7185067973309399903L);
    }

    public GAActivityInfoImpl(Context context){
        // With a null context the fields keep their defaults: both sizes stay 0 and pageName stays
        // null.
        if (context == null){
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        this.screenHeightPixels = dm.heightPixels;
        this.screenWidthPixels = dm.widthPixels;
        // The page name is the context's fully qualified class name, so an activity passed in
        // reports its own class.
        pageName = context.getClass().getName();
    }

    @Override
    public GAUserInfo getCloneUserInfo() {
        return null;
    }

    @Override
    public int getGAFooterHeight() {
        return 0;
    }

    @Override
    public int getGAHeaderHeight() {
        return 0;
    }

    @Override
    public int getGAScreenHeight() {
        return screenHeightPixels;
    }

    @Override
    public int getGAScreenWidth() {
        return screenWidthPixels;
    }

    @Override
    public List<String> getGAViewMarked() {
        return null;
    }

    @Override
    public Map<View, String> getGAViews() {
        return null;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public boolean needShowGAView() {
        return true;
    }
}

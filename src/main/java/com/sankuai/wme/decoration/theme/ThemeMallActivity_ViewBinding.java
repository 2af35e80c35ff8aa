/*
 * Fills the activity's three view fields from the given root view by id and routes clicks on the
 * banner image to goToThemeDetail through a debouncing listener, which drops rapid repeat clicks.
 * unbind undoes this: it nulls the fields, detaches the click listener and drops the target, so a
 * second call throws.
 */
package com.sankuai.wme.decoration.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThemeMallActivity_ViewBinding<T extends ThemeMallActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener that the constructor sets.
     */
    private View themeImgView;

    static {
        PaladinResolver.register("4c73f8a9842c0eb8324a3e3616b8adc5");
    }

    @UiThread
    public ThemeMallActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup fails with this description if the layout has no theme_img view.
        view = Utils.findRequiredView(source, R.id.theme_img, "field 'mThemeImg' and method 'goToThemeDetail'");
        target.mThemeImg = Utils.castView(view, R.id.theme_img, "field 'mThemeImg'", ImageView.class);
        themeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToThemeDetail();
            }
        });
        target.mThemeTab = Utils.findRequiredViewAsType(source, R.id.theme_tab, "field 'mThemeTab'", TabLayout.class);
        target.mThemeList = Utils.findRequiredViewAsType(source, R.id.theme_list, "field 'mThemeList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so each binding can be cleared just once.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mThemeImg = null;
        target.mThemeTab = null;
        target.mThemeList = null;

        themeImgView.setOnClickListener(null);
        themeImgView = null;

        this.target = null;
    }
}

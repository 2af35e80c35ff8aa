/*
 * Adds action-bar setup on top of BaseActivity: after the base onCreate, initActionBar fetches the
 * support action bar, lets subclasses adjust it through onInitActionBar, then applies the home/up
 * button and a back icon chosen by mIsHomeButtonEnabled and the old-theme flag.
 * setHomeButtonEnabled therefore has to be called before super.onCreate to affect this initial
 * setup. setCustomTitleView swaps the title for a custom view and applies the same home settings
 * again.
 */
package com.sankuai.wme.baseui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Activity基类
 */
public class BaseTitleActivity extends BaseActivity {

    public ActionBar mActionBar;
    public boolean mIsHomeButtonEnabled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
    }

    public void setHomeButtonEnabled(boolean enabled) {
        mIsHomeButtonEnabled = enabled;
    }

    public void initActionBar() {
        mActionBar = getSupportActionBar();
        // With no action bar in the current theme, mActionBar stays null and no setup happens.
        if (mActionBar == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        // The hook runs before the home settings below, so those settings override any home/up
        // changes made in it.
        onInitActionBar(mActionBar);
        if (mIsHomeButtonEnabled) {
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            if (mIsOldAppTheme) {
                mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back));
            } else {
                mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back_black));
            }
        } else {
            mActionBar.setHomeButtonEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
        }
        mActionBar.show();
    }

    public void onInitActionBar(ActionBar actionBar) {

    }

    public void setActionBarTitle(@StringRes int resTitle) {
        setActionBarTitle(getString(resTitle));
    }

    public void setActionBarTitle(String titleValue) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleValue);
        }
    }

    public void setCustomTitleView(int layoutId) {
        // Inflated without a parent, so the layout root's own params are ignored and the params
        // from the two-argument overload apply.
        setCustomTitleView(LayoutInflater.from(this).inflate(layoutId, null, false));
    }

    public void hideTitleView() {
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    public void setCustomTitleView(View titleView) {
        setCustomTitleView(titleView, null);
    }

    public void setCustomTitleView(View titleView, ActionBar.LayoutParams layoutParams) {
        if (titleView == null) {
            return;
        }
        // Relies on mActionBar from initActionBar, which is null when the theme has no action bar.
        mActionBar.setTitle("");
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        if (mIsHomeButtonEnabled) {
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            if (mIsOldAppTheme) {
                mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back));
            } else {
                mActionBar.setHomeAsUpIndicator(Paladin.trace(R.drawable.ic_actionbar_back_black));
            }
        } else {
            mActionBar.setHomeButtonEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
        }
        mActionBar.setDisplayShowCustomEnabled(true);
        // Default params stretch the custom view to fill the bar in both directions.
        if (layoutParams == null) {
            layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        }
        mActionBar.setCustomView(titleView, layoutParams);
        // Zeroing the Toolbar's content insets removes the start gap so the custom view spans the
        // full width.
        if (titleView != null && titleView.getParent() instanceof Toolbar) {
            Toolbar parent = (Toolbar) titleView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }
}

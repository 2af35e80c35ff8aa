package com.meituan.android.yoda.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.yoda.monitor.log.LogTracker;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Base of the verification activities: started for one request code (extra request_code), with
 * the title, tool bar and background that the verify pages ask for.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String mRequestCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mRequestCode = getIntent().getStringExtra(YodaConstants.requestCodeKey);
        super.onCreate(savedInstanceState);
    }

    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** Notes that the user went back from the page. */
    public void pageBackTrack() {
        LogTracker.log(getClass().getSimpleName(), "page back, requestCode: " + mRequestCode, true);
    }

    @Override
    public void onBackPressed() {
        pageBackTrack();
        super.onBackPressed();
    }

    public void setToolBarVisibility(int visibility) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (visibility == android.view.View.VISIBLE) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    /** Gives the window the background colour of the resource background. */
    public void setBackground(int background) {
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(background));
    }
}

package com.sankuai.wme.utils;

import android.view.View;

/**
 * Click listener for an action bar's back button: a click is handed to onBackClick.
 */
public abstract class ActionBarBackListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onBackClick(v);
    }

    public abstract void onBackClick(View v);
}

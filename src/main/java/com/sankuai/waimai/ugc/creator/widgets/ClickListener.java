package com.sankuai.waimai.ugc.creator.widgets;

import android.view.View;

/**
 * Click listener of the creator widgets; subclasses handle clicks in onClicked.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View view);
}

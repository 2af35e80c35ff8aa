package com.sankuai.xm.ui.action.actionInterface;

import android.support.v4.app.Fragment;

/**
 * A horizontal swipe from the left edge over a chat fragment.
 */
public interface OnFragmentScrollEventListener {

    void onScrollFromLeft(Fragment fragment);
}

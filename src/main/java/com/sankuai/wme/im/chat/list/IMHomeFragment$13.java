/*
 * Resizes the fragment's title as the app bar expands or collapses, and hides the location bubble
 * once the bar moves. A flag held by IMHomeFragment records the current size, so the text size is
 * set only when that state flips.
 */
package com.sankuai.wme.im.chat.list;

import android.support.design.widget.AppBarLayout;

import android.util.TypedValue;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;

public final class IMHomeFragment$13 implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$13(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    /**
     * An offset of 0 means the bar is fully expanded. For example, scrolling to -30 shrinks the
     * title to 16sp once, and a later offset such as -50 skips both branches because the flag is
     * already false.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Large title while the app bar is fully expanded, small title otherwise
        if (i == 0 && !IMHomeFragment.isTitleExpanded(this.fragment)) {
            IMHomeFragment.setTitleExpanded(this.fragment, true);
            this.fragment.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        } else if (i != 0 && IMHomeFragment.isTitleExpanded(this.fragment)) {
            IMHomeFragment.setTitleExpanded(this.fragment, false);
            this.fragment.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        }
        if (i != 0) {
            this.fragment.mLocationImBubble.setVisibility(View.GONE);
        }
    }
}

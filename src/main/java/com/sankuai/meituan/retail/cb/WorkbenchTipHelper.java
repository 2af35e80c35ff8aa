package com.sankuai.meituan.retail.cb;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Shows or hides a page's notice tip bar (the views the notice system adds to notice_tip_layout
 * inside the page's root view). The page tag names the page the tips belong to; pages without a tip
 * bar are left as they are.
 */
public class WorkbenchTipHelper {
    public final View rootView;
    public final Fragment fragment;
    public String pageTag;

    public WorkbenchTipHelper(View rootView, Fragment fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setRequestTag(String requestTag) {
        setPageTag(requestTag);
    }

    /**
     * Shows the tip bar while it holds tips, also after a dismiss. Without force nothing
     * is shown while the page is not visible.
     */
    public void update(boolean force) {
        View tipLayout = rootView.findViewById(R.id.notice_tip_layout);
        if (tipLayout == null || !fragment.isAdded() || (!force && !fragment.isVisible())) {
            return;
        }
        boolean hasTips = tipLayout instanceof ViewGroup && ((ViewGroup) tipLayout).getChildCount() > 0;
        tipLayout.setVisibility(hasTips ? View.VISIBLE : View.GONE);
    }

    public void refresh(boolean force) {
        update(force);
    }

    /**
     * Hides the tip bar until the next update.
     */
    public void dismiss() {
        View tipLayout = rootView.findViewById(R.id.notice_tip_layout);
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
    }
}

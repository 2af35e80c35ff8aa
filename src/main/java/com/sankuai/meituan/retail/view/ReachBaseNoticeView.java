/*
 * Provides a FrameLayout base for notice views. It stores a button click listener and a
 * dismiss-scroll listener for subclasses to use, and offers empty init and setNoticeItem hooks.
 * Both constructors call init after super, so an override of init runs before the subclass's own
 * field initializers.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.ReachNoticeItem;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;

public class ReachBaseNoticeView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only stored here and null until set; nothing in this class calls it.
     */
    public View.OnClickListener buttonClickListener;
    public BRooScrollerLayout.OnDismissScrollListener dismissScrollListener;

    static {
        Paladin.record(-2944798974712252050L);
    }

    public ReachBaseNoticeView(@NonNull Context context) {
        super(context);
        init();
    }

    public ReachBaseNoticeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public void init() {
    }

    /**
     * Does nothing in this class; the item is ignored unless a subclass overrides it.
     */
    public void setNoticeItem(ReachNoticeItem reachNoticeItem) {
    }

    public void setOnDismissScrollListener(BRooScrollerLayout.OnDismissScrollListener onDismissScrollListener) {
        // Replaces any earlier listener; passing null clears it.
        this.dismissScrollListener = onDismissScrollListener;
    }

    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        this.buttonClickListener = onClickListener;
    }
}

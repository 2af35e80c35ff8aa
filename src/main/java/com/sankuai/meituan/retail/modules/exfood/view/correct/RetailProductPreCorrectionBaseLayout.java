/*
 * Abstract base for pre-correction list items, built on RelativeLayout. It holds a title view that
 * subclasses assign and one PreCorrectionItemListener. Subclasses handle clicks in their own
 * onClick and call notifyItemClicked, which hands this view to the listener.
 */
package com.sankuai.meituan.retail.modules.exfood.view.correct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.view.model.PreCorrectionItemListener;

/**
 * 预纠正 item 基类
 */
public abstract class RetailProductPreCorrectionBaseLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Static and shared by all instances. The PatchProxy guards in this class's methods read it.
     */
    public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until a subclass assigns it, so setTitle and getTitle both check for null first.
     */
    public TextView titleView;//标题

    /**
     * Holds only one listener; each set replaces the last. When it is null, clicks are dropped.
     */
    public PreCorrectionItemListener itemClickListener; //点击监听

    public RetailProductPreCorrectionBaseLayout(Context context) {
        super(context);
    }

    public RetailProductPreCorrectionBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        // A null title leaves the current text unchanged rather than clearing it.
        if (titleView!=null && title!=null) {
            titleView.setText(title);
        }
    }

    public String getTitle() {
        // Returns an empty string while no title view has been assigned.
        return titleView == null ? "" : titleView.getText().toString();
    }

    public void setItemVisible(boolean visible) {
        // If PatchProxy.isSupport reports a handler, the call goes to accessDispatch with the flag
        // boxed as a Byte of 1 or 0, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2ef6562f7b16a707c943439532cf749d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2ef6562f7b16a707c943439532cf749d");
            return;
        }

            if (visible) {
                setVisibility(VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the item gives up its space in the parent.
                setVisibility(GONE);
            }

    }

    /**
     * 通知监听器 item 被点击
     */
    public final void notifyItemClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ba0c9eb8217e2257eb3bc29af2add9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ba0c9eb8217e2257eb3bc29af2add9");
            return;
        }

            if (itemClickListener != null) {
                // Passes this view, so one listener shared by several items can tell which one was
                // clicked.
                itemClickListener.onClickPreCorrectionItem(this);
            }

    }

    public void setOnPreCorrectionItemClickListener(PreCorrectionItemListener listener) {
        itemClickListener = listener;
    }


}

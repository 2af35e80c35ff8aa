package com.meituan.msc.mmpviews.shell;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Base of the page's container views. Children are sized and placed from the layout computed on
 * the shadow-node side, so a layout pass here leaves them where they are.
 */
public abstract class MPBaseViewGroup extends ViewGroup {

    private ChangeAccountCallback delegate;

    public MPBaseViewGroup(Context context) {
        super(context);
    }

    /** The view's shell delegate (padding, clip box, background, touch listener). */
    public ChangeAccountCallback getDelegate() {
        if (delegate == null) {
            delegate = new ChangeAccountCallback(this);
        }
        return delegate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ChangeAccountCallback shell = getDelegate();
        if (shell.onTouchListener != null && shell.onTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned by the view hierarchy manager's updateLayout.
    }
}

/*
 * Base RelativeLayout for a message avatar that keeps the bound message, gets an ICommonAdapter
 * from SessionContext on first use, and sends avatar taps to it. onBindMsg stores the message and
 * either installs click and long-click listeners that forward to the adapter's avatar callbacks,
 * or clears them when isAutoUseCommonAdapter returns false or no adapter is obtained. onMeasure
 * sizes a wrap_content avatar from its largest visible child. Subclasses draw the image in
 * onAvatarChange.
 */
package com.sankuai.xm.imui.common.view.avatar;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;

/**
 * 消息头像的基类
 */
public abstract class AbstractMsgAvatarView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached adapter; stays null until getCommonAdapter obtains a non-null one.
     */
    public ICommonAdapter mCommonAdapter;
    public UIMessage mMessage;

    public AbstractMsgAvatarView(Context context) {
        super(context);
    }

    public AbstractMsgAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractMsgAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 如果是warp_content的情况下，正常只能取到paddingview的值，不能取到子图的情况下，
     * 这里自己处理一下，依次度取子图的大小，然后将height和width都设置一下，
     * 注意：测量所有 visibility != gone 的子图，取最大的尺寸（含 margin）
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that the children have measured sizes for the loop to read, and so that
        // getMeasuredWidth and getMeasuredHeight can serve as fallbacks below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A side counts as wrap only when its layout param is WRAP_CONTENT and the parent's spec
        // for it is not EXACTLY.
        boolean isWidthWrapContent = getLayoutParams().width == RelativeLayout.LayoutParams.WRAP_CONTENT
                && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY;
        boolean isHeightWrapContent = getLayoutParams().height == RelativeLayout.LayoutParams.WRAP_CONTENT
                && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY;
        if (isWidthWrapContent || isHeightWrapContent) {
            int height = 0, width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    RelativeLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // Children with zero measured height add nothing, not even their margins.
                    if (child.getMeasuredHeight() > 0) {
                        int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                        if (childHeight > height) {
                            height = childHeight;
                        }
                    }

                    if (child.getMeasuredWidth() > 0) {
                        int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                        if (childWidth > width) {
                            width = childWidth;
                        }
                    }
                }
            }
            // For example, a child 40 px high with margins 2 and 2 and padding 4 and 4 gives 52.
            // If height is not wrap or no child had a height, super's measured height is kept.
            height = (height > 0 && isHeightWrapContent) ? height + (getPaddingTop() + getPaddingBottom()) : getMeasuredHeight();
            width = (width > 0 && isWidthWrapContent) ? width + (getPaddingLeft() + getPaddingRight()) : getMeasuredWidth();
            // Super's result is overridden only when both sides are positive.
            if (height > 0 && width > 0) {
                setMeasuredDimension(width, height);
            }
        }
    }

    public final ICommonAdapter getCommonAdapter() {
        if (mCommonAdapter == null) {
            // While SessionContext returns null, every call asks again.
            mCommonAdapter = SessionContext.obtainCommonAdapter(this);
        }
        return mCommonAdapter;
    }

    public final UIMessage getMessage() {
        return mMessage;
    }

    public abstract void onAvatarChange(String avatarUrl, int defaultResId);

    @CallSuper
    public void onBindMsg(final UIMessage msg) {
        this.mMessage = msg;
        // Because of short-circuiting, the adapter is looked up only when isAutoUseCommonAdapter
        // is true.
        if (isAutoUseCommonAdapter(msg) && getCommonAdapter() != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the msg captured at bind time and fetches the adapter again at
                    // click time.
                    getCommonAdapter().onAvatarClick(AbstractMsgAvatarView.this, msg);
                }
            });

            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    getCommonAdapter().onAvatarLongClick(AbstractMsgAvatarView.this, msg);
                    // Returns false, reporting the long press as not handled.
                    return false;
                }
            });
        } else {
            // Clearing both listeners keeps a rebound view from forwarding taps for the message it
            // showed before.
            setOnClickListener(null);
            setOnLongClickListener(null);
        }
    }

    /**
     * Subclasses override this to stop the adapter from receiving taps for a given message.
     */
    public boolean isAutoUseCommonAdapter(UIMessage msg) {
        return true;
    }
}

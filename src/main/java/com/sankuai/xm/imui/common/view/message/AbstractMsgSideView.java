/*
 * Base class for views laid out beside a chat message. A subclass gets the message through
 * onBindMsg, which stores it for getMessage, and gets partial updates through onUpdateMsg.
 * onUpdateMsg tests each info bit of the update flag and calls the matching hook in a fixed order:
 * status, file status, opposite status, vcard, addition. Measurement is adjusted so a wrap_content
 * side view sizes to its largest visible child.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sankuai.xm.imui.session.entity.UIMessage;

public abstract class AbstractMsgSideView extends RelativeLayout implements IMsgSideView {
    /**
     * Horizontal masks combine the single-side bits below: 0xC is LEFT|RIGHT, 0x30 is INNER|OUTER
     * and 0x3C covers all four, while ALIGN_SIDE_VERTICAL (0x3) is TOP|BOTTOM.
     */
    public static final int ALIGN_SIDE_HORIZON_ABSOLUTE = 0xC;
    public static final int ALIGN_SIDE_HORIZON_RELATIVE = 0x30;
    public static final int ALIGN_SIDE_HORIZON = 0x3C;

    public static final int ALIGN_SIDE_TOP = 0x1;
    public static final int ALIGN_SIDE_BOTTOM = 0x2;
    public static final int ALIGN_SIDE_VERTICAL = 0x3;
    public static final int ALIGN_SIDE_LEFT = 0x4;
    public static final int ALIGN_SIDE_RIGHT = 0x8;
    public static final int ALIGN_SIDE_INNER = 0x10;
    public static final int ALIGN_SIDE_OUTER = 0x20;

    /**
     * All bits are set, so hasInfoFlag is true for every sub flag and onUpdateMsg runs all five
     * hooks.
     */
    public static final int FLAG_MSG_INFO_ALL = -1;

    public static final int FLAG_INFO_STATUS = 0x1;
    public static final int FLAG_INFO_FILE_STATUS = 0x2;
    public static final int FLAG_INFO_OPPOSITE_STATUS = 0x4;
    public static final int FLAG_INFO_VCARD = 0x8;
    public static final int FLAG_INFO_ADDITION = 0x10;

    @Deprecated
    public UIMessage mMessage;

    public AbstractMsgSideView(Context context) {
        this(context, null);
    }

    public AbstractMsgSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractMsgSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A dimension counts as wrap-content only when its layout param asks for it and the parent
        // spec is not EXACTLY; when neither dimension qualifies, the measurement from super
        // stands.
        boolean widthWrapContent = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && widthMode != MeasureSpec.EXACTLY;
        boolean heightWrapContent = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && heightMode != MeasureSpec.EXACTLY;

        if (!widthWrapContent && !heightWrapContent) {
            return;
        }

        // Takes the largest child extent plus its margins, not a sum, skipping GONE children and
        // children measured at zero in that dimension.
        int childrenMaxWidthWithMargin = 0;
        int childrenMaxHeightWithMargin = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child.getMeasuredHeight() > 0) {
                    int tempHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                    childrenMaxHeightWithMargin = tempHeight > childrenMaxHeightWithMargin ? tempHeight : childrenMaxHeightWithMargin;
                }
                if (child.getMeasuredWidth() > 0) {
                    int tempWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    childrenMaxWidthWithMargin = tempWidth > childrenMaxWidthWithMargin ? tempWidth : childrenMaxWidthWithMargin;
                }
            }
        }
        // Example: visible children 40 and 60 wide with 5px left and right margins give 70, and
        // 8px start and end padding make the width 86. A dimension that is not wrap-content, or
        // has no sized child, keeps super's value.
        int w = childrenMaxWidthWithMargin > 0 && widthWrapContent ? childrenMaxWidthWithMargin + getPaddingStart() + getPaddingEnd() : width;
        int h = childrenMaxHeightWithMargin > 0 && heightWrapContent ? childrenMaxHeightWithMargin + getPaddingTop() + getPaddingBottom() : height;
        // Applied only when both results are positive; otherwise super's measurement is kept for
        // both dimensions.
        if (w > 0 && h > 0) {
            setMeasuredDimension(w, h);
        }
    }

    /**
     * Overrides must call super so getMessage returns the bound message.
     */
    @CallSuper
    @Override
    public void onBindMsg(UIMessage message) {
        mMessage = message;
    }

    /**
     * Final, so subclasses react through the hooks; each hook receives the argument, and mMessage
     * is left unchanged.
     */
    @CallSuper
    public final void onUpdateMsg(UIMessage message, int updateFlag) {
        if (hasInfoFlag(updateFlag, FLAG_INFO_STATUS)) {
            onUpdateMsgStatus(message);
        }
        if (hasInfoFlag(updateFlag, FLAG_INFO_FILE_STATUS)) {
            onUpdateFileStatus(message);
        }
        if (hasInfoFlag(updateFlag, FLAG_INFO_OPPOSITE_STATUS)) {
            onUpdateOppositeStatus(message);
        }
        if (hasInfoFlag(updateFlag, FLAG_INFO_VCARD)) {
            onVCardInfoChange(message);
        }
        if (hasInfoFlag(updateFlag, FLAG_INFO_ADDITION)) {
            onUpdateMsgAddition(message);
        }
    }

    public UIMessage getMessage() {
        return mMessage;
    }

    @Override
    public void onUpdateMsgStatus(UIMessage message) {
    }

    @Override
    public void onUpdateFileStatus(UIMessage message) {
    }

    @Override
    public void onUpdateOppositeStatus(UIMessage message) {
    }

    public void onVCardInfoChange(UIMessage message) {
    }

    public void onUpdateMsgAddition(UIMessage message) {
    }

    /**
     * True only when every bit of subFlag is set: flag 0x5 matches FLAG_INFO_STATUS (0x1) and
     * FLAG_INFO_OPPOSITE_STATUS (0x4) but not FLAG_INFO_FILE_STATUS (0x2).
     */
    public boolean hasInfoFlag(int flag, int subFlag) {
        return (flag & subFlag) == subFlag;
    }
}

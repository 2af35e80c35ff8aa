package com.meituan.android.recce.views.text;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.view.RecceViewBackground;

/**
 * Text view of Recce (RECText). Text, padding and alignment arrive as one RecceTextUpdate built by
 * the shadow node; touches are mapped back to the tag of the nested text node under them.
 */
public class RecceTextView extends TextView implements RecceCommonStyleSetter {

    private static final int UNSET = -1;

    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);
    private final int mDefaultGravityHorizontal;
    private final int mDefaultGravityVertical;
    private boolean mContainsImages;
    private int mNumberOfLines = UNSET;
    private @Nullable TextUtils.TruncateAt mEllipsizeLocation = TextUtils.TruncateAt.END;
    private boolean mAdjustsFontSizeToFit;

    public RecceTextView(Context context) {
        super(context);
        mDefaultGravityHorizontal = getGravity() & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        mDefaultGravityVertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    public void setText(RecceTextUpdate update) {
        mContainsImages = update.containsImages();
        // A side given as UNSET keeps the current padding.
        int paddingLeft = (int) Math.floor(update.getPaddingLeft());
        int paddingTop = (int) Math.floor(update.getPaddingTop());
        int paddingRight = (int) Math.floor(update.getPaddingRight());
        int paddingBottom = (int) Math.floor(update.getPaddingBottom());
        if (paddingLeft != UNSET || paddingTop != UNSET || paddingRight != UNSET || paddingBottom != UNSET) {
            setPadding(
                    paddingLeft == UNSET ? getPaddingLeft() : paddingLeft,
                    paddingTop == UNSET ? getPaddingTop() : paddingTop,
                    paddingRight == UNSET ? getPaddingRight() : paddingRight,
                    paddingBottom == UNSET ? getPaddingBottom() : paddingBottom);
        }
        setText(update.getText());

        int nextTextAlign = update.getTextAlign();
        if (nextTextAlign != UNSET) {
            setGravityHorizontal(nextTextAlign);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (update.getTextBreakStrategy() != UNSET && getBreakStrategy() != update.getTextBreakStrategy()) {
                setBreakStrategy(update.getTextBreakStrategy());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (update.getJustificationMode() != UNSET && getJustificationMode() != update.getJustificationMode()) {
                setJustificationMode(update.getJustificationMode());
            }
        }
    }

    /**
     * Tag of the innermost text node drawn at (touchX, touchY); the view's own id when no nested
     * node is there.
     */
    public int recceTagForTouch(float touchX, float touchY) {
        CharSequence text = getText();
        int target = getId();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return target;
        }
        Spanned spanned = (Spanned) text;
        int x = (int) touchX - getTotalPaddingLeft() + getScrollX();
        int y = (int) touchY - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int lineStartX = (int) layout.getLineLeft(line);
        int lineEndX = (int) layout.getLineRight(line);
        if (x < lineStartX || x > lineEndX) {
            return target;
        }
        int index = layout.getOffsetForHorizontal(line, x);
        // The offset is the boundary nearest to x; step back when the touched character is the one
        // before it, so index names the character under the touch.
        if (index > layout.getLineStart(line)
                && (layout.getPrimaryHorizontal(index) > x) != layout.isRtlCharAt(index - 1)) {
            index--;
        }
        RecceTagSpan[] spans = spanned.getSpans(index, index, RecceTagSpan.class);
        if (spans == null || spans.length == 0) {
            return target;
        }
        // The shortest span containing the offset belongs to the innermost node.
        int targetSpanTextLength = text.length();
        for (RecceTagSpan span : spans) {
            int spanEnd = spanned.getSpanEnd(span);
            int spanLength = spanEnd - spanned.getSpanStart(span);
            if ((spanEnd > index || index == text.length()) && spanLength <= targetSpanTextLength) {
                targetSpanTextLength = spanLength;
                target = span.getRecceTag();
            }
        }
        return target;
    }

    public boolean containsImages() {
        return mContainsImages;
    }

    public void setGravityHorizontal(int gravityHorizontal) {
        if (gravityHorizontal == 0) {
            gravityHorizontal = mDefaultGravityHorizontal;
        }
        setGravity((getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | gravityHorizontal);
    }

    public void setGravityVertical(int gravityVertical) {
        if (gravityVertical == 0) {
            gravityVertical = mDefaultGravityVertical;
        }
        setGravity((getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK) | gravityVertical);
    }

    public void setNumberOfLines(int numberOfLines) {
        mNumberOfLines = numberOfLines == 0 ? UNSET : numberOfLines;
        setSingleLine(mNumberOfLines == 1);
        setMaxLines(mNumberOfLines == UNSET ? Integer.MAX_VALUE : mNumberOfLines);
    }

    public void setAdjustFontSizeToFit(boolean adjustsFontSizeToFit) {
        mAdjustsFontSizeToFit = adjustsFontSizeToFit;
    }

    public void setEllipsizeLocation(@Nullable TextUtils.TruncateAt ellipsizeLocation) {
        mEllipsizeLocation = ellipsizeLocation;
    }

    /** Applies the props that depend on each other once all of a transaction's props are set. */
    public void updateView() {
        TextUtils.TruncateAt ellipsizeLocation =
                mNumberOfLines == UNSET || mAdjustsFontSizeToFit ? null : mEllipsizeLocation;
        setEllipsize(ellipsizeLocation);
    }
}

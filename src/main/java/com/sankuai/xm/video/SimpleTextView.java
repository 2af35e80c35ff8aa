/*
 * Draws text without being a TextView itself: it keeps a separate TextView helper, which this view
 * does not add as a child, and lets it do all text handling and painting. The text setters hand
 * their values straight to the helper. Layout params, enabled state, bounds and measure specs are
 * copied onto the helper whenever this view receives them. This keeps the helper's size in step
 * with this view, so that onDraw can have it paint onto this view's canvas.
 */
package com.sankuai.xm.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description: 简单TextView类（依赖TextView类中的绘制和文字处理功能）
 */
public class SimpleTextView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3871991560489262047L);
    }

    /**
     * Built from the same attributes as this view, so XML text styling such as size and color is
     * applied to the helper.
     */
    public TextView mTextViewHelper;

    public SimpleTextView(Context context) {
        this(context, null);
    }

    public SimpleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextViewHelper = new TextView(context, attrs, defStyleAttr);
        // Only android.R.attr.text is requested, so index 0 of the TypedArray is that attribute.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        // getResourceId gives 0 when the attribute is missing or is not a resource reference, and
        // then setText below is skipped.
        int appearance = a.getResourceId(0, 0);
        // The TypedArray must be recycled before the method goes on; reading from it after this is
        // not allowed.
        a.recycle();
        if (appearance != 0) {
            setText(appearance);
        }
    }

    /**
     * @param text CharSequence
     */
    public void setText(CharSequence text) {
        mTextViewHelper.setText(text);
    }

    public void setText(@StringRes int text) {
        mTextViewHelper.setText(text);
    }

    public void setTextSize(float size) {
        mTextViewHelper.setTextSize(size);
    }

    public void setTextSize(int unit, float size) {
        mTextViewHelper.setTextSize(unit, size);
    }

    public void setTextColor(@ColorInt int color) {
        mTextViewHelper.setTextColor(color);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mTextViewHelper.setLayoutParams(params);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTextViewHelper.setEnabled(enabled);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        mTextViewHelper.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's own size comes from View's default measuring, not from the text. The helper
        // is measured with the same specs, so its text layout is worked out within the same
        // limits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTextViewHelper.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mTextViewHelper.draw(canvas);
    }

}

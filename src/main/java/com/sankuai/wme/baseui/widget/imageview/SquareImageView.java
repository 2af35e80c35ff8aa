/*
 * Image view kept square by measuring the height with the width's spec; it drops its drawable when
 * detached from the window.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SquareImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4897981895634095044L);
    }

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height follow the width, whatever the height spec
        // says.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After the view is attached again, the image must be set again.
		setImageDrawable(null);
	}
}

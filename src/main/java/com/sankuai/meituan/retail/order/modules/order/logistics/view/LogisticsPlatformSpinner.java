/*
 * Spinner that, on each measure pass, sets the width of its drop-down popup to the size carried in
 * the incoming width spec, so the popup follows the space the parent offers.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogisticsPlatformSpinner extends AppCompatSpinner {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(398683014549664773L);
    }

    public LogisticsPlatformSpinner(Context context) {
        super(context);
    }

    public LogisticsPlatformSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the spec mode, so under an UNSPECIFIED spec the popup takes whatever
        // size that spec holds, which may be 0.
        setDropDownWidth(View.MeasureSpec.getSize(widthMeasureSpec));
    }
}

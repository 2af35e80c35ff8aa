/*
 * The content view for an order pressure dialog. It inflates its layout into itself, keeps
 * references to five text views, and bolds a fixed range of the info text. Callers read the text
 * views directly or take the confirm view from getComfirmBtn; the class sets no click listeners
 * itself.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderPressureDialogView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView contentTv, rankTv, totalTv, infoContentTv, okTv;

    static {
        Paladin.record(5144520731488753264L);
    }

    public RetailOrderPressureDialogView(Context context) {
        super(context);
        initView(context);
    }

    public RetailOrderPressureDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflated children are added to this frame and inflate
        // returns this frame, so rootView is this view.
        View rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_pressure_dialog), this, true);
        contentTv = (TextView)rootView.findViewById(R.id.pressure_tv_content);
        rankTv = (TextView)rootView.findViewById(R.id.pressure_tv_rank);
        totalTv = (TextView)rootView.findViewById(R.id.pressure_tv_total);
        infoContentTv = (TextView)rootView.findViewById(R.id.pressure_tv_info_content);
        okTv = (TextView)rootView.findViewById(R.id.pressure_tv_ok);

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.retail_order_pressure_info_content));
        // Offsets 24 to 50 are fixed character indices into the string resource, so the string
        // must be at least 50 characters long or setSpan throws. Any change to its wording or
        // translation moves the bold range.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 24, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoContentTv.setText(spannableString);
    }

    /**
     * Returns the same view as okTv.
     */
    public TextView getComfirmBtn() {
        return okTv;
    }
}

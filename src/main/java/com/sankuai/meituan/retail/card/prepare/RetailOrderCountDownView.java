/*
 * Compound view showing an order status line with either a running countdown or an alert icon. The
 * constructors inflate retail_order_countdown_view into this layout and bind its four child views.
 * showCountdownStatus and showStatus switch between the two styles. The remaining methods expose
 * or adjust the bound views.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class RetailOrderCountDownView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in the three-argument constructor.
     */
    @BindView(2131427769)
    public CustomCountDownView cdvCountdown;
    @BindView(2131428485)
    public ImageView imgCountDown;
    @BindView(2131428771)
    public LinearLayout llCountdownView;
    @BindView(2131431008)
    public TextView txtCountdownDesc;

    static {
        Paladin.record(1413627655552543846L);
    }

    public RetailOrderCountDownView(Context context) {
        this(context, null);
    }

    public RetailOrderCountDownView(Context context, AttributeSet attributeSet) {
        // Passes -1 as the default style attribute.
        this(context, attributeSet, -1);
    }

    public RetailOrderCountDownView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // inflate with this as root attaches the layout and returns this, so the bind lookups run
        // inside this view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_countdown_view), this));
    }

    public void showCountdownStatus(Context context, String str, long j) {
        // Countdown style uses a fixed pale background and yellow text, with the icon hidden.
        setBackgroundColor(Color.parseColor("#FFFAF1"));
        this.imgCountDown.setVisibility(View.GONE);
        this.txtCountdownDesc.setTextColor(context.getResources().getColor(R.color.yellow_F89800));
        this.txtCountdownDesc.setText(str);
        // A non-positive time hides the timer without starting it, e.g. j = 0 leaves only the
        // text; a timer started earlier is not stopped here.
        if (j <= 0) {
            this.cdvCountdown.setVisibility(View.GONE);
            return;
        }
        this.cdvCountdown.setVisibility(View.VISIBLE);
        this.cdvCountdown.setFormat(0);
        this.cdvCountdown.setShowType(0);
        // Whether days are shown follows PoiLicenseHelper.isRetailPoi().
        this.cdvCountdown.setShowDay(PoiLicenseHelper.isRetailPoi());
        this.cdvCountdown.startTimer(j);
    }

    /**
     * Alert style: the icon is shown and the countdown hidden. The hidden timer is stopped too,
     * so a countdown started for an earlier tip cannot finish behind the status.
     */
    public void showStatus(Context context, String str) {
        setBackgroundColor(context.getResources().getColor(R.color.retail_order_refund_tips_bg));
        this.imgCountDown.setVisibility(View.VISIBLE);
        this.cdvCountdown.stop();
        this.cdvCountdown.setVisibility(View.GONE);
        this.txtCountdownDesc.setTextColor(context.getResources().getColor(R.color.retail_order_txt_highlight_red));
        this.txtCountdownDesc.setText(str);
    }

    /**
     * Stops the timer without hiding it.
     */
    public void stopCountdown() {
        this.cdvCountdown.stop();
    }

    public void setStatusIcon(int i) {
        this.imgCountDown.setImageResource(i);
    }

    /**
     * Returns the bound timer itself, so callers can change it outside these methods.
     */
    public CustomCountDownView getCustomDownView() {
        return this.cdvCountdown;
    }

    /**
     * Pads the inner container, not this RelativeLayout.
     */
    public void setRootPadding(int i, int i2, int i3, int i4) {
        this.llCountdownView.setPadding(i, i2, i3, i4);
    }
}

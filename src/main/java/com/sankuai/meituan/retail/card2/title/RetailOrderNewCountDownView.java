/*
 * Compound view showing one tip line with an optional countdown timer; it is inflated from its own
 * layout and bound by ButterKnife in the constructor. startCountDown and showNoCountDown each
 * repaint the background and tip text for their state and decide whether the timer is visible.
 * cancelCountDown is the only method here that calls cancelTimer, while showNoCountDown merely
 * hides the timer. getCustomDownView exposes the timer widget itself, and setRootPadding pads the
 * inner row.
 */
package com.sankuai.meituan.retail.card2.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

public class RetailOrderNewCountDownView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3876088035501346922L);
    }

    @BindView(R.id.cdv_countdown)
    public RetailCustomCountDownView cdvCountdown;

    @BindView(R.id.txt_countdown_desc)
    public TextView txtCountdownDesc;

    @BindView(R.id.ll_countdown_view)
    public LinearLayout llCountdownView;

    public RetailOrderNewCountDownView(Context context) {
        // Chains to the three-argument constructor with null attributes and a defStyleAttr of -1.
        this(context, null);
    }

    public RetailOrderNewCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RetailOrderNewCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // bind below searches this view's children.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_new_countdown_view), this);
        // The bound views are required, so a missing id throws here and the three fields are
        // non-null once construction finishes.
        ButterKnife.bind(this, view);
    }

    public final void startCountDown(Context context, String tipText, long countDownTime) {
        // When PatchProxy reports a replacement for this method, the call is forwarded through
        // accessDispatch and the body is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(new Object[]{context, tipText, countDownTime}, this, changeQuickRedirect, false, "6dd871d3750eea56515dae0f58cb26c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, tipText, countDownTime}, this, changeQuickRedirect, false, "6dd871d3750eea56515dae0f58cb26c8");
            return;
        }
        setBackgroundColor(Color.parseColor("#FFE7D6"));
        txtCountdownDesc.setTextColor(Color.parseColor("#FF6A00"));
        txtCountdownDesc.setText(tipText);

        // A zero or negative time leaves nothing to count, so the timer is hidden and only the tip
        // text shows; countDownTime 0 gives just the colored text.
        if (countDownTime <= 0) {
            cdvCountdown.setVisibility(View.GONE);
        } else {
            cdvCountdown.setVisibility(VISIBLE);
            // the one-minute refund tip uses its own countdown format
            if (tipText.equals(context.getString(R.string.retail_order_title_one_minute_refund_tip))) {
                cdvCountdown.setFormat(2);
            } else {
                cdvCountdown.setFormat(0);
            }
            // Day display follows PoiLicenseHelper.isRetailPoi(), evaluated each time a countdown
            // starts.
            cdvCountdown.setShowDay(PoiLicenseHelper.isRetailPoi());
            cdvCountdown.setShowType(0);
            // Started last, so format, day display and show type are already applied when the
            // timer begins.
            cdvCountdown.startCountDown(countDownTime);
        }
    }

    public final void showNoCountDown(Context context, String tipText) {
        if (PatchProxy.isSupport(new Object[]{context, tipText}, this, changeQuickRedirect, false, "c7a62cbf2859a469ec6ff7ee9d982634", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, tipText}, this, changeQuickRedirect, false, "c7a62cbf2859a469ec6ff7ee9d982634");
            return;
        }
        setBackgroundColor(Color.parseColor("#FFF2F3"));
        // Only visibility changes here; cancelTimer is not called, so stopping an earlier
        // countdown is left to cancelCountDown.
        cdvCountdown.setVisibility(GONE);
        // Text color comes from a color resource here, while startCountDown parses a fixed hex
        // string.
        txtCountdownDesc.setTextColor(context.getResources().getColor(R.color.red_FF192D));
        txtCountdownDesc.setText(tipText);
    }

    public final void cancelCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4bf3c13232a23b8b3f05bc344057dab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4bf3c13232a23b8b3f05bc344057dab");
            return;
        }
        cdvCountdown.cancelTimer();
    }

    public RetailCustomCountDownView getCustomDownView() {
        // Returns the bound widget itself, so settings a caller makes stay in place;
        // startCountDown resets format, day display and show type only when countDownTime is
        // positive.
        return cdvCountdown;
    }

    public void setRootPadding(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, "96fe16a607df734bfda1331540c6e207", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, "96fe16a607df734bfda1331540c6e207");
            return;
        }
        // Padding goes to the inner LinearLayout, not to this RelativeLayout.
        llCountdownView.setPadding(left, top, right, bottom);
    }
}

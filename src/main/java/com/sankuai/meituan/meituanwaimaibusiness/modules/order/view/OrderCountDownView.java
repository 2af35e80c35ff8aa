/*
 * Banner that shows either a live countdown or a static tip under a single text line. Every
 * constructor chains to the three-argument one, which inflates the layout into this view and binds
 * its four children. showCountdown and showDescription restyle the same background, icon, text and
 * timer, so the most recent call decides what is shown. getCustomDownView exposes the timer, and
 * setIconResource and setRootPadding adjust the icon and inner padding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderCountDownView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5137246500670408530L);
    }

    @BindView(R.id.txt_countdown_desc)
    public TextView txtCountdownDesc;
    @BindView(R.id.cdv_countdown)
    public CustomCountDownView cdvCountdown;

    @BindView(R.id.ll_countdown_view)
    public LinearLayout llCountdownView;

    @BindView(R.id.img_count_down)
    public ImageView imgCountDown;

    public OrderCountDownView(Context context) {
        this(context, null);
    }

    public OrderCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor reaches this one, so inflation and binding happen however the view is
     * created, including from XML attributes.
     */
    public OrderCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_order_countdown_view), this);
        ButterKnife.bind(this, view);
    }

    /**
     * 显示倒计时
     * @param context
     * @param title 标题
     * @param expectTime 倒计时时长
     */
    public final void showCountdown(Context context, String title, long expectTime) {
        // The background here is a fixed hex colour, while showDescription uses a colour resource.
        setBackgroundColor(Color.parseColor("#FFFAF1"));
        imgCountDown.setVisibility(GONE);
        txtCountdownDesc.setTextColor(context.getResources().getColor(R.color.yellow_F89800));
        txtCountdownDesc.setText(title);
        // A zero or negative duration hides the timer rather than starting it; for example
        // expectTime 0 leaves only the yellow title.
        if (expectTime <= 0) {
            cdvCountdown.setVisibility(GONE);
        } else {
            cdvCountdown.setVisibility(VISIBLE);
            // Format and show type are both set to 0; days are shown only when
            // PoiLicenseHelper.isRetailPoi() returns true.
            cdvCountdown.setFormat(0);
            cdvCountdown.setShowType(0);
            cdvCountdown.setShowDay(PoiLicenseHelper.isRetailPoi());
            // The timer starts only after all display options are set, so its first tick already
            // uses them.
            cdvCountdown.startTimer(expectTime);
        }
    }

    //显示提示
    public final void showDescription(Context context, String description) {
        // Description style uses the tips background, a visible icon, red text and a hidden timer.
        // Both show methods set all five shared properties, so they can be called in either order.
        // The hidden timer is stopped too, so a countdown started for an earlier tip cannot finish
        // behind the description.
        setBackgroundColor(context.getResources().getColor(R.color.order_refund_tips_bg));
        imgCountDown.setVisibility(VISIBLE);
        cdvCountdown.stop();
        cdvCountdown.setVisibility(GONE);

        txtCountdownDesc.setTextColor(context.getResources().getColor(R.color.order_txt_highlight_red));
        txtCountdownDesc.setText(description);
    }

    /**
     * Returns the bound timer view, which becomes null once the binding is unbound.
     */
    public CustomCountDownView getCustomDownView() {
        return cdvCountdown;
    }

    private void startCountdown() {
        cdvCountdown.stop();
    }

    public final void setIconResource(int resId) {
        // When a patch is registered for this method, the call is forwarded and the icon is not
        // changed here.
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "10face945760b05c779687c10f2c2f4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "10face945760b05c779687c10f2c2f4c");
            return;
        }
        // resId must name a drawable; the icon is visible only after showDescription, since
        // showCountdown hides it.
        imgCountDown.setImageResource(resId);
    }

    /**
     * Pads the inner LinearLayout rather than this view, so the background set by the show methods
     * still fills the outer edges.
     */
    public void setRootPadding(int left, int top, int right, int bottom) {
        llCountdownView.setPadding(left, top, right, bottom);
    }

}

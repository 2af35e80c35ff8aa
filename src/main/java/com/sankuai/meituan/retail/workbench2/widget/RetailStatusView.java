/*
 * Card that shows the store's settle-in progress from a SettleStatus. The constructor inflates the
 * layout into this frame and binds its four views. setStatus then fills the texts, picks one of
 * three looks through applyStatusStyle and gives the button a click action chosen by enterStatus.
 * Every click sends a tracking event and then opens one of three pages: the settle route, the
 * apply-status page through onSettleClick, or the open-business dialog through openBusinessDialog.
 * A null status, or an enterStatus outside 1 to 4, hides the card.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.model.SettleStatus;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.RouterHelper;

/**
 * 新零售入驻状态卡片
 */
public class RetailStatusView extends FrameLayout {
    /**
     * Read by PatchProxy in each method below: a registered replacement runs instead of the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5490748871700057935L);
    }

    // 默认样式
    public static final int STATUS_NORMAL = 0;
    // 审核样式
    public static final int STATUS_AUDIT = 1;
    // 错误样式
    public static final int STATUS_ERROR = 2;

    /**
     * These views are bound once by inflateViews, and setStatus and applyStatusStyle write to all
     * four of them.
     */
    public TextView settleButton;
    public TextView settleDesc;
    public LinearLayout statusBar;
    public ImageView statusIcon;

    public RetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs in the constructor so the views exist before any call to setStatus.
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        // The layout is attached to this frame, so its children are found with this view's
        // findViewById.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_workbench_settle_status), this);

        settleButton = findViewById(R.id.retail_settle_in_button);
        settleDesc = findViewById(R.id.retail_settle_in_desc);
        statusBar = findViewById(R.id.retail_settle_in_status_bar);
        statusIcon = findViewById(R.id.retail_settle_in_icon);
    }

    /**
     * Each call replaces the button text, the style and the click action, so the card can be
     * reused when the status changes.
     */
    public final void setStatus(@NonNull SettleStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "ce71f1c620ce4561eaabca4c99f3f9df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "ce71f1c620ce4561eaabca4c99f3f9df");
            return;
        }

        // This check covers a null passed in despite the NonNull mark.
        if (status == null) {
            setVisibility(GONE);
            return;
        }
        final int enterStatus = status.enterStatus;
        // Example: an enterStatus of 0 or 5 hides the card and leaves the button text and listener
        // as they were.
        if (enterStatus < 1 || enterStatus > 4) {
            //非法状态不做展示
            setVisibility(GONE);
            return;
        }
        settleButton.setText(status.buttonName);
        settleDesc.setText(status.mainTitle);
        // Status 1 opens the settle route, statuses 2 and 3 go through onSettleClick with the
        // audit and error looks, and status 4 opens the business dialog. Each listener keeps the
        // status object given to this call.
        switch (enterStatus) {
            case 1:
                applyStatusStyle(STATUS_NORMAL);
                settleButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_u5u68cwn", "b_ixvoza_online_e_yiw7n5ms_mc").sendClick();
                        // taskId is appended as a string parameter alongside the fixed scheme
                        // parameter.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=SettleRoutePage&moduleName=reco_sc_e_flutter")
                                .appendParam("taskId", String.valueOf(status.taskId))
                                .appendParam("waimai_scheme", "retail_settle_in_scheme")
                                .start(getContext());
                    }
                });
                break;
            case 2:
                applyStatusStyle(STATUS_AUDIT);
                settleButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_u5u68cwn", "b_ixvoza_online_e_bjbl6rh6_mc").sendClick();
                        onSettleClick(view.getContext(), status);
                    }
                });
                break;
            case 3:
                applyStatusStyle(STATUS_ERROR);
                settleButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_u5u68cwn", "b_shangou_online_e_1h4qrv65_mc").sendClick();
                        onSettleClick(view.getContext(), status);
                    }
                });
                break;
            case 4:
                applyStatusStyle(STATUS_NORMAL);
                settleButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(final View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_u5u68cwn", "b_ixvoza_online_e_ftclymcm_mc").sendClick();
                        openBusinessDialog(view.getContext(), status);
                    }
                });
                break;
        }
        // Reached only for statuses 1 to 4, after the style and the listener are set.
        setVisibility(VISIBLE);
    }

    /**
     * The page is chosen by rejectType. A value of 1 opens the business dialog with the given
     * context. Any other value opens the apply-status page, which is started with this view's own
     * context.
     */
    private void onSettleClick(Context context, SettleStatus status) {
        if (PatchProxy.isSupport(new Object[]{context, status}, this, changeQuickRedirect, false, "a9fba122953e05cc368c2c6281fd1582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, status}, this, changeQuickRedirect, false, "a9fba122953e05cc368c2c6281fd1582");
            return;
        }

        if (1 == status.rejectType) {
            openBusinessDialog(context, status);
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=ApplyStatusPage&moduleName=reco_sc_e_flutter")
                    .appendParam("taskId", String.valueOf(status.taskId))
                    .appendParam("waimai_scheme", "retail_settle_in_scheme")
                    .start(getContext());
        }
    }

    /**
     * 打开开店弹窗页面
     */
    private void openBusinessDialog(Context context, SettleStatus status) {
        if (PatchProxy.isSupport(new Object[]{context, status}, this, changeQuickRedirect, false, "740c6b8b4470a23be86febbec83b97a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, status}, this, changeQuickRedirect, false, "740c6b8b4470a23be86febbec83b97a3");
            return;
        }

        // taskId is concatenated onto the end of the URL, after all the other query parameters.
        RouterHelper.openUrl(context,
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_settle_in&flap_entry=OpenBusinessDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&waimai_scheme=retail_settle_in_scheme&taskId="
                        + status.taskId,
                "");
    }

    /**
     * Every branch sets the button background and text color, the description color and the bar
     * background, so a restyle carries over none of the previous look.
     */
    private void applyStatusStyle(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "3381549a9e00e01e73982d6c15587009", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "3381549a9e00e01e73982d6c15587009");
            return;
        }

        switch (type) {
            case STATUS_AUDIT:
                settleButton.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_button_aduit)));
                settleButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                settleDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.retail_order_color_audit));
                statusBar.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_aduit)));
                statusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_icon_settle_audit)));
                statusIcon.setVisibility(VISIBLE);
                break;
            case STATUS_ERROR:
                settleButton.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_button_error)));
                settleButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                settleDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.retail_order_color_error));
                statusBar.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_error)));
                statusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_icon_settle_error)));
                statusIcon.setVisibility(VISIBLE);
                break;
            // This branch also handles STATUS_NORMAL and any unknown type. The icon is hidden
            // here, so its old drawable stays set but is not seen.
            default:
                settleButton.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_button_normal)));
                settleButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                settleDesc.setTextColor(ContextCompat.getColor(getContext(), R.color.retail_order_color_normal));
                statusBar.setBackground(ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.retail_order_bg_settle_normal)));
                statusIcon.setVisibility(GONE);
                break;
        }
    }
}

package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.health.usecase.HealthOrderSelfCountVerifyService;
import com.sankuai.meituan.retail.card2.logistics.OrderPressureListener;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtil;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

/*
 * Order card of a health order: shows the logistics state and the delivery actions
 * (Qingyun delivery, cancel / deliver buttons, rights banner, abnormal hints).
 */
public class OrderLogisticsCard extends BaseOrderCard implements OrderPressureListener {
    public static final String KEY_SOURCE = "key_source";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_DISPLAY_COUNT = 16;
    public static final int CODE_ONE = 1;
    public static final int MODE_DISPATCH_RETRY = 2;
    public RetailPoiInfo poiInfo;
    public TextView getCollectionButton;
    public TextView addFeeButton;
    public View changeQingyunSendButton;
    public TextView cancelLogisticsButton;
    public TextView thirdPlatformTv;
    public TextView deliverButton;
    public View divider;
    public TextView selfSendButton;
    public TextView cancelCollectionButton;
    public TextView moreActionButton;
    public ConstraintLayout qingYunLayout;
    public LinearLayout rightsContainer;
    public ImageView rightsIv;
    public TextView rightsTextView;
    public FourWheelDeliveryCard fourWheelViews;
    public TextView logisticsDescTv;
    public TextView logisticsToOtherButton;
    public ImageView bannerTip1Icon;
    public CustomCountUpView countUpView;
    public ImageView dispatcherIv;
    public ImageView arrowImageView;
    public TextView tipFeedTV;
    public TextView dispatchMobileTv;
    public TextView bannerTip3;
    public TextView logisticsStatusTv;
    public HorizontalScrollView picScrollParent;
    public TextView bannerTip1;
    public TextView bannerTip2;
    public TextView tipFeeAddedTV;
    public TextView dispatchCostTV;
    public TextView courierNameTv;
    public TextView abnormalDescTV;
    public TextView logisticsMore;
    public TextView qingYunBodyText;
    public View qingYunCloseBtn;
    public TextView mCLogisticBottomText;
    public TextView countdownTV;
    public AutoDispatchCountdown cancelLogisticsCountdown;

    private void renderQingyunActions(@NonNull Context context, @NonNull Order order, OrderLogistics orderLogistics) {
        Object[] objArr = {context, order, orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        // When PatchProxy supports this method, the dispatched call replaces the body and nothing
        // below runs. Every method in this class starts with the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "03732599eac9f042b31d77d77d298547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "03732599eac9f042b31d77d77d298547");
            return;
        }
        // Without Qingyun data, none of the views or listeners below are touched.
        if (orderLogistics == null || orderLogistics.qingyunLogistics == null) {
            return;
        }
        OrderLogistics.QingyunLogistics qingyunLogistics = orderLogistics.qingyunLogistics;
        // The "more" entry needs at least one of these delivery conditions plus canSendQingyun; in
        // every other case it is hidden. No branch here hides qingYunLayout, so it keeps its
        // earlier visibility unless hideAllViews runs below.
        if ((order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton) || PoiLicenseHelper.isSelfDelivery() || PoiLicenseHelper.isDeliveryEnabled() || this.poiInfo.hasZRZS() || LogisticsStatusChecks.isCLogistics(orderLogistics)) {
            if (qingyunLogistics.canSendQingyun) {
                // The close button appears only while the divider is not visible and the per-POI
                // preference says the intro has not been shown. markQingyunIntroShown sets that
                // preference.
                if (this.divider.getVisibility() != 0 && !RetailInfoHelper.getLocalSPForPoi().hasShowQingYunIntro()) {
                    this.qingYunCloseBtn.setVisibility(0);
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mv").sendView();
                this.qingYunLayout.setVisibility(0);
                this.logisticsMore.setVisibility(0);
            } else {
                this.logisticsMore.setVisibility(8);
            }
        } else {
            this.logisticsMore.setVisibility(8);
        }
        if (order.isCanChangeSelfLogistics() && qingyunLogistics.canSendQingyun) {
            // Depends on changeQingyunSendButton's visibility having been set before this method
            // runs. The bottom text and the click route are only set up when that button is
            // already visible (0 is View.VISIBLE, 8 is View.GONE).
            if (this.changeQingyunSendButton.getVisibility() == 0) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mv").sendView();
                this.mCLogisticBottomText.setVisibility(0);
                this.mCLogisticBottomText.setText(R.string.retail_order_btn_delivery_more);
                this.changeQingyunSendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").sendClick();
                        // The route receives the whole Qingyun data as JSON plus the order's
                        // view_id as a string.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_self_delivery_selection&flap_entry=SelfDeliverySelectionPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false").putExtra("key_bean_json", JsonUtil.toJson(qingyunLogistics)).putExtra("order_view_id", String.valueOf(order.view_id)).open(context);
                    }
                });
            } else {
                this.mCLogisticBottomText.setVisibility(8);
            }
        } else {
            this.mCLogisticBottomText.setVisibility(8);
        }
        if (qingyunLogistics.hasQingyunStarted) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mv").sendView();
            this.qingYunBodyText.setVisibility(0);
            if (orderLogistics.dispatcher != null && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                this.dispatcherIv.setVisibility(0);
            }
            if (!TextUtils.isEmpty(qingyunLogistics.carrierName)) {
                this.logisticsToOtherButton.setVisibility(0);
                this.logisticsToOtherButton.setEnabled(true);
                this.logisticsToOtherButton.setText(TextResources.getFormattedString(R.string.retail_order_qingyun_carrier_label, qingyunLogistics.carrierName));
                // Removes any listener left from an earlier bind, so the carrier label does
                // nothing when tapped.
                this.logisticsToOtherButton.setOnClickListener(null);
            }
            // Runs after the carrier label and body text are shown, so once Qingyun delivery has
            // started it hides every other action, banner and countdown, including the Qingyun
            // layout and bottom text set above. qingYunBodyText, dispatcherIv and
            // logisticsToOtherButton are not in hideAllViews, so they stay visible.
            hideAllViews();
        } else {
            this.qingYunBodyText.setVisibility(8);
        }
        // These listeners are bound on every call and replace the previous ones, so each tap uses
        // the context and order of the latest bind.
        this.qingYunCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderLogisticsCard.hideQingYunIntro(OrderLogisticsCard.this);
            }
        });
        this.logisticsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_shangou_online_e_9z80dbd9_mc").sendClick();
                OrderLogisticsCard.hideQingYunIntro(OrderLogisticsCard.this);
                OrderLogisticsCard.verifySelfCount(OrderLogisticsCard.this, context, order);
            }
        });
        this.qingYunBodyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_d8nth6uc_mc").sendClick();
                OrderLogisticsCard.requestDeliveryDetails(OrderLogisticsCard.this, context, order);
            }
        });
    }

    /**
     * The second request argument is "1" when the order shows the delay-dispatch button, otherwise
     * "0". The result goes to SelfCountVerifyCallback, and the request is tagged with the identity
     * of the context.
     */
    private void requestSelfCountVerify(Context context, Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c1758ba99c706a2c8b0d80ae5cd2027", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c1758ba99c706a2c8b0d80ae5cd2027");
            return;
        }
        SelfCountVerifyCallback callback = new SelfCountVerifyCallback(this, context);
        String str = "0";
        if (order.healthExtendAttribute != null && order.healthExtendAttribute.showDelayDispatchButton) {
            str = "1";
        }
        WMNetwork.sendRequest(WMNetwork.getService(HealthOrderSelfCountVerifyService.class).request(String.valueOf(order.view_id), str), callback, ObjectIdentity.identityOf(context));
    }

    /**
     * Hides only the Qingyun parts shown by renderQingyunActions; qingYunLayout itself is hidden
     * by hideAllViews.
     */
    private void hideQingyunViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6baee5b4ef44ab880d9a04eaf1ccc283", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6baee5b4ef44ab880d9a04eaf1ccc283");
            return;
        }
        this.qingYunCloseBtn.setVisibility(8);
        this.logisticsMore.setVisibility(8);
        this.qingYunBodyText.setVisibility(8);
        this.mCLogisticBottomText.setVisibility(8);
    }

    /**
     * The countdown may not exist yet, so it is only cancelled when present.
     */
    private void hideCountdown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "953d7b5a56917d2de2a0dc75c862a17e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "953d7b5a56917d2de2a0dc75c862a17e");
            return;
        }
        this.countdownTV.setVisibility(8);
        if (this.cancelLogisticsCountdown != null) {
            this.cancelLogisticsCountdown.cancel();
        }
    }

    /**
     * Persists the flag in the per-POI preferences, so the intro close button is not offered again
     * for this POI.
     */
    private void markQingyunIntroShown() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fce91b6c2bc9c22aa9056b099d635aee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fce91b6c2bc9c22aa9056b099d635aee");
            return;
        }
        this.qingYunCloseBtn.setVisibility(8);
        RetailInfoHelper.getLocalSPForPoi().setHasShowQingYunIntro(true);
    }

    /**
     * Hides every banner, fee and action view, then the extra views and the countdown.
     * renderQingyunActions relies on this once Qingyun delivery has started.
     */
    private void hideAllViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d11d52e5d3d4d71d1d2d69ef394b9c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d11d52e5d3d4d71d1d2d69ef394b9c5");
            return;
        }
        this.bannerTip1Icon.setVisibility(8);
        this.bannerTip1.setVisibility(8);
        this.bannerTip2.setVisibility(8);
        this.tipFeeAddedTV.setVisibility(8);
        this.dispatchCostTV.setVisibility(8);
        this.courierNameTv.setVisibility(8);
        this.thirdPlatformTv.setVisibility(8);
        this.qingYunLayout.setVisibility(8);
        this.arrowImageView.setVisibility(8);
        this.getCollectionButton.setVisibility(8);
        this.addFeeButton.setVisibility(8);
        this.changeQingyunSendButton.setVisibility(8);
        this.mCLogisticBottomText.setVisibility(8);
        this.cancelLogisticsButton.setVisibility(8);
        this.deliverButton.setVisibility(8);
        this.divider.setVisibility(8);
        this.selfSendButton.setVisibility(8);
        this.cancelCollectionButton.setVisibility(8);
        this.moreActionButton.setVisibility(8);
        this.rightsContainer.setVisibility(8);
        hideExtraViews();
        hideCountdown();
    }

    /**
     * True only when a delivery is configured and its code equals "4033"; a null delivery gives
     * false.
     */
    private static boolean isSpecialCarrier() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3f1bd8e5a67112c15ed78df17214a793", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3f1bd8e5a67112c15ed78df17214a793")).booleanValue();
        }
        Delivery delivery = PoiLicenseHelper.getDelivery();
        if (delivery != null && "4033".equals(delivery.code)) {
            return true;
        }
        return z;
    }

    /**
     * With delivery enabled or the special carrier, the button always reads the crowd text.
     * Otherwise isNotHOrCode4033 decides between the crowd text and the caller's string.
     */
    private void setDeliveryButtonText(OrderLogistics orderLogistics, @StringRes int i) {
        Object[] objArr = {orderLogistics, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "37497b011ab4be9ccd4c1ab565401d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "37497b011ab4be9ccd4c1ab565401d0f");
            return;
        }
        if (!PoiLicenseHelper.isDeliveryEnabled() && !isSpecialCarrier()) {
            if (LogisticsStatusChecks.isNotHOrCode4033(orderLogistics)) {
                this.deliverButton.setText(R.string.retail_order_delivery_crowd);
            } else {
                this.deliverButton.setText(i);
            }
        } else {
            this.deliverButton.setText(R.string.retail_order_delivery_crowd);
        }
    }

    /**
     * Only drone orders (bizTagUavDelivery == 1) change the status text. For these, orderLogistics
     * and its status must be non-null because status is unboxed. Statuses other than 10, 15, 20
     * and 40 leave the current text.
     */
    private void showUavStatus(Order order, OrderLogistics orderLogistics) {
        Object[] objArr = {order, orderLogistics};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d767d03cd4eb175466e4d18a1917e8b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d767d03cd4eb175466e4d18a1917e8b6");
        } else if (order.bizTagUavDelivery == 1) {
            switch (orderLogistics.status.intValue()) {
                case 10:
                    this.logisticsStatusTv.setText("无人机已接单");
                    return;
                case 15:
                    this.logisticsStatusTv.setText("取货员已到店");
                    return;
                case 20:
                    this.logisticsStatusTv.setText("取货员已取货");
                    return;
                case 40:
                    this.logisticsStatusTv.setText("订单已送达");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Drone orders never show the fee button. showAddTip 0 hides it, 1 shows the add-fee text and
     * 2 the change-fee text. Any other value leaves the button as it was. With no orderLogistics
     * nothing changes.
     */
    private void updateAddTip(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "51c44734c74632e050c7cba38a237424", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "51c44734c74632e050c7cba38a237424");
            return;
        }
        OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        if (order.bizTagUavDelivery == 1) {
            this.addFeeButton.setVisibility(8);
        } else if (orderLogistics.showAddTip == 0) {
            this.addFeeButton.setVisibility(8);
        } else if (orderLogistics.showAddTip == 1) {
            this.addFeeButton.setText(R.string.retail_order_logistics_add_fee);
            this.addFeeButton.setVisibility(0);
        } else if (orderLogistics.showAddTip == 2) {
            this.addFeeButton.setText(R.string.retail_order_logistics_change_fee);
            this.addFeeButton.setVisibility(0);
        }
    }

    private void updateRights(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8f0ef00dc2db7c42077e41388f3e1d3d");
        } else if (this.poiInfo.ownRights && this.poiInfo.poiRights != null && this.poiInfo.poiRights.isInTime() && !TextUtils.isEmpty(order.rightsIcon)) {
            this.rightsContainer.setVisibility(0);
            if (!TextUtils.isEmpty(order.rightsBgColor)) {
                ((GradientDrawable) this.rightsContainer.getBackground()).setColor(Color.parseColor(order.rightsBgColor));
            }
            if (!TextUtils.isEmpty(order.rightsIcon)) {
                ImageLoaderConfig.createConfig().load(order.rightsIcon).into(this.rightsIv);
            }
            if (!TextUtils.isEmpty(order.rightsColor)) {
                this.rightsTextView.setTextColor(Color.parseColor(order.rightsColor));
            }
            if (!TextUtils.isEmpty(order.rightsContent)) {
                this.rightsTextView.setText(order.rightsContent);
            }
            // Only the exposure event differs between valid and invalid rights; the banner content
            // is the same.
            if (order.rightsValid) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_gm1pdtnq_mv").sendView();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_71m8qvug_mv").sendView();
            }
        } else {
            this.rightsContainer.setVisibility(8);
        }
    }

    /**
     * Returns the card to its empty state before a new bind, so nothing from a previously bound
     * order stays visible.
     */
    private void resetViews(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a46dbf6278f234fd0c7151970d3dcbe0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a46dbf6278f234fd0c7151970d3dcbe0");
            return;
        }
        this.logisticsDescTv.setText("");
        this.bannerTip3.setVisibility(8);
        this.logisticsStatusTv.setVisibility(8);
        this.countUpView.setVisibility(8);
        this.tipFeedTV.setVisibility(8);
        this.bannerTip1.setVisibility(8);
        this.bannerTip2.setVisibility(8);
        bindWaitCountdown(context, -1L, false);
        bindRiderBlacklist("", false, null);
        this.dispatchCostTV.setVisibility(8);
        this.tipFeeAddedTV.setVisibility(8);
        this.courierNameTv.setVisibility(8);
        this.abnormalDescTV.setVisibility(8);
        this.dispatchMobileTv.setVisibility(8);
        this.picScrollParent.setVisibility(8);
        hideQingyunViews();
        this.fourWheelViews.hideViews();
        hideCountdown();
    }

    private void updateCancelButton(@NonNull Context context, @NonNull Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c0c88193cc8e9c73032e0226a447234b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c0c88193cc8e9c73032e0226a447234b");
            return;
        }
        // Drops any color-reset task posted by an earlier bind of this card first; otherwise a
        // stale task could restore the normal color too early for the order now shown.
        this.cancelLogisticsButton.removeCallbacks(this.resetTextColorTask);
        this.cancelLogisticsButton.setText(R.string.retail_order_logistics_cancel_button);
        if (order.orderLogistics != null) {
            // Status 2 always gets the normal color, status 1 depends on the end time, and any
            // other value gets the disabled color. With no orderLogistics the color is left as it
            // was.
            if (order.orderLogistics.cancelLogisticStatus == 2) {
                this.cancelLogisticsButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
            } else if (order.orderLogistics.cancelLogisticStatus == 1) {
                // Status 1 greys the button only until cancelLogisticEndTime and then posts
                // resetTextColorTask for the time left. For example, with the end time 30000 ms
                // ahead the task runs in about 30000 ms. Once the end time has passed, the normal
                // color is set at once.
                if (System.currentTimeMillis() < order.orderLogistics.cancelLogisticEndTime) {
                    this.cancelLogisticsButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
                    this.cancelLogisticsButton.postDelayed(this.resetTextColorTask, order.orderLogistics.cancelLogisticEndTime - System.currentTimeMillis());
                } else {
                    this.cancelLogisticsButton.setTextColor(TextResources.getColor(R.color.retail_order_color_black_222222));
                }
            } else {
                this.cancelLogisticsButton.setTextColor(TextResources.getColor(R.color.retail_order_color_disable));
            }
        }
        this.selfSendButton.setText(R.string.retail_order_self_send_food);
        // Status 100 selects the redeliver text. A null orderLogistics or status falls back to the
        // plain deliver text.
        if (order.orderLogistics != null && order.orderLogistics.status != null && order.orderLogistics.status.intValue() == 100) {
            setDeliveryButtonText(order.orderLogistics, R.string.retail_order_logistics_redeliver_button);
        } else {
            setDeliveryButtonText(order.orderLogistics, R.string.retail_order_logistics_deliver_button);
        }
        updateBottomButtons();
        bindWorkbenchEntry(context, false, order);
    }

    /**
     * The view is shown only for an abnormal order whose abnormal info has a non-empty
     * description; the first setVisibility(0) is overridden by each branch below.
     */
    private void updateAbnormal(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect = OrderLogisticsCard.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f642712828f297cf30b6ca86303834da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f642712828f297cf30b6ca86303834da");
        } else if (order.isAbnormalLogisticOrder()) {
            this.abnormalDescTV.setVisibility(0);
            if (order.logisticsAbnormalInfo == null) {
                this.abnormalDescTV.setVisibility(8);
            } else if (!TextUtils.isEmpty(order.logisticsAbnormalInfo.logisticsAbnormalDesc)) {
                this.abnormalDescTV.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                this.abnormalDescTV.setVisibility(0);
            } else {
                this.abnormalDescTV.setVisibility(8);
            }
        } else {
            this.abnormalDescTV.setVisibility(8);
        }
    }
}

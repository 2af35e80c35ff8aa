/*
 * Custom FrameLayout that serves as the title panel over the rider map. It inflates its layout
 * into itself, binds its child views once, and then lets callers fill it in. setData stores the
 * order id, rider name and logistics code that the phone icon's click reads later; if it was never
 * called, a tap routes with 0 and null. setLogisticsStatusText chooses which lines show from the
 * status code, and setRiderPhoneIconIsHide toggles the call button.
 */
package com.sankuai.wme.delivery.map.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RiderMapTitleWindowView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View rootView;
    static {
        Paladin.record(6059732067167648579L);
    }
    public TextView stateText; //配送状态
    public TextView stateDeclareText; //配送状态描述
    public TextView deliveryTimeText;  //送达时间
    public TextView distanceText;  //配送距离
    public TextView estimateTimeText; //预计时间
    public View divider;
    public ImageView phoneIcon;

    /**
     * Chains to the three-argument constructor, so every constructor path inflates and binds the
     * same way.
     */
    public RiderMapTitleWindowView(@NonNull Context context) {
        this(context, null);
    }

    public RiderMapTitleWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiderMapTitleWindowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because a non-null root is passed, the inflated layout is attached to this view and this
        // view is returned. rootView is therefore the view itself, and findViewById searches its
        // children.
        rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.rider_map_title_mark_view), this);
        // Must run after the inflate. If it ran earlier, every findViewById would return null and
        // setting the click listener would throw.
        bindViews();
    }


    private void bindViews() {
        stateText = rootView.findViewById(R.id.rider_state);
        stateDeclareText = rootView.findViewById(R.id.rider_state_declare);
        deliveryTimeText = rootView.findViewById(R.id.rider_delivery_time);
        distanceText = rootView.findViewById(R.id.rider_distance);
        estimateTimeText = rootView.findViewById(R.id.rider_estimate_time);
        divider = rootView.findViewById(R.id.divider);
        phoneIcon = rootView.findViewById(R.id.rider_phone);

        phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id and rider name are read from the fields at tap time, not at bind
                // time, so a later setData takes effect without rebinding.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=rider/phone/dialog&mtf_opaque=false")
                        .withParam("orderViewId", orderViewId)
                        .withParam("riderName", riderName)
                        .open(getContext());


                // When there is no shop info, poi_id is sent as an empty string rather than null.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                String wmPoiId = poiInfo != null ? poiInfo.wmPoiId : "";
                // The logistics code is placed in a nested custom map inside the event params,
                // next to poi_id.
                Map<String, Object> custom = new HashMap<>();
                custom.put("order_logistics_code", orderLogisticsCode);
                HashMap<String, Object> value = new HashMap<>();
                value.put("poi_id", wmPoiId);
                value.put("custom", custom);

                OceanBuilder.forPageWithIds(this, "c_g6lpm15j", "b_waimai_e_mejenqu9_mc").withParams(value).build().send();
            }
        });
    }

    public long orderViewId;
    public String riderName;
    public String orderLogisticsCode;

    public void setData(long orderViewId, String riderName, String orderLogisticsCode) {
        Object[] args = new Object[]{new Long(orderViewId), riderName, orderLogisticsCode};
        ChangeQuickRedirect changeQuickRedirect = RiderMapTitleWindowView.changeQuickRedirect;
        // As in the other setters, a successful patch check hands the call to the dispatch and
        // returns, skipping the field writes.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e34b4b3d7e5f867c6521c06ef5ec3571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e34b4b3d7e5f867c6521c06ef5ec3571");
            return;
        }
        // These writes only store the values. Nothing on screen changes; the click handler reads
        // them when the phone icon is tapped.
        this.orderViewId = orderViewId;
        this.riderName = riderName;
        this.orderLogisticsCode = orderLogisticsCode;
    }

    public void setLogisticsStatusText(int logisticsStatus, String riderDistance, String riderEstimateTime, String deliveryTime) {
        Object[] args = new Object[]{new Integer(logisticsStatus), riderDistance, riderEstimateTime, deliveryTime};
        ChangeQuickRedirect changeQuickRedirect = RiderMapTitleWindowView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "715c3ad1d20b1748ad65c6cd1424086c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "715c3ad1d20b1748ad65c6cd1424086c");
            return;
        }
        // The status text comes from CampusDeliveryModel first. Case 40 overrides it, and an empty
        // result falls back to the in-progress string.
        String deliverState = CampusDeliveryModel.getDeliveryStatusDesc(logisticsStatus, false);
        // Hides every optional line first, so a view reused with a new status never keeps lines
        // from an earlier one. Each case below turns back on only what it needs.
        deliveryTimeText.setVisibility(View.GONE);
        distanceText.setVisibility(View.GONE);
        estimateTimeText.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);

        // Default description for any status not matched below. For example, status 30 keeps this
        // text and shows no distance, time or divider.
        String deliverStateDesc = getContext().getString(R.string.ride_to_user_default);
        switch (logisticsStatus) {
            // Codes 10 and 15 share the to-shop layout, and distance and estimate are made visible
            // even when their text is empty.
            case 10:
            case 15:
                //骑手去店铺
                deliverStateDesc = getContext().getString(R.string.ride_to_shop_distance);
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(riderDistance);
                estimateTimeText.setVisibility(View.VISIBLE);
                estimateTimeText.setText(riderEstimateTime);
                // The divider shows only between two non-empty texts. For example, distance
                // "1.2km" with an empty estimate hides it.
                divider.setVisibility(!TextUtils.isEmpty(riderDistance) && !TextUtils.isEmpty(riderEstimateTime) ? VISIBLE : GONE);
                break;
            case 20:
                //骑手去用户地址
                deliverStateDesc = getContext().getString(R.string.ride_to_user_distance);
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(riderDistance);
                estimateTimeText.setVisibility(View.VISIBLE);
                estimateTimeText.setText(riderEstimateTime);
                divider.setVisibility(!TextUtils.isEmpty(riderDistance) && !TextUtils.isEmpty(riderEstimateTime) ? VISIBLE : GONE);
                break;
            // Code 40 shows only the delivery time. It also replaces the status with the
            // completed-delivery string, whatever getDeliveryStatusDesc returned.
            case 40:
                //收货完成
                deliverStateDesc = getContext().getString(R.string.ride_food_done);
                deliveryTimeText.setVisibility(View.VISIBLE);
                deliveryTimeText.setText(deliveryTime);
                deliverState = StringUtil.getString(R.string.order_filter_no_finish_delivery_completed);
                break;
        }
        // This check catches null as well, since TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(deliverState)) {
            deliverState = StringUtil.getString(R.string.union_delivery_status_ing);
        }
        stateText.setText(deliverState);
        stateDeclareText.setText(deliverStateDesc);
    }

    public void setRiderPhoneIconIsHide(boolean hide) {
        Object[] args = new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = RiderMapTitleWindowView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "32aa0d547d6eac80f34d6b240e0e8847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "32aa0d547d6eac80f34d6b240e0e8847");
            return;
        }
        // Uses GONE rather than INVISIBLE, so a hidden icon also gives up its space in the layout.
        if (hide) {
            phoneIcon.setVisibility(GONE);
        } else {
            phoneIcon.setVisibility(VISIBLE);
        }
    }
}

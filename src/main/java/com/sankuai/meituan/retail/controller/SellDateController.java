/*
 * Drives the sale-time row of a dynamic product edit page. Tapping the row opens a Flutter
 * sale-time page for a result. The returned shippingTimeX string becomes shippingTime and is
 * parsed into saleTimeBean, which sets the row's description text. A network request then fetches
 * validTimeTagType, which picks the coloured status tag shown beside the value. shippingTime,
 * saleTimeBean, validTimeTagType and the time layout's view tag are shared state: refreshAllViews
 * keeps them in step, and the save, change-check and product-write methods read them back.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.SellDateDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.model.RetailAllTimeSaleBean;
import com.sankuai.meituan.retail.model.RetailBaseSaleTimeBean;
import com.sankuai.meituan.retail.model.RetailCertainTimeSaleBean;
import com.sankuai.meituan.retail.model.RetailCycleSaleBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.RetailSaleTimeTagTypeData;
import com.sankuai.meituan.retail.modules.food.util.SaleTimeUtil;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.service.GetLimitTimeSaleStatueService;
import com.sankuai.meituan.retail.widget.RoundBackgroundSpan;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品开售时段 Controller
 */
public final class SellDateController extends AbstractDynamicViewController<SellDateDynamicView> {

    /**
     * Passed to start() when opening the sale-time page and registered with the activity, so that
     * onActivityResult can match the returned result in its switch.
     */
    public static final int REQUEST_CODE_SALE_TIME = 1006;

    public SellDateController(SellDateDynamicView dynamicView) {
        super(dynamicView);

        bindClickListener();
        registerActivityRequest();
        // Observes the same right-side fold LiveData that getCurrentFoldLiveData returns, using
        // the observer field inherited from the base controller.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(),observer);
        dynamicView.observe(new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Each change reported by the dynamic view pushes the key "sellDate" into the
                // shared product-info LiveData.
                mDynamicProductViewModel.getProductInfo().setValue("sellDate");
            }
        });
    }

    /**
     * Returns the activity-scoped LiveData, so every caller in the same activity gets the same
     * instance the constructor observes.
     */
    @Nullable
    @Override
    public final IntLiveData getCurrentFoldLiveData() {
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListener() {
        mDynamicView.mTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission the user only sees a toast: no edit timing starts and no page
                // opens.
                if (!hasPermission()){
                    mDynamicView.showNoPermissionToast();
                    return;
                }
                if (mDynamicView != null) {
                    // Starts the edit timer that recordEditDuration closes when the sale-time page
                    // returns.
                    mDynamicView.markEditStart();
                }
                if (mDynamicView != null) {
                    // Reads the current value from the layout tag, which applySaleTime keeps equal
                    // to shippingTime. That value and the first tag name go into the Flutter
                    // page's payload.
                    shippingTime = (String) mDynamicView.mTimeLayout.getTag();
                    MemoryGcHook
                            .createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=retail_product_setsaletime&flap_entry=RetailProductSaleTimePage&moduleName=reco_sc_e_flutter")
                            .putExtra("flutter_retail_data", FoodUtil.buildFlutterSaleTimeModel(shippingTime, null, false, tagName))
                            .start(v.getContext(), REQUEST_CODE_SALE_TIME);
                }
            }
        });
    }

    /**
     * 缓存参数
     */
    @Override
    public final Map<String, Object> getSaveParams() {
        Map<String, Object> map = new HashMap<>();
        String timeTag = (String) mDynamicView.mTimeLayout.getTag();
        // A null or empty tag is cached as "", so the "shippingTimeX" key is always present.
        map.put("shippingTimeX", TextUtils.isEmpty(timeTag) ? "" : timeTag);
        return map;
    }

    /**
     * 注册requestCode
     */
    private void registerActivityRequest() {
        // Links REQUEST_CODE_SALE_TIME to this dynamic view in the hosting activity.
        mDynamicView.activity.addActivityRequest(REQUEST_CODE_SALE_TIME, mDynamicView);
    }

    @Override
    public final void handleResult(JSONObject root) {
        super.handleResult(root);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit duration is recorded for every result, before the request code is checked.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }

        switch (requestCode) {
            case REQUEST_CODE_SALE_TIME:
                // A cancelled page or a result without a usable time leaves the current state
                // untouched.
                if (data == null) { return; }
                String saleTime = extractResultTime(data);
                if (saleTime == null) { return; }
                shippingTime = saleTime;
                // Refreshes at once using the old validTimeTagType. The request below refreshes
                // again when the new tag type arrives.
                refreshAllViews();
                requestValidTimeTag(saleTime);
                break;
        }
    }

    /**
     * Returns null if the extra is missing, is not a Map, or lacks shippingTimeX. A non-String
     * value fails the cast, is logged and also gives null.
     */
    private String extractResultTime(Intent data) {
        if (!data.hasExtra("resultData")) {
            return null;
        }
        Object result = data.getSerializableExtra("resultData");
        if (!(result instanceof Map) || !((Map) result).containsKey("shippingTimeX")) {
            return null;
        }
        String timeGroup = null;
        try {
            timeGroup = (String) ((Map) result).get("shippingTimeX");
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return timeGroup;
    }

    /**
     * Order matters: saleTimeBean must be parsed before applySaleTime builds the description from
     * it.
     */
    private void refreshAllViews() {
        loadSaleTimeBean(shippingTime);
        refreshTagView();
        applySaleTime(shippingTime);
    }

    /**
     * Raw sale-time string. It is what gets saved, compared and written back to the product.
     */
    public String shippingTime;
    public String tagName;
    /**
     * 0 hides the tag; 1, 2 and 3 select the text and colours below. Any other non-zero value
     * shows an empty tag with colour 0.
     */
    public int validTimeTagType;

    private void refreshTagView() {
        if (validTimeTagType == 0) {
            mDynamicView.mTagTV.setVisibility(View.GONE);
        } else {
            mDynamicView.mTagTV.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder;
            // Only type 3 gets the re-set hint appended after the tag.
            if (validTimeTagType == 3) {
                builder = buildTagTextWithHint(validTimeTagType);
            } else {
                builder = buildTagText(validTimeTagType);
            }
            mDynamicView.mTagTV.setText(builder);
        }
        // The value text shrinks to 12sp whenever the tag is shown and returns to 14sp when it is
        // hidden.
        if (mDynamicView.mTagTV.getVisibility() == View.VISIBLE) {
            mDynamicView.mValueTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            mDynamicView.mValueTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * 注入数据值并刷新控件显示
     */
    private void applySaleTime(final String value) {
        // Stores the value in the view tag, so the click handler and getSaveParams read the same
        // string as shippingTime.
        mDynamicView.mTimeLayout.setTag(value);
        mDynamicView.mValueTV.setText(getSaleTimeDescription());
        willUpdateOdinAuditView();
    }

    /**
     * Both spans cover the whole text. For type 1, "限时售卖中" has length 5, so both spans cover 0 to
     * 5.
     */
    private SpannableStringBuilder buildTagText(int type){
        String tagText = getTagText(type);
        int length = tagText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(tagText);
        builder.setSpan(new RelativeSizeSpan(1.2f), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(getTagTextColor(type), getTagBackgroundColor(type));
        builder.setSpan(roundBackgroundSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The spans cover only the tag part. For type 3, "已过可售时间" spans 0 to 6 and the hint after it
     * stays plain.
     */
    private SpannableStringBuilder buildTagTextWithHint(int type){
        String tagText = getTagText(type);
        String secondText = "";
        if (type == 3) {
            secondText = "  如继续售卖，请重新设置";
        }
        int length = tagText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(tagText + secondText);
        builder.setSpan(new RelativeSizeSpan(1.2f), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(getTagTextColor(type), getTagBackgroundColor(type));
        builder.setSpan(roundBackgroundSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Parsed form of shippingTime. Its subclass decides which formatter builds the description.
     */
    public RetailBaseSaleTimeBean saleTimeBean;

    /**
     * All-time beans, and any formatting exception, fall back to the default all-period text.
     */
    private String getSaleTimeDescription() {
        String time = "营业全时段可售";
        try {
            if (isCertainTimeSale()) {
                time = SaleTimeUtil.formatSaleTime(saleTimeBean);
            } else if (isCycleSale()) {
                time = SaleTimeUtil.formatCycleSaleTime(saleTimeBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns ARGB ints. The background colours below share the same hue at low alpha. Unknown
     * types give 0, which is fully transparent.
     */
    private int getTagTextColor(int type){
        int textColor = 0;
        if (type == 1) {
            textColor = Color.parseColor("#FFFF6A00");
        } else if (type == 2) {
            textColor = Color.parseColor("#222222");
        } else if (type == 3) {
            textColor = Color.parseColor("#FF192D");
        }
        return textColor;
    }

    private int getTagBackgroundColor(int type){
        int backgroundColor = 0;
        if (type == 1) {
            backgroundColor = Color.parseColor("#1AFF6A00");
        } else if (type == 2) {
            backgroundColor = Color.parseColor("#1A666666");
        } else if (type == 3) {
            backgroundColor = Color.parseColor("#1AFF192D");
        }
        return backgroundColor;
    }

    private String getTagText(int type){
        String tagText = "";
        if (type == 1) {
            tagText = "限时售卖中";
        } else if (type == 2) {
            tagText = "非可售时间";
        } else if (type == 3) {
            tagText = "已过可售时间";
        }
        return tagText;
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        super.updateWithProductData(retailEditProductValueDataNew);

        // If there is no data or no shippingTimeX, the method returns early, leaving the fields
        // and views as they were.
        if (retailEditProductValueDataNew == null || retailEditProductValueDataNew.getShippingTimeX() == null)
            return;
        shippingTime = retailEditProductValueDataNew.getShippingTimeX().getValue();
        List<TagValue> tagList = retailEditProductValueDataNew.getTagList().getValue();
        if (!CollectionUtils2.isEmpty(tagList)){
            // Only the first tag's name is passed to the sale-time page.
            tagName = tagList.get(0).name;
        }
        validTimeTagType = retailEditProductValueDataNew.getValidTimeTagType();
        refreshAllViews();
        // Runs after the refresh, so visibility follows the fold state once the content is
        // updated.
        refreshVisibilityByFoldState();
    }

    private void loadSaleTimeBean(String shippingTime) {
        // A null or unparseable string is replaced below by an all-time placeholder with code 1
        // and value "-", so saleTimeBean is never null after this method.
        saleTimeBean = SaleTimeUtil.parseSaleTime(shippingTime);
        if (saleTimeBean == null) {
            saleTimeBean = new RetailAllTimeSaleBean();
            saleTimeBean.code = 1;
            saleTimeBean.value = "-";
        }
    }

    private boolean isAllTimeSale() {
        return saleTimeBean instanceof RetailAllTimeSaleBean;
    }

    private boolean isCertainTimeSale() {
        return saleTimeBean instanceof RetailCertainTimeSaleBean;
    }

    private boolean isNotCertainTimePoint() {
        return saleTimeBean instanceof RetailCertainTimeSaleBean
                && !((RetailCertainTimeSaleBean) saleTimeBean).isCertainTimePointSale();
    }

    private boolean isCycleSale(){
        return saleTimeBean instanceof RetailCycleSaleBean;
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        super.returnDataWithProductSpu(wmProductSpuVo);
        // Writes whatever shippingTime holds at this point, including null if no product data or
        // result ever set it.
        wmProductSpuVo.shippingTimeX = shippingTime;
    }

    @Override
    public final boolean hasValueChanged() {
        // With no origin data, the field never counts as changed.
        if (isOriginProductDataNull()) { return false; }
        // The origin falls back to "" when absent, so a null shippingTime against a missing origin
        // counts as changed. TextUtils.equals treats two nulls as equal.
        return !TextUtils.equals(getOriginShippingTime(), shippingTime);
    }

    private String getOriginShippingTime() {
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null && getEditActivity().getAuditOriginProductValueData().getShippingTimeX() != null) {
            return getEditActivity().getAuditOriginProductValueData().getShippingTimeX().getValue();
        }
        return "";
    }

    private void requestValidTimeTag(String value){
        WMNetwork.sendRequest(WMNetwork.getService(GetLimitTimeSaleStatueService.class)
                .getValidTimeTag(value), new ResponseCallback<RetailBaseResponse<RetailSaleTimeTagTypeData>>() {
            @Override
            public void onSuccess(@NonNull RetailBaseResponse<RetailSaleTimeTagTypeData> retailBaseResponse) {
                // Ignores empty or unsuccessful responses, keeping the previous validTimeTagType.
                // Error callbacks are not overridden here.
                if (retailBaseResponse == null || !retailBaseResponse.isSuccess() || retailBaseResponse.data == null) { return; }
                validTimeTagType = retailBaseResponse.data.validTimeTagType;
                // Re-parses and redraws the whole row, not just the tag, so the value text size
                // follows the new tag visibility.
                refreshAllViews();
            }
        }, REQUEST_TAG_VALID_TIME);
    }

    /**
     * Tag attached to the validity request when it is sent through WMNetwork.
     */
    public static final String REQUEST_TAG_VALID_TIME = "getValidTimeTagType";
}

/*
 * Builds the label/value rows for a store rate detail screen from server data. attachView
 * registers a RateInfoModel built with the view's network tag through PresenterManager. Each
 * result goes through buildItems, and the list is passed to the view's onGetList. The completion
 * callback calls finish on the view. Rows always start with account id, store name and shipping
 * name; extra-charge rows and a discount section follow only when their data allows.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.addapp.pickers.util.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店扣点：POI详情
 */
public final class OrderRatePresenter extends BasePresenter2 implements RateContract.RatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-9174218658213237462L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        super.attachView(viewHost, bundle);
        // The view field is cast to RateContract.RateView, so any host attached here must
        // implement that interface or the cast throws ClassCastException.
        PresenterManager.getInstance().attach(new RateInfoModel(((RateContract.RateView)view).getNetWorkTag()), new ModelCallback<RateInfoModel.RateInfoResult>(this) {
            @Override
            public final void handleComplete() {
                ((RateContract.RateView)OrderRatePresenter.this.view).finish();
            }

            @Override
            public final void handleResult(@NonNull RateInfoModel.RateInfoResult rateInfoResult) {
                ((RateContract.RateView)OrderRatePresenter.this.view).onGetList(buildItems(rateInfoResult.info));
            }
        });
        }

    private List<RateItem> buildItems(RateInfo info) {
        List<RateItem> list = new ArrayList<>();
        if (info == null) return list;
        RateItem poiId = new RateItem();
        poiId.title = TextResources.getString13(R.string.retail_order_poi_id);
        // This value comes from the logged-in account through PoiLicenseHelper, not from the
        // server response.
        poiId.value = PoiLicenseHelper.getAccountId();
        list.add(poiId);
        RateItem poiName = new RateItem();
        poiName.title = TextResources.getString13(R.string.retail_order_poi_name);
        poiName.value = info.poiName;
        list.add(poiName);
        RateItem shippingName = new RateItem();
        shippingName.title = TextResources.getString13(R.string.retail_order_shipping_name);
        shippingName.value = info.shippingName;
        list.add(shippingName);
        // The string "-1" marks a row to hide; a null extraRate is not equal to "-1", so it still
        // adds a row with a null value. The title is the server description plus a full-width
        // colon.
        if (info.rateChargeDetailVO != null && !"-1".equals(info.rateChargeDetailVO.extraRate)) {
            RateItem extraRate = new RateItem();
            extraRate.title = info.rateChargeDetailVO.extraRateDesc + "：";
            extraRate.value = info.rateChargeDetailVO.extraRate;
            list.add(extraRate);
        }
        // The same "-1" hiding rule applies to extraMinPrice, checked separately so either row can
        // appear alone.
        if (info.rateChargeDetailVO != null && !"-1".equals(info.rateChargeDetailVO.extraMinPrice)) {
            RateItem extraMinPrice = new RateItem();
            extraMinPrice.title = info.rateChargeDetailVO.extraMinPriceDesc + "：";
            extraMinPrice.value = info.rateChargeDetailVO.extraMinPrice;
            list.add(extraMinPrice);
        }
        // The whole discount section depends on preferential being exactly 1; any other value
        // skips it.
        if (info.preferential == 1) {
            boolean hasDiscount = false;
            boolean hasOther = false;
            // "/" is what the discount type row shows when discountCls is empty or holds no known
            // code.
            String serviceType = "/";
            if (!CollectionUtil.isEmpty(info.discountCls)) {
                // serviceType keeps the label of the last recognised code, while the flags record
                // every code seen. For [1, 3] the label is the other-service text, but hasDiscount
                // and hasOther are both true, so the tips row and the discount rows are all added.
                for (Integer integer : info.discountCls) {
                    // The null check must come first because the comparisons below unbox the
                    // Integer and would throw NullPointerException on null.
                    if (integer == null) {
                        continue;
                    }
                    if (integer == RateInfo.TYPE_DISCOUNT) {
                        serviceType = TextResources.getString13(R.string.retail_order_rate_discount_service);
                        hasDiscount = true;
                    } else if (integer == RateInfo.TYPE_SUPPORT) {
                        // The support code only changes the label; it sets no flag and so adds no
                        // extra rows.
                        serviceType = TextResources.getString13(R.string.retail_order_rate_support_service);
                    } else if (integer == RateInfo.TYPE_OTHER) {
                        serviceType = TextResources.getString13(R.string.retail_order_rate_other_service);
                        hasOther = true;
                    }
                }
            }
            RateItem discountType = new RateItem();
            discountType.title = TextResources.getString13(R.string.retail_order_rate_discount_type);
            discountType.value = serviceType;
            list.add(discountType);

            if (hasOther) {
                RateItem otherTips = new RateItem();
                otherTips.title = TextResources.getString13(R.string.retail_order_rate_other_service_2);
                otherTips.value = info.otherTips;
                list.add(otherTips);
            }


            if (hasDiscount) {
                // Like the extra-charge fields, a discountRate of exactly "-1" hides the row.
                if(!"-1".equals(info.discountRate)){
                    RateItem discountRate = new RateItem();
                    discountRate.title = TextResources.getString13(R.string.retail_order_rate_discount_rate);
                    discountRate.value = info.discountRate;
                    list.add(discountRate);
                }
                // -1 is the hide marker here too. The shown text is the double concatenated with
                // the yuan sign, so 5 becomes "5.0元".
                if(NumberUtils.doubleNotEquals(info.discountMinPrice,-1d)){
                    RateItem discountMinPrice = new RateItem();
                    discountMinPrice.title = TextResources.getString13(R.string.retail_order_rate_discount_min);
                    discountMinPrice.value = info.discountMinPrice + "元";
                    list.add(discountMinPrice);
                }
            }

            RateItem discountDate = new RateItem();
            discountDate.title = TextResources.getString13(R.string.retail_order_rate_discount_date);
            // endTime is in seconds and is multiplied by 1000 in long arithmetic before being
            // passed to DateUtils.a with a year-month-day pattern.
            discountDate.value = DateUtils.a(info.endTime * 1000, "yyyy年MM月dd日");
            list.add(discountDate);
        }
        return list;
    }
}

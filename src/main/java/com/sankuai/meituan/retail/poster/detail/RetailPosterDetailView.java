/*
 * Contract for a poster detail screen: methods to show the poster detail, a product list and an
 * effective time period, plus handlers for a refresh, a time switch change and a chosen activity
 * id.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Nullable;
import android.widget.Switch;

import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;

import java.util.ArrayList;

public interface RetailPosterDetailView {
    public void showPosterDetail(RetailPosterDetailData data);
    public void showProductList(ArrayList<RetailWmProductSpuVo> products);
    /**
     * model may be null, so implementations must cope with that.
     */
    public void showEffectiveTimePeriod(@Nullable RetailPosterEffectiveTimePeriodModel model);
    void onTimeSwitchChanged(Switch isOpen);

    public void onRefresh();

    void onActivityIdSelected(long activityId);
}

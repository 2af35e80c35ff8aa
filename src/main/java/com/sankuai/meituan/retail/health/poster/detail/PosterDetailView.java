package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Nullable;
import android.widget.Switch;

import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;

import java.util.ArrayList;

/**
 * 海报详情视图
 */

public interface PosterDetailView {
    void showPosterDetail(RetailPosterDetailData data);

    void showProducts(ArrayList<RetailWmProductSpuVo> spuVos);

    /**
     * model may be null, and implementations must handle that case.
     */
    void showEffectivePeriod(@Nullable RetailPosterEffectiveTimePeriodModel model);

    void bindSwitch(Switch switchView);

    /**
     * activityId is a long, matching Activity2.activityId.
     */
    void selectActivity(long activityId);

    void onRefresh();

    /** Opens goods selection for the poster with the given spus (same as showProducts). */
    default void selectLinkGoodsPoster(ArrayList<RetailWmProductSpuVo> spuVos) {
        showProducts(spuVos);
    }

    /** Opens the effective time page for the poster (same as showPosterDetail). */
    default void editValidTime(RetailPosterDetailData data) {
        showPosterDetail(data);
    }
}

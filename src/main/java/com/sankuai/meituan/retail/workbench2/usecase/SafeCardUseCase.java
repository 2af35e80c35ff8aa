/*
 * Fetches the relieved-card setting via WorkbenchService.getSafeCard and, instead of returning it,
 * saves its relievedCard flag into the per-POI LocalSP store obtained from RetailInfoHelper.
 * Callers receive no response object, so the saved value is the only outcome of a run.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.control.RelievedCardConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class SafeCardUseCase extends UseCaseWithResponse<EmptyRequest, EmptyResponse2, RelievedCardConfig> {

    static {
        Paladin.record(-6349748452604104875L);
    }

    public SafeCardUseCase(String tag) {
        super(tag);
    }

    // Stores the relieved-card flag locally; there is no result to pass on.
    @Nullable
    @Override
    public final EmptyResponse2 transform(@NonNull BaseResponse<RelievedCardConfig> response) {
        // When the response has no data nothing is written, so whatever flag was stored earlier
        // stays in place.
        if (response.data != null) {
            LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
            localSP.relievedCard = response.data.relievedCard;
            // The field is set before apply so that this call picks up the new value.
            localSP.apply();
        }
        // Null comes back whether or not data was present, so the result cannot tell a saved flag
        // from a skipped one.
        return null;
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<RelievedCardConfig>> createObservable(@Nullable EmptyRequest request) {
        return WMNetwork.a(WorkbenchService.class).getSafeCard();
    }

}

/*
 * Saves a product SPU through SpuInfoRepository.saveRubikCubeSpu. onRequest casts the incoming
 * request to SpuParam, serializes its spuVo to JSON with the shared Gson instance, and passes a
 * CompleteSaveSubscriber to receive the outcome.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.SpuInfoRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.GsonProvider2;

@Deprecated
public final class SaveRubikCubeSpuUseCase extends com.sankuai.meituan.retail.domain.usecase.CompleteSaveUseCase {
    static {
        Paladin.record(-69991375690323018L);
    }

    private SaveRubikCubeSpuUseCase(String tag) {
        super(tag);
    }

    public static final class SpuParam extends CreateCubeSpuUseCase.CreateSpuRequest {

        private SpuParam(WmProductSpuVo spuVo) {
            super(spuVo);
            spu = spuVo;
        }

        public WmProductSpuVo spu;
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A request of any other Request2 type throws ClassCastException here, while null passes
        // the cast and is then ignored in saveSpu.
        saveSpu((SpuParam) request);
    }

    private void saveSpu(@Nullable SpuParam param) {
        if (param == null) {
            return;
        }
        SpuInfoRepository.getInstance().saveRubikCubeSpu(tag, GsonProvider2.getGson().toJson(param.spuVo), new CompleteSaveSubscriber());
    }
}

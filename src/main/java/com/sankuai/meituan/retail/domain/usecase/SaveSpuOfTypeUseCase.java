/*
 * Saves a product SPU together with a boolean type flag. onRequest casts the request to
 * SpuTypeParam, serializes its spu to JSON with the shared Gson instance, and calls
 * SpuInfoRepository.saveSpuOfType2 with a CompleteSaveSubscriber. SpuTypeParam.toSpuVo can build
 * that spu from a RetailCompleteProductValueData form by copying its id, title, tags, category,
 * category attributes and SKUs.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.SpuInfoRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.wme.json.GsonProvider2;

public final class SaveSpuOfTypeUseCase extends CompleteSaveUseCase {

    static {
        Paladin.record(1765901751373060855L);
    }

    public SaveSpuOfTypeUseCase(String tag) {
        super(tag);
    }

    public static final class SpuTypeParam implements Request2 {

        public WmProductSpuVo spu;

        public boolean typeFlag;

        public SpuTypeParam(WmProductSpuVo spu, boolean typeFlag) {
            this.spu = spu;
            this.typeFlag = typeFlag;
        }

        private WmProductSpuVo getSpu() {
            return spu;
        }

        private void setSpu(WmProductSpuVo spu) {
            this.spu = spu;
        }

        /**
         * 获取SpuVo
         */
        public static WmProductSpuVo toSpuVo(RetailCompleteProductValueData data){
            // Starts from an empty SPU, so any field whose source is null or empty keeps the
            // default that newEmptySpuVo gives it.
            WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
            spuVo.id =data.getId();
            spuVo.spId =data.getSpId();
            spuVo.isSp =data.getIsSp();
            if(data.getTitle()!=null){
                // The title value fills both name and spName.
                spuVo.name =data.getTitle().getValue();
                spuVo.spName =data.getTitle().getValue();
            }
            if(data.getTagList()!=null &&
                    !CollectionUtils2.isEmpty( data.getTagList().getValue())){
                // One slot per tag entry, e.g. three entries give long[3].
                long[] tagids = new long[CollectionUtils2.isEmpty(data.getTagList().getValue())?0:data.getTagList().getValue().size()];
                for(int i=0;i< tagids.length;i++){//taglist补id

                    // A null entry leaves 0 in its slot, so [A, null, C] becomes {A.id, 0, C.id}
                    // and positions stay aligned with the source list.
                    if(data.getTagList().getValue().get(i)!=null){
                        tagids[i]=data.getTagList().getValue().get(i).id;
                    }
                }
                spuVo.tagList =tagids;
            }
            if(data.getCategory()!=null && data.getCategory().getValue()!=null){
                CategoryValue categoryValue = data.getCategory().getValue();
                spuVo.spTagId = categoryValue.id;
                spuVo.categoryName =categoryValue.name;
                spuVo.categoryNamePath = categoryValue.namePath;
                spuVo.categoryParentId = categoryValue.parentId;
                spuVo.categoryIsLeaf = categoryValue.isLeaf;
                spuVo.categoryIdPath = categoryValue.idPath;
                spuVo.categoryLevel = categoryValue.level;
            }
            // An empty attribute list is not copied, so the default value stays.
            if(!CollectionUtils2.isEmpty(data.getCategoryAttr())){
                spuVo.categoryAttr = data.getCategoryAttr();
            }
            // SKUs are converted unconditionally, whatever getSkus returns.
            spuVo.wmProductSkuVos = RetailProductMapper.convertSkus(data.getSkus());
            return spuVo;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A request of any other Request2 type throws ClassCastException.
        saveSpuOfType2((SpuTypeParam) request);
    }

    private void saveSpuOfType2(@Nullable SpuTypeParam param) {
        if (param == null) {
            return;
        }
        // A null param returns before this call, so no subscriber is created and no result is
        // delivered.
        SpuInfoRepository.getInstance().saveSpuOfType2(tag, GsonProvider2.getGson().toJson(param.spu), param.typeFlag,
                new CompleteSaveSubscriber());
    }
}

/*
 * Saves a product SPU by turning a WmProductSpuVo into a JSON string and passing it to
 * SpuInfoRepository.saveCubeSpu, together with this use case's tag and a new
 * CompleteSaveSubscriber that receives the outcome. A caller builds a CreateSpuRequest, usually
 * from the VO that toSpuVo produces, and hands it to onRequest. toSpuVo maps the product edit data
 * onto a fresh VO in blocks: basic info, tags, category, category attributes and SKUs.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.SpuInfoRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.wme.json.GsonProvider2;

public final class CreateCubeSpuUseCase extends CompleteSaveUseCase {

    public CreateCubeSpuUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        if (request != null) {
            // The cast assumes every request reaching this use case is a CreateSpuRequest; any
            // other Request2 type throws ClassCastException, while a null request is ignored.
            saveSpu((CreateSpuRequest)request);
        }
    }


    private void saveSpu(@Nullable CreateSpuRequest createSpuRequest) {
        if (createSpuRequest == null) {
            return;
        }
        WmProductSpuVo spuVo = createSpuRequest.spuVo;

        // The VO is serialized with the shared Gson instance, so the repository receives JSON text
        // rather than the object.
        SpuInfoRepository.getInstance().saveCubeSpu(this.tag, GsonProvider2.getGson().toJson(spuVo), new CompleteSaveSubscriber());

    }

    public static class CreateSpuRequest implements Request2 {
        public WmProductSpuVo spuVo;

        public CreateSpuRequest(WmProductSpuVo spuVo) {
            this.spuVo = spuVo;
        }

        private WmProductSpuVo getSpuVo() {
            return spuVo;
        }

        private void setSpuVo(WmProductSpuVo spuVo) {
            this.spuVo = spuVo;
        }

        /**
         * valueData must not be null, since its getters are called straight away; each block whose
         * source holder is null leaves the field at whatever newEmptySpuVo set.
         */
        public static WmProductSpuVo toSpuVo(RetailCompleteProductValueData valueData) {
            WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
            //spu 的基本信息
            spuVo.id = valueData.getId();
            spuVo.spId = valueData.getSpId();
            spuVo.isSp = valueData.getIsSp();
            if (valueData.getTitle() != null) {
                // The title value fills both name and spName.
                spuVo.name = valueData.getTitle().getValue();
                spuVo.spName = valueData.getTitle().getValue();
            }
            //spu 的标签信息
            if ((valueData.getTagList() != null && !CollectionUtils2.isEmpty(valueData.getTagList().getValue()))) {
                // The array length equals the tag list size; for example, tags with ids 5, null
                // and 9 give {5, 0, 9}, because a null entry leaves its slot at the default 0.
                long[] tagsId = new long[CollectionUtils2.isEmpty(valueData.getTagList().getValue()) ? 0 : valueData.getTagList().getValue().size()];

                for (int i = 0; i < tagsId.length; i++) {
                    if (valueData.getTagList().getValue().get(i) != null) {
                        tagsId[i] = valueData.getTagList().getValue().get(i).id;
                    }
                }
                spuVo.tagList = tagsId;
            }
            //spu的类目信息
            if (valueData.getCategory() != null && valueData.getCategory().getValue() != null) {
                CategoryValue tempCategory = valueData.getCategory().getValue();
                spuVo.spTagId = tempCategory.id;
                spuVo.categoryName = tempCategory.name;
                spuVo.categoryNamePath = tempCategory.namePath;
                spuVo.categoryParentId = tempCategory.parentId;
                spuVo.categoryIsLeaf = tempCategory.isLeaf;
                spuVo.categoryIdPath = tempCategory.idPath;
                spuVo.categoryLevel = tempCategory.level;
            }
            //类目属性
            if(!CollectionUtils2.isEmpty(valueData.getCategoryAttr())){
                // A null or empty attribute list leaves categoryAttr as the empty VO had it.
                spuVo.categoryAttr = valueData.getCategoryAttr();
            }
            //sku 信息
            spuVo.wmProductSkuVos = RetailProductMapper.convertSkus(valueData.getSkus());
            if(valueData!=null && valueData.getTagList() != null){
                // tagVoList keeps the tag objects next to the id array and is set even when the
                // list value is empty or null.
                spuVo.tagVoList = valueData.getTagList().getValue();
            }
            return spuVo;
        }

    }
}

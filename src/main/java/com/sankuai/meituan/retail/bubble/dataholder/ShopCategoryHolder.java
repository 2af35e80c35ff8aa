/*
 * Maps the shop category field between a JSON string and the activity's product data, then into
 * the outgoing spu object. parseFromJson stores the whole string, parsed as a tag list, on the
 * data the activity holds. fillSpuVo later reads that list back to build an array of tag ids, so
 * parsing has to happen first for fillSpuVo to write anything.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ListUtils;

import java.util.ArrayList;

// 只取json里面的，不做修改
public final class ShopCategoryHolder implements ProductFieldHolder {

    static {
        Paladin.record(3751302295820833986L);
    }

    public RetailDynamicProductActivity activity;

    public ShopCategoryHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "shopCategory";
    }

    @Override
    public void parseFromJson(String jsonString) {
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        // Empty input or missing product data leaves the current tag list as it was.
        if (TextUtils.isEmpty(jsonString) || productValueDataNew == null) {
            return;
        }

        try {
            productValueDataNew.setTagList(
                    com.sankuai.wme.json.JsonUtils2.fromJson(jsonString, TagValueListData.class));
        } catch (Exception e) {
            AppLogger.logError("ShopCategoryHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        // Returns before touching spuVo.tagList, so when no tag list exists the spu keeps whatever
        // tagList it already had.
        if (spuVo == null
                || activity == null
                || activity.getProductValueData() == null
                || activity.getProductValueData().getTagList() == null) {
            return;
        }

        ArrayList<TagValue> tagValues = activity.getProductValueData().getTagList().getValue();
        long[] tagArray = new long[ListUtils.size(tagValues)];
        for (int i = 0; i < tagArray.length; i++) {
            // A null entry keeps its slot at the long default 0, so tags [id 5, null, id 9] become
            // [5, 0, 9].
            if (tagValues.get(i) != null) {
                tagArray[i] = tagValues.get(i).id;
            }
        }
        spuVo.tagList = tagArray;
    }

    @Override
    public void onUpdate(Object value) {

    }
}

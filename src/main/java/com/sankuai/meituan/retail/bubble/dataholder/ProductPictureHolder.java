/*
 * Holds the product picture field. parseFromJson decodes a PicValueData with the shared Gson
 * instance and stores it on the activity's product value data, and fillSpuVo copies the stored
 * picture list onto a WmProductSpuVo. It also keeps two integer options, picType and sourceType,
 * which parseParams fills from a parameter map; both start at -1 until a map supplies them.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class ProductPictureHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;
    /**
     * -1 means parseParams has not yet supplied a value.
     */
    public int picType = -1;
    public int sourceType = -1;
    public static final String picTypeKey = "picType";
    public static final String sourceTypeKey = "sourceType";

    static {
        Paladin.record(-658854317791850767L);
    }

    public ProductPictureHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productPicture";
    }

    @Override
    public void parseFromJson(String value) {
        RetailEditProductValueDataNew dataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(value) || dataNew == null) {
            return;
        }
        try {
            // Decodes with the Gson from GsonProvider2 rather than JsonUtils2, and the result
            // replaces the whole picture entry.
            dataNew.setPic(GsonProvider2.getGson().fromJson(value, PicValueData.class));
        } catch (Exception e) {
            AppLogger.logDebug("PictureHolder", e.getMessage());
        }
    }

    @Override
    public void onUpdate(Object obj) {

    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        RetailEditProductValueDataNew dataNew = activity.getProductValueData();
        // With no picture entry, the vo's picture list is left unchanged.
        if (dataNew != null && dataNew.getPic() != null) {
            vo.wmProductPicVos = dataNew.getPic().getValue();
        }
    }

    /**
     * Each key is applied only when it is present and holds a boxed Integer. A missing key, or a
     * Long or Double under it, leaves that field at its previous value. Example: {picType=2,
     * sourceType="1"} sets picType to 2 and leaves sourceType unchanged.
     */
    public void parseParams(Map<String, Object> paramsMap) {
        if (CollectionUtils2.isEmpty(paramsMap)) {
            return;
        }
        if (paramsMap.containsKey(picTypeKey)) {
            Object picTypeObj = paramsMap.get(picTypeKey);
            if (picTypeObj instanceof Integer) {
                picType = (Integer) picTypeObj;
            }
        }

        if (paramsMap.containsKey(sourceTypeKey)) {
            Object sourceTypeObj = paramsMap.get(sourceTypeKey);
            if (sourceTypeObj instanceof Integer) {
                sourceType = (Integer) sourceTypeObj;
            }
        }
    }
}

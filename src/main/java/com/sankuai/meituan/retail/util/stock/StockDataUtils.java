/*
 * Turns stock and correction data from the server into view-side structures, and copies the user's
 * choices back into product edit models. resolveStockItemMapByType hands a flat StockItemData list
 * to toStockItemMap, which groups the items by field code into one StockItemMapData. The value and
 * weight helpers then read that map, using empty strings, zero or the default gram unit wherever a
 * part is null. buildMonitorItems flattens a monitor response into one list of header and child
 * rows. The final region copies ids between request and page objects, reads Parcelable results
 * from Intents, and applies replace and correction choices through RetailProductMapper.
 */
package com.sankuai.meituan.retail.util.stock;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.MonitorItemEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdReqData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.MapEnum;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.PictureDataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductBrandEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductCategoryEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipExportData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageEnterData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.RetailReplacePrincipleData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectionSingleItemData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class StockDataUtils {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fallback unit: it is appended whenever a unit is null or empty, and returned on its own when
     * the weight map is null.
     */
    public static final String UNIT_GRAM = "克(g)";

    /**
     * Only type 1 builds a result, and every other type returns null; for type 1 the caller's T
     * must accept a StockItemMapData, because the cast is unchecked.
     */
    public static <T> T resolveStockItemMapByType(@MapEnum int type, List<StockItemData> s) {
        if (type == 1) {
            return (T) toStockItemMap(s);
        }
        return null;
    }

    //region info_monitor 接口相关

    /**
     * 将 InfoMonitorRespData 转为适应 RecyclerView 的 List<MonitorItemEntity>
     */
    public static List<MonitorItemEntity> buildMonitorItems(InfoMonitorRespData data) {
        // The returned list is never null: it is empty for null data or for a null classList.
        List<MonitorItemEntity> entityList = new ArrayList<>();
        if (data == null) {
            return entityList;
        }
        List<InfoMonitorRespData.ClassListBean> classList = data.getClassList();
        for (int i = 0; classList != null && i < classList.size(); i++) {
            InfoMonitorRespData.ClassListBean classBean = classList.get(i);
            List<InfoMonitorRespData.ClassListBean.NegListBean> negList = classBean.getNegList();
            // A class with a null or empty negList gets no header row either, so empty groups
            // vanish entirely.
            if (negList == null || negList.isEmpty()) {
                continue;
            }
            // Each kept class adds a full-span row with viewType 2, followed by one viewType 1 row
            // per neg item. Every row keeps arrayIndex i, and children also keep itemIndex j, so a
            // row maps back to classList.get(i).getNegList().get(j). Example: classes A (2 negs),
            // B (empty) and C (1 neg) give the rows A, A0, A1, C, C0, and C's rows carry
            // arrayIndex 2.
            MonitorItemEntity entity = new MonitorItemEntity();
            entity.setClassName(classBean.getClassName());
            entity.setFullSpan(true);
            entity.setViewType(2);
            entity.setArrayIndex(i);
            entityList.add(entity);
            for (int j = 0; j < negList.size(); j++) {
                InfoMonitorRespData.ClassListBean.NegListBean negBean = negList.get(j);
                MonitorItemEntity entityChild = new MonitorItemEntity();
                entityChild.setNegCount(negBean.getNegCount());
                entityChild.setType(negBean.getType());
                entityChild.setViewType(1);
                entityChild.setArrayIndex(i);
                entityChild.setItemIndex(j);
                entityList.add(entityChild);
            }
        }

        return entityList;
    }

    //endregion

    private static StockItemMapData toStockItemMap(List<StockItemData> data) {
        // Items are keyed by field code. A later item with the same code overwrites the earlier
        // one. Null items and codes outside the handled set, such as "6", are dropped.
        StockItemMapData result = new StockItemMapData();
        for (int i = 0; data != null && i < data.size(); i++) {
            StockItemData stockItem = data.get(i);
            if (stockItem == null) {
                continue;
            }
            // This base entity holds the five raw values. Each branch either stores it directly or
            // copies it into a richer subtype.
            DataEntity entity = new DataEntity();
            entity.setField(stockItem.getField());
            entity.setNewValue(stockItem.getCurrValue());
            entity.setOldValue(stockItem.getOldValue());
            entity.setStatus(stockItem.getStatus());
            entity.setLimit(stockItem.getLimit());
            if ("1".equals(stockItem.getField())) {
                ProductCategoryEntity categoryEntity;
                try {
                    categoryEntity = new Gson().fromJson(stockItem.getCurrValue(), ProductCategoryEntity.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    categoryEntity = null;
                }
                if (categoryEntity == null) {
                    categoryEntity = new ProductCategoryEntity();
                    categoryEntity.setName(stockItem.getCurrValue());
                    categoryEntity.setErrorEntity(true);
                }
                // copyDataEntity puts the raw JSON into newValue, so the next line must run
                // afterwards to replace it with the parsed name.
                copyDataEntity(categoryEntity, entity);
                categoryEntity.setNewValue(categoryEntity.getName());
                result.setCategory(categoryEntity);
            } else if ("2".equals(stockItem.getField())) {
                ProductBrandEntity brandEntity;
                try {
                    brandEntity = new Gson().fromJson(stockItem.getCurrValue(), ProductBrandEntity.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                    brandEntity = null;
                }
                if (brandEntity == null) {
                    brandEntity = new ProductBrandEntity();
                    brandEntity.name = stockItem.getCurrValue();
                    brandEntity.isErrorEntity = true;
                }
                // Same order as the category branch: copy the raw fields first, then overwrite
                // newValue with the brand name.
                copyDataEntity(brandEntity, entity);
                brandEntity.setNewValue(brandEntity.name);
                result.setProductBrand(brandEntity);
            } else if ("3".equals(stockItem.getField())) {
                result.setOriginPlace(entity);
            } else if ("4".equals(stockItem.getField())) {
                result.setProductName(entity);
            } else if ("5".equals(stockItem.getField())) {
                result.setSpecification(entity);
            } else if ("7".equals(stockItem.getField())) {
                result.setWeight(entity);
            } else if ("8".equals(stockItem.getField())) {
                PictureDataEntity pictureEntity = new PictureDataEntity();
                // Both picture strings are parsed into PicValue lists, and the copied base fields
                // still keep the raw strings.
                List<PicValue> newPicList = ProductUtil.parsePicValues(entity.getNewValue());
                List<PicValue> oldPicList = ProductUtil.parsePicValues(entity.getOldValue());
                pictureEntity.setNewPicList(newPicList);
                pictureEntity.setOldPicList(oldPicList);
                copyDataEntity(pictureEntity, entity);
                result.setPicUrl(pictureEntity);
            } else if ("9".equals(stockItem.getField())) {
                result.setWeightUnit(entity);
            }
        }
        return result;
    }

    /**
     * Copies the five base fields from source onto target, and does nothing if either is null.
     */
    private static void copyDataEntity(DataEntity target, DataEntity source) {
        if (target == null || source == null) {
            return;
        }
        target.setField(source.getField());
        target.setLimit(source.getLimit());
        target.setNewValue(source.getNewValue());
        target.setOldValue(source.getOldValue());
        target.setStatus(source.getStatus());
    }

    /**
     * Example: null or "" gives "克(g)", while "kg" is returned unchanged.
     */
    public static String withDefaultUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return UNIT_GRAM;
        }
        return unit;
    }

    /**
     * A null entity gives "". Otherwise the stored value is returned, and that value may itself be
     * null.
     */
    public static String getNewValue(DataEntity entity) {
        if (entity == null) {
            return "";
        }
        return entity.getNewValue();
    }

    public static String getOldValue(DataEntity entity) {
        if (entity == null) {
            return "";
        }
        return entity.getOldValue();
    }

    /**
     * A null entity reads as status 0.
     */
    public static int getStatus(DataEntity entity) {
        if (entity == null) {
            return 0;
        }
        return entity.getStatus();
    }

    private static String getOldWeightText(StockItemMapData data) {
        if (data == null) {
            return UNIT_GRAM;
        }
        // Example: an old weight of "500" with an empty old unit gives "500克(g)".
        return joinWithUnit(getOldValue(data.getWeight()), getOldValue(data.getWeightUnit()));
    }

    private static String getNewWeightText(StockItemMapData data) {
        if (data == null) {
            return UNIT_GRAM;
        }
        return joinWithUnit(getNewValue(data.getWeight()), getNewValue(data.getWeightUnit()));
    }

    /**
     * A null entity gives "". Otherwise the limit is cast to CharSequence and turned into a string
     * by ProductUtil.toStringOrEmpty.
     */
    public static String formatLimit(DataEntity entity) {
        if (entity == null) {
            return "";
        }
        return ProductUtil.toStringOrEmpty((CharSequence) entity.getLimit());
    }

    /**
     * Unlike the other readers, this method dereferences data directly, so the caller must pass a
     * non-null map.
     */
    public static String formatWeight(StockItemMapData data) {
        return formatWeightPair(data.getWeight(), data.getWeightUnit());
    }

    /**
     * With no weight entity, only a unit is returned: the old unit, or the default. If the new
     * weight is empty, the old weight is joined with the old unit; otherwise the new weight is
     * joined with the new unit. Example: new "", old "250" and old unit "kg" give "250kg".
     */
    private static String formatWeightPair(DataEntity weight, DataEntity weightUnit) {
        if (weight == null) {
            return withDefaultUnit(weightUnit == null ? "" : weightUnit.getOldValue());
        }
        if (TextStyleUtils.isEmptyOrNull(weight.getNewValue())) {
            return joinWithUnit(weight.getOldValue(), weightUnit == null ? "" : weightUnit.getOldValue());
        }
        return joinWithUnit(weight.getNewValue(), weightUnit == null ? "" : weightUnit.getNewValue());
    }

    /**
     * A null value becomes "", and an empty unit becomes the default. Example: ("", null) gives
     * "克(g)".
     */
    private static String joinWithUnit(String value, String unit) {
        String safeValue = value == null ? "" : value;
        String safeUnit = TextStyleUtils.isEmptyOrNull(unit) ? UNIT_GRAM : unit;
        return safeValue + safeUnit;
    }

    //region 构造纠错入口和返回参数相关

    public static void copyChangeInfoIds(GetChangeInfoByIdReqData target, StockDataPageEnterData source) {
        if (target == null || source == null) {
            return;
        }
        // All four ids are copied, including newSpId, which the save path below does not carry.
        target.setCurrentSpuId(source.getCurrentSpuId());
        target.setCurrentSpId(source.getCurrentSpId());
        target.setCurrentUpcCode(source.getCurrentUpcCode());
        target.setNewSpId(source.getNewSpId());
    }

    public static void copyCorrectionItemIds(SaveCorrectionSingleItemData target, StockDataPageEnterData source) {
        if (target == null || source == null) {
            return;
        }
        // The ids change names here: currentSpId goes to spId, and currentSpuId goes to id.
        target.setSpId(source.getCurrentSpId());
        target.setId(source.getCurrentSpuId());
        target.setUpcCode(source.getCurrentUpcCode());
    }

    public static StockDataPageExportData parseStockDataPageExportData(Intent data) {
        if (data == null) {
            return null;
        }
        // Reads the result stored under the key "StockDataPageExportData". A null Intent gives
        // null, and so does an Intent without that extra.
        return data.getParcelableExtra("StockDataPageExportData");
    }

    private static BindRelationshipExportData parseBindRelationshipExportData(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra("PageExportData");
    }

    /**
     * Example: null export data gives 0, replaceWmInfoEnum 0 gives 2, and any other value gives 3.
     */
    public static int getReplaceModeCode(StockDataPageExportData exportData) {
        if (exportData == null) {
            return 0;
        }
        if (exportData.getReplaceWmInfoEnum() == 0) {
            return 2;
        }
        return 3;
    }

    private static void applyReplaceToProductValue(RetailEditProductValueData data, StockDataPageExportData exportData) {
        if (data == null) {
            return;
        }
        if (exportData == null) {
            return;
        }
        final int replaceWmInfoEnum = exportData.getReplaceWmInfoEnum();
        final boolean isSpecialReplace = RetailProductMapper.isSpecialReplaceType(replaceWmInfoEnum);
        final StockItemMapData editedProductValue = exportData.getStockItemMapData();
        final CorrectData correctData = exportData.getCorrectData();
        final RetailEditProductValueData originalProductValue = exportData.getProductValueData();
        final RetailReplacePrincipleData replacePrincipleData = new RetailReplacePrincipleData(exportData.getReplaceWmInfoEnum());
        if (data.getSpId() == 0 && replaceWmInfoEnum != 0) {
            EditProductHelper.setPicBackfill(originalProductValue, isSpecialReplace);
            RetailProductMapper.mergeProduct(data, originalProductValue, true);
        } else if (replaceWmInfoEnum != 0) {
            RetailProductMapper.applyStockItemMap(data, editedProductValue, replacePrincipleData);
        }
        RetailProductMapper.applyCorrection(data, correctData);
    }

    /**
     * There are three paths. With spId 0 and a non-zero replace enum, picture backfill is set on
     * the original product and the whole original is merged in. With a non-zero spId and a
     * non-zero enum, only the edited stock map is applied under the replace principle. With enum
     * 0, no replace step runs. The correction is applied last in every case.
     */
    public static void applyReplaceToNewProduct(RetailEditProductValueDataNew data, StockDataPageExportData exportData) {
        if (data == null) {
            return;
        }
        if (exportData == null) {
            return;
        }
        final int replaceWmInfoEnum = exportData.getReplaceWmInfoEnum();
        final boolean isSpecialReplace = RetailProductMapper.isSpecialReplaceType(replaceWmInfoEnum);
        final StockItemMapData editedProductValue = exportData.getStockItemMapData();
        final CorrectData correctData = exportData.getCorrectData();
        final RetailEditProductValueData originalProductValue = exportData.getProductValueData();
        final RetailReplacePrincipleData replacePrincipleData = new RetailReplacePrincipleData(exportData.getReplaceWmInfoEnum());
        if (data.getSpId() == 0 && replaceWmInfoEnum != 0) {
            EditProductHelper.setPicBackfill(originalProductValue, isSpecialReplace);
            RetailProductMapper.mergeProduct(data, originalProductValue, true);
        } else if (replaceWmInfoEnum != 0) {
            RetailProductMapper.applyStockItemMap(data, editedProductValue, replacePrincipleData);
        }
        // For a special replace that has no original product, the new picture list is taken from
        // the edited map. This happens only when every link in the chain is non-null and the list
        // is non-empty.
        if (isSpecialReplace
                && originalProductValue == null
                && data.getPic() != null
                && editedProductValue != null
                && editedProductValue.getPicUrl() != null
                && !CollectionUtil.isEmpty(editedProductValue.getPicUrl().getNewPicList())) {
            // The cast requires the parsed picture list to be an ArrayList at runtime.
            data.getPic().setValue((ArrayList<PicValue>) editedProductValue.getPicUrl().getNewPicList());
        }
        RetailProductMapper.applyCorrection(data, correctData);
    }

    /**
     * Click code 3 leaves the product as is. Code 1 merges the shared-info data with the flag
     * argument false. Any other code merges it with true and then also applies the flag to the
     * product.
     */
    private static void applyBindRelationship(final RetailEditProductValueData productValueData, final BindRelationshipExportData exportData) {
        if (productValueData == null || exportData == null) {
            return;
        }
        if (exportData.getClickEnum() == 3) {
            return;
        }

        final RetailEditProductValueData sharedInfoProductValueData = exportData.getNewValueData();

        final boolean useSharedInfo = exportData.getClickEnum() == 1;
        RetailProductMapper.mergeProduct(productValueData, sharedInfoProductValueData, !useSharedInfo);

        if (!useSharedInfo) {
            RetailProductMapper.applyFlagToProduct(productValueData, true);
        }
    }

    /**
     * Example: 1 maps to 2, and any other value, including 0, maps to 1.
     */
    private static int toReplaceFlag(final int replaceWmInfoEnum) {
        return replaceWmInfoEnum == 1 ? 2 : 1;
    }

    /**
     * Gives exactly the same result as toReplaceFlag for every input.
     */
    private static int toReplaceFlagCode(final int replaceWmInfoEnum) {
        return replaceWmInfoEnum == 1 ? 2 : 1;
    }

    //endregion

}

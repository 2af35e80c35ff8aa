/*
 * Collects a product's IDs, category, keyword, category attributes and SKU data, and turns them
 * into two outputs. setSkus and setCategoryAttr keep the raw lists and flatten them into skuInfos
 * and attrInfos, which getSkuParam and getAttrParam serialize to JSON. addOceanParams reads the
 * raw lists again to write analytics event parameters. It joins multiple values with '#' and puts
 * the literal "null" in any key that has no data. The setters must run before the param getters or
 * addOceanParams; otherwise those methods see no data.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TitleSearchRequestValue {
    /**
     * Joins several values inside one analytics field. For example, two UPC codes become "A#B".
     * Commas inside brand paths are also rewritten to this character.
     */
    public static final String DIVIDER = "#";
    /**
     * Literal text sent to analytics in place of a missing value, so each key still gets written.
     * It is a string, not a Java null.
     */
    public static final String VALUE_NULL = "null";
    //商品pid
    public long spId;
    //商品主键
    public long spuId;
    public long categoryId;
    public String keyword;
    //categoryAttr的属性和值
    public List<TitleRecommendAttrInfo> attrInfos;
    //sku信息
    public List<TitleRecommendSkuInfo> skuInfos;
    //原始数据
    public List<SkuNewValueData> skus;
    /**
     * The raw category attributes, read again by addAttrParams to build the sku_attr and brand
     * params.
     */
    public List<CategoryAttrAndValue> categoryAttr;

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Keeps the raw list and rebuilds skuInfos with one entry per SKU. A field is copied only when
     * both its wrapper and its value are non-null. On a null or empty list, skuInfos is left as it
     * was, so an earlier result survives.
     */
    public void setSkus(List<SkuNewValueData> skus) {
        this.skus = skus;
        if (CollectionUtils2.isEmpty(skus)) {
            return;
        }

        List<TitleRecommendSkuInfo> infos = new ArrayList<>();
        for (SkuNewValueData skuNewValueData: skus) {
            TitleRecommendSkuInfo info = new TitleRecommendSkuInfo();
            if (skuNewValueData.getSpec() != null && skuNewValueData.getSpec().getValue() != null) {
                info.setSpec(skuNewValueData.getSpec().getValue());
            }
            if (skuNewValueData.getUpcCode() != null && skuNewValueData.getUpcCode().getValue() != null) {
                info.setUpc(skuNewValueData.getUpcCode().getValue());
            }
            if (skuNewValueData.getWeight() != null && skuNewValueData.getWeight().getValue() != null) {
                info.setWeight(skuNewValueData.getWeight().getValue().doubleValue());
            }
            if (skuNewValueData.getWeightUnit() != null && skuNewValueData.getWeightUnit().getValue() != null) {
                info.setWeightUnit(skuNewValueData.getWeightUnit().getValue());
            }
            infos.add(info);
        }
        this.skuInfos = infos;
    }

    /**
     * Keeps the raw list and rebuilds attrInfos with one entry per selected value. An attribute
     * with two selected values yields two entries that share attrId and attrName. Null attributes,
     * and attributes with nothing selected, add nothing. As in setSkus, a null or empty list
     * leaves attrInfos unchanged.
     */
    public void setCategoryAttr(List<CategoryAttrAndValue> categoryAttr) {
        this.categoryAttr = categoryAttr;
        if (CollectionUtils2.isEmpty(categoryAttr)) {
            return;
        }

        List<TitleRecommendAttrInfo> infos = new ArrayList<>();
        for (CategoryAttrAndValue categoryAttrAndValue : categoryAttr) {
            if (categoryAttrAndValue == null) {
                continue;
            }

            List<ExtendAttrValue> list = findSelectedList(categoryAttrAndValue.getValueList());
            if (CollectionUtils2.isEmpty(list)) {
                continue;
            }

            for (ExtendAttrValue extendAttrValue: list) {
                TitleRecommendAttrInfo info = new TitleRecommendAttrInfo();
                info.setAttrId(categoryAttrAndValue.getAttrId());
                info.setAttrName(categoryAttrAndValue.getAttrName());
                info.setAttrValueId(extendAttrValue.valueId);
                info.setAttrValueName(extendAttrValue.getValue());
                infos.add(info);
            }


        }
        this.attrInfos = infos;
    }

    public List<TitleRecommendAttrInfo> getAttrInfos() {
        return this.attrInfos;
    }

    /**
     * Returns "" rather than a JSON array when the list is null or empty, so an unset list and an
     * empty list look the same to callers.
     */
    public String getAttrParam() {
        if (CollectionUtils2.isEmpty(attrInfos)) {
            return "";
        }
        return JsonUtils2.toJson(attrInfos);
    }

    public List<TitleRecommendSkuInfo> getSkuInfos() {
        return this.skuInfos;
    }

    /**
     * Same rule as getAttrParam: "" for a null or empty list, otherwise the JSON array of
     * skuInfos.
     */
    public String getSkuParam() {
        if (CollectionUtils2.isEmpty(skuInfos)) {
            return "";
        }
        return JsonUtils2.toJson(skuInfos);
    }

    public List<CategoryAttrAndValue> getCategoryAttr() {
        return this.categoryAttr;
    }

    public List<SkuNewValueData> getSkus() {
        return this.skus;
    }

    /**
     * Keeps the values whose isSelected() is true, in their original order. Always returns a new
     * list, which is empty for null or empty input, so callers never get null.
     */
    private List<ExtendAttrValue> findSelectedList(List<ExtendAttrValue> valueList) {
        if (CollectionUtils2.isEmpty(valueList)) {
            return new ArrayList<>();
        }

        List<ExtendAttrValue> selectedList = new ArrayList<>();
        for (ExtendAttrValue extendAttrValue: valueList) {
            if (extendAttrValue.isSelected()) {
                selectedList.add(extendAttrValue);
            }
        }
        return selectedList;
    }


    /**
     * Returns spuId as text when isSuccess is true and "null" otherwise. addOceanParams applies
     * the same rule to its spu_id param.
     */
    public String getOceanSpuId(boolean isSuccess) {
        return isSuccess ? String.valueOf(spuId) : VALUE_NULL;
    }

    /**
     * Writes keys in this order: spu_id; then upc_code, sku_spec and weight; then sku_attr and
     * sku_attr_id; then brand_name and brand_id. Every one of these keys is written, with "null"
     * where data is missing. A null builder writes nothing.
     */
    public void addOceanParams(AnalyticsHelper.EventBuilder eventBuilder, boolean isSuccess) {
        if (eventBuilder == null) {
            return;
        }

        eventBuilder.addParam("spu_id", isSuccess ? String.valueOf(spuId) : VALUE_NULL);

        addSkuParams(eventBuilder);


        addAttrParams(eventBuilder);

    }

    /**
     * Builds one "name:values" entry and one "id:valueIds" entry per category attribute that has a
     * selected value, appends the SKU sale attributes, then joins the entries with commas inside
     * braces. For example, attribute Color (attrId 5) with Red and Blue selected (IDs 11, 12)
     * gives "{Color:Red#Blue}" and "{5:11#12}".
     */
    private void addAttrParams(AnalyticsHelper.EventBuilder eventBuilder) {

        if (eventBuilder == null) {
            return;
        }

        List<String> nameList = new ArrayList<>();
        List<String> idList = new ArrayList<>();
        CategoryAttrAndValue brand = null;
        if (!CollectionUtils2.isEmpty(categoryAttr)) {
            for (CategoryAttrAndValue categoryAttrAndValue : categoryAttr) {
                if (categoryAttrAndValue == null) {
                    continue;
                }

                // 品牌属性
                if (categoryAttrAndValue.getAttrId() == 1200000088L) {
                    brand = categoryAttrAndValue;
                }

                List<ExtendAttrValue> list = findSelectedList(categoryAttrAndValue.getValueList());

                if (CollectionUtils2.isEmpty(list)) {
                    continue;
                }

                StringBuilder nameBuilder = new StringBuilder();
                StringBuilder idBuilder = new StringBuilder();
                String value;
                String valueId;
                String attrName;
                String attrId;
                for (ExtendAttrValue extendAttrValue: list) {
                    nameBuilder.append(extendAttrValue.getValue()).append(DIVIDER);
                    idBuilder.append(extendAttrValue.valueId).append(DIVIDER);
                }
                attrName = categoryAttrAndValue.getAttrName();

                // Drops the trailing DIVIDER. The list is non-empty here, so the builder always
                // has content and the VALUE_NULL branch is only a fallback.
                if (nameBuilder.length() > 0) {
                    nameBuilder.deleteCharAt(nameBuilder.length() - 1);
                    value = nameBuilder.toString();
                } else {
                    value = VALUE_NULL;
                }
                nameList.add(attrName + ":" + value);
                attrId = String.valueOf(categoryAttrAndValue.getAttrId());

                if (idBuilder.length() > 0) {
                    idBuilder.deleteCharAt(idBuilder.length() - 1);
                    valueId = idBuilder.toString();
                } else {
                    valueId = VALUE_NULL;
                }
                idList.add(attrId + ":" + valueId);

            }
        }

        // The SKU entries come from HashMaps keyed separately by name and by ID. Their order is
        // therefore unspecified and need not match between sku_attr and sku_attr_id.
        addSaleAttrsToList(nameList, idList);

        // This list is empty only when no category attribute has a selected value and no SKU has a
        // named sale attribute. In that case "null" is sent without braces.
        if (CollectionUtils2.isEmpty(nameList)) {
            eventBuilder.addParam("sku_attr", VALUE_NULL);
        } else {

            StringBuilder nameSbuilder = new StringBuilder();
            for (String string: nameList) {
                nameSbuilder.append(string).append(',');
            }
            // Removes the comma added after the last entry.
            if (nameSbuilder.length() > 0) {
                nameSbuilder.deleteCharAt(nameSbuilder.length() - 1);
            }

            eventBuilder.addParam("sku_attr",
                    "{" + nameSbuilder.toString() + "}");
        }

        if (CollectionUtils2.isEmpty(idList)) {
            eventBuilder.addParam("sku_attr_id", VALUE_NULL);
        } else {
            StringBuilder sbuilder = new StringBuilder();
            for (String id : idList) {
                sbuilder.append(id).append(',');
            }
            if (sbuilder.length() > 0) {
                sbuilder.deleteCharAt(sbuilder.length() - 1);
            }
            eventBuilder.addParam("sku_attr_id", "{" + sbuilder.toString() + "}");
        }




        //品牌
        addBrandParams(eventBuilder, brand);

    }

    /**
     * 添加销售属性和值
     */
    private void addSaleAttrsToList(List<String> nameList, List<String> idList) {
        // Groups every SKU's sale-attribute values by attribute name and, separately, their value
        // IDs by attribute ID. Each attribute then yields one entry across all SKUs, and
        // duplicates are kept. For example, Size=S (attr 3, value 31) on one SKU and Size=M (value
        // 32) on another give "Size:[S, M]" and "3:[31, 32]". These use List.toString brackets
        // rather than DIVIDER.
        if (CollectionUtils2.isEmpty(skus)) {
            return;
        }

        Map<String, List<String>> map = new HashMap<>();
        Map<Long, List<Long>> idMap = new HashMap<>();
        List<String> list;
        List<Long> list2;
        for (SkuNewValueData skuNewValueData : skus) {
            if (skuNewValueData == null || CollectionUtils2.isEmpty(skuNewValueData.getSkuAttr())) {
                continue;
            }

            for (SkuAttrValue skuAttrValue: skuNewValueData.getSkuAttr()) {
                if (skuAttrValue == null) {
                    continue;
                }
                String attrName = skuAttrValue.getAttrName();
                // An attribute with an empty name is left out of the name map, but its value IDs
                // are still collected below.
                if (!TextUtils.isEmpty(attrName)) {
                    if (map.containsKey(attrName)) {
                        list = map.get(attrName);

                        if (list != null && !TextUtils.isEmpty(skuAttrValue.getValue())) {
                            list.add(skuAttrValue.getValue());
                        }

                    } else {
                        list = new ArrayList<>();
                        // The key is created even when the first value is empty. An attribute
                        // whose values are all empty therefore appears as "Name:[]".
                        if (!TextUtils.isEmpty(skuAttrValue.getValue())) {
                            list.add(skuAttrValue.getValue());
                        }
                        map.put(attrName, list);
                    }

                }

                // IDs are collected whether or not the name or value is empty.
                long attrId = skuAttrValue.getAttrId();
                if (idMap.containsKey(attrId)) {
                    list2 = idMap.get(attrId);

                    if (list2 == null) {
                        continue;
                    }

                    list2.add(skuAttrValue.getValueId());
                } else {
                    list2 = new ArrayList<>();
                    list2.add(skuAttrValue.getValueId());
                    idMap.put(attrId, list2);
                }




            }
        }

        if (!CollectionUtils2.isEmpty(map)) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                nameList.add(entry.getKey() + ":" + entry.getValue().toString());
            }
        }

        if (!CollectionUtils2.isEmpty(idMap)) {
            for (Map.Entry<Long, List<Long>> entry : idMap.entrySet()) {
                idList.add(entry.getKey() + ":" + entry.getValue().toString());
            }
        }





    }

    /**
     * Writes brand_name and brand_id from every non-null brand value, selected or not. This
     * differs from sku_attr, which uses only selected values. A value that has a path uses the
     * path with its commas turned into '#', so valuePath "A,B" becomes "A#B"; otherwise the plain
     * value or valueId is used. Entries are joined with '#'. "null" is sent when there is no
     * brand, no values, or only null values.
     */
    private void addBrandParams(AnalyticsHelper.EventBuilder eventBuilder, CategoryAttrAndValue brand) {
        if (eventBuilder == null) {
            return;
        }

        if (brand == null) {
            eventBuilder.addParam("brand_name", VALUE_NULL);
            eventBuilder.addParam("brand_id", VALUE_NULL);
            return;
        }

        List<ExtendAttrValue> list = brand.getValueList();
        if (CollectionUtils2.isEmpty(list)) {
            eventBuilder.addParam("brand_name", VALUE_NULL);
            eventBuilder.addParam("brand_id", VALUE_NULL);
            return;
        }

        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        for (ExtendAttrValue extendAttrValue: list) {
            if (extendAttrValue == null) {
                continue;
            }

            nameBuilder.append(TextUtils.isEmpty(extendAttrValue.valuePath) ? extendAttrValue.value : extendAttrValue.valuePath.replace(",", DIVIDER)).append(DIVIDER);
            idBuilder.append(TextUtils.isEmpty(extendAttrValue.valueIdPath) ? extendAttrValue.valueId : extendAttrValue.valueIdPath.replace(",", DIVIDER)).append(DIVIDER);
        }

        String name;
        String valueId;
        if (nameBuilder.length() > 0) {
            nameBuilder.deleteCharAt(nameBuilder.length() - 1);
            name = nameBuilder.toString();
        } else {
            name = VALUE_NULL;
        }

        eventBuilder.addParam("brand_name", name);

        if (idBuilder.length() > 0) {
            idBuilder.deleteCharAt(idBuilder.length() - 1);
            valueId = idBuilder.toString();
        } else {
            valueId = VALUE_NULL;
        }

        eventBuilder.addParam("brand_id", valueId);
    }

    /**
     * Joins the SKUs' specs, UPC codes and weights into three '#'-separated strings, skipping
     * empty fields. Because of the skipping, positions need not line up across the three keys. A
     * weight is written only when both the number and the unit are present, as number then unit;
     * for example, 1.5 and "kg" give "1.5kg", and two SKUs give "1.5kg#500g".
     */
    private void addSkuParams(AnalyticsHelper.EventBuilder eventBuilder) {
        if (eventBuilder == null) {
            return;
        }

        // Even without SKUs, all three keys get "null", so the event always carries them.
        if (CollectionUtils2.isEmpty(skus)) {
            eventBuilder.addParam("upc_code", VALUE_NULL);
            eventBuilder.addParam("sku_spec", VALUE_NULL);
            eventBuilder.addParam("weight", VALUE_NULL);
            return;
        }


        String upcCode;
        String spec;
        String weight;
        StringBuilder upcBuilder = new StringBuilder();
        StringBuilder specBuilder = new StringBuilder();
        StringBuilder weightBuilder = new StringBuilder();

        for (SkuNewValueData skuNewValueData: skus) {
            if (skuNewValueData.getSpec() != null && !TextUtils.isEmpty(skuNewValueData.getSpec().getValue())) {
                specBuilder.append(skuNewValueData.getSpec().getValue()).append(DIVIDER);
            }
            if (skuNewValueData.getUpcCode() != null && !TextUtils.isEmpty(skuNewValueData.getUpcCode().getValue())) {
                upcBuilder.append(skuNewValueData.getUpcCode().getValue()).append(DIVIDER);
            }
            if (skuNewValueData.getWeight() != null && skuNewValueData.getWeight().getValue() != null && skuNewValueData.getWeightUnit() != null && !TextUtils.isEmpty(skuNewValueData.getWeightUnit().getValue())) {
                weightBuilder.append(
                        skuNewValueData.getWeight().getValue())
                        .append(skuNewValueData.getWeightUnit().getValue())
                        .append(DIVIDER);
            }
        }

        //upcCode
        if (upcBuilder.length() > 0) {
            // Removes the '#' added after the last UPC code; spec and weight below are trimmed the
            // same way.
            upcBuilder.deleteCharAt(upcBuilder.length() - 1);
            upcCode = upcBuilder.toString();
        } else {
            upcCode = VALUE_NULL;
        }
        eventBuilder.addParam("upc_code", upcCode);

        //spec
        if (specBuilder.length() > 0) {
            specBuilder.deleteCharAt(specBuilder.length() - 1);
            spec = specBuilder.toString();
        } else {
            spec = VALUE_NULL;
        }

        eventBuilder.addParam("sku_spec", spec);

        //weight
        if (weightBuilder.length() > 0) {
            weightBuilder.deleteCharAt(weightBuilder.length() - 1);
            weight = weightBuilder.toString();
        } else {
            weight = VALUE_NULL;
        }

        eventBuilder.addParam("weight", weight);
    }
}

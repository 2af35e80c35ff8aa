/*
 * Converts between the edit-screen product models (RetailEditProductValueData and
 * RetailEditProductValueDataNew, whose fields are value wrappers) and the flat WmProductSpuVo and
 * WmProductSkuVo objects, and edits those models in place. buildSpuVo copies wrapper values into a
 * spu through the copy helpers and convertSkus. applyCorrection and applyStockItemMap write
 * externally supplied corrected values into existing wrappers through the apply and set helpers,
 * which touch only the first sku. mergeProduct folds one model into another field by field through
 * EditProductHelper.mergeAttributes and the sku merge helpers. Most methods first let PatchProxy
 * redirect the call and return its result; apart from that, the methods work only on the objects
 * passed in.
 */
package com.sankuai.meituan.retail.util.stock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductBrandEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductCategoryEntity;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.RetailReplacePrincipleData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FlavourValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FloorPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OffShelfTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OriginNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RisePriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellStatusTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpPicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SugPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.BoxPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LimitStockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ShelfNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SpecValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.UnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVoNew;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

import android.text.TextUtils;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品接口Map通用工具类
 */
public final class RetailProductMapper {



    public static final String SEPARATOR = ",";

    /**
     * Passed to PatchProxy.isSupport by each guarded method below; a method runs its own body only
     * when that call returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Records this class with Paladin once, when the class is loaded; the argument is a fixed
        // id.
        Paladin.record(-1229350484300818702L);
    }



    /**
     * Fills a spu from the new edit model and returns it. The passed spu is changed in place and
     * returned, not copied, so callers holding it see the updates. A null spu is replaced by
     * WmProductSpuVo.newEmptySpuVo(). Unlike the older-model overload, this one also copies
     * product details such as pictures, description, attributes, skus and sale state.
     */
    public static WmProductSpuVo buildSpuVo(WmProductSpuVo wmProductSpuVo, RetailEditProductValueDataNew repvdn) {
        // When PatchProxy.isSupport accepts this call the body is skipped and the value from
        // accessDispatch is returned instead; the same guard, each with its own key string, opens
        // most methods below.
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                true, "faf6c62d37c1ed4e7c4843970695cb70", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                    true, "faf6c62d37c1ed4e7c4843970695cb70");
        }
        //1.copy to WmProductSpuVo
        WmProductSpuVo returnSpu = (wmProductSpuVo == null ? WmProductSpuVo.newEmptySpuVo() : wmProductSpuVo);
        // The null check comes after the spu is resolved, so even a null model still gives the
        // caller a non-null spu, returned untouched.
        if (repvdn == null) {
            return returnSpu;
        }

        //1.1 copy basic
        copyBasicInfo(returnSpu, repvdn);

        //1.2 copy brand
        copyBrand(returnSpu, repvdn);

        //1.3 copy tag
        copyTags(returnSpu, repvdn);

        //1.4 copy category
        copyCategory(returnSpu, repvdn);

        //1.5 copy product details
        copyProductDetails(returnSpu, repvdn);


        return returnSpu;
    }



    /**
     * Same as the RetailEditProductValueDataNew form for the older edit model: basic info, brand,
     * tags and category are copied into the given (or a new empty) spu.
     */
    public static WmProductSpuVo buildSpuVo(WmProductSpuVo wmProductSpuVo, RetailEditProductValueData data) {
        // This overload has no PatchProxy guard, and it does not copy pictures, description, skus
        // or the other detail fields that the new-model overload copies.
        WmProductSpuVo returnSpu = (wmProductSpuVo == null ? WmProductSpuVo.newEmptySpuVo() : wmProductSpuVo);
        if (data == null) {
            return returnSpu;
        }
        copyBasicInfo(returnSpu, data);
        copyBrand(returnSpu, data);
        copyTags(returnSpu, data);
        copyCategory(returnSpu, data);
        return returnSpu;
    }

    /**
     * Copies the product-level detail wrappers. Each field is written only when its wrapper
     * exists, so absent wrappers leave whatever the spu already held. A present wrapper whose
     * value is null still writes null for the object fields, while the numeric ones are unboxed
     * with intValue() and so need a non-null value.
     */
    private static void copyProductDetails(WmProductSpuVo wmProductSpuVo, RetailEditProductValueDataNew repvdn) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                true, "5ca78c498f9d8e0a987dfb2fc865a24a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                    true, "5ca78c498f9d8e0a987dfb2fc865a24a");
            return;
        }
        if (repvdn.getPic() != null) {
            wmProductSpuVo.wmProductPicVos = repvdn.getPic().getValue();
        }

        if (repvdn.getDescription() != null) {
            wmProductSpuVo.description = repvdn.getDescription().getValue();
        }

        if (repvdn.getAttributes() != null) {
            // The attribute list is assigned through a raw List cast, so its element type is not
            // checked at this point.
            wmProductSpuVo.wmProductSpuAttrVos = (List) repvdn.getAttributes().getValue();
        }

        if (repvdn.getShippingTimeX() != null) {
            wmProductSpuVo.shippingTimeX = repvdn.getShippingTimeX().getValue();
        }

        if (repvdn.getLabels() != null) {
            wmProductSpuVo.wmProductLabelVos = repvdn.getLabels().getValue();
        }

        if (repvdn.getMinOrderCount() != null) {
            wmProductSpuVo.minOrderCount = repvdn.getMinOrderCount().getValue().intValue();
        }

        if (repvdn.getSkus() != null) {
            // Skus are rebuilt as new WmProductSkuVo objects that replace the spu's list entirely;
            // they are not merged into the existing entries.
            wmProductSpuVo.wmProductSkuVos = convertSkus(repvdn.getSkus());
        }

        if (repvdn.getSellStatus() != null) {
            // The spu's sellStatus comes from the product-level wrapper, while every converted sku
            // has its own sellStatus set to 0 in convertSku.
            wmProductSpuVo.sellStatus = repvdn.getSellStatus().getValue().intValue();
        }

        if (repvdn.getOffShelfType() != null) {
            // The offShelfType wrapper feeds the spu field named offSellType.
            wmProductSpuVo.offSellType = repvdn.getOffShelfType().getValue().intValue();
        }

        if (repvdn.getRiskManaVo() != null) {
            wmProductSpuVo.riskManaVo = repvdn.getRiskManaVo().getValue();
        }

    }



    /**
     * id, isSp, spId and the correction count are copied unconditionally, while the text fields
     * are copied only when their wrappers exist. For example, a model with no title wrapper keeps
     * the spu's existing name.
     */
    private static void copyBasicInfo(WmProductSpuVo wmProductSpuVo, RetailEditProductValueDataNew repvdn) {

        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                true, "d88a77a6974b0d03f9193e074badfc6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                    true, "d88a77a6974b0d03f9193e074badfc6a");
            return;
        }
        wmProductSpuVo.id = repvdn.getId();
        wmProductSpuVo.isSp = repvdn.getIsSp();
        wmProductSpuVo.spId = repvdn.getSpId();
        // productCorrectCount takes the model's correction count, which applyCorrection sets from
        // CorrectData.productCorrectCount.
        wmProductSpuVo.productCorrectCount = repvdn.getCorrection();

        if (repvdn.getUpcCode() != null) {
            wmProductSpuVo.upcCode = repvdn.getUpcCode().getValue();
        }
        if (repvdn.getTitle() != null) {
            // The title wrapper maps to the spu's name field, and the origin wrapper maps to
            // originPlace.
            wmProductSpuVo.name = repvdn.getTitle().getValue();
        }
        if (repvdn.getOriginName() != null) {
            wmProductSpuVo.originPlace = repvdn.getOriginName().getValue();
        }
        if (repvdn.getSpName() != null) {
            wmProductSpuVo.spName = repvdn.getSpName().getValue();
        }
        if (repvdn.getFlavour() != null) {
            wmProductSpuVo.flavor = repvdn.getFlavour().getValue();
        }

    }






    /**
     * Applies the same field-for-field mapping and the same null rules as the new-model overload,
     * for the older edit model.
     */
    private static void copyBasicInfo(WmProductSpuVo wmProductSpuVo, RetailEditProductValueData data) {

        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                true, "4fd6f5b97fc643921b6c559fdd661f77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                    true, "4fd6f5b97fc643921b6c559fdd661f77");
            return;
        }
        wmProductSpuVo.id = data.getId();
        wmProductSpuVo.isSp = data.getIsSp();
        wmProductSpuVo.spId = data.getSpId();
        wmProductSpuVo.productCorrectCount = data.getCorrection();

        if (data.getUpcCode() != null) {
            wmProductSpuVo.upcCode = data.getUpcCode().getValue();
        }
        if (data.getTitle() != null) {
            wmProductSpuVo.name = data.getTitle().getValue();
        }
        if (data.getOriginName() != null) {
            wmProductSpuVo.originPlace = data.getOriginName().getValue();
        }
        if (data.getSpName() != null) {
            wmProductSpuVo.spName = data.getSpName().getValue();
        }
        if (data.getFlavour() != null) {
            wmProductSpuVo.flavor = data.getFlavour().getValue();
        }

    }



    /**
     * Flattens the tag list into an array of ids and splits the selected tag into a first and a
     * second tag slot on the spu.
     */
    private static void copyTags(WmProductSpuVo wmProductSpuVo, RetailEditProductValueDataNew repvdn) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                true, "0e1d3b780c06f185dff19b3addf97df3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                    true, "0e1d3b780c06f185dff19b3addf97df3");
            return;
        }
        // Both the wrapper and its list must be non-null; otherwise tagList keeps its previous
        // value. An empty list gives an empty array.
        if (repvdn.getTagList() != null && repvdn.getTagList().getValue() != null) {
            // The array size is fixed from the list size, so ids[i] lines up with list index i and
            // keeps the list order.
            long[] ids = new long[repvdn.getTagList().getValue().size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = repvdn.getTagList().getValue().get(i).id;
            }

            wmProductSpuVo.tagList = ids;
        }

        // Without a selected tag, level and all four tag fields are left as they were.
        if (repvdn.getTag() != null && repvdn.getTag().getValue() != null) {
            TagValue tag = repvdn.getTag().getValue();
            // level is stored one higher than the tag's own level. Example: tag.level 2 gives
            // level 3, so parentId and parentName fill the first slot and the tag fills the
            // second. tag.level 1 gives level 2, so the tag fills the first slot and the second is
            // cleared.
            wmProductSpuVo.level = tag.level + 1;

            if (wmProductSpuVo.level >= 3) {
                // 三级及以上时，父标签作为一级标签，当前标签作为二级标签
                wmProductSpuVo.tagId = tag.parentId;
                wmProductSpuVo.tagName = tag.parentName;

                wmProductSpuVo.secondTagId = tag.id;

                wmProductSpuVo.secondTagName = tag.name;
            } else {
                wmProductSpuVo.tagId = tag.id;
                wmProductSpuVo.tagName = tag.name;

                // Clearing the second slot matters when a spu is reused: a previously chosen
                // deeper tag would otherwise leave its second tag behind.
                wmProductSpuVo.secondTagId = 0L;
                wmProductSpuVo.secondTagName = "";
            }
        }
    }

    /**
     * Older-model twin of the method above, with identical rules and the same level arithmetic.
     */
    private static void copyTags(WmProductSpuVo wmProductSpuVo, RetailEditProductValueData data) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                true, "8ba57e3d218b237ede2b085612543c1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                    true, "8ba57e3d218b237ede2b085612543c1b");
            return;
        }
        if (data.getTagList() != null && data.getTagList().getValue() != null) {
            long[] ids = new long[data.getTagList().getValue().size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = data.getTagList().getValue().get(i).id;
            }

            wmProductSpuVo.tagList = ids;
        }

        if (data.getTag() != null && data.getTag().getValue() != null) {
            TagValue tag = data.getTag().getValue();
            wmProductSpuVo.level = tag.level + 1;

            if (wmProductSpuVo.level >= 3) {
                // 三级及以上时，父标签作为一级标签，当前标签作为二级标签
                wmProductSpuVo.tagId = tag.parentId;
                wmProductSpuVo.tagName = tag.parentName;

                wmProductSpuVo.secondTagId = tag.id;

                wmProductSpuVo.secondTagName = tag.name;
            } else {
                wmProductSpuVo.tagId = tag.id;
                wmProductSpuVo.tagName = tag.name;

                wmProductSpuVo.secondTagId = 0L;
                wmProductSpuVo.secondTagName = "";
            }
        }
    }



    /**
     * Copies the chosen category only when both the wrapper and its value exist. The category id
     * goes into spTagId, and the name, paths, parent, leaf flag and level go into the category
     * fields.
     */
    private static void copyCategory(WmProductSpuVo wmProductSpuVo, RetailEditProductValueDataNew repvdn) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                true, "86acfa0704e1b88cda309a08102b114b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, repvdn}, null, changeQuickRedirect,
                    true, "86acfa0704e1b88cda309a08102b114b");
            return;
        }
        if (repvdn.getCategory() != null && repvdn.getCategory().getValue() != null) {
            CategoryValue category = repvdn.getCategory().getValue();
            wmProductSpuVo.spTagId = category.id;
            wmProductSpuVo.categoryName = category.name;
            wmProductSpuVo.categoryNamePath = category.namePath;
            wmProductSpuVo.categoryParentId = category.parentId;
            wmProductSpuVo.categoryIsLeaf = category.isLeaf;
            wmProductSpuVo.categoryIdPath = category.idPath;
            wmProductSpuVo.categoryLevel = category.level;
        }
    }



    /**
     * Older-model twin of the category copy, with the same null rule and field mapping.
     */
    private static void copyCategory(WmProductSpuVo wmProductSpuVo, RetailEditProductValueData data) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                true, "bbb6dcf9f3c35621ffd6a58936255ad8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, data}, null, changeQuickRedirect,
                    true, "bbb6dcf9f3c35621ffd6a58936255ad8");
            return;
        }
        if (data.getCategory() != null && data.getCategory().getValue() != null) {
            CategoryValue category = data.getCategory().getValue();
            wmProductSpuVo.spTagId = category.id;
            wmProductSpuVo.categoryName = category.name;
            wmProductSpuVo.categoryNamePath = category.namePath;
            wmProductSpuVo.categoryParentId = category.parentId;
            wmProductSpuVo.categoryIsLeaf = category.isLeaf;
            wmProductSpuVo.categoryIdPath = category.idPath;
            wmProductSpuVo.categoryLevel = category.level;
        }
    }



    /**
     * Copies id, name, outer id and source type together in one block, so all four always come
     * from the same BrandValue. With no brand wrapper or value, the spu keeps its previous brand.
     */
    private static void copyBrand(WmProductSpuVo wmProduct, RetailEditProductValueDataNew repvdn) {
        if (PatchProxy.isSupport(new Object[]{wmProduct, repvdn}, null, changeQuickRedirect,
                true, "30ded4a6945f52b2b594d440f4e8dc29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProduct, repvdn}, null, changeQuickRedirect,
                    true, "30ded4a6945f52b2b594d440f4e8dc29");
            return;
        }
        if (repvdn.getBrand() != null && repvdn.getBrand().getValue() != null) {
            wmProduct.brandId = repvdn.getBrand().getValue().id;
            wmProduct.brandName = repvdn.getBrand().getValue().name;
            wmProduct.brandOuterId = repvdn.getBrand().getValue().brandOuterId;
            wmProduct.sourceType = repvdn.getBrand().getValue().sourceType;
        }
    }

    /**
     * Older-model twin of the brand copy.
     */
    private static void copyBrand(WmProductSpuVo wmProduct, RetailEditProductValueData data) {
        if (PatchProxy.isSupport(new Object[]{wmProduct, data}, null, changeQuickRedirect,
                true, "37016fde98663d7bbf02991d35ea1536", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProduct, data}, null, changeQuickRedirect,
                    true, "37016fde98663d7bbf02991d35ea1536");
            return;
        }
        if (data.getBrand() != null && data.getBrand().getValue() != null) {
            wmProduct.brandId = data.getBrand().getValue().id;
            wmProduct.brandName = data.getBrand().getValue().name;
            wmProduct.brandOuterId = data.getBrand().getValue().brandOuterId;
            wmProduct.sourceType = data.getBrand().getValue().sourceType;
        }
    }

    /**
     * Converts each sku in list order and drops null entries, so the result can be shorter than
     * the input. A null or empty input gives a new empty list rather than null.
     */
    public static List<WmProductSkuVo> convertSkus(List<SkuNewValueData> skus) {
        if (PatchProxy.isSupport(new Object[]{skus}, null, changeQuickRedirect,
                true, "7e2a8c805cfd40d37e38c33b751c391b", 4611686018427387904L)) {
            return (List<WmProductSkuVo>) PatchProxy.accessDispatch(new Object[]{skus}, null, changeQuickRedirect,
                    true, "7e2a8c805cfd40d37e38c33b751c391b");
        }
        if (skus == null || skus.isEmpty()) {
            return new ArrayList<>();
        }

        List<WmProductSkuVo> ret = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            WmProductSkuVo wmProductSkuVo = convertSku(skus.get(i));
            if (wmProductSkuVo != null) {
                ret.add(wmProductSkuVo);
            }
        }

        return ret;
    }

    /**
     * Builds one WmProductSkuVo from a fresh empty sku, copying each wrapper's value when the
     * wrapper exists and unboxing numbers with doubleValue and intValue. Shelf number goes to
     * locatorCode and item number to skuCode. sellStatus is set to 0 whatever the input holds.
     */
    private static WmProductSkuVo convertSku(SkuNewValueData skuNewValueData) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueData}, null, changeQuickRedirect, true, "4c94c4ce749054d9ae41fc1478f6dd3a", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[]{skuNewValueData}, null, changeQuickRedirect, true, "4c94c4ce749054d9ae41fc1478f6dd3a");
        }

        if (skuNewValueData == null) {
            return null;
        }

        WmProductSkuVo wmProductSkuVo = WmProductSkuVo.createEmptySkuVo();
        wmProductSkuVo.id = skuNewValueData.getId();
        // noUpc is copied without any wrapper check, unlike the fields that follow.
        wmProductSkuVo.setNoUpc(skuNewValueData.noUpc());
        if (skuNewValueData.getSpec() != null) {
            wmProductSkuVo.spec = skuNewValueData.getSpec().getValue();
        }
        if (skuNewValueData.getUpcCode() != null) {
            wmProductSkuVo.upcCode = skuNewValueData.getUpcCode().getValue();
        }
        if (skuNewValueData.getPrice() != null) {
            wmProductSkuVo.price = skuNewValueData.getPrice().getValue().doubleValue();
        }
        if (skuNewValueData.getUnit() != null) {
            wmProductSkuVo.unit = skuNewValueData.getUnit().getValue();
        }
        if (skuNewValueData.getWeight() != null) {
            wmProductSkuVo.weight = skuNewValueData.getWeight().getValue().doubleValue();
        }
        if (skuNewValueData.getWeightUnit() != null) {
            wmProductSkuVo.weightUint = skuNewValueData.getWeightUnit().getValue();
        }
        if (skuNewValueData.getLimitStock() != null) {
            wmProductSkuVo.limitStock = skuNewValueData.getLimitStock().getValue().intValue();
        }
        if (skuNewValueData.getStock() != null) {
            wmProductSkuVo.stock = skuNewValueData.getStock().getValue().intValue();
        }
        if (skuNewValueData.getMinOrderCount() != null) {
            wmProductSkuVo.minOrderCount = skuNewValueData.getMinOrderCount().getValue().intValue();
        }
        if (skuNewValueData.getMaxStock() != null) {
            wmProductSkuVo.maxStock = skuNewValueData.getMaxStock().getValue().intValue();
        }
        if (skuNewValueData.getLadderPrice() != null) {
            wmProductSkuVo.ladderPrice = skuNewValueData.getLadderPrice().getValue().doubleValue();
        }
        if (skuNewValueData.getLadderNum() != null) {
            wmProductSkuVo.ladderNum = skuNewValueData.getLadderNum().getValue().intValue();
        }
        if (skuNewValueData.getShelfNum() != null) {
            wmProductSkuVo.locatorCode = skuNewValueData.getShelfNum().getValue();
        }
        if (skuNewValueData.getItemNum() != null) {
            wmProductSkuVo.skuCode = skuNewValueData.getItemNum().getValue();
        }

        wmProductSkuVo.sellStatus = 0;

        if (skuNewValueData.getSkuAttr() != null) {
            // skuAttr is taken directly from the sku data, not from a value wrapper.
            wmProductSkuVo.skuAttr = skuNewValueData.getSkuAttr();
        }

        return wmProductSkuVo;
    }

    /**
     * Variant that produces WmProductSkuVoNew. Ladder price and ladder number land in boxPrice and
     * boxNum instead of ladder fields, and noUpc and skuAttr are not copied. Example: a sku with
     * ladderPrice 1.5 and ladderNum 2 yields boxPrice 1.5 and boxNum 2, with sellStatus 0.
     */
    private static WmProductSkuVoNew convertSkuNew(SkuNewValueData skuNewValueData) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueData}, null, changeQuickRedirect, true, "05f3bee42b34f6c016fdbd8cf6006903", 4611686018427387904L)) {
            return (WmProductSkuVoNew) PatchProxy.accessDispatch(new Object[]{skuNewValueData}, null, changeQuickRedirect, true, "05f3bee42b34f6c016fdbd8cf6006903");
        }

        if (skuNewValueData == null) {
            return null;
        }

        WmProductSkuVoNew wmProductSkuVo = WmProductSkuVoNew.createEmptySkuVo();
        wmProductSkuVo.id = skuNewValueData.getId();
        if (skuNewValueData.getSpec() != null) {
            wmProductSkuVo.spec = skuNewValueData.getSpec().getValue();
        }
        if (skuNewValueData.getUpcCode() != null) {
            wmProductSkuVo.upcCode = skuNewValueData.getUpcCode().getValue();
        }
        if (skuNewValueData.getPrice() != null) {
            wmProductSkuVo.price = skuNewValueData.getPrice().getValue().doubleValue();
        }
        if (skuNewValueData.getUnit() != null) {
            wmProductSkuVo.unit = skuNewValueData.getUnit().getValue();
        }
        if (skuNewValueData.getWeight() != null) {
            wmProductSkuVo.weight = skuNewValueData.getWeight().getValue().doubleValue();
        }
        if (skuNewValueData.getWeightUnit() != null) {
            wmProductSkuVo.weightUint = skuNewValueData.getWeightUnit().getValue();
        }
        if (skuNewValueData.getLimitStock() != null) {
            wmProductSkuVo.limitStock = skuNewValueData.getLimitStock().getValue().intValue();
        }
        if (skuNewValueData.getStock() != null) {
            wmProductSkuVo.stock = skuNewValueData.getStock().getValue().intValue();
        }
        if (skuNewValueData.getMaxStock() != null) {
            wmProductSkuVo.maxStock = skuNewValueData.getMaxStock().getValue().intValue();
        }
        if (skuNewValueData.getLadderPrice() != null) {
            wmProductSkuVo.boxPrice = skuNewValueData.getLadderPrice().getValue().doubleValue();
        }
        if (skuNewValueData.getLadderNum() != null) {
            wmProductSkuVo.boxNum = skuNewValueData.getLadderNum().getValue().intValue();
        }
        if (skuNewValueData.getShelfNum() != null) {
            wmProductSkuVo.locatorCode = skuNewValueData.getShelfNum().getValue();
        }
        if (skuNewValueData.getItemNum() != null) {
            wmProductSkuVo.skuCode = skuNewValueData.getItemNum().getValue();
        }
        wmProductSkuVo.sellStatus = 0;
        if (skuNewValueData.getMinOrderCount() != null) {
            wmProductSkuVo.minOrderCount = skuNewValueData.getMinOrderCount().getValue().intValue();
        }
        return wmProductSkuVo;
    }

    /**
     * 把之前的纠错结果写入原始数据
     *
     * @param data           原始数据
     * @param safeCorrectOne 纠错结果
     */
    public static void applyCorrection(RetailEditProductValueData data, CorrectData safeCorrectOne) {
        if (PatchProxy.isSupport(new Object[]{data, safeCorrectOne}, null, changeQuickRedirect, true,
                "c8426c3e7a384f3705063893f9bbbe64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, safeCorrectOne}, null, changeQuickRedirect, true,
                    "c8426c3e7a384f3705063893f9bbbe64");
            return;
        }
        // If either argument is null the whole call does nothing, and that includes the correction
        // count.
        if (data == null || safeCorrectOne == null) {
            return;
        }

        // The correction count is written before any status check, so it changes even when no
        // single field correction applies.
        data.setCorrection(safeCorrectOne.productCorrectCount);

        //名称修改
        if (safeCorrectOne.productNameCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctName)) {
            // A corrected name replaces both the standard-product name and the title. This happens
            // only when the status is 1 and the text is non-empty; any other status leaves both
            // values as they are.
            RetailProductMapper.applyStringValue(data.getSpName(), safeCorrectOne.correctName);
            RetailProductMapper.applyStringValue(data.getTitle(), safeCorrectOne.correctName);
        }
        //品牌修改
        if (safeCorrectOne.productBannerCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctBanner)) {
            // newBrandEntity builds a brand with id 0, outer id 0 and sourceType 0, so the
            // existing brand value takes the corrected name and has its ids reset. Passing force
            // false means the entity's error flag is not consulted.
            RetailProductMapper.applyBrandEntity(data.getBrand(), RetailProductMapper.newBrandEntity(safeCorrectOne.correctBanner), false);
        }
        //规格纠错
        if (safeCorrectOne.productPackageCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctPackage)) {
            // Only the first sku's spec is changed; see setSpecValue.
            RetailProductMapper.setSpecValue(data.getSkus(), safeCorrectOne.correctPackage);
        }
        //重量修改
        if (safeCorrectOne.productWeightCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctWeight)) {
            // The weight is written only when StringUtils2.isNumeric accepts the text; otherwise
            // the old weight stays.
            if (StringUtils2.isNumeric(safeCorrectOne.correctWeight)) {
                RetailProductMapper.setWeightValue(data.getSkus(), safeCorrectOne.correctWeight);
            }
        }
        //重量单位修改
        if (safeCorrectOne.productWeightUnitCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctWeightUnit)) {
            // Weight unit text is written to the first sku without further checks; see
            // setWeightUnitValue.
            RetailProductMapper.setWeightUnitValue(data.getSkus(), safeCorrectOne.correctWeightUnit);
        }
        //图片修改
        if (safeCorrectOne.productPicCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctPic)) {
            // ProductUtil.parsePicValues turns the corrected picture text into PicValue entries.
            // setPicValues then keeps the old picture ids by position.
            RetailProductMapper.setPicValues(data.getPic(), ProductUtil.parsePicValues(safeCorrectOne.correctPic));
        }
    }

    /**
     * 把之前的纠错结果写入原始数据
     *
     * @param repvdn         原始数据
     * @param safeCorrectOne 纠错结果
     */
    public static void applyCorrection(RetailEditProductValueDataNew repvdn, CorrectData safeCorrectOne) {
        if (PatchProxy.isSupport(new Object[]{repvdn, safeCorrectOne}, null, changeQuickRedirect, true,
                "06b7d945b74dcdc4886c3dbe98de3594", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{repvdn, safeCorrectOne}, null, changeQuickRedirect, true,
                    "06b7d945b74dcdc4886c3dbe98de3594");
            return;
        }
        if (repvdn == null || safeCorrectOne == null) {
            return;
        }

        // Follows the same steps as the older-model overload, but the sku edits go through the
        // helpers ending in 2, which take SkuNewValueData lists.
        repvdn.setCorrection(safeCorrectOne.productCorrectCount);

        //名称修改
        if (safeCorrectOne.productNameCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctName)) {
            RetailProductMapper.applyStringValue(repvdn.getSpName(), safeCorrectOne.correctName);
            RetailProductMapper.applyStringValue(repvdn.getTitle(), safeCorrectOne.correctName);
        }
        //品牌修改
        if (safeCorrectOne.productBannerCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctBanner)) {
            RetailProductMapper.applyBrandEntity(repvdn.getBrand(), RetailProductMapper.newBrandEntity(safeCorrectOne.correctBanner), false);
        }
        //规格纠错
        if (safeCorrectOne.productPackageCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctPackage)) {
            RetailProductMapper.setSpecValue2(repvdn.getSkus(), safeCorrectOne.correctPackage);
        }
        //重量修改
        if (safeCorrectOne.productWeightCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctWeight)) {
            if (StringUtils2.isNumeric(safeCorrectOne.correctWeight)) {
                RetailProductMapper.setWeightValue2(repvdn.getSkus(), safeCorrectOne.correctWeight);
            }
        }
        //重量单位修改
        if (safeCorrectOne.productWeightUnitCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctWeightUnit)) {
            RetailProductMapper.setWeightUnitValue2(repvdn.getSkus(), safeCorrectOne.correctWeightUnit);
        }
        //图片修改
        if (safeCorrectOne.productPicCorrectStatus == 1 && !TextUtils.isEmpty(safeCorrectOne.correctPic)) {
            RetailProductMapper.setPicValues(repvdn.getPic(), ProductUtil.parsePicValues(safeCorrectOne.correctPic));
        }
    }

    /**
     * Writes the values from a stock-item mapping into the older edit model: name, brand,
     * category, spec, weight and weight unit. Each helper skips entities that are missing or have
     * an empty new value. Brand goes through applyBrandEntity with force true, so a brand entity
     * flagged as an error is ignored here, unlike in applyCorrection. The category update keeps
     * the category's own id.
     */
    public static void applyStockItemMap(RetailEditProductValueData data, StockItemMapData map, RetailReplacePrincipleData fillingRule) {
        if (PatchProxy.isSupport(new Object[]{data, map, fillingRule}, null, changeQuickRedirect, true,
                "2d3556eccf5567a061ee3819319b2ef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, map, fillingRule}, null, changeQuickRedirect, true,
                    "2d3556eccf5567a061ee3819319b2ef0");
            return;
        }
        // Any null argument makes the call a no-op, and so does a replace enum of 0.
        if (data == null || map == null || fillingRule == null || fillingRule.getReplaceEnum() == 0) {
            return;
        }
        //名称修改
        RetailProductMapper.applyEntityValue(data.getSpName(), map.getProductName());
        RetailProductMapper.applyEntityValue(data.getTitle(), map.getProductName());
        //品牌修改
        RetailProductMapper.applyBrandEntity(data.getBrand(), map.getProductBrand(), true);
        //类目
        RetailProductMapper.applyCategoryEntity(data.getCategory(), map.getCategory());
        //规格纠错
        RetailProductMapper.applySpecEntity(data.getSkus(), map.getSpecification());
        //重量修改
        RetailProductMapper.applyWeightEntity(data.getSkus(), map.getWeight());
        //重量单位修改
        RetailProductMapper.applyWeightUnitEntity(data.getSkus(), map.getWeightUnit());
        //同步图片
        if (RetailProductMapper.isSpecialReplaceType(fillingRule.getReplaceEnum()) && map.getPicUrl() != null && !CollectionUtils2.isEmpty(map.getPicUrl().getNewPicList())) {
            // Pictures are replaced only when isSpecialReplaceType accepts the replace enum and
            // the map carries a non-empty new picture list. Old picture ids are kept by position.
            RetailProductMapper.setPicValues(data.getPic(), map.getPicUrl().getNewPicList());
        }

    }

    /**
     * Same sequence for the new edit model. The sku changes use the helpers ending in 2, which
     * take SkuNewValueData lists, and pictures follow the same replace-type rule.
     */
    public static void applyStockItemMap(RetailEditProductValueDataNew repvdn, StockItemMapData map, RetailReplacePrincipleData fillingRule) {
        if (PatchProxy.isSupport(new Object[]{repvdn, map, fillingRule}, null, changeQuickRedirect, true,
                "4246b63f8dbf7c835c0632a6fc21f3c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{repvdn, map, fillingRule}, null, changeQuickRedirect, true,
                    "4246b63f8dbf7c835c0632a6fc21f3c0");
            return;
        }
        if (repvdn == null || map == null || fillingRule == null || fillingRule.getReplaceEnum() == 0) {
            return;
        }
        //名称修改
        RetailProductMapper.applyEntityValue(repvdn.getSpName(), map.getProductName());
        RetailProductMapper.applyEntityValue(repvdn.getTitle(), map.getProductName());
        //品牌修改
        RetailProductMapper.applyBrandEntity(repvdn.getBrand(), map.getProductBrand(), true);
        //类目
        RetailProductMapper.applyCategoryEntity(repvdn.getCategory(), map.getCategory());
        //规格纠错
        RetailProductMapper.applySpecEntity2(repvdn.getSkus(), map.getSpecification());
        //重量修改
        RetailProductMapper.applyWeightEntity2(repvdn.getSkus(), map.getWeight());
        //重量单位修改
        RetailProductMapper.applyWeightUnitEntity2(repvdn.getSkus(), map.getWeightUnit());
        //同步图片
        if (RetailProductMapper.isSpecialReplaceType(fillingRule.getReplaceEnum()) && map.getPicUrl() != null && !CollectionUtils2.isEmpty(map.getPicUrl().getNewPicList())) {
            RetailProductMapper.setPicValues(repvdn.getPic(), map.getPicUrl().getNewPicList());
        }
    }

    /**
     * Writes an entity's new value into a string wrapper. A null entity or an empty new value
     * leaves the wrapper unchanged, so a mapping can fill a field but never clear it.
     */
    private static void applyEntityValue(BaseCharacterValueData<String> valueData, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{valueData, entity}, null, changeQuickRedirect, true,
                "06eb985071b1f94b92e66c42fe09b925", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueData, entity}, null, changeQuickRedirect, true,
                    "06eb985071b1f94b92e66c42fe09b925");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }

        applyStringValue(valueData, entity.getNewValue());
    }

    /**
     * Folds from into to and returns to, which is changed in place. Each wrapper goes through
     * EditProductHelper.mergeAttributes with mergeWithEmpty, and the result is stored even when it
     * is null. Skus go through mergeSkuNewLists. If either argument is null, to is returned as it
     * is.
     */
    public static RetailEditProductValueDataNew mergeProduct(RetailEditProductValueDataNew to, RetailEditProductValueDataNew from, boolean mergeWithEmpty) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(mergeWithEmpty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "aeef7597908c73188f92e1c15e989f52", 4611686018427387904L)) {
            return (RetailEditProductValueDataNew) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(mergeWithEmpty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "aeef7597908c73188f92e1c15e989f52");
        }
        if (to == null || from == null) {
            return to;
        }

        // Each cast back to the wrapper type throws ClassCastException if mergeAttributes returns
        // some other type; a null result passes the cast.
        to.setAttributes((AttributeValueData) EditProductHelper.mergeAttributes(to.getAttributes(), from.getAttributes(), mergeWithEmpty));

        to.setBrand((BrandValueData) EditProductHelper.mergeAttributes(to.getBrand(), from.getBrand(), mergeWithEmpty));

        to.setCategory((CategoryValueData) EditProductHelper.mergeAttributes(to.getCategory(), from.getCategory(), mergeWithEmpty));

        to.setDescription((DescriptionValueData) EditProductHelper.mergeAttributes(to.getDescription(), from.getDescription(), mergeWithEmpty));

        to.setFlavour((FlavourValueData) EditProductHelper.mergeAttributes(to.getFlavour(), from.getFlavour(), mergeWithEmpty));

        to.setLabels((LabelValueData) EditProductHelper.mergeAttributes(to.getLabels(), from.getLabels(), mergeWithEmpty));

        to.setMinOrderCount((MinOrderCountValueData) EditProductHelper.mergeAttributes(to.getMinOrderCount(), from.getMinOrderCount(), mergeWithEmpty));

        to.setOriginName((OriginNameValueData) EditProductHelper.mergeAttributes(to.getOriginName(), from.getOriginName(), mergeWithEmpty));

        to.setPic((PicValueData) EditProductHelper.mergeAttributes(to.getPic(), from.getPic(), mergeWithEmpty));

        to.setShippingTimeX((ShippingTimeXValueData) EditProductHelper.mergeAttributes(to.getShippingTimeX(), from.getShippingTimeX(), mergeWithEmpty));

        // Skus are not merged by mergeAttributes but by mergeSkuNewLists, which touches only the
        // first sku.
        to.setSkus(mergeSkuNewLists(to.getSkus(), from.getSkus(), mergeWithEmpty));

        to.setSpName((SpNameValueData) EditProductHelper.mergeAttributes(to.getSpName(), from.getSpName(), mergeWithEmpty));

        to.setTag((TagValueData) EditProductHelper.mergeAttributes(to.getTag(), from.getTag(), mergeWithEmpty));

        to.setTitle((TitleValueData) EditProductHelper.mergeAttributes(to.getTitle(), from.getTitle(), mergeWithEmpty));

        to.setUpcCode((UpcCodeValueData) EditProductHelper.mergeAttributes(to.getUpcCode(), from.getUpcCode(), mergeWithEmpty));

        //合并商品级别的建议零售价
        to.setSuggestPrice((SugPriceValueData) EditProductHelper.mergeAttributes(to.getSuggestPrice(), from.getSuggestPrice(), mergeWithEmpty));
        to.setRisePrice((RisePriceValueData) EditProductHelper.mergeAttributes(to.getRisePrice(), from.getRisePrice(), mergeWithEmpty));
        to.setFloorPrice((FloorPriceValueData) EditProductHelper.mergeAttributes(to.getFloorPrice(), from.getFloorPrice(), mergeWithEmpty));
        to.setSellStatus((SellStatusTypeValueData) EditProductHelper.mergeAttributes(to.getSellStatus(), from.getSellStatus(), mergeWithEmpty));
        //合并商品级别的下架状态
        to.setOffShelfType((OffShelfTypeValueData) EditProductHelper.mergeAttributes(to.getOffShelfType(), from.getOffShelfType(), mergeWithEmpty));
        to.setRiskManaVo((RiskCodeValueData) EditProductHelper.mergeAttributes(to.getRiskManaVo(), from.getRiskManaVo(), mergeWithEmpty));
        // spId, isSp, correctable and correction are overwritten from from without merging, so
        // from always wins for them regardless of mergeWithEmpty.
        to.setSpId(from.getSpId());
        to.setIsSp(from.getIsSp());
        to.setCorrectable(from.getCorrectable());
        to.setCorrection(from.getCorrection());
        to.setSpPicContent((SpPicContentValueData) EditProductHelper.mergeAttributes(to.getSpPicContent(), from.getSpPicContent(), mergeWithEmpty));
        to.setPicContent((PicContentValueData) EditProductHelper.mergeAttributes(to.getPicContent(), from.getPicContent(), mergeWithEmpty));
        // The radio flag is copied directly. Only this new-to-new overload carries the
        // picture-content fields.
        to.setSpPicContentRadio(from.getSpPicContentRadio());

        return to;
    }

    /**
     * 将from的值合并到to中
     *
     * @param to       合并目标
     * @param from     合并来源
     * @param override 传给各属性合并的标记
     * @return 合并后的RetailEditProductValueData
     */
    public static RetailEditProductValueData mergeProduct(RetailEditProductValueData to, RetailEditProductValueData from, boolean override) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(override ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "fe0554bfa38e288523b28629e03e2061", 4611686018427387904L)) {
            return (RetailEditProductValueData) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(override ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "fe0554bfa38e288523b28629e03e2061");
        }
        // A null to or from returns to unchanged, with no field touched.
        if (to == null || from == null) {
            return to;
        }

        // Each wrapper result is assigned even when mergeAttributes returns null. The per-sku
        // merge in mergeSku differs: it keeps the old wrapper when the result is null.
        to.setAttributes((AttributeValueData) EditProductHelper.mergeAttributes(to.getAttributes(), from.getAttributes(), override));

        to.setBrand((BrandValueData) EditProductHelper.mergeAttributes(to.getBrand(), from.getBrand(), override));

        to.setCategory((CategoryValueData) EditProductHelper.mergeAttributes(to.getCategory(), from.getCategory(), override));

        to.setDescription((DescriptionValueData) EditProductHelper.mergeAttributes(to.getDescription(), from.getDescription(), override));

        to.setFlavour((FlavourValueData) EditProductHelper.mergeAttributes(to.getFlavour(), from.getFlavour(), override));

        to.setLabels((LabelValueData) EditProductHelper.mergeAttributes(to.getLabels(), from.getLabels(), override));

        to.setMinOrderCount((MinOrderCountValueData) EditProductHelper.mergeAttributes(to.getMinOrderCount(), from.getMinOrderCount(), override));

        to.setOriginName((OriginNameValueData) EditProductHelper.mergeAttributes(to.getOriginName(), from.getOriginName(), override));

        to.setPic((PicValueData) EditProductHelper.mergeAttributes(to.getPic(), from.getPic(), override));

        to.setShippingTimeX((ShippingTimeXValueData) EditProductHelper.mergeAttributes(to.getShippingTimeX(), from.getShippingTimeX(), override));

        //特殊处理一下
        to.setSkus(mergeSkuLists(to.getSkus(), from.getSkus(), override));

        to.setSpName((SpNameValueData) EditProductHelper.mergeAttributes(to.getSpName(), from.getSpName(), override));

        to.setTag((TagValueData) EditProductHelper.mergeAttributes(to.getTag(), from.getTag(), override));

        to.setTitle((TitleValueData) EditProductHelper.mergeAttributes(to.getTitle(), from.getTitle(), override));

        to.setUpcCode((UpcCodeValueData) EditProductHelper.mergeAttributes(to.getUpcCode(), from.getUpcCode(), override));

        //合并商品级别的建议零售价
        to.setSuggestPrice((SugPriceValueData) EditProductHelper.mergeAttributes(to.getSuggestPrice(), from.getSuggestPrice(), override));
        to.setRisePrice((RisePriceValueData) EditProductHelper.mergeAttributes(to.getRisePrice(), from.getRisePrice(), override));
        to.setFloorPrice((FloorPriceValueData) EditProductHelper.mergeAttributes(to.getFloorPrice(), from.getFloorPrice(), override));
        to.setSellStatus((SellStatusTypeValueData) EditProductHelper.mergeAttributes(to.getSellStatus(), from.getSellStatus(), override));
        //合并商品级别的下架状态
        to.setOffShelfType((OffShelfTypeValueData) EditProductHelper.mergeAttributes(to.getOffShelfType(), from.getOffShelfType(), override));
        to.setRiskManaVo((RiskCodeValueData) EditProductHelper.mergeAttributes(to.getRiskManaVo(), from.getRiskManaVo(), override));
        // As in the other overloads, the ids and correction flags come straight from from.
        to.setSpId(from.getSpId());
        to.setIsSp(from.getIsSp());
        to.setCorrectable(from.getCorrectable());
        to.setCorrection(from.getCorrection());

        return to;
    }

    /**
     * Merges an older-model product into a new-model one and returns to. Wrapper fields merge as
     * in the other overloads. from's skus are first converted one by one with
     * SkuNewValueData.fromSkuValueData so that mergeSkuNewLists can merge them. The
     * picture-content fields are not touched.
     */
    public static RetailEditProductValueDataNew mergeProduct(RetailEditProductValueDataNew to, RetailEditProductValueData from, boolean override) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(override ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "7aaf9e5b6658efb679452573ab3c7074", 4611686018427387904L)) {
            return (RetailEditProductValueDataNew) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(override ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "7aaf9e5b6658efb679452573ab3c7074");
        }
        if (to == null || from == null) {
            return to;
        }

        to.setAttributes((AttributeValueData) EditProductHelper.mergeAttributes(to.getAttributes(), from.getAttributes(), override));

        to.setBrand((BrandValueData) EditProductHelper.mergeAttributes(to.getBrand(), from.getBrand(), override));

        to.setCategory((CategoryValueData) EditProductHelper.mergeAttributes(to.getCategory(), from.getCategory(), override));

        to.setDescription((DescriptionValueData) EditProductHelper.mergeAttributes(to.getDescription(), from.getDescription(), override));

        to.setFlavour((FlavourValueData) EditProductHelper.mergeAttributes(to.getFlavour(), from.getFlavour(), override));

        to.setLabels((LabelValueData) EditProductHelper.mergeAttributes(to.getLabels(), from.getLabels(), override));

        to.setMinOrderCount((MinOrderCountValueData) EditProductHelper.mergeAttributes(to.getMinOrderCount(), from.getMinOrderCount(), override));

        to.setOriginName((OriginNameValueData) EditProductHelper.mergeAttributes(to.getOriginName(), from.getOriginName(), override));

        to.setPic((PicValueData) EditProductHelper.mergeAttributes(to.getPic(), from.getPic(), override));

        to.setShippingTimeX((ShippingTimeXValueData) EditProductHelper.mergeAttributes(to.getShippingTimeX(), from.getShippingTimeX(), override));

        // Holds from's skus converted to the new sku type. If from has no skus the list stays
        // empty, and mergeSkuNewLists then returns to's skus unchanged.
        List<SkuNewValueData> fromSkus = new ArrayList<>();
        //特殊处理一下
        List<SkuValueData> skuValueDataList = from.getSkus();
        // A null SKU list on from is treated as an empty one.
        for (SkuValueData data : skuValueDataList == null ? new ArrayList<SkuValueData>() : skuValueDataList) {
            // Null conversion results are skipped, so fromSkus may be shorter than from's own
            // list.
            SkuNewValueData skuNewValueData = SkuNewValueData.fromSkuValueData(data);
            if (skuNewValueData != null) {
                fromSkus.add(skuNewValueData);
            }
        }
        to.setSkus(mergeSkuNewLists(to.getSkus(), fromSkus, override));

        to.setSpName((SpNameValueData) EditProductHelper.mergeAttributes(to.getSpName(), from.getSpName(), override));

        to.setTag((TagValueData) EditProductHelper.mergeAttributes(to.getTag(), from.getTag(), override));

        to.setTitle((TitleValueData) EditProductHelper.mergeAttributes(to.getTitle(), from.getTitle(), override));

        to.setUpcCode((UpcCodeValueData) EditProductHelper.mergeAttributes(to.getUpcCode(), from.getUpcCode(), override));

        to.setSuggestPrice((SugPriceValueData) EditProductHelper.mergeAttributes(to.getSuggestPrice(), from.getSuggestPrice(), override));
        to.setRisePrice((RisePriceValueData) EditProductHelper.mergeAttributes(to.getRisePrice(), from.getRisePrice(), override));
        to.setFloorPrice((FloorPriceValueData) EditProductHelper.mergeAttributes(to.getFloorPrice(), from.getFloorPrice(), override));
        to.setSellStatus((SellStatusTypeValueData) EditProductHelper.mergeAttributes(to.getSellStatus(), from.getSellStatus(), override));
        to.setOffShelfType((OffShelfTypeValueData) EditProductHelper.mergeAttributes(to.getOffShelfType(), from.getOffShelfType(), override));
        to.setRiskManaVo((RiskCodeValueData) EditProductHelper.mergeAttributes(to.getRiskManaVo(), from.getRiskManaVo(), override));
        to.setSpId(from.getSpId());
        to.setIsSp(from.getIsSp());
        to.setCorrectable(from.getCorrectable());
        to.setCorrection(from.getCorrection());

        return to;
    }

    /**
     * Merges only the first sku of from into the first sku of to; any further skus in either list
     * stay as they are. Null or empty from returns to unchanged, possibly null. Example: to=[A,B]
     * and from=[C,D] merges C into A and returns [A,B], and D is ignored.
     */
    private static List<SkuNewValueData> mergeSkuNewLists(List<SkuNewValueData> to, List<SkuNewValueData> from, boolean isFlag) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "174c3b33d7edc470dd1286334e6bd090", 4611686018427387904L)) {
            return (List<SkuNewValueData>) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "174c3b33d7edc470dd1286334e6bd090");
        }
        if (from == null || from.isEmpty()) {
            return to;
        }
        SkuNewValueData fromSku = from.get(0);
        if (to == null) {
            to = new ArrayList<>();
        }
        // When to is empty or its first slot is null, a fresh sku takes the merge. That fresh sku
        // is not yet in the list, so the contains check below appends it.
        SkuNewValueData sku = (to.isEmpty() || to.get(0) == null) ? new SkuNewValueData() : to.get(0);
        // With both arguments non-null, mergeSku returns its to argument, so an existing first sku
        // is updated in place.
        SkuNewValueData mergedSku = mergeSku(sku, fromSku, isFlag);
        if (mergedSku == null) {
            mergedSku = sku;
        }
        // contains relies on the sku type's equals. A first element that was merged in place is
        // already present and is not added a second time.
        if (!to.contains(mergedSku)) {
            to.add(mergedSku);
        }

        return to;
    }

    /**
     * Older-model twin of mergeSkuNewLists, with the same first-element-only rule and the same
     * append of a fresh sku.
     */
    private static List<SkuValueData> mergeSkuLists(List<SkuValueData> to, List<SkuValueData> from, boolean isFlag) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "fdae9c074019255333847bc3c8709552", 4611686018427387904L)) {
            return (List<SkuValueData>) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "fdae9c074019255333847bc3c8709552");
        }
        if (from == null || from.isEmpty()) {
            return to;
        }
        SkuValueData fromSku = from.get(0);
        if (to == null) {
            to = new ArrayList<>();
        }
        SkuValueData sku = (to.isEmpty() || to.get(0) == null) ? new SkuValueData() : to.get(0);
        SkuValueData mergedSku = mergeSku(sku, fromSku, isFlag);
        if (mergedSku == null) {
            mergedSku = sku;
        }
        if (!to.contains(mergedSku)) {
            to.add(mergedSku);
        }

        return to;
    }

    // 按下标逐个合并两个列表中的sku
    private static void mergeSkusByIndex(List<SkuValueData> to, List<SkuValueData> from, boolean isFlag) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "7e7e187dfea64a4e0b8b093053505cac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "7e7e187dfea64a4e0b8b093053505cac");
            return;
        }
        // Runs up to the shorter list's length. Example: to of size 3 and from of size 2 merges
        // indices 0 and 1 and leaves to[2] untouched. mergeSku's return value is discarded, so a
        // null element of to stays null.
        for (int i = 0; to != null && from != null && i < to.size() && i < from.size(); i++) {
            mergeSku(to.get(i), from.get(i), isFlag);
        }
    }

    /**
     * 对sku的每个属性单独进行比较合并，而不是直接替换整个sku。
     *
     * @param to     当前编辑的sku
     * @param from   合并来源的sku
     * @param isFlag 传给各属性合并的标记
     * @return 返回合并后的merged sku
     */
    private static SkuValueData mergeSku(SkuValueData to, SkuValueData from, boolean isFlag) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "07eea06c17c2c5ca073d732f0d7f66a3", 4611686018427387904L)) {
            return (SkuValueData) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "07eea06c17c2c5ca073d732f0d7f66a3");
        }
        // If one side is missing, the other is returned unchanged; wrappers are merged into to
        // only when both are present.
        if (from == null) {
            return to;
        }
        if (to == null) {
            return from;
        }

        // Each wrapper is replaced only when mergeAttributes returns non-null, so a null result
        // keeps to's current wrapper. The same pattern repeats for every field below.
        BaseCharacterValueData compare = EditProductHelper.mergeAttributes(to.getBoxNum(), from.getBoxNum(), isFlag);
        if (compare != null) {
            to.setBoxNum((BoxNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getBoxPrice(), from.getBoxPrice(), isFlag);
        if (compare != null) {
            to.setBoxPrice((BoxPriceValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getItemNum(), from.getItemNum(), isFlag);
        if (compare != null) {
            to.setItemNum((ItemNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getLimitStock(), from.getLimitStock(), isFlag);
        if (compare != null) {
            to.setLimitStock((LimitStockValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getPrice(), from.getPrice(), isFlag);
        if (compare != null) {
            to.setPrice((PriceValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getShelfNum(), from.getShelfNum(), isFlag);
        if (compare != null) {
            to.setShelfNum((ShelfNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getSpec(), from.getSpec(), isFlag);
        if (compare != null) {
            to.setSpec((SpecValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getStock(), from.getStock(), isFlag);
        if (compare != null) {
            to.setStock((StockValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getUnit(), from.getUnit(), isFlag);
        if (compare != null) {
            to.setUnit((UnitValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getUpcCode(), from.getUpcCode(), isFlag);
        if (compare != null) {
            to.setUpcCode((SkuUpcCodeValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getWeight(), from.getWeight(), isFlag);
        if (compare != null) {
            to.setWeight((WeightValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getWeightUnit(), from.getWeightUnit(), isFlag);
        if (compare != null) {
            to.setWeightUnit((WeightUnitValueData) compare);
        }

        return to;
    }

    /**
     * Same per-wrapper merge for SkuNewValueData. It merges ladder number and ladder price where
     * the older sku merge handles box number and box price. It returns to, changed in place, or
     * the non-null side when one argument is null.
     */
    private static SkuNewValueData mergeSku(SkuNewValueData to, SkuNewValueData from, boolean isFlag) {
        if (PatchProxy.isSupport(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "6af680722dd71a560e02f86d5bcb41fd", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(new Object[]{to, from, new Byte(isFlag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "6af680722dd71a560e02f86d5bcb41fd");
        }
        if (from == null) {
            return to;
        }
        if (to == null) {
            return from;
        }

        BaseCharacterValueData compare = EditProductHelper.mergeAttributes(to.getLadderNum(), from.getLadderNum(), isFlag);
        if (compare != null) {
            to.setLadderNum((LadderNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getLadderPrice(), from.getLadderPrice(), isFlag);
        if (compare != null) {
            to.setLadderPrice((LadderPriceValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getItemNum(), from.getItemNum(), isFlag);
        if (compare != null) {
            to.setItemNum((ItemNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getLimitStock(), from.getLimitStock(), isFlag);
        if (compare != null) {
            to.setLimitStock((LimitStockValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getPrice(), from.getPrice(), isFlag);
        if (compare != null) {
            to.setPrice((PriceValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getShelfNum(), from.getShelfNum(), isFlag);
        if (compare != null) {
            to.setShelfNum((ShelfNumValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getSpec(), from.getSpec(), isFlag);
        if (compare != null) {
            to.setSpec((SpecValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getStock(), from.getStock(), isFlag);
        if (compare != null) {
            to.setStock((StockValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getUnit(), from.getUnit(), isFlag);
        if (compare != null) {
            to.setUnit((UnitValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getUpcCode(), from.getUpcCode(), isFlag);
        if (compare != null) {
            to.setUpcCode((SkuUpcCodeValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getWeight(), from.getWeight(), isFlag);
        if (compare != null) {
            to.setWeight((WeightValueData) compare);
        }

        compare = EditProductHelper.mergeAttributes(to.getWeightUnit(), from.getWeightUnit(), isFlag);
        if (compare != null) {
            to.setWeightUnit((WeightUnitValueData) compare);
        }

        return to;
    }

    /**
     * A null value becomes an empty string before the write, so passing null clears the wrapper
     * rather than skipping it. A null wrapper makes the call a no-op.
     */
    private static void applyStringValue(BaseCharacterValueData<String> valueData, String value) {
        if (PatchProxy.isSupport(new Object[]{valueData, value}, null, changeQuickRedirect, true,
                "52cfe1538d7445372d250172465a9685", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueData, value}, null, changeQuickRedirect, true,
                    "52cfe1538d7445372d250172465a9685");
            return;
        }
        if (value == null) {
            value = "";
        }
        if (valueData == null) {
            return;
        }

        valueData.setValue(value);
    }

    /**
     * Brand entity with an empty name and every id field zero, built through newBrandEntity.
     */
    private static ProductBrandEntity emptyBrandEntity() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true,
                "37e5b5b814a8cffca6c88c777db732c7", 4611686018427387904L)) {
            return (ProductBrandEntity) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                    "37e5b5b814a8cffca6c88c777db732c7");
        }
        return newBrandEntity("");
    }

    /**
     * Creates a brand entity that carries only a name. id, outer id and sourceType are 0, both
     * paths are empty and type is 1. The error flag is not set here.
     */
    private static ProductBrandEntity newBrandEntity(String brandName) {
        if (PatchProxy.isSupport(new Object[]{brandName}, null, changeQuickRedirect, true,
                "8c090e826ac6b4fd1f189e1cd94fb220", 4611686018427387904L)) {
            return (ProductBrandEntity) PatchProxy.accessDispatch(new Object[]{brandName}, null, changeQuickRedirect, true,
                    "8c090e826ac6b4fd1f189e1cd94fb220");
        }
        ProductBrandEntity entity = new ProductBrandEntity();
        entity.id = 0L;
        entity.brandNamePath = "";
        entity.name = brandName;
        entity.brandOuterId = 0L;
        entity.type = 1;
        entity.sourceType = 0;
        entity.idPath = "";
        return entity;
    }

    /**
     * Overwrites the existing BrandValue from entity and never creates a BrandValue, so a null
     * entity, wrapper or wrapper value skips the write. When force is true, an entity flagged
     * isErrorEntity is skipped; when force is false the flag is ignored and the entity is applied.
     */
    private static void applyBrandEntity(BrandValueData valueData, ProductBrandEntity entity, boolean force) {
        if (PatchProxy.isSupport(new Object[]{valueData, entity, new Byte(force ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "97ff8b6c6837d09c78610db9a4fc397e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueData, entity, new Byte(force ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "97ff8b6c6837d09c78610db9a4fc397e");
            return;
        }
        if (entity == null) {
            return;
        }
        if (valueData == null) {
            return;
        }
        BrandValue brand = valueData.getValue();
        if (brand == null) {
            return;
        }
        if (entity.isErrorEntity && force) {
            return;
        }
        // All four fields are written together, so a name-only entity from newBrandEntity also
        // resets id, outer id and sourceType to 0.
        brand.setName(entity.name);
        brand.setId(entity.id);
        brand.setBrandOuterId(entity.brandOuterId);
        brand.setSourceType(entity.sourceType);
    }

    /**
     * Passes a non-empty entity value to setSpecValue; a null entity or empty value leaves the
     * spec alone.
     */
    private static void applySpecEntity(List<SkuValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "0d82a7cebdc4963adc363c46d68699b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "0d82a7cebdc4963adc363c46d68699b7");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setSpecValue(skuValuePath, entity.getNewValue());
    }

    /**
     * New-sku twin of applySpecEntity, passing the value to setSpecValue2.
     */
    private static void applySpecEntity2(List<SkuNewValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "1a61049b1ffc5bab75dad23f829a3a2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "1a61049b1ffc5bab75dad23f829a3a2c");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setSpecValue2(skuValuePath, entity.getNewValue());
    }

    /**
     * Writes value into the first sku's spec only, so later skus never change; a null value
     * becomes empty text. A null or empty list, a null first sku or a missing spec wrapper makes
     * the call a no-op.
     */
    private static void setSpecValue(List<SkuValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "ea8187c9eabae70b435a3e5e8bab8064", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "ea8187c9eabae70b435a3e5e8bab8064");
            return;
        }
        if (value == null) {
            value = "";
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        SpecValueData specValueData = skuValueData.getSpec();
        if (specValueData == null) {
            return;
        }
        specValueData.setValue(value);
    }

    /**
     * New-sku twin of setSpecValue, with the same first-sku rule and the same null handling.
     */
    private static void setSpecValue2(List<SkuNewValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "6cca03d6092ed451a762365386062e7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "6cca03d6092ed451a762365386062e7f");
            return;
        }
        if (value == null) {
            value = "";
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuNewValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        SpecValueData specValueData = skuValueData.getSpec();
        if (specValueData == null) {
            return;
        }
        specValueData.setValue(value);
    }

    /**
     * Passes a non-empty entity value to setWeightValue; a null entity or empty value leaves the
     * weight alone.
     */
    private static void applyWeightEntity(List<SkuValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "c9fa581f771ce9156205a372e5be1ce1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "c9fa581f771ce9156205a372e5be1ce1");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setWeightValue(skuValuePath, entity.getNewValue());
    }

    /**
     * New-sku twin, passing the value to setWeightValue2.
     */
    private static void applyWeightEntity2(List<SkuNewValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "611c3aec0b19d46b53f7dfab867432a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "611c3aec0b19d46b53f7dfab867432a1");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setWeightValue2(skuValuePath, entity.getNewValue());
    }

    /**
     * Stores a parsed number in the first sku's weight wrapper only. The parse runs before any
     * list check, so bad text is logged even when there is no sku to update.
     */
    private static void setWeightValue(List<SkuValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "dcf40260a7bdc531b7bddc385987a3d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "dcf40260a7bdc531b7bddc385987a3d9");
            return;
        }
        double doubleValue;
        try {
            // Text that fails to parse is logged and becomes 0. Null is turned into empty text,
            // which parseDouble rejects, so null also becomes 0. Example: "250" stores 250.0 and
            // "abc" stores 0.0.
            doubleValue = Double.parseDouble(value == null ? "" : value);
        } catch (Exception e) {
            AppLogger.logException(e);
            doubleValue = 0;
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        WeightValueData weightValueData = skuValueData.getWeight();
        if (weightValueData == null) {
            return;
        }
        weightValueData.setValue(doubleValue);
    }

    /**
     * New-sku twin of setWeightValue, with the same parse-then-check order and the same fallback
     * to 0.
     */
    private static void setWeightValue2(List<SkuNewValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "dbd3fe47f6ef9ede0046343be800a16e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "dbd3fe47f6ef9ede0046343be800a16e");
            return;
        }
        double doubleValue;
        try {
            doubleValue = Double.parseDouble(value == null ? "" : value);
        } catch (Exception e) {
            AppLogger.logException(e);
            doubleValue = 0;
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuNewValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        WeightValueData weightValueData = skuValueData.getWeight();
        if (weightValueData == null) {
            return;
        }
        weightValueData.setValue(doubleValue);
    }

    /**
     * Passes a non-empty entity value to setWeightUnitValue; a null entity or empty value leaves
     * the unit alone.
     */
    private static void applyWeightUnitEntity(List<SkuValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "d71bffdfe610e14ce29663e0f3316b74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "d71bffdfe610e14ce29663e0f3316b74");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setWeightUnitValue(skuValuePath, entity.getNewValue());
    }

    /**
     * New-sku twin, passing the value to setWeightUnitValue2.
     */
    private static void applyWeightUnitEntity2(List<SkuNewValueData> skuValuePath, DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                "3e68037b6db95d9a25ede20920f3597d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, entity}, null, changeQuickRedirect, true,
                    "3e68037b6db95d9a25ede20920f3597d");
            return;
        }
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty((CharSequence) entity.getNewValue())) {
            return;
        }
        setWeightUnitValue2(skuValuePath, entity.getNewValue());
    }

    /**
     * Writes the unit text into the first sku's weight-unit wrapper only, with null turned into
     * empty text. A missing list, sku or wrapper makes the call a no-op.
     */
    private static void setWeightUnitValue(List<SkuValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "6846fe3743b64c58845a83892072af2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "6846fe3743b64c58845a83892072af2e");
            return;
        }
        if (value == null) {
            value = "";
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        WeightUnitValueData weightUnitValueData = skuValueData.getWeightUnit();
        if (weightUnitValueData == null) {
            return;
        }
        weightUnitValueData.setValue(value);
    }

    /**
     * New-sku twin of setWeightUnitValue, with the same rules.
     */
    private static void setWeightUnitValue2(List<SkuNewValueData> skuValuePath, String value) {
        if (PatchProxy.isSupport(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                "8333ddc571b01364c9044e8fcabf8f9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuValuePath, value}, null, changeQuickRedirect, true,
                    "8333ddc571b01364c9044e8fcabf8f9d");
            return;
        }
        if (value == null) {
            value = "";
        }
        if (skuValuePath == null || skuValuePath.isEmpty()) {
            return;
        }
        SkuNewValueData skuValueData = skuValuePath.get(0);
        if (skuValueData == null) {
            return;
        }
        WeightUnitValueData weightUnitValueData = skuValueData.getWeightUnit();
        if (weightUnitValueData == null) {
            return;
        }
        weightUnitValueData.setValue(value);
    }

    /**
     * Replaces the picture list with fresh copies of value, reusing the old picture ids by
     * position.
     */
    private static void setPicValues(PicValueData valueData, List<PicValue> value) {
        if (PatchProxy.isSupport(new Object[]{valueData, value}, null, changeQuickRedirect, true,
                "f88ea17c2fcbaae0b6db4b788830a219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueData, value}, null, changeQuickRedirect, true,
                    "f88ea17c2fcbaae0b6db4b788830a219");
            return;
        }
        // A null new list leaves the pictures unchanged, while an empty new list clears them to an
        // empty list.
        if (value == null || valueData == null) {
            return;
        }

        List<PicValue> oldPic = valueData.getValue();
        if (oldPic == null) {
            oldPic = new ArrayList<>();
        }
        ArrayList<PicValue> newPic = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            // New PicValue objects are built instead of storing value's own entries, so only the
            // id, large url and url are carried over.
            PicValue picValue = new PicValue();
            PicValue tmpValue = value.get(i);
            if (tmpValue != null) {
                // i is the source index, so an old id comes from the same position as the source
                // entry even when earlier entries were null. Example: old [id 5, id 7] and new [X,
                // null, Y] give [X with id 5, Y with no id], because Y sits at index 2, past the
                // end of the old list.
                if (i < oldPic.size()) {
                    PicValue oldValue = oldPic.get(i);
                    if (oldValue != null) {
                        picValue.setId(oldValue.getId());
                    }
                }
                picValue.setPicLargeUrl(tmpValue.getPicLargeUrl());
                picValue.setPicUrl(tmpValue.getPicUrl());
                newPic.add(picValue);
            }
        }
        valueData.setValue(newPic);
    }

    /**
     * Copies name, name path, level, id path, parent id and leaf flag onto the existing
     * CategoryValue, without writing the category's id. A null entity, wrapper or value, or an
     * entity flagged as an error, leaves the category unchanged.
     */
    private static void applyCategoryEntity(CategoryValueData valueData, ProductCategoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{valueData, entity}, null, changeQuickRedirect, true,
                "36329ea16ff147576e2c504be66342e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueData, entity}, null, changeQuickRedirect, true,
                    "36329ea16ff147576e2c504be66342e3");
            return;
        }
        if (entity == null || valueData == null) {
            return;
        }
        CategoryValue category = valueData.getValue();
        if (category == null) {
            return;
        }
        if (entity.isErrorEntity()) {
            return;
        }
        category.name = entity.getName();
        category.namePath = entity.getNamePath();
        category.level = entity.getLevel();
        category.idPath = entity.getIdPath();
        category.parentId = entity.getParentId();
        category.isLeaf = entity.getIsLeaf();
    }

    /**
     * Marks the product's own value wrappers and those of its first sku as backfilled or not. The
     * first sku is handled separately because applyBackfillFlag reads only fields typed as
     * BaseCharacterValueData and never looks inside the sku list. Skus after the first keep their
     * flags.
     */
    public static void applyFlagToProduct(RetailEditProductValueData product, boolean correct) {
        if (PatchProxy.isSupport(new Object[]{product, new Byte(correct ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "53341b2dd4723908b635a8f832504935", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{product, new Byte(correct ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "53341b2dd4723908b635a8f832504935");
            return;
        }
        if (product == null) {
            return;
        }
        List<SkuValueData> skus = product.getSkus();
        if (skus != null && !skus.isEmpty()) {
            SkuValueData data = skus.get(0);
            applyBackfillFlag(data, correct);
        }
        applyBackfillFlag(product, correct);
    }

    /**
     * Returns true only for a replace type of -3; applyStockItemMap uses it to decide whether
     * pictures are synced.
     */
    public static boolean isSpecialReplaceType(int replaceType) {
        if (PatchProxy.isSupport(new Object[]{replaceType}, null, changeQuickRedirect, true,
                "3ddd12f47e3932127610b8c2de0ac1ea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{replaceType}, null, changeQuickRedirect, true,
                    "3ddd12f47e3932127610b8c2de0ac1ea");
        }
        return -3 == replaceType;
    }

    /**
     * Sets the backfill flag of every value field held directly by holder.
     */
    public static void applyBackfillFlag(Object holder, boolean backfill) {
        // Walks from holder's runtime class up through its superclasses, stopping before Object,
        // because getDeclaredFields returns only the fields declared by one class. holder must be
        // non-null.
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Fields whose declared type is not a BaseCharacterValueData subtype, such as
                // lists, are skipped.
                if (!BaseCharacterValueData.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    // setAccessible lets private wrapper fields be read. An IllegalAccessException
                    // is logged, and only that one field is skipped.
                    field.setAccessible(true);
                    BaseCharacterValueData valueData = (BaseCharacterValueData) field.get(holder);
                    if (valueData != null) {
                        // Null wrappers are left null rather than created.
                        valueData.setBackfill(backfill ? BaseCharacterValueData.BACK_FILL : BaseCharacterValueData.UN_BACK_FILL);
                    }
                } catch (IllegalAccessException e) {
                    AppLogger.logException(e);
                }
            }
        }
    }
}

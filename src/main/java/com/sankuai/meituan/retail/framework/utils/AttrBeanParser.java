/*
 * Turns a JSON array of form item descriptions into DynamicAttrBean objects, choosing each bean's
 * class from its itemType string. parseArray walks the array and hands each object to parseBean,
 * which sends "group" items to parseGroupBean and every other item to parseTypedBean.
 * parseGroupBean calls parseArray again on its subViews, so groups nest to any depth.
 * parseTypedBean maps itemType to a class through resolveBeanClass and has JsonUtils2 fill the
 * bean from the object's JSON text. A failing or unrecognized item is dropped while its siblings
 * are kept, and parseList is the entry point that takes raw JSON text.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.BrandPictureAttrBean;
import com.sankuai.meituan.retail.framework.model.CategoryAttrBean;
import com.sankuai.meituan.retail.framework.model.EditTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.ExtendAttrBean;
import com.sankuai.meituan.retail.framework.model.FeatureAttrBean;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.LibraryCreateAttrBean;
import com.sankuai.meituan.retail.framework.model.LibraryCreateInfoAttrBean;
import com.sankuai.meituan.retail.framework.model.OtherInfoUIStateAttrBean;
import com.sankuai.meituan.retail.framework.model.PackagePriceAttrBean;
import com.sankuai.meituan.retail.framework.model.PictureAttrBean;
import com.sankuai.meituan.retail.framework.model.ProductSellingPointAttrBean;
import com.sankuai.meituan.retail.framework.model.ProductStyleAttrBean;
import com.sankuai.meituan.retail.framework.model.ProductTitleAttrBean;
import com.sankuai.meituan.retail.framework.model.PropertyAttrBean;
import com.sankuai.meituan.retail.framework.model.ReportTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.ScanTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.SectionTypeAttrBean;
import com.sankuai.meituan.retail.framework.model.SellDateAttrBean;
import com.sankuai.meituan.retail.framework.model.SellInfoUIStateAttrBean;
import com.sankuai.meituan.retail.framework.model.SplitAttrBean;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.model.StockAutoAttrBean;
import com.sankuai.meituan.retail.framework.model.UpcImageAttrBean;
import com.sankuai.meituan.retail.framework.model.VideoAttrBean;
import com.sankuai.meituan.retail.framework.model.WeightAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AttrBeanParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2907929875925375751L);
    }

    /**
     * Keeps input order and leaves out any item for which parseBean returns null. Example:
     * [{"itemType":"edit"}, {"itemType":"foo"},
     * {"itemType":"group","key":"g","visibility":true,"subViews":[{"itemType":"scan"}]}] yields
     * two beans: an EditTypeAttrBean and a GroupDynamicBean whose subViews holds one
     * ScanTypeAttrBean. Errors in reading the array itself are not caught here; an element that is
     * not a JSON object makes getJSONObject throw JSONException, and a null attrList throws
     * NullPointerException.
     */
    public static List<DynamicAttrBean> parseArray(JSONArray attrList) throws Exception {
        Object[] objArr = {attrList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "3b82ab5f01190d2f1b161704b65a24f7", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "3b82ab5f01190d2f1b161704b65a24f7");
        }
        List<DynamicAttrBean> attrBeans = new ArrayList<>();
        for (int i = 0; i < attrList.length(); i++) {
            JSONObject jsonObject = attrList.getJSONObject(i);
            if (jsonObject != null) {
                DynamicAttrBean bean = parseBean(jsonObject);
                if (bean != null) {
                    attrBeans.add(bean);
                }
            }
        }
        return attrBeans;
    }

    private static List<DynamicAttrBean> parseList(String info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "f18587560239ddb9a5c3359cae234aa2", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "f18587560239ddb9a5c3359cae234aa2");
        }
        // Starts as an empty list and is replaced only when parseArray finishes. Text that is not
        // a JSON array, or an array whose elements can't be read, therefore yields an empty list
        // after AppLogger.failFastException receives the error, never a partial list.
        List<DynamicAttrBean> attrBeans = new ArrayList<>();
        try {
            JSONArray attrList = new JSONArray(info);
            attrBeans = parseArray(attrList);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return attrBeans;
    }

    /**
     * Does not let exceptions escape; a missing itemType or any failure while building the bean is
     * caught below, and null is returned so parseArray omits the item.
     */
    @SuppressWarnings("unchecked")
    private static DynamicAttrBean parseBean(JSONObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "262f1765fbc3482e3b0c619ade5fe3f0", 4611686018427387904L)) {
            return (DynamicAttrBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "262f1765fbc3482e3b0c619ade5fe3f0");
        }
        DynamicAttrBean attrBean = null;
        try {
            // group类型包含嵌套的子视图，所以需要手动解析。
            if ("group".equals(jsonObject.getString("itemType"))) {
                GroupDynamicBean groupBean = parseGroupBean(jsonObject);
                attrBean = groupBean;
            } else { // 除Group类型外，其他字段按itemType对应的类统一解析
                attrBean = parseTypedBean(jsonObject);
            }

        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return attrBean;
    }

    // 手动解析Group字段
    private static GroupDynamicBean parseGroupBean(JSONObject jsonObject) throws Exception {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "5e13947b0a190bd46c582799c3246404", 4611686018427387904L)) {
            return (GroupDynamicBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "5e13947b0a190bd46c582799c3246404");
        }
        // itemType is fixed to "group" here. key and visibility are required: a missing or wrongly
        // typed one throws, parseBean catches it, and the whole group is dropped together with its
        // children.
        GroupDynamicBean groupDynamicBean = new GroupDynamicBean();
        groupDynamicBean.itemType = "group";
        groupDynamicBean.key = jsonObject.getString("key");
        groupDynamicBean.visibility = jsonObject.getBoolean("visibility");
        // Without subViews, subViews and subViewJson keep whatever defaults GroupDynamicBean gives
        // them. With them, subViewJson holds the raw array text next to the parsed beans, and a
        // child that fails inside the nested parseBean is dropped without affecting its siblings.
        if (jsonObject.has("subViews")) {
            JSONArray jsonArray = jsonObject.getJSONArray("subViews");
            groupDynamicBean.subViews = parseArray(jsonArray);
            groupDynamicBean.subViewJson = jsonArray.toString();
        }
        return groupDynamicBean;
    }

    private static DynamicAttrBean parseTypedBean(JSONObject jsonObject) throws Exception {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "41f23684acc7fccf5bde39ca405d0d2e", 4611686018427387904L)) {
            return (DynamicAttrBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "41f23684acc7fccf5bde39ca405d0d2e");
        }
        // An itemType with no mapping gives null, which parseArray then skips. Otherwise the
        // object is turned back into a string and deserialized into the resolved class; any error
        // there propagates to parseBean, which logs it and drops the item.
        Class<? extends DynamicAttrBean> itemClass = resolveBeanClass(jsonObject.getString("itemType"));
        return itemClass == null ? null : JsonUtils2.fromJson20(jsonObject.toString(), itemClass);
    }

    private static Class<? extends DynamicAttrBean> resolveBeanClass(String itemType) {
        Object[] objArr = {itemType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "b3a538d7008e59e1ea47e476bd792af2", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "b3a538d7008e59e1ea47e476bd792af2");
        }
        // Matching is exact and case-sensitive, so "LibraryCreate" matches but "libraryCreate"
        // does not. Example: "sellTime" resolves to SellDateAttrBean and "barcodePicture" resolves
        // to UpcImageAttrBean. parseBean routes "group" items to parseGroupBean before this lookup
        // is reached.
        if ("edit".equals(itemType))
            return EditTypeAttrBean.class;
        else if ("scan".equals(itemType))
            return ScanTypeAttrBean.class;
        else if ("skip".equals(itemType))
            return StartPageAttrBean.class;
        else if ("split".equals(itemType))
            return SplitAttrBean.class;
        else if ("feature".equals(itemType))
            return FeatureAttrBean.class;
        else if ("video".equals(itemType))
            return VideoAttrBean.class;
        else if ("LibraryCreate".equals(itemType))
            return LibraryCreateAttrBean.class;
        else if ("libraryCreateInfo".equals(itemType))
            return LibraryCreateInfoAttrBean.class;
        else if ("group".equals(itemType))
            return GroupDynamicBean.class;
        else if ("packagePrice".equals(itemType))
            return PackagePriceAttrBean.class;
        else if ("picture".equals(itemType))
            return PictureAttrBean.class;
        else if ("productStyleCheck".equals(itemType))
            return ProductStyleAttrBean.class;
        else if ("property".equals(itemType))
            return PropertyAttrBean.class;
        else if ("section".equals(itemType))
            return SectionTypeAttrBean.class;
        else if ("productTitleInfo".equals(itemType))
            return ProductTitleAttrBean.class;
        else if ("stockAuto".equals(itemType))
            return StockAutoAttrBean.class;
        else if ("report".equals(itemType))
            return ReportTypeAttrBean.class;
        else if ("sellTime".equals(itemType))
            return SellDateAttrBean.class;
        else if ("category".equals(itemType))
            return CategoryAttrBean.class;
        else if ("weight".equals(itemType))
            return WeightAttrBean.class;
        else if ("extendGroup".equals(itemType))
            return ExtendAttrBean.class;
        else if ("brandPicture".equals(itemType))
            return BrandPictureAttrBean.class;
        else if ("barcodePicture".equals(itemType))
            return UpcImageAttrBean.class;
        else if ("sellInfoUiState".equals(itemType))
            return SellInfoUIStateAttrBean.class;
        else if ("otherInfoUiState".equals(itemType))
            return OtherInfoUIStateAttrBean.class;
        else if ("productSellingPointInfo".equals(itemType))
            return ProductSellingPointAttrBean.class;
        else {
            // An unlisted itemType, or a null one, ends here; a new item type is recognized only
            // once a branch above maps it.
            return null;
        }
    }
}

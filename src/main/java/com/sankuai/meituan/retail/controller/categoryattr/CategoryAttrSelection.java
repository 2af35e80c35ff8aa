/*
 * Tracks which category attributes a product edit screen has chosen, keeps them in the
 * selectedValues list, and turns them into display text and analytics events. isSelected and the
 * two tracking methods find an entry through indexOf, so matching relies on
 * CategoryAttrAndValue.equals. The tracking methods read the product details from the controller's
 * edit activity. select records the attribute id in the object returned by
 * AttrIdRegistry.getInstance(), and isAttrIdSelected later reads it from there, so that answer
 * lives outside this object's list. Every method except the constructor and setController first
 * asks PatchProxy whether a redirect exists and, if so, returns the dispatched result without
 * running its own body.
 */
package com.sankuai.meituan.retail.controller.categoryattr;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.BrandController;
import com.sankuai.meituan.retail.controller.ProductAttrController;
import com.sankuai.meituan.retail.controller.ProductPlaceController;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryAttrSelection {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the edit activity that both tracking methods read; while it or its activity is
     * null, neither of them reports anything.
     */
    public ProductAttrController controller;
    /**
     * Read by getCopy, isSelected and the tracking methods, and passed to
     * CategoryAttrHelper.applySelection by select; a null or empty list makes isSelected return
     * false and makes select do nothing.
     */
    public List<CategoryAttrAndValue> selectedValues;

    static {
        Paladin.record(7075301183710273546L);
    }

    public CategoryAttrSelection() {
    }

    /**
     * Returns a clone of the entry that CategoryAttrHelper.findMatchingAttr picks from
     * selectedValues for attr, so the caller gets a separate object; it returns null when nothing
     * matches, and if clone throws CloneNotSupportedException the stack trace is printed and the
     * matched list entry itself is returned.
     */
    public final CategoryAttrAndValue getCopy(CategoryAttrAndValue attr) {
        Object result;
        Object[] args = { attr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "ec1fb311fbeab624eb47f16c44ecff80";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            result = PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return (CategoryAttrAndValue) result;
        }

        CategoryAttrAndValue match = CategoryAttrHelper.findMatchingAttr(selectedValues, attr);

        if (match != null) {
            try {
                return (CategoryAttrAndValue) match.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return match;
    }

    /**
     * 是否已选中属性
     *
     * @param oldAttr 要检查的属性
     */
    public final boolean isSelected(CategoryAttrAndValue oldAttr) {
        Object result;
        Object[] args = { oldAttr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "e7137b14904231f73dc605146d940398";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            result = PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return (Boolean) result;
        }

        if (oldAttr == null || CollectionUtils2.isEmpty(selectedValues)) {
            return false;
        }

        // indexOf compares with equals, so an equal but distinct instance also counts as selected.
        return selectedValues.indexOf(oldAttr) >= 0;
    }

    public void select(CategoryAttrAndValue attr) {
        Object[] args = { attr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "efce603d713d0ffd17710367de166ce7";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return;
        }

        // A null or empty selectedValues leaves both the list and the registry untouched, so
        // select cannot start a selection from an empty list.
        if (attr == null || CollectionUtils2.isEmpty(selectedValues)) {
            return;
        }

        CategoryAttrHelper.applySelection(attr, selectedValues);
        // Registering the id after applying the selection is what later makes isAttrIdSelected
        // return true for it; the primitive id is boxed with Long.valueOf.
        AttrIdRegistry.getInstance().addPendingId(Long.valueOf(attr.getAttrId()));
    }

    public String getDisplayText(CategoryAttrAndValue attr) {
        Object result;
        Object[] args = { attr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "99c1866050ca59414c494e54c6d673c9";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            result = PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return (String) result;
        }

        if (attr == null) {
            return "";
        }

        String text = "";
        // The two fixed attribute ids are checked before the input type, so those attributes
        // always use their controller's formatting whatever their input type; input types other
        // than 1, 2 and 3 fall through and yield an empty string.
        if (attr.getAttrId() == 1200000094L) {
            text = ProductPlaceController.getDisplayText(attr);
        } else if (attr.getAttrId() == 1200000088L) {
            text = BrandController.firstValueText(attr);
        } else if (attr.getInputType() == 3) {
            text = CategoryAttrHelper.getFirstValueText(attr);
        } else if (attr.getInputType() == 1) {
            text = CategoryAttrHelper.getValueText(attr, true);
        } else if (attr.getInputType() == 2) {
            text = CategoryAttrHelper.getValueText(attr, false);
        }

        return text;
    }

    public boolean isAttrIdSelected(Long attrId) {
        Object result;
        Object[] args = { attrId };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "ee77206ffbe5065fb1fb7f14ce56f3ba";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            result = PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return (Boolean) result;
        } else {
            // The answer comes from the registry that select feeds, not from selectedValues, so an
            // id counts once select has registered it even if this object's list does not hold it.
            return AttrIdRegistry.getInstance().isPending(attrId);
        }
    }

    private void setController(ProductAttrController controller) {
        this.controller = controller;
    }

    public final void trackSelect(CategoryAttrAndValue attr) {
        Object[] args = { attr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "239753f3a4146781b19c04bc9abced32";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return;
        }
        // The event fields come from the edit activity, so tracking is skipped while the
        // controller or its activity is missing; attr itself is not null-checked here, unlike in
        // trackOnSelect.
        if (controller == null || controller.getCategoryAttrEditActivity() == null) {
            return;
        }
        // The reported name and values come from the list element equal to attr, not from the
        // argument, and an attr that is not in the list is not reported.
        int index = this.selectedValues.indexOf(attr);
        if (index < 0) {
            return;
        }

        CategoryAttrAndValue attrAndValue = this.selectedValues.get(index);
        Map<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("spu_id", controller.getCategoryAttrEditActivity().getProductId());
        keyValues.put("product_spu_name", controller.getCategoryAttrEditActivity().getSpuName());
        keyValues.put("upc_code", controller.getCategoryAttrEditActivity().getUpcCode());
        keyValues.put("third_category_id", controller.getCategoryAttrEditActivity().getThirdCategoryId());
        keyValues.put("title", attrAndValue.getAttrName());
        keyValues.put("topic_name", joinValues(attrAndValue));
        // select_time is the wall-clock time in milliseconds at the moment of reporting.
        keyValues.put("select_time", System.currentTimeMillis());
        keyValues.put("source_id", this.controller.getCategoryAttrEditActivity().getOceanSourceId());
        // Sent as a view event; the map is built the same way as in trackOnSelect.
        CategoryAttrTracker.reportView(keyValues);
    }

    public final void trackOnSelect(CategoryAttrAndValue attr) {
        Object[] args = { attr };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "9fc106807edee0389413beb1b821944d";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
            return;
        }
        if (attr == null || controller == null || controller.getCategoryAttrEditActivity() == null) {
            return;
        }
        int index = this.selectedValues.indexOf(attr);
        if (index < 0) {
            return;
        }

        CategoryAttrAndValue attrAndValue = this.selectedValues.get(index);
        Map<String, Object> keyValues = new HashMap<String, Object>();
        keyValues.put("spu_id", controller.getCategoryAttrEditActivity().getProductId());
        keyValues.put("product_spu_name", controller.getCategoryAttrEditActivity().getSpuName());
        keyValues.put("upc_code", controller.getCategoryAttrEditActivity().getUpcCode());
        keyValues.put("third_category_id", controller.getCategoryAttrEditActivity().getThirdCategoryId());
        keyValues.put("title", attrAndValue.getAttrName());
        keyValues.put("topic_name", joinValues(attrAndValue));
        keyValues.put("select_time", System.currentTimeMillis());
        keyValues.put("source_id", this.controller.getCategoryAttrEditActivity().getOceanSourceId());
        // Sent as a click event; otherwise the payload matches trackSelect.
        CategoryAttrTracker.reportClick(keyValues);
    }

    /**
     * 将 attr 的 valueList 拼接起来
     */
    private String joinValues(CategoryAttrAndValue attr) {
        Object result;
            Object[] args = { attr };
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            String desc = "062ad3693f6db4de808883513233e194";
            if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
                result = PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
                return (String) result;
            }

            // Null entries are skipped and each value gets a trailing '#', so for the values "a"
            // and "b" the builder holds "a#b#" and cutting at the last '#' gives "a#b".
            if (attr == null || CollectionUtils2.isEmpty(attr.getValueList())) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (ExtendAttrValue value : attr.getValueList()) {
                if (value == null) {
                    continue;
                }
                builder.append(value.getValue()).append("#");
            }
            // If every entry was null the builder stays empty, lastIndexOf returns -1 and the
            // empty string is returned as it is.
            int index = builder.lastIndexOf("#");
            String joined = builder.toString();
            return index >= 0 ? joined.substring(0, index) : joined;
    }
}

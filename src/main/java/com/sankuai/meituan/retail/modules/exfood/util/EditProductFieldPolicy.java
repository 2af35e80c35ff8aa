/*
 * Answers, for one product being edited, whether each of five fields (category, minimum order
 * count, shipping time, labels, attributes) is visible, required or editable. Every per-field
 * method takes that field's BaseCharacterValueData from the RetailEditProductValueData and passes
 * it to one of three shared helpers. Each helper reads the field's own flag and gives a fixed
 * answer when the field is null: not visible, not required, but editable. Every method except
 * isEditable first offers the call to PatchProxy, so a patch held in changeQuickRedirect can
 * replace the result. The class keeps no other state.
 */
package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

public final class EditProductFieldPolicy {
    /**
     * Static patch hook passed to every PatchProxy.isSupport call in this class; it starts as null
     * because nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded, before any method can be called.
        Paladin.record(-5669247235001435533L);
    }

    //是否开启检查
    public static final boolean ENABLE_CHECK = true;
    /**
     * These static final boolean constants are inlined by javac into any class that reads them, so
     * changing a value means recompiling those readers too.
     */
    public static final boolean SKIP_CHECK = false;
    public static final boolean FORCE_CHECK = false;

    // region 品类
    private static boolean isCategoryEditable(RetailEditProductValueData editProductValueData) {
        // If PatchProxy reports a patch for this static method (matched by the string id),
        // accessDispatch runs it on the same argument array and its Boolean is unboxed and
        // returned; the local logic below is then skipped.
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "d64e624d5c0d3b6203a110b2c4d61e8a", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "d64e624d5c0d3b6203a110b2c4d61e8a")).booleanValue();
        }
        // The argument is dereferenced without a null check, so a null editProductValueData
        // throws; a null category reaches isEditable and gives true.
        return isEditable(editProductValueData.getCategory());
    }

    private static boolean isCategoryVisible(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "e5b61dcae4e63aa095428d132a635c8c", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "e5b61dcae4e63aa095428d132a635c8c")).booleanValue();
        }
        // A null category gives false here, so a missing category is hidden even though
        // isCategoryEditable would report it editable.
        return isVisible(editProductValueData.getCategory());
    }

    private static boolean isCategoryRequired(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "8f07f815c3fe81244847fcac84494e27", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "8f07f815c3fe81244847fcac84494e27")).booleanValue();
        }
        // A null category is never required, so a product without category data passes any
        // required check built on this.
        return isRequired(editProductValueData.getCategory());
    }
    // endregion

    // region 起购量
    private static boolean isMinOrderCountVisible(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "9f7476e677113f24cf6510823cd58a5a", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "9f7476e677113f24cf6510823cd58a5a")).booleanValue();
        }
        // Same delegation as the category methods, applied to the minimum order count value.
        return isVisible(editProductValueData.getMinOrderCount());
    }

    private static boolean isMinOrderCountRequired(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "4cb15f6cb00e9ed27d27ae23fc0befd5", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "4cb15f6cb00e9ed27d27ae23fc0befd5")).booleanValue();
        }
        // Required only when the min-order-count value exists and its own isRequire flag is set;
        // null gives false.
        return isRequired(editProductValueData.getMinOrderCount());
    }

    private static boolean isMinOrderCountEditable(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "718e7c12bead0fcba663b420d4659ed6", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "718e7c12bead0fcba663b420d4659ed6")).booleanValue();
        }
        // Example: with getMinOrderCount() returning null this gives true, while
        // isMinOrderCountVisible gives false for the same input.
        return isEditable(editProductValueData.getMinOrderCount());
    }
    // endregion

    // region 配送时间
    private static boolean isShippingTimeVisible(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "67d222588e0880c4a312a73d8c3ef256", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "67d222588e0880c4a312a73d8c3ef256")).booleanValue();
        }
        // Shipping time is read through getShippingTimeX; the three shipping-time methods all use
        // that getter, so they agree on which value they judge.
        return isVisible(editProductValueData.getShippingTimeX());
    }

    private static boolean isShippingTimeRequired(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "f4fff609063c6990f0cf77ff95fa97e0", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "f4fff609063c6990f0cf77ff95fa97e0")).booleanValue();
        }
        // Null shipping time means not required.
        return isRequired(editProductValueData.getShippingTimeX());
    }

    private static boolean isShippingTimeEditable(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "14eb21f83fd0e6bb4f9e692aa13e7bcb", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "14eb21f83fd0e6bb4f9e692aa13e7bcb")).booleanValue();
        }
        // Null shipping time means editable.
        return isEditable(editProductValueData.getShippingTimeX());
    }
    // endregion

    // region 标签
    private static boolean isLabelsVisible(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "9a0b89bcfa77af600ba4a1e5ed3f31c9", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "9a0b89bcfa77af600ba4a1e5ed3f31c9")).booleanValue();
        }
        // Example: for a product whose labels value is null, this returns false, isLabelsRequired
        // false and isLabelsEditable true.
        return isVisible(editProductValueData.getLabels());
    }

    private static boolean isLabelsRequired(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "cca3bfc03a79f72a4f3de414c74defde", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "cca3bfc03a79f72a4f3de414c74defde")).booleanValue();
        }
        // Required follows the labels value's own isRequire flag when present.
        return isRequired(editProductValueData.getLabels());
    }

    private static boolean isLabelsEditable(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "6ee496d92475fb4cf8141dc0f3d8de16", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "6ee496d92475fb4cf8141dc0f3d8de16")).booleanValue();
        }
        // Editable follows the labels value's isEditable flag, defaulting to true for null.
        return isEditable(editProductValueData.getLabels());
    }
    // endregion

    // region 属性
    private static boolean isAttributesVisible(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0")).booleanValue();
        }
        // Attributes follow the same three rules: a null value is hidden, optional and editable.
        return isVisible(editProductValueData.getAttributes());
    }

    private static boolean isAttributesRequired(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "f885b70cc3aa071595d4fb86fa2052db", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "f885b70cc3aa071595d4fb86fa2052db")).booleanValue();
        }
        // Null attributes are never required.
        return isRequired(editProductValueData.getAttributes());
    }

    private static boolean isAttributesEditable(RetailEditProductValueData editProductValueData) {
        if (PatchProxy.isSupport(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "98c986f127264541d381351c7e679d67", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{editProductValueData}, null, changeQuickRedirect, true, "98c986f127264541d381351c7e679d67")).booleanValue();
        }
        // Null attributes count as editable.
        return isEditable(editProductValueData.getAttributes());
    }
    // endregion

    private static boolean isRequired(BaseCharacterValueData temp) {
        if (PatchProxy.isSupport(new Object[]{temp}, null, changeQuickRedirect, true, "e7760e28d2fa27328cc91106a8ea0858", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{temp}, null, changeQuickRedirect, true, "e7760e28d2fa27328cc91106a8ea0858")).booleanValue();
        }
        // An absent field never demands input, so null answers false.
        if (temp == null) {
            return false;
        }
        return temp.isRequire();
    }

    private static boolean isEditable(BaseCharacterValueData temp) {
        // A null field counts as editable; this helper has no PatchProxy dispatch, so its answer
        // always comes from the lines below.
        if (temp == null) {
            return true;
        }
        return temp.isEditable();
    }

    private static boolean isVisible(BaseCharacterValueData temp) {
        if (PatchProxy.isSupport(new Object[]{temp}, null, changeQuickRedirect, true, "802373d51de33b80b9b3330ea0bc1782", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{temp}, null, changeQuickRedirect, true, "802373d51de33b80b9b3330ea0bc1782")).booleanValue();
        }
        // An absent field is hidden, so null answers false; otherwise the field's own isVisible
        // flag decides.
        if (temp == null) {
            return false;
        }
        return temp.isVisible();
    }
}

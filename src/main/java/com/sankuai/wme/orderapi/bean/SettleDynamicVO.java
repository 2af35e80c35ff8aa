/*
 * Carries the settlement charge display read by Gson through each field's SerializedName key: a
 * remind flag and toast, the charge name and total, popup titles and totals, the rules text with a
 * type choosing Flutter or H5 display, style ids, and a list of detail items that can hold further
 * lists of themselves. equals compares every instance field, text fields through
 * TextHighlightUtils.isTextEqual and the rest directly or with Objects.equals, so the item lists
 * are compared element by element down every nesting level.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SettleDynamicVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -3464285888736088336L;

    @SerializedName("showRemind")
    public boolean showRemind;
    @SerializedName("toast")
    public String toast;
    @SerializedName("chargeName")
    public String chargeName;
    @SerializedName("totalCharge")
    public String totalCharge;

    @SerializedName("popupTotalChargeName")
    public String popupTotalChargeName;
    @SerializedName("popupTotalCharge")
    public String popupTotalCharge;

    @SerializedName("chargeRules")
    public String chargeRules;
    @SerializedName("chargeRulesName")
    public String chargeRulesName;
    @SerializedName("popupSubTitle")
    public String popupSubTitle;
    /**
     * May be absent from the JSON and stay null; Objects.equals in equals treats two nulls as
     * equal and null against a list as different.
     */
    @Nullable
    @SerializedName("item")
    public List<ChargeDetailItem> item;

    @SerializedName("chargeNameExtend")
    public String chargeNameExtend;

    @SerializedName("popupTotalChargeExtension")
    public String popupTotalChargeExtension;
    @SerializedName("popupTotalChargeExtensionStyleId")
    public int popupTotalChargeExtensionStyleId;
    @SerializedName("styleId")
    public int styleId;

    @SerializedName("chargeRulesType")
    public int chargeRulesType;

    public static final int RULE_FLUTTER = 0;
    public static final int RULE_H5 = 1;

    static {
        Paladin.record(693932711816209136L);
    }

    /**
     * Since 0 is RULE_FLUTTER and also the int default, a payload without chargeRulesType counts
     * as a Flutter rule; a value such as 2 makes both this and isH5Rule return false.
     */
    public boolean isFlutterRule() {
        return chargeRulesType == RULE_FLUTTER;
    }

    public boolean isH5Rule() {
        return chargeRulesType == RULE_H5;
    }


    /**
     * An inner, not static, class, so each instance keeps a reference to an enclosing
     * SettleDynamicVO, and Java serialization of an item writes that enclosing object too.
     */
    public class ChargeDetailItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = 347010963346039400L;

        @SerializedName("chargeDetailName")
        public String chargeDetailName;

        @SerializedName("chargeDetailMoney")
        public String chargeDetailMoney;

        /**
         * Lets details nest to any depth; equals recurses through these lists, one level per
         * nesting.
         */
        @SerializedName("item")
        public List<ChargeDetailItem> item;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ChargeDetailItem object = (ChargeDetailItem) o;
            return !(!TextHighlightUtils.isTextEqual(chargeDetailName, object.chargeDetailName) || !TextHighlightUtils.isTextEqual(chargeDetailMoney,
                    object.chargeDetailMoney) || !Objects.equals(item, object.item));
        }
    }
    /**
     * Stops at the first differing field; objects of different classes, including a subclass and
     * this class, are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SettleDynamicVO object = (SettleDynamicVO) o;
        return !(showRemind != object.showRemind ||
                !TextHighlightUtils.isTextEqual(toast, object.toast) ||
                !TextHighlightUtils.isTextEqual(chargeName, object.chargeName) ||
                !TextHighlightUtils.isTextEqual(totalCharge, object.totalCharge) ||
                !TextHighlightUtils.isTextEqual(popupTotalChargeName, object.popupTotalChargeName) ||
                !TextHighlightUtils.isTextEqual(popupTotalCharge, object.popupTotalCharge) ||
                !TextHighlightUtils.isTextEqual(chargeRules, object.chargeRules) ||
                !TextHighlightUtils.isTextEqual(chargeRulesName, object.chargeRulesName) ||
                !TextHighlightUtils.isTextEqual(popupSubTitle, object.popupSubTitle) ||
                !TextHighlightUtils.isTextEqual(popupTotalChargeExtension, object.popupTotalChargeExtension) ||
                !TextHighlightUtils.isTextEqual(chargeNameExtend, object.chargeNameExtend) ||
                popupTotalChargeExtensionStyleId != object.popupTotalChargeExtensionStyleId ||
                styleId != object.styleId ||
                chargeRulesType != object.chargeRulesType ||
                !Objects.equals(item, object.item));
    }
}

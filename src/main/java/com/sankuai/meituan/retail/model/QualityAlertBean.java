/*
 * Holds a quality-check result, filled by Gson from the nameProblems and skuProblems keys, and
 * turns it into display strings and yes/no checks for a product's name and its SKUs. Name problems
 * are joined with a comma for display and with '#' for reporting. isSingleSku decides which branch
 * the SKU checks take: the single-SKU methods read only the first SkuProblem, while the multi-SKU
 * methods scan the list for the first entry with spec problems. Every method consults PatchProxy
 * first and returns a patch's result when one handles the call.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.utils.TextJoinUtils;

import java.util.List;

@Keep
public class QualityAlertBean {
    /**
     * Equals the comma that the join calls below pass as a literal; changing this constant alone
     * does not change their output.
     */
    public static final String DELIMITER = ",";
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("nameProblems")
    public List<String> nameProblems;
    @SerializedName("skuProblems")
    public List<SkuProblem> skuProblems;

    /**
     * Problems for one SKU; each list is joined with a comma when shown, and the has-methods
     * report whether a list holds entries.
     */
    public static final class SkuProblem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("specProblems")
        public List<String> specProblems;
        @SerializedName("weightProblems")
        public List<String> weightProblems;

        public final boolean hasSpecProblems() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = SkuProblem.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81bf9253dd3d2cf9dbb920dcf2eefdf6", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81bf9253dd3d2cf9dbb920dcf2eefdf6")).booleanValue();
            }
            // Leaves the null and empty decision to TextJoinUtils.isEmptyList rather than checking
            // size directly.
            return !TextJoinUtils.isEmptyList(this.specProblems);
        }

        public boolean hasWeightProblems() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = SkuProblem.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0482c8f54e79854b18d0fd6e7ebc0f67", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0482c8f54e79854b18d0fd6e7ebc0f67")).booleanValue();
            }
            return !TextJoinUtils.isEmptyList(this.weightProblems);
        }

        public final String getSpecProblems() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = SkuProblem.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1ea0fbc4cb6d7a3d4ad4818cc85ef00", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1ea0fbc4cb6d7a3d4ad4818cc85ef00");
            }
            return TextJoinUtils.join(",", this.specProblems);
        }

        public final String getWeightProblems() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = SkuProblem.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5a0b5993fb9f0256196cccb5f41203c3", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5a0b5993fb9f0256196cccb5f41203c3");
            }
            return TextJoinUtils.join(",", this.weightProblems);
        }
    }

    static {
        Paladin.record(1079423482207438326L);
    }

    /**
     * True when nameProblems holds at least one entry; true ^ x is simply the negation of x.
     */
    public boolean isTitleProblem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb15b24cfb19b1397683e18a62d14aa7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb15b24cfb19b1397683e18a62d14aa7")).booleanValue();
        }
        return true ^ TextJoinUtils.isEmptyList(this.nameProblems);
    }

    /**
     * Comma-joins nameProblems for display, e.g. ["too long","bad word"] gives too long,bad word.
     */
    public String getNameProblems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "42c9ec28f8fa95a1aa8c0acd4f17155c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "42c9ec28f8fa95a1aa8c0acd4f17155c");
        }
        return TextJoinUtils.join(",", this.nameProblems);
    }

    /**
     * Same list as getNameProblems but joined with '#', e.g. ["a","b"] gives a#b instead of a,b.
     */
    public String getReportNameProblems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3210018be5d01081c35d913c2867b357", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3210018be5d01081c35d913c2867b357");
        }
        return TextJoinUtils.join("#", this.nameProblems);
    }

    /**
     * A null list counts as single SKU, but an empty list does not, since its size is 0; the
     * multi-SKU methods then return false or empty for it through their own isEmpty check.
     */
    public boolean isSingleSku() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7139b0348a68c2b506e9a7e4bc9221df", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7139b0348a68c2b506e9a7e4bc9221df")).booleanValue();
        }
        List list = this.skuProblems;
        return list == null || list.size() == 1;
    }

    /**
     * A null list passes isSingleSku, yet getSingleSkuSpecProblems returns an empty string for it,
     * so the result is false; TextUtils.isEmpty treats null and empty alike.
     */
    public boolean isSingleSkuSpecProblem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36b6aba2be932ce439138800435aa663", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36b6aba2be932ce439138800435aa663")).booleanValue();
        } else if (!isSingleSku()) {
            return false;
        } else {
            return !TextUtils.isEmpty(getSingleSkuSpecProblems());
        }
    }

    public String getSingleSkuSpecProblems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "080039650513055d1262edc53b10fd77", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "080039650513055d1262edc53b10fd77");
        }
        List list = this.skuProblems;
        // Guards against a null list, an empty list and a null first entry before reading index 0;
        // any further entries are ignored.
        if (list == null || list.isEmpty() || this.skuProblems.get(0) == null) {
            return "";
        }
        return TextJoinUtils.join(",", this.skuProblems.get(0).specProblems);
    }

    /**
     * Example: two SKUs with spec lists [] and ["x"] are not single, the list is not empty, and
     * the second entry has problems, so the result is true.
     */
    public boolean isMultiSkuSpecProblem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dbdaaab0dbba9832ae6895e8fbc778f2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dbdaaab0dbba9832ae6895e8fbc778f2")).booleanValue();
        } else if (isSingleSku()) {
            return false;
        } else {
            List list = this.skuProblems;
            if (list == null || list.isEmpty()) {
                return false;
            }
            // Each entry is dereferenced directly, so entries are expected to be non-null on this
            // path.
            for (SkuProblem skuProblem : this.skuProblems) {
                if (skuProblem.hasSpecProblems()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the comma-joined spec problems of the first SKU that has any: with spec lists [],
     * ["x","y"], ["z"] the result is x,y; with none, an empty string.
     */
    public String getMultiSkuFirstSpecProblem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b9686864b629c580dde3874dfc6db87", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b9686864b629c580dde3874dfc6db87");
        } else if (isSingleSku()) {
            return "";
        } else {
            List list = this.skuProblems;
            if (list == null || list.isEmpty()) {
                return "";
            }
            for (SkuProblem skuProblem : this.skuProblems) {
                if (skuProblem.hasSpecProblems()) {
                    return skuProblem.getSpecProblems();
                }
            }
            return "";
        }
    }

    /**
     * Mirrors isSingleSkuSpecProblem for weight problems: false for multiple SKUs, otherwise true
     * when the first SKU's weight list joins to non-empty text.
     */
    public boolean isSingleSkuWeightProblem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a11f4a1e505747ba3c5ab1ec14f5b675", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a11f4a1e505747ba3c5ab1ec14f5b675")).booleanValue();
        } else if (!isSingleSku()) {
            return false;
        } else {
            return !TextUtils.isEmpty(getSingleSkuWeightProblems());
        }
    }

    /**
     * Same guards as getSingleSkuSpecProblems, applied to the first entry's weightProblems.
     */
    public String getSingleSkuWeightProblems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "772cd2f70336e4fbf756dd2fefd3e3ce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "772cd2f70336e4fbf756dd2fefd3e3ce");
        }
        List list = this.skuProblems;
        if (list == null || list.isEmpty() || this.skuProblems.get(0) == null) {
            return "";
        }
        return TextJoinUtils.join(",", this.skuProblems.get(0).weightProblems);
    }

    /**
     * Looks up weight problems by position without throwing on bad input: a null list, an index
     * below 0, an index at or past the size, or a null entry all give an empty string.
     */
    public String getWeightProblem(int index) {
        Object[] objArr = new Object[]{new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect = QualityAlertBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e158349f39b8a68d0e40a6adb2197509", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e158349f39b8a68d0e40a6adb2197509");
        } else if (this.skuProblems == null) {
            return "";
        } else {
            // For a list of size 2, indexes 0 and 1 pass, while 2 or -1 return empty.
            if (index < 0 || index >= this.skuProblems.size()) {
                return "";
            }
            SkuProblem skuProblem = this.skuProblems.get(index);
            if (skuProblem == null) {
                return "";
            }
            return skuProblem.getWeightProblems();
        }
    }
}

/*
 * Serializable save result that carries business info maps. getBizToastMessage picks from them the
 * first non-empty message stored under code 11002, and SaveSpuResultVo extends this class with
 * product-specific fields.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class SaveProductChangeVo implements Serializable {
    public static final String BIZ_CODE_11002 = "11002";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each map links business codes to text; the list and its entries may be null or empty, and
     * getBizToastMessage tolerates both.
     */
    public List<Map<String, String>> bizInfo;

    public SaveProductChangeVo() {
    }

    static {
        Paladin.record(6768206060453523261L);
    }

    @NonNull
    public String getBizToastMessage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy holds a replacement for this method, that result is returned instead of
        // the scan below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8449682583026ab58a1ce7955b3344b1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8449682583026ab58a1ce7955b3344b1");
        } else if (this.bizInfo == null || this.bizInfo.isEmpty()) {
            return "";
        } else {
            // Scans in list order and returns the first hit, so for [null, {11002: ""}, {11002:
            // "Done"}] the result is Done; skipping empty values keeps a blank entry from hiding a
            // later one.
            for (Map<String, String> map : this.bizInfo) {
                if (map != null && !map.isEmpty()) {
                    String str = map.get(BIZ_CODE_11002);
                    if (!TextUtils.isEmpty(str)) {
                        return str;
                    }
                }
            }
            // Reached when no map held a non-empty 11002 value, so the caller gets an empty string
            // rather than null.
            return "";
        }
    }
}

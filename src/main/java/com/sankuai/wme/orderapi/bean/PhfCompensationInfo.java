/*
 * Holds a list of CompensationItem entries and an expireTime, built from a JSON string by
 * parsePhfCompensationInfo.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class PhfCompensationInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4511656983300991496L);
    }

    public static final long serialVersionUID = -3730974369984200346L;

    public List<CompensationItem> compensationItemList;

    public long expireTime;

    /**
     * Returns null for a null or empty string; otherwise a fresh Gson parses it, so no shared Gson
     * settings apply, and malformed JSON throws out of this method uncaught. A redirect reported
     * by PatchProxy supplies the result instead.
     */
    public static PhfCompensationInfo parsePhfCompensationInfo(String customerInfoStr) {
        if (PatchProxy.isSupport(new Object[]{customerInfoStr}, null, changeQuickRedirect, true, "3a8cad3777a8bee2652d859246eeff3a", 4611686018427387904L)) {
            return (PhfCompensationInfo) PatchProxy.accessDispatch(new Object[]{customerInfoStr}, null, changeQuickRedirect, true, "3a8cad3777a8bee2652d859246eeff3a");
        }
        if (!TextUtils.isEmpty(customerInfoStr)) {
            return new Gson().fromJson(customerInfoStr, PhfCompensationInfo.class);
        }
        return null;
    }

}

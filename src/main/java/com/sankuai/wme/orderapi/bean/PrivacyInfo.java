/*
 * Pairs a masked phone number for display with the real number, and turns a JSON array string into
 * a list of such pairs. parsePrivacyInfo walks the array with org.json, writes each element back
 * to a string and hands it to Gson. Each element's keys must therefore match the field names
 * privacyPhoneShow and privacyPhone. Equality and hashing use both numbers.
 */
package com.sankuai.wme.orderapi.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 3327354661699848538L;

    static {
        Paladin.record(4392703075257064738L);
    }

    /**
     * Never returns null. Null or empty input, an empty array and a JSON syntax error all give an
     * empty list. A JSONException thrown partway through, for example by an element that is not an
     * object, ends the loop and returns the entries parsed before it.
     */
    public static ArrayList<PrivacyInfo> parsePrivacyInfo(String info){
        Object[] args = new Object[]{info};
        ChangeQuickRedirect redirect = PrivacyInfo.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "df7caa8c0c6f679b98a2379792d53263",
                4611686018427387904L)) {
            return (ArrayList<PrivacyInfo>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "df7caa8c0c6f679b98a2379792d53263");
        }
        ArrayList<PrivacyInfo> infoList = new ArrayList<>();
        if (TextUtils.isEmpty(info)){
            return infoList;
        }
        try {
            JSONArray array = new JSONArray(info);
            int length = array.length();
            if (length < 1){
                return infoList;
            }
            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                // Keys missing from the element leave the matching field null. For example,
                // [{"privacyPhoneShow":"a"},{}] yields two items, and the second has both numbers
                // null.
                PrivacyInfo privacyInfo = new Gson().fromJson(object.toString(),PrivacyInfo.class);
                if (privacyInfo!=null){
                    infoList.add(privacyInfo);
                }
            }
            return infoList;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

    public PrivacyInfo(String privacyPhoneShow, String privacyPhone) {
        this.privacyPhoneShow = privacyPhoneShow;
        this.privacyPhone = privacyPhone;
    }

    public String privacyPhoneShow;    // 隐私号码
    public String privacyPhone;  // 真实号码

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrivacyInfo that = (PrivacyInfo) o;
        return Objects.equals(privacyPhoneShow, that.privacyPhoneShow) &&
                Objects.equals(privacyPhone, that.privacyPhone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(privacyPhoneShow, privacyPhone);
    }
}

/*
 * Holds a logistics platform as a code and a display name, filled either by Gson through the
 * serialized names or from a joined "code,name" string. toStringList flattens a list into such
 * strings, and fromStrings parses a list of strings back into objects through the private parsing
 * constructor. The same separator is used on both sides. A string parses only if it splits into
 * exactly two parts; otherwise both fields stay null. toString falls back to an empty string, so
 * it never returns null.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class LogisticsPlatform {

    static {
        Paladin.record(-4018556702545339499L);
    }

    /**
     * Used both for joining and for splitting, so a code or name that contains a comma does not
     * round-trip.
     */
    public static final String SEPARATOR = ",";
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;

    // 解析 "code,name" 格式的字符串
    private LogisticsPlatform(String raw) {
        // Null or empty input leaves both fields null; for example "sf,Express" gives code "sf"
        // and name "Express", while "a,b,c" splits into three parts and "sf," splits into one,
        // because String.split drops trailing empty strings, so both leave the fields null.
        if (!TextUtils.isEmpty(raw)) {
            String[] platformArray = raw.split(SEPARATOR);
            if (platformArray.length == 2) {
                code = platformArray[0];
                name = platformArray[1];
            }
        }
    }

    public LogisticsPlatform(String name, String code) {
        this.name = name;
        this.code = code;
    }

    private String[] toArray() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3224057062b1a16818344b454eddbcfe", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3224057062b1a16818344b454eddbcfe");
        }
        return new String[]{name, code};
    }

    @Nullable
    private String nameOf(String[] platformArray) {
        Object[] objArr = {platformArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c76d88718ef344bc68b4e6f04305e5a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c76d88718ef344bc68b4e6f04305e5a");
        }
        // Reads index 1 as the name only when the array has exactly two elements, and returns null
        // otherwise, including for a null array.
        return platformArray != null && platformArray.length == 2 ? platformArray[1] : null;
    }

    @Nullable
    private String codeOf(String[] platformArray) {
        Object[] objArr = {platformArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12b7810c55bbf87e65b1baa9327c8713", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12b7810c55bbf87e65b1baa9327c8713");
        }
        // Mirrors nameOf but reads index 0 as the code.
        return platformArray != null && platformArray.length == 2 ? platformArray[0] : null;
    }

    @Override
    public final String toString() {
        return name == null ? "" : name;
    }

    @Nullable
    public static ArrayList<String> toStringList(List<LogisticsPlatform> platformList) {
        Object[] objArr = {platformList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6b37d3a963e06b080414bc3d3c9cbb50", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6b37d3a963e06b080414bc3d3c9cbb50");
        }
        // A list that CollectionUtil.isEmpty reports as empty yields null, not an empty list, so
        // callers must handle null.
        if (CollectionUtil.isEmpty(platformList)) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (LogisticsPlatform p : platformList) {
            // Null elements are skipped, so the result can be shorter than the input; each kept
            // entry is written code first, matching the order the parsing constructor reads.
            if (p != null) {
                result.add(p.code + SEPARATOR + p.name);
            }
        }
        return result;
    }

    @NonNull
    public static ArrayList<LogisticsPlatform> fromStrings(@NonNull List<String> platformStrings) {
        Object[] objArr = {platformStrings};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5678b35938f5deee77a248f2b5238d3e", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5678b35938f5deee77a248f2b5238d3e");
        }
        // One object is added per input string, even when parsing fails, so the output size always
        // equals the input size and failed entries carry null fields.
        ArrayList<LogisticsPlatform> states = new ArrayList<>();
        for (String s : platformStrings) {
            states.add(new LogisticsPlatform(s));
        }
        return states;
    }
}

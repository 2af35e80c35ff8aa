/*
 * Represents an entry URL split into a base (the text before the first '?') and a map of its
 * decoded query parameters. getGrayEntryUrl builds an instance from a string. equals and hashCode
 * compare the base and the parameters without regard to parameter order. grayEntryUrlContains
 * checks whether one entry's parameters, on the same base, are a subset of another's. Every method
 * first offers its arguments to PatchProxy and returns the dispatched result when that check
 * reports support.
 */
package com.meituan.doraemon.sdk.ab.entry;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GrayEntryUrl {
    static {
        b.a("cc16c810fe1f56352ed4479d6ef42e2b");
    }

    /**
     * Read by the PatchProxy check at the top of every method, before any of the method's own
     * logic runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text before the first '?' of the source URL, compared exactly, case included.
     */
    private String baseUrl;
    /**
     * Parameter name to value, or null when the URL had no parameters; equals treats a null map
     * and an empty map as different, while hashCode gives both the same value.
     */
    private Map<String, String> valuesMap;

    /**
     * Stores both arguments as given; the map is kept by reference and not copied.
     */
    public GrayEntryUrl(@NonNull String baseUrl, Map<String, String> valuesMap) {
        Object[] objArr = {baseUrl, valuesMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "840761278ff9ad55c81b9a6af432cd5d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "840761278ff9ad55c81b9a6af432cd5d");
            return;
        }
        this.baseUrl = baseUrl;
        this.valuesMap = valuesMap;
    }

    /**
     * Two entries are equal when their bases match and both maps are null, or both maps are
     * non-null with the same size and the same value for each key.
     */
    @Override
    public boolean equals(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5395dd324058bd02ef29a7125d13f3aa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5395dd324058bd02ef29a7125d13f3aa")).booleanValue();
        } else if (!(obj instanceof GrayEntryUrl)) {
            return false;
        } else {
            GrayEntryUrl grayEntryUrl = (GrayEntryUrl) obj;
            // The bases must match first; TextUtils.equals also treats two null bases as equal.
            if (!TextUtils.equals(this.baseUrl, grayEntryUrl.baseUrl)) {
                return false;
            }
            // Two null maps are equal, and if only one map is null the URLs differ, so a null map
            // never equals an empty one.
            if (this.valuesMap == null && grayEntryUrl.valuesMap == null) {
                return true;
            }
            if ((this.valuesMap != null && grayEntryUrl.valuesMap == null) || this.valuesMap == null) {
                return false;
            }
            if (this.valuesMap == grayEntryUrl.valuesMap) {
                return true;
            }
            // The sizes must match because the loop below walks only this map's keys; for example,
            // {a=1} against {a=1, b=2} would otherwise pass.
            if (this.valuesMap.size() != grayEntryUrl.valuesMap.size()) {
                return false;
            }
            if (this.valuesMap.isEmpty()) {
                return true;
            }
            // Each value is compared with the other map's value for the same key, so the order in
            // which keys are iterated does not matter.
            for (String str : this.valuesMap.keySet()) {
                if (!TextUtils.equals(this.valuesMap.get(str), grayEntryUrl.valuesMap.get(str))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79cd089210c52e15ffc91f2dfcdbe5eb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79cd089210c52e15ffc91f2dfcdbe5eb")).intValue();
        }
        // 527 is 17 * 31. With baseUrl "a" (hash 97) and one entry k=v: 97+527=624, then 624 +
        // (118 ^ 107 = 29) = 653. A null or empty map leaves 624.
        int hashCode = this.baseUrl.hashCode() + 527;
        // Entries are summed, so the result does not depend on the map's iteration order, just as
        // equals ignores order.
        if (!(this.valuesMap == null || this.valuesMap.size() <= 0)) {
            for (String key : this.valuesMap.keySet()) {
                String value = this.valuesMap.get(key);
                hashCode += (value == null ? 0 : value.hashCode()) ^ (key == null ? 0 : key.hashCode());
            }
        }
        return hashCode;
    }

    public static GrayEntryUrl getGrayEntryUrl(@NonNull String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cfec9592fb44339a3eb43e60feda9dfd", 4611686018427387904L)) {
            return (GrayEntryUrl) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cfec9592fb44339a3eb43e60feda9dfd");
        }
        HashMap<String, String> hashMap = null;
        // split[0] is the base even when there is no '?'; a lone trailing '?' leaves one element
        // because String.split drops trailing empty strings, so the map stays null.
        String[] split = url.split("\\?");
        if (split.length > 1) {
            // The full URL is parsed so that Uri decodes the values; for a repeated name,
            // getQueryParameter keeps only the first value.
            Uri parse = Uri.parse(url);
            Set<String> queryParameterNames = parse.getQueryParameterNames();
            if (queryParameterNames != null && !queryParameterNames.isEmpty()) {
                hashMap = new HashMap<>();
                for (String name : queryParameterNames) {
                    hashMap.put(name, parse.getQueryParameter(name));
                }
            }
        }
        return new GrayEntryUrl(split[0], hashMap);
    }

    public static boolean grayEntryUrlContains(@NonNull GrayEntryUrl grayEntryUrl, @NonNull GrayEntryUrl grayEntryUrl2) {
        Object[] objArr = {grayEntryUrl, grayEntryUrl2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eac2e04c45cb2f0698766577be49e1da", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eac2e04c45cb2f0698766577be49e1da")).booleanValue();
        } else if (!TextUtils.equals(grayEntryUrl.baseUrl, grayEntryUrl2.baseUrl)) {
            return false;
        } else {
            // A first entry with no parameters matches any URL on the same base, including one
            // whose map is null.
            if (grayEntryUrl.valuesMap == null || grayEntryUrl.valuesMap.isEmpty()) {
                return true;
            }
            if (grayEntryUrl2.valuesMap == null) {
                return false;
            }
            if (grayEntryUrl.valuesMap == grayEntryUrl2.valuesMap) {
                return true;
            }
            // A larger first map cannot be a subset, so the key walk is skipped.
            if (grayEntryUrl.valuesMap.size() > grayEntryUrl2.valuesMap.size()) {
                return false;
            }
            for (String str : grayEntryUrl.valuesMap.keySet()) {
                if (!TextUtils.equals((CharSequence) grayEntryUrl.valuesMap.get(str), (CharSequence) grayEntryUrl2.valuesMap.get(str))) {
                    return false;
                }
            }
            return true;
        }
    }
}

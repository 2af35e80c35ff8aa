/*
 * Adapts the IConfigStore interface onto static CipStorage calls: each method unboxes its boxed
 * arguments, hands them in order to one CipStorage method and returns that method's result
 * unchanged. Every method except getValue first asks PatchProxy whether a patch covers it. If so,
 * the packed argument array goes to accessDispatch, and that result, cast to the return type,
 * replaces the CipStorage call. The class keeps no state of its own beyond the static
 * changeQuickRedirect slot that the dispatch checks read.
 */
package com.meituan.android.pay.uniffi.kernel.impl.storage;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.IConfigStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class StorageApiImpl implements IConfigStore {
    /**
     * This static slot is passed to every PatchProxy check in the class. Each method copies it
     * into a local first, so that its check and its dispatch both see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2456148515832454811L);
    }

    @Override
    public final void setIntValue(String str, Integer num) {
        // Arguments are packed in declaration order, so a dispatched patch gets them in the same
        // positions the interface method received them.
        Object[] objArr = {str, num};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // When a patch takes the call, CipStorage is never reached. Because the method is void, it
        // simply ends after the dispatch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d5beec6e87afd76d635744fcfbfb42e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d5beec6e87afd76d635744fcfbfb42e");
        } else {
            // Unboxing num throws NullPointerException for a null Integer before CipStorage is
            // called.
            CipStorage.openStorage(str, num.intValue());
        }
    }

    @Override
    public final List<String> getKeys(String str, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // Both Boolean flags are unboxed, so a null in either throws NullPointerException. The
        // list is returned as CipStorage or the patch gave it, with no copy made here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "063e656b049b6037f45979a9ab2c4f5b", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "063e656b049b6037f45979a9ab2c4f5b") : CipStorage.getAllKeys(str, bool.booleanValue(), bool2.booleanValue());
    }

    @Override
    public final Boolean getFlag(String str, String str2, Boolean bool, Boolean bool2, Boolean bool3) {
        Object[] objArr = {str, str2, bool, bool2, bool3};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // The three Boolean options are forwarded by position. Their order must match
        // CipStorage.getBoolean's parameters, because all three are plain booleans and a swap
        // would still compile.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "551d0476a5b154592e3c7a74396d1003", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "551d0476a5b154592e3c7a74396d1003") : CipStorage.getBoolean(str, str2, bool.booleanValue(), bool2.booleanValue(), bool3.booleanValue());
    }

    @Override
    public final String getStringValue(String str, String str2, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // The dispatch result is cast to String, so a patch must return a String or null. Any
        // other type throws ClassCastException here.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "154aba36caee67c229571dc523322418", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "154aba36caee67c229571dc523322418") : CipStorage.getFilePath(str, str2, bool.booleanValue(), bool2.booleanValue());
    }

    @Override
    public final String getValue(String str) {
        // This is the only method with no PatchProxy check, so every call goes straight to
        // CipStorage.getValue2 with the single key.
        return CipStorage.getValue2(str);
    }

    @Override
    public final Integer getIntValue(String str, String str2, Integer num, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, num, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // num is unboxed before it reaches CipStorage.getInt as the default. A null default
        // therefore throws NullPointerException instead of meaning "no default".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca4615cb079913cd47bda8fb6c47568a", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca4615cb079913cd47bda8fb6c47568a") : CipStorage.getInt(str, str2, num.intValue(), bool.booleanValue(), bool2.booleanValue());
    }

    @Override
    public final String getStringValueWithDefault(String str, String str2, String str3, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, str3, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // Unlike the int variant, the default str3 stays a String reference, so null passes
        // through as a default without error.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "afc160372cba5cef65b63dc14a07c539", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "afc160372cba5cef65b63dc14a07c539") : CipStorage.getString(str, str2, str3, bool.booleanValue(), bool2.booleanValue());
    }

    @Override
    public final void removeValue(String str, String str2, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // As in setIntValue, once a dispatched patch runs, the removal below is skipped entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e948d8f033276043a51a1e6926f266e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e948d8f033276043a51a1e6926f266e");
        } else {
            CipStorage.remove(str, str2, bool.booleanValue(), bool2.booleanValue());
        }
    }

    @Override
    public final Boolean setFlag(String str, String str2, Boolean bool, Boolean bool2, Boolean bool3) {
        Object[] objArr = {str, str2, bool, bool2, bool3};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "785ed92f9d1b1905865922e0da520ef3", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "785ed92f9d1b1905865922e0da520ef3") : CipStorage.setBoolean(str, str2, bool.booleanValue(), bool2.booleanValue(), bool3.booleanValue());
    }

    @Override
    public final Boolean hasFlag(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // Only the two string arguments are forwarded, to CipStorage.putValue, and whatever
        // Boolean it yields becomes the answer.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e1167cb1df6bc85d5ef88eec558bb800", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e1167cb1df6bc85d5ef88eec558bb800") : CipStorage.putValue(str, str2);
    }

    @Override
    public final Boolean setIntValueFor(String str, String str2, Integer num, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, num, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // The argument order is two keys, the int to store, then the two flags; num is unboxed, so
        // null throws before the write.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "029cddbf641de755619fe5c2ab7ef69f", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "029cddbf641de755619fe5c2ab7ef69f") : CipStorage.setInt(str, str2, num.intValue(), bool.booleanValue(), bool2.booleanValue());
    }

    @Override
    public final Boolean setStringValue(String str, String str2, String str3, Boolean bool, Boolean bool2) {
        Object[] objArr = {str, str2, str3, bool, bool2};
        ChangeQuickRedirect changeQuickRedirect = StorageApiImpl.changeQuickRedirect;
        // The argument order is two keys, the string value, then two flags, matching the order of
        // getStringValueWithDefault.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ead579a5b587935e93404b89b1f704cb", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ead579a5b587935e93404b89b1f704cb") : CipStorage.setString(str, str2, str3, bool.booleanValue(), bool2.booleanValue());
    }
}

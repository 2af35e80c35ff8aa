/*
 * Adapts a CIPStorageCenter to the CIPStorageCenter.Callback2 editor interface, so callers can
 * chain writes and removals that each land on the same center. Every method first packs its
 * arguments into an Object array and asks PatchProxy.isSupport whether the static
 * changeQuickRedirect should handle the call. If it should, the method returns whatever
 * PatchProxy.accessDispatch yields and skips its own body. Otherwise it calls the matching method
 * on the wrapped center and returns this. No state is kept beyond the wrapped center reference,
 * and the wrapper adds no validation, batching or commit step of its own.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

/**
 * Forwards each editor call to the wrapped storage center and returns itself for chaining.
 */
@Deprecated
public final class StorageEditorWrapper implements CIPStorageCenter.Callback2 {
    /**
     * Static, so one redirect hook is shared by every instance. It is passed to each isSupport and
     * accessDispatch call below, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every forwarded call; set once in the constructor and never replaced. There is no
     * null check, so a null center only fails, with a NullPointerException, when a call is not
     * redirected.
     */
    public final CIPStorageCenter storageCenter;

    /**
     * Stores the given center reference as is; two wrappers built on the same center write to the
     * same storage.
     */
    public StorageEditorWrapper(CIPStorageCenter CIPStorageCenter) {
        this.storageCenter = CIPStorageCenter;
    }

    /**
     * Packs the boolean as a Byte because the argument array holds objects: true becomes (byte) 1
     * and false becomes (byte) 0. The array is built before the redirect check, so it is allocated
     * even when the call is not redirected.
     */
    @Override
    public final CIPStorageCenter.Callback2 putBoolean(String key, boolean value) {
        Object[] objArr = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        // When isSupport reports true, the redirected result replaces this method's work entirely,
        // and setBoolean is never called.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e00715c7f9efdfff8afffb3dbc64008c", 4611686018427387904L)) {
            // The dispatched result is cast to Callback2, so a redirect that returns another type
            // fails here with ClassCastException rather than later in the caller's chain.
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e00715c7f9efdfff8afffb3dbc64008c");
        }
        this.storageCenter.setBoolean(key, value);
        // Returning the wrapper lets calls chain: putBoolean("a", true).putInteger("b", 2) writes
        // both keys to the same center in that order.
        return this;
    }

    /**
     * Same flow as the two-argument form, with config placed third in the argument array and
     * handed to setBoolean unchanged, including when it is null.
     */
    @Override
    public final CIPStorageCenter.Callback2 putBoolean(String key, boolean value, StorageConfig config) {
        Object[] objArr = {key, new Byte(value ? (byte) 1 : (byte) 0), config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c15f6a558c6410d820ea362a6cd58983", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c15f6a558c6410d820ea362a6cd58983");
        }
        this.storageCenter.setBoolean(key, value, config);
        return this;
    }

    /**
     * Boxes the int so it can sit in the argument array; for example, 7 becomes an Integer holding
     * 7 beside the key.
     */
    @Override
    public final CIPStorageCenter.Callback2 putInteger(String key, int value) {
        Object[] objArr = {key, new Integer(value)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "71d54a00acd246382301c99017aa24a5", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "71d54a00acd246382301c99017aa24a5");
        }
        this.storageCenter.setInteger(key, value);
        return this;
    }

    /**
     * Forwards key, value and config to setInteger when not redirected; config is not inspected
     * here.
     */
    @Override
    public final CIPStorageCenter.Callback2 putInteger(String key, int value, StorageConfig config) {
        Object[] objArr = {key, new Integer(value), config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1d34c800378341a5495eae8f48cc538", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1d34c800378341a5495eae8f48cc538");
        }
        this.storageCenter.setInteger(key, value, config);
        return this;
    }

    /**
     * Boxes the long into the argument array, then either returns the redirected result or calls
     * setLong and returns this.
     */
    @Override
    public final CIPStorageCenter.Callback2 putLong(String key, long value) {
        Object[] objArr = {key, new Long(value)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47cf8663e392ce9bfddc89914170e919", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47cf8663e392ce9bfddc89914170e919");
        }
        this.storageCenter.setLong(key, value);
        return this;
    }

    /**
     * Config-taking variant of putLong; config travels both in the argument array and to setLong.
     */
    @Override
    public final CIPStorageCenter.Callback2 putLong(String key, long value, StorageConfig config) {
        Object[] objArr = {key, new Long(value), config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "933432c6418a10c2b84273b9e43b2b10", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "933432c6418a10c2b84273b9e43b2b10");
        }
        this.storageCenter.setLong(key, value, config);
        return this;
    }

    /**
     * Boxes the float; the value passes through unchanged, NaN and infinities included, since no
     * range check is done here.
     */
    @Override
    public final CIPStorageCenter.Callback2 putFloat(String key, float value) {
        Object[] objArr = {key, new Float(value)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5c1c9154bf80a7e8b764b17ea24808f", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5c1c9154bf80a7e8b764b17ea24808f");
        }
        this.storageCenter.setFloat(key, value);
        return this;
    }

    /**
     * Config-taking variant of putFloat; the array order key, value, config matches the parameter
     * order.
     */
    @Override
    public final CIPStorageCenter.Callback2 putFloat(String key, float value, StorageConfig config) {
        Object[] objArr = {key, new Float(value), config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "32b24f11b5ed50c1bc1b2c45858dd0d0", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "32b24f11b5ed50c1bc1b2c45858dd0d0");
        }
        this.storageCenter.setFloat(key, value, config);
        return this;
    }

    /**
     * Boxes the double and forwards it to setDouble unless the call is redirected.
     */
    @Override
    public final CIPStorageCenter.Callback2 putDouble(String key, double value) {
        Object[] objArr = {key, new Double(value)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f3f82073816277ede986441c1193c89", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f3f82073816277ede986441c1193c89");
        }
        this.storageCenter.setDouble(key, value);
        return this;
    }

    /**
     * Config-taking variant of putDouble with the same redirect-then-forward order.
     */
    @Override
    public final CIPStorageCenter.Callback2 putDouble(String key, double value, StorageConfig config) {
        Object[] objArr = {key, new Double(value), config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52b7e3b72a526f5c8b70bd494089617b", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52b7e3b72a526f5c8b70bd494089617b");
        }
        this.storageCenter.setDouble(key, value, config);
        return this;
    }

    /**
     * The string value goes into the array without boxing; a null value is passed through to
     * setString as is.
     */
    @Override
    public final CIPStorageCenter.Callback2 putString(String key, String value) {
        Object[] objArr = {key, value};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "862a2f3f4c019bee200026c233d0530b", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "862a2f3f4c019bee200026c233d0530b");
        }
        this.storageCenter.setString(key, value);
        return this;
    }

    /**
     * Config-taking variant of putString; key, value and config are forwarded unchanged.
     */
    @Override
    public final CIPStorageCenter.Callback2 putString(String key, String value, StorageConfig config) {
        Object[] objArr = {key, value, config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c2e19cf14502a375cf248af964f2071", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c2e19cf14502a375cf248af964f2071");
        }
        this.storageCenter.setString(key, value, config);
        return this;
    }

    /**
     * The set reference itself is placed in the array and forwarded; later changes the caller
     * makes to that set are not guarded against here.
     */
    @Override
    public final CIPStorageCenter.Callback2 putStringSet(String key, Set<String> set) {
        Object[] objArr = {key, set};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d15aab5000629515f5cd9ec37eff12d2", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d15aab5000629515f5cd9ec37eff12d2");
        }
        this.storageCenter.setStringSet(key, set);
        return this;
    }

    /**
     * Config-taking variant of putStringSet; whether the center copies the set is up to
     * setStringSet.
     */
    @Override
    public final CIPStorageCenter.Callback2 putStringSet(String key, Set<String> set, StorageConfig config) {
        Object[] objArr = {key, set, config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8673de57cdd6136abe96b59b63961ff6", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8673de57cdd6136abe96b59b63961ff6");
        }
        this.storageCenter.setStringSet(key, set, config);
        return this;
    }

    /**
     * Single-key removal forwarded to the center's remove; the wrapper returns itself whether or
     * not the key existed.
     */
    @Override
    public final CIPStorageCenter.Callback2 remove(String key) {
        Object[] objArr = {key};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ade1364d3a41ff9c8480b890e210f77b", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ade1364d3a41ff9c8480b890e210f77b");
        }
        this.storageCenter.remove(key);
        return this;
    }

    /**
     * Removal with an explicit config, passed straight through to the center.
     */
    @Override
    public final CIPStorageCenter.Callback2 remove(String key, StorageConfig config) {
        Object[] objArr = {key, config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "60331815ea80104d019533384822d7e4", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "60331815ea80104d019533384822d7e4");
        }
        this.storageCenter.remove(key, config);
        return this;
    }

    /**
     * Takes no parameters, so an empty array is passed to the redirect check; the check still runs
     * first.
     */
    @Override
    public final CIPStorageCenter.Callback2 clearByDefaultConfig() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76f63d951e85a524fd77f6ba1a84fc91", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76f63d951e85a524fd77f6ba1a84fc91");
        }
        this.storageCenter.clearByDefaultConfig();
        return this;
    }

    /**
     * Forwards the given config to clearByConfig; the wrapper does not check it for null.
     */
    @Override
    public final CIPStorageCenter.Callback2 clearByConfig(StorageConfig config) {
        Object[] objArr = {config};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "032442983dc0727392b291777a11daf1", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "032442983dc0727392b291777a11daf1");
        }
        this.storageCenter.clearByConfig(config);
        return this;
    }

    /**
     * Like every method here, checks for a redirect first, then forwards to removeStorageObject
     * and returns this.
     */
    @Override
    public final CIPStorageCenter.Callback2 removeStorageObject() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2590b6aec962de3807a9912d8af151b4", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2590b6aec962de3807a9912d8af151b4");
        }
        this.storageCenter.removeStorageObject();
        return this;
    }

    /**
     * Forwards to removeCacheObject after the redirect check, with an empty argument array.
     */
    @Override
    public final CIPStorageCenter.Callback2 removeCacheObject() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79bbb6c13b6e930c6c3e8a03eccb3599", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79bbb6c13b6e930c6c3e8a03eccb3599");
        }
        this.storageCenter.removeCacheObject();
        return this;
    }

    /**
     * Forwards to removeUserData after the redirect check; the result of the center call is not
     * examined.
     */
    @Override
    public final CIPStorageCenter.Callback2 removeUserData() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "57246de4f80a9ce954f8c72b112969e0", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "57246de4f80a9ce954f8c72b112969e0");
        }
        this.storageCenter.removeUserData();
        return this;
    }

    /**
     * Forwards to removeNonUserObject after the redirect check, then returns this for chaining.
     */
    @Override
    public final CIPStorageCenter.Callback2 removeNonUserObject() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f116b9cccfce1d8dd246c25ab321d6c4", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f116b9cccfce1d8dd246c25ab321d6c4");
        }
        this.storageCenter.removeNonUserObject();
        return this;
    }

    /**
     * Forwards to removeChannelObject after the redirect check, with the same empty-array dispatch
     * as the other parameterless methods.
     */
    @Override
    public final CIPStorageCenter.Callback2 removeChannelObject() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0643be306b07ace2120b89576290bef", 4611686018427387904L)) {
            return (CIPStorageCenter.Callback2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0643be306b07ace2120b89576290bef");
        }
        this.storageCenter.removeChannelObject();
        return this;
    }

}

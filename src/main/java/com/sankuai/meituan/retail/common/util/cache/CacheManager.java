/*
 * Builds a chainable cache front end over a PreferenceCache store that reads and writes values as
 * RxJava Observables. Callers pick a store with withKey and set expiry and strategy on a
 * CacheModel.Builder, then call put or get. put wraps the value in a CacheModel, with the caller's
 * DataConverter encoding the payload, and the static JsonCacheConverter turns the whole model into
 * JSON. get reads the model back, decodes the payload with the caller's converter and, if the
 * model has expired, applies its CacheStrategy, which may remove the key, hide the value, or both.
 * The store is fixed by whichever comes first, withKey or any store access, so withKey must be
 * called first to take effect.
 */
package com.sankuai.meituan.retail.common.util.cache;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.cache.operate.PreferenceCache;
import com.sankuai.wme.json.JsonUtils2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Each with* call changes this instance and returns it, so one manager carries one store and one
 * set of expiry and strategy settings across all its later calls.
 */
public final class CacheManager implements Checkable2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance; it converts only the CacheModel envelope to and from JSON, while
     * the caller's converter handles the payload inside it.
     */
    public static final JsonCacheConverter jsonConverter;
    /**
     * Null until withKey or ensureOperator assigns it; both assign only while it is null, so once
     * set it is never replaced for this instance.
     */
    public PreferenceCache operator;
    /**
     * One builder per instance, reused by every put, so expiry and strategy set once apply to each
     * later put on this manager until they are set again.
     */
    public CacheModel.Builder modelBuilder;

    public CacheManager() {
        this.modelBuilder = new CacheModel.Builder();
    }

    static {
        Paladin.record(-7737757633755931679L);
        jsonConverter = new JsonCacheConverter();
    }

    /**
     * Returns a plain new instance unless the PatchProxy hook claims the call; most methods here
     * begin with the same hook check before their own body.
     */
    public static CacheManager create() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "87dcafa6f11ce391ff9ad56dc06b4a29", 4611686018427387904L) ? (CacheManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "87dcafa6f11ce391ff9ad56dc06b4a29") : new CacheManager();
    }

    public final CacheManager withKey(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "7341eba15b98be93c3f32b5a626eec2f", 4611686018427387904L)) {
            return (CacheManager) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "7341eba15b98be93c3f32b5a626eec2f");
        }
        // Only the first store choice counts: a second withKey call, or a withKey after put, get
        // or isValid has already bound the default store, changes nothing.
        if (this.operator == null) {
            this.operator = PreferenceCache.getInstance(str);
        }
        return this;
    }

    // Lazily falls back to the default store when no key was given.
    private PreferenceCache ensureOperator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1c5e586c8cdb2920b4de128bcce43d0", 4611686018427387904L)) {
            return (PreferenceCache) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1c5e586c8cdb2920b4de128bcce43d0");
        }
        PreferenceCache preferenceCache = this.operator;
        if (preferenceCache != null) {
            return preferenceCache;
        }
        // Assigning the default here makes any later withKey call on this instance a no-op.
        PreferenceCache defaultCache = PreferenceCache.getInstance();
        this.operator = defaultCache;
        return defaultCache;
    }

    public final CacheManager withExpiry(long j) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect2, false, "329e26b93f273f851e2b544e1beb776a", 4611686018427387904L)) {
            return (CacheManager) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect2, false, "329e26b93f273f851e2b544e1beb776a");
        }
        // Sets the builder's start time; it reaches stored data only through a later put, which
        // builds the model from this builder.
        this.modelBuilder.setStartTime(j);
        return this;
    }

    public final CacheManager withExpiryUnit(long j, TimeUnit timeUnit) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(j), timeUnit}, this, changeQuickRedirect2, false, "cc5ce39cf2d21ff80c99c1648aebe6ec", 4611686018427387904L)) {
            return (CacheManager) PatchProxy.accessDispatch(new Object[]{new Long(j), timeUnit}, this, changeQuickRedirect2, false, "cc5ce39cf2d21ff80c99c1648aebe6ec");
        }
        // Duration and unit go to the builder as given and, like the other with* settings, affect
        // only models built by later puts.
        this.modelBuilder.setTime(j, timeUnit);
        return this;
    }

    public final <T> Observable<Boolean> put(String str, T t, DataConverter<T> dataConverter) {
        Object[] objArr = {str, t, dataConverter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // setData hands t and the caller's converter to the builder, build produces the CacheModel
        // carrying the current expiry and strategy, and putAsync stores it under str through the
        // JSON converter.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cdf77380415cb37549d42f85f116d5d", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cdf77380415cb37549d42f85f116d5d") : ensureOperator().putAsync(str, this.modelBuilder.setData(t, dataConverter).build(), jsonConverter);
    }

    public final <T> Observable<T> get(final String str, final DataConverter<T> dataConverter) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, dataConverter}, this, changeQuickRedirect2, false, "c6d3ee7a15455ba07fcc9e413b936ba9", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, dataConverter}, this, changeQuickRedirect2, false, "c6d3ee7a15455ba07fcc9e413b936ba9");
        }
        // Reads the JSON envelope, then the mapper below decides what to emit;
        // subscribeOn(Schedulers.io()) moves both the read and that decision onto the io
        // scheduler.
        return ensureOperator().getAsync(str, jsonConverter).map(new Func1<CacheModel, T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final T call(CacheModel cacheModel) {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{cacheModel}, this, changeQuickRedirect2, false, "bc2901fc33648cb94890bbb42ea5fbdb", 4611686018427387904L)) {
                    return (T) PatchProxy.accessDispatch(new Object[]{cacheModel}, this, changeQuickRedirect2, false, "bc2901fc33648cb94890bbb42ea5fbdb");
                } else if (cacheModel == null) {
                    // A missing entry, or one stored as empty text, maps to null rather than an
                    // error.
                    return null;
                } else {
                    // The payload is decoded before the expiry check, so decoding runs even when
                    // the entry is then discarded.
                    T t = cacheModel.getData(dataConverter);
                    if (CacheManager.isModelExpired(CacheManager.this, cacheModel)) {
                        // Worked cases for an expired entry: EXPIRES_DATA_CLEAR removes the key
                        // yet still returns the stale value this once; EXPIRES_NULL_CLEAR removes
                        // it and returns null; EXPIRES_DATA keeps it and returns it; ALWAYS
                        // returns it untouched; any other strategy returns null but leaves the
                        // entry stored.
                        if (CacheManager.isClearOnExpire(CacheManager.this, cacheModel.getCacheStrategy())) {
                            CacheManager.getOperator(CacheManager.this).remove(str);
                        }
                        if (!CacheManager.isKeepData(CacheManager.this, cacheModel.getCacheStrategy())) {
                            return null;
                        }
                    }
                    return t;
                }
            }
        }).asObservable().subscribeOn(Schedulers.io());
    }

    /**
     * Static bridge the anonymous mappers use to reach the enclosing manager's store, binding the
     * default store if none is set yet.
     */
    public static PreferenceCache getOperator(CacheManager cacheManager) {
        return cacheManager.ensureOperator();
    }

    /**
     * The manager argument serves only as the hook target; the result is the model's own isExpires
     * test.
     */
    public static boolean isModelExpired(CacheManager cacheManager, CacheModel cacheModel) {
        Object[] objArr = {cacheModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, cacheManager, changeQuickRedirect2, false, "9eee74618bb79b17dc964df8ec4bec54", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, cacheManager, changeQuickRedirect2, false, "9eee74618bb79b17dc964df8ec4bec54")).booleanValue() : cacheModel.isExpires();
    }

    public static boolean isClearOnExpire(CacheManager cacheManager, CacheStrategy cacheStrategy) {
        Object[] objArr = {cacheStrategy};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, cacheManager, changeQuickRedirect2, false, "751d0679c95b0beea612021d859b27d0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, cacheManager, changeQuickRedirect2, false, "751d0679c95b0beea612021d859b27d0")).booleanValue();
        }
        // True only for the two strategies ending in CLEAR, which drop the stored entry once it
        // has expired.
        return cacheStrategy == CacheStrategy.EXPIRES_DATA_CLEAR || cacheStrategy == CacheStrategy.EXPIRES_NULL_CLEAR;
    }

    public static boolean isKeepData(CacheManager cacheManager, CacheStrategy cacheStrategy) {
        Object[] objArr = {cacheStrategy};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, cacheManager, changeQuickRedirect2, false, "bf8ed84f1a19c396931e191cda5e896f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, cacheManager, changeQuickRedirect2, false, "bf8ed84f1a19c396931e191cda5e896f")).booleanValue();
        } else if (cacheStrategy == CacheStrategy.ALWAYS || cacheStrategy == CacheStrategy.EXPIRES_DATA_CLEAR || cacheStrategy == CacheStrategy.EXPIRES_DATA) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the same expiry handling as get, but emits the whole CacheModel, strategy and timing
     * included, and never decodes the payload.
     */
    private Observable<CacheModel> getModel(final String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "bdc4ad2263647ea4720399506c08e5ed", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "bdc4ad2263647ea4720399506c08e5ed");
        }
        return ensureOperator().getAsync(str, jsonConverter).map(new Func1<CacheModel, CacheModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CacheModel call(CacheModel cacheModel) {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{cacheModel}, this, changeQuickRedirect2, false, "b5327ba4021d7f43d3497f968c854b76", 4611686018427387904L)) {
                    return (CacheModel) PatchProxy.accessDispatch(new Object[]{cacheModel}, this, changeQuickRedirect2, false, "b5327ba4021d7f43d3497f968c854b76");
                } else if (cacheModel == null) {
                    return null;
                } else {
                    if (CacheManager.isModelExpired(CacheManager.this, cacheModel)) {
                        if (CacheManager.isClearOnExpire(CacheManager.this, cacheModel.getCacheStrategy())) {
                            CacheManager.getOperator(CacheManager.this).remove(str);
                        }
                        if (!CacheManager.isKeepData(CacheManager.this, cacheModel.getCacheStrategy())) {
                            return null;
                        }
                    }
                    return cacheModel;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Instance form of isModelExpired, with the same test and the same hook key.
     */
    private boolean isExpired(CacheModel cacheModel) {
        Object[] objArr = {cacheModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9eee74618bb79b17dc964df8ec4bec54", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9eee74618bb79b17dc964df8ec4bec54")).booleanValue() : cacheModel.isExpires();
    }

    /**
     * Accepts the same set of strategies as isKeepData.
     */
    private boolean shouldKeep(CacheStrategy cacheStrategy) {
        Object[] objArr = {cacheStrategy};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf8ed84f1a19c396931e191cda5e896f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf8ed84f1a19c396931e191cda5e896f")).booleanValue();
        } else if (cacheStrategy == CacheStrategy.ALWAYS || cacheStrategy == CacheStrategy.EXPIRES_DATA_CLEAR || cacheStrategy == CacheStrategy.EXPIRES_DATA) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts the same set of strategies as isClearOnExpire.
     */
    private boolean shouldClear(CacheStrategy cacheStrategy) {
        Object[] objArr = {cacheStrategy};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "751d0679c95b0beea612021d859b27d0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "751d0679c95b0beea612021d859b27d0")).booleanValue();
        }
        return cacheStrategy == CacheStrategy.EXPIRES_DATA_CLEAR || cacheStrategy == CacheStrategy.EXPIRES_NULL_CLEAR;
    }

    public final CacheManager withStrategy(CacheStrategy cacheStrategy) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{cacheStrategy}, this, changeQuickRedirect2, false, "108519537ec529eac507b05ea137bcd9", 4611686018427387904L)) {
            return (CacheManager) PatchProxy.accessDispatch(new Object[]{cacheStrategy}, this, changeQuickRedirect2, false, "108519537ec529eac507b05ea137bcd9");
        }
        // Stored in each model built by a later put and read back on get to choose how an expired
        // entry is handled.
        this.modelBuilder.setStrategy(cacheStrategy);
        return this;
    }

    private static final class JsonCacheConverter implements DataConverter<CacheModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private JsonCacheConverter() {
        }

        @Override
        public final String serialize(CacheModel cacheModel) {
            Object[] objArr = {cacheModel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A null model is written as an empty string, which deserialize turns back into null,
            // so null round-trips through the store.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "617ba3d65b25ec270feebfaedf0acb94", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "617ba3d65b25ec270feebfaedf0acb94") : cacheModel == null ? "" : JsonUtils2.toJson10(cacheModel);
        }

        @Override
        public final CacheModel deserialize(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Both null and empty input give null, which get and getModel then pass on as a
            // missing entry.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57642c1a6bcc938cd7915dbff5cdf002", 4611686018427387904L) ? (CacheModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57642c1a6bcc938cd7915dbff5cdf002") : TextUtils.isEmpty(str) ? null : JsonUtils2.fromJson20(str, CacheModel.class);
        }
    }

    // Clears the current store and always reports success.
    @Override
    public final boolean isValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "248a17734878984f10e83cbe7feaeaa8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "248a17734878984f10e83cbe7feaeaa8")).booleanValue();
        }
        // ensureOperator may first bind the default store, so calling this before withKey clears
        // the default store and ties this instance to it.
        ensureOperator().clear();
        return true;
    }
}

/*
 * Builds location Loaders for a LocationLoaderFactory through PrivacyLocationFactory instead of
 * through the factory itself. Each creator first lets a Robust patch replace its body. It then
 * pulls the factory's MasterLocator out by reflection. If one is found, it asks
 * PrivacyLocationFactory, with a null LoadLogger and hookTag, for a loader built from the same
 * arguments; otherwise it returns a bare Loader on the context.
 */
package com.meituan.android.privacy.aop;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.LocationLoaderFactoryImpl;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.privacy.locate.lifecycle.LoadLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public final class LocationLoaderHook {
    /**
     * Shared by every method: when PatchProxy.isSupport returns true for a method's argument array
     * and id, the method returns PatchProxy.accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to every PrivacyLocationFactory.create call below; the static block sets it when the
     * class loads.
     */
    public static String hookTag;

    static {
        Paladin.record(-5654175986362300366L);
        hookTag = "privacy-hook";
    }

    /**
     * Same flow as createLocationLoader, with str handed through as the third argument of
     * createLocationLoader.
     */
    private static Loader<MtLocation> createLocationLoaderForName(LocationLoaderFactory factory, Context context, LocationLoaderFactory.LoadStrategy strategy, String str) {
        Object[] objArr = {factory, context, strategy, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched call never reaches findMasterLocator, so the reflective lookup and the
        // fallback below are skipped entirely.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "33e94978d658e6494f306c100690e7a3", 4611686018427387904L)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "33e94978d658e6494f306c100690e7a3");
        }
        MasterLocator findMasterLocator = findMasterLocator(factory);
        if (findMasterLocator != null) {
            return PrivacyLocationFactory.create((LoadLogger) null, hookTag, findMasterLocator).createLocationLoader(context, strategy, str);
        }
        // Fallback when no MasterLocator is found: a plain Loader bound only to context, ignoring
        // strategy and str, so callers never get null.
        return new Loader<>(context);
    }

    private static Loader<MtLocation> createLocationLoader(LocationLoaderFactory factory, Context context, LocationLoaderFactory.LoadStrategy strategy) {
        Object[] objArr = {factory, context, strategy};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6b5e6215532bf1d9bdcbabbd15b87ac5", 4611686018427387904L)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6b5e6215532bf1d9bdcbabbd15b87ac5");
        }
        MasterLocator findMasterLocator = findMasterLocator(factory);
        if (findMasterLocator != null) {
            return PrivacyLocationFactory.create((LoadLogger) null, hookTag, findMasterLocator).createLocationLoader(context, strategy);
        }
        return new Loader<>(context);
    }

    /**
     * Variant that forwards a LoadConfig alongside the strategy.
     */
    private static Loader<MtLocation> createConfiguredLocationLoader(LocationLoaderFactory factory, Context context, LocationLoaderFactory.LoadStrategy strategy, LoadConfig loadConfig) {
        Object[] objArr = {factory, context, strategy, loadConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8bd0be40c56af92ae0dedf8eee093e28", 4611686018427387904L)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8bd0be40c56af92ae0dedf8eee093e28");
        }
        MasterLocator findMasterLocator = findMasterLocator(factory);
        if (findMasterLocator != null) {
            return PrivacyLocationFactory.create((LoadLogger) null, hookTag, findMasterLocator).createLocationLoader(context, strategy, loadConfig);
        }
        return new Loader<>(context);
    }

    /**
     * Variant that also forwards a Looper; it falls back the same way as the others.
     */
    private static Loader<MtLocation> createLooperLocationLoader(LocationLoaderFactory factory, Context context, LocationLoaderFactory.LoadStrategy strategy, LoadConfig loadConfig, Looper looper) {
        Object[] objArr = {factory, context, strategy, loadConfig, looper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e1d4296a100cd64e15b26429a5b64ad2", 4611686018427387904L)) {
            return (Loader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e1d4296a100cd64e15b26429a5b64ad2");
        }
        MasterLocator findMasterLocator = findMasterLocator(factory);
        if (findMasterLocator != null) {
            return PrivacyLocationFactory.create((LoadLogger) null, hookTag, findMasterLocator).createLocationLoader(context, strategy, loadConfig, looper);
        }
        return new Loader<>(context);
    }

    // Reads the factory's private masterLocator field by reflection; null if it can't be read.
    private static MasterLocator findMasterLocator(LocationLoaderFactory factory) {
        Object[] objArr = {factory};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        MasterLocator masterLocator = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5c45520918c711d7bad3bbd6add6206d", 4611686018427387904L)) {
            return (MasterLocator) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5c45520918c711d7bad3bbd6add6206d");
        }
        try {
            // The field is looked up on LocationLoaderFactoryImpl, so a factory of another
            // LocationLoaderFactory class makes Field.get throw IllegalArgumentException, and a
            // null factory makes it throw NullPointerException; both are caught and give null.
            Field declaredField = LocationLoaderFactoryImpl.class.getDeclaredField("masterLocator");
            // Without this the private field read throws IllegalAccessException, which the catch
            // would swallow, so every creator would fall back to the bare Loader.
            declaredField.setAccessible(true);
            masterLocator = (MasterLocator) declaredField.get(factory);
        } catch (Throwable unused) {
        }
        // Null whenever any step above threw, including a failed cast; callers treat null as
        // "build the plain Loader".
        return masterLocator;
    }
}

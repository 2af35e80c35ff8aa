/*
 * Supplies location loader factories that share one lazily created MasterLocator. That locator
 * uses one lazily built OkHttpClient whose interceptor stamps each request with the device uuid.
 * The process-wide instance comes from a holder class. createLoaderFactory is the entry point: it
 * creates the client and locator on first use and wraps the shared locator in a new
 * PrivacyLocationFactory on each call.
 */
package com.meituan.banma.matrix.location;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.banma.base.common.uuid.UuidProvider;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import okhttp3.OkHttpClient;

public final class LocatorManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MasterLocator locator;
    public OkHttpClient httpClient;

    static {
        Paladin.record(-8115907866418258758L);
    }

    /**
     * The JVM initializes INSTANCE when this holder is first touched, which happens on the first
     * getInstance call, so the manager is created lazily and only once.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LocatorManager INSTANCE = new LocatorManager();

        public SingletonHolder() {
        }

        public static LocatorManager getInstance() {
            return INSTANCE;
        }
    }

    private OkHttpClient getHttpClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9f4deaf03f46a8cc762f44af3f1fe5a", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9f4deaf03f46a8cc762f44af3f1fe5a");
        }
        if (this.httpClient == null) {
            // The uuid is read once, when the client is first built; the interceptor keeps that
            // value for every later request made through this client.
            this.httpClient = new OkHttpClient().newBuilder().addInterceptor(new UuidInterceptor(UuidProvider.getCurrentUuid())).build();
        }
        return this.httpClient;
    }

    private MasterLocator createLocator(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "832a1f7a9e2fb321018e5773824a0619", 4611686018427387904L)) {
            return (MasterLocator) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "832a1f7a9e2fb321018e5773824a0619");
        }
        if (this.locator == null) {
            // Only the context from the first call is used; later calls return the cached locator
            // whatever context is passed.
            this.locator = new MasterLocatorFactoryImpl().createMasterLocator(context, getHttpClient(), Matrix2.getInstance().config.getLocateKey());
        }
        return this.locator;
    }

    public static LocatorManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "474997936eaa7b79a01919bdd278e007", 4611686018427387904L)) {
            return (LocatorManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "474997936eaa7b79a01919bdd278e007");
        }
        return SingletonHolder.getInstance();
    }

    private LocatorManager() {
    }

    public final PrivacyLocationFactory createLoaderFactory(Activity activity, String str) {
        Object[] objArr = {activity, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faf5558c4fd865729c51cc48d281204a", 4611686018427387904L)) {
            return (PrivacyLocationFactory) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faf5558c4fd865729c51cc48d281204a");
        }
        // A new factory is made on every call, but each one wraps the same cached locator; str is
        // passed through as the factory's first argument.
        return new PrivacyLocationFactory(str, createLocator(activity), null);
    }
}

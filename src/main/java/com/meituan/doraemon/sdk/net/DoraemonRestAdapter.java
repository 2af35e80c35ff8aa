/*
 * Provides one shared Retrofit-backed client for the SDK's REST calls, built against a fixed base
 * URL. getInstance creates the single adapter on first use, and its constructor gets a Retrofit
 * instance from DoraemonRetrofit2Factory. Each request method then builds a typed service
 * (InstallService or LauncherService) from that Retrofit and returns its Observable of the raw
 * response body.
 */
package com.meituan.doraemon.sdk.net;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.net.retrofit.DoraemonRetrofit2Factory;
import com.meituan.doraemon.sdk.net.service.InstallService;
import com.meituan.doraemon.sdk.net.service.LauncherService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.Map;

import rx.Observable;

public class DoraemonRestAdapter implements InstallService {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String DORAEMON_ONLINE_URL = "https://doraemon.example/xxx";
    /**
     * Volatile so that the unlocked read in getInstance sees an adapter that another thread has
     * fully constructed and published.
     */
    private static volatile DoraemonRestAdapter restAdapter;
    private Retrofit mDoraemonRestAdapter;

    static {
        Paladin.record("b953205f9c97c083809f2fd958d21dcc");
    }

    /**
     * 获取DoraemonRestAdapter的实例
     */
    public static DoraemonRestAdapter getInstance(Context context) {
        // When a patch redirect is registered for this method, PatchProxy runs the call and its
        // result is returned instead of the code below; the same guard opens every method in these
        // files.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9256917bdd0da63b527fb746ffafa7a9", 4611686018427387904L)) {
            return (DoraemonRestAdapter) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9256917bdd0da63b527fb746ffafa7a9");
        }
        if (restAdapter == null) {
            synchronized (DoraemonRestAdapter.class) {
                // The second null check, taken under the lock, stops two threads that both saw
                // null from each creating an adapter. Only the first caller's context is used;
                // later calls return that instance and ignore their argument.
                if (restAdapter == null) {
                    restAdapter = new DoraemonRestAdapter(context);
                }
            }
        }
        return restAdapter;
    }

    public DoraemonRestAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e6b79afc3b0d6e2449088c91053bb190", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e6b79afc3b0d6e2449088c91053bb190");
            return;
        }
        // Every request method goes through this Retrofit, so all of them share the fixed base URL
        // above.
        mDoraemonRestAdapter = DoraemonRetrofit2Factory.getInstance(context, DORAEMON_ONLINE_URL);
    }

    @Override
    public Observable<ResponseBody> downLoadFile(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "7b70466328ac6a2a29ba06edd9e09868", 4611686018427387904L)) {
            return (Observable<ResponseBody>) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "7b70466328ac6a2a29ba06edd9e09868");
        }
        // The adapter implements InstallService by asking Retrofit for an InstallService
        // implementation on every call and delegating to it.
        return mDoraemonRestAdapter.create(InstallService.class).downLoadFile(url);
    }

    /**
     * 获取Doraemon信息
     */
    public Observable<ResponseBody> getDoraemonInfo(Map data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cebc92c215377d644113c9d975632f5a", 4611686018427387904L)) {
            return (Observable<ResponseBody>) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cebc92c215377d644113c9d975632f5a");
        }
        // getDoraemonInfo is not part of InstallService, so it reaches LauncherService through its
        // own service created from the same Retrofit.
        return mDoraemonRestAdapter.create(LauncherService.class).getDoraemonInfo(data);
    }
}

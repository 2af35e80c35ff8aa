/*
 * Builds one process-wide Retrofit client for INetService and forwards downloadFile calls to it.
 * The first getInstance call creates the instance under double-checked locking, and later calls
 * return the same object. Requests go through the shared "okhttp" call factory from
 * CallFactorySingleton, with a Gson converter and an RxJava call adapter.
 */
package com.meituan.android.elsa.clipper.net;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

public class DefaultNetService implements INetService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6675304298191011086L);
    }

    /**
     * Volatile so a thread that skips the lock in getInstance sees a fully constructed instance.
     */
    public static volatile DefaultNetService instance;
    /**
     * Retrofit proxy built for the same interface this class implements; downloadFile delegates to
     * it.
     */
    public final INetService netService;

    private DefaultNetService(Context context) {
        netService = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://resource.example/")
                .callFactory(CallFactorySingleton.getCallFactory("okhttp"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(INetService.class);
    }

    public static DefaultNetService getInstance(Context context) {
        // If PatchProxy reports a redirect for this method, its dispatched result is returned and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1477f6144639fedd0094b3a0f77ab992", 4611686018427387904L)) {
            return (DefaultNetService) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1477f6144639fedd0094b3a0f77ab992");
        }
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (DefaultNetService.class) {
                if (instance == null) {
                    // Passes the application context, so the process-wide instance is not tied to
                    // the caller's Activity or Service context.
                    instance = new DefaultNetService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public Call<ResponseBody> downloadFile(String fileUrl) {
        if (PatchProxy.isSupport(new Object[]{fileUrl}, this, changeQuickRedirect, false, "cfea2d8bce3a6cb4f7649c4c816f77f7", 4611686018427387904L)) {
            return (Call<ResponseBody>) PatchProxy.accessDispatch(new Object[]{fileUrl}, this, changeQuickRedirect, false, "cfea2d8bce3a6cb4f7649c4c816f77f7");
        }
        // Returns an unexecuted Call, so the caller must execute or enqueue it to start the
        // download.
        return netService.downloadFile(fileUrl);
    }

}

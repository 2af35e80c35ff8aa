/*
 * Singleton that stores an app context and MApiService passed to init, and lazily builds one
 * shared MApiClient from them. getMApiClient reads both fields only when it first creates the
 * client, so init must run before that first call; later init calls do not rebuild the client.
 */
package com.dianping.babel.client;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 客户端管理器，持有MApiService和全局context
 */
public class ClientManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4557432022192598719L);
    }

    public Context context;
    public MApiService mMApiService;

    private ClientManager() {

    }

    public Context getContext() {
        return this.context;
    }

    public static ClientManager getInstance() {
        return Holder.instance;
    }

    /**
     * Only stores the two references; an already created mMApiClient is left unchanged.
     */
    public void init(Context context, MApiService mMApiService) {
        this.context = context;
        this.mMApiService = mMApiService;
    }


    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The JVM creates this once, thread-safely, when getInstance first touches Holder.
         */
        public static ClientManager instance = new ClientManager();
    }

    /**
     * Volatile so the double-checked lock below publishes a fully built client to other threads.
     */
    public volatile MApiClient mMApiClient;


    /**
     * 懒加载创建MApiClient（双重检查加锁）
     */
    public MApiClient getMApiClient() {
        // If the patch hook supports this method, its dispatch result replaces the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75c9929d61c8125e1867e13160a6dd85", 4611686018427387904L)) {
            return (MApiClient) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75c9929d61c8125e1867e13160a6dd85");
        }
        if (mMApiClient == null) {
            synchronized (ClientManager.class) {
                // Checked again under the lock so two threads that both saw null create only one
                // client.
                if (mMApiClient == null) {
                    mMApiClient = new MApiClient(mMApiService, context);
                }
            }
        }
        return mMApiClient;
    }

}

/*
 * Base for a named page module that receives Activity and page lifecycle events. Every handler is
 * empty, so subclasses override only what they need. On construction it stores the host and name,
 * then fetches its typed remote config from KnbRemoteConfigManager using the class returned by
 * getModelClass. Page info is replaced later through bindInfo.
 */
package com.meituan.android.knb.protocol;

import android.content.Intent;

import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 基础层业务Module
 *
 * @param <T>
 */
public class KnbBaseModule<T> implements KnbNamed, KnbActivityListener, PageLifecycleListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8699531772410575853L);
    }

    public KnbContext host;
    public String moduleName;
    public KnbPageInfo pageInfo;
    public T config;

    public KnbBaseModule(KnbContext host, String moduleName) {
        Object[] args = {host, moduleName};
        ChangeQuickRedirect redirect = KnbBaseModule.changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, the call is dispatched there and
        // returns early, so host, moduleName and config are not set by the body below.
        if (PatchProxy.isSupport(args, this, redirect, false, "414a2c1678975459482731b8866cfca8",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "414a2c1678975459482731b8866cfca8");
            return;
        }
        this.host = host;
        this.moduleName = moduleName;
        // getModelClass runs inside the superclass constructor, so an override must not depend on
        // subclass fields, which are not yet initialized at this point.
        this.config = KnbRemoteConfigManager.getInstance().getConfig(this.getModelClass());
    }

    /**
     * @return Module名称
     */
    @Override
    public String getName() {
        return this.moduleName;
    }

    /**
     * The previous info is ignored and only newInfo is kept; nothing here rejects null.
     */
    public void bindInfo(KnbPageInfo old, KnbPageInfo newInfo) {
        this.pageInfo = newInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {
    }

    /**
     * 子类返回远程配置对应的类型，默认无配置
     */
    public Class<T> getModelClass() {
        // A subclass overrides this to name the config type it wants loaded into config during
        // construction.
        return null;
    }

    @Override
    public void onError(KnbError error) {
    }
}

package com.sankuai.meituan.retail.order.modules.im;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.RequestValues;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseHandler;
import com.sankuai.meituan.retail.domain.bean.IMCountBean;
import com.sankuai.meituan.retail.domain.usecase.IMCountUseCase;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.adapter.PubMsgViewAdapter;
import com.sankuai.meituan.retail.im.adapter.RetailSendPanelAdapter;
import com.sankuai.meituan.retail.im.view.RetailIMViewManager;
import com.sankuai.meituan.retail.view.IMFloatView;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.im.view.IMView;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements IRetailIM by supplying the retail send-panel and message adapters and delegating
 * lifecycle, view and session calls to the RetailIMManager and RetailIMViewManager singletons.
 * Every method first checks its patch redirect; when one applies, the call is dispatched there and
 * the body below is skipped.
 */
public class IMRetailAdapterManager implements IRetailIM {
    public static ChangeQuickRedirect patchRedirect;
    private IMCountUseCase countUseCase;
    private RequestValues countPresenter;

    public IMRetailAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f776472b677238468be4f336f7901ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f776472b677238468be4f336f7901ad");
            return;
        }
        // One use case and one RequestValues are created per instance and reused on every
        // requestIMMsgCount call.
        countUseCase = new IMCountUseCase("tag");
        countPresenter = new RequestValues();
    }

    public static final int FROM_ENTRY = 0;

    @Override
    public final DefaultSendPanelAdapter createSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c3bba9d6d08421bcb6de5206472867d", 4611686018427387904L)) {
            return (DefaultSendPanelAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c3bba9d6d08421bcb6de5206472867d");
        }
        return new RetailSendPanelAdapter();
    }

    @Override
    public final MsgViewAdapter createMsgViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cc457adaa9412a6145c760d1896a3c10", 4611686018427387904L)) {
            return (MsgViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cc457adaa9412a6145c760d1896a3c10");
        }
        return new PubMsgViewAdapter();
    }

    @Override
    public final void requestIMMsgCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c52ff30a1659a5c1dfe37538ec1f4075", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c52ff30a1659a5c1dfe37538ec1f4075");
            return;
        }
        UseCaseHandler.getInstance().execute(countUseCase, countPresenter, new UseCase.UseCaseCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(@NonNull Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "15ba71bd96d2f52f911228c6a7e6954c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "15ba71bd96d2f52f911228c6a7e6954c");
                    return;
                }
                // The cast assumes the use case always delivers an IMCountUseCase.ResponseValue;
                // any other type throws ClassCastException here.
                IMCountUseCase.ResponseValue response = (IMCountUseCase.ResponseValue) o;
                IMCountBean bean = new IMCountBean();
                bean.imMsgCount = response.count;
                // Sticky so that subscribers registered later still receive the latest count
                EventBus.getDefault().postSticky(bean);
            }

            @Override
            public final void onError() {

            }
        });
    }

    @Override
    public final void attachFloatView(LifecycleOwner lifecycleOwner, @NonNull ViewGroup floatViewContainer) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner, floatViewContainer}, this, patchRedirect, false, "91ab6cf15f9d19e8b16d763e6e873e11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner, floatViewContainer}, this, patchRedirect, false, "91ab6cf15f9d19e8b16d763e6e873e11");
            return;
        }
        // A new IMFloatView is created on every call.
        new IMFloatView(lifecycleOwner).attachTo(floatViewContainer);
    }

    @Override
    public final void initSupportChannels() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "816ee0ebfaeef1e7b478e0a073068df0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "816ee0ebfaeef1e7b478e0a073068df0");
            return;
        }
        RetailIMManager imManager = RetailIMManager.getInstance();
        // This check is against RetailIMManager's redirect, not this class's. The channel set
        // below is applied only when that redirect does not take the call, so the two paths never
        // both run.
        if (PatchProxy.isSupport(new Object[0], imManager, RetailIMManager.patchRedirect, false, "3c40e6c8af89ecd502bbce771512fb42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], imManager, RetailIMManager.patchRedirect, false, "3c40e6c8af89ecd502bbce771512fb42");
        } else {
            // IM channels handled by this app
            Set<Short> channels = new HashSet<>();
            channels.add((short) 1001);
            channels.add((short) 1027);
            channels.add((short) 1016);
            channels.add((short) 1029);
            IMClient.getInstance().setSupportChannels(channels);
        }
    }

    @Override
    public final void start() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "57165eadf0e7191f103abcfc0a7131d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "57165eadf0e7191f103abcfc0a7131d6");
            return;
        }
        // Start and stop act on the shared singleton, so every instance of this class drives the
        // same IM state.
        RetailIMManager.getInstance().start();
    }

    @Override
    public final void stop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0d54487aaa5f87fc11ab41608998f556", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0d54487aaa5f87fc11ab41608998f556");
            return;
        }
        RetailIMManager.getInstance().stop();
    }

    @Override
    public final IMView getIMView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "656000902d7d90f9333afbd6ae9acf7f", 4611686018427387904L)) {
            return (IMView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "656000902d7d90f9333afbd6ae9acf7f");
        }
        return RetailIMViewManager.getInstance().getIMView();
    }

    @Override
    public final void startSession(Context context, IMCondition condition, SessionParams sessionParams) {
        if (PatchProxy.isSupport(new Object[]{context, condition, sessionParams}, this, patchRedirect, false, "04978da4c18569576ae56c30e3800056", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, condition, sessionParams}, this, patchRedirect, false, "04978da4c18569576ae56c30e3800056");
            return;
        }
        // Missing input means the call returns silently: no session is started and no result is
        // handled.
        if (condition == null || sessionParams == null || sessionParams.getExtraParamBundle() == null) {
            return;
        }
        // The session uses channel 1001, one of the channels registered in initSupportChannels.
        // The session activity below is looked up by this same channel.
        SessionId sessionId = SessionId.obtain(condition.poiPubId, condition.userXmId,
                3, Short.valueOf("4").shortValue(), (short) 1001);
        // This writes into the caller's own bundle and overwrites any "fromEntry" value already
        // there with FROM_ENTRY, which is 0.
        sessionParams.getExtraParamBundle().putInt("fromEntry", FROM_ENTRY);
        int result = RetailIMManager.getInstance().getIMUIManager().startSession(context, sessionId, RetailIMManager.getInstance().getSessionActivity(sessionId.getChannel()), sessionParams);
        // The int returned by startSession is only passed on here; this method does not inspect it
        // itself.
        RetailIMManager.getInstance().handleStartResult(result);
    }
}

/*
 * Drives the IM session list screen. When a view attaches, the presenter asks it to refresh and
 * then subscribes to the primary session data of a SessionChangeViewModel scoped to the host
 * activity. Each change goes through SessionObserver into onSessionsChanged. An empty list shows
 * the empty view. Otherwise the full list goes to the adapter and only the sessions passing the
 * channel and message-type filter are shown. onSessionsLoaded instead hands the loaded list to
 * RetailRouter to open the strong-reminder screen.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMSessionContract;
import com.sankuai.meituan.retail.IMSessionListContract;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.event.SessionChangeViewModel;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.product.util.RetailRouter;

import java.util.ArrayList;
import java.util.List;

public final class SessionListPresenter extends IMSessionListPresenter implements IMSessionListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reassigned on each attach; because it is scoped to the host activity, the same instance is
     * shared with anything else in that activity that fetches it.
     */
    public SessionChangeViewModel sessionViewModel;

    static {
        Paladin.record(2780149029078575742L);
    }

    /**
     * Accepts the broader IMSessionContract view type and casts it to IMSessionListContract.View2;
     * a view that is not a View2 throws ClassCastException here.
     */
    public final void bindViewModel(IMSessionContract.View2 viewImpl, @Nullable Bundle savedInstanceState) {
        attachView((IMSessionListContract.View2) viewImpl, savedInstanceState);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        attachView((IMSessionListContract.View2) viewHost, savedInstanceState);
    }

    private void attachView(IMSessionListContract.View2 viewHost, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {viewHost,savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = SessionListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d0b2a89d7ca69284542bccc0083bf67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d0b2a89d7ca69284542bccc0083bf67");
            return;
        }
        super.attachView(viewHost, savedInstanceState);
        viewHost.refreshList();
        // ViewModelProviders.of with an activity returns that activity's instance, creating it on
        // first use, so it outlives configuration changes and is shared across the activity.
        this.sessionViewModel = ViewModelProviders.of(viewHost.getHostActivity()).get(SessionChangeViewModel.class);
        // Observation is tied to the view's lifecycle owner; each attach registers a fresh
        // SessionObserver.
        this.sessionViewModel.getPrimarySessionData().observe(viewHost.getLifecycleOwner(), new SessionObserver());
    }

    /**
     * Inner class, so it can call the enclosing presenter's onSessionsChanged with each posted
     * SessionInfo's session list.
     */
    protected final class SessionObserver implements Observer {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SessionObserver() {
            Object[] objArr = {SessionListPresenter.this};
            ChangeQuickRedirect changeQuickRedirect = SessionObserver.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "377bde408799988a548bf0151ff2b55b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "377bde408799988a548bf0151ff2b55b");
            }
        }

        @Override
        public final void onChanged(@Nullable Object sessionInfo) {
            // The raw Observer delivers Object, so the value is cast to SessionInfo; any other
            // posted type throws ClassCastException.
            handleSessionInfo((SessionChangeViewModel.SessionInfo)sessionInfo);
        }

        private void handleSessionInfo(@Nullable SessionChangeViewModel.SessionInfo sessionInfo) {
            onSessionsChanged(sessionInfo.getSessionList());
        }
    }

    /**
     * Runs for each update from the view model, through SessionObserver.
     */
    public final void onSessionsChanged(List<IMSessionUIModel> uiModels) {
        Object[] objArr = {uiModels};
        ChangeQuickRedirect changeQuickRedirect = SessionListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e8a6d8c57080807b17a1792cf8a7997", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e8a6d8c57080807b17a1792cf8a7997");
            return;
        }
        // An empty update shows the empty view and does not call adapter.setData, so the adapter
        // keeps its previous data.
        if(CollectionUtils2.isEmpty(uiModels)) {
            //没有更新会话列表数据则显示空view
            ((IMSessionListContract.View2) this.view).showEmpty();
        } else {
            //更新会话列表
            adapter.setData(uiModels);
            //显示新的会话列表
            filterAndShowSessions(uiModels);
            //取消默认菊花
            ((IMSessionListContract.View2) this.view).hideLoading();
        }
    }

    /**
     * 过滤出分渠道通知，并显示
     *
     * @param uiModels 会话列表
     */
    private void filterAndShowSessions(List<IMSessionUIModel> uiModels) {
        Object[] objArr = {uiModels};
        ChangeQuickRedirect changeQuickRedirect = SessionListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "74a635e7b88f24c2f7002c97ac607c35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74a635e7b88f24c2f7002c97ac607c35");
            return;
        }
        // The adapter has already received the unfiltered list; only this filtered copy goes to
        // showSessions, even when nothing matches and it is empty.
        List<IMSessionUIModel> filterList = new ArrayList<>();
        for(IMSessionUIModel model : uiModels) {
            // A model is kept only if its base info is present, its channel equals 1027 and
            // MsgUtils.isType106 accepts its message. For example, with models on channels 1027,
            // 1027 and 5, where the second message fails isType106, only the first is kept.
            if (model.getBaseInfo() != null && model.getBaseInfo().getChannel() == 1027 && MsgUtils.isType106(model.getBaseInfo().getMessage())) {
                filterList.add(model);
            }
        }
        ((IMSessionListContract.View2) this.view).showSessions(filterList);
    }

    @Override
    public final void onSessionsLoaded(List<IMSessionUIModel> uiModels) {
        Object[] objArr = {uiModels};
        ChangeQuickRedirect changeQuickRedirect = SessionListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7517112f5136c184451801e55ad7661f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7517112f5136c184451801e55ad7661f");
            return;
        }
        //打开强提醒界面
        RetailRouter.openStrongReminder(((IMSessionListContract.View2) this.view).getContext(), uiModels);
    }
}

/*
 * Keeps a session list view in step with activity-wide session data and, on request, shows how
 * many listed sessions are auto-reply ones. attachView refreshes the view, takes the
 * SessionChangeViewModel scoped to the host activity and registers a SessionInfoObserver that
 * either shows the empty state or hands a new list to the adapter. refreshSpace builds an Rx chain
 * when the local setting allows auto-reply messages. In that chain, ReplyCountOnSubscribe counts
 * auto-reply sessions in adapter.sessions on the io scheduler, ReplyCountFilter drops counts under
 * five, and ReplyCountSubscriber passes the rest to the view on the main thread. The observer
 * writes the adapter's session list and the count reads it.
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
import com.sankuai.meituan.retail.ProductVideoSpaceContract;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.event.SessionChangeViewModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会话列表presenter，统计自动回复会话数量
 */
public final class AutoReplyPresenter extends IMSessionListPresenter<IMSessionContract.View2> implements ProductVideoSpaceContract.VideoSpacePresenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on every attachView; because it comes from ViewModelProviders.of on the host activity,
     * other components of the same activity that ask for SessionChangeViewModel get this same
     * instance.
     */
    public SessionChangeViewModel sessionViewModel;
    static {
        Paladin.record(-6529778781953626785L);
    }

    /**
     * 绑定view，并监听会话列表变化
     * @param view 会话列表view
     * @param state 状态
     */
    @Override
    public final void attachView(IMSessionContract.View2 view, @Nullable Bundle state) {
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // body below is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{view, state}, this, changeQuickRedirect, false, "c26c82fa3c9620b62187835c3bbd4359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, state}, this, changeQuickRedirect, false, "c26c82fa3c9620b62187835c3bbd4359");
            return;
        }
        super.attachView(view, state);
        view.refreshList();
        sessionViewModel = ViewModelProviders.of(view.getHostActivity()).get(SessionChangeViewModel.class);
        // LiveData delivers on the main thread, only while the lifecycle owner is at least
        // started, and removes the observer when the owner is destroyed; each attachView adds a
        // new observer.
        sessionViewModel.getSecondarySessionData().observe(view.getLifecycleOwner(), new SessionInfoObserver());
    }


    @Override
    public final void refreshSpace() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d573033c3d2f7b50e63a477b5c6eb74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d573033c3d2f7b50e63a477b5c6eb74");
            return;
        }
        // With auto-reply messages switched off in the local POI settings nothing is counted and
        // the view keeps what it showed before.
        if (!RetailInfoHelper.getLocalSPForPoi().isReceiveAutoReplyMsg()) {
            return;
        }
        // Example: eight sessions of which six are auto-reply give 6, which passes the filter and
        // reaches showSpaceUsage; a count of three is dropped, and an empty list gives -1, which
        // is dropped too.
        Observable.create(new ReplyCountOnSubscribe(this))
                .filter(new ReplyCountFilter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyCountSubscriber(this));
    }


    /**
     * 计算当前自动回复会话的数量，会话列表为空时返回 -1
     */
    private int getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8d48fe5796cca0cd1b27e0ed6d62b7b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8d48fe5796cca0cd1b27e0ed6d62b7b");
        }
        int count = 0;
        List<IMSessionUIModel> sessions = this.adapter.sessions;
        if (CollectionUtils2.isEmpty(sessions)) {
            return -1;
        }
        for (IMSessionUIModel session : sessions) {
            // Sessions that are null or lack base info or its extend data count as not auto-reply;
            // for [auto, null, plain, auto] the result is 2.
            if (session != null && session.getBaseInfo() != null && session.getBaseInfo().getExtend() != null
                    && session.getBaseInfo().getExtend().isAutoReplyMsg()) {
                count++;
            }
        }
        return count;
    }

    protected final class SessionInfoObserver implements Observer<SessionChangeViewModel.SessionInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;


        public SessionInfoObserver() {
            if (PatchProxy.isSupport(new Object[]{AutoReplyPresenter.this}, this, changeQuickRedirect, false, "3c3987056bc4205ac1c0d5fb8f0815bb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{AutoReplyPresenter.this}, this, changeQuickRedirect, false, "3c3987056bc4205ac1c0d5fb8f0815bb");
            }
        }

        @Override
        public final void onChanged(@Nullable SessionChangeViewModel.SessionInfo sessionInfo) {
            if (PatchProxy.isSupport(new Object[]{sessionInfo}, this, changeQuickRedirect, false, "4d4b5a70913a113126343d8d7f646250", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessionInfo}, this, changeQuickRedirect, false, "4d4b5a70913a113126343d8d7f646250");
                return;
            }
            handleSessionInfo(sessionInfo);
        }

        private void handleSessionInfo(@Nullable SessionChangeViewModel.SessionInfo sessionInfo) {
            if (PatchProxy.isSupport(new Object[]{sessionInfo}, this, changeQuickRedirect, false, "4d4b5a70913a113126343d8d7f646250", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{sessionInfo}, this, changeQuickRedirect, false, "4d4b5a70913a113126343d8d7f646250");
                return;
            }
            List<IMSessionUIModel> sessions = sessionInfo.getSessionList();
            // A null or empty list shows the empty state and leaves the adapter's previous
            // sessions in place. Otherwise the adapter takes the new list and the view shows it.
            if (CollectionUtils2.isEmpty(sessions)) {
                AutoReplyPresenter.this.view.showEmpty();
            } else {
                AutoReplyPresenter.this.adapter.setData(sessions);
                AutoReplyPresenter.this.view.hideLoading();
            }
        }
    }
}

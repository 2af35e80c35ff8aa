/*
 * Keeps an IM session list in sync with session changes shared across one activity. On attach it
 * asks the view to refresh, then takes the activity-scoped SessionChangeViewModel and observes its
 * tertiary session data. Each emitted SessionInfo either puts its list into the inherited adapter
 * or shows the empty state.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.IMSessionContract;
import com.sankuai.meituan.retail.IMSessionMergedContract;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.domain.event.SessionChangeViewModel;

import java.util.List;

public final class SessionPresenter extends IMSessionListPresenter<IMSessionContract.View2>
        implements IMSessionMergedContract.Presenter {

    public SessionChangeViewModel sessionViewModel;

    @Override
    public void attachView(IMSessionContract.View2 view, @Nullable Bundle args) {
        super.attachView(view, args);
        view.refreshList();
        // ViewModelProviders.of with the host activity returns that activity's single instance, so
        // other screens in the same activity share this view model and can post session changes to
        // it.
        sessionViewModel = ViewModelProviders.of(view.getHostActivity())
                .get(SessionChangeViewModel.class);
        MutableLiveData<SessionChangeViewModel.SessionInfo> data =
                sessionViewModel.getTertiarySessionData();
        // LiveData delivers values to this observer only while the view's lifecycle owner is at
        // least STARTED and removes it when the owner is destroyed. An already-set value is
        // delivered once the owner becomes active.
        data.observe(view.getLifecycleOwner(), new SessionObserver());
    }

    /**
     * A new observer is registered on each attachView call.
     */
    protected final class SessionObserver implements Observer<SessionChangeViewModel.SessionInfo> {

        @Override
        public void onChanged(@Nullable final SessionChangeViewModel.SessionInfo sessionInfo) {
            handleSessionInfo(sessionInfo);
        }

        private void handleSessionInfo(@Nullable final SessionChangeViewModel.SessionInfo sessionInfo) {
            showSessionList(sessionInfo.getSessionList());
        }
    }

    private void showSessionList(List<IMSessionUIModel> sessionList) {

        // A list that CollectionUtils2.isEmpty counts as empty goes to the empty view. Any other
        // list replaces the adapter data, and the loading indicator is then hidden.
        if (CollectionUtils2.isEmpty(sessionList)) {
            view.showEmpty();
        } else {
            adapter.setData(sessionList);
            view.hideLoading();
        }
    }
}

/*
 * Extends the session contract for a plain list. The presenter receives every loaded session
 * through onSessionsLoaded, and the page shows a given list and exposes a Context.
 */
package com.sankuai.meituan.retail;

import android.content.Context;

import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.List;

public interface IMSessionListContract {

    public interface Presenter extends IMSessionContract.Presenter {
        void onSessionsLoaded(List<IMSessionUIModel> sessionsAll);
    }

    public interface View2 extends IMSessionContract.View2 {
        void showSessions(List<IMSessionUIModel> sessions);
        Context getContext();
    }
}

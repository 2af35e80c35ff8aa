package com.sankuai.xm.imui.sessionlist;

import com.sankuai.xm.imui.base.BasePresenter;
import com.sankuai.xm.imui.base.BaseView;
import com.sankuai.xm.imui.session.entity.UISession;

import java.util.List;

/**
 * Session list screen: the presenter loads and keeps the sorted session list, the view shows it.
 */
public interface SessionListContract {

    interface View extends BaseView<Presenter> {
        void onSessionListChanged(List<UISession> sessions);
    }

    interface Presenter extends BasePresenter {
        void loadSessionList();

        List<UISession> getUISessionList();
    }
}

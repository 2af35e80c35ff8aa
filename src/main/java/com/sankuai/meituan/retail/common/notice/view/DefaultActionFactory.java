/*
 * Maps a click action type to a notice action: the hide type yields a close action and the route
 * type a route action. One lazily created instance is shared through a holder class.
 */
package com.sankuai.meituan.retail.common.notice.view;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.action.CloseNoticeAction;
import com.sankuai.meituan.retail.common.notice.view.action.RouteNoticeAction;

/**
 * 默认的处理Factory
 */
public final class DefaultActionFactory implements NoticeAction.NoticeActionFactory {

    static {
        Paladin.record(-7947606161871819933L);
    }

    /**
     * 点击事件处理:关闭通知页面
     */
    public static final int ACTION_HIDE = -1;

    /**
     * 点击事件处理:路由跳转页面
     */
    public static final int ACTION_ROUTE = 2;

    /**
     * Private so the holder's instance is the only one.
     */
    private DefaultActionFactory() {
    }

    public static DefaultActionFactory getInstance() {
        return DefaultActionFactoryHolder.getInstance();
    }

    @Override
    public NoticeAction createAction(int type) {
        if (type == DefaultActionFactory.ACTION_HIDE) {
            return new CloseNoticeAction();
        } else if (type == DefaultActionFactory.ACTION_ROUTE) {
            return new RouteNoticeAction();
        }
        // Any other type returns null, so callers must check the result before executing it.
        return null;
    }

    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class DefaultActionFactoryHolder {
        private static final DefaultActionFactory INSTANCE = new DefaultActionFactory();

        private static DefaultActionFactory getInstance() {
            return INSTANCE;
        }
    }
}

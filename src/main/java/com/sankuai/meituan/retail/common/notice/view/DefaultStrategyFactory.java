/*
 * Chooses how a notice is shown by its showOnce field: 0 shows it once only, 1 once per day, and 2
 * during cold launch. A null model and any other value get a disabled strategy. A single lazily
 * created instance is shared through a holder class.
 */
package com.sankuai.meituan.retail.common.notice.view;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.strategy.ColdLaunchStrategy;
import com.sankuai.meituan.retail.common.notice.view.strategy.DailyReshowStrategy;
import com.sankuai.meituan.retail.common.notice.view.strategy.DisabledNoticeStrategy;
import com.sankuai.meituan.retail.common.notice.view.strategy.FirstTimeStrategy;

/**
 * 策略创建
 */
public final class DefaultStrategyFactory implements NoticeStrategy.NoticeStrategyFactory {

    static {
        Paladin.record(-5854612684759421752L);
    }

    private DefaultStrategyFactory() {
    }

    public static DefaultStrategyFactory getInstance() {
        return DefaultStrategyFactoryHolder.getInstance();
    }

    @NonNull
    @Override
    public NoticeStrategy createStrategy(int pageCode, NoticeBean.NoticeItem model) {
        if (model == null) {
            return new DisabledNoticeStrategy();
        }

        // Example: showOnce of 1 returns a DailyReshowStrategy built with the same page code and
        // model, while 3 falls to the default branch.
        switch (model.showOnce) {

            //仅显示一次
            case 0:
                return new FirstTimeStrategy(pageCode, model);

            //每天显示一次
            case 1:
                return new DailyReshowStrategy(pageCode, model);

            //冷启动阶段显示
            case 2:
                return new ColdLaunchStrategy(pageCode, model);

            default:
                return new DisabledNoticeStrategy();
        }
    }

    /**
     * Holder class, so INSTANCE is built on the first getInstance call, with class initialisation
     * making it thread-safe.
     */
    private static final class DefaultStrategyFactoryHolder {
        private static final DefaultStrategyFactory INSTANCE = new DefaultStrategyFactory();

        private static DefaultStrategyFactory getInstance() {
            return INSTANCE;
        }
    }
}

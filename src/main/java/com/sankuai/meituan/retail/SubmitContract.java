/*
 * Declares a submit contract. The view supplies its network tag, lifecycle owner and activity, and
 * it can be told to refresh its UI. The presenter answers through canSubmit whether a message may
 * be submitted now.
 */
package com.sankuai.meituan.retail;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface SubmitContract {

    interface View2 extends ViewHost {

        /**
         * NetTag
         *
         * @return page NetTag
         */
        String getPageTag();

        /**
         * LifecycleOwner
         *
         * @return page LifecycleOwner
         */
        LifecycleOwner getLifecycleOwner();

        /**
         * Activity
         *
         * @return Activity
         */
        FragmentActivity getPageActivity();

        /**
         * UI 刷新
         */
        void refresh();
    }

    /**
     * canSubmit is the only presenter member and has no parameters, so the presenter alone decides
     * submit readiness.
     */
    interface Presenter extends MarkerInterface {

        /**
         * 是否可以提交消息
         *
         * @return 是否可以提交消息
         */
        boolean canSubmit();

    }
}

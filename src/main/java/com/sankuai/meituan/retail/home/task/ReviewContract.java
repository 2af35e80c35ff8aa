/*
 * MVP contract for the review area: the view displays badge and bad-review lists and supplies a
 * net tag, while the presenter reports whether review management is enabled and handles its click.
 */
package com.sankuai.meituan.retail.home.task;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;

import java.util.List;

public interface ReviewContract {

    interface ReviewView extends ViewHost {

        String getNetTag();

        void showBadges(List<Badge> badges);

        void showBadReviews(List<BadReview> badReviews);
    }

    interface ReviewPresenter extends MarkerInterface {

        /**
         * 是否可点击
         */
        boolean isReviewEnabled();

        /**
         * 点击评价管理
         */
        void onReviewClick();
    }
}

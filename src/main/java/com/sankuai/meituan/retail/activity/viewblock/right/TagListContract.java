/*
 * Declares the contract between the right-hand tag list screen and its presenter. The view side
 * receives audit statistics, a tag, per-tag counts and pages of products, along with loading,
 * failure and scroll-state callbacks. The presenter reacts when a tag is chosen.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

public final class TagListContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    interface View2 {
        void showAuditStatistics(PoiAuditStatistics poiAuditStatistics);

        void showTag(TagValue tagValue);

        void showTagCounts(List<GetCountByTagIdFormatEntity> list);

        /**
         * The flag arrives with the product list in the same call, so each page and its flag reach
         * the view together.
         */
        void showProducts(List<WmProductSpuVo> tagValue, boolean isNextDataForScan);

        void onLoadingFinished();

        void showLoading();

        void onLoadFailed(String errorMessage);

        void resetHeaderOrFooter();

        void recordFirstVisibleSpu();

        void restoreScrollPosition();
    }

    interface Presenter extends ViewMarker {
        /**
         * The presenter's single operation; it takes eight arguments describing the chosen tag,
         * its status and type, the page number, the audit origin, the current position and
         * isFindView.
         */
        void onTagSelected(String orgTagId, TagValue tagValue, int status, int categoryType, int pageNumber, boolean isFromAudit, int curPosition, boolean isFindView);
    }

    static {
        Paladin.record(-8487917349115591010L);
    }
}

/*
 * Declares the contract between the top action bar's view and its presenter. The presenter loads
 * retail counts, draft counts, guide status and audit banners, and the view has a show method for
 * each result plus visibility controls. Both interfaces are package-private, so only code in this
 * package can implement or call them.
 */
package com.sankuai.meituan.retail.activity.viewblock.top;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.model.RetailAuditBannerResponse;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.RetailGuideStatus;
import com.sankuai.meituan.retail.mvpbase.ViewMarker;

import java.util.ArrayList;
import java.util.List;

public final class TopActionBarContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2999353033086829598L);
    }

    interface View2 {
        String getPoiId();

        /**
         * Activity that TopActionBarPresenter hands to LifecycleCallback for the guide-status and
         * banner requests.
         */
        FragmentActivity getActivity4();

        void hide();

        void setVisible(boolean z);

        void show();

        void showAuditBanners(ArrayList<RetailAuditBannerResponse.AuditSceneInfoVo> arrayList);

        void showBannerError();

        void showDraftCount(DraftProductCountModel draftProductCountModel);

        void showGuideStatus(RetailGuideStatus retailGuideStatus);

        void showRetailCount(RetailCount retailCount);
    }

    interface Presenter extends ViewMarker {
        void loadAuditBanner();

        void loadDraftCount(String str);

        void loadGuideStatus(List<Integer> list, String str);

        void loadRetailCount(String str, boolean z);
    }
}

/*
 * Shows or hides a balance status banner on the need-prepare order page, using tip strings fetched
 * from the server. The owning fragment triggers fetchBalanceTips on resume, on pull-to-refresh or
 * on a broadcast. Its callback joins the returned strings and hands them to updateBalanceTips.
 * That method toggles the three bound views, records in hasTips whether a tip is showing, and asks
 * the fragment to refresh its scan layout.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.api.BalanceApi;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.List;

public class BalanceActionController implements LifecycleObserver {

    @BindView(R.id.rl_poi_balance_status)
    public RelativeLayout mRlPoiBalanceStatus;
    @BindView(R.id.root_poi_balance_status)
    public RelativeLayout mRootPoiBalanceStatus;
    @BindView(R.id.tv_poi_balance_status)
    public TextView mTvPoiBalanceStatus;
    private NeedPrepareOrderFragment fragment;
    /**
     * True only while a non-empty tip is displayed; callers read it through isShowingTips.
     */
    private boolean hasTips = false;

    public BalanceActionController(NeedPrepareOrderFragment fragment, View rootView) {
        this.fragment = fragment;
        // Fills the three @BindView fields from rootView; the response callback later writes to
        // them without null checks.
        ButterKnife.bind(this, rootView);
    }

    /**
     * Runs each time the owning fragment's lifecycle reaches ON_RESUME, once this object has been
     * added as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        fetchBalanceTips();
    }

    public final void fetchBalanceTips() {
        // Unless the gray switch is on and a user is logged in, nothing is requested and the
        // banner keeps its current state.
        if (!CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d") || !AccountHelper.isLoggedIn()) {
            return;
        }
        ResponseCallback<BaseResponse<List<String>>> callback = new ResponseCallback<BaseResponse<List<String>>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<List<String>> baseResponse) {
                List<String> list = baseResponse.data;
                if (!CollectionUtils2.isEmpty(list)) {
                    StringBuilder builder = new StringBuilder();
                    // Joins entries with a full-width semicolon and no trailing separator, e.g.
                    // ["a","b","c"] becomes "a；b；c".
                    for (int i = 0; i < list.size(); i ++) {
                        builder.append(list.get(i));
                        if (i != list.size() - 1) {
                            builder.append("；");
                        }
                    }
                    String tip = builder.toString();
                    updateBalanceTips(BalanceActionController.this, tip);
                } else {
                    // A null or empty list hides the banner.
                    updateBalanceTips(BalanceActionController.this, null);
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<List<String>>> error) {
                super.onError(error);
                // A failed request also hides the banner rather than keeping an earlier tip.
                updateBalanceTips(BalanceActionController.this, null);
            }
        };
        // The request is tagged with the fragment through RequestTagUtils.
        WMNetwork.sendRequest(WMNetwork.getService(BalanceApi.class).request("all")
                , callback, RequestTagUtils.getTag(fragment));
    }

    public static void updateBalanceTips(final BalanceActionController self, final String balanceTips) {
        // Null or empty text hides both layouts; the old text stays in the TextView but is no
        // longer visible.
        if (!StringUtils2.isEmpty(balanceTips)) {
            self.mRootPoiBalanceStatus.setVisibility(View.VISIBLE);
            self.mRlPoiBalanceStatus.setVisibility(View.VISIBLE);
            self.mTvPoiBalanceStatus.setText(balanceTips);
            self.hasTips = true;
        } else {
            self.mRootPoiBalanceStatus.setVisibility(View.GONE);
            self.mRlPoiBalanceStatus.setVisibility(View.GONE);
            self.hasTips = false;
        }
        // The fragment's refreshAdapter also re-requests the scan entrance info, so each tip
        // update is followed by one more request.
        if (self.fragment != null) {
            self.fragment.refreshAdapter();
        }
    }

    /**
     * Applies the same visibility and hasTips rules as updateBalanceTips, directly on this
     * instance.
     */
    private void applyTips(@Nullable String tip) {
        if (!StringUtils2.isEmpty(tip)) {
            mRootPoiBalanceStatus.setVisibility(View.VISIBLE);
            mRlPoiBalanceStatus.setVisibility(View.VISIBLE);
            mTvPoiBalanceStatus.setText(tip);
            hasTips = true;
        } else {
            mRootPoiBalanceStatus.setVisibility(View.GONE);
            mRlPoiBalanceStatus.setVisibility(View.GONE);
            hasTips = false;
        }
        if (fragment != null) {
            fragment.refreshAdapter();
        }
    }

    /**
     * Logs the current flag on each call before returning it.
     */
    public final boolean isShowingTips() {
        LogUtils.debug("NeedPrepareOrderFragment", "mHasTips: " + hasTips);
        return hasTips;
    }
}

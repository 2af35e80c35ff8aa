/*
 * Lets the user choose between two shop display modes, 0 and 1, shown as two cards with check
 * boxes. On creation it shows a progress indicator, fetches the current mode from the decoration
 * service, stores it in mShopShowType and checks the matching box. If that load fails or returns
 * no data, it shows a toast and finishes. Tapping the unselected card logs an analytics click and
 * sends the new mode. Only a successful reply updates mShopShowType and shows a confirmation
 * dialog, and both success and error re-sync the boxes from that field.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailFinishDelayedActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.RetailShopDecorationShopShowResponse;
import com.sankuai.meituan.retail.domain.service.RetailShopDecorationService;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.functions.Action0;

/**
 * 商家展示
 */
public class RetailShopShowActivity extends RetailFinishDelayedActivity {
    @BindView(R.layout.knb_webview_not_installed)
    public CheckBox mCbList;
    @BindView(R.layout.order_settlement_dialog_list_item_3)
    public CardView mCvList;
    @BindView(R.layout.knb_navigation_bar)
    public CheckBox mCbBigImage;
    @BindView(R.layout.order_settlement_dialog_list_item_2)
    public CardView mCvBigImage;
    @BindView(R.id.tv_mode_list)
    public TextView mTvModeList;
    @BindView(R.id.tv_mode_big_image)
    public TextView mTvModeBigImage;
    @BindView(R.id.tv_list)
    public TextView mTvList;
    @BindView(R.id.tv_list_desc)
    public TextView mTvListDesc;
    @BindView(R.id.tv_big_image)
    public TextView mTvBigImage;
    @BindView(R.id.tv_big_image_desc)
    public TextView mTvBigImageDesc;
    /**
     * Current display mode: 0 means the list card and 1 means the big-image card, as
     * refreshShowType reads it. It changes only after the server returns the mode or accepts a
     * change, so it follows server state rather than the last tap.
     */
    public int mShopShowType = 0;


    static {
        Paladin.record(4597395158012521660L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_shop_show));
        // Binding must come after setContentView because views are looked up in the inflated
        // layout, and before loadInitData so refreshShowType finds the check boxes.
        ButterKnife.bind(this);
        // The progress indicator shown here is hidden by the doOnTerminate hook in loadInitData
        // once the request ends.
        showProgress(R.string.retail_loading_base);
        loadInitData();
    }

    @Override
    public void onResume() {
        oceanPageView();
        super.onResume();
    }

    @OnClick(R.id.cv_list)
    public void clickListCard() {
        // A tap on the card that is already selected returns early, so no analytics event or
        // request is sent.
        if (mShopShowType == 0) {
            return;
        }
        setShopShowType(0);
    }

    @OnClick(R.id.cv_big_image)
    public void clickBigImageCard() {
        if (mShopShowType == 1) {
            return;
        }
        setShopShowType(1);
    }

    private void setShopShowType(final int showType) {
        // The analytics click is sent before the request, so it records every attempt, including
        // ones the server later rejects.
        oceanClickChangeShowType(showType);
        showProgress(R.string.retail_setting);
        WMNetwork.request(
                WMNetwork.getService(RetailShopDecorationService.class)
                        .setShopShow(showType)
                        .doOnTerminate(new Action0() {
                            @Override
                            public final void call() {
                                hideProgress();
                            }
                        }),
                new ResponseSubscriber() {
                    @Override
                    public final void onSuccess(@NonNull final BaseResponse baseResponse) {
                        onSetShowTypeSuccess((StringResponse) baseResponse);
                    }

                    private void onSetShowTypeSuccess(@NonNull final StringResponse stringResponse) {
                        // showType is the captured final parameter, and the field changes only
                        // here, after the server accepted the new mode.
                        mShopShowType = showType;
                        // 成功
                        DialogUtil.showDialogById(RetailShopShowActivity.this, R.string.retail_set_success, R.string.retail_shop_show_set_success_desc, null);
                        refreshShowType();
                    }

                    @Override
                    public final void handleError(@NonNull final ResponseWrapper wrapper) {
                        super.handleError(wrapper);
                        // On failure mShopShowType still holds the old mode, so this puts the
                        // check boxes back to match it.
                        refreshShowType();
                    }

                }, getNetWorkTag()
        );
    }

    private void loadInitData() {
        WMNetwork.request(
                WMNetwork.getService(RetailShopDecorationService.class)
                        .getShopDecorationShopShow()
                        .doOnTerminate(new Action0() {
                            @Override
                            public final void call() {
                                hideProgress();
                            }
                        }),
                new ResponseSubscriber() {
                    @Override
                    public final void onSuccess(@NonNull final BaseResponse baseResponse) {
                        handleShopShowResponse((RetailShopDecorationShopShowResponse) baseResponse);
                    }

                    @Override
                    public final void handleError(@NonNull final ResponseWrapper wrapper) {
                        super.handleError(wrapper);
                        onLoadDataError();
                    }

                    private void handleShopShowResponse(@NonNull final RetailShopDecorationShopShowResponse response) {
                        // The reply counts only when isSuccess is true and data is present;
                        // otherwise the screen closes through onLoadDataError, just as on a
                        // network error.
                        if (response.isSuccess() && response.data != null) {
                            RetailShopDecorationShopShowResponse.ShopShowData shopShowData = response.data;
                            // displayType is stored as-is; any value other than 0 or 1 leaves both
                            // boxes unchecked in refreshShowType.
                            mShopShowType = shopShowData.displayType;
                            refreshShowType();
                        } else {
                            onLoadDataError();
                        }
                    }
                }, getNetWorkTag()
        );
    }

    private void refreshShowType() {
        // Modes 0 and 1 check exactly one box; for example, mode 1 gives false for the list box
        // and true for the big-image box.
        final boolean isListShow = mShopShowType == 0;
        final boolean isBigImageShow = mShopShowType == 1;
        // The null checks skip views whose fields were cleared, as unbind does after a late
        // network reply.
        if (mCbList != null) {
            mCbList.setChecked(isListShow);
        }
        if (mCbBigImage != null) {
            mCbBigImage.setChecked(isBigImageShow);
        }
    }

    private void onLoadDataError() {
        // A failed initial load is not retried; the user sees a toast and the screen closes.
        showToastAndFinish(R.string.retail_load_data_error);
    }

    public void oceanPageView() {
        AnalyticsHelper.updatePageInfo(
                this,
                "c_ixvoza_online_e_c3ilr4b4"
        );
    }

    /**
     * @param type 0 列表展示，1大图展示
     */
    public void oceanClickChangeShowType(int type) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_c3ilr4b4",
                "b_shangou_online_e_3um7pfg9_mc")
                .addParam("type", Integer.valueOf(type == 1 ? 2 : 1))
                .sendClick();
    }
}

/*
 * Lets the merchant pick how the shop is shown, as a list (0) or a big image (1), using two cards
 * with checkboxes. onCreate binds the views, shows a progress indicator and loads the current
 * type; a usable reply is stored in mShopShowType and reflected in the checkboxes, while a failed
 * one closes the screen. Tapping the card of the other type logs a click, sends setShopShow, and
 * on success stores the new type and shows a confirmation dialog. Both the success and the error
 * path call refreshShowType, so the checkboxes always end up matching mShopShowType. Each request
 * hides the progress indicator when it terminates and is sent with getNetWorkTag().
 */
package com.sankuai.meituan.retail.health.view;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailFinishDelayedActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.health.domain.bean.RetailShopDecorationShopShowResponse;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.retail.health.poster.utils.PosterDialogUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.functions.Action0;

/**
 * 商家展示方式的页面
 */
public class RetailHealthShopShowActivity extends RetailFinishDelayedActivity {

    /**
     * When this is set and PatchProxy.isSupport accepts a call, that method's body is skipped and
     * the call goes to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3684285512059038625L);
    }

    /**
     * These fields are filled by RetailHealthShopShowActivity_ViewBinding and set back to null by
     * its unbind. For this reason, refreshShowType checks the checkboxes for null.
     */
    @BindView(R.id.cb_big_image)
    public CheckBox mCbBigImage;
    @BindView(R.id.cb_list)
    public CheckBox mCbList;
    @BindView(R.id.cv_big_image)
    public CardView mCvBigImage;
    @BindView(R.id.cv_list)
    public CardView mCvList;
    @BindView(R.id.tv_big_image)
    public TextView mTvBigImage;
    @BindView(R.id.tv_big_image_desc)
    public TextView mTvBigImageDesc;
    @BindView(R.id.tv_list)
    public TextView mTvList;
    @BindView(R.id.tv_list_desc)
    public TextView mTvListDesc;
    @BindView(R.id.tv_mode_big_image)
    public TextView mTvModeBigImage;
    @BindView(R.id.tv_mode_list)
    public TextView mTvModeList;

    //店招展示模式（0列表，1大图）
    public int mShopShowType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.retail_health_activity_shop_show));
        // Binding must follow setContentView, because the binder searches the window's view tree
        // that setContentView builds.
        ButterKnife.bind(this);

        // This indicator is hidden by the doOnTerminate hook in loadInitData, whether the request
        // succeeds or fails.
        showProgress(R.string.retail_loading_base);
        loadInitData();
    }

    @Override
    public void onResume() {
        //大象：页面曝光打点
        oceanPageView();

        super.onResume();
    }

    /**
     * Sends a request only when the list is not already the stored type. For example, with
     * mShopShowType at 0 a tap does nothing.
     */
    @OnClick(R.id.cv_list)
    public void clickListCard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a938d2f330aaae012d0ae0c5f79a75de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a938d2f330aaae012d0ae0c5f79a75de");
        } else if (mShopShowType != 0) {
            setShopShowType(0);
        }
    }

    /**
     * Same rule as clickListCard for type 1: a tap on the already-selected big-image card sends no
     * request.
     */
    @OnClick(R.id.cv_big_image)
    public void clickBigImageCard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40608e056b1605120dfe50dc660ffda4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40608e056b1605120dfe50dc660ffda4");
        } else if (mShopShowType != 1) {
            setShopShowType(1);
        }
    }

    /**
     * 设置展示类型
     *
     * @param showType 展示标识
     */
    private void setShopShowType(int showType) {
        // mShopShowType is changed only in onSuccess below, so while the request is pending and
        // after a failure it still holds the previous type.
        Object[] objArr = {Integer.valueOf(showType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "208b246ec7bb2ab29e2798108cffa555", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "208b246ec7bb2ab29e2798108cffa555");
            return;
        }
        //大象：列表/大图点击打点
        oceanClickChangeShowType(showType);

        // doOnTerminate runs on both completion and error, so this indicator is hidden in every
        // outcome.
        showProgress(R.string.retail_setting);
        WMNetwork.a(WMNetwork.a(RetailHealthShopDecorationService.class)
                .setShopShow(showType)
                .doOnTerminate(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        hideProgress();
                    }
                }), new ResponseSubscriber<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull StringResponse stringResponse) {
                // The new type is stored only once the server accepts it. For example, switching
                // from 0 to 1 leaves mShopShowType at 0 until this line runs.
                mShopShowType = showType;
                PosterDialogUtils.showDialog(RetailHealthShopShowActivity.this, R.string.retail_set_success, R.string.retail_shop_show_set_success_desc, null);

                //刷新页面
                refreshShowType();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                super.handleError(responseWrapper);
                // The stored type is unchanged on error, so this resets the checkboxes to the type
                // that was active before the tap.
                refreshShowType();
            }
        }, getNetWorkTag());
    }

    /**
     * 拉取初始数据
     */
    private void loadInitData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da85cd4eab4c64289d77e2b85c6739b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da85cd4eab4c64289d77e2b85c6739b3");
        } else {
            // Fetches the current display type. The progress indicator shown in onCreate is hidden
            // when this request terminates.
            WMNetwork.a(WMNetwork.a(RetailHealthShopDecorationService.class).getShopDecorationShopShow()
                    .doOnTerminate(new Action0() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call() {
                            hideProgress();
                        }
                    }), new ResponseSubscriber<RetailShopDecorationShopShowResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull RetailShopDecorationShopShowResponse response) {
                    RetailShopDecorationShopShowResponse response2 = response;
                    Object[] objArr2 = {response2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "33d73b4c09e6885c71fccf2402e53548", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "33d73b4c09e6885c71fccf2402e53548");
                    } else if (!response2.isSuccess() || response2.data == null) {
                        // A reply that reports failure in its body, or that carries no data, is
                        // handled the same way as a network error: the screen closes.
                        onLoadDataError();
                    } else {
                        // displayType is stored as sent. A value other than 0 or 1 leaves both
                        // checkboxes unchecked in refreshShowType.
                        RetailShopDecorationShopShowResponse.ShopShowData data = response2.data;
                        mShopShowType = data.displayType;
                        refreshShowType();
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr2 = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "596bad6c6b27d817015b3c2db376ffed", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "596bad6c6b27d817015b3c2db376ffed");
                        return;
                    }
                    // The default error handling runs first. The screen then closes, because it
                    // has no current type to show.
                    super.handleError(responseWrapper);
                    onLoadDataError();
                }
            }, getNetWorkTag());
        }
    }

    /**
     * 刷新图片展示形式
     */
    private void refreshShowType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b3d70817e9b541998ededa01a4aeec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b3d70817e9b541998ededa01a4aeec");
            return;
        }
        // Exactly one flag is true for 0 or 1. For example, type 1 gives isList false and
        // isBigImage true, which unchecks the list box and checks the big-image box; any other
        // value unchecks both.
        boolean isList = (mShopShowType == 0);
        boolean isBigImage = (mShopShowType == 1);

        // This method runs from network callbacks, and the bound fields are null after unbind, so
        // each checkbox is checked for null before use.
        if (mCbList != null) {
            mCbList.setChecked(isList);
        }

        if (mCbBigImage != null) {
            mCbBigImage.setChecked(isBigImage);
        }
    }

    /**
     * 加载数据错误，退出页面
     */
    private void onLoadDataError() {
        // Used when the initial type cannot be loaded. The screen has nothing meaningful to show
        // without it.
        showToastAndFinish(R.string.retail_load_data_error);
    }

    //region 大象打点

    /**
     * 大象打点：页面曝光打点
     */
    public void oceanPageView() {
        // The page id here is the same one that oceanClickChangeShowType passes to createBuilder.
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_c3ilr4b4");
    }

    /**
     * 大象打点：列表/大图点击打点
     *
     * @param showType 展示标识
     */
    public void oceanClickChangeShowType(int showType) {
        Object[] objArr = {Integer.valueOf(showType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3c22ca8fd470931c46bb77dfd2a0f3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3c22ca8fd470931c46bb77dfd2a0f3e");
            return;
        }
        // Maps the display type to the logged value: 1 (big image) sends 2, and any other value
        // sends 1. For example, switching to the list (0) logs type 1.
        int type = (showType == 1) ? 2 : 1;
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_c3ilr4b4", "b_shangou_online_e_3um7pfg9_mc")
                .addParam("type", Integer.valueOf(type))
                .sendClick();
    }
    //endregion
}

/*
 * Drives the poster detail screen. It fetches a poster's detail and stores it in a
 * RetailPosterDetailViewModel scoped to the activity, and every other action reads it back through
 * getPosterDetail. When that data, its poster or the activity is missing, those actions return
 * without doing anything. The actions are submitting a new effective time period, opening the time
 * period and product selection screens for a result, toggling the poster's status after a confirm
 * dialog, and deleting it after a confirm dialog. Each request is tagged with the activity's
 * network tag, and the toggle and delete replies are handled by the package's callback classes.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.DecorationRepository;
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.seed.SeedTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 海报详情页的表示逻辑
 */
public final class PosterDetailPresenter implements RetailPosterDetailView {

    static {
        Paladin.record(3865732933592557993L);
    }

    /**
     * Public so that VisibilityCallback can build its error dialog on this activity; it may be
     * null, so most methods check it before use.
     */
    @Nullable
    public BaseTitleBackActivity activity;

    public PosterDetailPresenter(BaseTitleBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityIdSelected(long activityId) {
        // An id of 0 is treated as "no poster" and skips the request.
        if (activity == null || activityId == 0) {
            return;
        }
        final RetailPosterService service = WMNetwork.getService(RetailPosterService.class);
        Observable<BaseResponse<RetailPosterDetailData>> getPosterDetail = service.getPosterDetailData(activityId);
        WMNetwork.request(getPosterDetail,
                new ResponseSubscriber<BaseResponse<RetailPosterDetailData>>() {
                    @Override
                    public void onSuccess(@NonNull final BaseResponse<RetailPosterDetailData> response) {
                        // The result goes into the shared view model's detailData, where
                        // getPosterDetail and the other actions pick it up; a null response leaves
                        // the previous value in place.
                        if (activity != null && response != null) {
                            RetailPosterDetailViewModel viewModel = ViewModelProviders.of(activity).get(RetailPosterDetailViewModel.class);
                            viewModel.detailData.setValue(response.data);
                        }
                    }
                }, activity.getNetWorkTag());
    }

    @Override
    public void showEffectiveTimePeriod(@Nullable RetailPosterEffectiveTimePeriodModel model) {
        // Combines the period the user chose with the loaded poster and product list, then
        // resubmits them all in one addPoster2 call.
        RetailPosterDetailData detail = getPosterDetail();
        if (model == null || detail == null || detail.poster == null || detail.product == null || activity == null) {
            return;
        }
        long posterId = detail.poster.posterId;
        String imageUrl = detail.poster.picUrl;
        int shelveType = model.shelveType;
        long beginDay = model.beginDay;
        long endDay = model.endDay;
        String weeks = model.weeks;
        String timeList = JSON.toJSONString(model.timeList);

        // Products with spuId 11 and 12 become the JSON array "[11,12]" that is sent as spuIdsStr;
        // an empty product list sends "[]".
        List<Long> spuIds = new ArrayList<>();
        for(RetailPosterDetailData.ProductItem item : detail.product) {
            spuIds.add(item.spuId);
        }
        String spuIdsStr = JSON.toJSONString(spuIds);

        Observable<StringResponse> getPosterDetail
                = DecorationRepository.addPoster2(posterId, "", imageUrl, shelveType,
                beginDay, endDay, weeks, timeList, spuIdsStr);
        WMNetwork.request(getPosterDetail, new ResponseSubscriber<StringResponse>() {

            @Override
            public void handleError(@NonNull ResponseWrapper errorResponse) {
                // 服务端返回 100 时提示修改时段
                if (errorResponse.response != null && ((StringResponse) errorResponse.response).code == 100) {
                    // Both buttons have null listeners, so either one only closes the dialog and
                    // the screen stays open.
                    new WmAlertDialog.Builder(activity).setMessage(((StringResponse) errorResponse.response).msg)
                            .setMessageGravity(Gravity.CENTER)
                            .setTitleRes(R.string.retail_poster_modified_period)
                            .setPositiveButtonRes(R.string.cancel, null)
                            .setNegativeButtonRes(R.string.retail_poster_go_to_modify, null)
                            .create().show();
                } else {
                    super.handleError(errorResponse);
                }
            }

            @Override
            public void onSuccess(@NonNull StringResponse response) {
                // The "UPDATE_LIST" event goes to any EventBus subscriber listening for that
                // string before this screen closes.
                ToastUtils2.showToastRes(R.string.retail_shop_submit_finished);
                EventBus.getDefault().post("UPDATE_LIST");
                finishActivity();
            }
        }, activity.getNetWorkTag());
    }

    @Override
    public void showPosterDetail(RetailPosterDetailData data) {
        if (activity == null) return;
        // The route is still opened when the detail or its poster is missing, in which case a null
        // model is passed under "detail_data".
        RetailPosterEffectiveTimePeriodModel model = (data == null || data.poster == null) ? null : convertToTimePeriodModel(data);
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/effective_time_period")
                .with("detail_data", model)
                .startForResult(activity, 1003);
    }

    /**
     * Copies the poster's schedule fields into a fresh period model; it returns null for null data
     * or a null poster.
     */
    public RetailPosterEffectiveTimePeriodModel convertToTimePeriodModel(RetailPosterDetailData data) {
        if (data == null || data.poster == null) return null;
        RetailPosterEffectiveTimePeriodModel modelFromPoster = new RetailPosterEffectiveTimePeriodModel();
        modelFromPoster.beginDay = data.poster.startDay;
        modelFromPoster.endDay = data.poster.endDay;
        modelFromPoster.timeList = data.poster.timeList;
        modelFromPoster.shelveType = data.poster.shelveType;
        modelFromPoster.week = data.poster.week;
        modelFromPoster.weeks = data.poster.weeks;
        modelFromPoster.times = data.poster.time;
        modelFromPoster.timeList = data.poster.timeList;
        modelFromPoster.date = data.poster.date;
        return modelFromPoster;
    }

    @Override
    public void showProductList(ArrayList<RetailWmProductSpuVo> products) {
        RetailPosterDetailData data = getPosterDetail();
        if (data == null || data.poster == null || activity == null) {
            return;
        }
        RetailPosterEffectiveTimePeriodModel model = convertToTimePeriodModel(data);
        // Opens product selection with the poster image, id, current period and the given
        // products, using request code 12 so the activity can match the result.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/shopDecoration/poster/selectGoods")
                .with("key_poster_image_url", data.poster.picUrl)
                .with("from", "PosterDetailActivity")
                .with("RetailPosterEffectiveTimePeriodViewModel", model)
                .with("RetailPosterSelectGoodsList", products)
                .with("key_poster_id", data.poster.posterId)
                .startForResult(activity, 12);

        // Runs right after the route starts, without waiting for a result.
        SeedTracker.reportShelfRemove(data.poster.posterId);
    }

    @Override
    public void onTimeSwitchChanged(final Switch switchView) {
        RetailPosterDetailData data = getPosterDetail();
        if (data == null || data.poster == null) {
            return;
        }
        // The message depends on the current status: status 1 shows retail_set_invalid_poster_hint
        // and any other value shows retail_set_valid_poster_hint. The dialog cannot be dismissed
        // by tapping outside it, so the user has to choose a button.
        new WmAlertDialog.Builder(activity).setMessageRes(data.poster.status == 1 ?
                R.string.retail_set_invalid_poster_hint : R.string.retail_set_valid_poster_hint)
                .setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The switch only flips after the user confirms; choosing cancel leaves
                        // both the switch and the poster unchanged.
                        switchView.toggle();
                        togglePosterVisibility();
                    }
                }).setPositiveButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setMessageGravity(Gravity.CENTER).setCancelable(false).create().show();
    }

    private void togglePosterVisibility() {
        RetailPosterDetailData detailData = getPosterDetail();
        if (detailData == null || detailData.poster == null || activity == null) {
            return;
        }
        activity.showProgress(R.string.retail_setting);
        // 按当前状态切换海报的生效状态
        int hide = detailData.poster.status != 1 ? 0 : 2;
        Observable<StringResponse> observable = WMNetwork.getService(RetailPosterService.class)
                .showPoster(detailData.poster.posterId, hide);
        // VisibilityCallback hides the progress itself on both success and error, so no
        // doOnTerminate is attached here.
        ResponseSubscriber<StringResponse> subscriber =
                new VisibilityCallback(this, detailData);
        WMNetwork.request(observable, subscriber, activity.getNetWorkTag());
    }

    @Override
    public void onRefresh() {
        if (activity == null) {
            return;
        }
        // Despite the method name, this asks the user to confirm deletion, and only the confirm
        // button goes on to deletePoster.
        new WmAlertDialog.Builder(activity).setTitleRes(R.string.retail_poster_list_delete_title)
                .setMessageRes(R.string.retail_poster_list_delete_hint)
                .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                .setNegativeButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePoster();
                    }
                })
                .setPositiveButtonRes(R.string.cancel, null)
                .create().show();
    }

    private void deletePoster() {
        RetailPosterDetailData detailData = getPosterDetail();
        if (detailData == null || detailData.poster == null || activity == null) {
            return;
        }
        activity.showProgress(R.string.retail_deleting);
        Observable<StringResponse> observable = WMNetwork.getService(RetailPosterService.class)
                .deletePoster(detailData.poster.posterId).doOnTerminate(new HideProgressAction(this));
        ResponseSubscriber<StringResponse> subscriber = new DeletePosterCallback(this);
        WMNetwork.request(observable, subscriber, activity.getNetWorkTag());
    }

    public RetailPosterDetailData getPosterDetail() {
        // Returns the last detail stored by onActivityIdSelected, which is null until the first
        // fetch has succeeded.
        return ViewModelProviders.of(activity).get(RetailPosterDetailViewModel.class).detailData.getValue();
    }

    void dismissProgress() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}

/*
 * Runs the poster detail screen for the activity it is given. selectActivity loads the poster into
 * an activity-scoped ViewModel, and every other action reads it back through getPosterDetailData,
 * returning early while nothing is loaded. From there the user can open the effective-period or
 * goods-selection screens for a result, submit the poster with its period and products, switch its
 * status after confirming, or delete it after confirming. Each request carries the activity's
 * network tag, and the static callback classes reach back into the presenter to hide progress,
 * close the screen or reload the detail.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.Switch;

import com.alibaba.fastjson.JSON;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.constant.ShopDecorationRepository;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthPosterService;
import com.sankuai.meituan.retail.health.poster.model.RetailPosterEffectiveTimePeriodModel;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.seed.SeedStatistics;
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

import rx.Observable;
import rx.functions.Action0;

/**
 * {@link PosterDetailActivity} 的数据逻辑处理类
 */
public final class RetailPosterDetailPresenter implements PosterDetailView {

    static {
        Paladin.record(4972704166069395634L);
    }

    /**
     * Host screen, used as the ViewModel scope, the dialog context, the route origin and the
     * source of the network tag; most methods check it for null before use.
     */
    private BaseTitleBackActivity activity;

    public RetailPosterDetailPresenter(BaseTitleBackActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载海报详情
     */
    @Override
    public final void selectActivity(final long posterId) {
        if (activity == null) {
            // 页面已销毁
            return;
        }
        // A poster id of 0 is treated as "no poster", so no request is sent and the ViewModel
        // keeps whatever it held.
        if (posterId == 0) {
            return;
        }
        // The result is not returned; it is published to the ViewModel's detailData, which
        // getPosterDetailData reads for all later actions.
        WMNetwork.request(
                WMNetwork.getService(RetailHealthPosterService.class).getPosterDetailData(posterId),
                new ResponseSubscriber<BaseResponse<RetailPosterDetailData>>() {
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<RetailPosterDetailData> response) {
                        // A null response is ignored, leaving the previous detail in place.
                        if (activity == null || response == null) {
                            return;
                        }
                        // ViewModelProviders.of(activity) yields the same instance for the same
                        // activity, so this value is the one getPosterDetailData later returns.
                        RetailHealthPosterDetailViewModel viewModel =
                                ViewModelProviders.of(activity).get(RetailHealthPosterDetailViewModel.class);
                        viewModel.detailData.setValue(response.data);
                    }
                }, activity.getNetWorkTag()
        );
    }

    /**
     * 设置有效时间
     */
    @Override
    public final void showEffectivePeriod(@Nullable RetailPosterEffectiveTimePeriodModel timePeriodModel) {
        // Builds the submit request from two sources: the period comes from the caller, while the
        // poster id, image URL and products come from the loaded detail.
        RetailPosterDetailData data = getPosterDetailData();
        if (timePeriodModel == null || data == null || data.poster == null || data.product == null || activity == null) {
            return;
        }

        long posterId = data.poster.posterId;
        String posterUrl = data.poster.picUrl;
        int shelveType = timePeriodModel.shelveType;
        long beginDay = timePeriodModel.beginDay;
        long endDay = timePeriodModel.endDay;
        String weeks = timePeriodModel.weeks;
        // Only timeList is serialized to JSON here; weeks is passed on as the string already held
        // in the model.
        String times = JSON.toJSONString(timePeriodModel.timeList);

        // Collects each product's spuId in list order and serializes them as one JSON array; an
        // empty product list yields "[]".
        ArrayList spudIdList = new ArrayList();
        for (RetailPosterDetailData.ProductInfo spuId : data.product) {
            spudIdList.add(spuId.spuId);
        }
        String spuIdListStr = JSON.toJSONString(spudIdList);

        // The second argument is sent as an empty string.
        Observable<StringResponse> request = ShopDecorationRepository.addPoster(posterId, "", posterUrl, shelveType, beginDay, endDay, weeks, times, spuIdListStr);

        WMNetwork.request(request, new ResponseSubscriber<StringResponse>() {
            @Override
            public final void onSuccess(@NonNull StringResponse response) {
                // On success the user sees a toast, the string event "UPDATE_LIST" is posted on
                // the default EventBus, and the screen closes.
                ToastUtils2.showToastById(R.string.retail_shop_submit_finished);
                EventBus.getDefault().post("UPDATE_LIST");
                finishActivity();
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                // Code 100 shows the server's message in a dialog titled with the modified-period
                // text; both buttons have null listeners, so either one only dismisses it. Every
                // other error goes to the default handling.
                if (responseWrapper.response != null && ((StringResponse) responseWrapper.response).code == 100) {
                    new WmAlertDialog.Builder(activity)
                            .setMessage(((StringResponse) responseWrapper.response).msg)
                            .setGravity(Gravity.CENTER)
                            .setTitleRes(R.string.retail_poster_modified_period)
                            .setNegativeButtonRes(R.string.cancel, null)
                            .setPositiveButtonRes(R.string.retail_poster_go_to_modify, null)
                            .create()
                            .show();
                } else {
                    super.handleError(responseWrapper);
                }
            }
        }, activity.getNetWorkTag());
    }


    @Override
    public final void showPosterDetail(RetailPosterDetailData data) {
        if (activity == null) {
            return;
        }

        // When nothing is loaded, the route still opens, with a null "detail_data" extra.
        RetailPosterEffectiveTimePeriodModel targetModel = null;
        if (data != null && data.poster != null) {
            targetModel = toEffectiveTimePeriodModel(data);
        }
        // Opened for a result with request code 1003.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/effective_time_period")
                .putExtra("detail_data", targetModel)
                .startForResult(activity, 1003);
    }

    /**
     * 把海报数据转换为生效时间
     */
    public final RetailPosterEffectiveTimePeriodModel toEffectiveTimePeriodModel(RetailPosterDetailData data) {
        // Returns null when data or its poster is null. Otherwise it copies the poster fields
        // under their model names, for example startDay becomes beginDay and time becomes times.
        RetailPosterEffectiveTimePeriodModel targetModel = null;
        if (data != null && data.poster != null) {
            targetModel = new RetailPosterEffectiveTimePeriodModel();
            targetModel.beginDay = data.poster.startDay;
            targetModel.endDay = data.poster.endDay;
            targetModel.timeList = data.poster.timeList;
            targetModel.shelveType = data.poster.shelveType;
            targetModel.week = data.poster.week;
            targetModel.weeks = data.poster.weeks;
            targetModel.times = data.poster.time;
            targetModel.timeList = data.poster.timeList;
            targetModel.date = data.poster.date;
        }
        return targetModel;
    }

    /**
     * 关联商品
     */
    @Override
    public final void showProducts(ArrayList<RetailWmProductSpuVo> list) {
        // Needs a loaded poster. The given list is forwarded unchanged as the already selected
        // goods.
        RetailPosterDetailData data = getPosterDetailData();
        if (data == null || data.poster == null || activity == null) {
            return;
        }

        //带上生效时间
        RetailPosterEffectiveTimePeriodModel targetModel = toEffectiveTimePeriodModel(data);

        // Opened for a result with request code 12, carrying the image URL, a fixed "from" marker,
        // the current period model and the poster id.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/health/shopDecoration/poster/selectGoods")
                .putExtra("key_poster_image_url", data.poster.picUrl)
                .putExtra("from", "PosterDetailActivity")
                .putExtra("RetailPosterEffectiveTimePeriodViewModel", targetModel)
                .putExtra("RetailPosterSelectGoodsList", list)
                .putExtra("key_poster_id", data.poster.posterId)
                .startForResult(activity, 12);
        // The poster id is reported through SeedStatistics after the route has been started.
        SeedStatistics.reportShopDelete(data.poster.posterId);
    }

    /**
     * toggle 开关
     */
    @Override
    public final void bindSwitch(final Switch posterSwitch) {
        // Nothing happens until detail is loaded. The dialog text depends on the status: 1 uses
        // the set-invalid hint and any other value uses the set-valid hint.
        RetailPosterDetailData data = getPosterDetailData();
        if (data == null || data.poster == null) {
            return;
        }

        // setCancelable(false) forces a choice between the two buttons; cancel leaves the switch
        // as it was.
        new WmAlertDialog.Builder(activity)
                .setMessageRes(data.poster.status == 1 ? R.string.retail_set_invalid_poster_hint : R.string.retail_set_valid_poster_hint)
                .setPositiveButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The switch flips in the UI before the request is sent, and the result
                        // arrives later through ShowPosterCallback.
                        posterSwitch.toggle();
                        togglePosterShelve();
                    }
                })
                .setNegativeButtonRes(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 生效切换
     */
    private void togglePosterShelve() {
        RetailPosterDetailData data = getPosterDetailData();
        if (data == null || data.poster == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        activity.showProgress(R.string.retail_setting);
        // Status 1 sends 2 and any other status sends 0. For example, a poster with status 1 is
        // sent as 2.
        Observable<StringResponse> request = WMNetwork.getService(RetailHealthPosterService.class).showPoster(data.poster.posterId, data.poster.status == 1 ? 2 : 0);
        // The callback keeps this detail snapshot so that it can reload by the same poster id
        // afterwards.
        WMNetwork.request(request, new ShowPosterCallback(this, data), activity.getNetWorkTag());
    }


    /**
     * 删除海报
     */
    @Override
    public final void onRefresh() {
        // Despite its name, this only asks the user to confirm deletion; confirming calls
        // deletePoster.
        if (activity == null) {
            return;
        }

        new WmAlertDialog.Builder(activity)
                .setTitleRes(R.string.retail_poster_list_delete_title)
                .setMessageRes(R.string.retail_poster_list_delete_hint)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setPositiveButtonRes(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deletePoster();
                    }
                })
                .setNegativeButtonRes(R.string.cancel, null)
                .create().show();
    }

    private void deletePoster() {
        RetailPosterDetailData data = getPosterDetailData();
        if (data == null || data.poster == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        activity.showProgress(R.string.retail_deleting);
        // doOnTerminate hides the progress after either completion or error, so DeleteCallback
        // only has to handle success.
        Observable<StringResponse> request = WMNetwork.getService(RetailHealthPosterService.class).deletePoster(data.poster.posterId).doOnTerminate(new DeleteTerminator(this));
        WMNetwork.request(request, new DeleteCallback(this), activity.getNetWorkTag());
    }

    /**
     * Returns null until selectActivity has stored a response, which is why the callers check for
     * null first.
     */
    public final RetailPosterDetailData getPosterDetailData() {
        RetailHealthPosterDetailViewModel viewModel = ViewModelProviders.of(activity).get(RetailHealthPosterDetailViewModel.class);
        return viewModel.detailData.getValue();
    }

    /**
     * Null-guarded helper that the static callback classes call through the presenter.
     */
    private void hideProgress() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Null-guarded helper used by both the submit path and the delete path to close the screen.
     */
    private void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    //删除海报
    private static final class DeleteCallback extends ResponseSubscriber<StringResponse> {

        /**
         * Presenter whose screen is closed once deletion succeeds.
         */
        private final RetailPosterDetailPresenter presenter;

        private DeleteCallback(RetailPosterDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSuccess(@NonNull StringResponse response) {
            // Errors fall through to the default ResponseSubscriber handling; the progress is
            // already handled by DeleteTerminator.
            presenter.finishActivity();
        }
    }

    //删除请求结束后隐藏进度
    private static final class DeleteTerminator implements Action0 {

        /**
         * Presenter whose progress indicator is hidden when the delete stream ends.
         */
        private final RetailPosterDetailPresenter presenter;

        private DeleteTerminator(RetailPosterDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call() {
            // Called on both success and error of the delete request.
            presenter.hideProgress();
        }
    }

    //切换海报的生效方式
    private static final class ShowPosterCallback extends ResponseSubscriber<StringResponse> {

        private final RetailPosterDetailPresenter presenter;
        /**
         * Snapshot of the detail at request time; only its poster id is used afterwards.
         */
        private final RetailPosterDetailData data;


        private ShowPosterCallback(RetailPosterDetailPresenter presenter, RetailPosterDetailData data) {
            this.presenter = presenter;
            this.data = data;
        }

        @Override
        public final void onSuccess(@NonNull StringResponse response) {
            // Reloads the detail so the ViewModel, and the status the next toggle reads, reflect
            // the server's change.
            presenter.selectActivity(data.poster.posterId);
            presenter.hideProgress();
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // Code 100 shows the server's message with a single OK button; other errors use the
            // default handling.
            if (responseWrapper.response != null && ((StringResponse) responseWrapper.response).code == 100) {
                new WmAlertDialog.Builder(presenter.activity)
                        .setMessage(((StringResponse) responseWrapper.response).msg)
                        .setGravity(Gravity.CENTER)
                        .setPositiveButtonRes(R.string.retail_ok, null)
                        .create()
                        .show();
            } else {
                super.handleError(responseWrapper);
            }
            // Runs after both branches, so the progress shown in togglePosterShelve is always
            // cleared on error.
            presenter.hideProgress();
        }
    }
}

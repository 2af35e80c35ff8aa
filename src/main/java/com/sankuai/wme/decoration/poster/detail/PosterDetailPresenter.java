package com.sankuai.wme.decoration.poster.detail;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.decoration.poster.PosterDetailActivity;
import com.sankuai.wme.decoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.decoration.poster.ViewModel.PosterEffectiveTimePeriodViewModel;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Actions of PosterDetailActivity: loads the detail into PosterDetailViewModel, deletes the poster,
 * switches its display, opens the effective-time editor and the linked-goods picker, and redraws
 * the detail after an edit.
 */
public class PosterDetailPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Request code of the goods picker; PosterDetailActivity reads its "products" result. */
    public static final int REQUEST_SELECT_GOODS = 1001;

    private final PosterDetailActivity activity;
    private long posterId;

    public PosterDetailPresenter(PosterDetailActivity activity) {
        this.activity = activity;
    }

    private PosterDetailViewModel detailModel() {
        return ViewModelProviders.of(activity).get(PosterDetailViewModel.class);
    }

    private PosterEffectiveTimePeriodViewModel timeModel() {
        return ViewModelProviders.of(activity).get(PosterEffectiveTimePeriodViewModel.class);
    }

    public void loadPosterDetail(long posterId) {
        this.posterId = posterId;
        activity.showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(PosterService.class).getPosterDetailData(posterId), new ResponseCallback<BaseResponse<PosterDetailInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PosterDetailInfo> response) {
                activity.hideProgress();
                detailModel().setPosterDetail(response.data);
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<PosterDetailInfo>> error) {
                super.onError(error);
                activity.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    public void deletePoster() {
        activity.showProgress(R.string.deleting);
        WMNetwork.request(WMNetwork.getService(PosterService.class).deletePoster(posterId), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                activity.hideProgress();
                activity.finish();
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                activity.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    /** Shows a hidden poster or hides a shown one (status 1 = shown); the switch follows the server. */
    public void togglePosterShow() {
        PosterDetailInfo info = detailModel().getPosterDetail().getValue();
        if (info == null || info.poster == null) {
            return;
        }
        final PosterDetailInfo.Poster poster = info.poster;
        final boolean show = poster.status != 1;
        activity.showProgress(R.string.setting);
        WMNetwork.request(WMNetwork.getService(PosterService.class).showPoster(posterId,
                show ? PosterService.STATUS_VALID : PosterService.STATUS_INVALID), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                activity.hideProgress();
                poster.status = show ? 1 : 0;
                activity.updatePosterSwitchState(show);
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                activity.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    /** Opens the effective-time editor over the detail; a save publishes the new period. */
    public void editValidTime() {
        final PosterEffectiveTimePeriodFragment fragment = PosterEffectiveTimePeriodFragment.newInstance(new PosterEffectiveTimePeriodFragment.Host() {
            @Override
            public PosterEffectiveTimePeriodModel getModel() {
                PosterEffectiveTimePeriodModel model = timeModel().getModel();
                return model != null ? model : PosterEffectiveTimePeriodModel.createDefault();
            }

            @Override
            public void save(PosterEffectiveTimePeriodModel model, String label) {
                timeModel().setModel(model);
                timeModel().getModelLiveData().setValue(model);
                activity.getSupportFragmentManager().popBackStack();
            }

            @NonNull
            @Override
            public String getSubmitText() {
                return TextFormatUtils.getString(R.string.poster_save_and_submit);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(PosterEffectiveTimePeriodFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /** Opens the goods picker with the linked goods preselected; the result comes back under REQUEST_SELECT_GOODS. */
    public void editLinkFood() {
        PosterDetailInfo info = detailModel().getPosterDetail().getValue();
        com.sankuai.wme.RouteRequest request = Router.getInstance().build("/shopDecoration/poster/selectGoods");
        request.putLong("key_poster_id", posterId);
        if (info != null && info.products != null) {
            request.putParcelableArrayList("products", info.products);
        }
        request.startForResult(activity, REQUEST_SELECT_GOODS);
    }

    /** Redraws the detail after an edit: period texts from the edited period, and the linked-goods count. */
    public void refreshUI() {
        PosterDetailInfo info = detailModel().getPosterDetail().getValue();
        if (info == null) {
            return;
        }
        if (info.poster != null) {
            PosterEffectiveTimePeriodModel model = timeModel().getModelLiveData().getValue();
            if (model != null) {
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                info.poster.validDate = PosterFormatter.formatDateRange(fmt, model);
                info.poster.validWeek = PosterFormatter.formatWeekDays(model);
                info.poster.validTime = PosterFormatter.formatDayTime(model);
            }
            if (info.products != null) {
                info.poster.linkedProductNum = info.products.size();
            }
        }
        detailModel().setPosterDetail(info);
    }
}

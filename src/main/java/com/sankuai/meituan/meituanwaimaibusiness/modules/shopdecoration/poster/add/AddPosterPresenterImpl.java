package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the older add-poster screen (AddPosterActivity): keeps the screen's data in
 * AddPosterModel and submits the poster through PosterService.addPoster.
 */
public class AddPosterPresenterImpl implements AddPosterMvp.AddPosterPresenter {

    /** The older screen only offers a custom effective period (PosterEffectiveTimePeriodFragment). */
    private static final int STATUS_CUSTOM = 2;

    private final BaseAddPosterActivity activity;
    private final AddPosterMvp.PosterMvpView view;

    public AddPosterPresenterImpl(BaseAddPosterActivity activity, AddPosterMvp.PosterMvpView view) {
        this.activity = activity;
        this.view = view;
    }

    private AddPosterModel model() {
        return AddPosterModel.obtain(activity);
    }

    @Override
    public void start() {
        AddPosterModel model = model();
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            view.showPoster(model.getImageUrl());
        }
        if (model.getProducts() != null) {
            view.showLinkedProduct(model.getProducts());
        }
        onLoadFinished();
    }

    @Override
    public void onLoadFinished() {
        setSubmitState(TextUtils.isEmpty(model().getImageUrl()) ? ENABLE_OFF : ENABLE_ON);
    }

    @Override
    public void chooseImage() {
        view.showUpdatePosterImageDialog();
    }

    @Override
    public void setLinkedProducts(@Nullable ArrayList<WmProductSpuVo> products) {
        model().setProducts(products);
        view.showLinkedProduct(products != null ? products : new ArrayList<WmProductSpuVo>());
    }

    @Override
    public void submitPoster(@Nullable String posterUrl, @Nullable String productIds, @Nullable String effectiveTime, long id) {
        if (TextUtils.isEmpty(posterUrl)) {
            return;
        }
        AddPosterModel model = model();
        model.setImageUrl(posterUrl);
        view.showPoster(posterUrl);
        List<String> ids = new ArrayList<>();
        if (model.getProducts() != null) {
            for (WmProductSpuVo product : model.getProducts()) {
                ids.add(String.valueOf(product.id));
            }
        }
        PosterEffectiveTimePeriodModel period = model.getTimePeriod();
        if (period == null) {
            period = PosterEffectiveTimePeriodModel.createDefault();
        }
        view.showProgress(TextFormatUtils.getString(R.string.loading));
        WMNetwork.request(WMNetwork.getService(PosterService.class).addPoster(0L, id, posterUrl, TextUtils.join(",", ids),
                period.beginDay, period.endDay, period.beginTime, period.endTime, period.weeks, null, STATUS_CUSTOM),
                new ResponseCallback<StringResponse>() {
                    @Override
                    public void onSuccess(@NonNull StringResponse response) {
                        view.hideProgress();
                        view.onSubmitSuccess();
                    }

                    @Override
                    public void onError(@NonNull ResponseError<StringResponse> error) {
                        super.onError(error);
                        view.hideProgress();
                    }
                }, activity.getNetWorkTag());
    }

    /** Opens the effective-period editor in the given container. */
    @Override
    public void setTitle(@IdRes int containerId) {
        PosterEffectiveTimePeriodFragment fragment = PosterEffectiveTimePeriodFragment.newInstance(new PosterEffectiveTimePeriodFragment.ModelCallback() {
            @Override
            public PosterEffectiveTimePeriodModel getModel() {
                return model().getTimePeriod();
            }

            @Override
            public void saveModel(PosterEffectiveTimePeriodModel period) {
                model().setTimePeriod(period);
                activity.getSupportFragmentManager().popBackStack();
            }

            @NonNull
            @Override
            public String getSubmitText() {
                return TextFormatUtils.getString(R.string.confirm);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment)
                .addToBackStack(PosterEffectiveTimePeriodFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void setSubmitState(@AddPosterMvp.Enable int enable) {
        view.displaySubmit(enable);
    }
}

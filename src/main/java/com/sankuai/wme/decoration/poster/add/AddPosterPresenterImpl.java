package com.sankuai.wme.decoration.poster.add;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.decoration.poster.PosterEffectiveTimePeriodFragment;
import com.sankuai.wme.decoration.poster.PosterFormatter;
import com.sankuai.wme.decoration.poster.detail.PosterDetailInfo;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of AddPosterActivity (add or edit a poster): keeps the poster picture, linked goods,
 * show option and effective period in AddPosterModel, opens the pickers, and submits or deletes
 * the poster. Created in the activity's constructor, so the activity is only used from onCreate on.
 */
public class AddPosterPresenterImpl implements AddPosterMvp.AddPosterOptionView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Request codes the activity handles in onActivityResult. */
    public static final int REQUEST_CODE_PRODUCTS = 1001;
    public static final int REQUEST_CODE_LOCAL = 0x101;

    /** timeShowStatus values sent with the poster. */
    private static final int STATUS_SHOW_NOW = 1;
    private static final int STATUS_CUSTOM = 2;
    private static final int STATUS_NOT_SHOW = 5;

    private final BaseActivity activity;
    private final AddPosterMvp.AddPosterView view;
    private long posterId;
    private long templateId;
    private String templateInputTextInfo;
    private int showType;
    private String showOption = showOptionText;

    public AddPosterPresenterImpl(BaseActivity activity, AddPosterMvp.AddPosterView view) {
        this.activity = activity;
        this.view = view;
    }

    private AddPosterModel model() {
        return AddPosterModel.obtain(activity);
    }

    private boolean isSpecialPoster() {
        return activity.getIntent() != null && activity.getIntent().getBooleanExtra(AddPosterActivity.IS_FROM_SPECIAL_POSTER, false);
    }

    /** Takes the chosen show option (immediately / save without showing / custom) and shows it. */
    @Override
    public void showPosterImage(String option) {
        showOption = option;
        if (showOptionText.equals(option) || hideOptionText.equals(option)) {
            model().setEffectiveTimePeriod(PosterEffectiveTimePeriodModel.createDefault());
        }
        view.showCustomView(option);
    }

    /** Starts the screen for a poster: an existing poster (id above 0) is loaded for editing. */
    @Override
    public void showEffectiveTime(long posterId) {
        this.posterId = posterId;
        refreshPage();
    }

    @Override
    public void refreshPage() {
        if (posterId <= 0) {
            view.displaySubmit(1);
            return;
        }
        view.showProgress(TextFormatUtils.getString(R.string.loading));
        WMNetwork.request(WMNetwork.getService(PosterService.class).getPosterDetailData(posterId), new ResponseCallback<BaseResponse<PosterDetailInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PosterDetailInfo> response) {
                view.hideProgress();
                PosterDetailInfo info = response.data;
                if (info == null) {
                    return;
                }
                if (info.poster != null) {
                    model().setPosterImageUrl(info.poster.picUrl);
                    view.showPoster(info.poster.picUrl);
                    view.showTimeDuration(nonNull(info.poster.validDate), nonNull(info.poster.validWeek), nonNull(info.poster.validTime));
                }
                showLinkedProducts(info.products);
                updateSubmit();
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<PosterDetailInfo>> error) {
                super.onError(error);
                view.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    /** Editing an existing poster: the picture is kept until a new template or picture is chosen. */
    @Override
    public void clearSelection() {
        templateId = 0;
        templateInputTextInfo = null;
    }

    @Override
    public void openTimePicker() {
        view.showSelectTimeDialog();
    }

    /** Opens the custom effective-period editor in the given container. */
    @Override
    public void setTitleRes(@IdRes int containerId) {
        PosterEffectiveTimePeriodFragment fragment = PosterEffectiveTimePeriodFragment.newInstance(new PosterEffectiveTimePeriodFragment.Host() {
            @Override
            public PosterEffectiveTimePeriodModel getModel() {
                PosterEffectiveTimePeriodModel period = model().getEffectiveTimePeriod();
                return period != null ? period : PosterEffectiveTimePeriodModel.createDefault();
            }

            @Override
            public void save(PosterEffectiveTimePeriodModel period, String label) {
                model().setEffectiveTimePeriod(period);
                showOption = customOptionText;
                view.showCustomView(customOptionText);
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                view.showTimeDuration(PosterFormatter.formatDateRange(fmt, period), PosterFormatter.formatWeekDays(period), PosterFormatter.formatDayTime(period));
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

    /** Edits the show time: the custom option reopens the period editor, the others the option list. */
    @Override
    public void setTitleResWithText(@IdRes int containerId, String text) {
        if (!TextUtils.isEmpty(text) && !showOptionText.equals(text) && !hideOptionText.equals(text)) {
            setTitleRes(containerId);
        } else {
            view.showSelectTimeDialog();
        }
    }

    @Override
    public void openImagePicker() {
        Router.getInstance().build("/shopDecoration/addPoster/album").navigateForResult(activity, REQUEST_CODE_LOCAL);
    }

    /** The poster picture was tapped: offers to replace it. */
    @Override
    public void openProductPicker() {
        view.showUpdatePosterImageDialog();
    }

    /** Opens the goods picker (0 = add, 1 = edit the linked goods); the result comes back as "products". */
    @Override
    public void setShowType(int type) {
        RouteRequest request = Router.getInstance().build("/shopDecoration/poster/selectGoods");
        request.putLong("key_poster_id", posterId);
        ArrayList<WmProductSpuVo> products = model().getLinkedProducts();
        if (products != null) {
            request.putParcelableArrayList("products", products);
        }
        request.navigateForResult(activity, REQUEST_CODE_PRODUCTS);
    }

    /** 1 when the poster comes from an online template, 2 for an own picture, 0 without a picture. */
    @Override
    public int getShowType() {
        return showType;
    }

    /** A poster picture was made or chosen: picUrl, and for a template its id and text settings (JSON). */
    @Override
    public void submitPoster(@Nullable String picUrl, @Nullable String categoryName, @Nullable String templateName, long templateId, String textSettingsJson) {
        this.templateId = templateId;
        this.templateInputTextInfo = textSettingsJson;
        this.showType = TextUtils.isEmpty(picUrl) ? 0 : (templateId > 0 ? 1 : 2);
        model().setPosterImageUrl(picUrl);
        view.showPoster(picUrl);
        updateSubmit();
    }

    @Override
    public void showLinkedProducts(@Nullable ArrayList<WmProductSpuVo> products) {
        if (products == null) {
            return;
        }
        model().setLinkedProducts(products);
        view.showLinkedProduct(products);
        updateSubmit();
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        view.displaySubmit(isEnabled ? 0 : 1);
    }

    private void updateSubmit() {
        setSubmitEnabled(!TextUtils.isEmpty(model().getPosterImageUrl()));
    }

    /** Submits the poster. */
    @Override
    public void dismissPage() {
        String picUrl = model().getPosterImageUrl();
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        List<String> ids = new ArrayList<>();
        ArrayList<WmProductSpuVo> products = model().getLinkedProducts();
        if (products != null) {
            for (WmProductSpuVo product : products) {
                ids.add(String.valueOf(product.id));
            }
        }
        String spuIds = TextUtils.join(",", ids);
        PosterEffectiveTimePeriodModel period = model().getEffectiveTimePeriod();
        if (period == null) {
            period = PosterEffectiveTimePeriodModel.createDefault();
        }
        int timeShowStatus = showOptionText.equals(showOption) ? STATUS_SHOW_NOW : (hideOptionText.equals(showOption) ? STATUS_NOT_SHOW : STATUS_CUSTOM);
        view.showProgress(TextFormatUtils.getString(R.string.loading));
        ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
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
        };
        if (isSpecialPoster()) {
            WMNetwork.request(WMNetwork.getService(DecorateApi.class).addSpecialPoster(posterId, picUrl, spuIds, (int) templateId,
                    templateInputTextInfo == null ? "" : templateInputTextInfo, period.toJsonString()), callback, activity.getNetWorkTag());
        } else {
            WMNetwork.request(WMNetwork.getService(PosterService.class).addPoster(posterId, templateId, picUrl, spuIds, period.beginDay, period.endDay,
                    period.beginTime, period.endTime, period.weeks, templateInputTextInfo, timeShowStatus), callback, activity.getNetWorkTag());
        }
    }

    /** Deletes the poster being edited and closes the screen. */
    @Override
    public void finishPage() {
        if (posterId <= 0) {
            activity.finish();
            return;
        }
        view.showProgress(TextFormatUtils.getString(R.string.deleting));
        WMNetwork.request(WMNetwork.getService(PosterService.class).deletePoster(posterId), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                view.hideProgress();
                activity.finish();
            }

            @Override
            public void onError(@NonNull ResponseError<StringResponse> error) {
                super.onError(error);
                view.hideProgress();
            }
        }, activity.getNetWorkTag());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

/*
 * Shows a preview of a shop poster: the poster image, a sign image with an optional play icon, and
 * the shop name and logo. loadPreview fetches preview data through DecorateApi and hands the
 * result, or null on error, to populateViews, which fills every view and moves the poster frame up
 * by a screen-width-scaled amount. That amount depends on whether the data carries a non-empty
 * signUrlMp4, the same test that sets the play icon and the value reported to PosterLoadCallback.
 * A URL stored with setLocalPosterUrl replaces the server poster image, but only on the next
 * populateViews call.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.android.ui.widget.SnackbarHelper;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.decoration.specialdecorate.model.PosterPreviewItem;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * The six public view fields are bound from the inflated layout in init, so they are set only once
 * construction has finished.
 */
public class PosterPreviewLayout extends RelativeLayout {
    private static final String TAG = "PosterPreviewLayout";
    @BindView(R.id.image_sign)
    public ImageView mIvSign;
    @BindView(R.id.image_play)
    public ImageView mIvPlay;
    @BindView(R.id.fl_poster)
    public FrameLayout mFlPoster;
    @BindView(R.id.image_poster)
    public ImageView mIvPoster;
    @BindView(R.id.tv_name)
    public TextView mIvShopName;
    @BindView(R.id.image_logo)
    public ImageView mIvShopLogo;
    private Context mContext;
    /**
     * Tag passed with every preview request; it stays null when the context is not a BaseActivity.
     */
    private String mNetWorkTag;
    // Top margins, in units of 1/750 of the screen width
    private static final int PLAY_MARGIN_UNITS = 21;
    private static final int POSTER_MARGIN_UNITS = 64;
    /**
     * When non-empty, this poster is shown instead of the server posterUrl, and it is the only
     * poster loaded when the data is null.
     */
    private String mLocalPosterUrl;

    public PosterPreviewLayout(Context context) {
        super(context);
        init(context);
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the root attaches the layout's children here, so binding
        // must come after this step to find them.
        View rootView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_add_poster_preview_special), this);
        mContext = context;
        ButterKnife.bind(this, rootView);
        if (mContext instanceof BaseActivity) {
            mNetWorkTag = ((BaseActivity) mContext).getNetWorkTag();
        }
    }

    /**
     * Receives true only when data arrived with a non-empty signUrlMp4, and false on any error.
     */
    public interface PosterLoadCallback {
        void onPlayableChanged(boolean isPlayable);
    }

    /** 加载海报数据 */
    public final void loadPreview() {
        this.loadPreview(null);
    }

    /**
     * Asynchronous: the views and the callback change only when the response or the error arrives,
     * and the request carries mNetWorkTag.
     */
    public final void loadPreview(final PosterLoadCallback callback) {
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).previewPoster(),
                new ResponseCallback<BaseResponse<PosterPreviewItem>>() {
                    @Override
                    public final void onSuccess(@NonNull final BaseResponse<PosterPreviewItem> response) {
                        // A successful response can still carry null data; populateViews then
                        // takes its fallback branch and the callback gets false.
                        final PosterPreviewItem data = response.data;
                        populateViews(PosterPreviewLayout.this, data);
                        if (null != callback) {
                            callback.onPlayableChanged(data != null && !TextUtils.isEmpty(data.signUrlMp4));
                        }
                    }

                    @Override
                    public final void onError(@NonNull final ResponseError<BaseResponse<PosterPreviewItem>> error) {
                        LogUtils.error(TAG, " error:" + error.throwable + "- e.getResponse() :" + error.response);
                        // The server's message is preferred; without one, a generic retry text is
                        // shown.
                        if (error.response != null && !TextUtils.isEmpty(error.response.msg)) {
                            SnackbarHelper.make(PosterPreviewLayout.this.getRootView(), error.response.msg, -1).show();
                        } else {
                            SnackbarHelper.make(PosterPreviewLayout.this.getRootView(), TextFormatUtils.getString(R.string.load_data_error_retry), -1).show();
                        }

                        // Views are still filled on error, so the name and logo fall back to
                        // account info and the play icon is hidden.
                        populateViews(PosterPreviewLayout.this, null);
                        if (null != callback) {
                            callback.onPlayableChanged(false);
                        }
                    }
                }, mNetWorkTag);
    }

    /**
     * Only stores the URL; nothing is redrawn until populateViews runs again.
     */
    public void setLocalPosterUrl(String localPosterUrl) {
        mLocalPosterUrl = localPosterUrl;
    }

    /**
     * Static, but it reads and writes the given layout's private fields, including mLocalPosterUrl
     * and mContext.
     */
    public static void populateViews(PosterPreviewLayout posterPreviewLayout, PosterPreviewItem posterPreviewItem) {
        if (posterPreviewItem != null) {
            // The local poster is loaded without a placeholder; the server poster gets the default
            // background while loading.
            if (!TextUtils.isEmpty(posterPreviewLayout.mLocalPosterUrl)) {
                ImageLoader2.getInstance()
                        .with(posterPreviewLayout.mContext)
                        .load(posterPreviewLayout.mLocalPosterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .into(posterPreviewLayout.mIvPoster);
            } else {
                ImageLoader2.getInstance()
                        .with(posterPreviewLayout.mContext)
                        .load(posterPreviewItem.posterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .placeholder(PaladinResolver.resolve(R.drawable.add_poster_default_bg))
                        .into(posterPreviewLayout.mIvPoster);
            }

            // A server logo is loaded as is; the account logo fallback is cropped to a circle.
            if (!TextUtils.isEmpty(posterPreviewItem.wmLogoUrl)) {
                ImageLoader2.getInstance()
                        .with(posterPreviewLayout.mContext)
                        .load(posterPreviewItem.wmLogoUrl)
                        .into(posterPreviewLayout.mIvShopLogo);
            } else {
                ImageLoader2.getInstance()
                        .with(posterPreviewLayout.mContext)
                        .circle(true)
                        .centerCrop(true)
                        .load(AccountHelper.getPoiInfo().logo)
                        .into(posterPreviewLayout.mIvShopLogo);
            }

            ImageLoader2.getInstance()
                    .with(posterPreviewLayout.mContext)
                    .load(posterPreviewItem.signUrlPic)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                    .placeholder(PaladinResolver.resolve(R.drawable.add_poster_default_sign_bg))
                    .into(posterPreviewLayout.mIvSign);
            // The play icon and the poster offset follow the same test, so the two always agree.
            if (!TextUtils.isEmpty(posterPreviewItem.signUrlMp4)) {
                posterPreviewLayout.mIvPlay.setVisibility(View.VISIBLE);
                posterPreviewLayout.adjustPosterMargin(true);
            } else {
                posterPreviewLayout.mIvPlay.setVisibility(View.GONE);
                posterPreviewLayout.adjustPosterMargin(false);
            }
            // An empty server shop name falls back to the account's shop name.
            posterPreviewLayout.mIvShopName.setText(!TextUtils.isEmpty(posterPreviewItem.wmPoiName)
                    ? posterPreviewItem.wmPoiName : AccountHelper.getPoiInfo().poiName);
        } else {
            // With no data, the sign image is not loaded, and the poster image changes only if a
            // local URL is set; otherwise both keep whatever they showed before.
            posterPreviewLayout.mIvShopName.setText(AccountHelper.getPoiInfo().poiName);
            ImageLoader2.getInstance()
                    .with(posterPreviewLayout.mContext)
                    .circle(true)
                    .centerCrop(true)
                    .load(AccountHelper.getPoiInfo().logo)
                    .error(PaladinResolver.resolve(R.drawable.ic_poi_logo_default))
                    .into(posterPreviewLayout.mIvShopLogo);
            posterPreviewLayout.mIvPlay.setVisibility(View.GONE);
            posterPreviewLayout.adjustPosterMargin(false);
            if (!TextUtils.isEmpty(posterPreviewLayout.mLocalPosterUrl)) {
                ImageLoader2.getInstance()
                        .with(posterPreviewLayout.mContext)
                        .load(posterPreviewLayout.mLocalPosterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .into(posterPreviewLayout.mIvPoster);
            }
        }
    }

    /**
     * Repeats the steps of populateViews on this instance; a change to either should be made in
     * both to keep them matching.
     */
    private void bindItem(PosterPreviewItem posterPreviewItem) {
        if (posterPreviewItem != null) {
            if (!TextUtils.isEmpty(mLocalPosterUrl)) {
                ImageLoader2.getInstance()
                        .with(mContext)
                        .load(mLocalPosterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .into(mIvPoster);
            } else {
                ImageLoader2.getInstance()
                        .with(mContext)
                        .load(posterPreviewItem.posterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .placeholder(PaladinResolver.resolve(R.drawable.add_poster_default_bg))
                        .into(mIvPoster);
            }

            if (!TextUtils.isEmpty(posterPreviewItem.wmLogoUrl)) {
                ImageLoader2.getInstance().with(mContext).load(posterPreviewItem.wmLogoUrl).into(mIvShopLogo);
            } else {
                ImageLoader2.getInstance()
                        .with(mContext)
                        .circle(true)
                        .centerCrop(true)
                        .load(AccountHelper.getPoiInfo().logo)
                        .into(mIvShopLogo);
            }
            ImageLoader2.getInstance()
                    .with(mContext)
                    .load(posterPreviewItem.signUrlPic)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                    .placeholder(PaladinResolver.resolve(R.drawable.add_poster_default_sign_bg))
                    .into(mIvSign);
            if (!TextUtils.isEmpty(posterPreviewItem.signUrlMp4)) {
                mIvPlay.setVisibility(View.VISIBLE);
                adjustPosterMargin(true);
            } else {
                mIvPlay.setVisibility(View.GONE);
                adjustPosterMargin(false);
            }
            mIvShopName.setText(!TextUtils.isEmpty(posterPreviewItem.wmPoiName)
                    ? posterPreviewItem.wmPoiName : AccountHelper.getPoiInfo().poiName);
        } else {
            mIvShopName.setText(AccountHelper.getPoiInfo().poiName);
            ImageLoader2.getInstance()
                    .with(mContext)
                    .circle(true)
                    .centerCrop(true)
                    .load(AccountHelper.getPoiInfo().logo)
                    .error(PaladinResolver.resolve(R.drawable.ic_poi_logo_default))
                    .into(mIvShopLogo);
            mIvPlay.setVisibility(View.GONE);
            adjustPosterMargin(false);
            if (!TextUtils.isEmpty(mLocalPosterUrl)) {
                ImageLoader2.getInstance()
                        .with(mContext)
                        .load(mLocalPosterUrl)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                        .into(mIvPoster);
            }
        }
    }

    /**
     * @param isPlayVisible 是否包含动态海报
     */
    private void adjustPosterMargin(boolean isPlayVisible) {
        // The params are null before the frame has a parent; then the offset is skipped.
        MarginLayoutParams layoutParams = (MarginLayoutParams) mFlPoster.getLayoutParams();
        if (layoutParams != null) {
            int topMargin = isPlayVisible ? getVideoMarginTop() : getImageMarginTop();
            // Resetting to zero before subtracting makes the result a fixed negative margin, so
            // repeated calls do not add up; with a 1080-pixel screen it becomes -30 with a video
            // and -92 without.
            layoutParams.topMargin = 0;
            layoutParams.topMargin -= topMargin;
            LogUtils.debug(TAG, "layoutParams.topMargin: " + layoutParams.topMargin);
            // Setting the params again is what requests the new layout.
            mFlPoster.setLayoutParams(layoutParams);
        }
    }

    /**
     * Integer division truncates, for example 1080 * 21 / 750 = 22680 / 750 = 30.
     */
    private int getVideoMarginTop() {
        return DensityUtils2.getScreenWidth(AppContext.getContext()) * PLAY_MARGIN_UNITS / 750;
    }

    /**
     * For example 1080 * 64 / 750 = 69120 / 750 = 92 after truncation.
     */
    private int getImageMarginTop() {
        return DensityUtils2.getScreenWidth(AppContext.getContext()) * POSTER_MARGIN_UNITS / 750;
    }
}

/*
 * Shows a preview of a shop's poster, fetched from the server, inside a RelativeLayout built from
 * view_add_poster_preview_special. init inflates the layout and binds its six child views.
 * requestPreview fetches a PosterPreviewItem and hands it, or null on error, to bindPreviewTo.
 * bindPreviewTo loads the poster, logo and sign images and the shop name, falling back to the
 * logged-in account's shop info where data is missing. It also shows or hides the play icon and
 * shifts the poster container with setPosterTopMargin. A local poster path set through
 * setLocalPosterUrl is used instead of the server poster on the next bind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.SnackbarHelper;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api.DecorateApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterPreviewItem;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import pnf.this_.object.does.not.Exist;

public class PosterPreviewLayout extends RelativeLayout {
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; when it accepts a
     * call, PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "PosterPreviewLayout";
    /**
     * Margins measured on a layout 750 units wide. getMarginSmall and getMarginLarge scale them to
     * the real screen width.
     */
    private static final int MARGIN_SMALL = 21;
    private static final int MARGIN_LARGE = 64;
    private Context mContext;
    /**
     * Passed with every WMNetwork request this view makes; it stays null unless the view's context
     * is a BaseActivity.
     */
    private String mNetWorkTag;
    /**
     * Local poster path that, when non-empty, replaces the server poster in bindPreviewTo; the
     * view is not refreshed until the next bind.
     */
    private String mLocalPosterUrl;

    /**
     * 宣传签
     */
    @BindView(R.id.image_sign)
    public ImageView mIvSign;

    /**
     * 播放图标
     */
    @BindView(R.id.image_play)
    public ImageView mIvPlay;

    /**
     * 海报容器，更具宣传签对顶边距
     */
    @BindView(R.id.fl_poster)
    public FrameLayout mFlPoster;

    /**
     * 海报
     */
    @BindView(R.id.image_poster)
    public ImageView mIvPoster;

    /**
     * 门店名称
     */
    @BindView(R.id.tv_name)
    public TextView mIvShopName;

    /**
     * 门店logo
     */
    @BindView(R.id.image_logo)
    public ImageView mIvShopLogo;

    /**
     * Each constructor defers all setup to init, so the view works whether it is built in code or
     * inflated from XML.
     */
    public PosterPreviewLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "08fc24913c67233209f292d61eda9eb9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "08fc24913c67233209f292d61eda9eb9", new Class[]{Context.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "26176a335934524335e9f2accff28e47", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "26176a335934524335e9f2accff28e47", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init(context);
        }
    }

    public PosterPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "9edeaaee5a9577a99b9f2d86ecdb2633", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "9edeaaee5a9577a99b9f2d86ecdb2633", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "610cfede35939bcbdf2df6a777b37468", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "610cfede35939bcbdf2df6a777b37468", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflating with this as the root attaches the layout's children to this view and
            // returns this, so parent is the view itself.
            View parent = LayoutInflater.from(context).inflate(R.layout.view_add_poster_preview_special, this);
            mContext = context;
            // Fills the @BindView fields via PosterPreviewLayout_ViewBinding; bindPreviewTo and
            // setPosterTopMargin dereference them, so this must run first.
            ButterKnife.bind(this, parent);
            // Only a BaseActivity supplies a network tag; other contexts leave mNetWorkTag null.
            if (mContext instanceof BaseActivity) {
                mNetWorkTag = ((BaseActivity) mContext).getNetWorkTag();
            }
        }
    }

    /**
     * Fetch-and-bind with nobody to notify, the same as requestPreview(null).
     */
    public final void loadPreview() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c73f3394b107f74bcb1fe2977b72604e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c73f3394b107f74bcb1fe2977b72604e", new Class[0], Void.TYPE);
        } else {
            requestPreview(null);
        }
    }

    /**
     * Requests the poster preview and, on either success or failure, rebinds the view before
     * calling callback, which may be null.
     */
    public final void requestPreview(final PreviewCallback callback) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "fdfa670491d0e6a3b3bc2c3796fe8104", 4611686018427387904L, new Class[]{PreviewCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "fdfa670491d0e6a3b3bc2c3796fe8104", new Class[]{PreviewCallback.class}, Void.TYPE);
        } else {
            WMNetwork.request(WMNetwork.getService(DecorateApi.class).previewPoster(), new ResponseCallback<BaseResponse<PosterPreviewItem>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(@NonNull BaseResponse<PosterPreviewItem> response) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "13313af9ac99625d81c5db90251c2004", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "13313af9ac99625d81c5db90251c2004", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // response.data may be null; bindPreviewTo then takes its fallback branch.
                    PosterPreviewItem item = response.data;
                    PosterPreviewLayout.bindPreviewTo(PosterPreviewLayout.this, item);
                    if (callback != null) {
                        // Reports a video only when the item exists and has a non-empty
                        // signUrlMp4, the same test bindPreviewTo uses to show the play icon.
                        callback.onResult(item != null && !TextUtils.isEmpty(item.signUrlMp4));
                    }
                }

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<PosterPreviewItem>> e) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "591f7674f1b81053cb91d6e1707af391", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "591f7674f1b81053cb91d6e1707af391", new Class[]{ResponseError.class}, Void.TYPE);
                        return;
                    }
                    LogUtils.error(PosterPreviewLayout.TAG, " error:" + e.error + "- e.getResponse() :" + e.response);
                    // Shows the server's msg when there is one, otherwise the generic
                    // load_data_error_retry text.
                    if (e.response == null || TextUtils.isEmpty(e.response.msg)) {
                        SnackbarHelper.make(PosterPreviewLayout.this.getRootView(), TextFormatUtils.getString(R.string.load_data_error_retry), -1).show();
                    } else {
                        SnackbarHelper.make(PosterPreviewLayout.this.getRootView(), e.response.msg, -1).show();
                    }
                    // Binding null on failure still fills in the account's shop name and logo, so
                    // the preview is never left blank.
                    PosterPreviewLayout.bindPreviewTo(PosterPreviewLayout.this, null);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }, mNetWorkTag);
        }
    }

    /**
     * Static binder that takes the target layout as a parameter; item may be null, which selects
     * the account-based fallback branch.
     */
    public static void bindPreviewTo(PosterPreviewLayout posterPreviewLayout, PosterPreviewItem item) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, posterPreviewLayout, patchRedirect, false, "8648244561547cfbf8c9e9ae9da50f55", 4611686018427387904L, new Class[]{PosterPreviewItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, posterPreviewLayout, patchRedirect, false, "8648244561547cfbf8c9e9ae9da50f55", new Class[]{PosterPreviewItem.class}, Void.TYPE);
        } else if (item != null) {
            // A non-empty local poster path wins over item.posterUrl. Only the server poster gets
            // the default placeholder.
            if (!TextUtils.isEmpty(posterPreviewLayout.mLocalPosterUrl)) {
                ImageLoader2.get().with(posterPreviewLayout.mContext).load(posterPreviewLayout.mLocalPosterUrl).transform(new BitmapTransformation[]{new ImageTransformation()}).into(posterPreviewLayout.mIvPoster);
            } else {
                ImageLoader2.get().with(posterPreviewLayout.mContext).load(item.posterUrl).transform(new BitmapTransformation[]{new ImageTransformation()}).placeholder(R.drawable.add_poster_default_bg).into(posterPreviewLayout.mIvPoster);
            }
            // The server logo is loaded as is; without one, the account's logo is shown
            // circle-cropped.
            if (!TextUtils.isEmpty(item.wmLogoUrl)) {
                ImageLoader2.get().with(posterPreviewLayout.mContext).load(item.wmLogoUrl).into(posterPreviewLayout.mIvShopLogo);
            } else {
                ImageLoader2.get().with(posterPreviewLayout.mContext).setCircle(true).setCenterCrop(true).load(AccountHelper.getPoiInfo().logo).into(posterPreviewLayout.mIvShopLogo);
            }
            // The sign image is always requested, even when signUrlPic is empty; the placeholder
            // drawable covers that case.
            ImageLoader2.get().with(posterPreviewLayout.mContext).load(item.signUrlPic).transform(new BitmapTransformation[]{new ImageTransformation()}).placeholder(R.drawable.add_poster_default_sign_bg).into(posterPreviewLayout.mIvSign);
            // A video URL shows the play icon and takes the smaller negative top margin; no video
            // hides the icon and takes the larger one.
            if (!TextUtils.isEmpty(item.signUrlMp4)) {
                posterPreviewLayout.mIvPlay.setVisibility(View.VISIBLE);
                posterPreviewLayout.setPosterTopMargin(true);
            } else {
                posterPreviewLayout.mIvPlay.setVisibility(View.GONE);
                posterPreviewLayout.setPosterTopMargin(false);
            }
            // Falls back to the account's shop name when the server gives none.
            posterPreviewLayout.mIvShopName.setText(!TextUtils.isEmpty(item.wmPoiName) ? item.wmPoiName : AccountHelper.getPoiInfo().poiName);
        } else {
            // Null item: show the account's name and logo, with ic_poi_logo_default if the logo
            // fails to load, no play icon, and the large margin.
            posterPreviewLayout.mIvShopName.setText(AccountHelper.getPoiInfo().poiName);
            ImageLoader2.get().with(posterPreviewLayout.mContext).setCircle(true).setCenterCrop(true).load(AccountHelper.getPoiInfo().logo).error(R.drawable.ic_poi_logo_default).into(posterPreviewLayout.mIvShopLogo);
            posterPreviewLayout.mIvPlay.setVisibility(View.GONE);
            posterPreviewLayout.setPosterTopMargin(false);
            // Without a local path the poster image keeps whatever it already showed.
            if (!TextUtils.isEmpty(posterPreviewLayout.mLocalPosterUrl)) {
                ImageLoader2.get().with(posterPreviewLayout.mContext).load(posterPreviewLayout.mLocalPosterUrl).transform(new BitmapTransformation[]{new ImageTransformation()}).into(posterPreviewLayout.mIvPoster);
            }
        }
    }

    /**
     * Only stores the path; call loadPreview or bindPreviewTo afterwards to display it.
     */
    public void setLocalPosterUrl(String posterPath) {
        this.mLocalPosterUrl = posterPath;
    }

    /**
     * Pulls the poster container upward by a negative top margin: the small one when hasSign is
     * true, the large one otherwise.
     */
    private void setPosterTopMargin(boolean hasSign) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(hasSign ? (byte) 1 : 0)}, this, patchRedirect, false, "18b01179bc553654db5ec575e28e5390", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasSign ? (byte) 1 : 0)}, this, patchRedirect, false, "18b01179bc553654db5ec575e28e5390", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mFlPoster.getLayoutParams();
        if (params != null) {
            int margin = hasSign ? getMarginSmall() : getMarginLarge();
            // Resetting to zero before subtracting makes repeated calls set the margin to exactly
            // -margin instead of adding to it on every call.
            params.topMargin = 0;
            params.topMargin -= margin;
            LogUtils.debug(TAG, "layoutParams.topMargin: " + params.topMargin);
            mFlPoster.setLayoutParams(params);
        }
    }

    /**
     * 按屏幕宽度比例换算（基准宽度 750）
     */
    private int getMarginSmall() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ff46d232dfaf91e98d4c10f6f69a3e08", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ff46d232dfaf91e98d4c10f6f69a3e08", new Class[0], Integer.TYPE)).intValue();
        }
        // Integer math truncates: on a 1080-px-wide screen, 1080 * 21 / 750 = 30.24, so this
        // returns 30 and the top margin becomes -30.
        return (DensityUtils.getScreenWidth(AppContext.getContext()) * MARGIN_SMALL) / 750;
    }

    /**
     * 按屏幕宽度比例换算（基准宽度 750）
     */
    private int getMarginLarge() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ac54e3a9825666a3bac220997631431d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ac54e3a9825666a3bac220997631431d", new Class[0], Integer.TYPE)).intValue();
        }
        // On a 1080-px-wide screen, 1080 * 64 / 750 = 92.16, truncated to 92, giving a top margin
        // of -92.
        return (DensityUtils.getScreenWidth(AppContext.getContext()) * MARGIN_LARGE) / 750;
    }

    /**
     * Receives whether the loaded preview has a video; it is false on any request failure.
     */
    public interface PreviewCallback {
        void onResult(boolean hasVideo);
    }
}

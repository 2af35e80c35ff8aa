/*
 * Turns share data into a poster image by filling an inflated layout template and rendering it.
 * buildPosterConfig fills the bean's poster config from share-level fallbacks. inflateTemplate
 * must run first, because it stores the context, screen width and view references that
 * setPosterImage, bindPosterData and createPosterBitmap read. Custom or direct posters show only
 * the image, scaled to the poster width at its own aspect ratio. Other posters show a square image
 * plus title, description and an optional QR block. createPosterBitmap renders the root view and
 * rounds its corners using a 12 dp value.
 */
package com.sankuai.android.share.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.meituan.android.base.util.QrCodeUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.common.utils.BitmapUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class PosterTemplateView {

    /**
     * Null until inflateTemplate runs; bindPosterData and createPosterBitmap read it.
     */
    public Context context;
    /**
     * Zero means the width is unknown, and getPosterWidth then asks the waimai DisplayUtils
     * instead.
     */
    public int screenWidth = 0;

    public View rootView;
    public TextView titleView;
    public ImageView imageView;
    public TextView descView;
    public RelativeLayout qrLayout;
    public ImageView qrCodeView;
    public TextView qrTextView;
    public ImageView qrLogoView;

    /**
     * Returns null when the bean or its poster config is absent; otherwise it changes and returns
     * the bean's own config object. The main title, or the share title when that is empty, goes
     * into the desc field rather than the title. For example, an empty main title and a share
     * title of "Dinner" leave desc as "Dinner". The image string likewise falls back to the share
     * image URL and is stored as posterImageUrl.
     */
    public static PosterConfig buildPosterConfig(ShareBaseBean shareBaseBean) {
        if (shareBaseBean == null || shareBaseBean.getPosterConfig() == null) {
            return null;
        }

        PosterConfig posterConfig = shareBaseBean.getPosterConfig();
        String posterTitle = posterConfig.getPosterMainTitle();
        if (TextUtils.isEmpty(posterTitle)) {
            posterTitle = shareBaseBean.getTitle();
        }
        posterConfig.setPosterDesc(posterTitle);

        String posterImageUrl = posterConfig.getPosterImageString();
        if (TextUtils.isEmpty(posterImageUrl)) {
            posterImageUrl = shareBaseBean.getImgUrl();
        }
        posterConfig.setPosterImageUrl(posterImageUrl);

        return posterConfig;
    }

    public final void inflateTemplate(@NonNull Context context, PosterConfig posterConfig) {
        this.context = context;
        updateScreenWidth(context);
        // A null root means the inflated view has no parent, so its size comes from the template
        // alone. Any id missing from the layout leaves its field null, which the later methods
        // partly check for.
        rootView =
                LayoutInflater.from(context)
                        .inflate(Paladin.trace(R.layout.share_poster_template), /* root */ null);
        titleView = (TextView) rootView.findViewById(R.id.share_poster_title);
        imageView = (ImageView) rootView.findViewById(R.id.share_poster_image);
        descView = (TextView) rootView.findViewById(R.id.share_poster_desc);
        qrLayout = (RelativeLayout) rootView.findViewById(R.id.share_poster_qr_layout);
        qrCodeView = (ImageView) rootView.findViewById(R.id.share_poster_qr_code);
        qrTextView = (TextView) rootView.findViewById(R.id.share_poster_qr_text);
        qrLogoView = (ImageView) rootView.findViewById(R.id.share_poster_qr_logo);
    }

    /**
     * Sizes imageView before setting the bitmap. An exception while sizing is swallowed and leaves
     * the earlier layout params in place. The bitmap itself is applied only when non-null.
     */
    public final void setPosterImage(@Nullable Bitmap bitmap, PosterConfig posterConfig) {
        if (imageView != null) {
            if (posterConfig.isCustomPoster() || posterConfig.isDirectPoster()) {
                try {
                    // Custom and direct posters are image-only, so the text and QR areas are
                    // hidden here; bindPosterData returns early for these same cases.
                    titleView.setVisibility(View.GONE);
                    descView.setVisibility(View.GONE);
                    qrLayout.setVisibility(View.GONE);

                    int width = getPosterWidth();
                    // Height-to-width ratio. A 600x900 bitmap on a 1080 px wide screen gives 1.5,
                    // so the view becomes 1080x1620.
                    float diff = (float) bitmap.getHeight() / bitmap.getWidth();
                    ViewGroup.LayoutParams imageLP = imageView.getLayoutParams();
                    imageLP.width = width;
                    imageLP.height = (int) (width * diff);
                    imageView.setLayoutParams(imageLP);
                } catch (Exception e) {
                }
            } else {
                try {
                    int width = getPosterWidth();
                    ViewGroup.LayoutParams imageLP = imageView.getLayoutParams();
                    imageLP.width = width;
                    // Non-custom posters always get a square image, width by width.
                    imageLP.height = width;
                    imageView.setLayoutParams(imageLP);
                } catch (Exception e) {
                }
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Fills the text and QR areas of a standard poster. Views whose value is empty keep whatever
     * the layout defines, except desc, which is hidden.
     */
    public final void bindPosterData(@NonNull PosterConfig posterConfig, boolean isShowQR, String lch) {
        if (posterConfig == null || posterConfig.isCustomPoster() || posterConfig.isDirectPoster()) {
            return;
        }

        // 绑定 title 显示
        String title = posterConfig.getPosterTitle();
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // 绑定 desc 显示
        String desc = posterConfig.getPosterDesc();
        if (descView != null) {
            // desc carries the main title written by buildPosterConfig, so hiding the main title
            // hides this view.
            if (posterConfig.isHidePosterMainTitle() || TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setText(desc);
            }
        }

        // 绑定二维码区域显示
        if (!isShowQR) {
            // With QR turned off, the code, text and logo steps below are all skipped.
            if (qrLayout != null) {
                qrLayout.setVisibility(View.GONE);
            }
            return;
        }

        // 绑定二维码显示
        String jumpUrl = posterConfig.getQrCodeJumpUrl();
        Bitmap qrCode;
        // Both branches encode a 400x400 px QR code. The explicit jump URL wins; otherwise lch is
        // appended to a fixed share URL without encoding, so a null lch becomes the text "null".
        if (!TextUtils.isEmpty(jumpUrl)) {
            qrCode = QrCodeUtils.createQrCodeBitmap(jumpUrl, 400, 400);
        } else {
            qrCode =
                    QrCodeUtils.createQrCodeBitmap(
                            "https://share.example/c/?lch=" + lch,
                            400,
                            400);
        }

        if (qrCodeView != null && qrCode != null) {
            qrCodeView.setImageBitmap(qrCode);
        }

        // 绑定 qr desc 显示
        String qrDesc = posterConfig.getQrCodeDesc();
        if (qrTextView != null && !TextUtils.isEmpty(qrDesc)) {
            qrTextView.setText(qrDesc);
        }

        // 绑定 qr logo 显示
        Bitmap QRLogo = posterConfig.getLogoBitmap();
        // A supplied logo bitmap always wins. Otherwise, the logo is hidden only when the app's
        // package name differs, and INVISIBLE keeps its space so the QR layout does not shift.
        // This branch reads context, so inflateTemplate must have run.
        if (QRLogo != null) {
            if (qrLogoView != null) {
                qrLogoView.setImageBitmap(QRLogo);
            }
        } else if (!TextUtils.equals(context.getPackageName(), "com.sankuai.meituan")) {
            // 外部业务传入 logo 时以外部为准，否则非美团包隐藏 logo
            if (qrLogoView != null) {
                qrLogoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final Bitmap createPosterBitmap() {
        // Returns null if inflateTemplate has not run yet.
        if (rootView == null || context == null) {
            return null;
        }
        final Bitmap image = DisplayUtils.createBitmapFromView(rootView);
        return BitmapUtils.roundCorners(
                image, DisplayUtils.dp2px(context, 12F),
                0);
    }

    private View getRootView() {
        return rootView;
    }

    /**
     * An Activity reads its resources' display metrics; any other context queries the default
     * display through WindowManager. Any exception resets the width to 0, so getPosterWidth falls
     * back.
     */
    private void updateScreenWidth(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (context instanceof Activity) {
                Resources r = ((Activity) context).getResources();
                DisplayMetrics dm = r.getDisplayMetrics();
                screenWidth = dm.widthPixels;
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                display.getMetrics(dm);
                screenWidth = dm.widthPixels;
            }
        } catch (Exception e) {
            screenWidth = 0;
        }
    }

    /**
     * Uses the width cached at inflate time when it is positive, else asks the waimai DisplayUtils
     * each call.
     */
    private int getPosterWidth() {
        if (screenWidth <= 0) {
            return com.sankuai.waimai.foundation.utils.DisplayUtils.getScreenWidth(context);
        }
        return screenWidth;
    }
}

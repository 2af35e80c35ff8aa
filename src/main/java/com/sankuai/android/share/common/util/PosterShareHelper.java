/*
 * Builds a poster image with a QR code for a share and hands the bitmap to the caller.
 * shouldSplicePoster tells whether this applies. shareWithPoster copies the poster image string
 * into the image url and lets PosterGenerator prepare the poster. In its completion callback,
 * spliceAndShare inflates a template view, sets the poster bitmap, binds the share id for the
 * target platform, and renders the view into a bitmap for SpliceCallback.
 */
package com.sankuai.android.share.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.util.AppSettingsLauncher;

/**
 * 海报分享辅助类
 * 封装海报拼接和分享的通用逻辑
 */
public final class PosterShareHelper {

    static {
        Paladin.record(3436285759542023863L);
    }

    /**
     * 海报拼接回调接口
     */
    public interface SpliceCallback {
        /**
         * 拼接完成回调
         * @param posterBitmap 拼接后的海报bitmap
         */
        void spliceDone(Bitmap posterBitmap);
    }

    /**
     * 获取海报拼接结果后分享
     * @param context 应用上下文
     * @param shareBaseBean 含有海报数据的实体类
     * @param shareType 2d码拼接后目标分享平台
     * @param callback 拼接回调接口
     */
    public static void shareWithPoster(Context context, ShareBaseBean shareBaseBean,
                                       IShareBase.ShareType shareType, SpliceCallback callback) {
        // These early returns never call the callback, so a caller waiting for spliceDone gets
        // nothing on such inputs.
        if (context == null || callback == null) {
            return;
        }

        PosterConfig posterConfig = shareBaseBean.getPosterConfig();
        if (posterConfig == null || TextUtils.isEmpty(posterConfig.getPosterImageString())) {
            return;
        }

        posterConfig.setPosterImageUrl(posterConfig.getPosterImageString());

        // 完成后执行拼接并回调
        PosterGenerator.generatePoster(context, shareBaseBean, () ->
                spliceAndShare(context, posterConfig, shareType, shareBaseBean, callback)
        );
    }

    /**
     * 执行拼接逻辑
     * 创建海报 View，设置素材和 二维码，转换为 Bitmap 后回调
     * @param context 应用上下文
     * @param posterConfig 海报配置
     * @param shareType 目标分享平台
     * @param shareBaseBean 分享参数
     * @param callback 拼接回调
     */
    private static void spliceAndShare(Context context, PosterConfig posterConfig,
                                       IShareBase.ShareType shareType, ShareBaseBean shareBaseBean,
                                       SpliceCallback callback) {
        // 创建海报View
        PosterTemplateView posterTemplateView = new PosterTemplateView();
        posterTemplateView.inflateTemplate(context, posterConfig);

        // spliceAndShare runs only from PosterGenerator's completion lambda, so this read happens
        // after generation has finished.
        Bitmap posterBitmap = posterConfig.getPosterBitmap();
        posterTemplateView.setPosterImage(posterBitmap, posterConfig);
        posterTemplateView.bindPosterData(posterConfig, true,
                AppSettingsLauncher.getShareId(context, shareType, shareBaseBean));

        // 转换为 Bitmap 后回调
        Bitmap splicedBitmap = DisplayUtils.toBitmap(posterTemplateView.rootView);
        // Runs synchronously inside the generator callback, on whatever thread PosterGenerator
        // uses to invoke it.
        callback.spliceDone(splicedBitmap);
    }

    /**
     * 判断是否需要执行海报拼接逻辑
     * @param shareBaseBean 含有海报数据的实体类
     * @return 如果需要执行海报拼接逻辑返回 true，否则返回 false
     */
    public static boolean shouldSplicePoster(ShareBaseBean shareBaseBean) {
        // All five conditions must hold: a bean, addQRCode set, not already coming from the poster
        // panel, and a poster config with a non-empty image string. The last two match the guard
        // in shareWithPoster.
        return shareBaseBean != null
                && shareBaseBean.getAddQRCode()
                && !shareBaseBean.getFromPosterPanel()
                && shareBaseBean.getPosterConfig() != null
                && !TextUtils.isEmpty(shareBaseBean.getPosterConfig().getPosterImageString());
    }
}

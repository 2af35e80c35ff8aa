/*
 * Fetches what a share poster needs, namely the poster image, the logo and a shortened QR-code
 * link, in parallel, then calls back on the main thread. generatePoster moves the work to a
 * background pool. There, runPosterTasks starts three tasks that write into the shareBean's
 * PosterConfig and each count down one shared latch of 3 once on every path. The coordinating
 * thread waits at most 4 seconds, then posts callback.complete whether all, some or none of the
 * tasks finished, so the callback must cope with missing bitmaps or an unshortened URL.
 */
package com.sankuai.android.share.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.keymodule.shortURL.request.ShareShortUrlBean;
import com.sankuai.android.share.keymodule.shortURL.request.ShortUrlRetrofit;
import com.sankuai.android.share.keymodule.ShareLinkHelper;
import com.sankuai.android.share.util.RoundedCornersTransformation;
import com.sankuai.android.share.util.ShareLogger;
import com.sankuai.meituan.retrofit2.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 异步请求海报图片、logo和短链
 */
public final class PosterGenerator {

    static {
        Paladin.record(4286256078366498466L);
    }

    /**
     * Runs both runPosterTasks, which blocks on the latch, and the short-URL task, which blocks on
     * the network, keeping both off the main thread.
     */
    public static final ExecutorService posterExecutor = Jarvis.newCachedThreadPool("share-poster");

    /**
     * Starts the Picasso loads, which have to begin on the main thread, and delivers the
     * completion callback.
     */
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    /**
     * 异步请求海报所需数据，完成后在主线程回调
     *
     * @param context   上下文
     * @param shareBean 分享数据
     */
    public static void generatePoster(Context context, ShareBaseBean shareBean, @NonNull CompleteCallback callback) {
        posterExecutor.execute(() -> runPosterTasks(context, shareBean, callback));
    }

    private static void runPosterTasks(Context context, ShareBaseBean shareBean, CompleteCallback callback) {
        // The count of 3 matches the three tasks below; a new task needs a higher count and its
        // own single countDown, or the wait always runs the full 4 seconds.
        CountDownLatch countDownLatch = new CountDownLatch(3);
        try {
            //在子线程执行：并发请求短链
            long t1 = System.currentTimeMillis();
            posterExecutor.execute(new ShortUrlRequestTask(context, shareBean, countDownLatch));
            //在主线程执行：并发网络请求海报
            mainExecutor.execute(new PosterImageRequestTask(context, shareBean, countDownLatch));
            //在主线程执行：并发网络请求logo
            mainExecutor.execute(new LogoRequestTask(context, shareBean, countDownLatch));

            //最多只会等待4秒
            countDownLatch.await(4, TimeUnit.SECONDS);
            // await's boolean result is ignored, so a timeout looks the same here as completion;
            // the logged time is capped near 4000 ms.
            long t2 = System.currentTimeMillis();
            ShareLogger.logToLogan("总执行耗时：" + (t2 - t1));
        } catch (Exception e) {
            //出现异常时忽略，仍在finally中回调完成
        } finally {
            // Posting from finally means the callback runs even after an interrupt or timeout, and
            // tasks still running may write into PosterConfig afterwards.
            mainExecutor.execute(callback::complete);
        }
    }

    private static final class LogoRequestTask implements Runnable {
        public final Context context;
        public final ShareBaseBean shareBean;
        public final CountDownLatch latch;

        public LogoRequestTask(Context context, ShareBaseBean shareBean, CountDownLatch latch) {
            this.context = context;
            this.shareBean = shareBean;
            this.latch = latch;
        }

        @Override
        public final void run() {
            long t1 = System.currentTimeMillis();
            // The logo loads only when a QR code is wanted and a logo URL exists; otherwise the
            // latch is released at once so the wait is not extended.
            if (shareBean != null && shareBean.getPosterConfig() != null && shareBean.getAddQRCode()
                    && !TextUtils.isEmpty(shareBean.getPosterConfig().getLogoImageUrl())) {
                PosterConfig config = shareBean.getPosterConfig();
                int cornerRadius = DisplayUtils.dp2px(context, 10.0f);
                Picasso.with(context).load(config.getLogoImageUrl()).transform(new RoundedCornersTransformation(context, cornerRadius, 0)).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The bitmap is stored before countDown, so a coordinator released by this
                        // count sees it through the latch's happens-before ordering.
                        config.setLogoBitmap(bitmap);
                        latch.countDown();
                        long t2 = System.currentTimeMillis();
                        ShareLogger.logToLogan("RequestLogo success 执行耗时：" + (t2 - t1));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failure stores null, replacing any earlier logo, and still counts
                        // down.
                        config.setLogoBitmap(null);
                        latch.countDown();
                        long t2 = System.currentTimeMillis();
                        ShareLogger.logToLogan("RequestLogo fail 执行耗时：" + (t2 - t1));
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            } else {
                latch.countDown();
            }
        }
    }


    // 请求海报信息
    private static final class PosterImageRequestTask implements Runnable {
        public Context context;
        public ShareBaseBean shareBean;
        public CountDownLatch latch;

        public PosterImageRequestTask(Context context, ShareBaseBean shareBean, CountDownLatch latch) {
            this.context = context;
            this.shareBean = shareBean;
            this.latch = latch;
        }

        @Override
        public final void run() {
            long t1 = System.currentTimeMillis();
            // Unlike the logo and the short URL, the poster image does not depend on getAddQRCode.
            if (shareBean != null && shareBean.getPosterConfig() != null && !TextUtils.isEmpty(shareBean.getPosterConfig().getPosterImageUrl())) {
                PosterConfig config = shareBean.getPosterConfig();
                Picasso.with(context).load(config.getPosterImageUrl()).into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        config.setPosterBitmap(bitmap);
                        latch.countDown();
                        long t2 = System.currentTimeMillis();
                        ShareLogger.logToLogan("RequestPoster success 执行耗时：" + (t2 - t1));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        config.setPosterBitmap(null);
                        latch.countDown();
                        long t2 = System.currentTimeMillis();
                        ShareLogger.logToLogan("RequestPoster fail 执行耗时：" + (t2 - t1));
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
            } else {
                latch.countDown();
            }
        }
    }

    // 子线程请求短链
    private static final class ShortUrlRequestTask implements Runnable {
        public final Context context;
        public final ShareBaseBean shareBean;
        public final CountDownLatch latch;

        public ShortUrlRequestTask(Context context, ShareBaseBean shareBean, CountDownLatch latch) {
            this.context = context;
            this.shareBean = shareBean;
            this.latch = latch;
        }

        @Override
        public final void run() {
            long t1 = System.currentTimeMillis();
            // Runs synchronously on a pool thread, not on the main thread.
            if (shareBean != null && shareBean.getPosterConfig() != null && shareBean.getAddQRCode() &&
                    !TextUtils.isEmpty(shareBean.getPosterConfig().getQrCodeJumpUrl())) {
                try {
                    PosterConfig config = shareBean.getPosterConfig();
                    // This runs before the request, which then reads getQrCodeJumpUrl from the
                    // config.
                    ShareLinkHelper.preparePosterUrl(context, shareBean, config);
                    // execute() blocks this pool thread until a response arrives or an error is
                    // thrown.
                    Response<ShareShortUrlBean> response = ShortUrlRetrofit.getInstance(context.getApplicationContext()).getShortUrl(config.getQrCodeJumpUrl()).execute();
                    if (response != null && response.body() != null) {
                        ShareShortUrlBean shortUrlBean = response.body();
                        String shortUrl = shortUrlBean.shortUrl;
                        // An empty or absent short URL leaves the long URL in place for the QR
                        // code.
                        if (!TextUtils.isEmpty(shortUrl)) {
                            config.setQrCodeJumpUrl(shortUrl);
                        }
                    }
                } catch (Throwable throwable) {
                    // Any Throwable still counts down and returns, so this task never stalls the
                    // latch; the config keeps whatever URL it had.
                    latch.countDown();
                    long t2 = System.currentTimeMillis();
                    ShareLogger.logToLogan("RequestShort 执行耗时：" + (t2 - t1));
                    return;
                }
                latch.countDown();
                long t3 = System.currentTimeMillis();
                ShareLogger.logToLogan("RequestShort 执行耗时：" + (t3 - t1));
            } else {
                latch.countDown();
            }
        }
    }

    /**
     * 完成回调
     */
    public interface CompleteCallback {
        void complete();
    }

    /**
     * 主线程Executor
     */
    public static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main Looper, so each command runs on the UI thread in the order it was
         * posted.
         */
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    }
}

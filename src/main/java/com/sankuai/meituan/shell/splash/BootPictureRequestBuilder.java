/*
 * Requests splash data from "api/system/boot" using the screen density level and the account id,
 * then reconciles the result with the locally saved splash record. On success it stores the web
 * and brook hosts. If no picture URL comes back, it removes the saved record and its cached image.
 * Otherwise it saves the new record, deletes the old cached file when the URL changed, and
 * downloads the image only when no cached file exists for that URL. Downloads go through the image
 * loader with disk caching off, and the bitmap is written to the image cache directory on an IO
 * thread.
 */
package com.sankuai.meituan.shell.splash;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.File;

import rx.Observable;

public final class BootPictureRequestBuilder {

    static {
        Paladin.record(-7627317539455947425L);
    }

    /**
     * Both values are sent as form-encoded fields in the POST body.
     */
    public interface BootPictureRequestService {
        @FormUrlEncoded
        @POST("api/system/boot")
        Observable<BootPictureResponse> request(@Field("pixelType") String pixeType, @Field("wmPoiId") String sid);
    }

    public static void requestBootPicture(String tag) {

        // Only onSuccess is overridden; failures are handled by ResponseSubscriber itself.
        ResponseSubscriber subscriber = new ResponseSubscriber<BootPictureResponse>() {

            @Override
            public final void onSuccess(BootPictureResponse bootPictureResponse) {
                handleBootPictureResponse(bootPictureResponse);
            }

            // Returns false only when the response or its data is null, in which case nothing is
            // stored or deleted.
            private boolean isBootPictureHandled(BootPictureResponse bootPictureResponse) {
                if (bootPictureResponse != null && bootPictureResponse.data != null) {
                    // The hosts are stored before the picture checks, so they are updated even
                    // when the response has no picture.
                    SpManager.getInstance().putString("webHost", bootPictureResponse.data.webHost);

                    // 当前已保存的splash数据
                    BootPictureResponse.BootPic savedBootPic =
                            SpManager.getInstance().load(BootPictureResponse.BootPic.class);

                    SpManager.getInstance().putString("key_brook_host", bootPictureResponse.data.brookHost);
                    AppLogger.logDebug("brookHost:" + bootPictureResponse.data.brookHost);

                    // A missing bootPic or an empty picUrl means no splash, so both the saved
                    // record and its cached file are cleared.
                    if (bootPictureResponse.data.bootPic == null
                            || TextHighlightUtils.isEmptyOrNullText(bootPictureResponse.data.bootPic.picUrl)) {
                        AppLogger.logDebug("Splash request success, but data is empty, delete old splash data");

                        // 请求成功，但是返回的数据为空，删除保存的splash数据
                        SpManager.getInstance().remove(BootPictureResponse.BootPic.class);
                        deleteBootPicFileIfPresent(savedBootPic);
                        return true;
                    }

                    // 请求成功，但是返回的数据的picUrl与已有数据不一致，需要删除原有本地保存的文件，重新走下载业务
                    if (savedBootPic != null && !bootPictureResponse.data.bootPic.picUrl.equals(savedBootPic.picUrl)) {
                        AppLogger.logDebug("Splash request success with a new splash url, delete old splash data");

                        deleteBootPicFileIfPresent(savedBootPic);
                    }

                    // 保存最新的splash数据
                    SpManager.getInstance().save(bootPictureResponse.data.bootPic);
                    // The cache file is keyed by picUrl, the same key used when the bitmap is
                    // saved, so an existing file means an earlier download completed.
                    if (!FileUtil2.getCacheFile(FileUtil2.IMAGE_DIR, bootPictureResponse.data.bootPic.picUrl).exists()) {
                        AppLogger.logDebug("Splash request success, start to download the pic and save into file");
                        // 请求成功，但是本地文件未下载
                        downloadBootPicture(bootPictureResponse.data.bootPic.picUrl);
                    } else {
                        AppLogger.logDebug("Splash request success, but the pic has saved do nothing");
                        // 请求成功，本地文件不需要重新下载
                    }

                    return true;
                }
                return false;
            }
            
            private void handleBootPictureResponse(BootPictureResponse bootPictureResponse) {
                if (isBootPictureHandled(bootPictureResponse)) {
                    return;
                }
            }
        };
        // pixelType is the density level as a string; storeId is the account id, which is sent as
        // wmPoiId.
        String pixelType = String.valueOf(DisplayUtil2.getDensityLevel(AppEnv.getApplication()));
        String storeId = PoiLicenseHelper.getAccountId();
        Observable<BootPictureResponse> request = WMNetwork.createService(BootPictureRequestService.class).request(pixelType, storeId);
        WMNetwork.sendRequest(request, subscriber, tag);
    }

    /**
     * A null record or empty picUrl gives no file key, so nothing is deleted.
     */
    private static void deleteBootPicFileIfPresent(BootPictureResponse.BootPic bootPic) {
        if (bootPic != null && !TextHighlightUtils.isEmptyOrNullText(bootPic.picUrl)) {
            FileUtil2.deleteRecursively(FileUtil2.getCacheFile(FileUtil2.IMAGE_DIR, bootPic.picUrl));
        }
    }

    private static void downloadBootPicture(String picUrl) {
        ImageConfig.ImageRequestBuilder res = ImageLoaderConfig.createConfig().load(picUrl);
        //图片无磁盘缓存
        res.noDiskCache = true;
        res.into(new ImageConfig.LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is skipped, so no file is written.
                if (bitmap == null) return;
                // The file write goes to the IO pool so the load callback is not blocked by disk
                // work.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, () -> {
                    //下载图片，本地存储
                    FileUtil2.saveBitmapByKey(bitmap, FileUtil2.IMAGE_DIR, picUrl);
                });

            }

            @Override
            public void onFailure() {
                //图片获取失败

            }
        });
    }

    /**
     * Same null and empty checks as deleteBootPicFileIfPresent, then the cached file for picUrl is
     * deleted.
     */
    public static void deleteBootPicFile(BootPictureResponse.BootPic savedBootPic) {
        if (savedBootPic != null && !TextHighlightUtils.isEmptyOrNullText(savedBootPic.picUrl)) {
            File file = FileUtil2.getCacheFile(FileUtil2.IMAGE_DIR, savedBootPic.picUrl);
            FileUtil2.deleteRecursively(file);
        }
    }


    /**
     * Same steps as downloadBootPicture: load with disk cache off, then save the bitmap under
     * picUrl on an IO thread.
     */
    public static void loadBootPicture(String picUrl) {
        ImageConfig.ImageRequestBuilder res = ImageLoaderConfig.createConfig().load(picUrl);
        res.noDiskCache = true; //图片无磁盘缓存
        res.into(new ImageConfig.LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap == null) return;
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                    @Override
                    public void run() {
                        //下载图片，本地存储
                        FileUtil2.saveBitmapByKey(bitmap, FileUtil2.IMAGE_DIR, picUrl);
                    }
                });
            }

            @Override
            public void onFailure() {
                //图片获取失败
            }
        });
    }
}

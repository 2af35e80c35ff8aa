/*
 * Network callback for the boot picture request. On success it stores the returned web and brook
 * hosts in SpManager, then brings the cached splash picture in line with the one in the response.
 * The previously saved BootPic is loaded before the new one is saved so that its picUrl can still
 * be compared. A changed URL deletes the old file. A missing or empty picture clears both the
 * stored record and the file. A URL with no file on disk starts a download through
 * BootPictureRequestBuilder. The two private methods repeat the same steps, and one of them also
 * reports whether a response was handled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class BootPictureRequestBuilder$2 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast assumes this callback is only attached to boot picture requests, as
        // requestBootPic does. Any other BaseResponse subtype would throw ClassCastException here.
        BootPictureResponse bootPictureResponse = (BootPictureResponse) baseResponse;
        // If either redirect check matches, PatchProxy dispatch replaces all of the handling below
        // for this call.
        if (PatchProxy.isSupport(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "23e08e73ea1278b65402692ee83a94c5", 4611686018427387904L, new Class[]{BootPictureResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "23e08e73ea1278b65402692ee83a94c5", new Class[]{BootPictureResponse.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", 4611686018427387904L, new Class[]{BootPictureResponse.class}, Boolean.TYPE)) {
            ((Boolean) PatchProxy.accessDispatch(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", new Class[]{BootPictureResponse.class}, Boolean.TYPE)).booleanValue();
        } else if (bootPictureResponse != null && bootPictureResponse.data != null) {
            // The hosts are written for every response whose data is non-null, before any picture
            // checks. They are therefore refreshed even when the response carries no picture.
            SpManager.getInstance().putString("webHost", bootPictureResponse.data.webHost);
            // This must run before the save on the next branch. Loading afterwards would return
            // the new record, the URL comparison would always match, and stale files would never
            // be deleted.
            BootPictureResponse.BootPic bootPic = SpManager.getInstance().load(BootPictureResponse.BootPic.class);
            SpManager.getInstance().putString("key_brook_host", bootPictureResponse.data.brookHost);
            LogUtils.info("brookHost:" + bootPictureResponse.data.brookHost);
            // A null bootPic or an empty picUrl both go to the else branch, which treats the
            // server as having withdrawn the splash picture.
            if (bootPictureResponse.data.bootPic != null && !StringUtils.isEmpty(bootPictureResponse.data.bootPic.picUrl)) {
                // The old file is deleted only when the URL really changed. For example, a stored
                // value of a.png and a new value of b.png deletes the a.png file. If both are
                // a.png the file is kept, and the exists check below skips the download.
                if ((bootPic != null) && (!bootPictureResponse.data.bootPic.picUrl.equals(bootPic.picUrl))) {
                    LogUtils.info("Splash request success with a new splash url, delete old splash data");
                    BootPictureRequestBuilder.removeBootPicFile(bootPic);
                }
                // The record is saved even when the file is not yet on disk. Until the
                // asynchronous download finishes, the record points at a file that does not exist.
                SpManager.getInstance().save(bootPictureResponse.data.bootPic);
                // The file key is the picUrl itself, matching the key BootPictureRequestBuilder$1
                // saves under.
                if (!FileUtils.getFile(FileUtils.IMAGE_DIR, bootPictureResponse.data.bootPic.picUrl).exists()) {
                    LogUtils.info("Splash request success, start to download the pic and save into file");
                    // The download is asynchronous and returns immediately. The file appears only
                    // after the image loader succeeds and the background save completes.
                    BootPictureRequestBuilder.downloadBootPic(bootPictureResponse.data.bootPic.picUrl);
                } else {
                    LogUtils.info("Splash request success, but the pic has saved do nothing");
                }
            } else {
                LogUtils.info("Splash request success, but data is empty, delete old splash data");
                // The record is removed here, but the old file is deleted only if the loaded
                // bootPic was non-null with a non-empty picUrl. removeBootPicFile ignores anything
                // else.
                SpManager.getInstance().remove(BootPictureResponse.BootPic.class);
                BootPictureRequestBuilder.removeBootPicFile(bootPic);
            }
        }
    }

    /**
     * Applies the same redirect checks and reconciliation steps as onSuccess, but takes an already
     * typed response instead of casting.
     */
    private void handleBootPicResponse(BootPictureResponse bootPictureResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "23e08e73ea1278b65402692ee83a94c5", 4611686018427387904L, new Class[]{BootPictureResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "23e08e73ea1278b65402692ee83a94c5", new Class[]{BootPictureResponse.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", 4611686018427387904L, new Class[]{BootPictureResponse.class}, Boolean.TYPE)) {
            ((Boolean) PatchProxy.accessDispatch(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", new Class[]{BootPictureResponse.class}, Boolean.TYPE)).booleanValue();
        } else if (bootPictureResponse != null && bootPictureResponse.data != null) {
            SpManager.getInstance().putString("webHost", bootPictureResponse.data.webHost);
            BootPictureResponse.BootPic bootPic = SpManager.getInstance().load(BootPictureResponse.BootPic.class);
            SpManager.getInstance().putString("key_brook_host", bootPictureResponse.data.brookHost);
            LogUtils.info("brookHost:" + bootPictureResponse.data.brookHost);
            if (bootPictureResponse.data.bootPic != null && !StringUtils.isEmpty(bootPictureResponse.data.bootPic.picUrl)) {
                if ((bootPic != null) && (!bootPictureResponse.data.bootPic.picUrl.equals(bootPic.picUrl))) {
                    LogUtils.info("Splash request success with a new splash url, delete old splash data");
                    BootPictureRequestBuilder.removeBootPicFile(bootPic);
                }
                SpManager.getInstance().save(bootPictureResponse.data.bootPic);
                if (!FileUtils.getFile(FileUtils.IMAGE_DIR, bootPictureResponse.data.bootPic.picUrl).exists()) {
                    LogUtils.info("Splash request success, start to download the pic and save into file");
                    BootPictureRequestBuilder.downloadBootPic(bootPictureResponse.data.bootPic.picUrl);
                } else {
                    LogUtils.info("Splash request success, but the pic has saved do nothing");
                }
            } else {
                LogUtils.info("Splash request success, but data is empty, delete old splash data");
                SpManager.getInstance().remove(BootPictureResponse.BootPic.class);
                BootPictureRequestBuilder.removeBootPicFile(bootPic);
            }
        }
    }

    /**
     * Same reconciliation as onSuccess. It returns true once a response with non-null data has
     * been processed, and false for a null response or null data. When redirected, it returns the
     * dispatched value instead.
     */
    private boolean processBootPicResponse(BootPictureResponse bootPictureResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        // Starts false, so a null response or a response whose data is null reports unhandled. For
        // example, a response with data null returns false and leaves SpManager untouched.
        boolean handled = false;
        if (PatchProxy.isSupport(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", 4611686018427387904L, new Class[]{BootPictureResponse.class}, Boolean.TYPE)) {
            handled = (Boolean) PatchProxy.accessDispatch(new Object[]{bootPictureResponse}, this, changeQuickRedirect, false, "f551d306abc3b059d3bdcf2e61ed2623", new Class[]{BootPictureResponse.class}, Boolean.TYPE);
        } else if (bootPictureResponse != null && bootPictureResponse.data != null) {
            SpManager.getInstance().putString("webHost", bootPictureResponse.data.webHost);
            BootPictureResponse.BootPic bootPic = SpManager.getInstance().load(BootPictureResponse.BootPic.class);
            SpManager.getInstance().putString("key_brook_host", bootPictureResponse.data.brookHost);
            LogUtils.info("brookHost:" + bootPictureResponse.data.brookHost);
            if (bootPictureResponse.data.bootPic != null && !StringUtils.isEmpty(bootPictureResponse.data.bootPic.picUrl)) {
                if ((bootPic != null) && (!bootPictureResponse.data.bootPic.picUrl.equals(bootPic.picUrl))) {
                    LogUtils.info("Splash request success with a new splash url, delete old splash data");
                    BootPictureRequestBuilder.removeBootPicFile(bootPic);
                }
                SpManager.getInstance().save(bootPictureResponse.data.bootPic);
                if (!FileUtils.getFile(FileUtils.IMAGE_DIR, bootPictureResponse.data.bootPic.picUrl).exists()) {
                    LogUtils.info("Splash request success, start to download the pic and save into file");
                    BootPictureRequestBuilder.downloadBootPic(bootPictureResponse.data.bootPic.picUrl);
                } else {
                    LogUtils.info("Splash request success, but the pic has saved do nothing");
                }
            } else {
                LogUtils.info("Splash request success, but data is empty, delete old splash data");
                SpManager.getInstance().remove(BootPictureResponse.BootPic.class);
                BootPictureRequestBuilder.removeBootPicFile(bootPic);
            }
            // Set only after every branch above has run, including the one that clears the cached
            // picture.
            handled = true;
        }
        return handled;
    }
}

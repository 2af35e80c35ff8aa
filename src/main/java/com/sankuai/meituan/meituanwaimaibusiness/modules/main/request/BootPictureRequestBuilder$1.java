/*
 * Image-load listener that writes a loaded bitmap to disk on a background thread. The file goes
 * under the image directory and is keyed by the picture URL the listener was created with. A
 * failed load is ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.wme.utils.FileUtils;

import pnf.this_.object.does.not.Exist;

public final class BootPictureRequestBuilder$1 implements ImageLoadConfig.ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The URL the bitmap was requested from. It is also the file key, so the saved file matches
     * the pair that the response handler passes to FileUtils.getFile.
     */
    public final String url;

    public BootPictureRequestBuilder$1(String str) {
        this.url = str;
    }

    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the save below never runs.
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "efbc6c97a56c026dd39d6c0f2f5ff95c", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "efbc6c97a56c026dd39d6c0f2f5ff95c", new Class[]{Bitmap.class}, Void.TYPE);
        } else if (bitmap != null) {
            // save the loaded picture off the calling thread
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8dc885a64a85993491b7c943d0bc7f2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8dc885a64a85993491b7c943d0bc7f2b", new Class[0], Void.TYPE);
                    } else {
                        // Uses the same IMAGE_DIR and URL pair that removeBootPicFile and the
                        // response handler's exists check use. A later response with the same
                        // picUrl then finds this file and skips the download.
                        FileUtils.saveBitmap(bitmap, FileUtils.IMAGE_DIR, BootPictureRequestBuilder$1.this.url);
                    }
                }
            });
        }
    }

    /**
     * Nothing is written here on failure. On the next boot response the exists check finds no file
     * and calls downloadBootPic again.
     */
    @Override
    public final void onLoadFailed() {
    }
}

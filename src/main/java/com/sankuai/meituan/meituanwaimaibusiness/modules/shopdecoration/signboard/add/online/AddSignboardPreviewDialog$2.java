/*
 * Receives the result of the image upload that uploadSignboardImage starts. Success and failure
 * both clear the progress indicator shown before the upload. Success then passes the returned
 * string through doAddSignboard into the add request. Failure shows an upload-failed toast, and
 * progress updates are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.utils.ToastUtils2;

public final class AddSignboardPreviewDialog$2 implements ImageUploadHelper.Callback {
    public static ChangeQuickRedirect patchRedirect;
    public final AddSignboardPreviewDialog dialog;

    public AddSignboardPreviewDialog$2(AddSignboardPreviewDialog addSignboardPreviewDialog) {
        this.dialog = addSignboardPreviewDialog;
    }

    public final void onSuccess(String str) {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "5ddfb6e53e358d0ff84661957474f3d3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "5ddfb6e53e358d0ff84661957474f3d3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.dialog.dismissProgress();
        // The string returned by the upload becomes the first argument of addSignBoard, paired
        // with the dialog's templateId.
        AddSignboardPreviewDialog.doAddSignboard(this.dialog, str);
    }

    public final void onFailure(String str, long j) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, patchRedirect, false, "78dfeae70d5d2c47d515aa2ee84bd04d", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, patchRedirect, false, "78dfeae70d5d2c47d515aa2ee84bd04d", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.dialog.dismissProgress();
        // The failure text and the long value passed in are not shown; the user sees only the
        // fixed string resource.
        ToastUtils2.show(R.string.upload_signboard_image_fail);
    }

    /**
     * Left empty, so no upload progress is reflected in the UI.
     */
    public final void onProgress(float f, long j) {
    }
}

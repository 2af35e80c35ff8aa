/*
 * Receives the outcome of the signboard image upload started by
 * AddSignboardPreviewDialog.uploadSignboardImage. Either outcome first closes the progress shown
 * when the upload began. Success hands the uploaded src to the dialog's submission step, failure
 * shows an upload-failed toast, and progress reports are ignored.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.ImageUploadHelper;
import com.sankuai.wme.utils.ToastUtils2;

public final class AddSignboardPreviewDialog$2 implements ImageUploadHelper.Callback {
    public static ChangeQuickRedirect quickRedirect;

    public final AddSignboardPreviewDialog dialog;

    @Override
    public final void onSuccess(String src) {
        if (PatchProxy.isSupport(new Object[]{src}, this, quickRedirect, false,
                "15bf7bbe74a4aa039dffe461b14bce43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{src}, this, quickRedirect, false,
                    "15bf7bbe74a4aa039dffe461b14bce43");
            return;
        }
        dialog.dismissProgress();
        // The src reported by ImageUploadHelper becomes the url later sent in the add-signboard
        // request.
        AddSignboardPreviewDialog.submitSignboard(dialog, src);
    }

    /**
     * Left empty, so the loading dialog is the only sign of progress.
     */
    @Override
    public final void onProgress(float percent, long expectedSize) {
    }

    @Override
    public final void onFailure(String message, long retCode) {
        if (PatchProxy.isSupport(new Object[]{message, new Long(retCode)}, this, quickRedirect, false,
                "e9d1b01a7eb66b6563c94467931e72bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, new Long(retCode)}, this, quickRedirect, false,
                    "e9d1b01a7eb66b6563c94467931e72bb");
            return;
        }
        dialog.dismissProgress();
        ToastUtils2.show(R.string.upload_signboard_image_fail);
    }

    public AddSignboardPreviewDialog$2(AddSignboardPreviewDialog arg) {

        this.dialog = arg;
    }
}

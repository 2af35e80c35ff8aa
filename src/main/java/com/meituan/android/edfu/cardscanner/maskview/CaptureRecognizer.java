/*
 * Shows a captured photo for the user to confirm, then runs local blur, classification and remark
 * checks on it before it goes to the presenter for detection. showCapturedImage lays a CaptureView
 * over the shared container. Its listener either removes the view for a retake, or posts the
 * inspection; the inspection's callback then checks the part results in a fixed order. The first
 * failing check shows a dialog on the UI thread and stops the flow. An empty or failed overall
 * result ends with a failure result, and only a photo that passes all three checks reaches
 * presenter.detect.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.common.widget.CaptureView;
import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.PartInspectResult;
import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:  拍照图片识别
 */
public final class CaptureRecognizer extends CameraMaskView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-437737921632692795L);
    }

    public CaptureRecognizer(FragmentActivity activity, ViewGroup container, MultiInspectPresenter presenter) {
        super(activity, container, presenter);
    }

    @Override
    public final void showCapturedImage(Bitmap bitmap) {
        // A new preview is created on every call and added last, so it draws above the container's
        // other children; this same instance is the one both listener paths remove.
        CaptureView captureView = new CaptureView(activity);
        captureView.setCaptureImg(bitmap);
        captureView.setOnCaptureResultListener(new CaptureView.CaptureResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRecapture() {
                // A retake only drops the preview; no inspection runs and the bitmap is not sent
                // anywhere.
                container.removeView(captureView);
            }

            @Override
            public final void onConfirm() {
                // Posting instead of calling inline runs the inspection on a later pass of the
                // container's message queue, after the confirm callback has returned.
                container.post(() -> inspectCapture(captureView, bitmap));
            }

            private void inspectCapture(CaptureView captureView, Bitmap bitmap) {
                // If PatchProxy reports a patch for this method, the call is dispatched to it and
                // the body below is skipped; the same guard pattern recurs in the other methods.
                if (PatchProxy.isSupport(new Object[]{captureView, bitmap}, this, changeQuickRedirect, false, "86cedaf4e0087117e4745f047d9f97f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{captureView, bitmap}, this, changeQuickRedirect, false, "86cedaf4e0087117e4745f047d9f97f2");
                    return;
                }
                // The preview is removed before inspection starts, so it is no longer on screen
                // when a failure dialog or the final result follows.
                container.removeView(captureView);
                // These three algorithms are exactly the keys onInspectResult looks up, and every
                // one of them must report code 0 before detection runs.
                List<LocalAlgorithm> algorithms = new ArrayList<>();
                algorithms.add(LocalAlgorithm.BLUR);
                // 图片分类
                algorithms.add(LocalAlgorithm.CLASSIFY);
                algorithms.add(LocalAlgorithm.REMARK);
                // The result comes back through the lambda, which keeps the same bitmap so it can
                // be passed to detection or wrapped in a failure result.
                presenter.inspect(bitmap, algorithms, null, inspectResult -> onInspectResult(bitmap, inspectResult));
                // The scan helper stays visible while inspection runs; showErrorDialog hides it
                // again when a check fails.
                scanHelper.show();
            }

            private void onInspectResult(Bitmap bitmap, MultiInspectResult inspectResult) {
                if (PatchProxy.isSupport(new Object[]{bitmap, inspectResult}, this, changeQuickRedirect, false, "6bc302897a1b4484d54078aa9be2439c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap, inspectResult}, this, changeQuickRedirect, false, "6bc302897a1b4484d54078aa9be2439c");
                    return;
                }
                EdfuLogWrapper.logTagged(tag, "inspect result:" + inspectResult);
                // A nonzero overall code skips all part checks and finishes with the result from
                // createFailedResult.
                if (inspectResult.code == 0) {
                    if (inspectResult.result == null || inspectResult.result.size() == 0) {
                        //没有分项检测结果，返回门头图检测失败结果。
                        presenter.finishWithResult(CaptureRecognizer.createFailedResult(CaptureRecognizer.this, bitmap));
                    } else {
                        // Each part is looked up by its algorithm's value, and a missing entry
                        // counts the same as a nonzero code. The order is blur, classify, remark,
                        // so a photo that is both blurry and re-shot only shows the blur message.
                        PartInspectResult blurResult = inspectResult.result.get(LocalAlgorithm.BLUR.getValue());
                        //图像模糊，弹窗提示
                        if (blurResult == null || blurResult.code != 0) {
                            CaptureRecognizer.showError(CaptureRecognizer.this, "图片模糊");
                            return;
                        }

                        PartInspectResult classifyResult = inspectResult.result.get(LocalAlgorithm.CLASSIFY.getValue());
                        if (classifyResult == null || classifyResult.code != 0) {
                            CaptureRecognizer.showError(CaptureRecognizer.this, "不是门头图");
                            return;
                        }

                        PartInspectResult remarkResult = inspectResult.result.get(LocalAlgorithm.REMARK.getValue());
                        if (remarkResult == null || remarkResult.code != 0) {
                            CaptureRecognizer.showError(CaptureRecognizer.this, "是翻拍图片");
                            return;
                        }

                        // Reached only when all three part results are present with code 0.
                        presenter.detect(bitmap);
                    }
                } else {
                    //检测失败，返回门头图检测失败结果。
                    presenter.finishWithResult(CaptureRecognizer.createFailedResult(CaptureRecognizer.this, bitmap));
                }
            }
        });
        container.addView(captureView);
    }

    /**
     * Builds the result used when inspection gives nothing usable: the original bitmap, code -1,
     * type 9 and a fixed text meaning storefront image detection failed. It is static and takes
     * the recognizer as an argument so the anonymous listener can call it.
     */
    public static RecognizeResult createFailedResult(CaptureRecognizer recognizer, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, recognizer, changeQuickRedirect, false, "6b91eb16fa7ad5c9b963383c908cd150", 4611686018427387904L)) {
            return (RecognizeResult) PatchProxy.accessDispatch(new Object[]{bitmap}, recognizer, changeQuickRedirect, false, "6b91eb16fa7ad5c9b963383c908cd150");
        }
        RecognizeResult result = new RecognizeResult();
        result.image = bitmap;
        result.code = -1;
        result.type = 9;
        result.recResult = "门头图检测失败";
        return result;
    }

    /**
     * Turns a part result's code into a RecognizeResult whose text comes from ErrorMessages, with
     * type 9. A null part becomes code -1; for example, part code 5 gives code 5 and
     * ErrorMessages.getMessage(5).
     */
    private RecognizeResult buildResult(Bitmap bitmap, PartInspectResult partInspectResult) {

        if (PatchProxy.isSupport(new Object[]{bitmap, partInspectResult}, this, changeQuickRedirect, false, "24099ce761104acc066643af3f9dffd8", 4611686018427387904L)) {
            return (RecognizeResult) PatchProxy.accessDispatch(new Object[]{bitmap, partInspectResult}, this, changeQuickRedirect, false, "24099ce761104acc066643af3f9dffd8");
        }
        int errorCode = partInspectResult != null ? partInspectResult.code : -1;
        RecognizeResult result = new RecognizeResult();
        result.image = bitmap;
        result.code = errorCode;
        result.recResult = ErrorMessages.getMessage(errorCode);
        result.type = 9;
        return result;
    }

    /**
     * Fills the same fields with the same values as createFailedResult: code -1, type 9 and the
     * same failure text.
     */
    private RecognizeResult newFailedResult(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "6b91eb16fa7ad5c9b963383c908cd150", 4611686018427387904L)) {
            return (RecognizeResult) PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "6b91eb16fa7ad5c9b963383c908cd150");
        }
        RecognizeResult result = new RecognizeResult();
        result.image = bitmap;
        result.code = -1;
        result.type = 9;
        result.recResult = "门头图检测失败";
        return result;
    }

    /**
     * Wraps the dialog in runOnUiThread so it is built on the activity's UI thread, whatever
     * thread the caller is on.
     */
    private void postError(String msg) {
        activity.runOnUiThread(() -> showErrorDialog(msg));
    }

    private void showErrorDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "76aab69860923bfca6a2c27a74802af7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "76aab69860923bfca6a2c27a74802af7");
            return;
        }
        // The dialog's title is the message, and its single button only dismisses it, so the flow
        // simply stops here after a failed check.
        scanHelper.hide();
        new AlertDialog.Builder(container.getContext())
                .setTitle(msg)
                .setPositiveButton("确认", (dialog, which) -> onDialogConfirm(dialog, which))
                .show();
    }

    /**
     * Static, so the button lambda needs no instance.
     */
    private static void onDialogConfirm(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "973201361c15ae1adcd528cbc993a9d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "973201361c15ae1adcd528cbc993a9d0");
            return;
        }
        dialog.dismiss();
    }

    /**
     * Static entry used by the listener's checks; it takes the same route to the UI thread as
     * postError.
     */
    public static void showError(CaptureRecognizer captureRecognizer, String s) {
        captureRecognizer.activity.runOnUiThread(() -> captureRecognizer.showErrorDialog(s));
    }
}

/*
 * Subclasses a barcode capture screen so that a scanned string is handed back to the launching
 * activity only when it parses as a URI whose lowercased scheme is one of five listed ones. An
 * accepted scan finishes the screen with RESULT_OK and the text in the "result_url" extra. A
 * rejected scan opens an error dialog, and closing that dialog by its button or by cancelling
 * restarts the preview so scanning resumes. The back key finishes with RESULT_CANCELED, and a
 * camera that fails to open gets a non-cancelable dialog whose button closes the screen. Every
 * method first asks PatchProxy.isSupport about a redirect and, when it reports one, hands the call
 * to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.mrn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.zxing.client.android.CaptureActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CustomCaptureActivity extends CaptureActivity {
    /**
     * Static hook passed to every PatchProxy check in this class; each method body below runs only
     * when PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CustomCaptureActivity() {
        // The constructor has no body beyond this check, so a dispatch here replaces nothing else.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e89b6850973f1583bfefcee3d987f5db", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e89b6850973f1583bfefcee3d987f5db", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4bdac90e82c21c814dc126ea1dd0bcda", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4bdac90e82c21c814dc126ea1dd0bcda", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // 1 = Window.FEATURE_NO_TITLE
        requestWindowFeature(1);
        // Window features have to be requested before a content view is set, so the request comes
        // ahead of super.onCreate.
        super.onCreate(bundle);
    }

    @Override
    public void handleDecodeResult(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        // This branch does not return; only the else-if chain keeps the validation from running
        // after a dispatch.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7e9d233cc8318a086c2ad1a754fc27b7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7e9d233cc8318a086c2ad1a754fc27b7", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str) || Uri.parse(str).getScheme() == null || !Arrays.asList("http", "https", "imeituan", "meituanpayment", "dianping").contains(Uri.parse(str).getScheme().toLowerCase())) {
            // Only scanned URLs with a known scheme are returned to the caller
            showErrorDialog();
        } else {
            // The caller reads the scanned text back from the "result_url" extra of this intent.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result_url", str);
            intent.putExtras(bundle);
            // -1 is RESULT_OK; finishing right afterwards delivers the result to the launching
            // activity.
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        // The key code is boxed to fit the Object[] argument array, and the dispatched result is
        // unboxed back to boolean.
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, "2d0c7192f57274b4647510bbf9f9fb08", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, "2d0c7192f57274b4647510bbf9f9fb08", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // 4 = KeyEvent.KEYCODE_BACK
        if (keyCode == 4) {
            // 0 is RESULT_CANCELED, so the caller gets no data; returning true consumes the key,
            // so the superclass never sees this back press.
            setResult(0);
            finish();
            return true;
        }
        // Every key other than back keeps the superclass behaviour.
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public void handleOpenCameraException() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a167b3660cd8eb8b9e22d899f91901e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a167b3660cd8eb8b9e22d899f91901e", new Class[0], Void.TYPE);
            return;
        }
        // Runs when the camera cannot be opened; the dialog has an empty message and a single
        // positive button that closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("");
        builder.setPositiveButton(R.string.mrn_dialog_positive, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "32669486911d65330ab0f652a89e4425", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "32669486911d65330ab0f652a89e4425", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    CustomCaptureActivity.this.finish();
                }
            }
        });
        // Non-cancelable, so back or an outside touch cannot dismiss it and the button is the only
        // way out.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Keeps the activity open after a rejected scan so the user can try another code.
     */
    private void showErrorDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ec96e3396aa7b4e725249f1d694af74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ec96e3396aa7b4e725249f1d694af74", new Class[0], Void.TYPE);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("认证错误");
        builder.setPositiveButton(R.string.mrn_dialog_positive, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3eea15fad49ee4ad45837b0167852923", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3eea15fad49ee4ad45837b0167852923", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Restarts the preview so the capture screen can decode again after the
                    // rejected code.
                    CustomCaptureActivity.this.restartPreviewAfterDelay(10L);
                }
            }
        });
        // Cancelling the dialog also restarts the preview, so both ways of closing it resume
        // scanning.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "ec371715303c9cc2dbd9ae4a082b6520", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "ec371715303c9cc2dbd9ae4a082b6520", new Class[]{DialogInterface.class}, Void.TYPE);
                } else {
                    CustomCaptureActivity.this.restartPreviewAfterDelay(10L);
                }
            }
        });
        // Unlike the camera dialog this one keeps the builder's default cancelable setting, which
        // is what lets the cancel listener fire.
        builder.show();
    }
}

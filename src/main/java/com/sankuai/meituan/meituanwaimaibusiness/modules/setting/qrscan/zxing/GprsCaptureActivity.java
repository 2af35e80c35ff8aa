/*
 * Reads a QR code from the camera, treats its text as a GPRS printer device number and posts that
 * number to the printer validate endpoint. handleDecode passes each non-empty scan to
 * validateGprsPrinter, whose listener routes the JSON reply. Code 0 opens GprsValidateCodeActivity
 * with the number, and code 9001 shows a failure dialog whose confirm button restarts the camera.
 * Other codes go to the base listener, and a network error closes this screen. Camera, preview and
 * viewfinder wiring reach MipCaptureActivity through the overridden getters, and onDestroy cancels
 * requests under the validate path.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.zxing.Result;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.GprsValidateCodeActivity;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.baseui.dialog.CommonDialog;

public class GprsCaptureActivity extends MipCaptureActivity {
    /**
     * Static hook read by PatchProxy. Each method below first asks whether a replacement is
     * registered for it. If one is, the call is dispatched there and the rest of that method's
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reply code that onResponse treats as a rejected printer. It shows a dialog for this code
     * instead of passing the reply to the base listener.
     */
    private static final int STATUS_VALIDATE_PRINTER_FAIL = 9001;
    /**
     * Set in onCreate and returned by getViewfinderView, so it is null until onCreate has run.
     */
    private ViewfinderView mViewfinderView;

    public GprsCaptureActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b87f305d06691646ec5ad492a294ebbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b87f305d06691646ec5ad492a294ebbf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2573efbf06687532d9b48b5fb8cc2ce8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2573efbf06687532d9b48b5fb8cc2ce8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // mCameraManager below is the field inherited from MipCaptureActivity. The viewfinder can
        // only be found after setContentView installs activity_capture.
        super.onCreate(bundle);
        setContentView(R.layout.activity_capture);
        this.mViewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        this.mViewfinderView.setCameraManager(this.mCameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        Exist.b(Exist.a() ? 1 : 0);
        // Unless a patch supplies the view, this returns preview_view from activity_capture as the
        // camera preview surface.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e38d7742f2b86063b34442f9d763e72", 4611686018427387904L, new Class[0], SurfaceView.class) ? (SurfaceView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e38d7742f2b86063b34442f9d763e72", new Class[0], SurfaceView.class) : (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the view cached in onCreate rather than looking it up again.
        return this.mViewfinderView;
    }

    // The same GPRS printer scan screen as com.sankuai.wme.printer.GprsCaptureActivity, so it
    // opens the camera under that screen's scene token.
    @Override
    public String getCameraBusinessId() {
        return com.sankuai.wme.printer.GprsCaptureActivity.CAMERA_BUSINESS_ID;
    }

    @Override
    public void handleDecode(Result result) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "78b12bfa052620161eb7dccf2238cf35", 4611686018427387904L, new Class[]{Result.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "78b12bfa052620161eb7dccf2238cf35", new Class[]{Result.class}, Void.TYPE);
            return;
        }
        // The base class handles the decode first. Empty scan text then only logs and shows a
        // toast, so no request is sent. Any other text is taken as the device number.
        super.handleDecode(result);
        String text = result.getText();
        if (StringUtils.isEmpty(text)) {
            AppLogger.e("GprsCaptureActivity", "Scan failed");
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            validateGprsPrinter(text);
        }
    }

    public void validateGprsPrinter(final String deviceNumber) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{deviceNumber}, this, changeQuickRedirect, false, "0b9745fcb5c20b09c066bb7145757de5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceNumber}, this, changeQuickRedirect, false, "0b9745fcb5c20b09c066bb7145757de5", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The tag comes from the activity and labels the request built at the end of this method.
        String netWorkTag = getNetWorkTag();
        CommonNetListener commonNetListener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a1476d490c11c7d872f56bef6cea441b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a1476d490c11c7d872f56bef6cea441b", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only the scanned number is forwarded, and obj (the reply's data field) is not
                // read. This screen is not finished here, so it stays beneath the new one.
                bundle.putString("deviceNumber", deviceNumber);
                intent.putExtras(bundle);
                intent.setClass(GprsCaptureActivity.this, GprsValidateCodeActivity.class);
                GprsCaptureActivity.this.startActivity(intent);
            }

            @Override
            public void onError(VolleyError volleyError) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "5650c697a6b2f85440849dae33fb9e9c", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "5650c697a6b2f85440849dae33fb9e9c", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // After the base listener handles the error, the scan screen closes instead of
                // staying on the camera.
                super.onError(volleyError);
                GprsCaptureActivity.this.finish();
            }

            @Override
            public void onResponse(Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f4ccb4297ba0cc1a1ec21a8e01a8d03a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f4ccb4297ba0cc1a1ec21a8e01a8d03a", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                JSONObject jSONObject = (JSONObject) obj;
                // A reply without code falls back to 1. For example, {code:0,data:{}} goes to
                // onSuccess, and {code:9001,msg:"x"} shows the dialog. {} reads as 1 and goes to
                // the base listener like any other nonzero code.
                int optInt = jSONObject.optInt("code", 1);
                if (optInt != GprsCaptureActivity.STATUS_VALIDATE_PRINTER_FAIL) {
                    if (optInt == 0) {
                        onSuccess(jSONObject.opt("data"));
                        return;
                    } else {
                        super.onResponse(obj);
                        return;
                    }
                }
                // A reply can arrive after the screen has started finishing. In that case no
                // dialog is shown, since a finishing activity cannot host one.
                if (GprsCaptureActivity.this.isFinishing()) {
                    return;
                }
                // The title is a fixed binding-failed text and the message is the server's msg. An
                // empty msg leaves the dialog with no message.
                GprsCaptureActivity.this.showValidateFailDialog(GprsCaptureActivity.this, "绑定失败", jSONObject.optString("msg"));
            }
        };
        // Same patch check for the request-sending step, made against GprsPrinterApi's hook. A
        // patch there replaces the POST below.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, commonNetListener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "772e994e8c547f88b5222d30cbd7145d", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, commonNetListener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "772e994e8c547f88b5222d30cbd7145d", new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        // The endpoint is the configured base URL followed by the validate path, and the body map
        // carries only deviceNumber.
        String str2 = ApiUrls.getBaseUrl() + "api/printer/validate/code";
        hashMap.put("deviceNumber", deviceNumber);
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest(netWorkTag, str2, hashMap, commonNetListener));
    }

    private void showValidateFailDialog(Activity activity, String str, String str2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, str, str2}, this, changeQuickRedirect, false, "be6a160856322a5dd5567fe674341dbc", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, str, str2}, this, changeQuickRedirect, false, "be6a160856322a5dd5567fe674341dbc", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
        } else if (activity != null) {
            CommonDialog create = new CommonDialog.AlertDialogBuilder(activity).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b7556d8789502dacb4a50bf1ae208c77", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "b7556d8789502dacb4a50bf1ae208c77", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Confirming resumes scanning so another code can be read.
                        GprsCaptureActivity.this.restartCamera();
                    }
                }
            }).create();
            // Outside touches do not dismiss the dialog, but back still can. Cancelling that way
            // skips the click listener, so restartCamera is not called.
            create.setCanceledOnTouchOutside(false);
            create.setCancelable(true);
            if (!TextUtils.isEmpty(str)) {
                create.setTitle(str);
            }
            if (!TextUtils.isEmpty(str2)) {
                create.setMessage(str2);
            }
            create.show();
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec51d77eca48f63d81fdf8db6f9bd5c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec51d77eca48f63d81fdf8db6f9bd5c5", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Runs after the base teardown and asks the request manager to drop requests filed
            // under the validate path.
            NetRequestManager.getInstance().cancelRequests("api/printer/validate/code");
        }
    }
}

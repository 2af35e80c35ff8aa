/*
 * Portrait, full-screen QR scanning screen built on AsgMipCaptureActivity, which it supplies with
 * the preview surface and the viewfinder view. On start it requests camera permission through the
 * Privacy guard when the check returns zero or less. When a code is decoded, the text is parsed as
 * a URI, its "file" query parameter is read and the activity finishes. An IO thread then downloads
 * that URL, and on success a handler asks SmartGuideSDK to play the downloaded text one second
 * later. Back closes the screen with result code 0.
 */
package com.sankuai.wme.asg;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.debug.zxing.AsgMipCaptureActivity;
import com.sankuai.wme.asg.debug.zxing.view.AsgScanCommonViewfinderView;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ASGScanActivity extends AsgMipCaptureActivity {

    /**
     * Assigned in onCreate; getViewfinderView returns null until then.
     */
    public AsgScanCommonViewfinderView mAsgScanCommonViewfinderView;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2316897699426803137L);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(Paladin.trace(R.layout.asg_scan_activity_scan_food));
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Relaxes the main thread's policy for the rest of the process. readFromURL runs on a
            // worker thread (handleDecode), so it no longer needs this.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        mAsgScanCommonViewfinderView = findViewById(R.id.viewfinder_view);
        // Looked up only after setContentView, since findViewById returns null before the layout
        // is inflated; the base class's mCameraManager is then passed to the viewfinder.
        mAsgScanCommonViewfinderView.setCameraManager(mCameraManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests permission only when the check reports zero or less; the callback is empty, so
        // the user's answer is not acted on here.
        if (Privacy.createPermissionGuard().checkPermission(this, "Camera", ASGSmartManager.privacyToken) <= 0) {
            Privacy.createPermissionGuard().requestPermission(this, "Camera", ASGSmartManager.privacyToken, new PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(String permissionName, int grantStatus) {

                }
            });
        }
    }

    /**
     * Downloads the whole body at strURL and decodes it with the platform default charset. Any
     * exception, including a null or malformed URL, is printed and yields null, while a successful
     * empty body yields an empty string. output is set only after the full read, so a failure
     * partway through also gives null.
     */
    public String readFromURL(String strURL){
        Object[] params = {strURL};
        ChangeQuickRedirect changeQuickRedirect = ASGScanActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4e90b7252f7891e78bcb083cb9617836", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4e90b7252f7891e78bcb083cb9617836");
        }
        byte[] output = null;
        InputStream is = null;

        try {
            URL url = new URL(strURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            is = conn.getInputStream();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            // Reads up to 1024 bytes per pass until read returns -1 at end of stream, copying only
            // the len bytes actually read.
            while ((len = is.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            output = outStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String result = output == null ? null : new String(output);
        return result;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 0 equals Activity.RESULT_CANCELED; returning true consumes the back key
            // so the default handling does not also run.
            this.setResult(0);
            this.finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void handleDecode(Result result) {
        super.handleDecode(result);
        // A null or empty decode result does nothing further here.
        if(result != null && !TextUtils.isEmpty(result.getText())){
            try{
                final Uri uri = Uri.parse(result.getText());
                // getQueryParameter throws for opaque URIs such as mailto:x; the catch below
                // absorbs that, finish() is skipped and the screen stays open. A URI without
                // "file" gives null, which readFromURL turns into a null result.
                final String file = uri.getQueryParameter("file");
                finish();
                // Created on the thread that calls handleDecode, so the delayed playback runs on
                // that thread's looper rather than on the IO thread.
                final Handler handler=new Handler();
                AsgThreadManager.getInstance().postIO(new Runnable(){
                    @Override
                    public void run() {
                        final String resource = readFromURL(file);
                        // A failed download stops here without notice, and nothing is played.
                        if (resource == null) {
                            return;
                        }
                        // Playback is delayed by 1000 ms after the download completes.
                        handler.postDelayed(new Runnable(){
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                //要延时的执行方法
                                SmartGuideSDK.getInstance().playSource(resource,new IPlayCallBack(){
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onError(int i, String s, int i1) {
                                        // 资源播放出错
                                    }

                                    @Override
                                    public void onSuccess() {
                                        // 资源播放成功
                                    }
                                });
                            }
                        }, 1000L);
                    }
                });

            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return findViewById(R.id.preview_view);
    }

    @Override
    public AsgScanCommonViewfinderView getViewfinderView() {
        return mAsgScanCommonViewfinderView;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void fixedOrientation(int orientation) {
        Object[] params = {new Integer(orientation)};
        ChangeQuickRedirect changeQuickRedirect = ASGScanActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "77c73b4332d0bdf977eb6b7bffb52293", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "77c73b4332d0bdf977eb6b7bffb52293");
            return;
        }
        // The orientation request is skipped on API level 26 only; every other level applies it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(orientation);
        }
    }
}

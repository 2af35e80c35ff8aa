/*
 * Shows a capture-demonstration screen and prepares the liveness-detection resources it needs
 * before the user can start. On creation it looks for yitu.zip in a private directory. If the
 * archive is absent it downloads it, and if present it verifies it right away. Verification checks
 * the archive's MD5 against a string resource, extracts the model zip and the .so when either is
 * missing, and checks both of their digests; only full success sets yituReady. The capture button
 * asks for camera and storage permissions, and once they are granted (at once, or later in
 * onRequestPermissionsResult) it opens LivenessDetectionMainActivity, but only if yituReady is
 * set. Back returns RESULT_CANCELED with a JSON result of false, while a new intent carrying goH5
 * true finishes with RESULT_OK.
 */
package com.meituan.fd.xiaodai.ocr.yitu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.NetCallback;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.utils.ToastUtils;
import com.meituan.doraemon.sdk.utils.ZipUtils;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.ui.ConfirmationDialog;
import com.meituan.fd.xiaodai.ocr.utils.Md5Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessDetectionDemonstrationActivity extends BaseActivity {
    /**
     * Shared by every PatchProxy check in the class; whenever PatchProxy.isSupport reports true,
     * accessDispatch runs in place of the method's local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView demo_title;
    private TextView demo_desc;
    private ImageView img_one;
    private TextView start_capture;

    /**
     * Collects the permissions from the permission array that checkSelfPermission did not report
     * as granted; request() fills it and hands its contents to requestPermissions.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Both permissions must be granted before capture can start; a denial of either one shows the
     * settings dialog in onRequestPermissionsResult.
     */
    private String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Matched in onRequestPermissionsResult so that only results of this class's own request are
     * handled.
     */
    private static final int PERMISSION_REQ = 103;
    /**
     * Only decompression ever sets this, possibly from inside the download callback, and only to
     * true; livenessDetection reads it to decide whether to launch capture.
     */
    private AtomicBoolean yituReady = new AtomicBoolean(false);//活体识别资源初始化成功标识
    /**
     * Appended to a directory path string, so the leading slash is required. Example:
     * ".../app_yitu_path" + "/cytalin_face_model.zip".
     */
    public static final String YITU_MDOE_ZIP = "/cytalin_face_model.zip";
    /**
     * Appended to the directory path the same way as the model zip; the two extracted files are
     * always checked, deleted and re-extracted as a pair.
     */
    public static final String YITU_SO = "/libfacial_action.so";

    /**
     * The caller's parameter travels under resultData and goH5 under its own key. CLEAR_TOP with
     * SINGLE_TOP makes Android deliver a repeat launch to an existing instance through onNewIntent
     * instead of stacking a second copy.
     */
    public static void startActivity(Activity activity, String parameter, boolean goH5) {
        // The boolean goH5 is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{activity, parameter, new Byte(goH5 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "486878fa7a28f22bc6133313f155123c", 4611686018427387904L, new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, parameter, new Byte(goH5 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "486878fa7a28f22bc6133313f155123c", new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            Intent intent = new Intent(activity, LivenessDetectionDemonstrationActivity.class);
            intent.putExtra("resultData", parameter);
            intent.putExtra("goH5", goH5);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9d5bcb24d8f0cd3a41e9201f09365538", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9d5bcb24d8f0cd3a41e9201f09365538", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            demo_title = (TextView) findViewById(R.id.demo_title);
            demo_desc = (TextView) findViewById(R.id.demo_desc);
            start_capture = (TextView) findViewById(R.id.start_capture);
            img_one = (ImageView) findViewById(R.id.img_one);

            demo_title.setText("拍摄示范");
            demo_desc.setText("请在光线充足环境下,做出对应动作");
            start_capture.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "60e3186e95f76d379d884288fa71eb72", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "60e3186e95f76d379d884288fa71eb72", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The statistics event is logged on every tap, before permissions are
                        // checked, so denied attempts are counted too.
                        eventStatByKey("evt_start_id");
                        // request() returns true only if both permissions are already granted.
                        // Otherwise the system dialog opens, and capture resumes from
                        // onRequestPermissionsResult.
                        if (request()) {
                            livenessDetection();
                        }
                    }
                }
            });

            // Resource preparation runs on every creation of the activity, so an archive deleted
            // after a failed check is downloaded again the next time the screen opens.
            File filesDir = getDir("yitu_path", Context.MODE_PRIVATE);
            String yituZipPath = filesDir + "/yitu.zip";
            File yituZipFile = new File(yituZipPath);
            // A missing archive goes through download, which calls decompression itself once the
            // file is written. An existing archive is verified and extracted directly, with no
            // network access.
            if (!yituZipFile.exists()) {
                download(yituZipFile);
            } else {
                decompression(yituZipFile, filesDir);
            }
        }
    }

    /**
     * Returns true when either extracted file is missing, and deletes both first so they are
     * re-extracted together. Example: model zip present but .so absent gives both deleted and
     * true; both present gives false and nothing touched.
     */
    private boolean isNeedExtract(File dir) {
        if (!PatchProxy.isSupport(new Object[]{dir}, this, changeQuickRedirect, false, "da1189388d17e64f44b4be579605da8f", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            boolean needExtract = false;
            File model = new File(dir + YITU_MDOE_ZIP);
            File so = new File(dir + YITU_SO);
            if (!model.exists() || !so.exists()) {
                model.delete();
                so.delete();
                needExtract = true;
            }
            return needExtract;
        } else {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dir}, this, changeQuickRedirect, false, "da1189388d17e64f44b4be579605da8f", new Class[]{File.class}, Boolean.TYPE);
        }
    }

    /**
     * Does nothing when the archive does not exist. Each failure path deletes the archive, so the
     * next creation starts over with a fresh download.
     */
    private void decompression(File yituFile, File parentFile) {
        if (PatchProxy.isSupport(new Object[]{yituFile, parentFile}, this, changeQuickRedirect, false, "95680056c720b351c5496d2cc11b4d86", 4611686018427387904L, new Class[]{File.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{yituFile, parentFile}, this, changeQuickRedirect, false, "95680056c720b351c5496d2cc11b4d86", new Class[]{File.class, File.class}, Void.TYPE);
            return;
        }
        if (yituFile.exists()) {
            // The digest is compared case-insensitively with the expected value in a string
            // resource; an empty digest is treated as a mismatch.
            String md5 = Md5Utils.getFileMd5(yituFile.getPath());
            if (!TextUtils.isEmpty(md5) && getString(R.string.xiaodai_ocr_yitu_download_md5).equalsIgnoreCase(md5)) {
                // Extraction happens only when a file is missing; if both are already present they
                // are just re-verified by checkCompleteness.
                if (isNeedExtract(parentFile)) {
                    // The trailing slash marks the target as a directory, so entries land next to
                    // the archive.
                    ZipUtils.unzip(yituFile.getAbsolutePath(), parentFile.getAbsolutePath() + "/");
                    if (isNeedExtract(parentFile)) {//解压失败 删除解压包，下次重新下载
                        yituFile.delete();
                    } else {
                        // Extraction can succeed while the content is wrong. checkCompleteness
                        // then deletes the extracted files, and the archive is removed here as
                        // well.
                        if (checkCompleteness(parentFile)) {
                            yituReady.set(true);
                        } else {
                            yituFile.delete();
                        }
                    }
                } else {
                    if (checkCompleteness(parentFile)) {
                        yituReady.set(true);
                    } else {
                        yituFile.delete();
                    }
                }
            } else {
                // The archive itself failed verification: the user is told to retry, the file is
                // removed, and the digest that was computed is reported.
                ToastUtils.getInstance().show("活体识别资源文件校验失败,请退出重试");
                yituFile.delete();
                ErrorReporter.report(this.getClass(), "活体识别文件md5:" + md5);
            }
        }
    }

    /**
     * Succeeds only when both extracted files exist and each digest matches its string resource.
     * Any failure deletes both files, so isNeedExtract reports them missing next time. The toast
     * and error reports appear only on a digest mismatch, not when a file is simply absent.
     */
    private boolean checkCompleteness(File parentFile) {
        if (!PatchProxy.isSupport(new Object[]{parentFile}, this, changeQuickRedirect, false, "a6ec1bf7aef02ca7f6d3cf88986ff34f", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            boolean isSuccess = false;
            File model = new File(parentFile.toString() + YITU_MDOE_ZIP);
            File so = new File(parentFile.toString() + YITU_SO);
            if (model.exists() && so.exists()) {
                String modelMd5 = Md5Utils.getFileMd5(model.getPath());
                String soMd5 = Md5Utils.getFileMd5(so.getPath());
                if (!TextUtils.isEmpty(modelMd5) && !TextUtils.isEmpty(soMd5)
                        && getString(R.string.xiaodai_ocr_yitu_model_md5).equalsIgnoreCase(modelMd5)
                        && getString(R.string.xiaodai_ocr_yitu_so_md5).equalsIgnoreCase(soMd5)) {
                    isSuccess = true;
                } else {
                    ToastUtils.getInstance().show("活体识别资源文件校验失败,请退出重试");
                    ErrorReporter.report(this.getClass(), "so文件md5:" + soMd5);
                    ErrorReporter.report(this.getClass(), "model文件md5:" + modelMd5);
                    model.delete();
                    so.delete();
                }
            } else {
                model.delete();
                so.delete();
            }
            return isSuccess;
        } else {
            return (boolean) PatchProxy.accessDispatch(new Object[]{parentFile}, this, changeQuickRedirect, false, "a6ec1bf7aef02ca7f6d3cf88986ff34f", new Class[]{File.class}, Boolean.TYPE);
        }
    }

    /**
     * Fetches the archive from the URL held in a string resource and writes it to file. A progress
     * dialog covers the request and is hidden in both the success and the error callback.
     */
    private void download(final File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "236902c582cafe9bb87245cb9ad3534b", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "236902c582cafe9bb87245cb9ad3534b", new Class[]{File.class}, Void.TYPE);
        } else {
            showProgressDialog("初始化活体识别资源...", false);
            AppThemeManager.getInstance().request(this, null, getString(R.string.xiaodai_ocr_yitu_download_url), null, new NetCallback<InputStream>(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getSuccessData(InputStream inputStream) {
                    if (PatchProxy.isSupport(new Object[]{inputStream}, this, changeQuickRedirect, false, "d6de5be7c4dbb64b18f79ef3ac25096f", 4611686018427387904L, new Class[]{InputStream.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{inputStream}, this, changeQuickRedirect, false, "d6de5be7c4dbb64b18f79ef3ac25096f", new Class[]{InputStream.class}, Void.TYPE);
                        return;
                    }
                    super.getSuccessData(inputStream);
                    // A null stream writes nothing and skips decompression, so yituReady stays
                    // false and a capture tap only shows the failure toast.
                    if (inputStream != null) {
                        FileOutputStream fileOutputStream = null;
                        BufferedInputStream bufferedInputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            bufferedInputStream = new BufferedInputStream(inputStream);
                            // Copies 4096 bytes at a time and writes only the count read. Example:
                            // a 10000-byte body is written as 4096, 4096 and then 1808 bytes,
                            // ending when read returns -1.
                            byte buffer[] = new byte[4096];
                            int index = 0;
                            while ((index = bufferedInputStream.read(buffer)) != -1) {
                                fileOutputStream.write(buffer, 0, index);
                                fileOutputStream.flush();
                            }
                            // Verification and extraction run inside the try block, before the
                            // finally block closes the streams, so an exception from them is
                            // caught just like a copy failure.
                            decompression(file, file.getParentFile());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bufferedInputStream != null) {
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Runs after the copy and verification, whether or not they succeeded.
                    hideProgressDialog();
                }

                @Override
                public void getErrorData(NetResponse.ErrorBean errorBean) {
                    if (PatchProxy.isSupport(new Object[]{errorBean}, this, changeQuickRedirect, false, "8a3fa2ad3de081894f3abf0f81f2ddf0", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorBean}, this, changeQuickRedirect, false, "8a3fa2ad3de081894f3abf0f81f2ddf0", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                        return;
                    }
                    // No file is written on a network error, so the next creation of the activity
                    // tries the download again.
                    super.getErrorData(errorBean);
                    hideProgressDialog();
                }
            });
        }
    }

    /**
     * 动态 申请权限 以及判断是否已经允许了相机和存储权限
     *
     * @return 是否已经允许了
     */
    private boolean request() {
        // Returning false means the answer arrives later in onRequestPermissionsResult under
        // PERMISSION_REQ, not through this return value.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "934e3afaab1a838156151746dfa31025", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            boolean requestSuccess = false;
            for (String str : permission) {
                if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(str);
                }
            }
            if (permissionList.isEmpty()) {//已经全部权限允许
                requestSuccess = true;
            } else {//请求权限方法
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQ);//请求权限方法
            }
            return requestSuccess;//返回值：是否已经允许了权限
        } else {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "934e3afaab1a838156151746dfa31025", new Class[0], Boolean.TYPE);
        }
    }

    private void livenessDetection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e6d0b3e8de84a8fe4e6c22ee5ecfc73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e6d0b3e8de84a8fe4e6c22ee5ecfc73", new Class[0], Void.TYPE);
            return;
        }
        // Permissions alone are not enough: capture starts only once the downloaded resources have
        // passed every digest check.
        if (!yituReady.get()) {
            ToastUtils.getInstance().show("活体识别资源初始化失败，请退出重试");
        } else {
            Intent intent = new Intent(this, LivenessDetectionMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_ocr_activity_liveness_detection_demonstration;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "9dce3682df887887173c4886b410a3ac", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "9dce3682df887887173c4886b410a3ac", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Defaults to false, so a new intent without the flag leaves the screen open. With true,
        // the whole incoming intent, including its resultData, is returned as RESULT_OK.
        boolean goH5 = intent.getBooleanExtra("goH5", false);
        if (goH5) {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1887c041e227ddc763a6ebd7d409b864", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1887c041e227ddc763a6ebd7d409b864", new Class[0], Void.TYPE);
            return;
        }
        // Every back press ends the screen as cancelled, with resultData set to the JSON string
        // {"result":false}.
        goBackStat();
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("result", false);
        } catch (JSONException e) {
            ErrorReporter.reportException(getClass(), e);
        }
        Intent intent = new Intent();
        intent.putExtra("resultData", parameter.toString());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "ca7f3308545702177a812969c3947b3a", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "ca7f3308545702177a812969c3947b3a", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests with other codes are left to the superclass call above.
        if (requestCode == PERMISSION_REQ) {
            //写一个错误窗口
            boolean showError = false;
            // Stops at the first result that is not PERMISSION_GRANTED (0). If the arrays are
            // empty the loop never runs, showError stays false, and livenessDetection is called.
            for (int i = 0; i < permissions.length; i++) {
                // The rationale flag is only written to the log and does not change which branch
                // is taken.
                boolean ssp = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                Log.d(TAG, permissions[i] + "," + grantResults[i] + ssp);
                if (grantResults[i] != 0) {
                    showError = true;
                    break;
                }
            }

            if (showError) {
                ConfirmationDialog.newInstance("相机权限，存储权限为必选项，完成授权才可正常使用该功能，请到设置中开启\n\n"
                        + "设置路径：系统设置->应用->权限").showDialog(getSupportFragmentManager(), "dialog");
            } else {
                // All requested permissions were granted, so capture proceeds, still subject to
                // the yituReady check inside livenessDetection.
                livenessDetection();
            }
        }
    }
}

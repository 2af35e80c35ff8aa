/*
 * Takes a photo with the system camera and sends it as an image message. A click checks
 * permissions through the inherited handlePermission. Then cameraPluginClick creates an output
 * file, wraps it in a content URI and starts an IMAGE_CAPTURE activity with the fragment index as
 * request code. mPicFile, mPicUri and index are saved in onSaveInstanceState and restored in
 * onCreate, so onActivityResult can still find the photo after the fragment is recreated.
 * onRequestPermissionsResult reruns cameraPluginClick once request 101 is fully granted.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.file.util.FileProviderHelper;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.io.File;

public class CameraPluginInteractFragment extends PhotoPluginInteractFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used below API 23 (M); from M on, PERMISSIONS_N is requested instead, which adds
     * external-storage write to the camera.
     */
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};
    public static final String[] PERMISSIONS_N = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static String KEY_PICTURE_URI = "PicUri";
    /**
     * Request code for the capture activity, set by setFragmentIndex and persisted under the
     * PicIndex key.
     */
    private int index;
    /**
     * Context captured in onAttach; onActivityResult uses it for the media scan, and the denial
     * path uses it only as a null check.
     */
    private Context mContext;
    /**
     * Output file the camera writes to and its content URI. cameraPluginClick sets both together,
     * and onActivityResult sends only when both are present.
     */
    private File mPicFile;
    private Uri mPicUri;

    public CameraPluginInteractFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47bab8033f75deb65ce640be8d2ab2b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47bab8033f75deb65ce640be8d2ab2b9", new Class[0], Void.TYPE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8356ec6cf4e6782a8c65301ceb24e150", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8356ec6cf4e6782a8c65301ceb24e150", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Restores the URI only if it is unset, since the host may be recreated while the camera
        // app is in front. mPicFile is restored the same way, so onActivityResult can still find
        // the file the camera wrote.
        if (this.mPicUri == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_PICTURE_URI)) {
            this.mPicUri = (Uri) savedInstanceState.getParcelable(KEY_PICTURE_URI);
        }
        if (this.mPicFile == null && savedInstanceState != null && savedInstanceState.containsKey("PicFile")) {
            this.mPicFile = new File(savedInstanceState.getString("PicFile"));
        }
        // The request code is restored too, or a result for a nonzero index would not match.
        if (savedInstanceState != null && savedInstanceState.containsKey("PicIndex")) {
            this.index = savedInstanceState.getInt("PicIndex");
        }
    }

    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b9c08896e2d0e5ecc0f637326c49a664", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b9c08896e2d0e5ecc0f637326c49a664", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        this.mContext = context;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "35e86ac36b4aa91d699b1c300697d4db", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "35e86ac36b4aa91d699b1c300697d4db", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // Only non-null capture fields are stored, which is why onCreate checks containsKey before
        // reading each one back.
        if (this.mPicUri != null) {
            outState.putParcelable(KEY_PICTURE_URI, this.mPicUri);
        }
        if (this.mPicFile != null) {
            outState.putString("PicFile", this.mPicFile.getAbsolutePath());
        }
        // Stored unconditionally, unlike the two capture fields, so a restore always finds a
        // request code.
        outState.putInt("PicIndex", this.index);
    }

    public String getPluginName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "184ffd70daf358b55c737909eb4a6227", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "184ffd70daf358b55c737909eb4a6227", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_camera);
    }

    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bb34b0de093bab1766bd3938746130e", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bb34b0de093bab1766bd3938746130e", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.ic_app_panel_camera_normal);
    }

    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "138dd63f20a5e96a28dd1a9bb8c88435", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "138dd63f20a5e96a28dd1a9bb8c88435", new Class[0], Void.TYPE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermission(101, PERMISSIONS, "需要访问您的相机。", new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45e596649dc1ca191cbf55e3ffd9ba45", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45e596649dc1ca191cbf55e3ffd9ba45", new Class[0], Void.TYPE);
                    } else {
                        CameraPluginInteractFragment.this.cameraPluginClick();
                    }
                }
            });
        } else {
            handlePermission(101, PERMISSIONS_N, "需要访问您的相机。", new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e78c261193daf35e2c0d0cd49bee499d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e78c261193daf35e2c0d0cd49bee499d", new Class[0], Void.TYPE);
                    } else {
                        CameraPluginInteractFragment.this.cameraPluginClick();
                    }
                }
            });
        }
    }

    private void cameraPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed25b9ae1f6ea956251abf1ad6c9160e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed25b9ae1f6ea956251abf1ad6c9160e", new Class[0], Void.TYPE);
        } else if (getContext().getPackageManager().hasSystemFeature("android.hardware.camera")) {
            // The file is created before the intent, so its path is already held when the result
            // arrives. A null file ends the click with a storage toast and a log line.
            this.mPicFile = ImageUtils.getOutputMediaFile(getContext());
            if (this.mPicFile == null) {
                ToastUtils.showToast(getContext(), R.string.xmui_storage_exception);
                UILog.e("CameraPluginInteractFragment::cameraPluginClick::mPicFile is null.");
                return;
            }
            // The provider authority is the package name plus .dxProvider, e.g. com.example.app
            // becomes com.example.app.dxProvider.
            this.mPicUri = FileProviderHelper.getUriForFile(getContext(), this.mPicFile, getContext().getPackageName() + ".dxProvider");
            Intent picIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, which asks the camera to write the full
            // image to mPicUri instead of returning it in the result intent.
            picIntent.putExtra("output", this.mPicUri);
            // Checked before starting, since startActivityForResult throws
            // ActivityNotFoundException when no activity handles the intent.
            if (!ActivityUtils.isResolvable(getContext(), picIntent)) {
                ToastUtils.showToast(getContext(), R.string.xm_sdk_camera_no_set);
            } else {
                startActivityForResult(picIntent, this.index);
            }
        } else {
            ToastUtils.showToast(getContext(), R.string.xm_sdk_camera_no_set);
        }
    }

    public void setFragmentIndex(int index) {
        this.index = index;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9d71ed78f78b15251f5de272ff896695", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9d71ed78f78b15251f5de272ff896695", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == this.index && resultCode == -1) {
            // If either capture field was lost, the code falls back to the URI in the result
            // intent and treats its path as a file path. This branch does no existence check and
            // no media scan.
            if (this.mPicUri == null || this.mPicFile == null) {
                if (!(data == null || data.getData() == null)) {
                    this.mPicUri = data.getData();
                    this.mPicFile = new File(this.mPicUri.getPath());
                }
            } else if (this.mContext != null) {
                // With both fields present, a missing file ends with a pick-failed toast and
                // nothing is sent. If mContext is null, both the check and the scan are skipped,
                // but sending still proceeds.
                if (!FileUtils.isFileExist(this.mPicFile.getAbsolutePath())) {
                    ToastUtils.showToast(getActivity(), R.string.chat_image_pick_failed);
                    return;
                }
                // Registers the new image with the media scanner so it appears in the gallery. The
                // file's absolute path is passed as the path.
                MediaScannerConnection.scanFile(this.mContext, new String[]{this.mPicFile.getAbsolutePath()}, new String[]{"image/jpeg", "image/png"}, null);
            }
            // Sends only when both fields are set and the fragment is still attached to an
            // activity. The message carries the absolute file path, and false is passed to both
            // createImageMessage and sendSimpleMessage.
            if (!(this.mPicUri == null || this.mPicFile == null || getActivity() == null)) {
                MessageTransferManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createImageMessage(this.mPicFile.getAbsolutePath(), false), false);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted;
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "11b9d087e8cb0cc9640057ff67449cf2", 6917529027641081856L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "11b9d087e8cb0cc9640057ff67449cf2", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else if (grantResults == null || grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case 101:
                    granted = true;
                    // 0 is PackageManager.PERMISSION_GRANTED; one non-zero entry, e.g. camera
                    // granted but storage denied, marks the whole request as denied.
                    for (int result : grantResults) {
                        if (result != 0) {
                            granted = false;
                            break;
                        }
                    }
                    if (granted) {
                        // On full grant the capture starts directly, without going through
                        // handlePermission again.
                        cameraPluginClick();
                        return;
                    }
                    // A denied permission without rationale means "don't ask again" was checked
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != 0 && !shouldShowRequestPermissionRationale(permissions[i])) {
                            showNeverRequestMessage("需要使用您的相机权限。您已经勾选了不再显示，如果需要，请点击设置，进入系统设置界面->权限，设置相机和语音权限，然后点击两次后退，可以回到应用。");
                            return;
                        }
                    }
                    // Reaching here means every denied permission can still be asked for again, so
                    // only a short denial toast is shown, and only while attached.
                    if (this.mContext != null) {
                        ToastUtils.showToast(getActivity(), "相机权限被拒绝");
                    }
                    return;
                default:
                    // Request codes other than 101 are handed to the superclass unchanged.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
            }
        }
    }
}

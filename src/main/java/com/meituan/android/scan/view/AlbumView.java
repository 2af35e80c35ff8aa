/*
 * Provides an album button that checks storage-read permission through the Privacy permission
 * guard when tapped. It then opens the system image picker and hands the picked image's Uri string
 * to a ResultListener2. A tap goes to checkAndPickImage, which either opens the picker at once or
 * first requests permission; on denial it may show a dialog that leads to the app's settings page.
 * The host Activity must forward its onActivityResult calls to this view, which sends
 * REQUEST_PICK_IMAGE results to handleAlbumResult. Failures and cancellations both reach the
 * listener's onError.
 */
package com.meituan.android.scan.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.android.share.util.ShareEventFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.scan.utils.ImageFileUtils2;
import com.meituan.android.scan.utils.MlensConstants;
import com.meituan.android.scan.utils.ScanLogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The Context given to any constructor is kept in the context field and later cast to Activity to
 * launch the picker, request permission and show the dialog, so it must be an Activity.
 */
public class AlbumView extends FrameLayout {

    /**
     * When this is non-null and PatchProxy reports support for a method, each guarded method
     * dispatches the call through PatchProxy and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with the picker intent; onActivityResult only handles successful results that carry
     * this value.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int CLICK_INTERVAL_MS = 1000;
    public static final int MODE_NONE = 0;
    public Context context;
    public ResultListener2 resultListener;
    /**
     * Only accepted taps update this. With taps at t, t+600 and t+1200 ms, the second is dropped
     * (600 < 1000) and the third passes, because 1200 is measured from t.
     */
    public long lastClickTime = 0L;
    /**
     * Set in requestStoragePermission to false only when the check value passed in equals -4, then
     * read by showPermissionDeniedDialog. It is separate from the local variable of the same name
     * in checkAndPickImage.
     */
    public boolean permissionGranted;

    static {
        Paladin.record(6968977467985120416L);
    }

    public AlbumView(@NonNull Context context) {
        super(context);
        // Every constructor ends in initView, so the button layout and click handling exist
        // whichever constructor the layout inflater uses.
        initView(context);
    }

    public AlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlbumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化相册按钮布局，点击后检查权限并从相册选取图片
     *
     * @param context Context
     */
    private void initView(Context context) {

        this.context = context;

        // 创建 mLens 的界面
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.layout_mlens_album_button), this, true)
                .findViewById(R.id.album_view).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        long currTimeMs = System.currentTimeMillis();
                        // Taps less than CLICK_INTERVAL_MS after the last accepted one return
                        // early, so a double tap cannot launch the picker or the permission
                        // request twice.
                        if (currTimeMs - lastClickTime < CLICK_INTERVAL_MS) {
                            return;
                        }
                        lastClickTime = currTimeMs;
                        checkAndPickImage();
                    }
                });
    }

    /**
     * 设置结果的回调
     *
     * @param listener ResultListener2
     */
    public void setResultListener(ResultListener2 listener) {
        resultListener = listener;
    }

    /**
     * A result other than RESULT_OK is reported as a cancel before the request code is examined,
     * so such a result for any request code reaches the listener. OK results with other codes are
     * ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            ScanLogUtils.logWarning("获取相册图片失败");
            notifyCancel();
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                handleAlbumResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * 检查并发起从相册获取图片的请求
     * 1、获取相册目录读写权限
     * 2a、如果没有获取到权限，弹出给予权限提示框，如果确定，返回到应用权限
     * 2b、选择取消时回调取消
     * 3、如果已经获取到权限，发起从相册获取图片的请求
     */
    public final void checkAndPickImage() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54fdaa7fe5a42cbd06933b3cbc8424ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54fdaa7fe5a42cbd06933b3cbc8424ef");
            return;
        }
        // The check result is compared with 2 to decide whether to open the picker now. Any other
        // value goes to requestStoragePermission, which receives the value itself.
        int permissionMode = Privacy.createPermissionGuard().checkPermission(context, "Storage.read", MlensConstants.getFallbackValue());
        boolean permissionGranted = 2 == permissionMode;
        if (permissionGranted) {
            getPicFromAlbum();
        } else {
            requestStoragePermission(permissionMode);
        }

        // 做相册点击日志
        Map<String, Object> params = new HashMap<>();
        // 相册
        params.put("type", "1001");
        ShareEventFactory.createClickEvent("b_group_yr5pudei_mc", params).setCid("c_9y81noj").send();
    }

    /**
     * 启动从相册选取图片的请求
     */
    private void getPicFromAlbum() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b24bcda7450b8a652f401a7b21a7dea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b24bcda7450b8a652f401a7b21a7dea");
            return;
        }
        ScanLogUtils.logWarning("相册已授权，打开并获取图片");

        // Android 4.4 以下使用 GET_CONTENT 选择图片
        Intent intent;
        // Below KITKAT the picker is a GET_CONTENT chooser filtered by the image MIME type. From
        // KITKAT on it is ACTION_PICK over the external image media collection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // 没有可处理的相册页面时捕获异常并回调错误
        try {
            ((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            ScanLogUtils.logWarning("相册打开异常" + e.getMessage());
            notifyError(e.getMessage());
        }
    }

    /**
     * 检查给予媒体读写权限
     * 1、给予，get pic from album
     * 2、未给予，show permission dialog
     */
    private void requestStoragePermission(final int permissionMode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{permissionMode}, this, changeQuickRedirect, false, "af1035693739079fb71deb89e716913e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{permissionMode}, this, changeQuickRedirect, false, "af1035693739079fb71deb89e716913e");
            return;
        }
        ScanLogUtils.logWarning("获取相册权限");
        // Stored before the request so that the denial path can compare the value from before the
        // request with a fresh check.
        this.permissionGranted = (permissionMode != -4);
        Privacy.createPermissionGuard().requestPermission((Activity) context, "Storage.read",
                MlensConstants.getFallbackValue(), new PermissionResultCallback() {
                    @Override
                    public void onResult(String s, int resultCode) {
                        // A positive resultCode counts as granted and opens the picker. Zero or a
                        // negative value goes to showPermissionDeniedDialog with the check value
                        // from before the request.
                        if (resultCode > 0) {
                            //动态获取权限成功
                            getPicFromAlbum();
                        } else {
                            //动态获取权限失败
                            showPermissionDeniedDialog(permissionMode);
                        }
                    }
                });

    }

    /**
     * 处理相册结果
     *
     * @param data Intent，从相册选取的图片返回的数据
     */
    private void handleAlbumResult(Intent data) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "56eb240a846bfacbd1a6a6448f500ebf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "56eb240a846bfacbd1a6a6448f500ebf");
            return;
        }

        // A successful result with no Intent is treated as a cancel.
        if (data != null) {
            if (resultListener != null) {
                ScanLogUtils.logWarning("获取图片路径");
                // The listener receives the Uri in string form, not a file path. With no listener
                // set, the result is dropped.
                String imagepath = data.getData().toString();
                ScanLogUtils.logWarning("图片路径imagepath：" + imagepath);
                resultListener.onImageSelected(imagepath);
            }
        } else {
            ScanLogUtils.logWarning("获取相册图片失败");
            notifyCancel();
        }
    }

    /**
     * 显示未给权限的提示对话框
     * 1、如果用户点击确认，返回到权限设置界面
     * 2、如果用户点击取消，notify cancel
     */
    private void showPermissionDeniedDialog(final int permissionMode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{permissionMode}, this, changeQuickRedirect, false, "f0bea3ee2bca22962df2d99d28a32152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{permissionMode}, this, changeQuickRedirect, false, "f0bea3ee2bca22962df2d99d28a32152");
            return;
        }
        // Permission is checked again here. The dialog appears only when both the stored value
        // from before the request and this fresh check equal -4; otherwise nothing is shown and
        // the listener is not called.
        boolean currentPermission = Privacy.createPermissionGuard().checkPermission(context, "Storage.read",
                MlensConstants.getFallbackValue()) != -4;
        boolean permissionDenied = !this.permissionGranted && !currentPermission;
        if (permissionDenied) {
            showPermissionDialog((Activity) context, context.getString(R.string.qrcode_dialog_msg_authority));
        }
    }

    /**
     * 将图片的 Uri 转为磁盘路径
     *
     * @param context Context
     * @param uri     Uri，图片在磁盘的 Uri
     * @return String 图片在磁盘的路径
     */
    private String getPathFromUri(Context context, Uri uri) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, uri}, this, changeQuickRedirect, false, "1cef448390af971920ca0d7ae4fa7da6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, this, changeQuickRedirect, false, "1cef448390af971920ca0d7ae4fa7da6");
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImageFileUtils2.getDocumentPath(context, uri) : ImageFileUtils2.getPathFromUri(context, uri);
    }

    /**
     * 显示权限提示对话框，确认时跳转到应用设置页
     *
     * @param activity   Activity
     * @param contentMsg 提示内容
     */
    private void showPermissionDialog(final Activity activity, String contentMsg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, contentMsg}, this, changeQuickRedirect, false, "224cac8d712c6396faf5f1019e051083", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, contentMsg}, this, changeQuickRedirect, false, "224cac8d712c6396faf5f1019e051083");
            return;
        }
        // Returns quietly when there is no Activity to host the dialog.
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog cannot be dismissed by back or outside taps, so the user must pick a button.
        // Only the negative button notifies the listener.
        builder.setCancelable(false);
        builder.setMessage(contentMsg);
        builder.setPositiveButton(activity.getString(R.string.qrcode_dialog_btn_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details page for this app, addressed by a "package"
                        // scheme Uri built from the Activity's package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                });
        builder.setNegativeButton(activity.getString(R.string.qrcode_dialog_btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        notifyCancel();
                    }
                });
        // Skips showing while the Activity is finishing, since a dialog cannot be attached to a
        // window that is going away.
        if (!activity.isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * Cancellations go through onError with an empty message, while notifyError forwards the
     * exception text.
     */
    private void notifyCancel() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "125af39e29b4c27838144bd961f5601d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "125af39e29b4c27838144bd961f5601d");
            return;
        }
        if (resultListener != null) {
            resultListener.onError("");
        }
    }

    private void notifyError(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "a678a0e6d28a602061c505998afb4607", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "a678a0e6d28a602061c505998afb4607");
            return;
        }
        if (resultListener != null) {
            resultListener.onError(msg);
        }
    }

    /**
     * 接口，类似于结果的回调
     */
    public interface ResultListener2 {

        /**
         * 如果用户选择了图片，回调图片的 Uri 字符串
         *
         * @param imagePath String，图片路径
         */
        void onImageSelected(String imagePath);

        /**
         * 如果失败或用户取消，回调错误信息
         *
         * @param errorMsg 错误
         */
        void onError(String errorMsg);
    }

}

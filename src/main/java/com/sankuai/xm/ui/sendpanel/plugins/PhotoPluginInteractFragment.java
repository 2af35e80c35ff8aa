/*
 * Adds a photo entry to the send panel: a click asks for read access to external storage, opens
 * ImagePickActivity with a limit of nine images, and turns the picked images into image messages
 * sent in one batch. The picker is launched with the stored index as its request code, and
 * onActivityResult only acts on a result carrying that same code, so index must not change between
 * launch and result. A permission prompt answered under code 104 reopens the same picker when
 * granted, or shows a toast or a go-to-settings message when denied. Every method except
 * setFragmentIndex first offers the call to PatchProxy and runs its own body only when that
 * redirect is not taken.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.imagepick.ImagePickActivity;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.util.ArrayList;

/**
 * 发送图片的Fragment
 */
public class PhotoPluginInteractFragment extends AbstractPluginFragment {
    /**
     * Passed to every PatchProxy check in this class; when isSupport returns true the call goes to
     * accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single permission requested before opening the picker; onRequestPermissionsResult checks
     * only the first grant result, which relies on this array holding one entry.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Serves both as the request code for the picker launch and as the filter in onActivityResult;
     * it stays 0 until setFragmentIndex sets it.
     */
    private int index;

    public PhotoPluginInteractFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ce550a472b0ac24f1f9b6301bfc456d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ce550a472b0ac24f1f9b6301bfc456d", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取插件显示的文案，例如：Camera, Photos, Share等
     *
     * @return 文案
     */
    @Override
    public String getPluginName() {
        // The label comes from the chat_app_plugin_photo string resource unless PatchProxy takes
        // the call; getResources needs the fragment to be attached to an activity.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c1dead68d26e3de77a4ee661e50af01", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c1dead68d26e3de77a4ee661e50af01", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_photo);
    }

    /**
     * 获取插件显示的图标
     *
     * @return Drawable对象
     */
    @Override
    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f72d8fd906f7791d5b78a300733d96a", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f72d8fd906f7791d5b78a300733d96a", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.ic_app_panel_photo_normal);
    }

    /**
     * 用户点击之后的响应动作
     */
    @Override
    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79c9d3db0402b09fae6499614547ac04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79c9d3db0402b09fae6499614547ac04", new Class[0], Void.TYPE);
            // Returning after dispatch keeps the local permission request from running as well.
            return;
        }
        // Request code 104 must match the case in onRequestPermissionsResult, where a granted
        // prompt repeats the picker launch from this Runnable, so keep both launches in step.
        handlePermission(104, PERMISSIONS, "需要访问您的相册。", new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64c0302c20b76453aa3374844b59dcaf", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64c0302c20b76453aa3374844b59dcaf", new Class[0], Void.TYPE);
                } else {
                    Intent intent = new Intent(getActivity(), ImagePickActivity.class);
                    //设置图片选择最大数目
                    intent.putExtra("limit", 9);
                    // Using index as the request code is what lets onActivityResult recognise the
                    // picker's result; the limit extra caps the selection at nine images.
                    startActivityForResult(intent, index);
                }
            }
        });
    }

    /**
     * 由外部设置Fragment的Index，便于Fragment内部判断回调的结果是否要处理
     */
    @Override
    public void setFragmentIndex(int idx) {
        // Only stores the value; it takes effect at the next picker launch and at the next result
        // check.
        index = idx;
    }

    /**
     * Fragment的回调结果，如果插件不需要回调结果，可不复写
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "988952d07b0131f86c269fbd753d55b6", 6917529027641081856L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "988952d07b0131f86c269fbd753d55b6", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        } else if (requestCode == index && intent != null && resultCode == Activity.RESULT_OK) {
            // The picker returns its choice as a Uri list under EXTRA_STREAM; this list and the
            // isOriginImage flag, which defaults to false when absent, decide every message built
            // below.
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            boolean isOriginImage = intent.getBooleanExtra("isOriginImage", false);
            ArrayList<IMMessage> messages = new ArrayList<>();
            for (Uri uri : uris) {
                UILog.d("PhotoPluginInteractFragment. onActivityResult, uri = " + uri.getPath());
                // One image message per Uri, built from the Uri's path and the shared
                // isOriginImage flag; picking three images yields three messages in list order.
                messages.add(IMKitMessageUtils.createImageMessage(uri.getPath(), isOriginImage));
            }
            // All messages go out in a single sendSimpleMessages call rather than one call per
            // image.
            MessageTransferManager.getInstance().sendSimpleMessages(messages, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "c1d751b1ef6130b13276c35e08724c9b", 6917529027641081856L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "c1d751b1ef6130b13276c35e08724c9b", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else if (grantResults == null || grantResults.length == 0) {
            // A null or empty grant array, as the system delivers when the prompt is interrupted,
            // is passed to the superclass unhandled.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case 104:
                    // Only the first result is checked, matching the single entry in PERMISSIONS;
                    // on grant the picker is opened exactly as the click Runnable does.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), ImagePickActivity.class);
                        //设置图片选择最大数目
                        intent.putExtra("limit", 9);
                        startActivityForResult(intent, index);
                    } else if (permissions.length <= 0 || shouldShowRequestPermissionRationale(permissions[0])) {
                        // Reached when the system would still show a rationale, meaning the user
                        // denied without blocking future prompts, or when the permission array is
                        // empty.
                        ToastUtils.showToast(getActivity(), "文件权限被拒绝");
                    } else {
                        // A false rationale after a denial means further prompts are blocked, so
                        // the user is directed to the system settings instead.
                        showNeverRequestMessage("需要访问您的外部存储空间。您已经勾选了不再显示，如果需要，请点击设置，进入系统设置界面->权限，设置存储访问权限，然后点击两次后退，可以回到应用。");
                    }
                    break;
                default:
                    // Other request codes are left to the superclass.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }
}

/*
 * Adds a file-sending entry to the send panel. A click first goes through handlePermission for
 * storage read access, then opens the system document picker. The picked document returns to
 * onActivityResult, where it is resolved to a local path and sent to the SessionFragment as an
 * image or file message. mContext, set in onAttach, gates picking and result handling, so neither
 * runs before the fragment is attached. The index from setFragmentIndex is both the picker request
 * code and the value the result is matched against, so it must be set before a click and stay
 * unchanged until the result arrives.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileMimeType;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.base.util.SAFUriHelper;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.session.SessionFragment;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.io.File;

public class FilePluginInteractFragment extends AbstractPluginFragment {
    /**
     * Only the first entry is examined when a denial is handled, so the rationale check below
     * assumes this array holds a single permission.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code for the picker and the value onActivityResult compares against; it stays 0
     * until setFragmentIndex is called.
     */
    private int index;
    /**
     * Null until onAttach runs, and while it is null the picker is never opened and results are
     * ignored.
     */
    private Context mContext;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilePluginInteractFragment() {
        // When PatchProxy.isSupport returns true, accessDispatch runs instead of the local body;
        // every method here follows this same guard before its own logic.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "585b1c26edd0d83c2a8d30580d268e23", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "585b1c26edd0d83c2a8d30580d268e23", new Class[0], Void.TYPE);
        }
    }

    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ced5e209500778b2a10236d5e145f17b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ced5e209500778b2a10236d5e145f17b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Kept for package manager lookups in startPickFile and for SAFUriHelper path resolution
        // in onActivityResult.
        this.mContext = context;
    }

    @Override
    public String getPluginName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "393df786ca440ba060297668b5fbe328", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "393df786ca440ba060297668b5fbe328", new Class[0], String.class) : getResources().getString(R.string.chat_app_plugin_file);
    }

    @Override
    public Drawable getPluginIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ef438b6b789e09fe47ad4234698dafd", 6917529027641081856L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ef438b6b789e09fe47ad4234698dafd", new Class[0], Drawable.class) : getResources().getDrawable(R.drawable.chat_ic_plugin_file_selector);
    }

    @Override
    public void onPluginClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f964a0b9d4e60e95720e538f2fdf5b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f964a0b9d4e60e95720e538f2fdf5b3", new Class[0], Void.TYPE);
        } else {
            final String[] permissions = PERMISSIONS;
            // Request code 104 is the one that case 104 in onRequestPermissionsResult handles, and
            // that case also calls startPickFile when the grant arrives; the Runnable calls
            // startPickFile directly.
            handlePermission(104, permissions, "需要访问您的文件管理器。", new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f40e05335e1376458cd59d99f91b174d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f40e05335e1376458cd59d99f91b174d", new Class[0], Void.TYPE);
                    } else {
                        FilePluginInteractFragment.this.startPickFile();
                    }
                }
            });
        }
    }

    public void setFragmentIndex(int index) {
        this.index = index;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean isImage = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "ce1a238df2bd8a0ab3a8008b2be79ad7", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "ce1a238df2bd8a0ab3a8008b2be79ad7", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (this.mContext != null && requestCode == this.index && resultCode == -1) {
            Uri data = intent.getData();
            if (data == null) {
                ToastUtils.showToast(getActivity(), R.string.read_file_fail);
                return;
            }
            // Turns the content Uri into a filesystem path; this check and the two on either side
            // share one failure toast and stop before any message is built.
            String filePath = SAFUriHelper.getFilePath(this.mContext, data);
            if (filePath == null) {
                ToastUtils.showToast(getActivity(), R.string.read_file_fail);
                return;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                ToastUtils.showToast(getActivity(), R.string.read_file_fail);
                return;
            }
            // The extension alone picks the message type: a path such as .../photo.png becomes an
            // image message only if isValidImageType accepts its extension, otherwise it becomes a
            // file message carrying the file name and a MIME type derived from the path.
            String extension = SAFUriHelper.getExtension(filePath);
            if (ImageUtils.isValidImageType(extension)) {
                isImage = true;
            }
            MediaMessage message = isImage ? IMKitMessageUtils.createImageMessage(filePath, false) : IMKitMessageUtils.createFileMessage(filePath, file.getName(), FileMimeType.getMIMEType(filePath));
            // The target session is found by the R.id.list container in the host activity; if no
            // fragment is there, the built message is dropped without feedback.
            SessionFragment sessionFragment = (SessionFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.list);
            if (sessionFragment != null) {
                sessionFragment.sendMessage(message, false);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "d4bba32c581feb8775f80395eb7927fb", 6917529027641081856L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "d4bba32c581feb8775f80395eb7927fb", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
        } else if (grantResults == null || grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            switch (requestCode) {
                case 104:
                    // 0 is PackageManager.PERMISSION_GRANTED; only the first result is read,
                    // matching the single-entry PERMISSIONS.
                    if (grantResults.length > 0 && grantResults[0] == 0) {
                        startPickFile();
                        return;
                    } else if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
                        showNeverRequestMessage("需要访问您的外部存储空间。您已经勾选了不再显示，如果需要，请点击设置，进入系统设置界面->权限，设置存储访问权限，然后点击两次后退，可以回到应用。");
                        return;
                    } else if (this.mContext != null) {
                        ToastUtils.showToast(getActivity(), "文件权限被拒绝");
                        return;
                    } else {
                        return;
                    }
                // Any other request code belongs to the superclass.
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    return;
            }
        }
    }

    private void startPickFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ede8e1a2e8049af21884b72d4685c55b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ede8e1a2e8049af21884b72d4685c55b", new Class[0], Void.TYPE);
        } else if (this.mContext != null) {
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            // GET_CONTENT is used before KitKat; from KitKat on, OPEN_DOCUMENT is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction("android.intent.action.GET_CONTENT");
            } else {
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
            }
            // A null resolution means no installed app handles the intent; checking first avoids
            // the ActivityNotFoundException that startActivityForResult would throw.
            if (intent.resolveActivity(this.mContext.getPackageManager()) == null) {
                ToastUtils.showToast(getActivity(), R.string.open_saf_error);
            } else {
                // The result comes back to onActivityResult under this same index, which is how it
                // is recognised there.
                startActivityForResult(intent, this.index);
            }
        }
    }
}

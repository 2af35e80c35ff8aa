/*
 * Shows a chooser that offers both taking a new photo and picking an existing image, but only
 * after camera and storage permissions are checked. openImagePicker passes a callback to the
 * permission checker. When permission is granted, the callback builds one capture intent per
 * installed camera activity, each told to save its photo to the given uri, and adds them beside a
 * gallery intent in a system chooser. The outcome returns to the activity's onActivityResult under
 * request code 5.
 */
package com.sankuai.wme.knb;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class KNBOpenImgUtil {

    /**
     * Same value as the literal passed to startActivityForResult below, so result handling can
     * compare against this constant.
     */
    public static final int REQUEST_FILE_CHOOSE = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openImagePicker(final Activity activity, final Uri uri) {
        if (!PatchProxy.isSupport(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f742438b8bb564c26908bea95fb9f9cf", 4611686018427387904L)) {
            // Passes the two permission names, a message string, an identifier string and a flag
            // to PermissionChecker2, unchanged. Only onGranted of the callback does any work.
            com.sankuai.meituan.permission.PermissionChecker2.checkWithAction(activity, new String[]{"Camera", "Storage.write"}, "\u62cd\u7167\u524d\u9700\u8981\u60a8\u6388\u4e88\u76f8\u673a\u3001\u5b58\u50a8\u6743\u9650,\u5426\u5219\u62cd\u7167\u529f\u80fd\u4e0d\u53ef\u7528\uff0c\u8bf7\u5f00\u542f\u6743\u9650\u540e\u518d\u4f7f\u7528\n\n\u8bbe\u7f6e\u8def\u5f84\uff1a\u7cfb\u7edf\u8bbe\u7f6e\u2014>\u793a\u4f8b\u5e94\u7528\u2014>\u6743\u9650", "dj-970ebc21b2c1358f", false, new meituan.permission.PermissionHandler.SimpleCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGranted() {
                    // The activity may have finished while the permission prompt was showing, so
                    // the picker is skipped if it is null or finishing, or if no output uri was
                    // given.
                    if (activity != null && !activity.isFinishing() && uri != null) {
                        List<Intent> cameraIntents = new ArrayList<>();
                        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Builds one explicit intent per resolved camera activity, pinned by
                        // component and package, each carrying EXTRA_OUTPUT set to uri. If no
                        // camera app resolves, the list stays empty and only the gallery is
                        // offered.
                        List<ResolveInfo> listCam = activity.getPackageManager().queryIntentActivities(captureIntent, 0);
                        for (ResolveInfo res : listCam) {
                            String packageName = res.activityInfo.packageName;
                            Intent intent = new Intent(captureIntent);
                            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                            intent.setPackage(packageName);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            cameraIntents.add(intent);
                        }
                        String action = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? "android.intent.action.GET_CONTENT" : "android.intent.action.PICK";
                        Intent galleryIntent = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.setType("image/*");
                        Intent chooserIntent = Intent.createChooser(galleryIntent, "选择图片");
                        // INITIAL_INTENTS adds the camera intents to the chooser as extra targets
                        // alongside the gallery intent it was created from.
                        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", cameraIntents.toArray(new Parcelable[0]));
                        activity.startActivityForResult(chooserIntent, 5);
                    }
                }
            }, null);
        } else {
            PatchProxy.accessDispatch(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f742438b8bb564c26908bea95fb9f9cf");
        }
    }

    static {
        com.meituan.android.paladin.b.a("4ba9d4e6ad15f11340cc16bcac219499");
    }
}

package com.sankuai.wme.picture;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the system gallery to pick one image; the picked uri comes back in onActivityResult under
 * the given request code. Written from RetailSignboardGuideActivity's call.
 */
public final class PictureSelector {

    private PictureSelector() {
    }

    public static void selectPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}

package com.sankuai.wme.picture;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * Cropping a picture (the shop logo screen crops the one picked) hands the system crop screen the
 * picture and the output file as content URIs of the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureProcessControllerTest {

    @Test
    public void cropAsksTheCropScreenWithFileProviderUris() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        File picked = new File(activity.getCacheDir(), "logo.jpg");
        picked.createNewFile();

        PictureProcessController.cropImage(activity, picked.getPath());

        ShadowActivity.IntentForResult crop = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(PictureProcessController.REQUEST_CODE_CROP, crop.requestCode);
        assertEquals("content://com.sankuai.meituan.meituanwaimaibusiness.fileprovider/cache/logo.jpg",
                crop.intent.getData().toString());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.sankuai.meituan.meituanwaimaibusiness.fileprovider/external_files/Pictures/wm_crop_pic.jpg",
                output.toString());
    }
}

package com.sankuai.waimai.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.router.common.a;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.router.RouterPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The image picker's album switch: opened as GalleryCore opens it (the "/image/select" route with
 * the count limit, the images already chosen and the gallery config) over a media store of two
 * albums, an image ticked in the grid is still ticked, and counted, after another album is picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImageSelectActivityTest.DeviceHeapLruCache.class)
public class ImageSelectActivityTest {

    /** The media store's images: one in the album "Camera" (bucket 1), one in "Screenshots" (2). */
    public static class MediaImages extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[][] images = {{"/sdcard/DCIM/Camera/a.jpg", 1, "Camera"}, {"/sdcard/Pictures/b.jpg", 2, "Screenshots"}};
            for (Object[] image : images) {
                if (args == null || args[0].equals(image[1].toString())) {
                    cursor.newRow().add(MediaStore.Images.Media.DATA, image[0])
                            .add(MediaStore.Images.Media.BUCKET_ID, image[1])
                            .add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, image[2]);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The grid sizes its thumbnail cache as (int) maxMemory() / 8: a device's app heap fits an int,
     * the test JVM's (2 GB and up) wraps to a size of 0 or less, which LruCache refuses; such a size
     * becomes what a 256 MB heap gives.
     */
    @Implements(LruCache.class)
    public static class DeviceHeapLruCache {
        @RealObject LruCache<?, ?> cache;

        @Implementation
        protected void __constructor__(int maxSize) {
            Shadow.invokeConstructor(LruCache.class, cache, ClassParameter.from(int.class, maxSize > 0 ? maxSize : 32 << 20));
        }
    }

    @Test
    public void aTickedImageStaysTickedAfterSwitchingAlbum() {
        com.sankuai.waimai.router.b.a(new a(RuntimeEnvironment.getApplication()));
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As GalleryCore.buildSelectRoute: the limit, the one image already uploaded, the config.
        GalleryConfig config = new GalleryConfig.Builder().setImageHookFactory(new ImageUploadTaskFactory(9)).build();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), RouterPaths.IMAGE_SELECT).putInt("image_count_limit", 9)
                .putSerializable("pre_selected_images", new ArrayList<>(Collections.singletonList("/sdcard/uploaded.jpg")))
                .putParcelable("gallery_configuration", config).launchForResult(caller, 1);
        Intent started = shadowOf(caller).getNextStartedActivity();
        ImageSelectActivity picker = Robolectric.buildActivity(ImageSelectActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // All images: the camera tile, then the Camera album's image; tick it.
        picker.mGridView.getChildAt(1).findViewById(R.id.checkbox_image_select).performClick();
        assertEquals("2", picker.mTxtCount.getText().toString());

        // Open the album list and tap "Camera" (row 0 is all images).
        picker.findViewById(R.id.layout_select_album).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView albums = picker.mListAlbum;
        albums.performItemClick(albums.getChildAt(1), 1, albums.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Camera", picker.mTxtAlbum.getText().toString());
        assertTrue(picker.mTxtCount.isShown());
        assertEquals("2", picker.mTxtCount.getText().toString());
        assertTrue(((CheckBox) picker.mGridView.getChildAt(1).findViewById(R.id.checkbox_image_select)).isChecked());
    }
}

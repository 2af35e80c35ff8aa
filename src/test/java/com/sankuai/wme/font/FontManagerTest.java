package com.sankuai.wme.font;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {

    @Test
    public void cleanupAfterTheFontsAreReadyKeepsAPlainDownloadedFont() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Both fonts were downloaded earlier: a plain font file and a zipped one.
        File fontDir = new File(activity.getCacheDir(), "meituanwaimaibussiness/font");
        fontDir.mkdirs();
        File plain = new File(fontDir, "plain.ttf");
        Files.write(plain.toPath(), new byte[]{0, 1, 0, 0});
        File archive = new File(fontDir, "deco.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("deco.ttf"));
            zip.write(new byte[]{0, 1, 0, 0});
        }
        // The font list as fetched earlier in this process.
        FontManager.fontUrls.put("plain", "https://font.example/plain.ttf");
        FontManager.fontUrls.put("deco", "https://font.example/deco.zip");
        FontCallback callback = new FontCallback() {
            @Override
            public void onFontsReady(HashMap<String, String> fontMap) {
            }

            @Override
            public void onRefresh() {
            }
        };

        FontManager.getInstance().loadFonts(activity, "test", Arrays.asList("plain", "deco"), callback);
        for (int i = 0; i < 50 && archive.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // Once both fonts are ready the unpacked archive is removed; the plain font is in use.
        assertFalse(archive.exists());
        assertTrue("the plain font was deleted", plain.exists());
    }
}

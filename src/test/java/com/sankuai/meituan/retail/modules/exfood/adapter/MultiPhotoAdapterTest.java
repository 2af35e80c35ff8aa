package com.sankuai.meituan.retail.modules.exfood.adapter;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The product editor's photo grid: a camera entry followed by up to five photos. */
@RunWith(RobolectricTestRunner.class)
public class MultiPhotoAdapterTest {

    @Test
    public void aSixthPhotoIsRefused() {
        MultiPhotoAdapter adapter = new MultiPhotoAdapter(RuntimeEnvironment.getApplication());
        ArrayList<MultiPhotoData> five = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            five.add(photo("u" + i));
        }
        adapter.setPhotos(five);
        adapter.addPhoto(photo("u6"));
        // Without the mend the sixth photo is let in and the first real photo, u1, is dropped.
        assertEquals(Arrays.asList("u1", "u2", "u3", "u4", "u5"), adapter.getPhotoUrls());
    }

    private static MultiPhotoData photo(String url) {
        MultiPhotoData data = new MultiPhotoData();
        data.setImageUrl(url);
        data.setDataEnum(MultiPhotoData.ENUM_PHOTO);
        return data;
    }
}

package com.meituan.android.base.transformation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResizeTransformationTest {

    /** A 200x100 bitmap resized to width 100 with a zero target height keeps its aspect ratio: 100x50. */
    @Test
    public void zeroTargetHeightKeepsAspectRatio() {
        ResizeTransformation transformation = new ResizeTransformation(RuntimeEnvironment.getApplication(), 100, 0);
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        Bitmap result = transformation.transform(source);

        assertEquals(100, result.getWidth());
        assertEquals(50, result.getHeight());
    }
}

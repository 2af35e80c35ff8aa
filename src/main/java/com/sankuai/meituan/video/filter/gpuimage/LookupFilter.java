package com.sankuai.meituan.video.filter.gpuimage;

import android.graphics.Bitmap;

import com.dianping.video.videofilter.gpuimage.GPUImageTwoInputFilter;

/**
 * Colour lookup filter: the fragment shader (great_lookup_fragment_shader) reads the frame and the
 * lookup image given through {@link #setBitmaps}.
 */
public class LookupFilter extends GPUImageTwoInputFilter implements Filter2 {

    public LookupFilter(String fragmentShader) {
        super(fragmentShader);
    }

    /**
     * Only the lookup table, the second bitmap, is used by this shader; the others may be null.
     */
    public void setBitmaps(Bitmap first, Bitmap lookupTable, Bitmap third) {
        setBitmap(lookupTable);
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        ShaderLoader.textureIds[0] = mFilterSourceTexture2;
    }
}

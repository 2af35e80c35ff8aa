package com.sankuai.meituan.video.filter.gpuimage;

import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters drawn one after another. The editor's filters stay in {@link #filters}; drawing goes
 * through the shared GPUImageFilterGroup in {@link #group}, which chains them through framebuffers.
 */
public class FilterGroup extends GPUImageFilter implements Filter2 {
    public List<Filter2> filters = new ArrayList<>();
    public final GPUImageFilterGroup group = new GPUImageFilterGroup();

    /**
     * Each filter must also be a GPUImageFilter.
     */
    public void addFilter(Filter2 filter) {
        filters.add(filter);
        group.addFilter((GPUImageFilter) filter);
    }

    @Override
    public void onInit() {
        group.init();
    }

    @Override
    public void onDestroy() {
        group.destroy();
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        group.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
        group.onDraw(textureId, cubeBuffer, textureBuffer);
    }
}

package com.sankuai.meituan.video.filter.gpuimage;

/**
 * Marks a filter of the video editor. Every implementation is also a
 * {@link com.dianping.video.videofilter.gpuimage.GPUImageFilter}, so the GL drawing is the shared
 * GPUImage code; a {@link FilterGroup} collects them in order.
 */
public interface Filter2 {
}

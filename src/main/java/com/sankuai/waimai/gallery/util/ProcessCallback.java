package com.sankuai.waimai.gallery.util;

/**
 * Progress of an ImageProcessor while it processes one image.
 */
public interface ProcessCallback extends ProgressListener {
}

package com.sankuai.waimai.gallery.api;

/**
 * Host-side factory of the gallery's image processor and dialog provider (see GalleryApi).
 */
public interface GalleryFactory {

    ImageProcessor createProcessor();

    DialogProvider createDialogProvider();
}

/*
 * Adapter module contract that supplies a GalleryAdapter for an int argument and exposes two int
 * constants, 1000 and 1.
 */
package com.sankuai.wme.mainapi;

import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.wme.adapter.AdapterModule;

public interface IOrderDependency extends AdapterModule {
    int MAX_COUNT = 1000;
    int MODE_DEFAULT = 1;

    GalleryAdapter getGalleryItem(int i);
}

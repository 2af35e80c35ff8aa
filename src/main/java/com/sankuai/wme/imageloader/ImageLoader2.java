package com.sankuai.wme.imageloader;

/**
 * The image loader facade (com.sankuai.meituan.mtimageloader.loader.ImageLoader2) under the name
 * of this package; every request method is there.
 */
public class ImageLoader2 extends com.sankuai.meituan.mtimageloader.loader.ImageLoader2 {
}

package com.sankuai.wme.imageloader;

/**
 * The image loader facade (com.sankuai.meituan.mtimageloader.loader.ImageLoader2) under the short
 * name some screens use; every request method is there.
 */
public class ImageLoader extends com.sankuai.meituan.mtimageloader.loader.ImageLoader2 {
}

package com.sankuai.meituan.mtimageloader.utils;

/**
 * Base type of the models that carry an image address; each model keeps its own address.
 */
public class UrlModel {
}

package com.sankuai.wme.utils.file;

/**
 * 图片文件缓存工具 ImageFiles 的另一个名字，调用方用的方法都在 ImageFiles 中。
 */
public final class ImageFileUtils extends ImageFiles {
}

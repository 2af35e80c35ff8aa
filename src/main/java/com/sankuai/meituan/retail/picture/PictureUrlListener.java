package com.sankuai.meituan.retail.picture;

/**
 * It has a single method, so it can be given as a lambda.
 */
public interface PictureUrlListener {
    /**
     * 图片链接和位置变化时回调
     *
     * @param url  图片链接
     * @param position 图片位置
     */
    void pictureUrlChanged(String url, int position);
}

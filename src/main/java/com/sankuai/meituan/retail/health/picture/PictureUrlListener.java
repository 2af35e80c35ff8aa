/*
 * Callback a host implements to hear the selected picture URL and position.
 */
package com.sankuai.meituan.retail.health.picture;

// 图片改变监听类
public interface PictureUrlListener {
    public void pictureUrlChanged(String url, int position);
}

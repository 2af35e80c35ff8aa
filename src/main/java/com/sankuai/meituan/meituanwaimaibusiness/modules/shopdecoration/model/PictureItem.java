package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

/**
 * One picture in the decoration picture pickers: a local gallery path (album) or an online url.
 */
public class PictureItem {
    public String path;
    public String url;
}

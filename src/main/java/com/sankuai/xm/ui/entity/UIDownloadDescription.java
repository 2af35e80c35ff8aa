/*
 * Plain holder for download callback data: message uuid, file path and category.
 */
package com.sankuai.xm.ui.entity;

/**
 * 用于定义回调数据
 */
public class UIDownloadDescription {
    public String msgUuid;
    public String filePath;
    public int    category;
}

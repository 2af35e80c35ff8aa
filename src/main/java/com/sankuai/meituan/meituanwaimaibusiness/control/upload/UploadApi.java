/*
 * Relative endpoint paths, each appended to the current host base URL.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

/**
 * 上传图片或文件的Api ，以及Api相关的一些静态变量和常量
 */
public interface UploadApi {
    String PICTURE_UPLOAD_PATH = "api/system/picture/upload";
    String PRODUCT_UPLOAD_PATH = "api/product/upload";
}

/*
 * Handles picture upload and selection for a product and answers through a ResultCallback or a
 * channel result. GoodsPlugin links it to a ProductDataHandler and calls destroy when the activity
 * is destroyed.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import io.flutter.plugin.common.MethodChannel;

public interface ProductPictureHandler extends ActivityBoundHandler{
    @Deprecated
    void showUploadImage(long pid, String pname, boolean showSource, boolean pushFromFlutter,
                         boolean newCreateProduct, ResultCallback resultCallback);
    void selectPicture(String pname, int picPosition, int actionType, ResultCallback resultCallback);
    void replyOpenVideo(MethodChannel.Result result);
    void clearSelection();
    void setDataListener(ProductDataHandler listener);
    void destroy();
    void setFromEditPage(final boolean fromEditPage);
}

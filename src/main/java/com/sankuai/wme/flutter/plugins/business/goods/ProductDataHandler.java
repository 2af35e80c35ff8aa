/*
 * Receives product data from elsewhere. GoodsPlugin sets the voice-entry edit flag, opens category
 * picking and passes box fee configs, and ProductPictureHandler is given it through
 * setDataListener.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.List;

public interface ProductDataHandler extends ActivityBoundHandler {
    boolean isVoiceEnabled();
    void setPictureHandler(ProductPictureHandler pictureHandler);
    void showCategoryPicker(int position,List<WmProductTagVo> categoryList, boolean fromEdit);
    void showPictures(PicUrls picUrls);
    void updateBoxFee(BoxFeeConfig boxFeeConfig);
    void setEditPage(boolean isEditPage);
}

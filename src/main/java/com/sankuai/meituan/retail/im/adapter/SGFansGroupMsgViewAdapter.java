/*
 * Handles display and clicks for fan-group chat messages. It picks extra view providers by message
 * type and adds a cancel-message menu entry. It also takes over clicks on general messages whose
 * JSON payload has a "type" of 134 or 135. For those, the payload bytes are decoded as UTF-8 JSON
 * into an images-with-goods or video-with-goods bean. The bean is combined with the current store
 * from PoiManager into a shop model and an optional product model, serialized as the display
 * extra, and passed with the session JSON to VideoPreviewHelper's picture or video preview. Other
 * message types fall through to the base adapter.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.video.VideoPreviewHelper;
import com.meituan.android.ptcommonim.video.model.PicItemParam;
import com.meituan.android.ptcommonim.video.model.PicPreviewParam;
import com.meituan.android.ptcommonim.video.model.VideoPreviewParam;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.general.model.GeneralIMImagesWithGoodsMsgBean;
import com.sankuai.meituan.retail.im.general.model.GeneralIMProductModel;
import com.sankuai.meituan.retail.im.general.model.GeneralIMShopModel;
import com.sankuai.meituan.retail.im.general.model.GeneralIMVideoWithGoodsMsgBean;
import com.sankuai.meituan.retail.im.providers.FansGroupEventMsgProvider;
import com.sankuai.meituan.retail.im.providers.FansGroupGeneralMsgProvider;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Adds fan-group behaviour on top of BasicMsgViewAdapter; it holds no state of its own, so each
 * click rebuilds its preview data from the message and PoiManager.
 */
public class SGFansGroupMsgViewAdapter extends BasicMsgViewAdapter {


    /**
     * Prepended to product jump links that start with "http" when building product models for
     * either preview.
     */
    public static final String jumpUrlPrefix = "app://shop.example/web?url=";

    /**
     * Only types 16 and 11 get fan-group providers; every other type is resolved by the base
     * adapter.
     */
    @Override
    public IExtraAdapter getExtraAdapter(int type) {
        if (type == 16) {//通用消息
            return new FansGroupGeneralMsgProvider();
        } else if (type == 11) {
            return new FansGroupEventMsgProvider();
        }
        return super.getExtraAdapter(type);
    }

    @Override
    public final Map<Integer, String> addReportMenu(UIMessage msg, Map<Integer, String> menu) {
        // The key depends on the sender: 7 for the user's own message, 12 otherwise, both with the
        // same cancel label. put replaces any entry already at that key before the base adapter
        // adds its own items.
        menu.put(MsgUtils.isSelfMessage(msg) ? 7 : 12,
                TextResources.getString(R.string.retail_im_cancel_msg_label));

        return super.addReportMenu(msg, menu);
    }

    @Override
    public final boolean handleVideoMessageClick(View v, UIMessage msg) {
        // A missing message, or a raw message that is not a GeneralMessage, goes straight to the
        // base handler.
        if (msg != null && msg.getRawMsg() instanceof GeneralMessage) {
            int msgType = getMsgType2((GeneralMessage) msg.getRawMsg());
            // getMsgType2 returns 999 on any failure, which matches neither branch, so unreadable
            // payloads also reach the base handler.
            if (msgType == 134) {
                showPicturePreview(v, (GeneralMessage) msg.getRawMsg());
                // Returns true once dispatched even if the preview then exits early for missing
                // data, so the base handler does not run for types 134 and 135.
                return true;
            } else if (msgType == 135) {
                showVideoPreview(v, (GeneralMessage) msg.getRawMsg());
                return true;
            }
        }
        return super.handleVideoMessageClick(v, msg);
    }

    //预览视频消息，附带店铺和商品快照
    private void showVideoPreview(View v, GeneralMessage msg) {
        GeneralIMVideoWithGoodsMsgBean generalIMVideoWithGoodsMsgBean = parseVideoMsg(msg);
        // A parse failure, an absent data block or an absent video object all end the click
        // without opening anything.
        if (generalIMVideoWithGoodsMsgBean == null || generalIMVideoWithGoodsMsgBean.data == null || generalIMVideoWithGoodsMsgBean.data.video == null) {
            return;
        }
        // Store info is required for both the shop model and the common bean; without it no
        // preview opens.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }

        JSONObject jsonObject;
        // Any Throwable while obtaining the session, such as a context with no session, falls back
        // to an empty JSON object so the preview can still open.
        try {
            jsonObject = SessionContext.obtain(v.getContext())
                    .getSessionId()
                    .getJson();
        } catch (Throwable throwable) {
            jsonObject = new JSONObject();
        }

        // Holds the shop model first and then the optional product model; this order becomes the
        // order of the serialized JSON array.
        List<Object> modelList = new ArrayList<>();

        GeneralIMShopModel shopModel = new GeneralIMShopModel();
        shopModel.shopName = poiInfo.poiName;
        shopModel.shopIcon = poiInfo.logo;
        // Integer division drops the last three digits, so a cts of 1234567 is stored as 1234.
        shopModel.messageTimeStamp = msg.getCts() / 1000;
        shopModel.moduleType = "shop";
        shopModel.poiId = poiInfo.wmPoiId;
        shopModel.jumpURL = "";
        shopModel.businessExtra = "";
        modelList.add(shopModel);

        // The product model is added only when a product exists with a positive spuId; a spuId of
        // zero or below leaves the list with the shop alone.
        if (generalIMVideoWithGoodsMsgBean.data.product != null && generalIMVideoWithGoodsMsgBean.data.product.spuId > 0) {
            GeneralIMProductModel productModel = new GeneralIMProductModel();
            productModel.moduleType = "product";
            productModel.productId = String.valueOf(generalIMVideoWithGoodsMsgBean.data.product.spuId);
            productModel.productIdType = "ixvoza_spu";
            productModel.messageId = String.valueOf(msg.getMsgId());
            productModel.poiId = poiInfo.wmPoiId;
            // Only links beginning with "http", which includes "https", are wrapped; the link is
            // appended after the prefix without encoding. Empty or other links give an empty jump
            // URL.
            if (!TextUtils.isEmpty(generalIMVideoWithGoodsMsgBean.data.product.jumpLink)
                    && generalIMVideoWithGoodsMsgBean.data.product.jumpLink.startsWith("http")) {
                productModel.jumpURL = jumpUrlPrefix + generalIMVideoWithGoodsMsgBean.data.product.jumpLink;
            } else {
                productModel.jumpURL = "";
            }
            productModel.productIcon = generalIMVideoWithGoodsMsgBean.data.product.spuPic;
            productModel.productName = generalIMVideoWithGoodsMsgBean.data.product.spuName;
            productModel.salesVolume = generalIMVideoWithGoodsMsgBean.data.product.monthlySale;
            productModel.salesVolumeDesc = "月售";
            productModel.spuSpecifications = generalIMVideoWithGoodsMsgBean.data.product.spuSpecifications;
            productModel.price = generalIMVideoWithGoodsMsgBean.data.product.spuAmount;
            productModel.originalPrice = generalIMVideoWithGoodsMsgBean.data.product.spuOriginalAmount;
            productModel.tipDesc = generalIMVideoWithGoodsMsgBean.data.product.amountTip;
            productModel.businessExtra = "";
            modelList.add(productModel);
        }

        // The serialized list is the display extra the preview uses for its shop and product
        // cards.
        String displayExtra = JsonUtils2.toJson(modelList);

        VideoPreviewParam param = new VideoPreviewParam(
                0,
                jsonObject,
                generalIMVideoWithGoodsMsgBean.data.video.url,
                generalIMVideoWithGoodsMsgBean.data.video.cover_url,
                (generalIMVideoWithGoodsMsgBean.data.video.duration_time) * 1000,
                displayExtra
        );

        // The store id is passed as wmPoiId holds it, with the business user type.
        PTIMCommonBean ptImCommonBean = new PTIMCommonBean("YOUR_APP_ID", poiInfo.wmPoiId, "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B);
        VideoPreviewHelper.openVideoPreview(v.getContext(), param, ptImCommonBean);
    }

    //预览带商品快照的图片消息
    private void showPicturePreview(View v, GeneralMessage msg) {
        GeneralIMImagesWithGoodsMsgBean generalIMImagesWithGoodsMsgBean = parseImagesMsg(msg);
        // Same early exits as the video path: no bean, no data or a null picture list opens
        // nothing. An empty picture list still continues.
        if (generalIMImagesWithGoodsMsgBean == null || generalIMImagesWithGoodsMsgBean.data == null || generalIMImagesWithGoodsMsgBean.data.pictures == null) {
            return;
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }

        // One preview item per picture URL, kept in the payload's order.
        List<PicItemParam> picItemParamList = new ArrayList<>();
        for (GeneralIMImagesWithGoodsMsgBean.GeneralPictureInfo pictureInfo : generalIMImagesWithGoodsMsgBean.data.pictures) {
            picItemParamList.add(new PicItemParam(pictureInfo.url));
        }

        JSONObject jsonObject;
        try {
            jsonObject = SessionContext.obtain(v.getContext())
                    .getSessionId()
                    .getJson();
        } catch (Throwable throwable) {
            jsonObject = new JSONObject();
        }

        // Built exactly like the video path: shop model first, then a product model only for a
        // positive spuId.
        List<Object> imBaseModelList = new ArrayList<>();

        GeneralIMShopModel shopModel = new GeneralIMShopModel();
        shopModel.shopName = poiInfo.poiName;
        shopModel.shopIcon = poiInfo.logo;
        // Integer division by 1000 truncates, as in the video preview.
        shopModel.messageTimeStamp = msg.getCts() / 1000;
        shopModel.moduleType = "shop";
        shopModel.poiId = poiInfo.wmPoiId;
        shopModel.jumpURL = "";
        shopModel.businessExtra = "";
        imBaseModelList.add(shopModel);

        if (generalIMImagesWithGoodsMsgBean.data.product != null && generalIMImagesWithGoodsMsgBean.data.product.spuId > 0) {
            GeneralIMProductModel productModel = new GeneralIMProductModel();
            productModel.moduleType = "product";
            productModel.productId = String.valueOf(generalIMImagesWithGoodsMsgBean.data.product.spuId);
            productModel.productIdType = "ixvoza_spu";
            productModel.messageId = String.valueOf(msg.getMsgId());
            productModel.poiId = poiInfo.wmPoiId;
            if (!TextUtils.isEmpty(generalIMImagesWithGoodsMsgBean.data.product.jumpLink)
                    && generalIMImagesWithGoodsMsgBean.data.product.jumpLink.startsWith("http")) {
                productModel.jumpURL = jumpUrlPrefix + generalIMImagesWithGoodsMsgBean.data.product.jumpLink;
            } else {
                productModel.jumpURL = "";
            }
            productModel.productIcon = generalIMImagesWithGoodsMsgBean.data.product.spuPic;
            productModel.productName = generalIMImagesWithGoodsMsgBean.data.product.spuName;
            productModel.salesVolume = generalIMImagesWithGoodsMsgBean.data.product.monthlySale;
            productModel.salesVolumeDesc = "月售";
            productModel.spuSpecifications = generalIMImagesWithGoodsMsgBean.data.product.spuSpecifications;
            productModel.price = generalIMImagesWithGoodsMsgBean.data.product.spuAmount;
            productModel.originalPrice = generalIMImagesWithGoodsMsgBean.data.product.spuOriginalAmount;
            productModel.tipDesc = generalIMImagesWithGoodsMsgBean.data.product.amountTip;
            productModel.businessExtra = "";
            imBaseModelList.add(productModel);
        }

        // Serialized into the display extra passed to the picture preview.
        String displayExtra = JsonUtils2.toJson(imBaseModelList);

        PicPreviewParam param = new PicPreviewParam(jsonObject,
                picItemParamList,
                null,
                displayExtra);

        // Unlike the video path, the store id goes through String.valueOf before it is passed.
        PTIMCommonBean ptImCommonBean = new PTIMCommonBean("YOUR_APP_ID", String.valueOf(poiInfo.wmPoiId), "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B);
        VideoPreviewHelper.openPicturePreview(v.getContext(), param, ptImCommonBean);
    }


    /**
     * Reads the integer "type" field of the payload JSON. It returns 999 when the message or its
     * data is null, when the bytes are not valid JSON, or when "type" is missing or not numeric,
     * because getInt throws and the exception is logged and swallowed.
     */
    private int getMsgType2(GeneralMessage generalMessage) {
        if (generalMessage == null || generalMessage.getData() == null) {
            return 999;
        }
        try {
            String messageData = new String(generalMessage.getData(), StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(messageData);
            return jsonObject.getInt("type");
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return 999;
    }

    @Nullable
    private GeneralIMImagesWithGoodsMsgBean parseImagesMsg(GeneralMessage msg) {
        if (msg == null || msg.getData() == null) {
            return null;
        }
        try {
            String messageData = new String(msg.getData(), StandardCharsets.UTF_8);
            return JsonUtils2.fromJson(messageData, GeneralIMImagesWithGoodsMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    @Nullable
    private GeneralIMVideoWithGoodsMsgBean parseVideoMsg(GeneralMessage msg) {
        if (msg == null || msg.getData() == null) {
            return null;
        }
        try {
            String messageData = new String(msg.getData(), StandardCharsets.UTF_8);
            return JsonUtils2.fromJson(messageData, GeneralIMVideoWithGoodsMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }
}

/*
 * Builds a goods picker screen on top of the shared select-goods base activity and, on confirm,
 * sends each chosen product into the chat as a goods card. The base class gets its limits from the
 * builder returned by createSelectGoodsControllerBuilder and its goods and category data from the
 * source returned by createSelectGoodsApi. confirmGoods receives the chosen items and calls
 * sendProduct once per item. sendProduct formats prices and sales, wraps everything in a message
 * serialized to JSON, and posts it as a broadcast for the chat to pick up. The activity then
 * closes.
 */
package com.sankuai.wme.im.chat.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.BulletinView;
import com.sankuai.wme.im.chat.bean.IMSendMessage;
import com.sankuai.wme.im.chat.goods.base.IMBaseSelectGoodsActivity;
import com.sankuai.wme.im.chat.goods.base.SelectGoodsControllerBuilder;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;
import com.sankuai.wme.im.chat.goods.model.GoodsApi;
import com.sankuai.wme.im.chat.goods.model.GoodsSpuResponse;
import com.sankuai.wme.im.chat.goods.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.im.utils.NumberFormatUtils;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

import rx.Observable;

/**
 * Picker variant that allows between one and five goods and sends them one message per product.
 */
public class IMSelectGoodsActivity extends IMBaseSelectGoodsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5493083516774999472L);
    }

    /**
     * Chat type read from the launching intent in onCreate and copied into every goods card; stays
     * 0 when the extra is absent or is not an integer.
     */
    public int cChatType;

    @Override
    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        // When PatchProxy reports a registered replacement for this method, the replacement's
        // result is returned and the body below is skipped; each method in this class opens with
        // the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22d3aac82761fd2264ecdd2106f7503f", 4611686018427387904L)) {
            return (SelectGoodsControllerBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22d3aac82761fd2264ecdd2106f7503f");
        }
        // Starts from the base defaults and overrides only these three fields, so the other
        // defaults stay as the base class sets them.
        SelectGoodsControllerBuilder builder = super.createSelectGoodsControllerBuilder();
        builder.type = 1;
        // Caps the selection at five; the bulletin text in onCreate is formatted with the same 5
        // and must be kept in step with it.
        builder.maxCount = 5;
        builder.enabled = false;
        return builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BulletinView) findViewById(R.id.goods_bulletin)).setContent(getString(R.string.im_goods_select_bulletin_content, 1, 5));
        if (getIntent().getExtras() != null) {
            try {
                // A missing "cChatType" extra gives null to parseInt, and non-numeric text also
                // throws. Both are caught, so cChatType keeps its default of 0.
                cChatType = Integer.parseInt(getIntent().getExtras().getString("cChatType"));
            } catch (Exception e) {
                // No-op
            }
        }
    }

    @Override
    @NonNull
    public IMSelectGoodsViewController.GoodsDataSource createSelectGoodsApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38e2eadf7065aed198adb79687027011", 4611686018427387904L)) {
            return (IMSelectGoodsViewController.GoodsDataSource) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38e2eadf7065aed198adb79687027011");
        }
        // Data source that forwards paging and category requests straight to GoodsApi, with no
        // caching or transformation here.
        return new IMSelectGoodsViewController.GoodsDataSource() {
            @Override
            public final Observable<GoodsSpuResponse> fetchGoods(long categoryId, int pageNum) {
                if (PatchProxy.isSupport(new Object[]{new Long(categoryId), new Integer(pageNum)}, this, changeQuickRedirect, false, "81e54f5cf877d74b11a1d5ccbc23f8f0", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), new Integer(pageNum)}, this, changeQuickRedirect, false, "81e54f5cf877d74b11a1d5ccbc23f8f0");
                }
                return GoodsApi.fetchSpuList(categoryId, pageNum);
            }

            @Override
            public final Observable<SelectGoodsCategoryResponse> fetchCategories() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f1b027119c6f7609ea2a725abf34f0e", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f1b027119c6f7609ea2a725abf34f0e");
                }
                return GoodsApi.fetchCategories();
            }
        };
    }

    @Override
    public void confirmGoods(ArrayList<WmProductSpuVo> spuList, boolean isRecommend) {
        if (PatchProxy.isSupport(new Object[]{spuList, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e22c5714c4d4591c5d325ddd7734f07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuList, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9e22c5714c4d4591c5d325ddd7734f07");
            return;
        }
        // The base class handles the confirmation first; the sending and finish() below run after
        // it returns.
        super.confirmGoods(spuList, isRecommend);

        // A null list sends nothing, but the activity still finishes.
        if (spuList != null) {
            for (WmProductSpuVo item : spuList) {
                sendProduct(item, isRecommend);
            }
        }

        finish();

    }

    private void sendProduct(WmProductSpuVo spu, boolean isRecommend) {
        if (PatchProxy.isSupport(new Object[]{spu, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e102e695a4b0939a09997258a9619417", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spu, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e102e695a4b0939a09997258a9619417");
            return;
        }
        try {
            // A null entry is skipped, so the other items in the confirm loop are still sent.
            if (spu == null) {
                return;
            }

            String price;
            String originPrice;
            String discount;
            // A positive discountPrice shows the discounted price as the main price, shows the
            // full price as the original price, and adds a discount label. A zero or negative
            // discountPrice shows only the full price.
            if (spu.discountPrice > 0) {
                price = TextResources.getFormattedString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(spu.discountPrice));
                originPrice = TextResources.getFormattedString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(spu.price));
                // The discount figure is discountPrice divided by price, then multiplied by ten.
                discount = TextResources.getFormattedString(R.string.im_goods_discount_format, NumberFormatUtils.formatMoney(spu.discountPrice / spu.price * 10));

            } else {
                price = TextResources.getFormattedString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(spu.price));
                // Empty strings rather than null, so the card data always carries all three price
                // fields.
                discount = "";
                originPrice = "";
            }

            // Uses "-" when monthSaleInterval is null or empty, because TextUtils.isEmpty treats
            // both the same.
            String sales = "月售 " + (TextUtils.isEmpty(spu.monthSaleInterval) ? "-" : spu.monthSaleInterval);

            IMRecommendGoodItem.Data data = new IMRecommendGoodItem.Data(spu.getPicUrl(), spu.name, price, originPrice, spu.productHtml5ToC, sales, discount, spu.id, this.cChatType, isRecommend);
            IMRecommendGoodItem goodsItem = new IMRecommendGoodItem(551, data);
            IMSendMessage message = new IMSendMessage();
            message.sendType = 1;
            message.messageType = 3;
            message.summary = "[商品]" + spu.name;
            // The goods card is serialized to JSON and stored as the message body. The whole
            // message is then serialized again into the "data" extra, so receivers must decode two
            // nested JSON layers.
            message.body = new Gson().toJson(goodsItem);
            Intent intent = new Intent("im_send_message");
            intent.putExtra("data", new Gson().toJson(message));
            // The message is delivered by an "im_send_message" broadcast rather than a direct
            // call. Whichever receiver handles that action does the actual sending.
            sendBroadcast(intent);
            OceanEventTracker.trackClickSpuDetail(this, spu.id);
        } catch (Exception e) {
            // Any exception here is logged instead of thrown, so one bad item does not stop the
            // confirm loop or the finish() call after it.
            AppLogger.logError("IMSelectGoodsActivity", "sendProduct error:" + e, new Object[0]);
        }
    }
}

/*
 * Card view for one returned good, built from a single inflated layout. initViews looks the child
 * views up once at construction. setData then fills the image, name, spec and refund count from a
 * GoodsInfo, and shows the original purchase count only when it differs from the refund count.
 * Unlike the exchange card, this view sets no layout params of its own, leaving sizing to its
 * parent.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.im.general.model.GeneralOderReturnGoodMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

public class OrderReturnGoodView extends ConstraintLayout {
    static {
        Paladin.record(-5609732795214418276L);
    }

    public ImageView goodImage;
    public TextView goodName;
    public TextView goodSpec;
    public TextView goodNum;
    public TextView buyGoodNum;

    public OrderReturnGoodView(Context context) {
        this(context, null);
    }

    public OrderReturnGoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so child lookup happens once for every creation path.
     */
    public OrderReturnGoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        // The layout's children are attached directly to this view, which makes the findViewById
        // calls below resolve against them.
        LayoutInflater.from(ctx).inflate(Paladin.trace(R.layout.retail_product_im_general_order_return_good_item), this);
        goodImage = findViewById(R.id.im_order_return_good_image);
        goodName = findViewById(R.id.im_order_return_good_name);
        goodSpec = findViewById(R.id.im_order_return_good_spec);
        goodNum = findViewById(R.id.im_order_return_good_num);
        buyGoodNum = findViewById(R.id.im_order_buy_good_num);
    }

    /**
     * A null argument leaves every view unchanged.
     */
    public void setData(GeneralOderReturnGoodMsgBean.GoodsInfo data) {
        if (data == null) {
            return;
        }
        ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
        imageRequestBuilder.context = getContext();
        // load returns the builder used afterwards. Circle crop and fade-in are set on that
        // returned builder before into starts the request.
        imageRequestBuilder = imageRequestBuilder.load(data.picture);
        imageRequestBuilder.circleCrop = true;
        imageRequestBuilder.fadeIn = true;
        imageRequestBuilder.into(goodImage);
        goodName.setText(data.name);
        goodSpec.setText(data.spec);
        goodNum.setText(String.valueOf(data.refundNum));
        // For example, num 5 and refundNum 2 shows the buy line with 5, while equal counts hide
        // it. The exchange card's string resource is reused for that text.
        if (data.num != data.refundNum) {
            buyGoodNum.setVisibility(View.VISIBLE);
            buyGoodNum.setText(TextResources.getFormattedString(R.string.retail_im_order_exchange_order_buy_text, data.num));
        } else {
            // Resetting to GONE keeps a reused view from showing a stale buy count.
            buyGoodNum.setVisibility(View.GONE);
        }
    }
}

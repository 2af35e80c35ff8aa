/*
 * Card view comparing a returned good with the good given in exchange. It inflates its children
 * into itself and sizes itself with a fixed height and a top margin. setData then fills the refund
 * side from a GoodsInfo and the real side from its nested exchGoodsInfo. The child views are
 * looked up once in initViews, so setData can run repeatedly on the same instance. Each call
 * rewrites texts and images in place.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.im.general.model.GeneralOderExchangeGoodMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

public class OrderExchangeGoodView extends ConstraintLayout {
    static {
        Paladin.record(-3769310259263094770L);
    }

    public ImageView refundGoodImage;
    public TextView refundGoodName;
    public TextView refundGoodSpec;
    public TextView refundGoodNum;
    public TextView buyGoodNum;
    public ImageView realGoodImage;
    public TextView realGoodName;
    public TextView realGoodSpec;
    public TextView realGoodNum;

    public OrderExchangeGoodView(Context context) {
        this(context, null);
    }

    public OrderExchangeGoodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so initViews runs exactly once per instance, whichever
     * constructor is used.
     */
    public OrderExchangeGoodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        // With a non-null root and no attach flag, inflate attaches the layout's children directly
        // to this ConstraintLayout. That is why findViewById on this works below.
        LayoutInflater.from(ctx).inflate(Paladin.trace(R.layout.retail_product_im_general_order_exchange_good_item), this);
        // The params are built as LinearLayout params: full width, height from a dimension
        // resource, and a 12dp top margin. This matches a LinearLayout container stacking several
        // cards.
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.retail_im_general_oder_exchange_good_item_height));
        cardLp.setMargins(0, ViewUtils2.dpToPx(12f), 0 ,0);
        setLayoutParams(cardLp);
        refundGoodImage = findViewById(R.id.im_order_refund_good_image);
        refundGoodName = findViewById(R.id.im_order_refund_good_name);
        refundGoodSpec = findViewById(R.id.im_order_refund_good_spec);
        refundGoodNum = findViewById(R.id.im_order_refund_good_num);
        buyGoodNum = findViewById(R.id.im_order_buy_good_num);
        realGoodImage = findViewById(R.id.im_order_real_good_image);
        realGoodName = findViewById(R.id.im_order_real_good_name);
        realGoodSpec = findViewById(R.id.im_order_real_good_spec);
        realGoodNum = findViewById(R.id.im_order_real_good_num);
    }

    /**
     * A null argument returns before touching any view, so a reused card keeps its previous
     * content.
     */
    public void setData(GeneralOderExchangeGoodMsgBean.GoodsInfo data) {
        if (data == null) {
            return;
        }
        // Each image gets a fresh request builder with circle crop and fade-in. load returns the
        // builder that is then used, so its result is reassigned before the flags are set.
        ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
        imageRequestBuilder.context = getContext();
        imageRequestBuilder = imageRequestBuilder.load(data.picture);
        imageRequestBuilder.circleCrop = true;
        imageRequestBuilder.fadeIn = true;
        imageRequestBuilder.into(refundGoodImage);
        refundGoodName.setText(data.name);
        refundGoodSpec.setText(data.spec);
        refundGoodNum.setText(String.valueOf(data.exchangeNum));
        // The buy count appears only when it differs from the exchanged count. For example, num 3
        // and exchangeNum 1 show the formatted text with 3, while 2 and 2 hide it. The else branch
        // resets visibility, so a reused card does not keep a stale line.
        if (data.num != data.exchangeNum) {
            buyGoodNum.setVisibility(View.VISIBLE);
            buyGoodNum.setText(TextResources.getFormattedString(R.string.retail_im_order_exchange_order_buy_text, data.num));
        } else {
            buyGoodNum.setVisibility(View.GONE);
        }
        // Without replacement info, only the refund side is updated and the real-good views are
        // left untouched.
        if (data.exchGoodsInfo == null) {
            return;
        }
        ImageConfig.ImageRequestBuilder imageRequestBuilder2 = ImageLoaderConfig.createConfig();
        imageRequestBuilder2.context = getContext();
        imageRequestBuilder2 = imageRequestBuilder2.load(data.exchGoodsInfo.picture);
        imageRequestBuilder2.circleCrop = true;
        imageRequestBuilder2.fadeIn = true;
        imageRequestBuilder2.into(realGoodImage);
        realGoodName.setText(data.exchGoodsInfo.name);
        realGoodSpec.setText(data.exchGoodsInfo.spec);
        // The exchanged count comes from the nested info, not from the outer exchangeNum shown on
        // the refund side.
        realGoodNum.setText(String.valueOf(data.exchGoodsInfo.exchangeNum));
    }
}

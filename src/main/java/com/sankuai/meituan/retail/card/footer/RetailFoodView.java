/*
 * Renders one ordered product as a list row: an inflated layout whose child views are cached in
 * public fields after inflation, then filled by separate setters for picture, name with an
 * optional inline icon, detail, price, count, a minus/number/plus quantity control and a
 * weight-based price-difference refund section. A caller gets the row from create, lets inflation
 * run onFinishInflate, and only then calls the setters, because they write to the cached child
 * views. Most methods first ask PatchProxy whether a replacement is registered and, if so, forward
 * the call and skip their own body. The nested BitmapImageSpan centers an inline bitmap against
 * the surrounding text line.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialogHelper;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 订单商品条目的自定义 View，将商品数据绑定到布局
 */
public class RetailFoodView extends LinearLayout implements ItemView {

    /**
     * Read by each PatchProxy.isSupport check in this class; while no redirect is registered, the
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8987770141026301988L);
    }

    public RetailFoodView(Context context) {
        super(context);
    }

    public RetailFoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row without attaching it, so the parent only supplies layout params and the
     * adapter decides when to add it; the cast holds only if the layout's root element is this
     * class.
     */
    public static RetailFoodView create(ViewGroup parent) {
        Object[] args = {parent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "406b470032c0dc9271a5e0f9259b0609", 4611686018427387904L)) {
            return (RetailFoodView) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "406b470032c0dc9271a5e0f9259b0609");
        }
        return (RetailFoodView) LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.retail_order_item_order_food_view), parent, false);

    }

    /**
     * Runs once the layout's children exist, so this is the earliest point at which the setters
     * below can be used.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView) findViewById(R.id.iv_icon);
        picView = (ImageView) findViewById(R.id.iv_pic);
        nameView = (TextView) findViewById(R.id.tv_name);
        detailView = (TextView) findViewById(R.id.tv_detail);
        priceView = (TextView) findViewById(R.id.tv_price);
        countView = (TextView) findViewById(R.id.tv_count);
        signLayout = (LinearLayout) findViewById(R.id.ly_sign);
        // The quantity control's children are searched inside signLayout only, so the ids need to
        // be unique within that sub-layout, not across the row.
        minusView = (ImageView) signLayout.findViewById(R.id.iv_minus);
        plusView = (ImageView) signLayout.findViewById(R.id.iv_plus);
        numberView = (TextView) signLayout.findViewById(R.id.tv_number);

        weightRefundLayout = (ConstraintLayout) findViewById(R.id.retail_cl_weight_refund);
        // The refund section starts visible here; setWeightRefund hides it again for items without
        // price-difference entries, so a recycled row gets its correct state only if that setter
        // is called on each bind.
        weightRefundLayout.setVisibility(View.VISIBLE);
        weightRefundMoneyView = (TextView) weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_money);
        weightRefundDetailView = (TextView) weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_detail);
    }

    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        picView = (ImageView) findViewById(R.id.iv_pic);
        nameView = (TextView) findViewById(R.id.tv_name);
        detailView = (TextView) findViewById(R.id.tv_detail);
        priceView = (TextView) findViewById(R.id.tv_price);
        countView = (TextView) findViewById(R.id.tv_count);
        signLayout = (LinearLayout) findViewById(R.id.ly_sign);
        minusView = (ImageView) signLayout.findViewById(R.id.iv_minus);
        plusView = (ImageView) signLayout.findViewById(R.id.iv_plus);
        numberView = (TextView) signLayout.findViewById(R.id.tv_number);
        weightRefundLayout = (ConstraintLayout) findViewById(R.id.retail_cl_weight_refund);
        weightRefundLayout.setVisibility(View.VISIBLE);
        weightRefundMoneyView = (TextView) weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_money);
        weightRefundDetailView = (TextView) weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_detail);
    }

    /**
     * Selection state lives only on the icon view, so getFoodSelected reads it back from there
     * rather than from a field.
     */
    public void setFoodSelected(boolean selected) {
        Object[] args = {new Byte(selected ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ed2dacba1309ac4d2cbc30801035a328", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ed2dacba1309ac4d2cbc30801035a328");
            return;
        }
        iconView.setSelected(selected);
    }

    public boolean getFoodSelected() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "af99035ed9e94c44132857ad21722bc9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "af99035ed9e94c44132857ad21722bc9");
        }
        return iconView.isSelected();
    }

    /**
     * The listener goes on the whole row, not on a child, so a tap anywhere on the row that a
     * child does not consume reaches it.
     */
    public void setFoodOnClickListener(View.OnClickListener listener) {
        Object[] args = {listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9579857df6d362cf65231871690ef1e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9579857df6d362cf65231871690ef1e6");
            return;
        }
        setOnClickListener(listener);
    }

    public void setPic(String picUrl) {
        Object[] args = {picUrl};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e2eabf19ca83c32946c5a4d76c9b492d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e2eabf19ca83c32946c5a4d76c9b492d");
            return;
        }
        // An empty or null URL returns without touching picView, so whatever image the view held
        // before stays shown.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        // Requests the image at a fixed 55dp square, converted to pixels for the current screen
        // density.
        int w = DisplayUtil2.dpToPx(AppEnv.getAppContext(), 55.0F);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = getContext();
        ImageConfig.Builder loadBuilder = builder.load(picUrl);
        loadBuilder.isLargePic = true;
        loadBuilder.resize(w, w).into(picView);
    }

    public void setName(int iconRes, String name) {
        Object[] args = {new Integer(iconRes), name};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9d4e9ddd08507df9ea2e0dd48513f828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9d4e9ddd08507df9ea2e0dd48513f828");
            return;
        }
        // A non-zero resource id puts the decoded icon as an ImageSpan over two placeholder
        // spaces, and the name is then appended after it; with id 0 the text is reset to empty
        // first so a reused row drops the old icon and name.
        if (iconRes != 0) {
            Bitmap foodIconBitmap = BitmapFactory.decodeResource(getResources(), iconRes);
            BitmapImageSpan foodIconSpan = new BitmapImageSpan(getContext(), foodIconBitmap);
            SpannableString str1 = new SpannableString("  ");
            str1.setSpan(foodIconSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameView.setText(str1);
        } else {
            nameView.setText("");
        }
        nameView.append(name);
    }

    public void setDetail(String detail) {
        Object[] args = {detail};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5247050d6eb1487efc2c5e59ac8ad4f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5247050d6eb1487efc2c5e59ac8ad4f8");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detail);
        }
    }

    /**
     * Builds "¥" plus the price: "12.50" has a fractional part (12.5 % 1 = 0.5), so ".50" is drawn
     * at 10dp; "12.00" gives 0 and is cut to "¥12"; "8" has no dot and is appended whole. A dot at
     * index 0 also takes the whole-append branch.
     */
    public void setPrice(String price) {
        int index = price.indexOf(".");
        priceView.setText("¥");
        if (index > 0) {
            try {
                // If the string cannot be parsed as a number, the exception is logged and the view
                // keeps just "¥".
                if (Double.valueOf(Double.parseDouble(price) % 1) > 0) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), index, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.append(spannableStringBuilder);
                } else {
                    priceView.append(price.substring(0, index));
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        } else {
            priceView.append(price);
        }
    }

    public void setCount(int count) {
        Object[] args = {new Integer(count)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cdb1a4b2fb88a7d6894f4d624e406f7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cdb1a4b2fb88a7d6894f4d624e406f7c");
            return;
        }
        // Shows the quantity with a multiplication sign, e.g. count 3 becomes "×3".
        countView.setText("×" + count);
    }

    public void setNumber(int number) {
        numberView.setText(String.valueOf(number));
    }

    public void setMinusClickListener(OnClickListener listener) {
        Object[] args = {listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6133976ff5e20ddc932b902344acbdf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6133976ff5e20ddc932b902344acbdf5");
            return;
        }
        minusView.setOnClickListener(listener);
    }

    /**
     * INVISIBLE rather than GONE keeps the minus button and number's space, so the plus button
     * does not shift when the count drops to its floor.
     */
    public void setMinusEnable(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8ebf1d5d0d395c83abde0bd3be797dc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8ebf1d5d0d395c83abde0bd3be797dc5");
            return;
        }
        if (enabled) {
            minusView.setVisibility(View.VISIBLE);
            numberView.setVisibility(View.VISIBLE);
        } else {
            minusView.setVisibility(View.INVISIBLE);
            numberView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPlusClickListener(OnClickListener listener) {
        Object[] args = {listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e853257b4e3fb943c3f0dd9155cdf1a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e853257b4e3fb943c3f0dd9155cdf1a6");
            return;
        }
        plusView.setOnClickListener(listener);
    }

    /**
     * Unlike the minus side, plus stays visible and is only enabled or disabled.
     */
    public void setPlusEnable(boolean enabled) {
        Object[] args = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "98da2db08aee845776da734eb9273c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "98da2db08aee845776da734eb9273c55");
            return;
        }
        plusView.setEnabled(enabled);
    }

    /**
     * 展示称重退差价金额
     */
    public void setWeightRefund(Food food) {
        Object[] args = {food};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7764193699fd32be472898c48544f8d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7764193699fd32be472898c48544f8d2");
            return;
        }
        // Hides the whole section when the money view is absent, the item is missing, or it has no
        // price-difference entries.
        if (weightRefundMoneyView == null || food == null || CollectionUtil.isEmpty(food.priceDiffDetail)) {
            weightRefundLayout.setVisibility(View.GONE);
            return;
        }
        weightRefundLayout.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        int count = food.priceDiffDetail.size();
        // Null entries are skipped and the rest are joined with a full-width semicolon, each
        // prefixed with "￥"; two entries refunding 1.2 and 0.8 give "￥1.2；￥0.8".
        for (int i = 0; i < count; i++) {
            if (food.priceDiffDetail.get(i) != null) {
                if (builder.length() > 0) {
                    builder.append("；");
                }
                builder.append("￥").append(food.priceDiffDetail.get(i).getRefundPrice());
            }
        }
        weightRefundMoneyView.setText(builder.toString());
        // The detail link is wired only after the amount text, and only on this path, so rows
        // without entries keep no new listener.
        setWeightRefundDetail(food);
    }

    /**
     * 设置退差价查看按钮
     */
    public void setWeightRefundDetail(final Food food) {
        if (PatchProxy.isSupport(new Object[]{food}, this, changeQuickRedirect, false, "2bf50ce166d14fb0ec9a0f71daf33220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{food}, this, changeQuickRedirect, false, "2bf50ce166d14fb0ec9a0f71daf33220");
        } else if (weightRefundDetailView == null) {
            return;
        } else {
            // The listener captures this food item, so the dialog shows the data of the last bind
            // even if the row is reused later; the dialog uses the tapped view's context.
            weightRefundDetailView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    RefundByWeightDialogHelper.showDetailDialog(view.getContext(), food);
                }
            });
        }
    }

    /**
     * Lets the adapter's ItemView contract add this row directly, as the row is its own view.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Public child views cached by onFinishInflate; they are null before inflation finishes.
     */
    public ImageView iconView;
    public ImageView picView;
    public TextView nameView;
    public TextView detailView;
    public TextView priceView;
    public TextView countView;
    public LinearLayout signLayout;
    public ImageView minusView;
    public ImageView plusView;
    public TextView numberView;
    /**
     * 部分称重物品退差价展示
     */
    public ConstraintLayout weightRefundLayout;
    /**
     * Both refund child views are looked up inside weightRefundLayout in onFinishInflate.
     */
    public TextView weightRefundMoneyView;
    public TextView weightRefundDetailView;

    /**
     * 将imageSpan居中
     */
    public static final class BitmapImageSpan extends ImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BitmapImageSpan(Context context, Bitmap b) {
            super(context, b);
            Object[] objArr = {context, b};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69231f37981424b867ce7fb9072e3239", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69231f37981424b867ce7fb9072e3239");
                return;
            }
        }

        private BitmapImageSpan(Context context, int resId) {
            super(context, resId);
        }

        /**
         * Reports the span width as the drawable's right edge, which equals its width when bounds
         * start at 0, and rewrites the line metrics so the icon sits centered. Example: font top
         * -30, bottom 8 gives fontHeight 38; a 40px drawable gives centerY 20 and 38/4 = 9, so top
         * and ascent become -29 and bottom and descent become 11.
         */
        @Override
        public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
            Drawable drawable = getDrawable();
            Rect r = drawable.getBounds();
            // A null metrics object means the caller only wants the width, so the metrics are left
            // alone.
            if (fmi != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = r.bottom - r.top;
                int centerY = drHeight / 2;
                int pyFontHeight = fontHeight / 4;
                int py = centerY - pyFontHeight;
                fmi.top = -(drHeight / 2 + fontHeight / 4);
                fmi.ascent = fmi.top;
                fmi.bottom = py;
                fmi.descent = py;
            }
            return r.right;
        }

        /**
         * Shifts the drawable down by half the free space in the line box so it draws centered:
         * top 0, bottom 50 and a drawable bottom of 40 place it at y = 5. Integer division drops
         * any odd pixel.
         */
        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            // save and restore bracket the translate so later spans on the same canvas draw from
            // the unshifted origin.
            canvas.save();
            canvas.translate(x, (float) (((bottom - top) - b.getBounds().bottom) / 2 + top));
            b.draw(canvas);
            canvas.restore();
        }
    }
}

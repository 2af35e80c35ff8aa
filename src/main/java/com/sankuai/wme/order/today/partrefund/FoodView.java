/*
 * Builds one food row for a partial refund list: a selection icon, a picture, a name with an
 * optional leading icon, a spec line, a price, a count and a minus/plus stepper. For retail
 * accounts it also shows a weight-refund section with its own detail link. Child views are looked
 * up in onFinishInflate, so a row must come from the layout (as inflate3 does) before any setter
 * is called. Each piece of state, such as selection, lives in the child views themselves, so
 * callers set everything on every bind.
 */
package com.sankuai.wme.order.today.partrefund;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.IRetail;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtil2;

public class FoodView extends LinearLayout implements ItemView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView iconView;//选框
    public ImageView picView;//图片
    public TextView nameView;//菜品名称
    public TextView detailView;//菜品规格、属性
    public TextView priceView;//价格
    public TextView countView;//份数
    public LinearLayout signLayout;//加减号布局
    public ImageView minusView;//减号
    public TextView numberView;//份数
    public ImageView plusView;//加号
    public ConstraintLayout weightRefundLayout; //按重量退布局
    public TextView weightRefundMoneyView; //按重量总退款金额
    public TextView weightRefundDetailView; //按重量具体退款明细

    static {
        Paladin.trace("e58988204324517424222a826e5cda28");
    }

    public FoodView(Context context) {
        super(context);
    }

    public FoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodView inflate3(ViewGroup parent) {
        // When the PatchProxy redirect reports support, the call goes to it and its result is
        // returned instead of inflating here.
        if (PatchProxy.isSupport(new Object[]{parent}, null, changeQuickRedirect, true, "3faf30ccceabf13975ab2f464a34eea6", 4611686018427387904L)) {
            return (FoodView) PatchProxy.accessDispatch(new Object[]{parent}, null, changeQuickRedirect, true, "3faf30ccceabf13975ab2f464a34eea6");
        }
        // Passing false for attachToRoot uses the parent only for layout params, so the caller
        // (such as an adapter) adds the row itself.
        return (FoodView) LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_order_food_view), parent, false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Every child field stays null until this runs, so a FoodView built directly through a
        // constructor fails in the setters.
        initViews();
    }

    private void initViews() {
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
        // Centres the stepper against the picture once both are measured: offset = pic height -
        // stepper height, e.g. 165 - 61 = 104 gives a 52px top margin plus an 8dp right margin.
        // The listener is removed only once offset is positive, so it runs again before each draw
        // until then. Returning true never cancels the draw.
        picView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                LayoutParams signParams = (LayoutParams) signLayout.getLayoutParams();
                int offset = picView.getMeasuredHeight() - signLayout.getMeasuredHeight();
                if (offset > 0) {
                    signParams.setMargins(0, offset / 2, DensityUtils.dp2px(AppContext.getAppContext(), 8), 0);
                    signLayout.setLayoutParams(signParams);
                    picView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        weightRefundLayout = (ConstraintLayout) findViewById(R.id.retail_cl_weight_refund); // 按重量退布局
        // 新零售才有按重量退
        if (AccountHelper.isRetail()) {
            // For non-retail accounts the two weight-refund text views are left null, and
            // setWeightRefund uses that null as its signal to hide the section.
            weightRefundLayout.setVisibility(VISIBLE);
            // 按重量退款金额
            weightRefundMoneyView = weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_money);
            // 按重量退款明细视图
            weightRefundDetailView = weightRefundLayout.findViewById(R.id.retail_tv_weight_refund_detail);
        } else {
            weightRefundLayout.setVisibility(GONE);
        }
    }

    public void setFoodSelected(boolean selected) {
        // The icon's selected flag is the only record of selection; getFoodSelected reads it back.
        iconView.setSelected(selected);
    }

    public boolean getFoodSelected() {
        return iconView.isSelected();
    }

    public void setFoodOnClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setPic(String imageUrl) {
        // An empty URL leaves picView as it is; no placeholder is set.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        int w = DensityUtils.dp2px(AppContext.getAppContext(), 55);
        ImageConfig.Builder builder = ImageLoader2.newBuilder();
        builder.context = getContext();
        ImageConfig.Builder urlBuilder = builder.url(imageUrl);
        urlBuilder.optionEnabled = true;
        // The image is requested at a 55dp square.
        urlBuilder.resize(w, w).into(picView);
    }

    public void setName(int garnishType, String foodSpuName) {
        // garnishType is passed to decodeResource as a drawable resource id, with 0 meaning no
        // icon.
        if (garnishType != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), garnishType);
            ImageSpan imageSpan = new CenterImageSpan(getContext(), bitmap);
            // Two spaces give the span a range to replace; the image covers both characters and is
            // drawn in their place.
            SpannableString spannableString = new SpannableString("  ");
            spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameView.setText(spannableString);
        } else {
            // Clearing is needed because the name is appended next, so text from an earlier bind
            // would remain otherwise.
            nameView.setText("");
        }
        nameView.append(foodSpuName);
    }

    public void setDetail(String foodDesc) {
        if (TextUtils.isEmpty(foodDesc)) {
            detailView.setVisibility(GONE);
        } else {
            detailView.setVisibility(VISIBLE);
            detailView.setText(foodDesc);
        }
    }

    // 处理小数点
    public void setPrice(String price) {
        // The text always starts with "¥" and the amount is appended. A fractional part is kept
        // and shrunk to 10dp, so "12.50" shows "¥12.50" with ".50" small. A zero fraction is cut,
        // so "12.00" shows "¥12". A dot at index 0 (".5") or no dot is appended unchanged. If
        // parsing fails, only "¥" remains and the message is logged.
        int index = price.indexOf(".");
        priceView.setText("¥");
        if (index > 0) {
            try {
                if (Double.valueOf(Double.valueOf(Double.parseDouble(price)) % 1) > 0) {
                    SpannableStringBuilder builler = new SpannableStringBuilder(price);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10, true);
                    builler.setSpan(absoluteSizeSpan, index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceView.append(builler);
                } else {
                    // 去掉.00
                    priceView.append(price.substring(0, index));
                }
            } catch (Exception e) {
                LogUtil2.log(e.getMessage());
            }
        } else {
            priceView.append(price);
        }
    }

    public void setCount(int count) {
        // Shows the ordered quantity, e.g. 3 becomes "×3".
        countView.setText("×" + count);
    }

    public void setNumber(int number) {
        numberView.setText(String.valueOf(number));
    }

    public void setMinusClickListener(OnClickListener listener) {
        minusView.setOnClickListener(listener);
    }

    public void setMinusEnable(boolean enabled) {
        if (enabled) {
            minusView.setVisibility(VISIBLE);
            numberView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the minus button and the number in the
            // layout.
            minusView.setVisibility(View.INVISIBLE);
            numberView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPlusClickListener(OnClickListener listener) {
        plusView.setOnClickListener(listener);
    }

    public void setPlusEnable(boolean enabled) {
        // The plus button stays visible and only stops taking clicks.
        plusView.setEnabled(enabled);
    }


    /**
     * 按重量退视图展现
     * @param food 退款商品
     */
    public void setWeightRefund(Food food) {
        //布局或数据不可用时不显示按重量退款金额
        if (weightRefundMoneyView == null || food == null || CollectionUtils.isEmpty(food.priceDiffDetail)) {
            // This covers non-retail rows (money view null), a null food and an empty
            // price-difference list.
            weightRefundLayout.setVisibility(GONE);
        } else {
            weightRefundLayout.setVisibility(VISIBLE);
            StringBuilder moneyText = new StringBuilder();
            int size = food.priceDiffDetail.size();
            // Null entries are skipped, and the full-width separator goes only between amounts, so
            // two entries give "¥a；¥b".
            for (int i = 0; i < size; i++) {
                if (food.priceDiffDetail.get(i) != null) {
                    if (moneyText.length() > 0) {
                        moneyText.append("；");
                    }
                    moneyText.append("¥").append(food.priceDiffDetail.get(i).getRefundPrice());
                }
            }
            weightRefundMoneyView.setText(moneyText.toString());
            setWeightRefundDetail(food);
        }
    }

    /**
     * 按重量退款查看明细
     * @param food 退款商品
     */
    public void setWeightRefundDetail(Food food) {
        if (weightRefundDetailView == null) {
            return;
        }
        // The listener captures this food, so a rebind must call this again to update it.
        weightRefundDetailView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retail module is looked up at click time; if it is null, the click does
                // nothing.
                IRetail retail = OrderApi.getRetail();
                if (retail == null) {
                    return;
                }

                retail.showWeightRefundDetail(v.getContext(), food);
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    public static final class CenterImageSpan extends ImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CenterImageSpan(Context context, final Bitmap b) {
            super(context, b);
            // The super constructor has already run with the bitmap before the PatchProxy dispatch
            // happens.
            if (PatchProxy.isSupport(new Object[]{context, b}, this, changeQuickRedirect, false, "5be8bbb663297855ad952b7b533a4309", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, b}, this, changeQuickRedirect, false, "5be8bbb663297855ad952b7b533a4309");
            }
        }

        private CenterImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = fontHeight / 4;
                int yBottom = drHeight / 2 - centerY;
                fm.ascent = -(drHeight / 2) - centerY;
                fm.top = fm.ascent;
                fm.descent = yBottom;
                fm.bottom = yBottom;
            }
            return rect.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint
                paint) {
            Drawable d = getDrawable();
            // Centres the drawable in the line box, e.g. line height 60 and drawable height 48
            // gives top + 6. Save and restore undo the translate for later drawing.
            int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
            canvas.save();
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }
}

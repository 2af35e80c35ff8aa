/*
 * Renders one food row: a selectable icon, a picture, a name that can start with an inline image,
 * a detail line, a price in yuan with smaller decimals, a "×n" count, and a minus/number/plus
 * stepper. Rows are created through inflate, which fills the child-view fields in onFinishInflate;
 * every setter uses those fields, so they must not run before inflation finishes. The icon's
 * selected flag is the only place selection is stored. Each method first asks PatchProxy.isSupport
 * and, when it returns true, hands the call to accessDispatch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.imageloader.ImageLoaderHelper;
import com.sankuai.meituan.imageloader.RecyclerImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ViewInflater;
import com.sankuai.wme.baseui.adapter.ItemView;

/**
 * Implements ItemView by returning itself, so callers can use the row directly as the item view.
 */
public class FoodView extends LinearLayout implements ItemView {
    /**
     * Passed into every PatchProxy.isSupport check of the outer class; the inner classes declare
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the row's selection state in its selected flag and is the only view that gets the food
     * click listener.
     */
    private ImageView icon;
    private RecyclerImageView picView;
    private TextView nameView;
    private TextView detailView;
    private TextView priceView;
    private TextView countView;
    /**
     * Container of the minus, number and plus views; its top margin is set once from the picture
     * height by the pre-draw listener.
     */
    private LinearLayout signLayout;
    private ImageView minusView;
    private ImageView plusView;
    private TextView numberView;

    /**
     * In all three constructors the redirect check runs after super, so the LinearLayout setup has
     * already happened whether or not the call is dispatched.
     */
    public FoodView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fe2cdabf952ba53330c1c53feebccf81", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fe2cdabf952ba53330c1c53feebccf81", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e4373ddf4212e40c6f7c91c50a825b7c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e4373ddf4212e40c6f7c91c50a825b7c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9db4bfeddd6b6cd6c7d706cd04b8ab41", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "9db4bfeddd6b6cd6c7d706cd04b8ab41", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The cast requires the root of R.layout.item_food_view to be a FoodView; otherwise it throws
     * ClassCastException.
     */
    public static FoodView inflate(ViewGroup viewGroup) {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{viewGroup}, null, changeQuickRedirect, true, "5db0fa126db8bd08f781de8a0e3df624", 4611686018427387904L, new Class[]{ViewGroup.class}, FoodView.class) ? (FoodView) PatchProxy.accessDispatch(new Object[]{viewGroup}, null, changeQuickRedirect, true, "5db0fa126db8bd08f781de8a0e3df624", new Class[]{ViewGroup.class}, FoodView.class) : (FoodView) ViewInflater.inflate(viewGroup, R.layout.item_food_view);
    }

    @Override // ItemView
    public final View getView() {
        return this;
    }

    /**
     * Binds all child views. There are two redirect checks: the first can skip even
     * super.onFinishInflate, the second runs after it and skips only the binding.
     */
    @Override // android.view.View
    public void onFinishInflate() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47f4fd2b4efcfafa2176ed5fee5d9eec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47f4fd2b4efcfafa2176ed5fee5d9eec", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5585b89d7cd97b2657eb9c4ce38c339", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5585b89d7cd97b2657eb9c4ce38c339", new Class[0], Void.TYPE);
            return;
        }
        // A missing id leaves the field null, and the first setter that uses it then throws
        // NullPointerException.
        this.icon = (ImageView) findViewById(R.id.iv_icon);
        this.picView = (RecyclerImageView) findViewById(R.id.iv_pic);
        this.nameView = (TextView) findViewById(R.id.tv_name);
        this.detailView = (TextView) findViewById(R.id.tv_detail);
        this.priceView = (TextView) findViewById(R.id.tv_price);
        this.countView = (TextView) findViewById(R.id.tv_count);
        this.signLayout = (LinearLayout) findViewById(R.id.ly_sign);
        // The stepper views are looked up inside signLayout only, so their ids must sit under
        // ly_sign in the layout.
        this.minusView = (ImageView) this.signLayout.findViewById(R.id.iv_minus);
        this.plusView = (ImageView) this.signLayout.findViewById(R.id.iv_plus);
        this.numberView = (TextView) this.signLayout.findViewById(R.id.tv_number);
        // Vertically centre the sign layout against the picture once it has been measured
        this.picView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public final boolean onPreDraw() {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9b23c0464b04a0743e51e3dbec9d48", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9b23c0464b04a0743e51e3dbec9d48", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // The cast needs signLayout's parent to be a LinearLayout. The gap is picture
                // height minus stepper height: with a 120 px picture and a 60 px stepper the gap
                // is 60, so the top margin becomes 30.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) FoodView.getSignLayout(FoodView.this).getLayoutParams();
                int measuredHeight2 = FoodView.getPicView(FoodView.this).getMeasuredHeight() - FoodView.getSignLayout(FoodView.this).getMeasuredHeight();
                // While the gap is zero or negative, for example before either view has been
                // measured, nothing changes and the listener stays registered to try again on the
                // next pre-draw.
                if (measuredHeight2 > 0) {
                    // setMargins replaces all four margins, so the left and bottom margins are
                    // forced to 0 and the right margin to 8 dp in pixels.
                    layoutParams.setMargins(0, measuredHeight2 / 2, DensityUtils.dpToPx(8.0f), 0);
                    FoodView.getSignLayout(FoodView.this).setLayoutParams(layoutParams);
                    // The listener removes itself after the first successful adjustment, so later
                    // changes in picture size do not move the stepper again.
                    FoodView.getPicView(FoodView.this).getViewTreeObserver().removeOnPreDrawListener(this);
                    // Returning true lets this frame draw; the new layout params take effect on
                    // the following layout pass.
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Selection exists only as the icon's selected flag, which isFoodSelected reads back, so the
     * two always agree without a separate field.
     */
    public void setFoodSelected(boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4fc2c62e6c6681e0b60142beda36116a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4fc2c62e6c6681e0b60142beda36116a", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.icon.setSelected(z);
        }
    }

    public final boolean isFoodSelected() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e6d7fe10d0b773d5b94921940e158f8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e6d7fe10d0b773d5b94921940e158f8", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.icon.isSelected();
    }

    /**
     * Only taps on the icon reach this listener, not taps anywhere in the row.
     */
    public void setFoodOnClickListener(View.OnClickListener onClickListener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "9e2b72e14ce227c5541856cec39122e5", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "9e2b72e14ce227c5541856cec39122e5", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.icon.setOnClickListener(onClickListener);
        }
    }

    /**
     * A null or empty URL returns without touching picView, so a reused row keeps whatever image
     * it showed before.
     */
    public void setPic(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a4413bc8e8f1b297deec6bc424ec76d9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a4413bc8e8f1b297deec6bc424ec76d9", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(str)) {
        } else {
            // The image is requested at 55 dp square, converted to pixels for the current screen
            // density.
            ImageLoaderHelper.loadImage(str, this.picView, DensityUtils.dpToPx(55.0f), DensityUtils.dpToPx(55.0f));
        }
    }

    /**
     * i is a drawable resource id, and 0 means no leading image. The text is always reset first,
     * so repeated calls do not pile up icons or names.
     */
    public void setName(int i, String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "535c07a3eb6a6d053c977eee6e2b8d59", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "535c07a3eb6a6d053c977eee6e2b8d59", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (i != 0) {
            // Decodes a new bitmap from the resource on every call with a non-zero id.
            ImageSpan imageSpan = new CenterImageSpan(getContext(), BitmapFactory.decodeResource(getResources(), i));
            SpannableString spannableString = new SpannableString("  ");
            // The two spaces are a placeholder that the span draws over; flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the appended name does not join the span.
            spannableString.setSpan(imageSpan, 0, 2, 33);
            this.nameView.setText(spannableString);
        } else {
            this.nameView.setText("");
        }
        // The name always follows the optional image, e.g. the icon and then "Rice" when i is
        // non-zero.
        this.nameView.append(str);
    }

    public void setDetail(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "81ba6f063a4b118383ce8eebbe29f7aa", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "81ba6f063a4b118383ce8eebbe29f7aa", new Class[]{String.class}, Void.TYPE);
        } else {
            this.detailView.setText(str);
        }
    }

    /**
     * "12.50" shows ¥12.50 with ".50" in small type, "12.00" shows ¥12, "12" has no point and
     * shows ¥12, ".5" has the point at index 0 and shows ¥.5. A null str throws at indexOf, before
     * the try.
     */
    public void setPrice(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d8cd0c8e03558b0b7b214e9de42a4f8e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d8cd0c8e03558b0b7b214e9de42a4f8e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        int indexOf = str.indexOf(".");
        // Resetting to "¥" first keeps repeated calls from stacking prices; if parsing fails
        // below, the view is left showing only "¥".
        this.priceView.setText("¥");
        if (indexOf <= 0) {
            this.priceView.append(str);
            return;
        }
        try {
            // A remainder above zero means real decimals: 12.5 % 1 is 0.5, while 12.0 % 1 is 0 and
            // takes the else branch, which drops the point and the zeros.
            if (Double.valueOf(Double.parseDouble(str)).doubleValue() % 1.0d > 0.0d) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // The span starts at the decimal point, so the point and the digits after it are
                // drawn at 10 dip, because the second argument true means dip units.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), indexOf, str.length(), 33);
                this.priceView.append(spannableStringBuilder);
            } else {
                this.priceView.append(str.substring(0, indexOf));
            }
        } catch (Exception e) {
        }
    }

    public void setCount(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3dadcc8fa29ee4782e8b60eb2c3d808e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3dadcc8fa29ee4782e8b60eb2c3d808e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Shows the count with a multiplication sign, e.g. 3 becomes "×3".
            this.countView.setText("×" + i);
        }
    }

    public void setNumber(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "03d4ccedd40d4e6c6e20940e3d88e813", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "03d4ccedd40d4e6c6e20940e3d88e813", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.numberView.setText(String.valueOf(i));
        }
    }

    public void setMinusClickListener(View.OnClickListener onClickListener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "6d4cdda9686797a89407b2d5b441a8ee", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "6d4cdda9686797a89407b2d5b441a8ee", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.minusView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Hides the minus and the number with INVISIBLE rather than GONE, so they keep their space and
     * the plus button does not shift. The plus side instead stays visible and is only disabled.
     */
    public void setMinusEnable(boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2227dc8a193f6b8462a78f306c79c9e2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2227dc8a193f6b8462a78f306c79c9e2", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.minusView.setVisibility(View.VISIBLE);
            this.numberView.setVisibility(View.VISIBLE);
        } else {
            this.minusView.setVisibility(View.INVISIBLE);
            this.numberView.setVisibility(View.INVISIBLE);
        }
    }

    public void setPlusClickListener(View.OnClickListener onClickListener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "e529ea896994151b8dad0cce4385c761", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "e529ea896994151b8dad0cce4385c761", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.plusView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Unlike setMinusEnable, this changes only the enabled state; the plus view never changes
     * visibility.
     */
    public void setPlusEnable(boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a77e6b7835c8bd854855e33e2290e3e1", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a77e6b7835c8bd854855e33e2290e3e1", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.plusView.setEnabled(z);
        }
    }

    /**
     * Static accessors through which the anonymous pre-draw listener reads the private signLayout
     * and picView fields.
     */
    public static LinearLayout getSignLayout(FoodView foodView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return foodView.signLayout;
    }

    public static RecyclerImageView getPicView(FoodView foodView) {
        Exist.mark(Exist.check() ? 1 : 0);
        return foodView.picView;
    }

    // Image span whose bitmap is vertically centred on the surrounding text line
    public static final class CenterImageSpan extends ImageSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CenterImageSpan(Context context, Bitmap bitmap) {
            super(context, bitmap);
            if (PatchProxy.isSupport(new Object[]{context, bitmap}, this, changeQuickRedirect, false, "67e0d2c2e246b1ee1c0965d961034728", 4611686018427387904L, new Class[]{Context.class, Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, bitmap}, this, changeQuickRedirect, false, "67e0d2c2e246b1ee1c0965d961034728", new Class[]{Context.class, Bitmap.class}, Void.TYPE);
            }
        }

        @Override // android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
        public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{paint, charSequence, new Integer(i), new Integer(i2), fontMetricsInt}, this, changeQuickRedirect, false, "4f37c84c3b783634a3cbd8c27f398f82", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, charSequence, new Integer(i), new Integer(i2), fontMetricsInt}, this, changeQuickRedirect, false, "4f37c84c3b783634a3cbd8c27f398f82", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
            }
            Drawable drawable = getDrawable();
            Rect bounds = drawable.getBounds();
            // fontMetricsInt is null when only the width is being measured; in that case the
            // metrics are left untouched.
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
                // i3 is the full text height from the paint's own metrics, not from the metrics
                // passed in.
                int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
                int i4 = (bounds.bottom - bounds.top) / 2;
                int i5 = i4 + (i3 / 4);
                fontMetricsInt.ascent = -i5;
                fontMetricsInt.top = -i5;
                fontMetricsInt.bottom = i4 - (i3 / 4);
                fontMetricsInt.descent = i4 - (i3 / 4);
            }
            // The advance width is bounds.right, which equals the image width only when
            // bounds.left is 0.
            return drawable.getBounds().right;
        }

        @Override // android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
        public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{canvas, charSequence, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4), new Integer(i5), paint}, this, changeQuickRedirect, false, "e91e1bcb6369082ec2fd88dab662e930", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas, charSequence, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4), new Integer(i5), paint}, this, changeQuickRedirect, false, "e91e1bcb6369082ec2fd88dab662e930", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
                return;
            }
            Drawable drawable = getDrawable();
            // save and restore keep the translation from moving whatever the canvas draws after
            // this span.
            canvas.save();
            canvas.translate(f, i3 + ((i5 - i3) - drawable.getBounds().bottom) / 2);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}

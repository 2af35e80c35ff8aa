/*
 * Draws a square corner badge: a filled band lying along one diagonal of the view, with its outer
 * edge cut parallel to that diagonal and a line of text centred along it. The constructor fills in
 * defaults, overrides them from XML attributes and then builds the paints from the result, so
 * attributes must be read before initPaints. onMeasure forces a square size and onSizeChanged
 * stores half of it. onDraw moves the origin to the centre, turns by a quarter turn per position
 * step, fills the band and draws the text at 45 degrees, mirrored for positions 1 and 2. Each
 * method first offers the call to PatchProxy and skips its body when the call is dispatched there.
 */
package com.sankuai.meituan.retail.home.taskcenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CornerLabelView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private Paint bgPaint;
    private int bgColor;
    private int textColor;
    private int textSize;
    private TextPaint textPaint;
    private Path path;
    /**
     * Distance in pixels that the band reaches along the top edge from the starting corner, in the
     * unrotated frame. The band's width across is sideLength·√2/2. onDraw caps this field at the
     * view size and stores the capped value.
     */
    private int sideLength;
    /**
     * Number of clockwise quarter turns applied before drawing, read from the position attribute.
     * Positions 1 and 2 draw the text mirrored.
     */
    private int position;
    /**
     * Half of the view's smaller side, set in onSizeChanged. It is both the offset to the centre
     * and the half-extent of the drawn square.
     */
    private int halfSize;
    /**
     * A negative value, such as the default of -1, means no margin is set and the text is centred
     * across the band.
     */
    private int marginLeanSide;//距离底边的距离

    private String text = "";

    static {
        b.a("78493157c44673f0cca90cc8f8511188");
    }

    public CornerLabelView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "97b31a64a36b7ec50daa3088f8d1bab4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "97b31a64a36b7ec50daa3088f8d1bab4");
            return;
        }
    }

    public CornerLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5a75f440fcf8def5b211621f61bfb28", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5a75f440fcf8def5b211621f61bfb28");
            return;
        }
        // Unit 1 is dip and unit 2 is sp, so the defaults are 40dp and 14sp, truncated to whole
        // pixels. The colours -1 and -65536 are opaque white and opaque red as ARGB ints.
        this.sideLength = (int) TypedValue.applyDimension(1, 40.0f, getResources().getDisplayMetrics());
        this.textSize = (int) TypedValue.applyDimension(2, 14.0f, getResources().getDisplayMetrics());
        this.textColor = -1;
        this.bgColor = -65536;
        this.marginLeanSide = -1;
        readAttributes(context, attributeSet);
        initPaints();
    }


    private void readAttributes(Context context, AttributeSet attributeSet) {
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "306f74c5aab420e5be5a0c4304c36088", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "306f74c5aab420e5be5a0c4304c36088");
            return;
        }
        // getIndex returns a position in this array: 0 side_length, 1 margin_lean_side, 2
        // bg_color, 3 text_color, 4 text_size, 5 text and 6 position. Only attributes set in the
        // XML are visited, so any attribute left out keeps its constructor default.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.side_length, R.attr.margin_lean_side, R.attr.bg_color, R.attr.text_color, R.attr.text_size, R.attr.text, R.attr.position}, 0, 0);
        for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 6) {
                this.position = obtainStyledAttributes.getInt(index, 0);
            } else if (index == 0) {
                this.sideLength = obtainStyledAttributes.getDimensionPixelSize(index, this.sideLength);
            } else if (index == 4) {
                this.textSize = obtainStyledAttributes.getDimensionPixelSize(index, this.textSize);
            } else if (index == 3) {
                this.textColor = obtainStyledAttributes.getColor(index, this.textColor);
            } else if (index == 5) {
                // text defaults to an empty string. It must be non-null before the first draw,
                // because onDraw measures and draws it.
                this.text = obtainStyledAttributes.getString(index);
            } else if (index == 2) {
                this.bgColor = obtainStyledAttributes.getColor(index, this.bgColor);
            } else if (index == 1) {
                this.marginLeanSide = obtainStyledAttributes.getDimensionPixelSize(index, this.marginLeanSide);
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        obtainStyledAttributes.recycle();
    }

    private void initPaints() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6aafabd8d308d4b100d86741c0e418cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6aafabd8d308d4b100d86741c0e418cf");
            return;
        }
        // The paints take the colours and text size the fields hold at this point. Later changes
        // go through the setters, which update the paints directly.
        this.path = new Path();
        this.bgPaint = new Paint();
        this.bgPaint.setAntiAlias(true);
        this.bgPaint.setColor(this.bgColor);
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);
    }

    @Override 
    public void onMeasure(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47fd03b2651a2f6ea0059346740368be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47fd03b2651a2f6ea0059346740368be");
            return;
        }
        // super.onMeasure sets a size first. That size stands when both axes are EXACTLY and
        // equal, because none of the branches below runs then.
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int mode2 = View.MeasureSpec.getMode(i2);
        // Any mode other than EXACTLY counts as wrap. Wrap on both axes gives 2·sideLength, so 40dp
        // at density 3 gives 240×240. Wrap on one axis copies the other axis's size, and other
        // unequal sizes use the smaller one.
        if (mode != View.MeasureSpec.EXACTLY && mode2 != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(this.sideLength * 2, this.sideLength * 2);
        } else if (mode != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(size2, size2);
        } else if (mode2 != View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(size, size);
        } else if (size != size2) {
            int min = Math.min(size, size2);
            setMeasuredDimension(min, min);
        }
    }

    @Override 
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e35178422f3e91a2c4b259e2aa878d22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e35178422f3e91a2c4b259e2aa878d22");
            return;
        }
        super.onSizeChanged(i, i2, i3, i4);
        // Uses integer division, so a 101×90 view gives 45.
        this.halfSize = Math.min(i, i2) / 2;
    }

    @Override 
    public void onDraw(Canvas canvas) {
        int i;
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50a474db6599d17591bad24bbc11bd41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50a474db6599d17591bad24bbc11bd41");
            return;
        }
        super.onDraw(canvas);
        // With the origin at the centre, the rotation pivots there, so each quarter turn carries
        // the band to another corner of the same square.
        canvas.translate(this.halfSize, this.halfSize);
        canvas.rotate(this.position * 90);
        int i3 = this.halfSize;
        // The cap keeps the cut points on the square's edges. It is written back to the field, so
        // it persists for later draws.
        if (this.sideLength > i3 * 2) {
            this.sideLength = i3 * 2;
        }
        this.path.reset();
        // The path's corners, in centre coordinates, are the starting corner, a point sideLength
        // along the top edge, a point sideLength above the opposite corner on the right edge, and
        // that opposite corner. With halfSize 50 and sideLength 40 this gives (-50,-50),
        // (-10,-50), (50,10) and (50,50): a band between y = x and y = x − 40.
        this.path.moveTo(-i3, -i3);
        this.path.lineTo(this.sideLength - this.halfSize, -this.halfSize);
        int i4 = this.halfSize;
        this.path.lineTo(i4, i4 - this.sideLength);
        this.path.lineTo(this.halfSize, this.halfSize);
        this.path.close();
        canvas.drawPath(this.path, this.bgPaint);
        // After the 45 degree turn, the x axis runs along the diagonal through the centre, and the
        // band covers y from 0 to −i5.
        canvas.rotate(45.0f);
        double sqrt = Math.sqrt(2.0d);
        Double.isNaN(sqrt);
        double d = sqrt / 2.0d;
        double d2 = this.sideLength;
        Double.isNaN(d2);
        // i5 is the band's width across; sideLength 100 gives 70.
        int i5 = (int) (d * d2);
        // Holds −(ascent + descent), which is twice the distance from the baseline up to the
        // middle of the text box. Ascent −30 with descent 8 gives 22.
        int descent = (int) (-(this.textPaint.ascent() + this.textPaint.descent()));
        // This is half the text width, negated, so the text is centred on the centre point. A
        // width of 57.6 gives −57 / 2 = −28.
        int measureText = ((int) -this.textPaint.measureText(this.text)) / 2;
        if (this.marginLeanSide >= 0) {
            // Positions 1 and 2 are drawn through the flip below. Here the margin is the gap
            // between the diagonal edge and the top of the text. When i5 − margin + ascent falls
            // below (i5 − 22)/2, the centred baseline is used instead, which keeps the text from
            // crossing the band's centre line.
            if (this.position == 1 || this.position == 2) {
                float f = i5;
                i = f - (this.marginLeanSide - this.textPaint.ascent()) < ((float) ((i5 - descent) / 2)) ? (-(i5 - descent)) / 2 : (int) (-(f - (this.marginLeanSide - this.textPaint.ascent())));
            } else {
                // For positions 0 and 3, the baseline sits marginLeanSide above the diagonal edge.
                // The margin is first raised to at least the text descent, so descenders stay
                // inside the band, and then lowered to at most the centred offset (i5 − 22)/2.
                // Both clamps write back to the field.
                if (this.marginLeanSide < this.textPaint.descent()) {
                    this.marginLeanSide = (int) this.textPaint.descent();
                }
                if (this.marginLeanSide > (i5 - descent) / 2) {
                    this.marginLeanSide = (i5 - descent) / 2;
                }
                i = -this.marginLeanSide;
            }
        } else {
            // The baseline centres the text in the drawn ribbon: sideLength 100 with 22 gives
            // ((int)(-70.7 + 22))/2 = -24.
            double sqrt2 = Math.sqrt(2.0d);
            Double.isNaN(sqrt2);
            double d3 = (-sqrt2) / 2.0d;
            double d4 = this.sideLength;
            Double.isNaN(d4);
            double d5 = descent;
            Double.isNaN(d5);
            i = ((int) ((d3 * d4) + d5)) / 2;
        }
        // Shifting by −i5 and then scaling both axes by −1 maps a text point (x, y) to (−x, −y −
        // i5). The baseline is therefore measured back from the cut edge, and the centred x range
        // maps onto itself.
        if (this.position == 1 || this.position == 2) {
            // flip the text so it is not drawn upside down
            double sqrt3 = Math.sqrt(2.0d);
            Double.isNaN(sqrt3);
            double d6 = (-sqrt3) / 2.0d;
            double d7 = this.sideLength;
            Double.isNaN(d7);
            canvas.translate(0.0f, (float) (d6 * d7));
            canvas.scale(-1.0f, -1.0f);
        }
        canvas.drawText(this.text, measureText, i, this.textPaint);
    }

    /**
     * Resolves the colour resource, stores it, updates the paint and invalidates so that onDraw
     * repaints. It returns this so calls can be chained.
     */
    private CornerLabelView setBgColorRes(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96d530da71977cbc4f172034c54d00f3", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96d530da71977cbc4f172034c54d00f3");
        }
        this.bgColor = getResources().getColor(i);
        this.bgPaint.setColor(this.bgColor);
        invalidate();
        return this;
    }

    /**
     * Sets the paint colour directly, which is what onDraw reads, then redraws. It returns this so
     * calls can be chained.
     */
    private CornerLabelView setBgColor(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6aa072e045d121ce3988aeb22e3f03de", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6aa072e045d121ce3988aeb22e3f03de");
        }
        this.bgPaint.setColor(i);
        invalidate();
        return this;
    }

    /**
     * Resolves the colour resource into both the field and the text paint, then redraws.
     */
    private CornerLabelView setTextColorRes(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9ffe7f52975530ec4af6d2668e10b81e", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9ffe7f52975530ec4af6d2668e10b81e");
        }
        this.textColor = getResources().getColor(i);
        this.textPaint.setColor(this.textColor);
        invalidate();
        return this;
    }


    /**
     * Sets only the text paint's colour, which drawText uses, and redraws.
     */
    private CornerLabelView setTextColor(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db690c981e6465273bab3e430dca0f8d", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db690c981e6465273bab3e430dca0f8d");
        }
        this.textPaint.setColor(i);
        invalidate();
        return this;
    }

    /**
     * The string is resolved once, at call time. onMeasure does not depend on the text, so a
     * longer string gets no extra room.
     */
    private CornerLabelView setTextRes(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "487e3bc6a9caaa053e63ce62bc40bd9d", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "487e3bc6a9caaa053e63ce62bc40bd9d");
        }
        this.text = getResources().getString(i);
        invalidate();
        return this;
    }

    /**
     * The string is stored as given and measured again in the next onDraw, where the width is
     * recomputed for centring.
     */
    private CornerLabelView setText(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fdf3181e0a5d517d999e8ea3021f624", 4611686018427387904L)) {
            return (CornerLabelView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fdf3181e0a5d517d999e8ea3021f624");
        }
        this.text = str;
        invalidate();
        return this;
    }
}

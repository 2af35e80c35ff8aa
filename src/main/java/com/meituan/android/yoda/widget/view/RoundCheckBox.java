/*
 * Shows a boolean as a square drawing that needs a layout pass before it can draw correctly.
 * onMeasure forces equal sides, and onLayout turns that size minus padding into the bounds rect
 * that onDraw scales everything into. setChecked is the single place state changes: it redraws and
 * posts the new value to an optional ValueListener. The checked paint comes either from setColor
 * or from a default in ensureResources, whichever happens first.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Square check mark drawn from two bitmaps, the checked one over a filled circle in the set color.
 * The normal one is loaded in the constructor and the
 * checked one on the first draw in the checked state. Both are scaled into the padded bounds.
 */
public class RoundCheckBox extends View {
    /**
     * Shared redirect handle read by each PatchProxy check; when PatchProxy reports support for a
     * method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays null until the first checked draw decodes it, then is reused for every later checked
     * draw.
     */
    private Bitmap checkedBitmap;
    /**
     * Optional; when set, each real change of checked is delivered to it on a later message-loop
     * turn.
     */
    private ValueListener<Boolean> changeListener;
    private boolean checked;
    /**
     * Drawing area: the view size minus padding, set in onLayout. It stays an empty rect until the
     * first layout with a change.
     */
    private RectF bounds;
    /**
     * Fill for the checked oval; null until setColor or the first checked draw creates it.
     */
    private Paint paint;
    /**
     * Unchecked image, or null if decoding failed in the constructor; in that case the unchecked
     * state draws nothing.
     */
    private Bitmap normalBitmap;

    static {
        // Registers the class with PaladinResolver under a fixed key when the class loads.
        PaladinResolver.register("fd58cf1becc8e3c5150f23fc35e49858");
    }

    public RoundCheckBox(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d508910f624a6313e88a7060b888d44", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d508910f624a6313e88a7060b888d44");
            return;
        }
        // All four constructors reset the same fields and load the normal bitmap, so they must be
        // kept in step.
        this.normalBitmap = null;
        this.checkedBitmap = null;
        this.paint = null;
        this.bounds = new RectF();
        this.changeListener = null;
        this.checked = false;
        loadNormalBitmap();
    }

    public RoundCheckBox(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d31a33e791dbea97e0fbe0a99a6d7ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d31a33e791dbea97e0fbe0a99a6d7ce");
            return;
        }
        this.normalBitmap = null;
        this.checkedBitmap = null;
        this.paint = null;
        this.bounds = new RectF();
        this.changeListener = null;
        this.checked = false;
        loadNormalBitmap();
    }

    public RoundCheckBox(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d0ad2ac4041472df30688b1c90a8ef9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d0ad2ac4041472df30688b1c90a8ef9");
            return;
        }
        this.normalBitmap = null;
        this.checkedBitmap = null;
        this.paint = null;
        this.bounds = new RectF();
        this.changeListener = null;
        this.checked = false;
        loadNormalBitmap();
    }

    @RequiresApi(api = 21)
    public RoundCheckBox(Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55ca2c51b1850b54544834325964aa9c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55ca2c51b1850b54544834325964aa9c");
            return;
        }
        this.normalBitmap = null;
        this.checkedBitmap = null;
        this.paint = null;
        this.bounds = new RectF();
        this.changeListener = null;
        this.checked = false;
        loadNormalBitmap();
    }

    private void loadNormalBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8b4a7231723feaf9ca42f877fb33c6e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8b4a7231723feaf9ca42f877fb33c6e5");
            return;
        }
        try {
            // Any exception leaves normalBitmap null instead of failing construction.
            this.normalBitmap = BitmapFactory.decodeResource(getResources(), PaladinResolver.resolve(R.drawable.yoda_roundcheckbox_bg_normal));
        } catch (Exception unused) {
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        int size;
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06c66c57d3272017ed0ba322d10d5dbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06c66c57d3272017ed0ba322d10d5dbd");
            return;
        }
        // Integer.MIN_VALUE is AT_MOST and 0 is UNSPECIFIED; in both cases 20 dp is used instead
        // of the offered size, and only EXACTLY takes the spec size.
        int mode = View.MeasureSpec.getMode(i);
        if (Integer.MIN_VALUE == mode || mode == 0) {
            size = ResourceUtils.dpToPx(20.0f);
        } else {
            size = View.MeasureSpec.getSize(i);
        }
        int mode2 = View.MeasureSpec.getMode(i2);
        int size2 = (Integer.MIN_VALUE == mode2 || mode2 == 0) ? ResourceUtils.dpToPx(20.0f) : View.MeasureSpec.getSize(i2);
        // The smaller side is used for both dimensions. For example, width EXACTLY 40 px and
        // height EXACTLY 100 px give a 40 by 40 view. With both sides AT_MOST and 20 dp equal to
        // 60 px, the view is 60 by 60.
        if (size2 > size) {
            size2 = size;
        }
        setMeasuredDimension(size2, size2);
    }

    @Override // android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cba16d6a22c52efcf1306a3d4c71c0a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cba16d6a22c52efcf1306a3d4c71c0a7");
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
        // Bounds are updated only when the layout changed. For example, a 60 px square with 5 px
        // padding on every side gives the rect from 5,5 to 55,55.
        if (z) {
            this.bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    public final RoundCheckBox setChecked(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "43e3c019b8bc52a62880232e4867efda", 4611686018427387904L)) {
            return (RoundCheckBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "43e3c019b8bc52a62880232e4867efda");
        }
        // Setting the current value again does nothing: there is no redraw and no listener event.
        if (this.checked != z) {
            this.checked = z;
            if (this.changeListener != null) {
                // The event is posted, so the listener runs after setChecked returns. Because
                // notifyChanged reads checked when it runs, calling setChecked(true) then
                // setChecked(false) in one turn posts two events that both report false.
                post(this::notifyChanged);
            }
            invalidate();
        }
        return this;
    }

    private void notifyChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9d11717139013d21dd717b1ea5ce3a4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9d11717139013d21dd717b1ea5ce3a4d");
        } else {
            // Reports the value of checked at run time, not the argument that was passed to
            // setChecked.
            this.changeListener.onEvent(Boolean.valueOf(this.checked));
        }
    }

    public final RoundCheckBox setColor(@ColorInt int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a23562f78dafc33952aa7138f8714c86", 4611686018427387904L)) {
            return (RoundCheckBox) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a23562f78dafc33952aa7138f8714c86");
        }
        // Always builds a new Paint. A color set before the first checked draw survives, because
        // ensureResources only fills in a null paint.
        initPaint(i);
        invalidate();
        return this;
    }

    /**
     * Stores the change receiver and returns this for chaining; no other shown code assigns
     * changeListener.
     */
    private RoundCheckBox setChangeListener(ValueListener<Boolean> valueListener) {
        this.changeListener = valueListener;
        return this;
    }

    private void ensureResources() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d6f9e441af7c3568c283003a7c54895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d6f9e441af7c3568c283003a7c54895");
            return;
        }
        // Default fill, used only when setColor has not run before the first checked draw.
        if (this.paint == null) {
            initPaint(Color.parseColor("#06c1ae"));
        }
        if (this.checkedBitmap == null) {
            // Decoded once and kept; if the result is null, onDraw skips the check image and shows
            // only the oval.
            this.checkedBitmap = BitmapFactory.decodeResource(getResources(), PaladinResolver.resolve(R.drawable.ninediagram_verify_success));
        }
    }

    private void initPaint(@ColorInt int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6c8d42c2ebbad5bdd5c2c0a306d3015", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6c8d42c2ebbad5bdd5c2c0a306d3015");
            return;
        }
        this.paint = new Paint();
        this.paint.setColor(i);
        // Anti-aliasing smooths the edge of the oval.
        this.paint.setAntiAlias(true);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dcad02152c4271cdec905876bc16a95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dcad02152c4271cdec905876bc16a95");
            return;
        }
        super.onDraw(canvas);
        // Unchecked: the whole normal bitmap (a null source rect) is scaled into bounds, or
        // nothing is drawn if it failed to load.
        if (!this.checked) {
            if (this.normalBitmap != null) {
                canvas.drawBitmap(this.normalBitmap, (Rect) null, this.bounds, (Paint) null);
                return;
            }
            return;
        }
        // Checked: resources are ensured first, because paint may still be null at this point.
        ensureResources();
        // The oval fills bounds, so in the square view it is a circle, and the check bitmap is
        // drawn on top of it.
        canvas.drawOval(this.bounds, this.paint);
        if (this.checkedBitmap != null) {
            canvas.drawBitmap(this.checkedBitmap, (Rect) null, this.bounds, (Paint) null);
        }
    }
}

/*
 * Renders text as a plain View by keeping a private TextView that is never added to a view
 * hierarchy and driving it by hand. The text setters change only that helper. This view's
 * overrides forward layout params, enabled state, measure specs and layout bounds to it, and
 * onDraw paints it onto this view's canvas. Size comes from the plain View measurement, so a
 * wrap_content width under an AT_MOST spec of 500 px makes the view 500 px wide whatever the text
 * length. The helper must exist before any setter or layout pass runs, and the three-argument
 * constructor creates it.
 */
package com.sankuai.xm.chatkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 与 TextView 相比本类不直接继承 TextView 本类应用当前布局状态无法根据文字多少自动伸缩
 */
public class SimpleTextView extends View {
    /**
     * Shared static hook read by every PatchProxy.isSupport call below. When a call reports
     * support, accessDispatch handles it, and in the methods and the three-argument constructor
     * the normal body is then skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Off-screen TextView that does the text layout and drawing. It has no parent, so only this
     * view's own measure, layout and draw calls size and paint it.
     */
    private TextView mTextViewHelper;

    /**
     * Chains to the three-argument form with null attributes and a zero default style, where the
     * helper is built. The redirect check here runs only after that whole chain has finished.
     */
    public SimpleTextView(final Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e42cc0015c0a2fa02e91c68c2cce0fe7", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e42cc0015c0a2fa02e91c68c2cce0fe7", new Class[]{Context.class}, void.class);
        }
    }

    /**
     * Also chains to the three-argument form, passing the XML attributes on so the helper receives
     * them too.
     */
    public SimpleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1cc0b94cb994d61bcbbb8cb2c0208912", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1cc0b94cb994d61bcbbb8cb2c0208912", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public SimpleTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b4d514cbccfc4367121925cca010ba06", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b4d514cbccfc4367121925cca010ba06", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, void.class);
            // Returning here leaves mTextViewHelper null, and every setter and layout override
            // below dereferences it.
            return;
        }
        // The helper is built from the same attributes and default style, so text attributes
        // declared on this view in XML, such as text, size and color, are applied to it.
        mTextViewHelper = new TextView(context, attrs, defStyleAttr);
    }

    /**
     * Only the helper changes, and nothing here invalidates or re-lays out this view. The helper
     * has no parent to pass its own requests to, so new text shows on this view's next draw.
     */
    public void setText(final CharSequence text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "da9820512e4ba9b3ee8a85fe1c850d99", 6917529027641081856L, new Class[]{CharSequence.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "da9820512e4ba9b3ee8a85fe1c850d99", new Class[]{CharSequence.class}, void.class);
            return;
        }
        mTextViewHelper.setText(text);
    }

    /**
     * The id is resolved against the helper's context, and an unknown id makes the helper throw
     * Resources.NotFoundException.
     */
    public void setText(final int resid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, "49825aec3d44551721087ad37554fe8d", 6917529027641081856L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, "49825aec3d44551721087ad37554fe8d", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        mTextViewHelper.setText(resid);
    }

    /**
     * Without a unit the helper treats size as scaled pixels, so 14 gives 14 sp. This view's
     * measured size does not follow the text size.
     */
    public void setTextSize(final float size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Float(size)}, this, changeQuickRedirect, false, "bb5e7165b1bd18cfcb304273013a301a", 6917529027641081856L, new Class[]{Float.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Float(size)}, this, changeQuickRedirect, false, "bb5e7165b1bd18cfcb304273013a301a", new Class[]{Float.TYPE}, void.class);
            return;
        }
        mTextViewHelper.setTextSize(size);
    }

    /**
     * unit is a TypedValue COMPLEX_UNIT_* constant, such as COMPLEX_UNIT_PX for raw pixels.
     */
    public void setTextSize(final int unit, final float size) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(unit), new Float(size)}, this, changeQuickRedirect, false, "6c491f3a8e15770822b3aef932099534", 6917529027641081856L, new Class[]{Integer.TYPE, Float.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(unit), new Float(size)}, this, changeQuickRedirect, false, "6c491f3a8e15770822b3aef932099534", new Class[]{Integer.TYPE, Float.TYPE}, void.class);
            return;
        }
        mTextViewHelper.setTextSize(unit, size);
    }

    public void setTextColor(final int color) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "86e1e7506a4c3bc71d47db8ec9a65e0f", 6917529027641081856L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "86e1e7506a4c3bc71d47db8ec9a65e0f", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        mTextViewHelper.setTextColor(color);
    }

    @Override
    public void setLayoutParams(final ViewGroup.LayoutParams params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "24c1290a12561b3c1ff38fa989dbed77", 6917529027641081856L, new Class[]{ViewGroup.LayoutParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "24c1290a12561b3c1ff38fa989dbed77", new Class[]{ViewGroup.LayoutParams.class}, void.class);
            return;
        }
        // The same params object goes to both views, so later edits to that object are seen by
        // each.
        super.setLayoutParams(params);
        mTextViewHelper.setLayoutParams(params);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ff8be0085dfa3671580d820dc2503568", 6917529027641081856L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ff8be0085dfa3671580d820dc2503568", new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // Forwarding keeps the helper's drawable state in step, so a text color state list
        // switches to its disabled color along with this view.
        super.setEnabled(enabled);
        mTextViewHelper.setEnabled(enabled);
    }

    @Override
    public void layout(final int l, final int t, final int r, final int b) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "815dad31432bc7e484abac631cadfc73", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "815dad31432bc7e484abac631cadfc73", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // The helper gets the same bounds, which gives it this view's width and height. Because
        // draw(Canvas) does not translate by a view's position, the helper's left and top do not
        // shift the painted text.
        super.layout(l, t, r, b);
        mTextViewHelper.layout(l, t, r, b);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "50292e4844d3b01f6d0f134c539f4153", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "50292e4844d3b01f6d0f134c539f4153", new Class[]{Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        // super sets this view's size from the specs alone and ignores the text. The helper is
        // then measured with the same specs, so its text layout, such as line breaks, is built for
        // that space before layout and draw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTextViewHelper.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "dad50bc5219b09cb3bfce9d24e781cab", 6917529027641081856L, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "dad50bc5219b09cb3bfce9d24e781cab", new Class[]{Canvas.class}, void.class);
            return;
        }
        // Only the helper's drawing reaches the canvas here. Since layout gave it this view's
        // width and height, its text lands inside this view's bounds.
        mTextViewHelper.draw(canvas);
    }
}

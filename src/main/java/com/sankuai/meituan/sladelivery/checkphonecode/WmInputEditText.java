/*
 * An EditText that uses its right compound drawable as a clear button. A touch-down inside the
 * right-hand area empties the text, removes the icon, and notifies the optional EditCallback.
 * setRightDrawable and clearRightDrawable swap only the right slot and keep the other three
 * drawables, so callers decide when the icon is shown.
 */
package com.sankuai.meituan.sladelivery.checkphonecode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 带清空按钮的输入框
 */
public class WmInputEditText extends AppCompatEditText {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6078311758301392460L);
    }

    /**
     * Optional; when it is null, clearing still happens but nobody is notified.
     */
    public EditCallback editCallback;

    public WmInputEditText(Context context) {
        super(context);
    }

    public WmInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WmInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is passed to TouchMoveAspect before any handling here.
        TouchMoveAspect.onTouchMove(this, event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float eventX = event.getX();
            float paddingRight = getPaddingRight();

            // 右侧图标所占的区域
            float drawableRight = getCompoundPaddingRight();
            float drawableExtra = DisplayUtil2.dpToPx(4.0F);
            // The hit zone runs from width - compoundPaddingRight - 4dp to width - paddingRight +
            // 4dp. For example, with width 300, compound padding 60, padding 12 and 4dp = 8px, x
            // must lie between 232 and 296.
            if (eventX < getWidth() + drawableExtra - paddingRight && eventX > getWidth() - drawableRight - drawableExtra) {
                setText("");
                clearRightDrawable();
                if (this.editCallback != null) {
                    this.editCallback.onTextCleared();
                }
            }
        }
        // The event still goes to the superclass, so normal focus and cursor handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }

    public void setRightDrawable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd75b2ca80f5ca3f18f838153631a0f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd75b2ca80f5ca3f18f838153631a0f8");
            return;
        }
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right slot.
        Drawable[] drawables = getCompoundDrawables();
        drawables[2] = getResources().getDrawable(Paladin.trace(R.drawable.edit_text_clear_icon));
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void clearRightDrawable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cdcf9bc8b4145bdd9bb3aee21e44d14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cdcf9bc8b4145bdd9bb3aee21e44d14");
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        drawables[2] = null;
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public void setEditCallback(EditCallback editCallback) {
        this.editCallback = editCallback;
    }

    /**
     * Abstract, with an empty default, so a subclass overrides only the notification it needs.
     */
    public static abstract class EditCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTextCleared() {
        }
    }
}

/*
 * Shows an image that swaps between a normal and a selected bitmap as the view's pressed or
 * selected state changes. The two-argument constructor reads the flags and two drawable ids from
 * XML, builds a StateListDrawable from the ids, installs it and then applies the selected flag.
 * The selected field mirrors the view's selected state through the overridden getter and setter.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint("AppCompatCustomView")
public class RetailStateImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean selected;
    /**
     * Controls whether pressing also shows the selected bitmap; it defaults to true from XML but
     * stays false with the one-argument constructor.
     */
    public boolean pressable;

    static {
        Paladin.record(3479308232505456507L);
    }

    public RetailStateImageView(Context context) {
        super(context);
    }

    public RetailStateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {
                    R.attr.retail_siv_isPressable,
                    R.attr.retail_siv_isSelected,
                    R.attr.retail_siv_normalDrawableRes,
                    R.attr.retail_siv_selectedDrawableRes
            });
            // Indices follow the order of the attribute array above: 0 pressable, 1 selected, 2
            // normal drawable, 3 selected drawable.
            selected = typedArray.getBoolean(1, false);
            pressable = typedArray.getBoolean(0, true);
            // A missing drawable attribute yields -1, which createStateDrawable treats as having
            // no selected image.
            int normalRes = typedArray.getResourceId(2, -1);
            int selectedRes = typedArray.getResourceId(3, -1);
            // pressable must already be read at this point, because createStateDrawable adds the
            // pressed entry only when it is true.
            Drawable background = createStateDrawable(normalRes, selectedRes);
            setImageDrawable(background);
            setSelected(selected);
            typedArray.recycle();
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.selected = selected;
    }

    /**
     * Builds a state list from the normal resource (first) and the optional selected resource (second);
     * a missing selected resource falls back to the normal one.
     */
    private Drawable createStateDrawable(int... drawableRess) {
        Object[] objArr = new Object[]{drawableRess};
        ChangeQuickRedirect changeQuickRedirect = RetailStateImageView.changeQuickRedirect;
        // When the patch proxy reports support for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89e6c8362c3ee8c8f17205e9ca4edbbd", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89e6c8362c3ee8c8f17205e9ca4edbbd");
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (drawableRess != null && drawableRess.length > 0) {
            int defIndex = 0;
            int selectedRes = drawableRess[defIndex];
            // Example: a call with (normalId, -1) leaves selectedRes at -1 here, so the check
            // below falls back to normalId and every state shows the normal bitmap.
            if (drawableRess.length > (defIndex + 1)) {
                selectedRes = drawableRess[defIndex + 1];
            }
            if (selectedRes < 0) {
                selectedRes = drawableRess[defIndex];
            }

            Context context = this.getContext();
            BitmapDrawable selected = new BitmapDrawable(context.getResources(),
                    BitmapFactory.decodeResource(context.getResources(), selectedRes));
            if (pressable) {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selected);
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
            stateListDrawable.addState(new int[]{android.R.attr.state_checkable}, selected);
            BitmapDrawable normal = new BitmapDrawable(context.getResources(),
                    BitmapFactory.decodeResource(context.getResources(), drawableRess[defIndex]));
            // StateListDrawable uses the first entry whose states match, so this empty state set
            // must come last as the catch-all.
            stateListDrawable.addState(new int[0], normal);
        }
        return stateListDrawable;
    }
}

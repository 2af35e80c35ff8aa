/*
 * Extends MultipleDrawableEditText with a clear-text icon on the right that appears while the
 * field has text and is enabled. Each edit and each focus change rebuilds the icon array with
 * getIcons. Size and click-listener arrays are then derived from it by identity with clearIcon,
 * and all three go to setRightCompoundDrawables. Losing focus hides the icon until the next edit
 * or focus gain. Taps go through a proxy listener that calls a caller-set listener if present, or
 * else empties the text.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * 带有一个清空输入的输入框，onFucusChange
 */
public class InputClearEditText extends MultipleDrawableEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8881340708957882596L);
    }

    /**
     * Optional caller hook; while it is null, tapping the clear icon empties the field instead.
     */
    public View.OnClickListener onClearIconClickListener;
    public Drawable clearIcon;
    /**
     * Reused buffer for getIcons; it is cleared on every call, so it holds at most the clear icon.
     */
    public ArrayList<Drawable> icons;
    /**
     * Pixel size given to the clear icon only; it stays DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT unless
     * the XML attributes set it.
     */
    public int iconWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    public int iconHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
    /**
     * The single listener handed to the drawable; it reads onClearIconClickListener at click time,
     * so a listener set later still takes effect.
     */
    public View.OnClickListener onClearIconClickListenerProxy;

    public InputClearEditText(Context context) {
        super(context);
        init(null);
    }

    public InputClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InputClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Runs after the super constructor, so the clear icon and proxy exist before the first icon
     * setup and before any text-change callback.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The attribute array lists height before width, so index 0 is ep_iconHeight and index
            // 1 is ep_iconWidth; reordering the array would swap the two reads below.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.ep_iconHeight, R.attr.ep_iconWidth});
            iconWidth = ta.getDimensionPixelSize(1, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            iconHeight = ta.getDimensionPixelSize(0, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            ta.recycle();
        }
        clearIcon = getContext().getResources().getDrawable(Paladin.trace(R.drawable.epassport_selector_clear_text));
        onClearIconClickListenerProxy = new onClearIconClickListenerProxyImpl();
        Drawable[] drawables = getIcons();
        // With empty initial text this passes a zero-length array plus null sizes and listeners,
        // so no icon shows.
        setRightCompoundDrawables(drawables, getIconSize(drawables), getOnDrawableClickListeners(drawables));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit regardless of focus, so typing the first character
                // shows the icon and deleting the last one hides it.
                Drawable[] drawables = getIcons();
                setRightCompoundDrawables(drawables, getIconSize(drawables), getOnDrawableClickListeners(drawables));
            }
        });
    }

    public void setOnClearIconClickListener(View.OnClickListener onClearIconClickListener) {
        this.onClearIconClickListener = onClearIconClickListener;
    }


    /**
     * Yields a one-element array holding clearIcon when the text is non-empty and the view is
     * enabled, otherwise a zero-length array.
     */
    private Drawable[] getIcons() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "16030b736356207a0115b90e8045d4a1", 4611686018427387904L)) {
            return (Drawable[]) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "16030b736356207a0115b90e8045d4a1");
        }
        if (icons == null) {
            icons = new ArrayList<>();
        }
        icons.clear();
        if (!TextUtils.isEmpty(this.getText().toString()) && isEnabled()) {
            icons.add(clearIcon);
        }
        Drawable[] drawables = new Drawable[icons.size()];
        return icons.toArray(drawables);
    }

    /**
     * Builds one {width, height} pair per icon: the clear icon gets iconWidth/iconHeight, any
     * other drawable its intrinsic size; null or empty input yields null, not an empty array.
     */
    private int[][] getIconSize(Drawable[] icons) {
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect, false, "fdb74965236f64af62857e1fa81e2e52", 4611686018427387904L)) {
            return (int[][]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect, false, "fdb74965236f64af62857e1fa81e2e52");
        }
        int[][] sizes = null;
        if (icons != null && icons.length > 0) {
            sizes = new int[icons.length][];
            Drawable icon;
            for (int i = 0; i < icons.length; i++) {
                icon = icons[i];
                sizes[i] = new int[2];
                // Matched by reference, so only this exact clearIcon instance gets the configured
                // size.
                if (icon == clearIcon) {
                    sizes[i][0] = iconWidth;
                    sizes[i][1] = iconHeight;
                } else {
                    sizes[i][0] = icon.getIntrinsicWidth();
                    sizes[i][1] = icon.getIntrinsicHeight();
                }
            }
        }

        return sizes;
    }

    /**
     * Parallel to the icon array: the proxy for clearIcon, null for anything else; null or empty
     * input yields null.
     */
    private View.OnClickListener[] getOnDrawableClickListeners(Drawable[] icons) {
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect, false, "0fadf9b2fe973f9595e007c14089463c", 4611686018427387904L)) {
            return (View.OnClickListener[]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect, false, "0fadf9b2fe973f9595e007c14089463c");
        }
        View.OnClickListener[] listeners = null;
        if (icons != null && icons.length > 0) {
            listeners = new View.OnClickListener[icons.length];
            for (int i = 0; i < icons.length; i++) {
                if (icons[i] == clearIcon) {
                    listeners[i] = onClearIconClickListenerProxy;
                } else {
                    listeners[i] = null;
                }
            }
        }

        return listeners;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Drawable[] drawables;
        if (focused) {
            drawables = getIcons();
        } else {
            drawables = new Drawable[]{};
        }
        setRightCompoundDrawables(drawables, getIconSize(drawables), getOnDrawableClickListeners(drawables));
    }

    private class onClearIconClickListenerProxyImpl implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A custom listener replaces the default clearing entirely and must empty the text
            // itself if needed; the default setText("") fires afterTextChanged, which removes the
            // icon.
            if (onClearIconClickListener != null) {
                onClearIconClickListener.onClick(v);
            } else {
                setText("");
            }
        }
    }
}

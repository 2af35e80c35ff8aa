/*
 * Adds a clear-text icon to the right side of an edit field and decides when that icon appears and
 * what tapping it does. init reads the icon size from attributes, loads the icon, builds the click
 * proxy and applies the first icon set. A TextWatcher after every edit and onFocusChanged on each
 * focus change repeat the same step. That step is getIcons, then getIconSize and
 * getOnDrawableClickListeners building arrays that line up with it by index, all handed to
 * setRightCompoundDrawables. Icon sizes, the listener proxy and the reused icon list live in
 * fields that these calls share.
 */
package com.meituan.epassport.widgets.edittext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class InputClearEditText extends MultipleDrawableEditText {

    /**
     * Static hook checked by PatchProxy.isSupport at the top of most methods here; when it reports
     * support, accessDispatch runs in place of the method and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loaded once in init; getIconSize and getOnDrawableClickListeners find it by reference
     * identity, not by equals, to give it its configured size and the proxy listener.
     */
    private Drawable clearIcon;

    /**
     * Created lazily and cleared on each getIcons call, so its contents only hold until the next
     * call; callers get a fresh array copy.
     */
    private ArrayList<Drawable> icons;

    static {
        b.a("c8b87777a8e56871dcb4eeccec7d6c04");
    }

    /**
     * Pixel width given to the clear icon; starts at the parent's default and is replaced by the
     * icet_iconWidth attribute when attrs are supplied.
     */
    private int iconWidth;

    private int iconHeight;

    /**
     * Always the listener attached to the clear icon; it forwards to onClearIconClickListener or
     * clears the text itself.
     */
    private View.OnClickListener onClearIconClickListenerProxy;

    /**
     * Optional client handler; while null, a tap on the clear icon empties the field.
     */
    private View.OnClickListener onClearIconClickListener;

    public InputClearEditText(Context context) {
        super(context);
        // When the redirect takes this call, the constructor returns here, so the sizes below are
        // not set and init does not run.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "459528997db582e73ca270e64e303297", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "459528997db582e73ca270e64e303297");
            return;
        }
        // Defaults go in before init so init can overwrite them from attributes; with no attrs
        // they stay as set here.
        this.iconWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        this.iconHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        // Passing null makes init skip attribute reading and keep the default sizes.
        init(null);
    }

    public InputClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7a269f5e4aa16bb8b9353c4f4098ecf4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7a269f5e4aa16bb8b9353c4f4098ecf4");
            return;
        }
        this.iconWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        this.iconHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        init(attrs);
    }

    public InputClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9d6b35fcef0fca741fc5a6aae74a2461", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9d6b35fcef0fca741fc5a6aae74a2461");
            return;
        }
        this.iconWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        this.iconHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "b0179c955479ecda25c3b3c0dd05ffb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "b0179c955479ecda25c3b3c0dd05ffb1");
            return;
        }
        if (attrs != null) {
            // Index 0 maps to width and index 1 to height, matching this array's order; an
            // attribute that is not set falls back to the default.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{com.sankuai.meituan.meituanwaimaibusiness.R.attr.icet_iconWidth, com.sankuai.meituan.meituanwaimaibusiness.R.attr.icet_iconHeight});
            iconWidth = typedArray.getDimensionPixelSize(0, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            iconHeight = typedArray.getDimensionPixelSize(1, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            // The TypedArray must be recycled once both values are read, and it is not used after
            // this line.
            typedArray.recycle();
        }

        Resources resources = getContext().getResources();
        // The drawable id comes back from b.a; the icon must be loaded before getIcons runs, or
        // null would be added to the list.
        clearIcon = resources.getDrawable(b.a(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.epassport_selector_clear_text));

        // Must exist before getOnDrawableClickListeners runs, or the clear icon would be paired
        // with a null listener.
        onClearIconClickListenerProxy = new onClearIconClickListenerProxyImpl();
        Drawable[] icons = getIcons();
        // With empty initial text, getIcons returns an empty array and both helpers return null,
        // so nothing is shown yet.
        setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));

        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "a50ab14a2d4e940d2f60fa677fb4336f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "a50ab14a2d4e940d2f60fa677fb4336f");
                    return;
                }
                // Runs after each edit with no focus check: typing "a" into an empty enabled field
                // adds the icon, and deleting back to "" removes it.
                Drawable[] icons = getIcons();
                setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
            }
        });
    }

    /**
     * Passing null restores the default behaviour of clearing the text on tap.
     */
    public void setOnClearIconClickListener(View.OnClickListener onClearIconClickListener) {
        this.onClearIconClickListener = onClearIconClickListener;
    }

    private Drawable[] getIcons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cd7f89aaab412fe0f24bdc0e93cb7d5", 4611686018427387904L)) {
            return (Drawable[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cd7f89aaab412fe0f24bdc0e93cb7d5");
        }
        if (icons == null) {
            icons = new ArrayList<>();
        }
        icons.clear();
        // Both conditions must hold; a disabled field with text gets an empty array, so no icon
        // shows.
        if (!TextUtils.isEmpty(getText().toString()) && isEnabled()) {
            icons.add(clearIcon);
        }
        // The presized array is filled and returned as is, giving length 0 or 1 here.
        Drawable[] drawables = new Drawable[icons.size()];
        return icons.toArray(drawables);
    }

    private int[][] getIconSize(Drawable[] icons) {
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect, false, "2e85de1f5a22f0af6e9a56bf7472a723", 4611686018427387904L)) {
            return (int[][]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect, false, "2e85de1f5a22f0af6e9a56bf7472a723");
        }
        // Null or empty input yields null rather than an empty array, so the sizes passed on are
        // null whenever there are no icons.
        if (icons != null && icons.length > 0) {
            int[][] sizes = new int[icons.length][];
            for (int i = 0; i < icons.length; i++) {
                Drawable icon = icons[i];
                sizes[i] = new int[2];
                if (icon == clearIcon) {
                    sizes[i][0] = iconWidth;
                    sizes[i][1] = iconHeight;
                } else {
                    // Any other drawable keeps its intrinsic size; getIcons currently only ever
                    // adds clearIcon.
                    sizes[i][0] = icon.getIntrinsicWidth();
                    sizes[i][1] = icon.getIntrinsicHeight();
                }
            }
            return sizes;
        }
        return null;
    }

    private View.OnClickListener[] getOnDrawableClickListeners(Drawable[] icons) {
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect, false, "193bdd1afd9f8675419d554a0f2f6fb8", 4611686018427387904L)) {
            return (View.OnClickListener[]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect, false, "193bdd1afd9f8675419d554a0f2f6fb8");
        }
        // Mirrors getIconSize: null for no icons, otherwise one entry per icon at the same index.
        if (icons != null && icons.length > 0) {
            View.OnClickListener[] listeners = new View.OnClickListener[icons.length];
            for (int i = 0; i < icons.length; i++) {
                Drawable icon = icons[i];
                if (icon == clearIcon) {
                    listeners[i] = onClearIconClickListenerProxy;
                } else {
                    // Drawables other than clearIcon get no click handler.
                    listeners[i] = null;
                }
            }
            return listeners;
        }
        return null;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect rect) {
        if (PatchProxy.isSupport(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), rect}, this, changeQuickRedirect, false, "5ff6aa2388ee5a6032b9a72fe2a66b7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(focused ? (byte) 1 : (byte) 0), new Integer(direction), rect}, this, changeQuickRedirect, false, "5ff6aa2388ee5a6032b9a72fe2a66b7e");
            return;
        }
        // The parent handles focus first; the icon set below then overrides whatever was there
        // before.
        super.onFocusChanged(focused, direction, rect);

        // Losing focus hides the icon by passing an empty array, whatever the text; regaining
        // focus rebuilds it from the current text and enabled state.
        Drawable[] icons = focused ? getIcons() : new Drawable[0];
        setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
    }

    /**
     * Inner class so it can read the current onClearIconClickListener at click time, letting the
     * setter take effect without rebuilding icons.
     */
    public class onClearIconClickListenerProxyImpl implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private onClearIconClickListenerProxyImpl() {
            if (PatchProxy.isSupport(new Object[]{InputClearEditText.this}, this, changeQuickRedirect, false, "eeea5655a3363432cfbe8ff8e108ee36", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{InputClearEditText.this}, this, changeQuickRedirect, false, "eeea5655a3363432cfbe8ff8e108ee36");
            }
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "60f9edf6217a4533ccc625c25935c70a", 4611686018427387906L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "60f9edf6217a4533ccc625c25935c70a");
                return;
            }
            if (onClearIconClickListener != null) {
                onClearIconClickListener.onClick(view);
            } else {
                // Clearing the text fires the TextWatcher, which finds the field empty and removes
                // the icon.
                setText("");
            }
        }
    }
}

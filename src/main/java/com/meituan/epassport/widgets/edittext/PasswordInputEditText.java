/*
 * Provides a password text field whose right-hand compound drawables are a clear-text icon and an
 * eye icon that switches between masked and visible text. Each rebuild takes the same three steps:
 * getIcons picks drawables from the enabled state, the text, the two show flags and isShownText;
 * getIconSize and getOnDrawableClickListeners then build arrays that match it index for index, by
 * drawable identity; and setRightCompoundDrawables from the superclass receives all three.
 * Rebuilds run at construction, after each text edit, on focus change, when a show flag changes
 * and on refreshDrawable. Icon clicks reach two inner proxies, which call a caller-supplied
 * listener or fall back to clearing the text or toggling the mask.
 */
package com.meituan.epassport.widgets.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public class PasswordInputEditText extends MultipleDrawableEditText {
    /**
     * Methods below that open with a PatchProxy.isSupport check on this field hand the call to
     * PatchProxy.accessDispatch when that check succeeds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True means the text is shown in plain form; getIcons reads it to choose the open or closed
     * eye, and the eye proxy flips it on each default click.
     */
    protected boolean isShownText;
    protected Drawable shownIcon;

    /**
     * Kept for the view's lifetime because getIconSize and getOnDrawableClickListeners recognise
     * icons by reference (==), so a freshly loaded drawable would match neither branch.
     */
    private Drawable clearIcon, hideIcon;
    /**
     * Shared scratch list refilled by every getIcons call; onFocusChanged reads it right after
     * getIcons, so that call must come first.
     */
    private ArrayList<Drawable> icons;
    /**
     * Pixel sizes passed to the superclass for each icon kind; they start at the superclass
     * default and init may override them from XML attributes.
     */
    private int iconClearWidth, iconClearHeight, iconShownWidth, iconShownHeight;
    private boolean showClearIcon, showEyeIcon;
    /**
     * When set, replaces the default clear behaviour: the text is then left unchanged and this
     * listener gets the click instead.
     */
    private View.OnClickListener onClearIconClickListener;
    private View.OnClickListener onShownIconClickListener;
    /**
     * The listeners actually registered with the superclass; they decide between the
     * caller-supplied listeners above and the built-in behaviour.
     */
    private View.OnClickListener onClearIconClickListenerProxy, onShownIconClickListenerProxy;

    static {
        b.a("141ff5d9c16964f41e00b6d31b5c879f");
    }

    public PasswordInputEditText(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01c0a36426482915aee07fce7ce3d50d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01c0a36426482915aee07fce7ce3d50d");
            return;
        }
        // Defaults are set before init, so init(null) keeps them and init(attrs) overwrites only
        // the values the attributes supply.
        iconClearWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconClearHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        showClearIcon = true;
        showEyeIcon = true;
        init(null);
    }

    public PasswordInputEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "134bc09779d57011869692cbf5afdba0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "134bc09779d57011869692cbf5afdba0");
            return;
        }
        iconClearWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconClearHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        showClearIcon = true;
        showEyeIcon = true;
        init(attrs);
    }

    public PasswordInputEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "921bd66fb0103f681092ba9ca5bafab6",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "921bd66fb0103f681092ba9ca5bafab6");
            return;
        }
        iconClearWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconClearHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownWidth = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        iconShownHeight = DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT;
        showClearIcon = true;
        showEyeIcon = true;
        init(attrs);
    }

    public void setOnClearIconClickListener(View.OnClickListener onClearIconClickListener) {
        this.onClearIconClickListener = onClearIconClickListener;
    }

    public void setOnShownIconClickListener(View.OnClickListener onShownIconClickListener) {
        this.onShownIconClickListener = onShownIconClickListener;
    }

    /**
     * Reads optional XML attributes, loads the three icons, builds the first icon set, applies the
     * initial mask and installs a watcher that rebuilds icons after each edit.
     */
    private void init(AttributeSet attrs) {
        Object[] objArr = {attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58c720a7d584a7f9b652cdaafac93a90",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58c720a7d584a7f9b652cdaafac93a90");
            return;
        }
        if (attrs != null) {
            // The indices 0 to 4 read below follow the order of this attribute array; reordering
            // the array requires changing those indices too.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.piet_iconClearWidth, R.attr.piet_iconClearHeight, R.attr.piet_iconShownWidth, R.attr.piet_iconShownHeight, R.attr.piet_isShownText});
            iconClearWidth = typedArray.getDimensionPixelSize(0, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            iconClearHeight = typedArray.getDimensionPixelSize(1, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            iconShownWidth = typedArray.getDimensionPixelSize(2, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            iconShownHeight = typedArray.getDimensionPixelSize(3, DRAWABLE_WIDTH_OR_HEIGHT_DEFAULT);
            isShownText = typedArray.getBoolean(4, false);
            // A TypedArray must be recycled after use, and no value is read from it after this
            // point.
            typedArray.recycle();
        }

        clearIcon = getContext().getResources().getDrawable(b.a(R.drawable.epassport_selector_clear_text));
        hideIcon = getContext().getResources().getDrawable(b.a(R.drawable.epassport_pretty_close_eye_icon));
        shownIcon = getContext().getResources().getDrawable(b.a(R.drawable.epassport_pretty_open_eye_icon));

        // This local array hides the icons field; getIcons has also refilled that field as a side
        // effect.
        final Drawable[] icons = getIcons();
        // Both proxies must exist before getOnDrawableClickListeners runs, otherwise it would
        // store null listeners for the clear and eye icons.
        onClearIconClickListenerProxy = new OnClearIconClickListenerProxyImpl();
        onShownIconClickListenerProxy = new OnOnShownIconClickListenerProxyImpl();
        setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
        // Forced so the initial input type is set even when the view starts disabled.
        maskText(isShownText, true);
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Object[] objArr = {editable};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcd365907723d198bb5a16b6b73c5b99",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcd365907723d198bb5a16b6b73c5b99");
                    return;
                }
                Drawable[] icons = getIcons();
                setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
            }
        });
    }

    /**
     * The isShownText parameter hides the field and the field is not updated here, nor are the
     * icons rebuilt, so callers that want the eye icon to agree must set the field themselves, as
     * the eye proxy does.
     */
    public void maskText(final boolean isShownText, boolean isForce) {
        Object[] objArr = {Byte.valueOf(isShownText ? (byte) 1 : (byte) 0), Byte.valueOf(isForce ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d3daa80577fb5b6c53d10a0272142f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d3daa80577fb5b6c53d10a0272142f0");
            return;
        }
        // Without isForce, a disabled view keeps its current input type.
        if (!isEnabled() && !isForce) {
            return;
        }

        if (isShownText) {
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Places the cursor after the last character once the input type has changed; empty text
        // is skipped.
        Editable text = getText();
        if (!TextUtils.isEmpty(text)) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * Builds the ordered icon list: clear icon first, then the eye. For example, enabled, text
     * "abc", both flags true and isShownText false gives [clearIcon, hideIcon]; with empty text it
     * gives [hideIcon]; a disabled view gives an empty array.
     */
    private Drawable[] getIcons() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "2e0b666dbda01a4778f02aa64299b8db", 4611686018427387904L)) {
            return (Drawable[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "2e0b666dbda01a4778f02aa64299b8db");
        }
        if (icons == null) {
            icons = new ArrayList<>();
        }
        icons.clear();

        // Enabled state is read only here, so after setEnabled the icons change only on the next
        // rebuild, such as a call to refreshDrawable.
        if (!isEnabled()) {
            return icons.toArray(new Drawable[0]);
        }

        if (!TextUtils.isEmpty(getText().toString()) && showClearIcon) {
            icons.add(clearIcon);
        }

        if (showEyeIcon) {
            if (isShownText) {
                icons.add(shownIcon);
            } else {
                icons.add(hideIcon);
            }
        }
        return icons.toArray(new Drawable[icons.size()]);
    }

    /**
     * Returns one {width, height} pair per icon, or null for a null or empty array. For
     * [clearIcon, hideIcon] it gives [[iconClearWidth, iconClearHeight], [iconShownWidth,
     * iconShownHeight]].
     */
    private int[][] getIconSize(final Drawable[] icons) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect2, false,
                "e7af01b470ac6dd65e901a24a1376eaf", 4611686018427387904L)) {
            return (int[][]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect2, false,
                    "e7af01b470ac6dd65e901a24a1376eaf");
        } else if (icons == null || icons.length <= 0) {
            return null;
        } else {
            int[][] sizes = new int[icons.length][];
            for (int i = 0; i < icons.length; i++) {
                Drawable icon = icons[i];
                sizes[i] = new int[2];
                if (icon == clearIcon) {
                    sizes[i][0] = iconClearWidth;
                    sizes[i][1] = iconClearHeight;
                } else if (icon == hideIcon || icon == shownIcon) {
                    sizes[i][0] = iconShownWidth;
                    sizes[i][1] = iconShownHeight;
                } else {
                    // Any drawable other than the three kept icons falls back to its intrinsic
                    // size.
                    sizes[i][0] = icon.getIntrinsicWidth();
                    sizes[i][1] = icon.getIntrinsicHeight();
                }
            }
            return sizes;
        }
    }

    /**
     * Returns a listener array in step with icons, or null for a null or empty array; [clearIcon,
     * hideIcon] maps to [clear proxy, eye proxy], and unknown drawables get null.
     */
    private View.OnClickListener[] getOnDrawableClickListeners(final Drawable[] icons) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{icons}, this, changeQuickRedirect2, false,
                "891e463615a5393c3a4b68bd4944735c", 4611686018427387904L)) {
            return (View.OnClickListener[]) PatchProxy.accessDispatch(new Object[]{icons}, this, changeQuickRedirect2,
                    false, "891e463615a5393c3a4b68bd4944735c");
        } else if (icons == null || icons.length <= 0) {
            return null;
        } else {
            View.OnClickListener[] onDrawableClickListeners = new View.OnClickListener[icons.length];
            for (int i = 0; i < icons.length; i++) {
                Drawable icon = icons[i];
                if (icon == clearIcon) {
                    onDrawableClickListeners[i] = onClearIconClickListenerProxy;
                } else if (icon == hideIcon || icon == shownIcon) {
                    onDrawableClickListeners[i] = onShownIconClickListenerProxy;
                } else {
                    onDrawableClickListeners[i] = null;
                }
            }
            return onDrawableClickListeners;
        }
    }

    public boolean isShowClearIcon() {
        return showClearIcon;
    }

    /**
     * Rebuilds only when the flag actually changes; setting the same value does nothing.
     */
    public void setShowClearIcon(boolean showClearIcon) {
        Object[] objArr = {Byte.valueOf(showClearIcon ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "262186819e3b2e82cf5c7891958ee5c2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "262186819e3b2e82cf5c7891958ee5c2");
        } else if (this.showClearIcon != showClearIcon) {
            this.showClearIcon = showClearIcon;
            Drawable[] icons = getIcons();
            setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
        }
    }

    public boolean isShowEyeIcon() {
        return showEyeIcon;
    }

    public void setShowEyeIcon(boolean showEyeIcon) {
        Object[] objArr = {Byte.valueOf(showEyeIcon ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbb6a31b21af875a10d5ea3fb44c6c2d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbb6a31b21af875a10d5ea3fb44c6c2d");
        } else if (this.showEyeIcon != showEyeIcon) {
            this.showEyeIcon = showEyeIcon;
            Drawable[] icons = getIcons();
            setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
        }
    }

    /**
     * Public way to rebuild the icons after state that getIcons reads has changed outside the
     * paths that rebuild automatically, such as the enabled state.
     */
    public void refreshDrawable() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "b75284bc8886fb80098fc289dc8bfd3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "b75284bc8886fb80098fc289dc8bfd3e");
            return;
        }
        Drawable[] icons = getIcons();
        setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Object[] objArr = {Byte.valueOf(focused ? (byte) 1 : (byte) 0), Integer.valueOf(direction), previouslyFocusedRect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63bb5e6b9a664c09bb2c90529a7e890a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63bb5e6b9a664c09bb2c90529a7e890a");
            return;
        }
        // The superclass handles focus first, and only then are the icons rebuilt.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Drawable[] icons = getIcons();
        // On focus loss the clear icon is dropped from the freshly filled shared list. For
        // example, with text "abc" getIcons gives [clearIcon, hideIcon], and the view keeps only
        // [hideIcon] until the next rebuild.
        if (!focused && this.icons.contains(this.clearIcon)) {
            this.icons.remove(this.clearIcon);
            icons = this.icons.toArray(new Drawable[this.icons.size()]);
        }
        setRightCompoundDrawables(icons, getIconSize(icons), getOnDrawableClickListeners(icons));
    }

    /**
     * Click handler for the clear icon: ignored while disabled, otherwise passed to
     * onClearIconClickListener if one is set, else the text is emptied.
     */
    public class OnClearIconClickListenerProxyImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OnClearIconClickListenerProxyImpl() {
            ChangeQuickRedirect changeQuickRedirect = OnClearIconClickListenerProxyImpl.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{PasswordInputEditText.this}, this, changeQuickRedirect, false,
                    "d4345796d987ea77fcc3d20b0856836b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PasswordInputEditText.this}, this, changeQuickRedirect, false,
                        "d4345796d987ea77fcc3d20b0856836b");
            }
        }

        @Override
        public void onClick(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3299e55538cb1d2dec3004dc7ae461e5",
                    4611686018427387906L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3299e55538cb1d2dec3004dc7ae461e5");
            } else if (!PasswordInputEditText.this.isEnabled()) {
            } else {
                if (PasswordInputEditText.this.onClearIconClickListener != null) {
                    PasswordInputEditText.this.onClearIconClickListener.onClick(view);
                } else {
                    // Emptying the text fires the text watcher, which rebuilds the icons without
                    // the clear icon.
                    PasswordInputEditText.this.setText("");
                }
            }
        }
    }

    /**
     * Click handler for the eye icon, which can either toggle the mask itself or hand the click to
     * onShownIconClickListener.
     */
    public class OnOnShownIconClickListenerProxyImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OnOnShownIconClickListenerProxyImpl() {
            ChangeQuickRedirect changeQuickRedirect = OnOnShownIconClickListenerProxyImpl.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{PasswordInputEditText.this}, this, changeQuickRedirect, false,
                    "1cb5a3b04ba1c508f6f64cbbf6743d44", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PasswordInputEditText.this}, this, changeQuickRedirect, false,
                        "1cb5a3b04ba1c508f6f64cbbf6743d44");
            }
        }

        @Override
        public void onClick(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c1658b683d73bc7e9519c64267fc968",
                    4611686018427387906L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c1658b683d73bc7e9519c64267fc968");
            } else if (PasswordInputEditText.this.onShownIconClickListener == null || !PasswordInputEditText.this.isEnabled()) {
                PasswordInputEditText.this.isShownText = !PasswordInputEditText.this.isShownText;
                PasswordInputEditText passwordInputEditText = PasswordInputEditText.this;
                // The field is flipped first and then passed in, with force so the new input type
                // is applied regardless of the enabled check inside maskText.
                passwordInputEditText.maskText(passwordInputEditText.isShownText, true);
            } else {
                PasswordInputEditText.this.onShownIconClickListener.onClick(view);
            }
        }
    }
}

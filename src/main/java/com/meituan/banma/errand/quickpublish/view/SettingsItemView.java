/*
 * A settings row that inflates its layout into itself and keeps references to three child text
 * views: the name, the description and a red dot. Each constructor runs initView, which reads the
 * name, description and rightArrowVisible XML attributes and applies them through the public
 * setters. The description text and the description's right drawable can be hidden and shown
 * again. Hiding keeps the value in a field and showing puts it back, so the two work as a
 * hide-then-show pair. Each method first asks PatchProxy whether a patch handles the call and, if
 * so, runs that instead of its own body.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettingsItemView extends RelativeLayout {
    /**
     * Static, so every instance shares it; each method's PatchProxy.isSupport check reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView nameView;
    private TextView descriptionView;
    private TextView redDotView;
    /**
     * Right drawable taken from descriptionView on a hide; stays null until a hide finds one, so a
     * show before any hide has nothing to restore.
     */
    private Drawable rightArrowDrawable;
    /**
     * Plain text saved by the first hide; show resets it to null, so null means no hidden text is
     * pending.
     */
    private String savedDescription;

    static {
        b.a("27050ab76448f7dc5ad709e507cd2b57");
    }

    public SettingsItemView(final Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the constructor, initView is skipped and the child view fields stay
        // unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fbc3cd098ed9f3058302d1d78770304", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fbc3cd098ed9f3058302d1d78770304");
            return;
        }
        // The one-argument constructor passes null attrs, so the row shows whatever text the
        // inflated layout holds.
        initView(context, null);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a2e7c38acddd1181a2539d027e88065", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a2e7c38acddd1181a2539d027e88065");
            return;
        }
        initView(context, attrs);
    }

    public SettingsItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1f889e83a32ac789268ff0db1f56a8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1f889e83a32ac789268ff0db1f56a8c");
            return;
        }
        initView(context, attrs);
    }

    private void initView(final Context context, final AttributeSet attrs) {
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "543ac881a4ba4b83e0abaf25d1b4febd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "543ac881a4ba4b83e0abaf25d1b4febd");
            return;
        }
        // Passing this as root attaches the layout's views as children of this RelativeLayout,
        // which must happen before the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        // The setters use these three fields without null checks, so any layout from getLayoutId
        // needs views with all three ids.
        nameView = findViewById(R.id.setting_item_name);
        descriptionView = findViewById(R.id.setting_item_description);
        redDotView = findViewById(R.id.setting_item_red_dot);

        if (attrs != null) {
            // Indices 0, 1 and 2 below follow the order of this attribute array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.name, R.attr.description, R.attr.rightArrowVisible});

            String name = typedArray.getString(0);
            String description = typedArray.getString(1);
            // Defaults to true; on a fresh view setRightArrowVisibility(true) does nothing because
            // rightArrowDrawable is still null, so the layout's own drawable stays.
            boolean visible = typedArray.getBoolean(2, true);

            // A missing name or description attribute reads as null, and setText(null) clears any
            // text the layout set.
            setName(name);
            setDescription(description);
            setRightArrowVisibility(visible);

            // Recycled only after all three values are read; the array must not be used
            // afterwards.
            typedArray.recycle();
        }
    }

    public void setName(CharSequence name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "034d9c61fdbf00cea78e11fdeb50e049", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "034d9c61fdbf00cea78e11fdeb50e049");
        } else {
            nameView.setText(name);
        }
    }

    /**
     * Takes a string resource id, which the TextView resolves to text.
     */
    public void setName(int nameStringId) {
        Object[] objArr = {Integer.valueOf(nameStringId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbdc9a248049c365596421eb2ef845dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbdc9a248049c365596421eb2ef845dd");
        } else {
            nameView.setText(nameStringId);
        }
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setNameVisibility(int visibility) {
        Object[] objArr = {Integer.valueOf(visibility)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca3b113d6d042fd2740347843309b475", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca3b113d6d042fd2740347843309b475");
        } else {
            nameView.setVisibility(visibility);
        }
    }

    public void setDescription(CharSequence description) {
        Object[] objArr = {description};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d4925f9c59457c1e4f195843ad5ca94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d4925f9c59457c1e4f195843ad5ca94");
        } else {
            descriptionView.setText(description);
        }
    }

    private CharSequence getDescription() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdadf135a6cc63e8870c801ec29f5fce", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdadf135a6cc63e8870c801ec29f5fce");
        }
        return descriptionView.getText();
    }

    public void setDescription(int descriptionStringId) {
        Object[] objArr = {Integer.valueOf(descriptionStringId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ecae56b4f0dd6298e01cdf26033197ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ecae56b4f0dd6298e01cdf26033197ef");
        } else {
            descriptionView.setText(descriptionStringId);
        }
    }

    /**
     * Hiding stores the current description text and clears it. Showing writes back the stored
     * text, and does nothing if hide was never called.
     */
    public void setDescriptionVisibile(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8aa848c9bbed283a531fb6b031de6b3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8aa848c9bbed283a531fb6b031de6b3f");
            return;
        }
        if (!visible) {
            // Only the first of several hides in a row saves the text, so a second hide does not
            // overwrite it with the now-empty view. toString keeps plain text only, so a styled
            // description comes back unstyled.
            if (savedDescription == null) {
                savedDescription = descriptionView.getText().toString();
            }
            // Only the text is cleared; the view keeps its visibility and layout space.
            descriptionView.setText(null);
        } else if (savedDescription != null) {
            descriptionView.setText(savedDescription);
            // Resetting makes a second show a no-op and lets the next hide save fresh text. A
            // setDescription call while hidden shows its text at once, and this show then replaces
            // it with the saved text.
            savedDescription = null;
        }
    }

    public void setRightArrowVisibility(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fdf38e79d9c8289e523c0a545bbcc2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fdf38e79d9c8289e523c0a545bbcc2b");
            return;
        }
        if (!visible) {
            // Index 2 is the right drawable, in left, top, right, bottom order. It is stored only
            // when present, so hiding twice in a row keeps the earlier drawable.
            Drawable rightDrawable = descriptionView.getCompoundDrawables()[2];
            if (rightDrawable != null) {
                rightArrowDrawable = rightDrawable;
            }
            // Clears all four compound drawables, not just the right one; left, top or bottom
            // drawables are not restored by a later show.
            descriptionView.setCompoundDrawables(null, null, null, null);
        } else if (rightArrowDrawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, which it already had while
            // it sat on the view.
            descriptionView.setCompoundDrawables(null, null, rightArrowDrawable, null);
        }
    }

    public void setRedDotVisible(boolean visible) {
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc9c8544c6ef433de27e27732ea74822", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc9c8544c6ef433de27e27732ea74822");
            return;
        }
        if (visible) {
            redDotView.setVisibility(VISIBLE);
        } else {
            // GONE, unlike INVISIBLE, also frees the dot's layout space.
            redDotView.setVisibility(GONE);
        }
    }

    /**
     * Public and overridable to inflate another layout. It runs from initView inside the
     * constructor, so an override cannot rely on the subclass's own fields being initialised yet.
     */
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22d31d0f977273cb4322312dbd09ff0a", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22d31d0f977273cb4322312dbd09ff0a") : b.a(R.layout.errand_qp_view_settings_item);
    }
}

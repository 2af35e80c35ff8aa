/*
 * Builds a toolbar from an inflated layout that holds a left text view, a title view, a right text
 * view and a divider line. The bar is set up once from XML attributes and afterwards through
 * chainable setters. Every constructor calls init, which inflates the layout into this bar and
 * caches the four child views, then calls initParam, which reads the bar's attributes only when an
 * AttributeSet is given. The rightVisible flag read there gates every right-side setter. Each
 * method first asks PatchProxy.isSupport whether to pass the call to accessDispatch; when it does,
 * the method's own body is skipped.
 */
package com.meituan.epassport.core.view.basis;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;

/**
 * 通用的Bar
 */
public class PassportActionBar extends Toolbar {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0eb2d2d35a934afea65ac5c0c1a39596");
    }

    private TextView leftTextView;
    /**
     * Set only from the bar_right_visible attribute and false by default. While it is false,
     * setRightViewText, setRightViewColor and setRightClickListener return at once without
     * touching the right view. It is protected, so subclasses can read or change it.
     */
    protected boolean rightVisible;
    private TextView rightTextView;
    private TextView titleTextView;
    /**
     * Shown or hidden by the bar_divider_line_visible attribute in initParam; no setter changes it
     * afterwards.
     */
    private View mDividerView;

    public PassportActionBar(Context context) {
        super(context);
        // When isSupport returns true, accessDispatch handles the call and init is skipped, so the
        // cached child view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9f798d23713ab55d22add080903cca90", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9f798d23713ab55d22add080903cca90");
            return;
        }
        // With no attributes, initParam returns at its null check. The title, right text, text
        // colors and divider visibility keep whatever the layout defines, and rightVisible stays
        // false, so every right-side setter does nothing.
        init(context, null);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f4a3c98260d82dd36df1839a72b5c15e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f4a3c98260d82dd36df1839a72b5c15e");
            return;
        }
        init(context, attrs);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d3756e8b97588acebe91f19785d6c513", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d3756e8b97588acebe91f19785d6c513");
            return;
        }
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "594092b38e07419c9b2f19d5ba307eab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "594092b38e07419c9b2f19d5ba307eab");
            return;
        }
        // Inflating with this bar as the root attaches the layout's views to the bar and returns
        // the bar itself. The findViewById calls below therefore search the bar's own new
        // children.
        Toolbar toolbar = (Toolbar) inflate(getContext(), b.a(R.layout.v2_toolbar), this);
        leftTextView = toolbar.findViewById(R.id.toolbar_left);
        titleTextView = toolbar.findViewById(R.id.toolbar_title);
        rightTextView = toolbar.findViewById(R.id.toolbar_right);
        mDividerView = toolbar.findViewById(R.id.toolbar_divider_line);
        // Must run after the lookups above, because initParam writes into all four cached views.
        initParam(context, attrs);
    }

    private void initParam(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0069a16f10b681acfc5b69cfb5c5da7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0069a16f10b681acfc5b69cfb5c5da7e");
            return;
        }
        // Returning here also skips the text colors set below, so on this path the left and title
        // colors come only from the layout.
        if (attrs == null) {
            return;
        }
        // indices below are looked up in this attribute array, sorted ascending as the API requires
        int[] barAttrs = new int[]{R.attr.bar_right_text, R.attr.bar_title_size, R.attr.bar_right_size, R.attr.bar_title_text, R.attr.bar_right_visible, R.attr.bar_divider_line_visible};
        // binarySearch on the sorted array gives each attribute's position in ta, so the order of
        // the literal above does not matter. For example, if bar_title_text's id sorts third, its
        // value is read from ta index 2.
        Arrays.sort(barAttrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, barAttrs);
        String title = ta.getString(Arrays.binarySearch(barAttrs, R.attr.bar_title_text));
        String rightText = ta.getString(Arrays.binarySearch(barAttrs, R.attr.bar_right_text));
        // A missing size falls back to 15. The title goes through setTextSize(float), which uses
        // sp, the same unit the right text is given explicitly below.
        float titleTextSize = ta.getFloat(Arrays.binarySearch(barAttrs, R.attr.bar_title_size), 15);
        float rightTextSize = ta.getFloat(Arrays.binarySearch(barAttrs, R.attr.bar_right_size), 15);
        // Defaults to false, so the right-side setters stay inert unless the XML sets this
        // attribute to true.
        rightVisible = ta.getBoolean(Arrays.binarySearch(barAttrs, R.attr.bar_right_visible), false);
        // The divider defaults to visible when the attribute is absent; only an explicit false
        // hides it.
        boolean dividerVisible = ta.getBoolean(Arrays.binarySearch(barAttrs, R.attr.bar_divider_line_visible), true);
        leftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        titleTextView.setText(title);
        titleTextView.setTextSize(titleTextSize);
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        rightTextView.setText(rightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.biz_login_tab_normal));
        mDividerView.setVisibility(dividerVisible ? VISIBLE : GONE);
        // The TypedArray is recycled only after every value has been read, so nothing may read ta
        // after this point.
        ta.recycle();
    }

    /**
     * Resolves the color resource through ContextCompat, paints it as the whole bar's background
     * and returns this for chaining.
     */
    public Toolbar setBarBackground(@ColorRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "40d3a3bf9f05ee42c533b8765ee84e81", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "40d3a3bf9f05ee42c533b8765ee84e81");
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), id));
        return this;
    }

    /**
     * Takes a drawable resource, not a color, and places it as the left compound drawable at its
     * intrinsic size. The top, right and bottom compound drawables are replaced with null.
     */
    public Toolbar setLeftViewColor(@DrawableRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "62dc778297c7fae956ff3f939097b8df", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "62dc778297c7fae956ff3f939097b8df");
        }
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), id), null, null, null);
        return this;
    }


    public Toolbar setLeftViewText(@StringRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "458379123d613fd1ed220382d2b1d29a", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "458379123d613fd1ed220382d2b1d29a");
        }
        leftTextView.setText(id);
        return this;
    }

    public Toolbar setRightViewColor(@ColorRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "ef56d77815872deadf0efdb485a91316", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "ef56d77815872deadf0efdb485a91316");
        }
        // When the right side is disabled, the call returns without applying the color, although
        // initParam may already have colored that view.
        if (rightVisible == false) {
            return this;
        }
        rightTextView.setTextColor(getContext().getResources().getColor(id));
        return this;
    }


    public Toolbar setRightViewText(@StringRes int id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "d5b9077c175ef8648838d6db3c2220e2", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "d5b9077c175ef8648838d6db3c2220e2");
        }
        if (rightVisible == false) {
            return this;
        }
        rightTextView.setText(id);
        return this;
    }

    public Toolbar setTitleColor(@ColorRes int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "535af7dddcc26df3da90646d4d56f0d5", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "535af7dddcc26df3da90646d4d56f0d5");
        }
        // A value of -1 or 0 is treated as "no color" and leaves the title color unchanged; 0 is
        // never a valid resource id.
        if (color == -1 || color == 0) return this;
        titleTextView.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public Toolbar setLeftClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a7168e0f9e2ba5f6af3dbff7d0e21bf2", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a7168e0f9e2ba5f6af3dbff7d0e21bf2");
        }
        // leftTextView is null only when init was skipped; in that case the listener is dropped
        // and this is still returned.
        if (leftTextView != null) {
            leftTextView.setOnClickListener(listener);
        }
        return this;
    }

    public Toolbar setRightClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "dddea2d257997b260c9302adbd1babc4", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "dddea2d257997b260c9302adbd1babc4");
        }

        // Same gate as the other right-side setters: while rightVisible is false, the listener is
        // not attached even though the view exists.
        if (rightVisible == false) {
            return this;
        }
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
        return this;
    }

}

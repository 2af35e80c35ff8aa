/*
 * A toolbar that inflates its own layout with left, title and right text views and a divider. It
 * styles them from optional XML attributes. The Toolbar title methods are overridden to read and
 * write the custom title view. The fluent setters return the bar for chaining, and the right-side
 * setters are ignored unless the ep_bar_right_visible attribute was true.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PassportActionBar extends Toolbar {
    /**
     * Used by the PatchProxy checks at the top of the setters. When a check succeeds, the setter
     * returns whatever PatchProxy.accessDispatch returns instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1571700412804250796L);
    }

    public TextView titleTextView;

    public TextView leftTextView;

    public TextView rightTextView;

    public View mDividerView;

    /**
     * Read once from XML in initParam and never changed afterwards. It gates setRightViewColor,
     * setRightViewText and setRightClickListener.
     */
    public boolean rightVisible;

    public PassportActionBar(Context context) {
        super(context);
        // With null attributes, initParam returns early, so the views keep their layout styling
        // and rightVisible stays false.
        init(context, null);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PassportActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated into this bar, and the returned root is the bar itself. The child
        // lookups below must run before initParam, which dereferences them.
        ViewGroup toolbar = (Toolbar) inflate(getContext(), Paladin.trace(R.layout.epassport_toolbar), this);
        leftTextView = (TextView) toolbar.findViewById(R.id.toolbar_left);
        titleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        rightTextView = (TextView) toolbar.findViewById(R.id.toolbar_right);
        mDividerView = toolbar.findViewById(R.id.toolbar_divider_line);
        initParam(context, attrs);

    }

    private void initParam(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Values are read by position in this array: 0 divider visibility, 1 right text size, 2
        // right text, 3 right visibility, 4 title size and 5 title text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ep_bar_divider_line_visible, R.attr.ep_bar_right_size, R.attr.ep_bar_right_text,
                R.attr.ep_bar_right_visible, R.attr.ep_bar_title_size, R.attr.ep_bar_title_text});
        String title = typedArray.getString(5);
        String rightText = typedArray.getString(2);
        // Both sizes default to 15 when the attribute is missing.
        float textSize = typedArray.getFloat(4, 15);
        float rightTextSize = typedArray.getFloat(1, 15);
        rightVisible = typedArray.getBoolean(3, false);
        // The divider is shown by default and hidden with GONE only when the attribute is false.
        boolean dividerLineVisible = typedArray.getBoolean(0, true);
        leftTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.epassport_login_tab_normal));
        titleTextView.setText(title);
        // This uses the single-argument setTextSize, so the float is taken in scaled pixels. That
        // matches the explicit SP unit used for the right text.
        titleTextView.setTextSize(textSize);
        titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.epassport_login_tab_normal));
        rightTextView.setText(rightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
        rightTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.epassport_login_tab_normal));
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        mDividerView.setVisibility(dividerLineVisible ? VISIBLE : GONE);
        // Recycled only after every value has been read.
        typedArray.recycle();
    }

    @Override
    public void setTitle(int resId) {
        // These go to the custom title view rather than Toolbar's built-in title, so getTitle
        // returns what these methods set.
        titleTextView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public Toolbar setBarBackground(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "c8db42d4989035725abf7d09248ba88d", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "c8db42d4989035725abf7d09248ba88d");
        }
        setBackgroundColor(color);
        return this;
    }

    public Toolbar setLeftViewDrawable(Drawable leftViewDrawable) {
        if (PatchProxy.isSupport(new Object[]{leftViewDrawable}, this, changeQuickRedirect, false, "4efe7ba3f2045fae1fbd1050677f73f6", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{leftViewDrawable}, this, changeQuickRedirect, false, "4efe7ba3f2045fae1fbd1050677f73f6");
        }
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(leftViewDrawable, null, null, null);
        return this;
    }

    public Toolbar setLeftViewText(String leftViewText) {
        if (PatchProxy.isSupport(new Object[]{leftViewText}, this, changeQuickRedirect, false, "27b3ce7fbd8b2497834d71313d354288", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{leftViewText}, this, changeQuickRedirect, false, "27b3ce7fbd8b2497834d71313d354288");
        }
        leftTextView.setText(leftViewText);
        return this;
    }

    public Toolbar setRightViewColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "7009631af5e6c9aeb16ca67e51cfa9aa", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "7009631af5e6c9aeb16ca67e51cfa9aa");
        }
        // When the right item is disabled, the call returns the bar without changing anything.
        if (!rightVisible) {
            return this;
        }
        rightTextView.setTextColor(color);
        return this;
    }

    public Toolbar setRightViewText(String rightViewText) {
        if (PatchProxy.isSupport(new Object[]{rightViewText}, this, changeQuickRedirect, false, "984d7ea22a1d660c0404e86152601159", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{rightViewText}, this, changeQuickRedirect, false, "984d7ea22a1d660c0404e86152601159");
        }
        if (!rightVisible) {
            return this;
        }
        rightTextView.setText(rightViewText);
        return this;
    }

    public Toolbar setTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "ef4ac2050cd3032d5ee2e4f94d9978ba", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "ef4ac2050cd3032d5ee2e4f94d9978ba");
        }
        titleTextView.setTextColor(color);
        return this;
    }

    public Toolbar setLeftClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "775f5f503e17b11475356773ea1aa352", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "775f5f503e17b11475356773ea1aa352");
        }
        // The null check guards against a layout that lacks the left view. The left listener is
        // not gated by rightVisible.
        if (leftTextView != null) {
            leftTextView.setOnClickListener(listener);
        }
        return this;
    }

    public Toolbar setRightClickListener(OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "03acfb91eb8712cc71f3893b67f92cc8", 4611686018427387904L)) {
            return (Toolbar) PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect,
                    false, "03acfb91eb8712cc71f3893b67f92cc8");
        }
        // Both the visibility flag and the view's presence must pass before the listener is
        // attached.
        if (!rightVisible) {
            return this;
        }
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
        return this;
    }
}

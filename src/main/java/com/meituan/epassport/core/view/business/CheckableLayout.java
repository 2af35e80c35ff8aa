/*
 * Inflates a layout holding a hint TextView and a PassportCheckBox into this LinearLayout, and
 * makes the whole layout one tap target, so a click anywhere on it toggles the checkbox. Every
 * constructor runs the same initView, which inflates the layout, looks up both children, attaches
 * the click listener and then writes a fixed starting hint that callers replace through
 * setTextContext. The inflated layout must contain the biz_checkbox and biz_tv_keep_pwd_hint ids,
 * because both fields are used without null checks.
 */
package com.meituan.epassport.core.view.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CheckableLayout extends LinearLayout {
    static {
        b.a("ee507ec87d968fd0e6bf9bc28dabc8b7");
    }

    /**
     * Shared redirect slot checked by each PatchProxy.isSupport call below, including the one
     * inside the anonymous click listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in initView; the click listener calls toggle on it, so it must be non-null by the
     * time the layout is clicked.
     */
    private PassportCheckBox checkBox;
    /**
     * Hint label written by setTextContext; it stays null until initView has inflated the layout.
     */
    private TextView textView;

    public CheckableLayout(final Context context) {
        super(context);
        // If the redirect is taken, initView is skipped and both child fields stay null, so later
        // setTextContext calls and clicks would throw NullPointerException.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "18c2d1a0a054ba067f7965862b429b64", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "18c2d1a0a054ba067f7965862b429b64");
        } else {
            initView(context);
        }
    }

    public CheckableLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "08c1e27b69801ee83b9523bf34146d98", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "08c1e27b69801ee83b9523bf34146d98");
        } else {
            initView(context);
        }
    }

    public CheckableLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "19d0d5dc085e217cdd649510a9467658", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "19d0d5dc085e217cdd649510a9467658");
        } else {
            initView(context);
        }
    }

    /**
     * This four-argument LinearLayout constructor exists only from API 21, hence the annotation;
     * it runs the same initView as the other constructors.
     */
    @TargetApi(21)
    public CheckableLayout(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "182da0ba46cc1c0179e6a99862486959", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "182da0ba46cc1c0179e6a99862486959");
        } else {
            initView(context);
        }
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e8005505eadbecfd22fcc65d62aa0d20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e8005505eadbecfd22fcc65d62aa0d20");
            // Returning here skips inflation, the lookups and the listener entirely when the call
            // is redirected.
            return;
        }

        // Passing this as root attaches the inflated children to this layout and returns the root,
        // which is this layout itself, so the lookups below search its new children.
        View viewGroup = inflate(context, b.a(R.layout.checkbox_group), CheckableLayout.this);
        // 初始化控件
        textView = (TextView) viewGroup.findViewById(R.id.biz_tv_keep_pwd_hint);
        checkBox = (PassportCheckBox) viewGroup.findViewById(R.id.biz_checkbox);
        // The listener goes on the layout itself rather than on the checkbox, so taps on the text
        // or on padding also toggle it.
        initViewAction();
        // Starting hint, shown until a caller sets its own text; it must come after the lookup
        // above because it writes to textView.
        setTextContext("HaliHaliHali");
    }

    /**
     * Replaces the hint text; it relies on initView having set textView, which every constructor
     * does unless redirected.
     */
    public void setTextContext(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "ce38a2d6a6d86ba7d698b2d6bafe7bee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "ce38a2d6a6d86ba7d698b2d6bafe7bee");
        } else {
            textView.setText(text);
        }
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29ea1d6824e30a6f312272b5df597a24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29ea1d6824e30a6f312272b5df597a24");
        } else {
            setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "417779bdb8d3bb0eab15a967c106d730", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "417779bdb8d3bb0eab15a967c106d730");
                    } else {
                        // Delegates to PassportCheckBox.toggle, which flips the stored state and
                        // swaps the background and image.
                        checkBox.toggle();
                    }
                }
            });
        }
    }
}

/*
 * A FrameLayout that inflates its error layout into itself when constructed and keeps references
 * to the inner container, the message text and the refresh button. Callers attach a click handler
 * through setRefreshListener. They set the message on errorText. Background color goes to the
 * inner container through setBackgroundColor rather than to this frame.
 */
package com.sankuai.wme.machpro.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WMEMachErrorView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View errorLayout;
    public final TextView errorText;
    public final Button refreshButton;

    static {
        Paladin.record(4562753839381423510L);
    }

    public WMEMachErrorView(Context context) {
        this(context, null);
    }

    public WMEMachErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated with this view as parent, so the following
     * findViewById calls search those inflated children. A layout that lacks one of the three ids
     * leaves that field null.
     */
    public WMEMachErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutResID(), this);
        errorLayout = findViewById(R.id.layout_error);
        errorText = (TextView) findViewById(R.id.text_error);
        refreshButton = (Button) findViewById(R.id.refresh_button);
    }

    /**
     * Runs from the constructor before any field is assigned. Unless PatchProxy reports a
     * dispatch, it returns the wme_mach_error_view layout id passed through Paladin.trace.
     */
    public int getLayoutResID() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c417fcd60cf7e1b8adcbcc8aff99bf4b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c417fcd60cf7e1b8adcbcc8aff99bf4b")).intValue();
        }
        return Paladin.trace(R.layout.wme_mach_error_view);
    }

    /**
     * Colors the inner error container, not this frame, so the frame's own background is left as
     * it was.
     */
    @Override // android.view.View
    public void setBackgroundColor(int color) {
        getParentLayout().setBackgroundColor(color);
    }

    public View getParentLayout() {
        return this.errorLayout;
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * A null listener is ignored, so a listener set earlier stays attached to the refresh button.
     */
    public void setRefreshListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            this.refreshButton.setOnClickListener(onClickListener);
        }
    }

    private void setErrorText(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf1edbde864074b6fc6e34a743ae294d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf1edbde864074b6fc6e34a743ae294d");
        } else {
            this.errorText.setText(text);
        }
    }
}

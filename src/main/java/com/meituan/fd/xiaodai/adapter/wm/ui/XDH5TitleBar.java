/*
 * Supplies a title bar for the web container whose centre content is a text-only view.
 * createTitleContentView builds the nested XDKNBTitle, which inflates its layout into itself and
 * keeps the title TextView. setTitleText shows the text, setTitleImg hides it, and
 * getCalculatedWidth measures the current text. The two constructors only call BaseTitleBar and
 * the redirect check.
 */
package com.meituan.fd.xiaodai.adapter.wm.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.fd.xiaodai.adapter.wm.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class XDH5TitleBar extends BaseTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the content view from the latest createTitleContentView call and is null until that
     * method runs.
     */
    private XDKNBTitle xdknbTitle;

    /**
     * Static nested, so it holds no reference to the outer bar; it is the ITitleContent the bar
     * hands out.
     */
    private static class XDKNBTitle extends FrameLayout implements BaseTitleBar.ITitleContent {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View rootView;
        private TextView titleText;

        /**
         * Content parameters from JSON are ignored, and this method has no redirect check either.
         */
        public void setTitleContentParams(JSONObject jSONObject) {
        }

        public XDKNBTitle(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7aba9840a3945cfcb0b8045e2a9d3809", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7aba9840a3945cfcb0b8045e2a9d3809", new Class[]{Context.class}, Void.TYPE);
                // When redirected, neither the layout params nor the inflated layout are set up,
                // which leaves titleText null.
                return;
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and the height of the
            // content.
            setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            // Inflating with this as root attaches the layout to this frame and returns the frame,
            // so rootView is the frame itself, not the layout's top view.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.xiaodai_wm_adapter_h5_title_bar, this);
            // Every other method uses titleText without a null check, so the layout must contain
            // this id.
            this.titleText = (TextView) this.rootView.findViewById(R.id.knb_title_text);
        }

        public void setTitleText(String str) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0ee37312b4312b9b1d3db99eecba5684", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0ee37312b4312b9b1d3db99eecba5684", new Class[]{String.class}, Void.TYPE);
                return;
            }
            this.titleText.setText(str);
            // Made visible again because setTitleImg may have hidden it.
            this.titleText.setVisibility(View.VISIBLE);
        }

        public void setTitleImg(String str) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "13daccbaf2530e6552c04bedf89164e9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "13daccbaf2530e6552c04bedf89164e9", new Class[]{String.class}, Void.TYPE);
            } else {
                // No image is shown; the argument is ignored and the only effect is hiding the
                // text.
                this.titleText.setVisibility(View.GONE);
            }
        }

        public String getTitleText() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f1bbe74a9457c9fc37cd2c58fa26b4f", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f1bbe74a9457c9fc37cd2c58fa26b4f", new Class[0], String.class);
            }
            // Reads back whatever the view currently holds, even while it is hidden.
            return this.titleText.getText().toString();
        }

        public int getCalculatedWidth() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c18e7ae111effb829d50ee0345935037", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c18e7ae111effb829d50ee0345935037", new Class[0], Integer.TYPE)).intValue();
            }
            // The float width from the TextView's paint is truncated, so 87.6 px becomes 87;
            // hidden text is still measured.
            return (int) Layout.getDesiredWidth(getTitleText(), this.titleText.getPaint());
        }
    }

    public BaseTitleBar.ITitleContent createTitleContentView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "950f24f97e498bdcc42a10a90e4fb83f", 4611686018427387904L, new Class[0], BaseTitleBar.ITitleContent.class)) {
            return (BaseTitleBar.ITitleContent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "950f24f97e498bdcc42a10a90e4fb83f", new Class[0], BaseTitleBar.ITitleContent.class);
        }
        // Each call builds a new content view and replaces the stored reference; the previous one
        // is not reused.
        this.xdknbTitle = new XDKNBTitle(getContext());
        return this.xdknbTitle;
    }

    public XDH5TitleBar(Context context) {
        // Both constructors run the superclass first, so a redirect has no local body left to
        // skip.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7aaa9aaac2f7ca76bbb201a0017e869", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7aaa9aaac2f7ca76bbb201a0017e869", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public XDH5TitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c0cc35c9f5bbddfc59ac9ac8860d2abe", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c0cc35c9f5bbddfc59ac9ac8860d2abe", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }
}

/*
 * A TickerInputText variant whose only change of behavior is the layout it reports. layoutId
 * returns the pretty_ticker_input_text layout id, passed through b.a, unless a hot patch supplies
 * another value. The four constructors forward their arguments unchanged to the matching
 * superclass constructor and then give an installed patch a chance to run.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyTickerInputText extends TickerInputText {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("57238284cc0fa3cb2a4c729cf75aa637");
    }

    public PrettyTickerInputText(Context context) {
        super(context);
        // The patch check comes after super, because Java requires the super call first, so a
        // patched dispatch adds to the superclass setup instead of replacing it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "20e2ab5dd25df0a92653d21c2c4aa426", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "20e2ab5dd25df0a92653d21c2c4aa426");
        }
    }

    /**
     * attrs may be null, for example when the view is built in code instead of from XML. It is
     * placed in the patch argument array as it is.
     */
    public PrettyTickerInputText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6db7b9bede4e373b99d911a73d92dd1a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6db7b9bede4e373b99d911a73d92dd1a");
        }
    }

    public PrettyTickerInputText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8588f3e42a7817fbfb2c597e607d6d21", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8588f3e42a7817fbfb2c597e607d6d21");
        }
    }

    public PrettyTickerInputText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // defStyleAttr and defStyleRes are boxed as Integer objects only to fill the Object[] that
        // PatchProxy takes.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "4c454357da023c956459d8968fdd2d3d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "4c454357da023c956459d8968fdd2d3d");
        }
    }

    @Override
    public int layoutId() {
        // When a patch is active, its result is cast to Integer and unboxed, so the patch must
        // return a non-null Integer or intValue throws a NullPointerException. Otherwise the
        // pretty layout id is returned.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb4880a8d292903e77628c965036c029", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb4880a8d292903e77628c965036c029")).intValue() : b.a(R.layout.pretty_ticker_input_text);
    }
}

/*
 * A user-name field variant that changes how its suggestion dropdown is set up and shown.
 * initPopWindowLayout binds the inherited popupListWindowManager to this view and the inherited
 * list, using the poplist_item row layout. showDropDownInternal forwards to showDropDownExternal,
 * so both entry points share one rule: the popup opens only when isDrawableVisibility() is true
 * and the list is not empty. Each method first yields to an installed patch.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyUserNameInputText extends UserNameInputText {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5104dec69b04b5af07bc1ae99b650288");
    }

    public PrettyUserNameInputText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e90ba19e8674e1f70d65a3af28440048", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e90ba19e8674e1f70d65a3af28440048");
        }
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4e2ee52ead99e3015d23982bba06290c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4e2ee52ead99e3015d23982bba06290c");
        }
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "a5bdf851cd2a734b1e3305f0367aa54b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "a5bdf851cd2a734b1e3305f0367aa54b");
        }
    }

    @Override
    public void initPopWindowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "284e58802fb58e9cdf805d25a4eddc3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "284e58802fb58e9cdf805d25a4eddc3c");
        } else {
            // popupListWindowManager and list come from UserNameInputText, and the row layout id
            // passes through b.a before initSelf receives it.
            popupListWindowManager.initSelf(this, list, b.a(R.layout.poplist_item));
        }
    }

    @Override
    public void showDropDownInternal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "031dbab39ca44f3095e81f5fde7b3eea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "031dbab39ca44f3095e81f5fde7b3eea");
        } else {
            // Delegating instead of repeating the checks keeps the visibility and emptiness rule
            // in one place, so an internal request behaves exactly like an external one.
            showDropDownExternal();
        }
    }

    @Override
    public void showDropDownExternal() {
        // Because of the else-if, an active patch bypasses both conditions below, and the popup
        // opens only if the patch opens it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f9ab1c1feef0314aef35df8c6a38fea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f9ab1c1feef0314aef35df8c6a38fea");
        } else if (isDrawableVisibility() && !isListEmpty()) {
            popupListWindowManager.showListPopupWindow(true);
        }
    }
}

/*
 * Binds and unbinds the single close button of LogisticsDynamicPriceActivity for ButterKnife.
 * inject looks up the view with id btn_close_dynamic_price in the given source and stores it in
 * the activity's public field, and reset sets that field back to null. The constructor and both
 * static methods first ask PatchProxy whether a replacement is registered on changeQuickRedirect.
 * If one is, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.widget.Button;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsDynamicPriceActivity$$ViewInjector {
    /**
     * Static hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsDynamicPriceActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "354b7851a391b1ae934b597b4315970d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "354b7851a391b1ae934b597b4315970d", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogisticsDynamicPriceActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "b0409ba0a4d8bf524156638874b3baac", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsDynamicPriceActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "b0409ba0a4d8bf524156638874b3baac", new Class[]{ButterKnife.Finder.class, LogisticsDynamicPriceActivity.class, Object.class}, Void.TYPE);
        } else {
            // findRequiredView fails, with the quoted field name in its message, instead of
            // returning null when source has no btn_close_dynamic_price. A layout that lacks the
            // id therefore breaks here, not later in init.
            target.btnCloseDynamicPrice = (Button) finder.findRequiredView(source, R.id.btn_close_dynamic_price, "field 'btnCloseDynamicPrice'");
        }
    }

    public static void reset(LogisticsDynamicPriceActivity target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "aac96a4a7c2f0ddc3f451a935ee71717", 4611686018427387904L, new Class[]{LogisticsDynamicPriceActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "aac96a4a7c2f0ddc3f451a935ee71717", new Class[]{LogisticsDynamicPriceActivity.class}, Void.TYPE);
        } else {
            // Clearing the field stops the activity from holding the button after its views are
            // released.
            target.btnCloseDynamicPrice = null;
        }
    }
}

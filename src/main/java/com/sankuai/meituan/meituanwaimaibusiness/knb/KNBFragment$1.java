/*
 * Click handler for the title bar's mButtonLR, installed by KNBFragment.onViewCreated: it passes
 * "close" to the fragment's OnLLButtonClickListener when one is set, and otherwise finishes the
 * host activity through finishActivity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KNBFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final KNBFragment fragment;

    public KNBFragment$1(KNBFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // If PatchProxy reports a redirect for this method, the click goes through it and neither
        // branch below runs.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2da809161ad061b85d31425b96f64e84", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2da809161ad061b85d31425b96f64e84", new Class[]{View.class}, Void.TYPE);
        } else if (KNBFragment.getLlButtonListener(this.fragment) != null) {
            KNBFragment.getLlButtonListener(this.fragment).onLLButtonClick("close");
        } else {
            this.fragment.finishActivity();
        }
    }
}

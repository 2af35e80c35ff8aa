package com.sankuai.wme.media;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless completion callback that forwards every completed play to MuteAlertDialogUtils.checkMuteVolume(),
 * unless a patch redirect handles the call instead.
 */
public final class MediaCompletionCallback implements SoundRequest.CompletionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8359864101870105059L);
    }

    @Override
    public final void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba239bdad19f17ab7a2997e3ef56c877", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba239bdad19f17ab7a2997e3ef56c877");
        } else {
            MuteAlertDialogUtils.checkMuteVolume();
        }
    }
}

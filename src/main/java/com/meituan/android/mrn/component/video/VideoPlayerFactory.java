/*
 * Supplies the React Native view manager used for video playback, logging the chosen player and
 * letting a PatchProxy patch replace the returned manager.
 */
package com.meituan.android.mrn.component.video;

import com.facebook.react.uimanager.ViewGroupManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5003522231416012581L);
    }

    public static ViewGroupManager createVideoViewManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VideoPlayerFactory.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // default manager below is never built.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b08f152418375fbc51e23b796eeaaea", 4611686018427387904L)) {
            return (ViewGroupManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b08f152418375fbc51e23b796eeaaea");
        }
       //mtVod player
        com.facebook.common.logging.b.b("[MRNVideoPlayerFactory@createVideoViewManager]", "mtVodPlayer");
        // Each unpatched call builds a new MRNMTVodVideoPlayerViewManager, so no instance is
        // cached or shared between callers.
        return new MRNMTVodVideoPlayerViewManager();
    }
}

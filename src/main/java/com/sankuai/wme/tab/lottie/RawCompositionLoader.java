package com.sankuai.wme.tab.lottie;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Loads a Lottie composition from a raw resource. WmLottieAnimationView inlines the load (open the
 * raw stream, parse it with CompositionLoadTask) and checks this class's patch slot first.
 */
public final class RawCompositionLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
}

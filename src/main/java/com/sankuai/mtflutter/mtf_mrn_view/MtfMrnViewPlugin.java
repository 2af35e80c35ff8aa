/*
 * Registers MRNPlatformViewFactory with the engine under the view type "mtf_mrn_view", which is
 * the same string the factory uses as its method channel name. Detaching from the engine releases
 * nothing.
 */
package com.sankuai.mtflutter.mtf_mrn_view;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class MtfMrnViewPlugin implements FlutterPlugin {

    static {
        Paladin.record(-2687074171646936729L);
    }

    public static final String CHANNEL_NAME = "mtf_mrn_view";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry().registerViewFactory(CHANNEL_NAME, new MRNPlatformViewFactory(binding.getBinaryMessenger()));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }
}

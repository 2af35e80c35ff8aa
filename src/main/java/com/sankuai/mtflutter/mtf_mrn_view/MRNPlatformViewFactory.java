/*
 * Creates an MRNPlatformView for each Flutter platform view request and gives each view its own
 * MethodChannel on the engine's messenger. Creation arguments are decoded with
 * StandardMessageCodec and treated as a String-keyed map.
 */
package com.sankuai.mtflutter.mtf_mrn_view;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class MRNPlatformViewFactory extends PlatformViewFactory {

    static {
        Paladin.record(8477701957248315724L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public BinaryMessenger messenger;

    public MRNPlatformViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        if (PatchProxy.isSupport(new Object[]{messenger}, this, changeQuickRedirect, false,
                "6cc430967856c669eaebca48787540cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{messenger}, this, changeQuickRedirect, false,
                    "6cc430967856c669eaebca48787540cf");
        } else {
            this.messenger = messenger;
        }
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        // Args that are not a Map fail this cast with ClassCastException; null passes the cast and
        // fails later when the view reads "url".
        Map<String, Object> params = (Map<String, Object>) args;
        // Every view uses the plugin's channel name, so all views share one channel name on the
        // same messenger.
        MethodChannel channel = new MethodChannel(messenger, MtfMrnViewPlugin.CHANNEL_NAME);
        return new MRNPlatformView(context, channel, id, params);
    }
}

/*
 * Lets Flutter create ExampleView instances for this platform view type; every create call builds
 * a new red view.
 */
package com.meituan.plugin.mtf_map;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class ExampleViewFactory extends PlatformViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5051421778256034087L);
    }

    public ExampleViewFactory() {
        // StandardMessageCodec decodes the creation arguments sent from Dart into args.
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        Object[] os = {context, new Integer(id), args};
        ChangeQuickRedirect changeQuickRedirect = ExampleViewFactory.changeQuickRedirect;
        // When PatchProxy reports a replacement, that replacement supplies the view instead.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "db71c99230377d679209e19bd931f1b3",
                4611686018427387904L)) {
            return (PlatformView) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "db71c99230377d679209e19bd931f1b3");
        }
        // The view id and args are ignored, so every created view looks the same.
        return new ExampleView(context);
    }
}

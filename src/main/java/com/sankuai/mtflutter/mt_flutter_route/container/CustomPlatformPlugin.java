/*
 * Subclasses the Flutter PlatformPlugin and keeps its own reference to the PlatformChannel passed
 * at construction. overridePlatformMessageHandler uses reflection to read the handler that the
 * base class built. It then installs that handler on the channel again. The constructor and that
 * method are private, so both run only from inside this class.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

import java.lang.reflect.Field;

public final class CustomPlatformPlugin extends PlatformPlugin {

    /**
     * Static hook read by PatchProxy.isSupport: when it reports support for a method,
     * accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7747773947673403320L);
    }

    public PlatformChannel platformChannel;

    private CustomPlatformPlugin(Activity activity, PlatformChannel platformChannel) {
        super(activity, platformChannel);

        // The base constructor has already run here, but on the patched path the return skips the
        // assignment below, leaving platformChannel null.
        if (PatchProxy.isSupport(new Object[]{activity, platformChannel}, this, changeQuickRedirect, false, "ad6ac8ae4e1396f4d9157fcb05305fc2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, platformChannel}, this, changeQuickRedirect, false, "ad6ac8ae4e1396f4d9157fcb05305fc2");
            return;
        }

        // Stored so overridePlatformMessageHandler can reach the same channel the base class was
        // built with.
        this.platformChannel = platformChannel;
    }

    // 通过反射取出父类的mPlatformMessageHandler，重新设置到platformChannel上
    private void overridePlatformMessageHandler() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6bbedcdf3cad2b17bf6911ae8f57ce9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6bbedcdf3cad2b17bf6911ae8f57ce9");
            return;
        }
        // Covers the patched constructor path, where the channel was never stored.
        if (platformChannel == null) {
            return;
        }

        try {
            // Looks up the base class's field by its exact name; if the Flutter embedding has no
            // such field, NoSuchFieldException is thrown and the channel keeps its current
            // handler.
            Field mPlatformMessageHandlerField = PlatformPlugin.class.getDeclaredField("mPlatformMessageHandler");
            mPlatformMessageHandlerField.setAccessible(true);
            Object mPlatformMessageHandler = mPlatformMessageHandlerField.get(this);
            // instanceof is also false for null, so a missing handler leaves the channel
            // untouched.
            if (mPlatformMessageHandler instanceof PlatformChannel.PlatformMessageHandler) {
                // reset PlatformMessageHandler
                platformChannel.setPlatformMessageHandler((PlatformChannel.PlatformMessageHandler) mPlatformMessageHandler);
            }
        } catch (NoSuchFieldException e) {
            // Reflection failures are only printed; nothing is rethrown and no handler is set.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}

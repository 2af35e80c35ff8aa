/*
 * Holds the one ScreenShotListener that ScreenShotManager calls when a screenshot is detected. A
 * Builder collects the listener, and build copies it into a new dispatcher. The manager then reads
 * the public listener field directly.
 */
package com.sankuai.wme.errorcode.screenshot;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 截屏事件派发类，采用建造者模式，通过{@link ScreenShotListener}
 * 使得客户端可以方便的获取当前截屏页面
 *
 */

public final class ScreenShotDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the builder never received a non-null listener; the manager checks for that before
     * calling it.
     */
    public ScreenShotListener listener;

    static {
        Paladin.record(-2009763368390355561L);
    }

    private ScreenShotDispatcher(Builder builder) {
        // When a patch installed through changeQuickRedirect supports this call, the dispatched
        // code runs instead and this constructor leaves the field unset.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "ac565d94207434043688cd380a2d9c82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "ac565d94207434043688cd380a2d9c82");
            return;
        }
        listener = builder.listener;
    }

    private ScreenShotListener getListener() {
        return listener;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ScreenShotListener listener;

        private static ScreenShotListener getListener(Builder builder) {
            return builder.listener;
        }

        /**
         * Stores a non-null listener in place of any earlier one, ignores null, and returns this
         * builder for chaining.
         */
        public Builder getListener(ScreenShotListener listener) {
            if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ec1208e784914e5af55d56abcf0c1a94", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ec1208e784914e5af55d56abcf0c1a94");
            }
            if (listener != null) {
                this.listener = listener;
            }
            return this;
        }

        public ScreenShotDispatcher build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc67387616fd5d33c7a069af7fe8fcd9", 4611686018427387904L)) {
                return (ScreenShotDispatcher) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc67387616fd5d33c7a069af7fe8fcd9");
            }
            // Each call makes a new dispatcher that takes the builder's current listener
            // reference.
            return new ScreenShotDispatcher(this);
        }
    }
}

/*
 * Carries player options built through a Builder; the only option so far is whether to use the
 * async player. build() wraps the Builder itself instead of copying its fields, and
 * isUseAsyncPlayer reads the flag through it. Each patch-checked method first asks PatchProxy
 * whether a patch is registered for it, and if one is, returns the patched result and skips its
 * own body.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VodPlayerOptions {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same Builder passed to build(), not a copy, so setting the flag on it later
     * changes what these options report.
     */
    public Builder builder;

    static {
        Paladin.record(-5718118962304011524L);
    }

    private VodPlayerOptions(Builder builder) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{builder}, this, redirect, false, "c6936845064f7e8c017e7c5893e21207", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, redirect, false, "c6936845064f7e8c017e7c5893e21207");
        } else {
            this.builder = builder;
        }
    }

    private boolean isUseAsyncPlayer() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, redirect, false, "058525840b718320e3890731ae453a07", 4611686018427387904L) ? (Boolean)PatchProxy.accessDispatch(new Object[0], this, redirect, false, "058525840b718320e3890731ae453a07") : builder.useAsyncPlayer;
    }

    /**
     * useAsyncPlayer starts false because no constructor sets it.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean useAsyncPlayer;

        private static boolean getUseAsyncPlayer(Builder builder) {
            return builder.useAsyncPlayer;
        }

        // The flag is only taken over when async playback is enabled by the live configuration.
        public final VodPlayerOptions.Builder setUseAsyncPlayer(boolean useAsyncPlayer) {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // The boolean is handed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
            Object[] args = new Object[]{Byte.valueOf(useAsyncPlayer ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(args, this, redirect, false, "c033c81aa43a08417aee52e8bbaaeedf", 4611686018427387904L)) {
                return (VodPlayerOptions.Builder)PatchProxy.accessDispatch(args, this, redirect, false, "c033c81aa43a08417aee52e8bbaaeedf");
            } else {
                // When the selector has async playback off, the call is ignored either way:
                // setUseAsyncPlayer(true) leaves the flag false, and setUseAsyncPlayer(false) does
                // not clear an earlier true.
                if (VodPlayerSelector.getInstance().isAsyncPlayerEnabled()) {
                    this.useAsyncPlayer = useAsyncPlayer;
                }

                return this;
            }
        }

        public final VodPlayerOptions build() {
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return PatchProxy.isSupport(new Object[0], this, redirect, false, "0cc9126479b03b1436ef8c1c6c5879a5", 4611686018427387904L) ? (VodPlayerOptions)PatchProxy.accessDispatch(new Object[0], this, redirect, false, "0cc9126479b03b1436ef8c1c6c5879a5") : new VodPlayerOptions(this);
        }
    }
}

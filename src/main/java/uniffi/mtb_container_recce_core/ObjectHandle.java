/*
 * Gives four kinds of wrapped objects a common AutoCloseable type. Each nested class stores one
 * object in a public final field, and its close passes that object to Closeables.closeAll. Code
 * holding an ObjectHandle can close whichever object it carries without knowing its type.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.Closeables;

public abstract class ObjectHandle implements AutoCloseable {
    public static final class LoadingViewHandle extends ObjectHandle {
        /**
         * Public and final, so callers reach the wrapped object directly; close does not clear it.
         */
        public final LoadingView2 handle;

        public LoadingViewHandle(LoadingView2 handle) {
            this.handle = handle;
        }

        @Override
        public final void close() throws Exception {
            Closeables.closeAll(handle);
        }
    }

    public static final class StackViewHandle extends ObjectHandle {
        public final StackViewImpl handle;

        public StackViewHandle(StackViewImpl handle) {
            this.handle = handle;
        }

        @Override
        public final void close() throws Exception {
            Closeables.closeAll(handle);
        }
    }

    public static final class WebviewHandle extends ObjectHandle {
        public final Webview handle;

        public WebviewHandle(Webview handle) {
            this.handle = handle;
        }

        @Override
        public final void close() throws Exception {
            Closeables.closeAll(handle);
        }
    }

    public static final class RootViewHandle extends ObjectHandle {
        public final RecceRootView2 handle;

        public RootViewHandle(RecceRootView2 handle) {
            this.handle = handle;
        }

        @Override
        public final void close() throws Exception {
            Closeables.closeAll(handle);
        }
    }
}

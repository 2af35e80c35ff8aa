/*
 * Base for operations keyed by a path string: the constructor's path becomes the key, and both
 * status checks report false.
 */
package com.meituan.android.loader.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public abstract class PathOperation extends FileOperation {
    public String path;

    /**
     * Declared final so subclasses cannot change how execution reaches the superclass.
     */
    @Override
    public final Object tryExecute() throws IOException {
        return super.tryExecute();
    }

    @Override
    public final Object execute() throws IOException {
        return super.execute();
    }

    public PathOperation(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "d36fa923fac956ca26189a0e51059f7a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "d36fa923fac956ca26189a0e51059f7a");
        } else {
            this.path = path;
        }
    }

    /**
     * The raw path is returned, null included if null was passed in.
     */
    @Override
    public final String getKey() {
        return this.path;
    }

    /**
     * Boxed false, whereas ReadOperation's status checks return null.
     */
    @Override
    public final Object isDone() {
        return false;
    }

    @Override
    public final Object isCancelled() {
        return false;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    private Boolean isActive() {
        return false;
    }

    private Boolean isEnabled() {
        return false;
    }
}

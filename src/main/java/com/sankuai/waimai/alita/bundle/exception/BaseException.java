/*
 * Carries an integer error type in an unchecked exception and leaves each concrete subclass to
 * turn that type into text. getErrorDesc reads the stored type and passes it to errorDescription.
 * The type comes from a constructor or setErrorType; the no-argument constructor leaves it at 0.
 */
package com.sankuai.waimai.alita.bundle.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseException extends RuntimeException {

    /**
     * Static hook checked before the two-argument constructor body and the getErrorDesc body; when
     * it does not support a call, the plain body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int errorType;

    public BaseException(){

    }

    public BaseException(int errorType) {
        this.errorType = errorType;
    }

    public BaseException(Throwable e, int errorType) {
        super(e);
        Object[] args = {e, new Integer(errorType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the hook takes this call, the dispatched code runs instead and returns early, so
        // errorType is not assigned here.
        if (PatchProxy.isSupport(args, this, redirect, false, "a3d6ce3e2d47cc48ad900015f78a1ecd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a3d6ce3e2d47cc48ad900015f78a1ecd");
            return;
        }
        this.errorType = errorType;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public String getErrorDesc() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2ee9f242dd29e0f0e71412e5be7b86a7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "2ee9f242dd29e0f0e71412e5be7b86a7");
        }
        // The subclass mapping receives whatever value is stored, so an unset type arrives as 0.
        return errorDescription(this.errorType);
    }

    public abstract String errorDescription(int i);
}

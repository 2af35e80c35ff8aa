/*
 * Turns a throwable from an account operation into an EpassportException and may show its message
 * as a toast. showUserError first lets BusinessErrorHandler react to ServerException codes, which
 * can mean showing a dialog or changing the 1001 message. It then converts the throwable through
 * PassportErrorHandler. A toast appears only when the result asks to be shown and toasts have not
 * been switched off.
 */
package com.meituan.epassport.core.error;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("7bfe0a6acfb15b7ef9b79b229bb39da1");
    }

    public static EpassportException showUserError(
            ViewControllerOwner<?> viewControllerOwner,
            Throwable throwable){
        ChangeQuickRedirect changeQuickRedirect = ExceptionHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{viewControllerOwner, throwable},
                null,
                changeQuickRedirect,
                true,
                "f48ff78889a61d9fffa3e8f61bd7be66",
                4611686018427387904L)) {
            return (EpassportException) PatchProxy.accessDispatch(
                    new Object[]{viewControllerOwner, throwable},
                    null,
                    changeQuickRedirect,
                    true,
                    "f48ff78889a61d9fffa3e8f61bd7be66");
        }

        if (BusinessErrorHandler.singleInstance().isServerException(throwable)) {
            BusinessErrorHandler.singleInstance()
                    .filterBusinessException(viewControllerOwner, (ServerException) throwable);
        }

        // Conversion runs after the business handler, so any message set by the 1001 branch is
        // already on the ServerException when it is converted.
        EpassportException exception = PassportErrorHandler.singleInstance().caughtException(throwable);
        if (exception.isShow() && showed) {
            ToastUtil.show(viewControllerOwner.getActivity(), exception.getShowMessage());
        }

        return exception;
    }

    /**
     * A process-wide switch: after disableToast is called, no later showUserError call shows a
     * toast, and nothing in this class turns toasts back on.
     */
    private static boolean showed = true;
    public static void disableToast() {
        showed = false;
    }
}

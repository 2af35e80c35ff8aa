/*
 * Builds the presenter for each login path according to the view controller's mode. For account
 * and mobile login, a mode for which ParamMeasureSpec.isNeedDynamicSource is true gives the
 * verification presenter, and any other mode gives the plain login presenter, both built by
 * reflection through create. The SMS presenter is built with new and a version of 2 in both
 * branches. Every static method first offers the call to PatchProxy and returns its dispatched
 * result when isSupport is true.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LoginPresenterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("2c65564be8951bcd77c02badad229dcb");
    }

    /**
     * Builds className through its public constructor that takes a ViewControllerOwner, so every
     * class passed here must declare one. A missing constructor, an abstract or inaccessible
     * class, or an exception thrown by the constructor all come out as an unchecked
     * RuntimeException with the original exception as cause.
     */
    public static <U> U create(@NonNull Class<U> className, ViewControllerOwner<?> viewController) {
        Object[] os = {className, viewController};
        ChangeQuickRedirect changeQuickRedirect = LoginPresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "79a7fc787a7d20f415a164f5ce38c69f",
                4611686018427387904L)) {
            return (U) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "79a7fc787a7d20f415a164f5ce38c69f");
        }
        try {
            // getConstructor finds only public constructors whose parameter types match exactly,
            // so a constructor declared with a subtype of ViewControllerOwner or with extra
            // parameters is not found and leads to NoSuchMethodException.
            Constructor<U> constructor = className.getConstructor(ViewControllerOwner.class);
            return constructor.newInstance(viewController);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + className, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + className, e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + className, e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the presenter's constructor threw, and it
            // stays reachable through getCause of the new exception.
            throw new RuntimeException("Cannot create an instance of " + className, e);
        }
    }

    public static AbsAccountPresenter produceAccountPresenter(ViewControllerOwner<?> viewController) {
        Object[] os = {viewController};
        ChangeQuickRedirect changeQuickRedirect = LoginPresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "879331afee5677be86cefdc50f458e80",
                4611686018427387904L)) {
            return (AbsAccountPresenter) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "879331afee5677be86cefdc50f458e80");
        }
        // For example, a mode for which isNeedDynamicSource is true gives
        // V2VerificationAccountPresenter, and every other mode reaches V2LoginAccountPresenter.
        if (ParamMeasureSpec.isNeedDynamicSource(viewController.mode())) {
            return create(V2VerificationAccountPresenter.class, viewController);
        }
        // add-account mode falls through to the login presenter
        ParamMeasureSpec.isNeedAddAccount(viewController.mode());
        return create(V2LoginAccountPresenter.class, viewController);
    }

    public static AbsMobilePresenter produceMobilePresenter(ViewControllerOwner<?> viewController) {
        Object[] os = {viewController};
        ChangeQuickRedirect changeQuickRedirect = LoginPresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "1a330bc94251b6699a87344b402dbe91",
                4611686018427387904L)) {
            return (AbsMobilePresenter) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "1a330bc94251b6699a87344b402dbe91");
        }
        // Same selection as for account login: the verification mobile presenter for
        // dynamic-source modes, and V2LoginMobilePresenter otherwise.
        if (ParamMeasureSpec.isNeedDynamicSource(viewController.mode())) {
            return create(V2VerificationMobilePresenter.class, viewController);
        }
        // add-account mode falls through to the login presenter
        ParamMeasureSpec.isNeedAddAccount(viewController.mode());
        return create(V2LoginMobilePresenter.class, viewController);
    }

    public static AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> produceSendSMSPresenter(
            ViewControllerOwner<SendSmsResult> viewController) {
        Object[] os = {viewController};
        ChangeQuickRedirect changeQuickRedirect = LoginPresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a4ef730a70205cfec9954e8075fc9101",
                4611686018427387904L)) {
            return (AbsSendSMSPresenter) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a4ef730a70205cfec9954e8075fc9101");
        }
        if (ParamMeasureSpec.isNeedDynamicSource(viewController.mode())) {
            // Built directly rather than through create, because these constructors take a second
            // int argument, which is 2 in both branches.
            return new V2VerificationSMSPresenter(viewController, 2);
        }
        // add-account mode falls through to the login SMS presenter
        ParamMeasureSpec.isNeedAddAccount(viewController.mode());
        return new V2SendSMSPresenter(viewController, 2);
    }
}

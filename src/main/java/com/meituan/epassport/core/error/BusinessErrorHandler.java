/*
 * Maps error codes carried by a ServerException to reactions the user sees. Codes 1006 and 2015
 * show an account-locked dialog, 1007 shows a phone-not-bound dialog, and 1001 rewrites the
 * exception's message. One shared instance is reached through singleInstance() and held by the
 * nested Stub class. filterBusinessException uses isAlive to check that the owner's activity can
 * still host UI, then switches on the code, and isNeedTenant picks the 1001 wording.
 * filterBusinessException, isNeedTenant and isAlive each ask PatchProxy first: when it reports a
 * redirect, its result is used and the body below is skipped.
 */
package com.meituan.epassport.core.error;

import android.os.Build;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BusinessErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b1504efcb58e7fa31177928629d4a1b3");
    }

    /**
     * Returns the instance created when Stub is first initialized; class-initialization rules make
     * this lazy without explicit locking.
     */
    public static BusinessErrorHandler singleInstance() {
        return BusinessErrorHandler.Stub.INSTANCE;
    }

    private static class Stub{
        public static ChangeQuickRedirect changeQuickRedirect;
        public static BusinessErrorHandler INSTANCE = new BusinessErrorHandler();

        public Stub() {}
    }

    /**
     * ExceptionHandler uses this to decide whether filterBusinessException runs; a null throwable
     * yields false.
     */
    public boolean isServerException(Throwable throwable) {
        return throwable instanceof ServerException;
    }

    /**
     * Written only by the 1001 branch, where it becomes true exactly when isNeedTenant is false.
     * Because the field is static, it holds the value from the last such call across all owners.
     */
    public static boolean isWaimai = false;
    /**
     * Does nothing when the owner is no longer alive or ex is null, and codes other than the four
     * handled fall through with no effect. Only 1001 mutates ex; the other handled codes only show
     * a dialog.
     */
    public void filterBusinessException(ViewControllerOwner<?> viewControllerOwner, ServerException ex) {
        ChangeQuickRedirect changeQuickRedirect = BusinessErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{viewControllerOwner, ex},
                this,
                changeQuickRedirect,
                false,
                "259a288dd40f14e02414f0cc407ef2e4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{viewControllerOwner, ex},
                    this,
                    changeQuickRedirect,
                    false,
                    "259a288dd40f14e02414f0cc407ef2e4");
            return;
        }

        if (isAlive(viewControllerOwner) && ex != null) {
            switch (ex.getErrorCode()) {
                // 1006 and 2015 share one dialog and differ only in which string resource is
                // formatted with the service phone.
                case 1006:
                    ErrorDialogProvider.showErrorDialog(ex.getErrorMsg(),
                            R.string.weak_pwd_call_service_to_unlock,
                            viewControllerOwner.getOwnerFragmentManager(),
                            viewControllerOwner.getActivity());
                    break;
                case 2015:
                    ErrorDialogProvider.showErrorDialog(ex.getErrorMsg(),
                            R.string.account_risk_call_service_to_unlock,
                            viewControllerOwner.getOwnerFragmentManager(),
                            viewControllerOwner.getActivity());
                    break;

                case 1001:
                    // The longer text, which also mentions the merchant number, is used only when
                    // a tenant is needed and the theme shows the tenant field. For example, part
                    // type 2 with isShowTenant() true gives the long text, and part type 0 gives
                    // the short one whatever the theme says.
                    String msg = isNeedTenant(viewControllerOwner) && BizThemeManager.THEME.isShowTenant() ? "商户编号、账号或密码错误" : "账号或密码错误.";
                    isWaimai = !isNeedTenant(viewControllerOwner);
                    ex.setMessage(msg);
                    break;

                // The server message is ignored here; the dialog text is fixed.
                case 1007:
                    ErrorDialogProvider.showPhoneNoBindDialog(viewControllerOwner.getOwnerFragmentManager());
                    break;
            }
        }

    }

    /**
     * A tenant is needed when the effective part type is non-zero. A mode of local part type
     * forces 0, so the global account parameters are read only for other modes.
     */
    private boolean isNeedTenant(ViewControllerOwner<?> viewControllerOwner) {
        ChangeQuickRedirect changeQuickRedirect = BusinessErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{viewControllerOwner},
                this,
                changeQuickRedirect,
                false,
                "b7b41fe016aba40a442795d73cb663c9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(
                    new Object[]{viewControllerOwner},
                    this,
                    changeQuickRedirect,
                    false,
                    "b7b41fe016aba40a442795d73cb663c9");
        }

        int partType = ParamMeasureSpec.isLocalPartType(viewControllerOwner.mode()) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        return partType != 0;
    }

    /**
     * False for a null owner, a null activity or a finishing activity; from API 17 a destroyed
     * activity also counts as not alive.
     */
    private boolean isAlive(ViewControllerOwner<?> viewControllerOwner) {
        ChangeQuickRedirect changeQuickRedirect = BusinessErrorHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(
                new Object[]{viewControllerOwner},
                this,
                changeQuickRedirect,
                false,
                "e21921f7492eb9b881f3ec577099991a",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{viewControllerOwner},
                    this,
                    changeQuickRedirect,
                    false,
                    "e21921f7492eb9b881f3ec577099991a");
        }

        // Activity.isDestroyed() exists only from JELLY_BEAN_MR1, so older releases rely on the
        // finishing check alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return  viewControllerOwner != null &&
                    viewControllerOwner.getActivity() != null &&
                    !viewControllerOwner.getActivity().isFinishing();
        }
        return  viewControllerOwner != null &&
                viewControllerOwner.getActivity() != null &&
                !viewControllerOwner.getActivity().isFinishing() &&
                !viewControllerOwner.getActivity().isDestroyed();
    }

}

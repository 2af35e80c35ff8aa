/*
 * Specializes the login view controller for a verify screen whose pager pages come from a
 * subclass-supplied WaimaiPagerAdapter instead of the default one. All setup runs in the base
 * constructor: it inflates the view and then calls the overridden initViewPagerAction, and through
 * it adapter(), before any subclass field is assigned. After the base class creates the SMS owner,
 * onInitOwner gives that owner's SMS controller fixed page, cid and bid values. Two helpers switch
 * the inflated root view between shown and GONE.
 */
package com.meituan.epassport.core.controller;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.AbsSMSController;
import com.meituan.epassport.core.business.sms.SendSMSLoginOwner;
import com.meituan.epassport.core.controller.business.LoginViewController;
import com.meituan.epassport.core.controller.extra.WaimaiPagerAdapter;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsWaimaiVerifyController extends LoginViewController {
    /**
     * When this is set and PatchProxy reports support for a method, that method passes its
     * arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is called from the base constructor through initViewPagerAction, so implementations
     * cannot rely on subclass fields, which are still unset at that point.
     */
    public abstract WaimaiPagerAdapter adapter();

    public AbsWaimaiVerifyController(ViewControllerOwner<BizApiResponse<User>> owner, ViewGroup parent, int viewMode) {
        super(owner, parent, viewMode);
        if (PatchProxy.isSupport(new Object[]{owner, parent, new Integer(viewMode)}, this, changeQuickRedirect, false, "b5a678c4d3a7141b0c2966d08334001b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner, parent, new Integer(viewMode)}, this, changeQuickRedirect, false, "b5a678c4d3a7141b0c2966d08334001b");
            return;
        }
    }

    @Override
    public void onAttach(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "6965bbe03cfa39432622981b5c8c3715", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "6965bbe03cfa39432622981b5c8c3715");
            return;
        }
        super.onAttach(parent);
    }

    @Override
    public void initViewPagerAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8a4041f23b34d859a9520036b50eae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8a4041f23b34d859a9520036b50eae9");
        } else {
            // This installs the subclass adapter in place of the DefaultPagerAdapter the base
            // would set. It runs before initTabLayoutAction, so the tab strip is built from this
            // adapter's pages.
            mLoginViewPager.setAdapter(adapter());
        }
    }

    /**
     * GONE also frees the view's layout space. A call made before the view is inflated does
     * nothing.
     */
    public void setControllerViewInvisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "290eb215ceffd948f2f9daaf7b3d6862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "290eb215ceffd948f2f9daaf7b3d6862");
        } else if (controllerView == null) {
        } else {
            controllerView.setVisibility(View.GONE);
        }
    }

    public void setControllerViewVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aa0da165790ceb7fe15fbbfb1fc40e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aa0da165790ceb7fe15fbbfb1fc40e1");
        } else if (controllerView == null) {
        } else {
            controllerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInitOwner(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "56e6143c0ff37624e5362f3592085042", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "56e6143c0ff37624e5362f3592085042");
            return;
        }
        super.onInitOwner(parent);
        // super.onInitOwner stores a SendSMSLoginOwner. These checks still return early if another
        // owner type was stored or its controller is null, and then the SMS controller is left
        // unconfigured.
        if (sendSMSLoginOwner == null || !(sendSMSLoginOwner instanceof SendSMSLoginOwner) || ((SendSMSLoginOwner) sendSMSLoginOwner).getController() == null) {
            return;
        }
        AbsSMSController controller = ((SendSMSLoginOwner) sendSMSLoginOwner).getController();
        // These values are set after super so that they apply to the controller of the owner just
        // created.
        controller.setPageInfo("40629449");
        controller.setCid("c_iydqno8j");
        controller.setBid("b_o48097xs");
    }
}

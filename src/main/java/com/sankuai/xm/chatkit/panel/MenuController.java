/*
 * Abstract base for a controller that supplies a MenuLayout menu and receives its item clicks.
 * Subclasses decide whether the menu shows by default and whether switching is enabled, and they
 * report menu changes through MenuChangedListener.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.widget.MenuLayout;

public abstract class MenuController extends Controller implements MenuLayout.OnMenuItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface MenuChangedListener {
        /**
         * The callback receives the controller itself, so one listener can tell which controller's
         * menu changed.
         */
        void onMenuChanged(MenuController menuController);
    }

    public MenuController(Context context) {
        super(context);
        // super(context) has already run; when PatchProxy reports a patch, the patched body is
        // dispatched instead.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6e7e9de6009e51b9dc29cde56a30c2eb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6e7e9de6009e51b9dc29cde56a30c2eb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public abstract boolean defaultShow();

    public abstract MenuLayout.Menu getMenu();

    public abstract void setMenuChangedListener(MenuChangedListener menuChangedListener);

    public abstract boolean switchEnable();
}

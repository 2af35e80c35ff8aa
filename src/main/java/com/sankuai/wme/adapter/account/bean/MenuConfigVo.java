/*
 * Serializable menu group holding a name, a shape flag kept as a raw int and a list of
 * MenuSonConfigVo entries. The shape is stored as given but read back only as a boolean through
 * isShaped.
 */
package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class MenuConfigVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String         name;
    /**
     * Null until setMenuSonConfigVos is called; the setter stores the caller's list reference and
     * the getter returns that same reference.
     */
    private List<MenuSonConfigVo> menuSonConfigVos;
    //形状 1为方
    private int            shaped;

    /**
     * The body does nothing unless PatchProxy reports a replacement, in which case the call is
     * dispatched to it.
     */
    public MenuConfigVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb43bedfbdc63eede3d8f6ea5438a9b0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb43bedfbdc63eede3d8f6ea5438a9b0", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the value 1 counts as shaped: setShaped(1) gives true, while the default 0, or values
     * such as 2 or -1, give false.
     */
    public boolean isShaped() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.shaped == 1;
    }

    public void setShaped(int shaped) {
        this.shaped = shaped;
    }

    public void setMenuSonConfigVos(List<MenuSonConfigVo> menuSonConfigVos) {
        this.menuSonConfigVos = menuSonConfigVos;
    }

    public List<MenuSonConfigVo> getMenuSonConfigVos() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return menuSonConfigVos;
    }
}

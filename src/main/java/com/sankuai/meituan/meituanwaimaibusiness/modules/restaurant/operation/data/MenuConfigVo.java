/*
 * Holds a named menu configuration with a shaped flag and a list of child entries, each behind a
 * getter and setter, and implements Serializable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class MenuConfigVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Asks PatchProxy whether a patch is registered on changeQuickRedirect; if so, accessDispatch
     * runs it, and otherwise the constructor does nothing.
     */
    public MenuConfigVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84ae64624f6abfb5d634f779f7ca529", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84ae64624f6abfb5d634f779f7ca529", new Class[0], Void.TYPE);
        }
    }

    private String name;
    private int shaped;
    /**
     * Null until setMenuSonConfigVos is called; the getter hands back this same list reference,
     * not a copy.
     */
    private List<MenuSonConfigVo> menuSonConfigVos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only a stored 1 counts as shaped; 0, 2 or any other int gives false.
     */
    public boolean isShaped() {
        return shaped == 1;
    }

    public void setShaped(int shaped) {
        this.shaped = shaped;
    }

    public void setMenuSonConfigVos(List<MenuSonConfigVo> menuSonConfigVos) {
        this.menuSonConfigVos = menuSonConfigVos;
    }

    public List<MenuSonConfigVo> getMenuSonConfigVos() {
        return menuSonConfigVos;
    }
}

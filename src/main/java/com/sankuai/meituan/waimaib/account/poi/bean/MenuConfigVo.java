/*
 * Serializable menu group holding a name, a shaped flag stored as an int and its child
 * MenuSonConfigVo entries. All of these are read and written through plain accessors.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;

public class MenuConfigVo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int shaped;
    public List<MenuSonConfigVo> menuSonConfigVos;

    static {
        Paladin.record(2461682595946101881L);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the value 1 counts as shaped; 0, 2 or any negative value returns false.
     */
    public boolean isShaped() {
        return shaped == 1;
    }

    /**
     * The setter stores the raw int, so isShaped returns false after setShaped(2).
     */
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

/*
 * Holds a tree of menu entries plus one click listener for the whole menu. Top-level items go in
 * through Menu.addItem, which sets their mMenu back-reference, and nested items go in through
 * MenuItem.addChild, which sets their mParent. Only top-level items carry a menu reference.
 * getMenu on a nested item climbs the parent chain to its root, so a child has to be attached to
 * an item that is itself in a menu before it can find that menu. Items are built with chained
 * setters for type, name and a value of any type.
 */
package com.sankuai.xm.imui.common.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class Menu {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only stored and returned here; no method shown calls it.
     */
    private OnMenuItemClickListener listener;
    /**
     * Top-level items in insertion order; duplicates are kept.
     */
    private List<MenuItem> mItems;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem menuItem);
    }

    /**
     * A node that can be a top-level item or a child; the setters return this so calls can be
     * chained.
     */
    public static class MenuItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only on top-level items, by Menu.addItem or setMenu; children leave it null and
         * reach their menu through getMenu.
         */
        public Menu mMenu;
        private String mName;
        /**
         * Set by addChild, or by setParent when the link is consistent; null for top-level items.
         */
        public MenuItem mParent;
        private String mType;
        private Object mValue;
        /**
         * Created empty in the constructor; duplicates and order are kept as added.
         */
        private List<MenuItem> mChildren;

        public MenuItem() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe113e92b2ccb7f4e7ca4f6cad55afe0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fe113e92b2ccb7f4e7ca4f6cad55afe0");
                return;
            }
            this.mChildren = new LinkedList<>();
        }

        public String getType() {
            return this.mType;
        }

        public MenuItem setType(String str) {
            this.mType = str;
            return this;
        }

        public String getName() {
            return this.mName;
        }

        public MenuItem setName(String str) {
            this.mName = str;
            return this;
        }

        public Object getValue() {
            return this.mValue;
        }

        public MenuItem setValue(Object obj) {
            this.mValue = obj;
            return this;
        }

        /**
         * A null child is ignored. The child's mParent is replaced by this item even if it already
         * had one, and the same child added twice appears twice in the list.
         */
        public void addChild(MenuItem menuItem) {
            Object[] objArr = {menuItem};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddeff530c0faa4d86ce7ad2a7960315f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ddeff530c0faa4d86ce7ad2a7960315f");
            } else if (menuItem != null) {
                this.mChildren.add(menuItem);
                menuItem.mParent = this;
            }
        }

        /**
         * Returns the live list, so adding to it directly skips setting the child's parent.
         */
        public List<MenuItem> getChildren() {
            return this.mChildren;
        }

        /**
         * Recurses up through parents and returns the root's mMenu. For example, grandchild to
         * child to top-level item gives that item's menu, or null if it was never added to a menu.
         */
        public Menu getMenu() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fecdd7d485bfadcde8ce7152885bc1db", 6917529027641081856L)) {
                return (Menu) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fecdd7d485bfadcde8ce7152885bc1db");
            } else if (getParent() != null) {
                return getParent().getMenu();
            } else {
                return this.mMenu;
            }
        }

        public MenuItem getParent() {
            return this.mParent;
        }

        /**
         * Only sets the parent when none is set yet and the given item already lists this one
         * among its children; any other call does nothing.
         */
        public void setParent(MenuItem menuItem) {
            Object[] objArr = {menuItem};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "700ca4a4cc1a6fd300a32c1de3543d9d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "700ca4a4cc1a6fd300a32c1de3543d9d");
            } else if (this.mParent == null && menuItem != null && !CollectionUtils.isEmpty(menuItem.getChildren()) && menuItem.getChildren().contains(this)) {
                this.mParent = menuItem;
            }
        }

        /**
         * Has an effect only while mMenu is null, so a menu already set here or by addItem is
         * kept. Passing null changes nothing.
         */
        public void setMenu(Menu menu) {
            if (this.mMenu == null) {
                this.mMenu = menu;
            }
        }
    }

    public Menu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "895b9624a01bf11abe72069379c1179d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "895b9624a01bf11abe72069379c1179d");
            return;
        }
        this.mItems = new LinkedList<>();
    }

    /**
     * A null item is ignored. mMenu is written directly here, so unlike setMenu this replaces any
     * menu the item already had.
     */
    public void addItem(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2276eed51a66797d75534ea137ae9a82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2276eed51a66797d75534ea137ae9a82");
        } else if (menuItem != null) {
            this.mItems.add(menuItem);
            menuItem.mMenu = this;
        }
    }

    public List<MenuItem> getItems() {
        return this.mItems;
    }

    public OnMenuItemClickListener getListener() {
        return this.listener;
    }

    public void setListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.listener = onMenuItemClickListener;
    }
}

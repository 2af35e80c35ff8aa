/*
 * Node of a menu tree, holding a name, type and action for each entry, with nested submenus kept
 * in children.
 */
package com.sankuai.xm.ui.entity;

import java.util.LinkedList;

/**
 * 菜单列表
 */
public class MenuItem {
    //菜单名称
    public String name;
    //菜单类型
    public String type;
    //菜单操作项
    public String action;
    //下级菜单
    public LinkedList<MenuItem> children;

    /**
     * All fields start null, and children stays null until setChildren is called, so check it
     * before iterating.
     */
    public MenuItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public LinkedList<MenuItem> getChildren() {
        return children;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through this item.
     */
    public void setChildren(LinkedList<MenuItem> children) {
        this.children = children;
    }
}

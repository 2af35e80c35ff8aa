/*
 * Serializable node of a category tree: own id and parent id, depth level, an int leaf flag, and
 * id and name paths.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SpCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String idPath;
    public String namePath;
    public int id;
    public int parentId;
    public String name;
    public int level;
    public int isLeaf;
}

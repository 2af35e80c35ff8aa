package com.sankuai.wme.knb.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

/**
 * 菜的通用格式
 * {
 * "id": 数字,
 * "name": "文本",
 * "leaf": 是否为叶子节点，布尔型,
 * "parent": 父节点id,
 * "level": 节点所在树的级别，数字,
 * "child": 子节点对象组成的数组，格式同上
 * }
 */
@Keep
public class FoodItem {
    public int id;
    public String name;
    public boolean leaf;
    public int parent;
    public int level;
    /**
     * child is never initialized here, so it stays null until set; tree walks must null-check it.
     */
    public List<FoodItem> child;

    static {
        Paladin.record(-4671153888012093972L);
    }
}

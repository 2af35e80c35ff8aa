/*
 * Describes one resource tag: an integer id, a name, optional child tags of the same type forming
 * a tree, and a list of ElsaTagBundle entries, each a bundle name, local path and integer type.
 * All fields are public and are also exposed through plain getters and setters that store and
 * return the given references without copying, so caller and object share the same lists.
 */
package com.meituan.elsa.bean.resource;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 资源标签信息描述.
 */
@Keep
public class ElsaTagInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标签ID
     */
    public int tagId;

    /**
     * 标签名
     */
    public String tagName;

    /**
     * 所属子类
     */
    public List<ElsaTagInfo> children;

    /**
     * Read and written through getBundleWithTypeList and setBundleWithTypeList, whose names differ
     * from the field's.
     */
    public List<ElsaTagBundle> bundleListWithType;

    static {
        Paladin.record(7830073529176319909L);
    }

    /**
     * 获取标签对应所有的资源描述
     */
    public List<ElsaTagBundle> getBundleWithTypeList() {
        return bundleListWithType;
    }

    /**
     * 设置标签对应的资源描述集合
     */
    public void setBundleWithTypeList(List<ElsaTagBundle> bundleListWithType) {
        this.bundleListWithType = bundleListWithType;
    }

    /**
     * 获取标签ID
     */
    public int getTagId() {
        return tagId;
    }

    /**
     * 设置标签ID
     *
     * @param tagId 标签ID
     */
    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * 获取素材tag的子类
     */
    public List<ElsaTagInfo> getChildren() {
        // Returns null when no children were set, so callers walking the tree must check for null
        // as well as an empty list.
        return children;
    }

    /**
     * 设置素材tag的子类
     */
    public void setChildren(List<ElsaTagInfo> children) {
        this.children = children;
    }

    /**
     * 获取tag名字
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * 设置tag名字
     *
     * @param tagName 标签名
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Its accessors are private, so code outside this file reads and writes name, path and type
     * through the public fields.
     */
    public final static class ElsaTagBundle {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bundle名
         */
        public String name;

        /**
         * 本地Path
         */
        public String path;

        public int type;

        private String getName() {
            return name;
        }

        private void setName(String name) {
            this.name = name;
        }

        private String getPath() {
            return path;
        }

        private void setPath(String path) {
            this.path = path;
        }

        private int getType() {
            return type;
        }

        private void setType(int type) {
            this.type = type;
        }
    }

}

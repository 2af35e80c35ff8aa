/*
 * Holds one process-wide RubikDataStore, created lazily by a nested holder class the first time
 * getInstance is called. It hands out a fresh root category node on each request and keeps the
 * page size used for paging.
 */
package com.sankuai.meituan.retail.rubikCube.data;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCategoryNode;

/**
 * 单例数据存储
 */
public final class RubikDataStore {
    static {
        Paladin.record(-9072757679206964324L);
    }

    /**
     * Defaults to 30; because the field is public, direct writes skip the positive-value check in
     * setPageSize.
     */
    public int pageSize = 30;  //分页数目
    public static RubikDataStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public final static RubikDataStore instance = new RubikDataStore();

        public static RubikDataStore getInstance() {
            return instance;
        }
    }

    private RubikDataStore() {

    }

    /**
     * 创建id为0、名称为“全部”的一级类目
     *
     * @return category
     */
    private RubikCategoryItem createDefaultCategory() {
        RubikCategoryItem category = new RubikCategoryItem();
        category.setId(0L);
        category.setName("全部");
        category.setLevel(1);
        return category;
    }

    /**
     * 以默认类目创建节点
     *
     * @return node
     */
    public RubikCategoryNode getRootCategoryNode() {
        // Each call builds a new category and node, so callers never share one root instance.
        return new RubikCategoryNode(createDefaultCategory());
    }

    private int getPageSize() {
        return pageSize;
    }

    private void setPageSize(int pageSize) {
        // Zero or negative sizes are ignored, leaving the previous value in place.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }


}

/*
 * Holds one shared repository per process and builds the default "全部" (all) category node. The
 * instance lives in a nested holder class, so it is created on the first getInstance call, and the
 * JVM's class initialization makes that creation thread-safe. getDefaultNode builds a new level-1
 * bean with ALL_ID on every call and wraps it in a MagicCubeCategoryNode. pageSize starts at 30
 * and is public, so callers can change it directly.
 */
package com.sankuai.meituan.retail.magiccube.data;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.viewmodel.MagicCubeCategoryNode;

public final class MagicCubeCategoryRepository {

    static {
        Paladin.record(4199506799597861309L);
    }

    public int pageSize;


    public static MagicCubeCategoryRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is not initialized until getInstance first touches it, which gives lazy
     * creation without locking.
     */
    private static final class InstanceHolder {
        public static final MagicCubeCategoryRepository instance = new MagicCubeCategoryRepository();

        public static MagicCubeCategoryRepository getInstance() {
            return instance;
        }
    }

    /**
     * The private constructor keeps the holder's instance as the only one.
     */
    private MagicCubeCategoryRepository() {
        pageSize = 30;
    }

    private int getPageSize() {
        return pageSize;
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * 创建所有商品类目
     *
     * @return 商品全部类目
     */
    private MagicCubeCategoryBean createAllCategory() {
        MagicCubeCategoryBean magicCubeProductWithFirstLevelVo = new MagicCubeCategoryBean();
        // ALL_ID is 0L, so an id of 0 marks this synthetic entry rather than a real category.
        magicCubeProductWithFirstLevelVo.setId(MagicCubeCategoryBean.ALL_ID);
        magicCubeProductWithFirstLevelVo.setName("全部");
        // Level 1 makes isChildNode false, so getParentId on this bean returns -1 whatever
        // parentId holds.
        magicCubeProductWithFirstLevelVo.setLevel(1);
        return magicCubeProductWithFirstLevelVo;
    }

    public MagicCubeCategoryNode getDefaultNode() {
        return new MagicCubeCategoryNode(createAllCategory());
    }

}

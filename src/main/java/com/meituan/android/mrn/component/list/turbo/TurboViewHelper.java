package com.meituan.android.mrn.component.list.turbo;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * 设置turboNode关联的渲染相关任务的接口
 */
public interface TurboViewHelper {

    /**
     * <p>返回可见区域内使用的TurboView</p>
     * <p>注意要和Native的View区分</p>
     *
     * @return 可见的TurboView
     */
    View getViewAt(int index);

    /**
     * 获取root
     */
    View getRootView();

    /**
     * 寻找指定节点的兄弟节点，用于Insert构造新的composite，用于node的回收
     *
     * @param node  目标节点
     * @param child 兄弟节点
     * @return TurboNode 兄弟节点
     */
    TurboNode findSibling(@NonNull TurboNode node, TurboNode child);

    /**
     * 回收资源，需要根据node内包含的viewType来确认回收哪些资源
     * 根据数据源分类回收，把所有可以可重用的都存起来
     *
     * @param node 待回收的view
     */
    void recycle(@NonNull TurboNode node);

    /**
     * 移动方法的实现，具体的自上而下滑动的真正的实现
     *
     * @param node 移动的节点
     * @param dx   移动的x
     * @param dy   移动的y
     */
    void moveNode(@NonNull final TurboNode node, final float dx, final float dy);

    /**
     * 插入兄弟节点到父节点的某个元素
     *
     * @param parent 父节点
     * @param child  执行插入的child
     * @param index  需要插入小于位置的index
     */
    void insertChild(@NonNull TurboNode parent, @NonNull TurboNode child, int index);

    /**
     * 展示或者隐藏节点
     *
     * @param node    待处理的消息
     * @param visible 期望显示隐藏，true显示，false为隐藏
     */
    void setNodeVisible(TurboNode node, boolean visible);

}

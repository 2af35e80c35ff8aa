package com.sankuai.waimai.mach;

import com.sankuai.waimai.mach.node.RenderNode;

/**
 * Listener for the render lifecycle. onProgress and onFailure take one of the STATE_* values.
 */
public interface StatusCallback {


    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;
    int STATE_FIVE = 5;
    int STATE_SIX = 6;
    int STATE_SEVEN = 7;
    int STATE_EIGHT = 8;
    /**
     * Sits apart from the 1 to 8 range of the other states.
     */
    int STATE_NONE = -1;

    /**
     * 解析 bundle 并开始渲染
     */
    void onStart();

    /**
     * 渲染进度,对应 STATE_*
     *
     * @param state [STATE_NONE:-1] , [STATE_ONE:1]
     */
    void onProgress(int state);

    /**
     * 渲染失败
     *
     * @param state     [STATE_NONE:-1] , [STATE_ONE:1]
     * @param throwable 错误信息
     */
    void onFailure(int state, Throwable throwable);


    /**
     * 渲染成功
     * @param root <b>Mach 生成的根节点</b>
     */
    void onRender(RenderNode root);

    /**
     * @param eventType 事件类型
     * @param data      <b>js onXXX方法中的参数</b>
     */
    void onEvent(String eventType, String data);

    /**
     * 一般表示其他不可预知的错误
     * @param throwable 异常
     */
    void onError(Throwable throwable);

    /**
     * 用于通知 View 关闭或 Pop
     */
    void onFinish();
}

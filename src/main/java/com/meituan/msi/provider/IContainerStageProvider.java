/*
 * Supplies the container's current stage as a string; four stage name constants sit beside the
 * StageDef marker.
 */
package com.meituan.msi.provider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 容器的阶段数据
 */
public interface IContainerStageProvider {
    /**
     * Source retention means StageDef has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface StageDef {

    }

    /**
     * 预加载
     */
    String preloadStage = "Preload";

    /**
     * 容器启动
     */
    String containerLaunchStage = "C-ContainerLaunch";

    /**
     * 业务启动
     */
    String bizLaunchStage = "C-BizLaunch";

    /**
     * 页面渲染完成
     */
    String pageRenderStage = "C-PageRender";

    @StageDef
    String getStage();
}

/*
 * Combines playback (IVideoEditorPlayer) and track editing (ClipTrackEditor) into one clip editor.
 * Its lifecycle runs from initWithConfig to release or destroy; destroy also stops playback. It
 * adds configuration through a clip item, thumbnail extraction, and export driven by a
 * ClipperListener, whose callbacks report progress, completion and errors.
 */
package com.meituan.elsa.intf.clipper;

import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.bean.config.ElsaInitConfig;

public interface ClipperEditor extends IVideoEditorPlayer, ClipTrackEditor{

    /**
     * 初始化时调用
     * @param config
     */
    void initWithConfig(ElsaInitConfig config);

    /**
     * 释放实例
     */
    void release();

    /**
     * 销毁编辑器：停止播放并释放播放器与编辑资源
     */
    void destroy();

    /**
     * 按间隔抽取媒体列表的缩略帧
     */
    void dumpFrameData(java.util.List<com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo> mediaInfos, double interval,
            int width, int height, IVideoEditorPlayer.DumpImageListCallback callback);

    /**
     * 当前设置视频切片的配置
     * @param config 切片配置
     */
    void setClipConfig(ElsaClipperItem config);

    /**
     * 设置监听和剪切config
     * @param listener
     * @param itemInfo
     */
    void setListenerAndConfig(ClipperListener listener, ElsaClipperItem itemInfo);

    /**
     * Export takes the listener, the clip item and a separate CodecConfig in one call, rather than
     * relying on setListenerAndConfig.
     */
    void exportWithCodec(ClipperListener listener, ElsaClipperItem config, CodecConfig codecConfig);
}

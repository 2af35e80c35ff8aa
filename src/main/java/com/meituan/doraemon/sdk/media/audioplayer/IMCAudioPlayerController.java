package com.meituan.doraemon.sdk.media.audioplayer;

import com.meituan.doraemon.api.media.audioplayer.IMCAudioPlayerEventListener;
import android.support.annotation.FloatRange;

/**
 * Playback control contract. MCAudioPlayer implements it by forwarding every call to its wrapper.
 */
public interface IMCAudioPlayerController {

    /**
     * 是否允许播放和其他播放器混合
     *
     * @param mixWithOther
     */
    void setMixWithOther(boolean mixWithOther);

    /**
     * 设置数据源
     *
     * @param param
     */
    void setDataSource(MCAudioPlayerParam param);

    /**
     * 获取数据源
     *
     * @return MCAudioPlayerParam
     */
    MCAudioPlayerParam getDataSource();

    /**
     * 准备播放器
     */
    void prepare();

    /**
     * 开始播放
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 移动到指定时间点
     *
     * @param targetPos
     */
    void seekTo(int targetPos);

    /**
     * This overloads seekTo(int), and the argument's static type picks the method. So seekTo(5)
     * and seekTo(5f) reach different implementations.
     */
    void seekTo(float targetPer);

    /**
     * @return true 正在播放 false 未播放
     */
    boolean isPlaying();

    /**
     * @param volume 音量
     */
    void setVolume(float volume, float volume2);

    /**
     * 重置播放器
     */
    void reset();

    /**
     * 释放资源
     */
    void release();

    /**
     * 设置循环播放
     *
     * @param loop 是否循环
     */
    void setLooping(boolean loop);

    /**
     * 获取片长
     *
     * @return 时间长度
     */
    int getDuration();

    /**
     * 获取播放的当前时刻时间点
     *
     * @return 时间点
     */
    int getCurrentPosition();

    /**
     * 设置播放速度
     *
     * @param playSpeed 速度
     */
    void setPlaySpeed(@FloatRange(from = 0, to = 6) float playSpeed);

    /**
     * 设置播放器的播放事件监听器
     *
     * @param listener
     */
    void setPlayEventListener(IMCAudioPlayerEventListener listener);

    /**
     * MCAudioPlayer reads this back from its wrapper and keeps no listener field of its own.
     */
    IMCAudioPlayerEventListener getPlayEventListener();
}

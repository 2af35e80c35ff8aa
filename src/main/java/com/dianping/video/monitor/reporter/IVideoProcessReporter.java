/*
 * Contract for sending one VideoReportItem to some reporting destination.
 */
package com.dianping.video.monitor.reporter;

/**
 * 视频上报模块接口
 * 主要是将shortVideoPostProcess相关模块的信息上报出去
 */
public interface IVideoProcessReporter {
    void report(VideoReportItem data);
}

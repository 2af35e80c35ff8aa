package com.lansalix.vadsdk.vadCheck;

import java.util.List;

/**
 * 端点检测回调接口
 */
public interface VadListener {
    /**
     * 端点检测结果回调
     *
     * @param vadSegmentList 端点检测结果集合
     */
    void onSegments(final List<VadSegment> vadSegmentList);



    /**
     * 端点检测错误回调
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    void onError(int errorCode, String msg);
}

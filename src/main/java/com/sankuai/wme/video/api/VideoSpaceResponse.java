/*
 * Response returned by VideoService.getVideoSpace. Its data carries the same size limit, size sum
 * and count figures that the get-all response has.
 */
package com.sankuai.wme.video.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class VideoSpaceResponse extends BaseResponse<VideoSpaceResponse.VideoGetSpace> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6452375948039130795L);
    }

    /**
     * An inner class, not static, so each instance is tied to an enclosing VideoSpaceResponse.
     */
    public class VideoGetSpace implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double sizeLimit;
        public double sizeSum;
        public long sumCount;
    }
}

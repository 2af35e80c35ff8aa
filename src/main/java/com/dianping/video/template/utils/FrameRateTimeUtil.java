/*
 * Snaps and steps presentation timestamps on a per-frame grid where one second is 1000000 units,
 * and maps a target-timeline time to the keyframe a seek would land on. At 30 fps the grid repeats
 * every 100000 units as 0, 33333 and 66666. The third frame of each block is therefore 33334 long,
 * which keeps the blocks aligned. Other rates use plain truncated 1000000/frameRate steps.
 * getFinFramePts builds on getNextFramePts, and getSeekTime reuses CompositeUtils.setPath to open
 * each segment's file.
 */
package com.dianping.video.template.utils;

import android.media.MediaExtractor;

import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.util.VideoUtils;

import java.util.List;

public class FrameRateTimeUtil {
    public static final int FRAME_RATE_30 = 30;
    public static final int FRAME_RATE_25 = 25;
    public static final int FRAME_RATE_60 = 60;

    public static final int NORMAL_PTS_FRAME_30 = 33333; // 30 帧下固定差值
    /**
     * Offsets within one 100000 block; index 3 is the start of the next block, reached when
     * rounding up past the last frame.
     */
    public static final int ADD_PTS_FRAME_30[] = {0, 33333, 66666, 100000};

    /**
     * 校准 pts
     */
    public static long getActualPts(long pts, int frameRate) {
        //时间戳不能为负数
        if (pts < 0) {
            pts = 0;
        }
        // At 30 fps the timestamp is rounded up to the next grid point: 150000 has remainder
        // 50000, one whole frame plus a leftover, so x becomes 2 and the result is 166666, while
        // 170000 rounds to 200000. Other rates return the clamped pts unchanged.
        if (frameRate == FRAME_RATE_30) {
            long r = pts % 100000;
            long z = pts - r;
            int x = (int) (r / NORMAL_PTS_FRAME_30);
            // Because the remainder lies in 0..99999 after clamping, x ends in the range 0 to 3,
            // matching the four array entries.
            if (r % NORMAL_PTS_FRAME_30 != 0) {
                x += 1;
            }
            return z + ADD_PTS_FRAME_30[x];
        } else {
            return pts;
        }
    }

    /**
     * 下一帧 pts
     */
    public static long getNextFramePts(long pts, int frameRate) {
        if (frameRate == FRAME_RATE_30) {
            long r = pts % 100000;
            // At 30 fps the step from offset 66666 is 33334, so the next frame lands exactly on
            // the block boundary: 166666 becomes 200000. Any other offset, including an off-grid
            // one, just adds 33333.
            if (r == ADD_PTS_FRAME_30[2]) {
                return pts - r + ADD_PTS_FRAME_30[3];
            } else {
                return pts + NORMAL_PTS_FRAME_30;
            }
        } else {
            // Integer division truncates: 25 fps steps 40000 and 60 fps steps 16666.
            return pts + 1000000 / frameRate;
        }
    }

    /**
     * 求比 endPts 小的最大 phl末尾 pts
     */
    public static long getFinFramePts(long pts, long endPts, int frameRate) {
        // Walks forward frame by frame and keeps the last step still below endPts. At 30 fps from
        // 0 with endPts 100000 it visits 33333 and 66666, stops at 100000 and returns 66666. If
        // the first step already reaches endPts, pts itself is returned.
        long response = pts;
        while (true) {
            response = getNextFramePts(response, frameRate);
            if (response < endPts) {
                pts = response;
            } else {
                break;
            }
        }
        return pts;
    }

    /**
     * 获取 比 当前pts 小的的 最大 phl起始 pts
     */
    public static long getPreFramePts(long pts, int frameRate) {
        // Steps back one truncated frame interval with no grid snapping; the result can be
        // negative for small pts.
        return pts - 1000000 / frameRate;
    }

    /**
     * 获取真正时间戳。
     *
     * @param list 要截取段的列表
     * @param time 需要调用的时间
     */
    public static long getSeekTime(List<VideoTrackSegment> list, long time) {
        // time is in milliseconds, since seekTo receives time * 1000 and sample times are divided
        // by 1000. The first non-photo segment whose target window [start, start + duration)
        // contains time is mapped to source time, seeked to the preceding sync frame and mapped
        // back. With target start 2000, source start 500 and time 3000 it seeks at 1500 ms, and a
        // keyframe at 1200 ms gives 2700.
        MediaExtractor extractor = new MediaExtractor();
        for (VideoTrackSegment segment : list) {
            if (segment.isPhoto()) {
                continue;
            }
            if (segment.getTargetTimeStart() <= time &&
                    segment.getTargetTimeStart() + segment.getTargetTimeDuration() > time) {
                //重新设置
                try {
                    CompositeUtils.setPath(extractor, segment.getVideoPath());
                    int trackIndex = VideoUtils.findTrackIndex(extractor, "video/");
                    extractor.selectTrack(trackIndex);
                    time = time - segment.getTargetTimeStart() + segment.getSourceTimeStart();//相对于原视频时间
                    extractor.seekTo(time * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    // The clamp keeps the result inside the segment: a keyframe earlier than the
                    // source start maps to the segment's target start.
                    time = Math.max(extractor.getSampleTime() / 1000 - segment.getSourceTimeStart(), 0L)
                            + segment.getTargetTimeStart();
                    return time;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // This runs before the return above, so the extractor is already released
                        // when a matching segment has been handled.
                        extractor.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            extractor.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no video segment contains the time, the input time is returned unchanged.
        return time;
    }
}

/*
 * Records which byte ranges of a partly downloaded file have been written, as a list of inclusive
 * intervals over a source of sourceLength bytes. append adds a range and re-merges the list into
 * sorted, non-touching intervals. The lookups can then walk the list in order to find the next
 * stored range or the next missing range, to check whether a range is fully stored, and to check
 * whether one interval covers the whole source. The index is Parcelable, writing sourceLength
 * followed by the interval list, so it can be saved and restored between sessions.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.LinkedList;

/**
 *
 * 该类用来标记.download中已缓存的Interval
 *
 */
public class FileCacheIndex implements Parcelable {
    public static final String TAG = "FileCacheIndex";
    /**
     * Kept sorted and merged by append, and the lookup methods below depend on that order.
     */
    public LinkedList<Interval> intervals = new LinkedList<>();      // 缓存Interval
    /**
     * Total bytes of the source, so the last valid offset is sourceLength - 1.
     */
    public int sourceLength;

    static {
        Paladin.record(115525867454410377L);
    }

    public FileCacheIndex(int sourceLength) {
        this.sourceLength = sourceLength;
    }

    public FileCacheIndex(Parcel in) {
        sourceLength = in.readInt();
        // Must read in the same order that writeToParcel writes: the length first, then the list.
        in.readTypedList(intervals, Interval.CREATOR);
        AppLogger.logDebug(TAG, "Create from Parcel: sourceLength=" + sourceLength + " " + intervalsToString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sourceLength);
        dest.writeTypedList(intervals);
        AppLogger.logDebug(TAG, "write To Parcel: sourceLength=" + sourceLength + " " + intervalsToString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileCacheIndex> CREATOR = new Creator<FileCacheIndex>() {
        @Override
        public FileCacheIndex createFromParcel(Parcel in) {
            return new FileCacheIndex(in);
        }

        @Override
        public FileCacheIndex[] newArray(int size) {
            return new FileCacheIndex[size];
        }
    };


    /**
     * 添加一个新的Interval
     */
    public synchronized void append(Interval newInterval) {
        intervals.add(newInterval);
        // Replaces the list with a freshly merged one instead of editing it in place.
        intervals = merge();
    }

    /**
     * 合并相邻的Interval，返回合并后的新链表
     */
    private synchronized LinkedList<Interval> merge() {
        LinkedList<Interval> newIntervals = new LinkedList<>();
        if (intervals == null || intervals.size() < 1) {
            return newIntervals;
        }

        // Sorting by start lets a single pass merge the list; ties keep their order because
        // Collections.sort is stable.
        Collections.sort(intervals);    // 首先对链表进行排序

        Interval tmp = null;
        for (Interval interval : intervals) {
            // Starts a new interval only when there is a gap of at least one byte, so touching
            // intervals merge: [0,9] and [10,19] become [0,19], but [0,9] and [11,19] stay apart.
            if (tmp == null || tmp.end + 1 < interval.start) {
                newIntervals.add(interval);
                tmp = interval;
            } else if (tmp.end < interval.end) {
                // Extends the kept interval by changing that Interval object; an interval fully
                // inside it, such as [2,5] within [0,9], is simply dropped.
                tmp.end = interval.end;
            }
        }

        return newIntervals;
    }

    /**
     * 根据offset返回大于等于该offset的最小Interval（在合并之后）
     */
    public synchronized Interval getNextAvailableInterval(int offset) {
        if (intervals == null || intervals.size() < 1) {
            return null;
        }

        // For example, with [0,9] and [20,29], offset 15 gives [20,29] and offset 30 gives null.
        for (Interval interval : intervals) {
            // Needs the list sorted and merged; the result may begin after offset, and an interval
            // ending exactly at offset is returned.
            if (interval.end >= offset) {
                return interval;
            }
        }
        return null;
    }

    /**
     * 根据offset返回大于等于该offset的最小空Interval，即Download文件中还未缓存的区域
     */
    public synchronized Interval getNextAbcentInterval(int offset) {
        // No missing range exists at or past the end of the source.
        if (offset >= sourceLength) {
            return null;
        } else if (intervals == null || intervals.size() < 1) {
            AppLogger.logDebug(TAG, "intervals == null || intervals.size() < 1");
            // With an empty index the whole source is missing, whatever the offset.
            return new Interval(0, sourceLength - 1);
        }

        AppLogger.logDebug(TAG, "offset=" + offset);
        // 上一个已缓存区间的结束位置，初始为-1表示从0开始均未缓存
        int availablePos = -1;
        for (Interval interval : intervals) {
            AppLogger.logDebug(TAG, "current " + interval.toString());
            // The first interval starting past offset bounds the gap, which begins at offset or
            // just after the previous interval, whichever is later. With sourceLength 100 and
            // [0,9],[20,29], offset 5 gives [10,19].
            if (interval.start > offset) {
                return new Interval(Math.max(offset, availablePos + 1), interval.start - 1);
            }

            availablePos = interval.end;
        }

        if (availablePos < sourceLength - 1) {
            // Gap from the last interval to the end of the source: in the same example, offset 25
            // gives [30,99], and the result is null if the last interval already reaches 99.
            return new Interval(Math.max(offset, availablePos + 1), sourceLength - 1);
        }

        return null;
    }

    /**
     * 区间[offset, offset+length-1]是否已被缓存
     */
    public synchronized boolean isIntervalAvailable(int offset, int length) {
        if (intervals == null || intervals.size() < 1) {
            return false;
        }

        // A single merged interval must contain the whole range. With [0,9],[20,29], offset 22 and
        // length 5 (end 26) is true, but offset 8 and length 5 (end 12) is false because it
        // crosses the gap.
        for (Interval interval : intervals) {
            if (interval.start > offset) {
                // Intervals are sorted, so once one starts past offset, no later interval can
                // contain it.
                return false;
            } else if (interval.end >= offset + length - 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * 下载完成
     */
    public synchronized boolean isCompleted() {
        // True only when one merged interval spans [0, sourceLength-1], for example [0,99] for 100
        // bytes.
        return intervals.size() == 1 && intervals.get(0).start == 0 && intervals.get(0).end == sourceLength - 1;
    }

    /**
     * 调试接口，打印所有存储的Interval
     */
    private synchronized String intervalsToString() {
        if (intervals == null) {
            return "intervals == null";
        } else if (intervals.size() < 1) {
            return "intervals.size() < 1";
        }
        
        StringBuilder result = new StringBuilder("intervals:");
        for (Interval interval : intervals) {
            result.append("[").append(interval.start).append(",").append(interval.end).append("] ");
        }

        return result.toString();
    }

    /**
     * [start, end]
     */
    public static class Interval implements Parcelable, Comparable<Interval> {
        /**
         * Both bounds are inclusive, so getLength gives 10 for [10,19].
         */
        public int start;
        public int end;

        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public Interval(Parcel in) {
            start = in.readInt();
            end = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getLength() {
            return end - start + 1;
        }

        @Override
        public String toString() {
            return "Interval@" + hashCode() + "=[" + start + "," + end + "]";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(start);
            dest.writeInt(end);
        }

        public static final Creator<Interval> CREATOR = new Creator<Interval>() {
            @Override
            public Interval createFromParcel(Parcel in) {
                return new Interval(in);
            }

            @Override
            public Interval[] newArray(int size) {
                return new Interval[size];
            }
        };

        @Override
        public int compareTo(Interval o) {
            // Orders by start only and ignores end, so intervals with equal starts compare equal.
            return start - o.start;
        }
    }

}

/*
 * Value object for one speech segment whose start and end are compared and hashed together, so two
 * segments with the same bounds match in sets and maps.
 */
package com.lansalix.vadsdk.vadCheck;

import java.util.Objects;

/**
 * 端点检测结果类
 */
public final class VadSegment {
    /*人声起始点(ms)*/
    private int start;
    /*人声结束点(ms)*/
    private int end;

    /**
     * @return 人声起始点（ms）
     */
    private int getStart() {
        return this.start;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    /**
     * @return 人声结束点（ms）
     */
    private int getEnd() {
        return this.end;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        // The getClass comparison means only another VadSegment can be equal; null yields false.
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            VadSegment that = (VadSegment) obj;
            return this.start == that.start && this.end == that.end;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.start, this.end);
    }

    @Override
    public final String toString() {
        // For start 150 and end 420 this returns {start=150, end=420}.
        return "{" + "start=" + this.start + ", end=" + this.end + '}';
    }
}

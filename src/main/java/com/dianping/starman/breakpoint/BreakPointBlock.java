/*
 * Describes one segment of a download: where it starts, how long it is, its position in the
 * sequence, and how far it has progressed. The constructor fixes the first three, while
 * currentPosition starts at 0 and changes only through its setter.
 */
package com.dianping.starman.breakpoint;

public class BreakPointBlock {

    public BreakPointBlock(long startOffset, long length, int index) {
        this.startOffset = startOffset;
        this.totalLength = length;
        this.index = index;
    }


    /**
     * Mutable progress marker, the only field with a setter.
     */
    private long currentPosition;

    private long startOffset;

    private long totalLength;

    private int index;

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }
}

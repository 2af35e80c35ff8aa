/*
 * Counts how often an item shifted in layout and keeps the old and new rectangles of its three
 * most recent shifts. The constructor records the first shift and countLS records each later one.
 * compareTo orders instances by descending count.
 */
package com.meituan.android.common.weaver.impl.natives.matchers;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;

import java.util.LinkedList;

public class LayoutShiftInfo implements Comparable<LayoutShiftInfo>{

    public int lsCount ;

    public LinkedList<Pair<Rect, Rect>> lsCoordinates;

    static {
        Paladin.record(7182398618492177060L);
    }

    public LayoutShiftInfo(@NonNull Rect lsOldRect, @NonNull Rect lsNewRect) {
        this.lsCount = 1;
        this.lsCoordinates = new LinkedList<>();
        this.lsCoordinates.addLast(new Pair<>(lsOldRect,lsNewRect));
    }

    public void countLS(@NonNull Rect lsOldRect, @NonNull Rect lsNewRect) {
        this.lsCount++;
        // Trims the list to two entries before appending, so it never holds more than three pairs,
        // oldest first.
        while (this.lsCoordinates.size() >= 3){
            this.lsCoordinates.removeFirst();
        }
        this.lsCoordinates.addLast(new Pair<>(lsOldRect,lsNewRect));
    }

    @Override
    public int compareTo(LayoutShiftInfo lsInfo){
        // The reversed subtraction sorts higher counts first; counts 5 and 2 give -3 for the
        // instance with 5.
        return lsInfo.lsCount - this.lsCount;
    }

    @NonNull
    @Override
    public String toString() {
        return "{" +
                "lsCount:" + lsCount +
                ", lsCoordinates:" + lsCoordinates +
                '}';
    }

    public int getLSCount(){
        return this.lsCount;
    }

    public LinkedList<Pair<Rect, Rect>> getLSCoordinates(){
        return this.lsCoordinates;
    }
}

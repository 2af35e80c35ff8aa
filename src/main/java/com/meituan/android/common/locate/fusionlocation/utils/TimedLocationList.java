package com.meituan.android.common.locate.fusionlocation.utils;

import java.util.LinkedList;

/** A time-ordered history holding at most maxSize entries; adding beyond that drops the oldest. */
public class TimedLocationList<T> extends LinkedList<T> {

    private final int maxSize;

    public TimedLocationList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        while (size() > maxSize) {
            removeFirst();
        }
        return added;
    }
}

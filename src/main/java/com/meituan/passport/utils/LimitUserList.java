package com.meituan.passport.utils;

import java.util.ArrayList;

/**
 * List holding at most maxSize users: adding beyond that drops entries from the end (the oldest,
 * since new users go to index 0). toString gives a JSON array when the elements print as JSON.
 */
public class LimitUserList<T> extends ArrayList<T> {
    private final int maxSize;

    public LimitUserList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T t) {
        boolean result = super.add(t);
        trim();
        return result;
    }

    @Override
    public void add(int index, T t) {
        super.add(index, t);
        trim();
    }

    private void trim() {
        while (size() > maxSize && size() > 0) {
            remove(size() - 1);
        }
    }
}

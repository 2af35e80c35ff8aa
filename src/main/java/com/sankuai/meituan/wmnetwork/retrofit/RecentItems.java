/*
 * Holds one shared, bounded deque of the most recent items, newest at the front. push adds items,
 * and the deque doubles as the lock. Size checks and copies therefore see a consistent state.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 通过单例实现全局的 LinkedBlockingDeque
 * @param <E>
 */
public final class RecentItems<E> {
    static {
        Paladin.record(-4831653789262516113L);
    }
    public static final int MAX_SIZE = 30;

    public LinkedBlockingDeque<E> items;

    private RecentItems() {
        items = new LinkedBlockingDeque<>();
    }

    public static RecentItems getInstance() {
        return SingletonHolder.getInstance();
    }

    //最新的第一个, 最老的在最后一个
    public void push(E item) {
        synchronized (items) {
            // Once the deque is full, the oldest entry is dropped first. For example, with 30
            // items, pushing a 31st removes the tail and the size stays at 30.
            if (items.size() == MAX_SIZE) {
                items.pollLast();
            }
            items.offerFirst(item);
        }
    }

    private void clear() {
        items.clear();
    }

    private ArrayList<E> snapshot() {
        synchronized (items) {
            // Copying under the same lock as push gives a newest-first copy that matches a single
            // moment.
            ArrayList<E> result = new ArrayList<>();
            for (E item : items) {
                result.add(item);
            }
            return result;
        }
    }

    private static final class SingletonHolder {
        public static final RecentItems INSTANCE = new RecentItems<>();

        public static RecentItems getInstance() {
            return INSTANCE;
        }
    }
}

/*
 * Keeps a bounded FIFO on top of a concurrent linked queue. add and offer append at the tail, then
 * drop elements from the head until the size is back within maxSize. maxSize starts at 10 and can
 * be changed later.
 */
package com.dianping.ELinkToLog.Compare;

import com.meituan.android.paladin.Paladin;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 实现 FIFO(先进先出,即队尾插入,超出长度时移除队首)
 * 默认长度10, 超出就先进先出
 */
public class CompareModelQueue<T> extends ConcurrentLinkedQueue<T> {
    static {
        Paladin.record(-2151153304148544433L);
    }
    /**
     * 默认10
     */
    public static final int MAX_SIZE = 10;
    public int maxSize;

    public CompareModelQueue() {
        maxSize = MAX_SIZE;
    }

    public synchronized void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        // Lowering the limit trims the oldest elements at once. For example, 10 items with maxSize
        // set to 6 drops the first 4.
        while (size() > this.maxSize) {
            remove();
        }
    }

    @Override
    public synchronized boolean add(T t) {
        boolean re = super.add(t);
        while (size() > this.maxSize) {
            remove();
        }
        return re;
    }

    @Override
    public synchronized boolean offer(T t) {
        boolean re = super.offer(t);
        // Trimming here uses poll, so an empty head yields null instead of throwing as remove does
        // in add.
        while (size() > this.maxSize) {
            poll();
        }
        return re;
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }
}

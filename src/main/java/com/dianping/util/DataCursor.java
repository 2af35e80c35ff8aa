/*
 * Declares a cursor over a sequence of items that moves by position or offset and reads one item
 * at a time, together with a shared EMPTY_CURSOR that holds nothing.
 */
package com.dianping.util;

import com.meituan.robust.ChangeQuickRedirect;

public interface DataCursor<E> {

    /**
     * Declared with the raw type so the one instance can stand in for a DataCursor of any element
     * type.
     */
    public static final DataCursor EMPTY_CURSOR = new DataCursor() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void close() {}

        @Override
        public int getCount() {
            // The empty cursor reports zero items, position -1 and null data, and every move
            // method returns false.
            return 0;
        }

        @Override
        public Object getData() {
            return null;
        }

        @Override
        public int getPosition() {
            return -1;
        }

        @Override
        public boolean move(int arg0) {
            return false;
        }

        @Override
        public boolean moveToFirst() {
            return false;
        }

        @Override
        public boolean moveToLast() {
            return false;
        }

        @Override
        public boolean moveToNext() {
            return false;
        }

        @Override
        public boolean moveToPrevious() {
            return false;
        }

        @Override
        public boolean offset(int arg0) {
            return false;
        }
    };

    int getCount();

    E getData();

    int getPosition();

    boolean move(int n);

    void close();

    boolean offset(int n);

    boolean moveToFirst();

    boolean moveToLast();

    boolean moveToNext();

    boolean moveToPrevious();

}

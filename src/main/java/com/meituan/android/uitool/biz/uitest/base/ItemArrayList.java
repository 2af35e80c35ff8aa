package com.meituan.android.uitool.biz.uitest.base;

import java.util.ArrayList;

/**
 * The list a CustomListView keeps its rows in.
 */
public class ItemArrayList<E> extends ArrayList<E> {
}

package com.sankuai.wme.decoration.poster.list;

/**
 * One row of a poster/signboard list: the view type the adapter switches on, and the bound data.
 */
public class ListItem<T> {
    private final int type;
    private final T data;

    public ListItem(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}

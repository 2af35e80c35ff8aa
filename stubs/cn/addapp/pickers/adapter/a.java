// Stand-in for the list-backed wheel adapter of the android-pickers library (obfuscated name kept; not the original).
package cn.addapp.pickers.adapter;

import java.util.ArrayList;
import java.util.List;

public class a<T> {
    private final List<T> items;

    public a(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }
}

// Stand-in for the item-picked listener of the android-pickers library (obfuscated name kept; not the original).
package cn.addapp.pickers.listeners;

public interface b<T> {
    void a(int index, T item);
}

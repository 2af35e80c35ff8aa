package com.meituan.msi.page;

/**
 * The soft keyboard of a page: its height and where it is, and observers of height changes.
 */
public interface KeyBoardProvider {

    void registerObserver(IKeyBoardHeightChangeObserver observer);

    void unregisterObserver(IKeyBoardHeightChangeObserver observer);

    /**
     * Height of the keyboard in pixels; 0 while it is hidden.
     */
    int getKeyBoardHeight();

    /**
     * Writes the keyboard's position in the window into location (x, y).
     */
    void getKeyBoardLocation(int[] location);
}

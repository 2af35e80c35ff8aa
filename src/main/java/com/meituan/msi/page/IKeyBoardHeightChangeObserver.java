package com.meituan.msi.page;

/**
 * Told the new height of the soft keyboard (0 when it is hidden) in pixels.
 */
public interface IKeyBoardHeightChangeObserver {

    void onKeyboardHeightChanged(int height);
}

package com.meituan.msc.uimanager;

/**
 * Marks a container view (button, navigator) that takes the taps of its children as its own.
 */
public interface IClickableContainer {
}

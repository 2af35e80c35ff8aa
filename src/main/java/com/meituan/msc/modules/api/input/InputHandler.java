package com.meituan.msc.modules.api.input;

/**
 * Handles input (keyboard) events a page container passes on.
 */
public interface InputHandler {
}

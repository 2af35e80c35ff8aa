package com.sankuai.wme.utils.text;

/**
 * 空实现的 TextWatcher，SimpleTextWatcher 的另一个名字。
 */
public abstract class TextWatcherAdapter extends SimpleTextWatcher {
}

package com.meituan.msc.mmpviews.shell;

/**
 * A component view drawn through a shell delegate (padding, clip box, background, touch listener).
 */
public interface ShellComponent {
    ChangeAccountCallback getDelegate();
}

package com.meituan.passport.module;

/**
 * Something whose enabled state a Listener follows, e.g. an input that tells the login button
 * whether it holds enough text.
 */
public interface ModuleHost {
    void bindModule(Listener listener);
}

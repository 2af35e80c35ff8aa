/*
 * Factory hook that lets callers supply a SessionFragment or a subclass instance.
 */
package com.sankuai.xm.ui.session;

public interface ISessionFragmentProvider {
    /**
     * 获取SessionFragment或者子类的对象
     */
    SessionFragment newInstance();
}

package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;

/**
 * A login request whose data is the one parameter clickAction (such as a third-party authorization).
 */
public class ClickActionRequest<T> extends LoginRequest<T> {

    public ClickActionRequest(ClickAction<T> clickAction) {
        super(clickAction);
    }
}

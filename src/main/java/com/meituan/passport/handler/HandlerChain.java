package com.meituan.passport.handler;

import com.meituan.passport.handler.exception.BaseExceptionHandler;
import com.meituan.passport.handler.exception.ErrorHandler;
import com.meituan.passport.handler.resume.ActivityHandler;

/**
 * Joins a request's handlers into one, in the order they are added: chain.create().add(a).add(b)
 * .handler. Resume steps (ActivityHandler) give an ActivityHandler that asks each step in turn
 * until one resumes the request; error steps (BaseExceptionHandler) give an ErrorHandler that
 * hands the error from step to step until one deals with it.
 */
public final class HandlerChain {
    public static final HandlerChain chain = new HandlerChain();

    public Builder create() {
        return new Builder();
    }

    public static final class Builder {
        /** The joined handler: an ActivityHandler or an ErrorHandler, null before the first add. */
        public Object handler;

        public Builder add(ActivityHandler step) {
            if (!(handler instanceof ActivityHandlerChain)) {
                handler = new ActivityHandlerChain(step);
            }
            ((ActivityHandlerChain) handler).steps.add(step);
            return this;
        }

        public Builder add(BaseExceptionHandler step) {
            if (!(handler instanceof ErrorHandler)) {
                handler = new ErrorHandler();
            }
            ((ErrorHandler) handler).add(step);
            return this;
        }
    }
}

package com.meituan.passport.handler.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * The error steps of one request, made by HandlerChain: the error goes to each step in turn,
 * each getting what the one before gave back, until one returns null (dealt with). Returns what
 * is left after the last step.
 */
public final class ErrorHandler extends BaseExceptionHandler {
    private final List<BaseExceptionHandler> steps = new ArrayList<>();

    public ErrorHandler() {
        super((com.meituan.passport.converter.ErrorCallback) null);
    }

    public void add(BaseExceptionHandler step) {
        steps.add(step);
    }

    @Override
    public Throwable handleError(Throwable ex) {
        for (BaseExceptionHandler step : steps) {
            if (ex == null) {
                break;
            }
            ex = step.handleError(ex);
        }
        return ex;
    }
}

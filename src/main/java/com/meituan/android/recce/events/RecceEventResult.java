/*
 * Outcome of a dispatched event, holding a result string or a RecceException; each constructor
 * sets one field and leaves the other null, so readers check both.
 */
package com.meituan.android.recce.events;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.RecceException;

public final class RecceEventResult {

    static {
        Paladin.record(-5232930350692259024L);
    }

    public RecceException exception;
    public String result;

    public RecceEventResult(String result) {
        super();
        this.result = result;
    }

    public RecceEventResult(RecceException exception) {
        super();
        this.exception = exception;
    }

    private RecceException getException() {
        return exception;
    }

    private void setException(RecceException exception) {
        this.exception = exception;
    }


    private String getResult() {
        return result;
    }

    private void setResult(String result) {
        this.result = result;
    }

    /**
     * A successful result of "ok" prints as RecceEventResult{recceException=null, result='ok'}.
     */
    @Override
    public final String toString() {
        return "RecceEventResult{" +
                "recceException=" + exception +
                ", result='" + result + '\'' +
                '}';
    }
}

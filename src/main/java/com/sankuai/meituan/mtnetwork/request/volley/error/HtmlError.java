/*
 * Marks a Volley failure by its type alone: it adds no state or behaviour, and each constructor
 * hands its argument (response, message, message with cause, or cause) straight to the matching
 * VolleyError constructor.
 */
package com.sankuai.meituan.mtnetwork.request.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;

public class HtmlError extends VolleyError {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HtmlError() {
    }

    public HtmlError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public HtmlError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public HtmlError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public HtmlError(Throwable cause) {
        super(cause);
    }
}

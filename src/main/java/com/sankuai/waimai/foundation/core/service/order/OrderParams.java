/*
 * Holds the fields of an order request in public mutable fields. A Builder wraps one OrderParams,
 * and each setter writes into it and returns the Builder for chaining. Because the setters and
 * build are private, only code inside OrderParams can call them, while other code can read or
 * write the params field directly.
 */
package com.sankuai.waimai.foundation.core.service.order;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public String source;
    public String channel;
    public long sourceId;
    public String extra;
    public String title;

    static {
        Paladin.record(-2371169396838900095L);
    }

    /**
     * Before any setter runs, channel is "0" and extra is empty, while source, title and context
     * stay null and sourceId is zero.
     */
    public OrderParams() {
        channel = "0";
        extra = "";
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Every setter changes this single instance, so an object already returned by build still
         * changes on later setter calls.
         */
        public OrderParams params;

        public Builder() {
            params = new OrderParams();
        }

        private Builder setContext(Context context) {
            params.context = context;
            return this;
        }

        private Builder setSource(String source) {
            params.source = source;
            return this;
        }

        

        private Builder setChannel(String channel) {
            params.channel = channel;
            return this;
        }

        private Builder setSourceId(long sourceId) {
            // The long is boxed so it fits into the Object[] argument array that PatchProxy
            // expects.
            Object[] args = {new Long(sourceId)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "17eeb81e90b20fe36d532e66b8323b62",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "17eeb81e90b20fe36d532e66b8323b62");
            }
            params.sourceId = sourceId;
            return this;
        }

        private Builder setExtra(String extra) {
            params.extra = extra;
            return this;
        }

        private Builder setTitle(String title) {
            params.title = title;
            return this;
        }


        private OrderParams build() {
            // This returns the wrapped instance itself, not a copy.
            return params;
        }
    }
}

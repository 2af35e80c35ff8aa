package com.meituan.met.mercury.load.repository;

import android.support.annotation.NonNull;

import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.ErrorCodes;
import com.meituan.met.mercury.load.core.LoadListener;

import java.util.List;

/**
 * One load request of a business: what it asks for, with which strategy and params, and who
 * hears its events.
 */
public abstract class BaseLoadRequest {
    public final String business;
    public final DDLoadStrategy strategy;
    public final DDLoadParams params;
    public final ErrorCodes pErr;
    public final LoadListener eventListener;

    public BaseLoadRequest(String business) {
        this(business, null, null, null, null);
    }

    public BaseLoadRequest(String business, DDLoadStrategy strategy, DDLoadParams params, ErrorCodes pErr, LoadListener eventListener) {
        this.business = business;
        this.strategy = strategy;
        this.params = params;
        this.pErr = pErr;
        this.eventListener = eventListener;
    }

    /** The resources this request asks for. */
    @NonNull
    public abstract List<ResourceNameVersion> getRequestedResourceNameVersion();

    public String getBusiness() {
        return business;
    }

    public DDLoadStrategy getStrategy() {
        return strategy;
    }

    public DDLoadParams getParams() {
        return params;
    }

    public LoadListener getEventListener() {
        return eventListener;
    }

    public DDLoadParams.SrcUrgency getSrcUrgency() {
        return params == null ? null : params.srcUrgency;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{business=" + business + ", strategy=" + strategy + "}";
    }
}

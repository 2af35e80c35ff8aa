package com.meituan.retrofit2.androidadapter;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.exception.HttpException;

/**
 * Loader that runs the call its provider builds on a background thread and delivers the body, or
 * the failure, as a LoadResult. With retain set, a delivered result is handed out again on restart
 * instead of loading anew.
 */
public class CallLoader<D> extends AsyncTaskLoader<LoadResult<D>> {

    public interface CallProvider<D> {
        Call<D> call();
    }

    private final CallProvider<D> provider;
    private final boolean retain;
    private LoadResult<D> result;
    private Call<D> currentCall;

    public CallLoader(Context context, CallProvider<D> provider, boolean retain) {
        super(context);
        this.provider = provider;
        this.retain = retain;
    }

    @Override
    public LoadResult<D> loadInBackground() {
        try {
            Call<D> call = provider.call();
            currentCall = call;
            Response<D> response = call.execute();
            if (response.isSuccessful()) {
                return new LoadResult<>(response.body());
            }
            return new LoadResult<>(new HttpException(response));
        } catch (Throwable e) {
            return new LoadResult<>(e);
        } finally {
            currentCall = null;
        }
    }

    @Override
    public void cancelLoadInBackground() {
        Call<D> call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void deliverResult(LoadResult<D> data) {
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (retain && result != null) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        result = null;
    }
}

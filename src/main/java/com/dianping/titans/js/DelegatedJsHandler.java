package com.dianping.titans.js;

import android.content.Context;
import android.content.Intent;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.apimodel.InitAPIModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A handler that passes its call to a performer: the performer gets the parsed arguments (P, read
 * from the call's JSON) and answers through this delegate with a result of type R.
 */
public abstract class DelegatedJsHandler<P, R> extends BaseJsHandler implements IJSHandlerDelegate<R> {

    private P mArgs;

    private OnActivityResultListener mOnActivityResultListener;

    private OnDestroyListener mOnDestroyListener;

    /**
     * Whether a performer can answer this call.
     */
    public boolean isApiSupported() {
        return true;
    }

    /**
     * The call's arguments as P, made from the subclass's type argument and filled from
     * jsBean().argsJson; null when P cannot be made.
     */
    @SuppressWarnings("unchecked")
    public P args() {
        if (mArgs == null) {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argType instanceof Class) {
                    try {
                        Object args = ((Class<?>) argType).newInstance();
                        if (args instanceof InitAPIModel) {
                            ((InitAPIModel) args).initParamWithJSON(jsBean() == null ? null : jsBean().argsJson);
                        }
                        mArgs = (P) args;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return mArgs;
    }

    @Override
    public JsHost getJsHost() {
        return jsHost();
    }

    @Override
    public Context getContext() {
        return jsHost() == null ? null : jsHost().getContext();
    }

    @Override
    public void successCallback(R result) {
        jsCallback(toJson(result, "success"));
    }

    @Override
    public void failCallback(R result) {
        jsCallback(toJson(result, "fail"));
    }

    /**
     * An intermediate reply; the call stays open.
     */
    @Override
    public void actionCallback(R result) {
        jsCallback(toJson(result, "action"));
    }

    @Override
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        mOnActivityResultListener = listener;
    }

    @Override
    public void setOnDestroyListener(OnDestroyListener listener) {
        mOnDestroyListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mOnActivityResultListener != null) {
            mOnActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnDestroyListener != null) {
            mOnDestroyListener.onDestroy();
        }
    }

    private static JSONObject toJson(Object result, String status) {
        JSONObject json = result instanceof TTResult ? ((TTResult) result).writeToJSON() : new JSONObject();
        try {
            if (result instanceof TTResult && ((TTResult) result).status != null
                    && ((TTResult) result).status.length() > 0) {
                return json;
            }
            json.put("status", status);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

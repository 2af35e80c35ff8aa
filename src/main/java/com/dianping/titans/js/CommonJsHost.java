package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

import com.dianping.titans.js.jshandler.CaptureJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JsHost for bridge calls made without a web page (native containers): the page is the given
 * context, and the host says how to capture its screen.
 */
public abstract class CommonJsHost implements JsHost {

    private final Context mContext;

    public CommonJsHost(Context context) {
        mContext = context;
    }

    @Override
    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * No web page, so no address.
     */
    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Captures the part of the screen at location and hands the bitmap to the listener.
     */
    public abstract void getCapture(String location, CaptureJsHandler.BitmapCallbackListener listener);

    /**
     * @return the activity result the host holds for the handlers, or null
     */
    public JSONObject getResult() {
        return null;
    }

    /**
     * Publishes the event (a JSON object as text, with its "action") to the open web pages; text
     * that is not a JSON object is dropped.
     */
    public void publish(String event) {
        try {
            JsHandlerFactory.publish(new JSONObject(event));
        } catch (JSONException | NullPointerException ignored) {
        }
    }
}

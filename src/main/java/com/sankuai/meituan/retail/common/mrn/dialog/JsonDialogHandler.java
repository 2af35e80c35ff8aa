/*
 * Base class for handlers that turn a JSON message into a typed object and pass it, with the
 * dialog, to onDataParsed. Subclasses give the target Type to the constructor, and dispatch parses
 * the message with JsonUtils2 using that Type.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

import android.support.v4.app.DialogFragment;

import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Type;

/**
 * 用于解析json消息的Handler
 * @param <T> 消息解析后的数据结构
 */
public abstract class JsonDialogHandler<T> {

    public Type dataType;


    public JsonDialogHandler(Type type) {
        this.dataType = type;
    }

    /**
     * 处理数据
     *
     * @param message 待解析的json消息
     */
    final public void dispatch(String message, DialogFragment dialog) {
        Object data = null;
        try {
            Type type = this.dataType;
            data = JsonUtils2.fromJson(message, type);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        onDataParsed((T) data, dialog);
    }

    abstract public void onDataParsed(T data, DialogFragment dialog);
}

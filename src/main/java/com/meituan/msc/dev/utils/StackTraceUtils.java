package com.meituan.msc.dev.utils;

import android.util.Log;

import com.meituan.msc.devsupport.interfaces.DevToolsSessionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JS and Java stacks into the red box's frames (DevToolsSessionInfo: title is the method, url
 * the file, pid the line and port the column).
 */
public final class StackTraceUtils {

    private StackTraceUtils() {
    }

    /** Frames of a JS error's "stack" array (objects with methodName, file, lineNumber, column); empty for null. */
    public static DevToolsSessionInfo[] fromJsonStack(JSONArray stack) {
        if (stack == null) {
            return new DevToolsSessionInfo[0];
        }
        DevToolsSessionInfo[] frames = new DevToolsSessionInfo[stack.length()];
        for (int i = 0; i < stack.length(); i++) {
            JSONObject frame = stack.optJSONObject(i);
            if (frame == null) {
                frames[i] = new Frame(stack.optString(i), "", -1, -1);
            } else {
                frames[i] = new Frame(frame.optString("methodName"), frame.optString("file"),
                        frame.optInt("lineNumber", -1), frame.optInt("column", -1));
            }
        }
        return frames;
    }

    public static DevToolsSessionInfo[] fromThrowable(Throwable throwable) {
        return formatStackTrace(throwable.getStackTrace());
    }

    public static DevToolsSessionInfo[] formatStackTrace(StackTraceElement[] elements) {
        DevToolsSessionInfo[] frames = new DevToolsSessionInfo[elements.length];
        for (int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            frames[i] = new Frame(element.getClassName() + "." + element.getMethodName(),
                    element.getFileName(), element.getLineNumber(), -1);
        }
        return frames;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** One frame of a stack. */
    static final class Frame implements DevToolsSessionInfo {
        final String method;
        final String file;
        final int line;
        final int column;

        Frame(String method, String file, int line, int column) {
            this.method = method;
            this.file = file;
            this.line = line;
            this.column = column;
        }

        @Override
        public String getTitle() {
            return method;
        }

        @Override
        public String getUrl() {
            return file;
        }

        @Override
        public int getPid() {
            return line;
        }

        @Override
        public int getPort() {
            return column;
        }

        @Override
        public String getWebSocketUrl() {
            if (file == null) {
                return "";
            }
            return file.substring(file.lastIndexOf('/') + 1);
        }

        @Override
        public boolean isAttached() {
            return false;
        }

        @Override
        public JSONObject getMetadata() {
            JSONObject json = new JSONObject();
            try {
                json.put("methodName", method);
                json.put("file", file);
                json.put("lineNumber", line);
                json.put("column", column);
            } catch (JSONException ignore) {
            }
            return json;
        }

        @Override
        public String toString() {
            return method + " (" + getWebSocketUrl() + ":" + line + (column >= 0 ? ":" + column : "") + ")";
        }
    }
}

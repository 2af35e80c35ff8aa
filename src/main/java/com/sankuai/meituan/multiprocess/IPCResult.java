package com.sankuai.meituan.multiprocess;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of one IPC request: code 0 means handled, any other code is a failure with a message.
 * The payload travels as a Bundle.
 */
public class IPCResult implements Parcelable {

    private int code;
    private String message;
    private Bundle data;

    public IPCResult() {
    }

    public IPCResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    protected IPCResult(Parcel in) {
        code = in.readInt();
        message = in.readString();
        data = in.readBundle(IPCResult.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeBundle(data);
    }

    public static final Creator<IPCResult> CREATOR = new Creator<IPCResult>() {
        @Override
        public IPCResult createFromParcel(Parcel in) {
            return new IPCResult(in);
        }

        @Override
        public IPCResult[] newArray(int size) {
            return new IPCResult[size];
        }
    };

    @Override
    public String toString() {
        return "IPCResult{code=" + code + ", message='" + message + "'}";
    }
}

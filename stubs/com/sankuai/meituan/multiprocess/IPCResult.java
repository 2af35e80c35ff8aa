// Stand-in for the multi-process SDK's IPCResult (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer to one IPC request: a code (0 means handled), an optional message and a data bundle.
 */
public class IPCResult implements Parcelable {
    private int code;
    private String msg;
    private Bundle data;

    public IPCResult() {
    }

    public IPCResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    protected IPCResult(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.readBundle(IPCResult.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
        dest.writeString(msg);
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
        return "IPCResult{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}

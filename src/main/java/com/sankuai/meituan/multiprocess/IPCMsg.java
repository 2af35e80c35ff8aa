package com.sankuai.meituan.multiprocess;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One IPC request: the sending process, the mini-app it is about (biz and identifier) and the
 * parameters Bundle.
 */
public class IPCMsg implements Parcelable {

    private String fromProcess;
    private String biz;
    private String identifier;
    private Bundle params;

    public IPCMsg(String fromProcess, String biz, String identifier, Bundle params) {
        this.fromProcess = fromProcess;
        this.biz = biz;
        this.identifier = identifier;
        this.params = params;
    }

    protected IPCMsg(Parcel in) {
        fromProcess = in.readString();
        biz = in.readString();
        identifier = in.readString();
        params = in.readBundle(IPCMsg.class.getClassLoader());
    }

    public String getFromProcess() {
        return fromProcess;
    }

    public String getBiz() {
        return biz;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromProcess);
        dest.writeString(biz);
        dest.writeString(identifier);
        dest.writeBundle(params);
    }

    public static final Creator<IPCMsg> CREATOR = new Creator<IPCMsg>() {
        @Override
        public IPCMsg createFromParcel(Parcel in) {
            return new IPCMsg(in);
        }

        @Override
        public IPCMsg[] newArray(int size) {
            return new IPCMsg[size];
        }
    };

    @Override
    public String toString() {
        return "IPCMsg{fromProcess='" + fromProcess + "', biz='" + biz + "', identifier='" + identifier + "'}";
    }
}

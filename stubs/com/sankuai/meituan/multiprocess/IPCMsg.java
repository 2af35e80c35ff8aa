// Stand-in for the multi-process SDK's IPCMsg (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One IPC request: the mini-app (biz and identifier) it comes from, the sending process and the
 * parameter bundle.
 */
public class IPCMsg implements Parcelable {
    private String biz;
    private String identifier;
    private String fromProcess;
    private Bundle params;

    public IPCMsg() {
    }

    public IPCMsg(String biz, String identifier, String fromProcess, Bundle params) {
        this.biz = biz;
        this.identifier = identifier;
        this.fromProcess = fromProcess;
        this.params = params;
    }

    protected IPCMsg(Parcel in) {
        biz = in.readString();
        identifier = in.readString();
        fromProcess = in.readString();
        params = in.readBundle(IPCMsg.class.getClassLoader());
    }

    public String getBiz() {
        return biz;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getFromProcess() {
        return fromProcess;
    }

    public void setFromProcess(String fromProcess) {
        this.fromProcess = fromProcess;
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
        dest.writeString(biz);
        dest.writeString(identifier);
        dest.writeString(fromProcess);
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
        return "IPCMsg{biz='" + biz + "', identifier='" + identifier + "', fromProcess='" + fromProcess + "'}";
    }
}

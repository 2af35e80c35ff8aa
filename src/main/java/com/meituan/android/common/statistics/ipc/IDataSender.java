/*
 * Binder interface through which a DataRequest is sent and a DataResponse returned.
 */
package com.meituan.android.common.statistics.ipc;

import android.os.IInterface;

public interface IDataSender extends IInterface {

    public DataResponse sendData(DataRequest request);

}

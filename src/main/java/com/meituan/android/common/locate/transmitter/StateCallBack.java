package com.meituan.android.common.locate.transmitter;

/**
 * 类描述：广播成功或者失败的state callback
 **/

public interface StateCallBack {

    //蓝牙广播成功返回码
    int TRANSMITTER_SUCCESS = 0;
    //蓝牙广播失败返回码
    int TRANSMITTER_FAIL = 1;
    //无网络情况返回码
    int NETWORK_NO_CONNECT = 2;
    //网络请求失败返回码
    int NETWORK_REQUEST_FAIL = 3;


    /**
     * 回调
     * @param result  status code
     * @param state   detailed information
     */
    void onCallBack(int result,String state);


}

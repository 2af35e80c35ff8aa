package com.meituan.banma.matrix.ble;

/**
 * 信标对象封装
 */
public final class BleAdvertisePayload {


    public String name;


    public String address;


    public byte[] payload;


    public String key;


    public int type;

    /**
     * @param name 设备名
     * @param address 地址
     * @param payload 广播的payload部分
     * @param key key
     * @param type 类型标识
     */
    public BleAdvertisePayload(String name,
                               String address,
                               byte[] payload,
                               String key,
                               int type) {
        this.name = name;
        this.address = address;
        this.payload = payload;
        this.key = key;
        this.type = type;
    }
}

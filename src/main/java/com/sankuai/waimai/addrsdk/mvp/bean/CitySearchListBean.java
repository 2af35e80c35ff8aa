package com.sankuai.waimai.addrsdk.mvp.bean;

import java.io.Serializable;

/**
 * Data of the address SDK's CitySearchListBean reply; no caller reads its fields.
 */
public class CitySearchListBean implements Serializable {
}

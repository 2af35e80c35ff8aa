package com.sankuai.waimai.addrsdk.mvp.bean;

import java.io.Serializable;

/**
 * Data of the address SDK's CityListBean reply; no caller reads its fields.
 */
public class CityListBean implements Serializable {
}

package com.sankuai.waimai.addrsdk.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Address SDK configuration; newAbStrategyList holds the experiments (group name and key) to apply.
 */
public class AddressConfig implements Serializable {
    public ArrayList<AbStrategy> newAbStrategyList;

    public static class AbStrategy implements Serializable {
        public String experimentGroup;
        public String experimentKey;
    }
}

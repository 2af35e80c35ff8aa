/*
 * Holds six long counters that can be summed in place and stored as one underscore-joined string.
 * encode writes the fields in order A to F and decode reads them back in that same order, so the
 * two must change together; accumulate adds another bean's counters into this one and returns this
 * for chaining.
 */
package com.meituan.android.hades.monitor.battery.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.monitor.battery.utils.BatteryLogUtils;
import com.meituan.android.paladin.Paladin;

public final class BatteryCostBeanSimple {

    static {
        Paladin.record(1034449489775210590L);
    }

    public long valueA;
    public long valueB;
    public long valueC;
    public long valueD;
    public long valueE;
    public long valueF;

    public BatteryCostBeanSimple() {
    }

    public BatteryCostBeanSimple(long a, long b, long c, long d, long e, long f) {
        this.valueA = a;
        this.valueB = b;
        this.valueC = c;
        this.valueD = d;
        this.valueE = e;
        this.valueF = f;
    }

    public final String encode() {
        StringBuilder sb = new StringBuilder();
        sb.append(valueA);
        sb.append("_");
        sb.append(valueB);
        sb.append("_");
        sb.append(valueC);
        sb.append("_");
        sb.append(valueD);
        sb.append("_");
        sb.append(valueE);
        sb.append("_");
        sb.append(valueF);
        return sb.toString();
    }

    /**
     * 累加函数
     */
    public BatteryCostBeanSimple accumulate(BatteryCostBeanSimple after) {
        // A null argument is a no-op that still returns this unchanged.
        if (after == null) return this;
        this.valueA += after.valueA;
        this.valueB += after.valueB;
        this.valueC += after.valueC;
        this.valueD += after.valueD;
        this.valueE += after.valueE;
        this.valueF += after.valueF;
        return this;
    }

    @NonNull
    public static BatteryCostBeanSimple decode(String data) {
        BatteryCostBeanSimple costBean = new BatteryCostBeanSimple();
        try {
            // Null, empty, or a string that does not split into exactly six parts yields an
            // all-zero bean; split drops trailing empty parts, so "1_2_3_4_5_" gives five parts
            // and returns zeros.
            if (TextUtils.isEmpty(data)) return costBean;
            String[] datas = data.split("_");
            if (datas == null) return costBean;
            if (datas.length != 6) return costBean;
            costBean.valueA = Long.parseLong(datas[0]);
            costBean.valueB = Long.parseLong(datas[1]);
            costBean.valueC = Long.parseLong(datas[2]);
            costBean.valueD = Long.parseLong(datas[3]);
            costBean.valueE = Long.parseLong(datas[4]);
            costBean.valueF = Long.parseLong(datas[5]);
        } catch (Exception e) {
            BatteryLogUtils.getInstance();
            HadesLogger.logTagged("BatteryCostBeanSimple", "decodeHealthyData exception");
        }

        return costBean;
    }
}

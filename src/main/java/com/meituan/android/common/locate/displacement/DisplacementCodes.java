/*
 * Holds a static lookup table from integer codes to text labels for the fields of a displacement
 * decision. The digit before each label's hyphen splits the entries into groups 1, 2 and 3. The
 * table is filled once, when the class is initialized.
 */
package com.meituan.android.common.locate.displacement;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public class DisplacementCodes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5986541289029913164L);
    }

    /**
     * Keys are not contiguous: 15 to 19 are never put, so get returns null for them and for any
     * other unmapped code.
     */
    public static final HashMap<Integer, String> descriptions = new HashMap<Integer, String>();
    static {
        // Group 1 occupies keys 1 to 14.
        descriptions.put(1, "1-位移判断粒度");
        descriptions.put(2, "1-位移判断距离阈值");
        descriptions.put(3, "1-快速定位点感知信息");
        descriptions.put(4, "1-完整定位点感知信息");
        descriptions.put(5, "1-快速点和完整点的距离");
        descriptions.put(6, "1-方法结束时耗时");
        descriptions.put(7, "1-距离判断策略");
        descriptions.put(8, "1-结果");
        descriptions.put(9, "1-原因");
        descriptions.put(10, "1-快速定位点信息");
        descriptions.put(11, "1-完整定位点信息");
        descriptions.put(12, "1-bizName");
        descriptions.put(13, "1-是否比较poi信息");
        descriptions.put(14, "1-是否比较aoi信息");
        // Group 2 occupies keys 20 to 50, plus 54.
        descriptions.put(20, "2-输入旧点信息");
        descriptions.put(21, "2-输入新的信息");
        descriptions.put(22, "2-输入两点距离");
        descriptions.put(23, "2-输入两点时间差");
        descriptions.put(24, "2-是否位移");
        descriptions.put(25, "2-原因");
        descriptions.put(26, "2-过滤前列表一长度");
        descriptions.put(27, "2-过滤前列表二长度");
        descriptions.put(28, "2-查找Db耗时");
        // Key 30 is put before 29, which makes no difference because HashMap lookups and iteration
        // do not depend on insertion order.
        descriptions.put(30, "2-计算相似度前耗时");
        descriptions.put(29, "2-方法结束时耗时");
        descriptions.put(31, "2-过滤后列表一长度");
        descriptions.put(32, "2-过滤后列表二长度");
        descriptions.put(33, "2-isSimilar结果");
        descriptions.put(34, "2-isSimilar原因");
        descriptions.put(35, "2-wifiListLengthDiffAbs");
        descriptions.put(36, "2-sameWifiCnt");
        descriptions.put(37, "2-wifiRssiMeanDiffAbs");
        descriptions.put(38, "2-sameWifiRatioOfList1");
        descriptions.put(39, "2-sameWifiRatioOfList2");
        descriptions.put(40, "2-sameWifiRssiDiffMean");
        descriptions.put(41, "2-sameWifiIndexDiffMean");
        descriptions.put(42, "2-sameWifiIndexRatioOfList1");
        descriptions.put(43, "2-sameWifiIndexRatioOfList2");
        descriptions.put(44, "2-xgb模型打分");
        descriptions.put(45, "2-bizName");
        descriptions.put(46, "2-输入旧点感知信息");
        descriptions.put(47, "2-输入新点感知信息");
        descriptions.put(48, "2-一级兜底距离和时间阈值");
        descriptions.put(49, "2-列表一wifitype");
        descriptions.put(50, "2-列表二wifitype");
        // Group 3 is only keys 51 to 53.
        descriptions.put(51, "3-原相似度结果");
        descriptions.put(52, "3-原相似结果(过滤特殊wifi)");
        descriptions.put(53, "3-新相似结果");
        // Key 54 belongs to group 2 by its prefix even though it follows group 3. Group membership
        // comes from the label, not from the key range.
        descriptions.put(54, "2-原始点poi信息");
    }
}

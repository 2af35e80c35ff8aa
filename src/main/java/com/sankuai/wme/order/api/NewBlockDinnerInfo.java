/*
 * Describes the blocked-meal option data from the server: an effect-time choice list with its
 * default, and a list of first-level blocked-meal types, each with its own second-level entries.
 * SerializedName ties each public field to its JSON key, so those key strings must match the
 * server JSON even if the Java field is renamed. ReportBlockMealOperation holds one chosen type
 * with the chosen subtype codes. The report helper compares its scene type against the
 * ReportConstants codes.
 */
package com.sankuai.wme.order.api;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

/**
 * @Description 餐品信息(堵餐)
 */
public class NewBlockDinnerInfo extends BaseResponse<NewBlockDinnerInfo> {

    /**
     * Scene-type codes used when a report is built. TYPE_5 is the only value for which
     * reportMealOption2 leaves out the expireTime field. For example, sceneType 5 omits it and
     * sceneType 1 sends it.
     */
    public static final class ReportConstants {

        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;

        public static final int EXPIRE_TIME_MINUTES = 30;

    }

    public static final class DefaultConstants
    {
        public static final int DEFAULT_VALUE = 1;
    }

    /**
     * Pairs one first-level type code with a list of second-level codes. Both are set only through
     * the constructor. The list reference is kept as passed, so later changes the caller makes to
     * that list show up here.
     */
    public static class ReportBlockMealOperation extends BaseBean<ReportBlockMealOperation> {

        public ReportBlockMealOperation(int operationType, List<Integer> subOperationType) {
            this.operationType = operationType;
            this.subOperationType = subOperationType;
        }

        @SerializedName("operationType")
        public int operationType;

        @SerializedName("subOperationType")
        public List<Integer> subOperationType;

        @Override
        public String toString() {
            return "ReportBlockMealOperation{" +
                    "operationType=" + operationType +
                    ", subOperationType=" + subOperationType +
                    '}';
        }
    }

    /**
     * Holds the effect-duration choices together with the one to preselect. defaultValue is a
     * separate EffectTimeOperation object, not an index into operation. Either may be null if the
     * JSON omits its key.
     */
    public static class EffectTime extends BaseBean<EffectTime> {

        @SerializedName("operation")
        public List<EffectTimeOperation> operation;

        @SerializedName("defaultValue")
        public EffectTimeOperation defaultValue;

        @Override
        public String toString() {
            return "EffectTime{" +
                    "operation=" + operation +
                    ", defaultValue=" + defaultValue +
                    '}';
        }

        public static final long serialVersionUID = 1244766965429807095L;
    }

    /**
     * A single effect-duration choice: an integer value paired with the text shown for it.
     */
    public static class EffectTimeOperation extends BaseBean<EffectTimeOperation> {

        @SerializedName("value")
        public int value;

        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "EffectTimeOperation{" +
                    "value=" + value +
                    ", subOperationName='" + name + '\'' +
                    '}';
        }
    }

    /**
     * One first-level blocked-meal type. Its subOperation list carries that type's own
     * second-level entries and is null when the JSON has no such key.
     */
    public static class BlockMealOperation extends BaseBean<BlockMealOperation> {


        /**
         * 堵餐类型
         */
        @SerializedName("operationType")
        public int operationType;
        /**
         * 该堵餐类型名称
         */
        @SerializedName("operationName")
        public String operationName;
        /**
         * 是否多选
         */
        @SerializedName("multipleOption")
        public boolean multipleOption;
        /**
         * 二级堵餐类型
         */
        @SerializedName("subOperation")
        public List<BlockMealSubOperation> subOperation;

        @Override
        public String toString() {
            return "BlockMealOperation{" +
                    "operationType=" + operationType +
                    ", operationName='" + operationName + '\'' +
                    ", multipleOption=" + multipleOption +
                    ", subOperation=" + subOperation +
                    '}';
        }
    }

    /**
     * The bottom level of the type tree. It has only a code and a name, with no further nesting
     * below it.
     */
    public static class BlockMealSubOperation extends BaseBean<BlockMealSubOperation> {

        /**
         * 二级堵餐类型
         */
        @SerializedName("subOperationType")
        public int subOperationType;
        /**
         * 二级堵餐类型名称
         */
        @SerializedName("subOperationName")
        public String subOperationName;

        @Override
        public String toString() {
            return "BlockMealSubOperation{" +
                    "subOperationType=" + subOperationType +
                    ", subOperationName='" + subOperationName + '\'' +
                    '}';
        }
    }

    //默认生效时长的操作
    @SerializedName("effectTime")
    public EffectTime effectTime;

    //堵餐类型操作
    @SerializedName("operation")
    public List<BlockMealOperation> operation;

    /**
     * Joins the nested toString output of effectTime and of each operation entry, so the whole
     * option tree prints on one line. Any absent part prints as null.
     */
    @Override
    public String toString() {
        return "NewBlockDinnerInfo{" +
                "effectTime=" + effectTime +
                ", operation=" + operation +
                '}';
    }

}

package com.sankuai.waimai.alita.core.mlmodel.operator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 所有的算子都要实现该接口
 */
public interface Operator {

    /**
     * @param additionalArgs 执行需要的额外参数
     */
    void execute(@NonNull Object target,
                 @NonNull Map<String, Object> additionalArgs,
                 @NonNull OperatorCall call,
                 @Nullable OperatorCallback callback);

    /**
     * 执行算子需要的附加参数的key值。
     */
    @Nullable
    List<String> getRequiredKeys();
}

/*
 * Base condition that rejects every element, since filter returns false regardless of value or
 * context.
 */
package org.apache.flink.cep.mlink.stateparser;

import org.apache.flink.cep.pattern.conditions.IterativeCondition;

/**
 * 用于State的Condition
 *
 * @param <T> 待判断元素的类型
 */
public class StateCondition<T> extends IterativeCondition<T> {

    @Override
    public boolean filter(T value, Context<T> ctx) throws Exception {
        return false;
    }
}

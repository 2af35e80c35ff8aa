package com.sankuai.waimai.alita.core.mlmodel.operator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the operators an OperatorCall can target, by target name.
 */
public final class OperatorManager {

    private static final OperatorManager INSTANCE = new OperatorManager();

    public final Map<String, Operator> operators = new ConcurrentHashMap<>();

    private OperatorManager() {
    }

    public static OperatorManager getInstance() {
        return INSTANCE;
    }

    /** The operator registered under target, or null. */
    public Operator getOperator(String target) {
        return target == null ? null : operators.get(target);
    }
}

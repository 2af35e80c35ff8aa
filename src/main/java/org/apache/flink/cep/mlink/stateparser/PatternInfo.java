package org.apache.flink.cep.mlink.stateparser;

import java.util.List;
import java.util.Set;

import org.apache.flink.cep.nfa.State;

/**
 * 用于存放Pattern的属性
 *
 * @param <T> Type parameter of the incoming elements
 */
public final class PatternInfo<T> {

    public List<State<T>> states;
    /**
     * Null when the pattern gives no globalEventNames.
     */
    public Set<String> globalEventNames;
    //  允许在该时间内完成模式匹配
    public long within;

    public String version;
    public String identifier;
    /**
     * Set to -1 when the pattern JSON has no maxTimes.
     */
    public int maxTimes;
}

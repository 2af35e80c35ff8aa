/*
 * Builds one pattern state from a JSON object: its name, up to five optional conditions made from
 * expression objects, an ignore condition picked by ignoreType, and a kind picked by type. Take is
 * resolved before the ignore switch because NotTakeOrBegin negates it, and that take may be the
 * begin condition. A condition whose key is missing or whose expression does not parse stays null.
 */
package org.apache.flink.cep.mlink.stateparser;

import org.apache.flink.cep.mlink.condition.StateConditionProxy1;
import org.apache.flink.cep.mlink.ikexpression.expressionnode.ExpressionNode;
import org.apache.flink.cep.mlink.ikexpression.expressionnode.ExpressionParser;
import org.apache.flink.cep.pattern.conditions.IterativeCondition;
import org.apache.flink.cep.pattern.conditions.RichNotCondition;
import org.json.JSONObject;

/**
 * Pattern的状态Bean
 *
 * @param <T> Type parameter of the incoming elements
 */
public final class StateBean<T> {

    /**
     * The JSON type "Timeout" maps to Waiting; a missing or unknown type leaves the field null.
     */
    public enum StateBeanType {
        Singleton,
        PairRest,
        PairFirst,
        Waiting
    }

    public static final String IGNORE_ALL_TYPE = "IgnoreAll";
    public static final String NOT_TAKE_OR_BEGIN_TYPE = "NotTakeOrBegin";
    public static final String NOT_IGNORE_TYPE = "NotIgnore";

    String name;

    IterativeCondition<T> beginCondition; // 用于创建该State的Condition
    IterativeCondition<T> takeCondition; // 用于将该State转至下一状态时的Condition
    IterativeCondition<T> proceedCondition; // BE用于将上一状态转化到本状态的proceedCondition
    IterativeCondition<T> guardCondition; // BE用于将上一状态保持在本状态的guardCondition
    IterativeCondition<T> untilCondition; // BE该循环状态的终止条件

    public String ignoreType;

    IterativeCondition<T> ignoreCondition; // 根据ignoreType生成的Condition
    StateBeanType type;

    /**
     * Set only for the Timeout type when a duration key exists; otherwise it stays 0.
     */
    public long duration;

    public StateBean(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        // type
        String sType = jsonObject.optString("type");
        // 创建本状态的Condition
        if (jsonObject.has("begin")) {
            beginCondition = createCondition(jsonObject.optJSONObject("begin"));
        }
        // 创建take的Condition
        if (jsonObject.has("take")) {
            takeCondition = createCondition(jsonObject.optJSONObject("take"));
        }
        // 未配置take时沿用begin的Condition
        if (takeCondition == null && beginCondition != null) {
            takeCondition = beginCondition;
        }
        // 创建proceed
        if (jsonObject.has("proceed")) {
            proceedCondition = createCondition(jsonObject.optJSONObject("proceed"));
        }
        // 创建guard
        if (jsonObject.has("guard")) {
            guardCondition = createCondition(jsonObject.optJSONObject("guard"));
        }
        // 创建until
        if (jsonObject.has("until")) {
            untilCondition = createCondition(jsonObject.optJSONObject("until"));
        }
        // ignoreType
        if (jsonObject.has("ignoreType")) {
            ignoreType = jsonObject.optString("ignoreType");
            switch (ignoreType) {
                case IGNORE_ALL_TYPE:
                    ignoreCondition = org.apache.flink.cep.pattern.conditions.a.a();
                    break;
                case NOT_TAKE_OR_BEGIN_TYPE:
                    // Accepts what take rejects, so with no take key this is the negation of
                    // begin.
                    ignoreCondition = new RichNotCondition<>(takeCondition);
                    break;
                case NOT_IGNORE_TYPE:
                    // NotIgnore means no ignore condition; an unknown ignoreType also leaves it
                    // null, though the raw string is kept.
                    ignoreCondition = null;
                    break;
                default:
                    break;
            }
        }

        // StateBean type
        switch (sType) {
            case "Singleton":
                type = StateBeanType.Singleton;
                break;
            case "PairRest":
                type = StateBeanType.PairRest;
                break;
            case "PairFirst":
                type = StateBeanType.PairFirst;
                break;
            case "Timeout":
                type = StateBeanType.Waiting;
                // Any configured name is replaced for the Timeout type.
                name = "waiting_state";
                // duration
                if (jsonObject.has("duration")) {
                    duration = jsonObject.optLong("duration");
                }
                break;
            default:
                break;
        }
    }

    // condition 的构建
    private IterativeCondition createCondition(JSONObject jsonObject) {
        // Null input or an expression the parser cannot build gives null, so the matching
        // condition field stays unset.
        if (jsonObject != null) {
            ExpressionNode expressionNode = ExpressionParser.parse(jsonObject);
            if (expressionNode != null) {
                return new StateConditionProxy1(expressionNode);
            }
        }
        return null;
    }
}

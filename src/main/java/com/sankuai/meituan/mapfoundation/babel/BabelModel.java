/*
 * Carries one log record for reporting, with every field public and boxed, so null marks a field
 * that was never set. The nested builder creates a single model up front, and each setter writes
 * straight into it and returns the builder for chaining. Several setters pass their arguments
 * through the Robust patch hook first, boxing primitives into an Object array. toString prints
 * every field.
 */
package com.sankuai.meituan.mapfoundation.babel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class BabelModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 上报日志
    public String log;
    // 选项
    public Map<String, Object> option;
    //上报标签
    public String tag;
    // 上报渠道
    public String reportChannel;
    // 上报时间戳
    public Long ts;
    // 上报 token
    public String token;
    // 值
    public Double value;
    // 详细信息
    public String details;
    // 原始日志
    public String raw;
    // lv4Local 状态
    public Boolean lv4LocalStatus;
    // newLog 状态
    public Boolean newLogStatus;

    static {
        Paladin.record(2111472982686514269L);
    }

    public static final class BabelModelBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single instance that all setters mutate; it is public, so callers can also read or write
     * it directly while building.
     */
    public BabelModel model;

    public BabelModelBuilder() {
        // Every builder starts from a fresh model with all fields null.
        model = new BabelModel();
    }

    public final BabelModelBuilder reportChannel(String reportChannel) {
        model.reportChannel = reportChannel;
        return this;
    }

    public final BabelModelBuilder log(String log) {
        model.log = log;
        return this;
    }

    public final BabelModelBuilder tag(String tag) {
        model.tag = tag;
        return this;
    }

    private BabelModelBuilder ts(long ts) {
        // The primitive is boxed into a Long because the patch hook takes its arguments as an
        // Object array.
        Object[] os = {new Long(ts)};
        ChangeQuickRedirect changeQuickRedirect = BabelModelBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "003b547cac0d38796391c3a9185d7cf6",
                4611686018427387904L)) {
            return (BabelModelBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "003b547cac0d38796391c3a9185d7cf6");
        }
        // Autoboxed into the Long field, so once this is set BabelReporter sees a non-null ts and
        // forwards it.
        model.ts = ts;
        return this;
    }

    public final BabelModelBuilder token(
            String token) {
        model.token = token;
        return this;
    }

    public final BabelModelBuilder optional(Map<String, Object> option) {
        Object[] os = {option};
        ChangeQuickRedirect changeQuickRedirect = BabelModelBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5261366997f5de679ad3c2ba14dbc5f1",
                4611686018427387904L)) {
            return (BabelModelBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5261366997f5de679ad3c2ba14dbc5f1");
        }
        // A null map leaves any earlier option in place rather than clearing it.
        if (option != null) {
            // Entries are copied into a new HashMap, so adding a key to the caller's map after
            // optional(m) leaves model.option unchanged.
            model.option = new HashMap<>(option);
        }
        return this;
    }

    private BabelModelBuilder value(double value) {
        Object[] os = {new Double(value)};
        ChangeQuickRedirect changeQuickRedirect = BabelModelBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0a153ea2ed5e810c0c24734c0c7d622b",
                4611686018427387904L)) {
            return (BabelModelBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0a153ea2ed5e810c0c24734c0c7d622b");
        }
        model.value = value;
        return this;
    }

    private BabelModelBuilder details(String details) {
        model.details = details;
        return this;
    }

    private BabelModelBuilder raw(String raw) {
        model.raw = raw;
        return this;
    }

    public final BabelModelBuilder lv4LocalStatus(boolean isLv4Local) {
        // The boolean is passed to the patch hook as a Byte, 1 for true and 0 for false.
        Object[] os = {new Byte(isLv4Local ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BabelModelBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8685fed63ca6050dd4cf3866a84403d5",
                4611686018427387904L)) {
            return (BabelModelBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8685fed63ca6050dd4cf3866a84403d5");
        }
        // Stored as a Boolean, so BabelReporter forwards it only when this setter ran; false is
        // still forwarded.
        model.lv4LocalStatus = isLv4Local;
        return this;
    }

    private BabelModelBuilder newLogStatus(boolean isNewLog) {
        Object[] os = {new Byte(isNewLog ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = BabelModelBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ce3770497e60948ea68500034a83f52e",
                4611686018427387904L)) {
            return (BabelModelBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ce3770497e60948ea68500034a83f52e");
        }
        model.newLogStatus = isNewLog;
        return this;
    }

    /**
     * Returns the builder's own model, not a copy, so setters called after build still change the
     * returned object.
     */
    private BabelModel build() {
        return model;
    }

    }

    /**
     * Labels the two flag fields isLv4Local and isNewLog rather than by their field names; null
     * fields print as null.
     */
    @Override
    public final String toString() {
        return "BabelModel{" +
                "log='" + log + '\'' +
                ", option=" + option +
                ", tag='" + tag + '\'' +
                ", reportChannel='" + reportChannel + '\'' +
                ", ts=" + ts +
                ", token='" + token + '\'' +
                ", value=" + value +
                ", details='" + details + '\'' +
                ", raw='" + raw + '\'' +
                ", isLv4Local=" + lv4LocalStatus +
                ", isNewLog=" + newLogStatus +
                '}';
    }
}

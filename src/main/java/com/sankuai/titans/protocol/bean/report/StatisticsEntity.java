/*
 * Holds one statistics report record (name, value map, time, detail) and builds it through a
 * nested fluent Builder. A caller fills a Builder with the chained setters and calls build(),
 * which passes the builder to the entity constructor. newBuilder() goes the other way and seeds a
 * new Builder from an existing entity, so a record can be copied and changed. Several methods and
 * constructors first ask PatchProxy whether a redirect applies, and skip their own body if it
 * does.
 */
package com.sankuai.titans.protocol.bean.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class StatisticsEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上报数据名称
     */
    public String mName;
    /**
     * Key-value payload of the report; the reference given to the builder is stored as is, so
     * later changes to that map show here.
     */
    public Map<String, Object> mValueMap;
    public Long mTime;
    /**
     * 上报数据详情
     */
    public String mDetail;

    static {
        Paladin.record(3637761406849773331L);
    }

    /**
     * 详细信息由builder提供
     *
     * @param builder builder
     */
    public StatisticsEntity(Builder builder) {
        // When PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs
        // instead and the field copying below is skipped.
        Object[] args = {builder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f2ca28cd281167c6184ee131d1f79b37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f2ca28cd281167c6184ee131d1f79b37");
            return;
        }
        // Only the four references are copied, so the entity and its builder point at the same
        // name, map, time and detail objects.
        this.mName = builder.mName;
        this.mValueMap = builder.mValueMap;
        this.mTime = builder.mTime;
        this.mDetail = builder.mDetail;
    }

    public String name() {
        return this.mName;
    }

    public Map<String, Object> valueMap() {
        return this.mValueMap;
    }

    public Long time() {
        return this.mTime;
    }

    public String detail() {
        return this.mDetail;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 上报数据名称
         */
        public String mName;
        public Map<String, Object> mValueMap;
        /**
         * Time defaults to 1 unless time() is called, and time(null) leaves it null.
         */
        public Long mTime = (long) 1;
        /**
         * 上报数据详情
         */
        public String mDetail;

        public Builder() {
        }

        /**
         * Seeds the builder from an entity, so newBuilder() can edit a copy while the original
         * keeps its own fields.
         */
        public Builder(StatisticsEntity statisticsEntity) {
            Object[] args = {statisticsEntity};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "46a918f2441f6d0dfacae78ea8767d18", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "46a918f2441f6d0dfacae78ea8767d18");
                return;
            }
            this.mName = statisticsEntity.mName;
            this.mValueMap = statisticsEntity.mValueMap;
            this.mTime = statisticsEntity.mTime;
            this.mDetail = statisticsEntity.mDetail;
        }

        /**
         * Each setter returns this so calls can be chained, and calling one twice keeps only the
         * last value.
         */
        public final Builder name(String name) {
            this.mName = name;
            return this;
        }

        public final Builder valueMap(Map<String, Object> valueMap) {
            this.mValueMap = valueMap;
            return this;
        }

        public final Builder time(Long time) {
            this.mTime = time;
            return this;
        }

        public final Builder detail(String detail) {
            this.mDetail = detail;
            return this;
        }

        public final StatisticsEntity build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // A patch redirect returns its own result here and bypasses the name check below.
            if (PatchProxy.isSupport(args, this, redirect, false, "65e9984726c43f014ec3d60cd1192461", 4611686018427387904L)) {
                return (StatisticsEntity) PatchProxy.accessDispatch(args, this, redirect, false, "65e9984726c43f014ec3d60cd1192461");
            }
            // Only a null name is rejected with IllegalStateException; every other field may stay
            // null.
            if (this.mName != null) {
                return new StatisticsEntity(this);
            }
            throw new IllegalStateException("name is empty");
        }
    }

    /**
     * Returns a builder already holding this entity's values, ready for changes and a new build().
     */
    public Builder newBuilder() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8958060dc37cb795783e1e2a691ec8c8", 4611686018427387904L)) {
            return (Builder) PatchProxy.accessDispatch(args, this, redirect, false, "8958060dc37cb795783e1e2a691ec8c8");
        }
        return new Builder(this);
    }

    @Override
    public String toString() {
        // For name "a" with every other setter left uncalled, this yields
        // StatisticsEntity{name='a', valueMap=null, time=1, detail='null'}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StatisticsEntity{");
        stringBuilder.append("name='");
        stringBuilder.append(this.mName);
        stringBuilder.append('\'');
        stringBuilder.append(", valueMap=");
        stringBuilder.append(this.mValueMap);
        stringBuilder.append(", time=");
        stringBuilder.append(this.mTime);
        stringBuilder.append(", detail='");
        stringBuilder.append(this.mDetail);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}

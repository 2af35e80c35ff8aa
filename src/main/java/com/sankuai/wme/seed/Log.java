/*
 * Holds one tracking event as a row of the Logs table, with the column mapping given by the
 * annotations. Rows are normally made through Builder: callers set event fields on it, and build()
 * runs the private constructor. That constructor stamps the current time and copies the poi and
 * account ids from SeedManager's config before taking the builder's values. The public no-argument
 * constructor leaves every field null or zero. newBuilder(existing) copies only the event fields,
 * so a Log rebuilt from another gets a fresh time and the ids current at build time.
 */
package com.sankuai.wme.seed;

import android.support.annotation.Keep;

import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.utils.AppLogger;

@Table(name = "Logs")
@Keep
public class Log {
    /**
     * Auto-increment primary key stored as _id; no Builder path sets it, so a freshly built Log
     * holds 0.
     */
    @Column(autoIncrement = true, primary = true, name = "_id", type = "INTEGER")
    public int id;
    /**
     * 打点固定code
     */
    public String code;
    /**
     * 打点类型six
     */
    public String action;
    /**
     * 业务类别six
     */
    public String category;
    /**
     * 结果 0 1
     */
    public String result;
    /**
     * 打点时间
     */
    public Long time;
    /**
     * 打点动态info
     */
    public String info;
    /**
     *  pm 打点 用
     */
    public String wmPoiId;
    /**
     * Filled together with wmPoiId from SeedManager's config at build time; both stay null when
     * reading that config throws.
     */
    public String acctId;
    /**
     * pm 扩展字段 1~6
     */
    public String field0;
    /**
     * field0 and field1 have only private Builder setters, so they are set through Builder's
     * public fields or copied by newBuilder(existing); LogRecorder's PM methods fill field2 to
     * field5.
     */
    public String field1;
    public String field2;
    public String field3;
    public String field4;
    public String field5;

    /**
     * Leaves every reference field null and id 0; only the Builder path sets time and the ids.
     */
    public Log() {
    }

    private Log(Builder builder) {
        // The time is taken when build() runs, in milliseconds since the epoch, not when the
        // builder was created.
        setTime(System.currentTimeMillis());
        // One try covers both reads, so if reading the poi id throws, the account id is skipped
        // too and both stay null, while the event itself is still built.
        try {
            // 异常安全
            setWmPoiId(SeedManager.getInstance().getSeedConfig().getWmPoiId());
            setAcctId(SeedManager.getInstance().getSeedConfig().getAcctId());
        } catch (Exception e) {
            AppLogger.logExceptionTagged(SeedConstants.LOG_TAG, e);
        }
        // Builder values are copied as they are, so any field left unset on the builder stays null
        // on the Log.
        setCode(builder.code);
        setAction(builder.action);
        setCategory(builder.category);
        setResult(builder.result);
        setInfo(builder.info);
        setField0(builder.field0);
        setField1(builder.field1);
        setField2(builder.field2);
        setField3(builder.field3);
        setField4(builder.field4);
        setField5(builder.field5);
    }

    /**
     * Create builder.
     *
     * @return a new instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Create builder with existing log.
     *
     * @param existing the existing instance
     * @return a new instance
     */
    public static Builder newBuilder(Log existing) {
        // Copies the eleven event fields only; id, time, wmPoiId and acctId are not carried over,
        // so build() on this builder stamps them again. Example: a Log stamped at time T and
        // rebuilt later gets the later time and whatever ids the config holds then.
        Builder build = new Builder();
        build.code = existing.getCode();
        build.action = existing.getAction();
        build.category = existing.getCategory();
        build.result = existing.getResult();
        build.info = existing.getInfo();
        build.field0 = existing.getField0();
        build.field1 = existing.getField1();
        build.field2 = existing.getField2();
        build.field3 = existing.getField3();
        build.field4 = existing.getField4();
        build.field5 = existing.getField5();
        return build;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getWmPoiId() {
        return wmPoiId;
    }

    public void setWmPoiId(String wmPoiId) {
        this.wmPoiId = wmPoiId;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public String getField0() {
        return field0;
    }

    public void setField0(String field0) {
        this.field0 = field0;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField5() {
        return field5;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    @Override
    public String toString() {
        // Lists every column except id; LogRecorder writes this string to the debug log after each
        // insert.
        return "Log{" +
                "code='" + code + '\'' +
                ", action='" + action + '\'' +
                ", category='" + category + '\'' +
                ", result='" + result + '\'' +
                ", time=" + time +
                ", info='" + info + '\'' +
                ", wmPoiId='" + wmPoiId + '\'' +
                ", acctId='" + acctId + '\'' +
                ", field0='" + field0 + '\'' +
                ", field1='" + field1 + '\'' +
                ", field2='" + field2 + '\'' +
                ", field3='" + field3 + '\'' +
                ", field4='" + field4 + '\'' +
                ", field5='" + field5 + '\'' +
                '}';
    }

    /**
     * Each setter returns the builder for chaining. result, info, field0, field1, field4 and
     * field5 have no public setter, so outside code assigns those public fields directly; code,
     * action, category, field2 and field3 also have with* aliases.
     */
    public static final class Builder {
        public String code;
        public String action;
        public String category;
        public String result;
        public String info;
        public String field0;
        public String field1;
        public String field2;
        public String field3;
        public String field4;
        public String field5;

        /**
         * Reached only through the two newBuilder factories.
         */
        private Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder action(String val) {
            action = val;
            return this;
        }

        // The names the old food edit screens call (withCode, withAction, withCategory, withField2,
        // withField3) set the same fields.
        public Builder withCode(String val) {
            return code(val);
        }

        public Builder withAction(String val) {
            return action(val);
        }

        public Builder withCategory(String val) {
            return category(val);
        }

        public Builder withField2(String val) {
            return field2(val);
        }

        public Builder withField3(String val) {
            return field3(val);
        }

        private Builder category(String val) {
            category = val;
            return this;
        }

        private Builder result(String val) {
            result = val;
            return this;
        }

        private Builder info(String val) {
            info = val;
            return this;
        }

        private Builder field0(String val) {
            field0 = val;
            return this;
        }

        private Builder field1(String val) {
            field1 = val;
            return this;
        }

        private Builder field2(String val) {
            field2 = val;
            return this;
        }

        private Builder field3(String val) {
            field3 = val;
            return this;
        }

        private Builder field4(String val) {
            field4 = val;
            return this;
        }

        private Builder field5(String val) {
            field5 = val;
            return this;
        }

        /**
         * Event tag and value named by callers (InfoMonitorActivity); the Logs table has no column
         * for them, so build() does not carry them into the row.
         */
        public String tag;
        public String value;

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public Builder value(String val) {
            value = val;
            return this;
        }

        /*
         * PM-log setters by the names callers use; they fill the columns as savePmLog does:
         * bid -> code, event id -> action, event -> category, label -> field2 (first custom field).
         */
        public Builder setBid(String val) {
            code = val;
            return this;
        }

        public Builder setEventId(String val) {
            action = val;
            return this;
        }

        public Builder setEvent(String val) {
            category = val;
            return this;
        }

        public Builder setLabel(String val) {
            field2 = val;
            return this;
        }

        public Builder setTag(String val) {
            return tag(val);
        }

        /**
         * Each call makes a new Log with its own timestamp, so one builder can be reused, and
         * later changes to the builder do not affect Logs already built.
         */
        public final Log build() {
            return new Log(this);
        }
    }
}

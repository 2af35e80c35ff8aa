package com.sankuai.waimai.mach.manager.load;

/**
 * Which bundle to load (id, name, cache group, biz) and how long a load may take.
 */
public class LoadConfig {

    public final String id;
    public final String name;
    public final String group;
    public final String biz;
    public final long timeout;

    LoadConfig(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.group = builder.group;
        this.biz = builder.biz;
        this.timeout = builder.timeout;
    }

    public static class Builder {
        public String id;
        public String name;
        public String group;
        public String biz;
        public long timeout;

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(this);
        }
    }
}

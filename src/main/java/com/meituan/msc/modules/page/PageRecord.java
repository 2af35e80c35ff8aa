/*
 * Pairs a page path with the service executor that runs that page. The public fields can be set
 * directly, or a record can be assembled through the nested builder. The builder's setters return
 * the builder for chaining, and its build method copies both fields into a new record.
 */
package com.meituan.msc.modules.page;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.service.ServiceExecutor;

/**
 * 记录执行 page 页面的 service 实例
 *
 */
public final class PageRecord {

    static {
        Paladin.record(-2565468650966362296L);
    }

    public String path;

    // 执行 page 页面的 service 实例
    public ServiceExecutor service;

    private static PageRecordBuilder builder() {
        return new PageRecordBuilder();
    }

    public final static class PageRecordBuilder {
        public String path;
        public ServiceExecutor service;

        private PageRecordBuilder() {
        }

        private PageRecordBuilder setPath(final String path) {
            this.path = path;
            return this;
        }

        private PageRecordBuilder setService(final ServiceExecutor service) {
            this.service = service;
            return this;
        }

        /**
         * Copies the current values, so later setter calls do not change a record that has already
         * been built.
         */
        private PageRecord build() {
            PageRecord pageRecord = new PageRecord();
            pageRecord.path = path;
            pageRecord.service = service;
            return pageRecord;
        }
    }

}

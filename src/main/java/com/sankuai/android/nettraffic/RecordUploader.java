package com.sankuai.android.nettraffic;

import java.util.List;

/**
 * Uploads the records stored on the given date.
 */
public interface RecordUploader {
    void upload(List<StoredRecord> records, String date);
}

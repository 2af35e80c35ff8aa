package com.meituan.banma.matrix.link.request;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Body of a link report answer: the upload ids the server did not accept.
 */
@Keep
public class ReportResult {
    public List<Long> failList;

    public List<Long> getFailList() {
        return failList;
    }
}

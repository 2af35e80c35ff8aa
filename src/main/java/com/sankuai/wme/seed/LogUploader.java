/*
 * Sends a non-null list of logs with a Context, returning an Rx Observable of log lists.
 */
package com.sankuai.wme.seed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

import rx.Observable;

public interface LogUploader {

    Observable<List<Log>> upload2(@NonNull Context context, @NonNull List<Log> collection);
}

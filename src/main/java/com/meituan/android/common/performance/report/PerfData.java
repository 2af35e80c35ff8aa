/*
 * A public mutable holder for a JSON array, two keys, a count and a log flag.
 */
package com.meituan.android.common.performance.report;

import org.json.JSONArray;

public class PerfData {
	public String mJsonKey;
	public String mLocalKey;
	public JSONArray mData = new JSONArray();
	public int mLocalCount;
	public boolean mIsLog;
}

/*
 * Callback through which an init-props run reports whether it succeeded, at which step it stopped,
 * the built props and per-API step records.
 */
package com.meituan.android.mrn.initprops;

import com.meituan.android.mrn.msi.MRNMsiApiStepInfo;

import java.util.List;
import java.util.Map;

public interface InitPropsCallback {

	/**
	 * Status codes for the status argument.
	 */
	public static final int RESULT_SUCCESS = 0;
	public static final int RESULT_FAILURE = 1;

	/**
	 * Step codes for the step argument; MRNInitPropsManager reports STEP_CALLBACK when it cannot
	 * obtain a parser.
	 */
	public static final int STEP_BUNDLE_LOAD = 0;
	public static final int STEP_PROPS_BUILD = 1;
	public static final int STEP_ROUTE = 2;
	public static final int STEP_CALLBACK = 3;

	/**
	 * On the manager's failure path, propMap and apiStepRecords are both null.
	 */
	void onInitPropsResult(int status, int step, Map<String, Object> propMap, List<MRNMsiApiStepInfo> apiStepRecords);
}

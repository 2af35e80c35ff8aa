/*
 * Gathers location results from several sources into one map keyed by a type string. Adding a type
 * that is already present replaces the earlier location. Looking up a type that was never added
 * returns null. Both methods first offer the call to a patch redirect, and any Throwable from the
 * map is logged and reported rather than thrown.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation.bean;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个融合bean，包含了多种定位结果
 */
public class MtSingleFusionBean {

	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(482584399464195165L);
	}

	/**
	 * A null type is accepted as a key, and a stored null location makes containsKey true while
	 * the lookup still yields null.
	 */
	public final Map<String, InnerMTLocation> mtLocationMap = new HashMap<String, InnerMTLocation>();

	/**
	 * 添加一条不同类型定位结果
	 */
	public void addInnerMTLocation(String type, InnerMTLocation location) {
		Object[] objArr = {type, location};
		ChangeQuickRedirect changeQuickRedirect = MtSingleFusionBean.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a559f2016c1f118bc6a8c8faad0030a7",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a559f2016c1f118bc6a8c8faad0030a7");
			return;
		}

		try {
			mtLocationMap.put(type, location);
		} catch (Throwable ex) {
			LocateLog.log(Log.ERROR, ex.getMessage() + ":" + ex.getStackTrace(), true);
			LocateLog.reportException(getClass().getName(), ex);
		}
	}

	/**
	 * 获取其中某一个定位结果
	 */
	public InnerMTLocation getInnerMTLocation(String type) {
		Object[] objArr = {type};
		ChangeQuickRedirect changeQuickRedirect = MtSingleFusionBean.changeQuickRedirect;
		// A registered patch supplies the return value in place of the map lookup.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aa0dc4faa7347c0d3b6fd83162ed271c",
				4611686018427387904L)) {
			return (InnerMTLocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
					"aa0dc4faa7347c0d3b6fd83162ed271c");
		}

		try {
			if (mtLocationMap.containsKey(type)) {
				return mtLocationMap.get(type);
			}
		} catch (Throwable ex) {
			LocateLog.log(Log.ERROR, ex.getMessage() + ":" + ex.getStackTrace(), true);
			LocateLog.reportException(getClass().getName(), ex);
		}
        // Reached for an unknown type or after a logged exception, so the caller cannot tell these
        // cases apart.
        return null;
    }
}

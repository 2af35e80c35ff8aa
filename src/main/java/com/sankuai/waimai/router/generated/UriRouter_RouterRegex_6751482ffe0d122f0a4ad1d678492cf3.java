package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.g;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.h;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.b;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;

/**
 * Every entry passes the same trailing false and 0; only the pattern string and the handler object
 * differ from line to line.
 */
public class UriRouter_RouterRegex_6751482ffe0d122f0a4ad1d678492cf3 implements IRegexAnnotationInit {

	public static ChangeQuickRedirect changeQuickRedirect;




	@Override
	public void init(com.sankuai.waimai.router.regex.a registry) {
		// Only this pattern lacks a ".*" tail, so it describes one fixed URI.
		registry.a("itakeawaybiz://test/mrn",new b(),false,0);
		// Read as a regular expression, "n?" makes the n optional, so a URI ending in "/mr" also
		// fits this pattern.
		registry.a("itakeawaybiz://takeout-api.example/mrn?.*",new g(),false,0);
		registry.a("itakeawaybiz://takeout-api.example/retail/im/mrn?.*",new h(),false,0);
		registry.a("itakeawaybiz://takeout-api.example/mmp?.*",new com.sankuai.meituan.meituanwaimaibusiness.mmp.a(),false,0);
	}

}

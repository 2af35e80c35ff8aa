/*
 * Hands four URI patterns, each paired with a handler object created inside init, to the registry
 * through registry.a, always with the same trailing false and 0. The class keeps no state of its
 * own, so every call to init builds new handler instances.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPSchemeRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailImMrnRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.MRNDevLoadRouteHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.wme.environment.sdk.other.router.MrnRouteHandler;

public class UriRouter_RouterRegex_6751482ffe0d122f0a4ad1d678492cf3 implements IRegexAnnotationInit {

	public static ChangeQuickRedirect changeQuickRedirect;




	@Override
	public void init(com.sankuai.waimai.router.regex.a registry) {
		// Only this first pattern lacks a trailing wildcard; read as regular expressions, the
		// three below end in .* and so accept any text after their fixed part.
		registry.a("itakeawaybiz://test/mrn",new MRNDevLoadRouteHandler(),false,0);
		registry.a("itakeawaybiz://takeout-api.example/mrn?.*",new MrnRouteHandler(),false,0);
		registry.a("itakeawaybiz://takeout-api.example/retail/im/mrn?.*",new RetailImMrnRouteHandler(),false,0);
		registry.a("itakeawaybiz://takeout-api.example/mmp?.*",new MMPSchemeRouteHandler(),false,0);
	}

}

/*
 * Describes a GET request for the module configuration. The constructor sets request flags
 * inherited from BaseGetRequestBin and selects ModulesConfig.DECODER for the response, and
 * buildUrl adds an optional version parameter to a fixed address. Each method first lets a patch
 * registered in changeQuickRedirect run in its place.
 */
package com.dianping.eunomia;

import android.net.Uri;

import com.dianping.apimodel.BaseGetRequestBin;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModulesconfigBin extends BaseGetRequestBin {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String apiUrl;
	static {
		b.a("7c3fae5b3418cc47fc43701d20505412");
	}

	private Integer idempotency;
	private Integer signature;
	public ModulesconfigBin() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = ModulesconfigBin.changeQuickRedirect;
		// When a registered patch supports this constructor, the patch runs instead and none of
		// the fields below are set.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
				"13298f201fe154232a65c533dfb07eba",
				6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
					false, "13298f201fe154232a65c533dfb07eba");
			return;
		}
		apiUrl = "http://m.api.service.example/framework/modulesconfig.bin";
		idempotency = 1;
		signature = 1;
		this.protocolType = 1;
		this.decoder = ModulesConfig.DECODER;
		this.isFailOver = true;
		this.isFabricate = false;
		this.isSignature = true;
	}

	public String version;
	@Override
	public final String buildUrl() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect = ModulesconfigBin.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aa97f1c131816ff9b3fdde5729308fbb", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aa97f1c131816ff9b3fdde5729308fbb");
		}
		Uri.Builder builder = Uri.parse("http://m.api.service.example/framework/modulesconfig.bin").buildUpon();
		// The version parameter is added only when version is set: "5" gives an address ending in
		// "?version=5", and null gives the bare address.
		if (this.version != null) builder.appendQueryParameter("version", this.version);
		return builder.toString(); 
	}

}

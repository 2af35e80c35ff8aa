/*
 * Groups a list of tag values, a list of product SPU view objects and a start time, so they can be
 * handed on as one object. The constructor stores the given list references as they are, with no
 * copying.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.List;

@Keep
public class ModifyCategorySpuData {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(7396369532126687169L);
	}
	
	
	public List<TagValue> tagValues;
	
	public List<WmProductSpuVo> spuVos;
	
	public long startTime;
	
	public ModifyCategorySpuData(List<TagValue> tagValues, List<WmProductSpuVo> spuVos,
			long startTime) {
		Object[] args = {tagValues, spuVos, new Long(startTime)};
		// When PatchProxy reports a patch for this constructor, the patched code runs instead and
		// the three fields below are left unassigned.
		if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "472e7961589639ea94b501e1887f2c20",
				6917529027641081856L)) {
			PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "472e7961589639ea94b501e1887f2c20");
			return;
		}
		this.spuVos = spuVos;
		this.tagValues = tagValues;
		this.startTime = startTime;
	}
}

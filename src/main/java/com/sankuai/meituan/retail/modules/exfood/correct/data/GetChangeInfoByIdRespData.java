/*
 * Serializable response carrying a list of change entries, a list of weight unit strings, and a
 * description and link for a usage-confirmation tip. isShowSpUseTips decides whether that tip
 * appears. getSpUseTips and getSpUseTipsUrl return the two tip strings exactly as stored.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetChangeInfoByIdRespData implements Serializable {
    static {
        Paladin.record(-5087932018721979298L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<String> weightUnits;
    public List<StockItemData> changeInfos;
    public String spUseAffirmDesc;
    public String spUseAffirmUrl;
    public ArrayList<String> getWeightUnits() {
        return weightUnits;
    }

    public void setWeightUnits(ArrayList<String> weightUnits) {
        this.weightUnits = weightUnits;
    }

    public List<StockItemData> getChangeInfos() {
        return changeInfos;
    }

    public void setChangeInfos(List<StockItemData> changeInfos) {
        this.changeInfos = changeInfos;
    }
   public boolean isShowSpUseTips(){
       // If a patch is registered in changeQuickRedirect, the patched result is returned instead
       // of the check below.
       if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37c243bcf80c7e9a3d4de2a26caa6a29", 4611686018427387904L)){
           return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37c243bcf80c7e9a3d4de2a26caa6a29");
       }
       // The tip needs both parts: if TextStyleUtils.isEmptyOrNull flags either the description or
       // the URL, the result is false.
       return !TextStyleUtils.isEmptyOrNull(spUseAffirmDesc) && !TextStyleUtils.isEmptyOrNull(spUseAffirmUrl);
   }

    public String getSpUseTips() {
        return spUseAffirmDesc;
    }

    public String getSpUseTipsUrl() {
        return spUseAffirmUrl;
    }

}

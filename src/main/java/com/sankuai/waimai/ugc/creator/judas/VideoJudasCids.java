/*
 * Sets six inherited BaseJudasCids tracking-id fields to fixed strings: three ids starting with c_
 * and three ending in _mc. Every other field is left as the base class sets it.
 */
package com.sankuai.waimai.ugc.creator.judas;

import com.meituan.android.paladin.Paladin;

public final class VideoJudasCids extends BaseJudasCids {
    static {
        Paladin.record(-3838936632460469691L);
    }

    public VideoJudasCids() {
        cidB = "c_waimai_ocwhrr68";
        cidE = "c_waimai_jyqtk4ag";
        cidF = "c_waimai_ok5zfysf";
        cidX = "b_waimai_18tu8dyj_mc";
        cidY = "b_waimai_18tu8dyj_mc";
        cidZ = "b_waimai_way2s402_mc";
    }
}

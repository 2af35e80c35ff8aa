/*
 * Fills the tracking-id fields inherited from BaseJudasCids with fixed strings when an instance is
 * built: seven ids starting with c_ go into cidA to cidI, and fourteen ids ending in _mc go into
 * cidJ to cidW.
 */
package com.sankuai.waimai.ugc.creator.judas;

import com.meituan.android.paladin.Paladin;

public final class CreatorJudasCids extends BaseJudasCids {
    static {
        Paladin.record(-2873525201776968671L);
    }

    /**
     * Only assigns inherited fields, so cidE, cidF and cidX to cidZ are not touched here and keep
     * whatever BaseJudasCids gives them.
     */
    public CreatorJudasCids() {
        cidD = "c_waimai_wtcvryvy";
        cidB = "c_waimai_f8f2yw52";
        cidC = "c_waimai_pib637iv";
        cidA = "c_waimai_3el2732x";
        cidG = "c_waimai_n2dalt8s";
        cidH = "c_waimai_y58usxr7";
        cidI = "c_waimai_om0f0v5d";

        cidJ = "b_waimai_3vxrki56_mc";
        cidK = "b_waimai_hzdntdzx_mc";
        cidM = "b_waimai_n5q2czzv_mc";
        cidL = "b_waimai_fisbm0fn_mc";
        cidN = "b_waimai_idy36km7_mc";

        cidO = "b_waimai_mfycl6lh_mc";
        cidP = "b_waimai_4b7ce3c1_mc";
        cidQ = "b_waimai_qjhrnv0c_mc";
        cidR = "b_waimai_qabpqjzo_mc";
        cidT = "b_waimai_muu1huvt_mc";

        cidS = "b_waimai_3ovur1zw_mc";
        cidU = "b_waimai_pjkka03c_mc";
        cidV = "b_waimai_mw4lwr8d_mc";
        cidW = "b_waimai_tbesvzez_mc";
    }
}

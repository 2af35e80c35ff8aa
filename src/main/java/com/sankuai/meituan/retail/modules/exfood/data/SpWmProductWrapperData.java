/*
 * Bundles a product spu value object with a dialog descriptor from a merged response. It derives
 * which of four dialogs to show from the dialog's integer type. Without a dialog, getType falls
 * back to 0, so all four isShow checks return false and getWmStandardVo returns null. Each isShow
 * check compares against a different code from 1 to 4, so at most one is true for any instance;
 * for example, type 3 makes only isShowUpdateDialog true.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.annotation.SuppressLint;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.io.Serializable;

/** @Description: 接口合并数据 */
@Keep
public class SpWmProductWrapperData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WmProductSpuVo getWmProductSpuVo() {
        return wmProductSpuVo;
    }

    public void setWmProductSpuVo(WmProductSpuVo wmProductSpuVo) {
        this.wmProductSpuVo = wmProductSpuVo;
    }

    public GetSpuByIdVoDialogData getDialog() {
        return dialog;
    }

    public void setDialog(GetSpuByIdVoDialogData dialog) {
        this.dialog = dialog;
    }

    static {
        Paladin.record(8999741779541290784L);
    }

    @SuppressLint("SerializableCheck")
    public WmProductSpuVo wmProductSpuVo;
    public GetSpuByIdVoDialogData dialog;

    public RetailEditProductValueData getWmStandardVo() {
        // When a patch is registered, its result is cast and returned in place of the dialog's row
        // data.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00119d38c7e930f0982df78841aaca43", 4611686018427387904L)) {
            return (RetailEditProductValueData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00119d38c7e930f0982df78841aaca43");
        }
        // With no dialog the result is null, so callers must check for null before using the
        // standard values.
        if (this.dialog != null) {
            return this.dialog.getRowData();
        }
        return null;
    }

    /**
     * Has no PatchProxy hook, unlike the other derived getters, so the isShow checks always reach
     * this logic unless they are patched themselves. Returns 0 for a missing dialog, a value none
     * of the checks matches.
     */
    public int getType() {
        if (this.dialog != null) {
            return this.dialog.getType();
        }
        return 0;
    }

    public boolean isShowUpdateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d8cbce49c11f539c59d8f759351dcb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d8cbce49c11f539c59d8f759351dcb")).booleanValue();
        }
        // Type 3 selects the update dialog.
        return 3 == getType();
    }

    public boolean isShowTitleCombineDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69946d4ea5aa8be80175a58082ed490e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69946d4ea5aa8be80175a58082ed490e")).booleanValue();
        }
        // Type 4 selects the title-combine dialog.
        return 4 == getType();
    }

    public boolean isShowBindRelationshipDialog4WhiteAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89980980a3bd84e43db23c1c6b6b27a1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89980980a3bd84e43db23c1c6b6b27a1")).booleanValue();
        }
        // Type 2 selects the bind-relationship dialog for whitelist accounts.
        return 2 == getType();
    }

    public boolean isShowBindRelationshipDialog4NormalAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b463610f6b81a030cc40b1746c14d19", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b463610f6b81a030cc40b1746c14d19")).booleanValue();
        }
        // Type 1 selects the bind-relationship dialog for normal accounts.
        return 1 == getType();
    }

    public SpWmProductWrapperData(SpProductDetail spProductDetail, WmProductSpuVo wmProductSpuVo, GetSpuByIdVoDialogData dialog) {
        // When a patch handles the constructor, the assignments below are skipped, so the fields
        // hold only what the patch sets.
        if (PatchProxy.isSupport(new Object[]{spProductDetail, wmProductSpuVo, dialog}, this, changeQuickRedirect, false, "8979258b9fd45828543869160eef3149", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{spProductDetail, wmProductSpuVo, dialog}, this, changeQuickRedirect, false, "8979258b9fd45828543869160eef3149");
        } else {
            this.wmProductSpuVo = wmProductSpuVo;
            this.dialog = dialog;
        }
    }
}

/*
 * Holds correction suggestions for one product: eight correct* text values, eight per-attribute
 * status ints and the count of items needing correction. setCorrectDataFromSpu fills every one of
 * these fields from a WmProductSpuVo in one pass, so an instance mirrors a single source object
 * rather than a merge of several. The class is Serializable, and the static changeQuickRedirect is
 * not part of the serialized state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.io.Serializable;

public class CorrectData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String correctName;
    public String correctBanner;
    public String correctUnit;
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctWeight;
    public String correctPic;

    public int productNameCorrectStatus; //商品名校正的状态
    public int productBannerCorrectStatus; //商品品牌词校正的状态
    public int productWeightCorrectStatus; //商品重量校正的状态
    public int productUnitCorrectStatus; //商品单位校正的状态
    public int productPackageCorrectStatus; //商品包装校正的状态
    public int productClassifyCorrectStatus; //商品分类校正的状态
    public int productPlaceCorrectStatus; //商品产地校正的状态
    public int productPicCorrectStatus; //商品图片校正的状态
    public int productCorrectCount; //商品总共需要校正的商品个数

    public CorrectData() {
        // When a patch is installed in changeQuickRedirect, PatchProxy runs it here; nothing
        // follows the check, so either way the fields keep their defaults of null strings and zero
        // ints.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e86890ebcbefc1df55b66b4d84988c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e86890ebcbefc1df55b66b4d84988c", new Class[0], Void.TYPE);
        }
    }

    public void setCorrectDataFromSpu(WmProductSpuVo spuVo) {
        // With an installed patch the call is handed to it and the whole copy below is skipped.
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false, "246adcdb502be427dd2d565df86639d8", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false, "246adcdb502be427dd2d565df86639d8", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }

        // A null argument returns early and leaves every field as it was, rather than clearing
        // them.
        if (spuVo == null) {
            return;
        }

        // Each value is overwritten unconditionally: a spu whose correctName is null turns an
        // existing correctName into null, so this cannot be used to update only some fields.
        correctName = spuVo.correctName;
        correctBanner = spuVo.correctBanner;
        correctUnit = spuVo.correctUnit;
        correctPackage = spuVo.correctPackage;
        correctClassify = spuVo.correctClassify;
        correctPlace = spuVo.correctPlace;
        correctWeight = spuVo.correctWeight;
        correctPic = spuVo.correctPic;

        productNameCorrectStatus = spuVo.productNameCorrectStatus;
        productBannerCorrectStatus = spuVo.productBannerCorrectStatus;
        productWeightCorrectStatus = spuVo.productWeightCorrectStatus;
        productUnitCorrectStatus = spuVo.productUnitCorrectStatus;
        productPackageCorrectStatus = spuVo.productPackageCorrectStatus;
        productClassifyCorrectStatus = spuVo.productClassifyCorrectStatus;
        productPlaceCorrectStatus = spuVo.productPlaceCorrectStatus;
        productPicCorrectStatus = spuVo.productPicCorrectStatus;
        productCorrectCount = spuVo.productCorrectCount;

    }
}

/*
 * Request fields for barcode creation: a required text to encode, a width and height each checked
 * to lie between 1 and 4096 with a default of 1024, and a type code that defaults to QR (64).
 */
package com.meituan.msi.api.image.createbarcode;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CreateBarcodeParam {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6195143766589041834L);
    }

    //需要生成条码的string
    @MsiParamChecker(required = true)
    public String codeString;

    @MsiParamChecker(min = 1, max = 4096)
    public int width = CreateBarcodeApi.MAX_WIDTH;

    @MsiParamChecker(min = 1, max = 4096)
    public int height = CreateBarcodeApi.MAX_HEIGHT;
    
    public int codeType = CreateBarcodeApi.QR_CODE_TYPE;

}

package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Parameters of chooseImage: how many images, which sizes ("original", "compressed") and, in
 * _mt, whether camera output stays in the sandbox.
 */
@MsiSupport
public class ChooseImageParam {

    public int count;
    public List<String> sizeType;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public boolean saveToSandbox;
    }
}

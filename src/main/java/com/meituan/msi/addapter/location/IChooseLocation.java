package com.meituan.msi.addapter.location;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * chooseLocation; ChooseLocationApi is the default implementation, and a host may supply its own.
 */
public interface IChooseLocation extends IMsiApi {

    @MsiApiMethod(name = "chooseLocation", isExtendable = true, request = ChooseLocationParam.class, response = ChooseLocationResponse.class)
    void chooseLocation(@NonNull ChooseLocationParam param, @NonNull MsiContext context);
}

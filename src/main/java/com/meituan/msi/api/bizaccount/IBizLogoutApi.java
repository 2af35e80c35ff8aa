package com.meituan.msi.api.bizaccount;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

public interface IBizLogoutApi extends IMsiApi {
    /**
     * Takes no request object and declares no response class.
     */
    @MsiApiMethod(
            name = "bizLogout",
            isExtendable = true
    )
    void bizLogout(MsiContext msiContext);
}

/*
 * Startup task that collects the shared stats parameters and a few user account fields and passes
 * them, with an image loader, to the Mach configuration singleton.
 */
package com.sankuai.meituan.shell.launcher.second.other

import android.app.Application
import com.sankuai.meituan.meituanwaimaibusiness.sdk.BusinessImageLoader
import com.sankuai.meituan.meituanwaimaibusiness.sdk.BusinessSdk
import com.sankuai.meituan.shell.launcher.WMTask
import com.sankuai.meituan.waimaib.account.StatsParams
import com.sankuai.meituan.waimaib.account.UserParams
import com.sankuai.meituan.waimaib.account.user.UserCenter2
import com.sankuai.waimai.react2x.mrn_mach.MachConfigBuilder
import java.util.HashMap

class ParamsInitLauncher(taskName: String?, isRunOnMainThread: Boolean, isCanRepeat: Boolean) : WMTask(taskName, isRunOnMainThread, isCanRepeat) {

    override fun doExecute(context: Application?) {
        super.doExecute(context)
        val businessSdk = BusinessSdk.getInstance()

        //透传各种参数
        val businessParams = HashMap<String, String>()
        val commonParams = StatsParams.getTotalCommonParams()
        businessParams.putAll(commonParams)
        val userParam = UserParams.getInstance()
        val map = HashMap<String, String>()
        // If UserParams.getInstance() returns null, this map stays empty but is still set as the
        // ocean params, so readers get an empty map rather than null.
        userParam?.let {
            // A missing value becomes an empty string, so once user params exist all four keys are
            // always present.
            map["token"] = it.get("token") ?: ""
            map["acctId"] = it.get("acctId") ?: ""
            map["wmPoiId"] = it.get("wmPoiId") ?: ""
            map["primaryTagId"] = UserCenter2.getPrimaryTagId().toString()

        }
        // The builder stores both maps by reference in the shared MachConfig, so later changes to
        // these maps would show there.
        MachConfigBuilder.getInstance()
                .setBusinessParams(businessParams)
                .setOceanParams(map)
                .setImageLoader(BusinessImageLoader(businessSdk))
    }


}

/*
 * Singleton that configures the shared MachConfigBuilder. buildParams gathers the common stats
 * parameters and, when user data exists, the token, account, poi and primary tag ids, then sets
 * them with an image loader on the builder. getInstance reaches the one instance through Holder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk

import android.widget.ImageView
import com.sankuai.meituan.waimaib.account.StatsParams
import com.sankuai.meituan.waimaib.account.UserParams
import com.sankuai.meituan.waimaib.account.user.UserCenter2
import com.sankuai.waimai.mach.ImageViewHolder
import com.sankuai.waimai.mach.MachImageLoader
import com.sankuai.waimai.react2x.mrn_mach.MachConfigBuilder
import com.sankuai.wme.utils.WMEMachImageLoaderUtil

class BusinessSdk private constructor() {
    private object Holder {
        /**
         * Created when Holder is first initialised, which the JVM does only once, on the first
         * getInstance call.
         */
        private val INSTANCE = BusinessSdk()
        fun getInstance(): BusinessSdk {
            return INSTANCE
        }
    }

    private fun buildParams() {
        val businessParams = HashMap<String, String>()
        businessParams.putAll(StatsParams.getTotalCommonParams())

        //Mach基础业务参数
        val userInfo = UserParams.getInstance()
        // Stays empty when UserParams has no instance, so setOceanParams then receives an empty
        // map.
        val extraMachParams = HashMap<String, String>()
        if (userInfo != null) {
            // Missing entries become empty strings, so once a user exists each of these keys is
            // present; no token yields token="".
            extraMachParams[TOKEN_KEY] = userInfo[TOKEN_KEY] ?: ""
            extraMachParams[ACCT_ID_KEY] = userInfo[ACCT_ID_KEY] ?: ""
            extraMachParams[WM_POI_ID_KEY] = userInfo[WM_POI_ID_KEY] ?: ""
            // Read from UserCenter2 rather than the user map, and turned into a string because the
            // map holds only strings.
            extraMachParams[PRIMARY_TAG_ID_KEY] = UserCenter2.getPrimaryTagId().toString()
        }
        MachConfigBuilder.getInstance()
                .setBusinessParams(businessParams)
                .setOceanParams(extraMachParams)
                .setImageLoader(object : MachImageLoader {
                    override fun loadImage(loadParams: MachImageLoader.LoadParams, imageView: ImageView) {
                        WMEMachImageLoaderUtil.display(loadParams, imageView)
                    }

                    override fun loadImage(loadParams: MachImageLoader.LoadParams, machImageLoadTarget: ImageViewHolder) {
                        WMEMachImageLoaderUtil.display(loadParams, machImageLoadTarget)
                    }
                })
    }

    companion object {
        /**
         * Used both to read UserParams and as keys in the map sent to Mach, so renaming one
         * changes both.
         */
        const val TOKEN_KEY = "token"
        const val ACCT_ID_KEY = "acctId"
        const val WM_POI_ID_KEY = "wmPoiId"
        const val PRIMARY_TAG_ID_KEY = "primaryTagId"

        @JvmStatic
        fun getInstance(): BusinessSdk {
            return Holder.getInstance()
        }
    }
}

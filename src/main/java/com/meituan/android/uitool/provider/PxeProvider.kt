/*
 * Initializes UiToolManager2 with the Application when the provider is created, which happens
 * during process startup.
 */
package com.meituan.android.uitool.provider

import android.app.Application
import com.meituan.android.uitool.UiToolManager2

class PxeProvider: SimpleProvider() {

    override fun onCreate(): Boolean {
        val app = context!!.applicationContext
        if(app is Application) {
            UiToolManager2.init(app)
        }

        return true
    }

}

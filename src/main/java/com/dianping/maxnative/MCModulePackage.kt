/*
 * Registers this library's React Native pieces. createNativeModules supplies the anchor module,
 * and createViewManagers supplies the view managers for pages, content containers, groups, views,
 * hover, separator, gap, touch-intercept and expose views, and list and reuse item wrappers. React
 * Native calls both methods with the application context when the package is loaded.
 * MCModulePackageBuilder is what hands an instance of this package to the host.
 */
package com.dianping.maxnative

import com.dianping.maxnative.components.mcgapview.MCGapViewManager
import com.dianping.maxnative.components.mcgroup.MCGroupManager
import com.dianping.maxnative.components.mchoverview.MCHoverViewManager
import com.dianping.maxnative.components.mcinterceptview.MCIgnoreRequestedDisallowInterceptTouchViewManager
import com.dianping.maxnative.components.mclist.item.MCItemWrapperManager
import com.dianping.maxnative.components.mclist.reuse.MCReuseItemWrapperManager
import com.dianping.maxnative.components.mclist.reuse.MCReuseNativeManager
import com.dianping.maxnative.components.mcpage.MCPageManager
import com.dianping.maxnative.components.mcpagecontentcontainer.MCPageContentContainerManager
import com.dianping.maxnative.components.mcseparatorlineview.MCSeparatorLineViewManager
import com.dianping.maxnative.components.mcview.MCViewManager
import com.dianping.maxnative.components.mxecposeview.MCExposeViewManager
import com.dianping.maxnative.managers.anchor.MCAnchorManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MCModulePackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        // Only MCAnchorManager receives the context, and a new instance is built on each call.
        return mutableListOf<NativeModule>(MCAnchorManager(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        // Every call builds fresh manager instances, none of which take the context; a JS
        // component can only reach a native view whose manager appears in this list.
        return mutableListOf<ViewManager<*, *>>(MCPageManager(), MCPageContentContainerManager(), MCGroupManager(), MCViewManager(), MCHoverViewManager(),
                MCSeparatorLineViewManager(), MCGapViewManager(), MCIgnoreRequestedDisallowInterceptTouchViewManager(), MCExposeViewManager(), MCReuseNativeManager(),
                MCReuseItemWrapperManager(), MCItemWrapperManager())
    }

}

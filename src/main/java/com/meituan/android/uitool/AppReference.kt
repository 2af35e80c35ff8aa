/*
 * Exposes UiToolManager2.app as a mutable, argument-free property reference bound to a
 * UiToolManager2 receiver. Reads and writes go straight to the receiver's field. The name, getter
 * signature and owner class describe that property to reflection-style callers.
 */
package com.meituan.android.uitool

import android.app.Application
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AppReference(receiver: UiToolManager2) : MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as UiToolManager2).app
    }

    /**
     * When PatchProxy.isSupport returns true, accessDispatch handles the call and the assignment
     * is skipped. Otherwise value is cast to Application, so a null or any other type throws.
     */
    override fun set(value: Any?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, "382167c514d6282e6e026f8aab05ddeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, "382167c514d6282e6e026f8aab05ddeb")
            return
        }
        (receiver as UiToolManager2).app = value as Application
    }

    override val name: String
        get() = "app"

    override fun getSignature(): String {
        // This is the JVM descriptor of the getter: it takes no arguments and returns
        // android.app.Application.
        return "getApp()Landroid/app/Application;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(UiToolManager2::class.java!!)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

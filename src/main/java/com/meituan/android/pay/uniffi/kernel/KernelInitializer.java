/*
 * Passes host-side implementations to the native kernel library through a set of static methods.
 * Every method except initKernel first offers the call to PatchProxy and returns early if a patch
 * takes it. Otherwise it lowers its argument with the matching FfiConverterType converter, calls
 * the corresponding UniffiLib native entry with a one-slot status holder, and reads the status
 * back afterwards. A nonzero first status byte is passed to RustCallUtils.checkCallStatus, which
 * always throws an unchecked InternalException for it, so native failures surface at the call
 * site. The class keeps no state of its own apart from the static patch slot.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KernelInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7456433748008322272L);
    }

    public static void initKernel() {
        // The native call writes its status into statusOut[0]; byte 0 is the status code.
        byte[][] statusOut = {{0}};
        // initKernel has no PatchProxy check, so every call reaches this native function.
        UniffiLib.uniffi_kernel_rust_fn_func_init(statusOut);
        // Re-read the slot after the call: because a byte[][] is passed, the native side can place
        // a different, longer array there, carrying message bytes after the status byte.
        byte[] status = statusOut[0];
        // Status 0 returns without further work. For any other value, checkCallStatus throws; for
        // example {2} gives InternalException("Rust panic"), and {1, 0x6F, 0x6B} gives the message
        // "ok".
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * The ddd argument is lowered by FfiConverterTypeIddd before it reaches native code. The patch
     * check passes null in place of an instance because the method is static.
     */
    public static void initDdd(Iddd ddd) {
        Object[] args = {ddd};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over this call.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ba294d2aefb7184e70857203be74e6ee",
                4611686018427387904L)) {
            // When a patch handles the call, the method returns here, so neither the native
            // init_ddd call nor the status check runs.
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ba294d2aefb7184e70857203be74e6ee");
            return;
        }
        byte[][] statusOut = {{0}};
        // Java evaluates the lowering before the native call, so an exception thrown by the
        // converter leaves the native side untouched.
        UniffiLib.uniffi_kernel_rust_fn_func_init_ddd(FfiConverterTypeIddd.INSTANCE.lower(ddd), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * Lowers the LogSink with FfiConverterTypeIDebug for the native init_debug entry, following
     * the same hook, call and status steps as initDdd.
     */
    public static void initDebug(LogSink sink) {
        Object[] args = {sink};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1e6773cb3906b9b10a4a4e12d83b6f70",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1e6773cb3906b9b10a4a4e12d83b6f70");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_debug(FfiConverterTypeIDebug.INSTANCE.lower(sink), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * ContextProvider2 is lowered with FfiConverterTypeIEnvInfo for the native init_env_info
     * entry; a nonzero status becomes an InternalException.
     */
    public static void initEnvInfo(ContextProvider2 contextProvider) {
        Object[] args = {contextProvider};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b21a8bb8afc4c126e806ca03a2f96590",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b21a8bb8afc4c126e806ca03a2f96590");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_env_info(FfiConverterTypeIEnvInfo.INSTANCE.lower(contextProvider), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * The ExceptionReporter goes through FfiConverterTypeIExceptionReporter to
     * init_exception_reporter; a patch that takes the call skips the native registration entirely.
     */
    public static void initExceptionReporter(ExceptionReporter reporter) {
        Object[] args = {reporter};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "62240c824443f5499b68080035062dda",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "62240c824443f5499b68080035062dda");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_exception_reporter(FfiConverterTypeIExceptionReporter.INSTANCE.lower(reporter), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * Horn2 is lowered by FfiConverterTypeIHorn; like the other setters, this returns normally
     * only when the native status byte is 0.
     */
    public static void initHorn(Horn2 horn) {
        Object[] args = {horn};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0ba049d3e69d167c33b55cb52e2ca5f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0ba049d3e69d167c33b55cb52e2ca5f2");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_horn(FfiConverterTypeIHorn.INSTANCE.lower(horn), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * Logan2 is lowered by FfiConverterTypeILogan and handed to init_logan, with the usual status
     * check afterwards.
     */
    public static void initLogan(Logan2 logan) {
        Object[] args = {logan};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0c5a6d6806b5382a758e58c625bdca3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0c5a6d6806b5382a758e58c625bdca3e");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_logan(FfiConverterTypeILogan.INSTANCE.lower(logan), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * The EventSink is lowered by FfiConverterTypeINetwork, so that converter, and not the
     * parameter type, decides what init_network receives.
     */
    public static void initNetwork(EventSink eventSink) {
        Object[] args = {eventSink};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3ab75d1b8953ce5f3c4f5aa60490b912",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3ab75d1b8953ce5f3c4f5aa60490b912");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_network(FfiConverterTypeINetwork.INSTANCE.lower(eventSink), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * IRaptor is lowered by FfiConverterTypeIRaptor for init_raptor; a failure status is raised as
     * InternalException.
     */
    public static void initRaptor(IRaptor raptor) {
        Object[] args = {raptor};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4f226c44e19e7dedfbb2e0f3e675c539",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4f226c44e19e7dedfbb2e0f3e675c539");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_raptor(FfiConverterTypeIRaptor.INSTANCE.lower(raptor), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * Opener is lowered by FfiConverterTypeIRouter for the native init_router entry.
     */
    public static void initRouter(Opener opener) {
        Object[] args = {opener};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "956d9d1a60d422c4eec09f69d9dc2d2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "956d9d1a60d422c4eec09f69d9dc2d2c");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_router(FfiConverterTypeIRouter.INSTANCE.lower(opener), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * TimeSource is lowered by FfiConverterTypeISntp and passed to init_sntp.
     */
    public static void initSntp(TimeSource timeSource) {
        Object[] args = {timeSource};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e5e288b3361c92f2e3c5a2306dddbfd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4e5e288b3361c92f2e3c5a2306dddbfd");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_sntp(FfiConverterTypeISntp.INSTANCE.lower(timeSource), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * EventReporter is lowered by FfiConverterTypeIStatistics for init_statistics; a patch that
     * takes the call returns before the native call.
     */
    public static void initStatistics(EventReporter reporter) {
        Object[] args = {reporter};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c39a7f4a704d55ec4002ca7e2e73bef4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c39a7f4a704d55ec4002ca7e2e73bef4");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_statistics(FfiConverterTypeIStatistics.INSTANCE.lower(reporter), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * IConfigStore is lowered by FfiConverterTypeIStorage for init_storage.
     */
    public static void initStorage(IConfigStore configStore) {
        Object[] args = {configStore};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "83905f5137b6a9cf3c63952d9cb408e5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "83905f5137b6a9cf3c63952d9cb408e5");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_storage(FfiConverterTypeIStorage.INSTANCE.lower(configStore), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
    
    /**
     * Timer2 is lowered by FfiConverterTypeITimer for init_timer, using the same status handling
     * as every other setter here.
     */
    public static void initTimer(Timer2 timer) {
        Object[] args = {timer};
        ChangeQuickRedirect changeQuickRedirect = KernelInitializer.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "af6e4a717c4553db9bd62722ff0e84a4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "af6e4a717c4553db9bd62722ff0e84a4");
            return;
        }
        byte[][] statusOut = {{0}};
        UniffiLib.uniffi_kernel_rust_fn_func_init_timer(FfiConverterTypeITimer.INSTANCE.lower(timer), statusOut);
        byte[] status = statusOut[0];
        if (status[0] != 0) {
            RustCallUtils.checkCallStatus(status);
        }
    }
}

/*
 * Holds the static entry points that native code calls on a Java-side Iddd implementation.
 * register passes this class to UniffiLib's vtable initializer, so it must run before native code
 * invokes any entry point. Each entry point uses its uniffiHandle to find the Iddd object in
 * FfiConverterTypeIddd.INSTANCE.handleMap. It then lifts the raw arguments with the matching
 * FfiConverter: byte arrays become Strings, the int an Integer, the byte a Boolean, and callback
 * handles IdddCallback objects. With these it calls the corresponding method. When that call
 * throws, the exception text is returned to native code through uniffiCallStatus instead of
 * propagating. uniffifree drops the map entry, after which lookups by that handle no longer return
 * the object.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIddd  {

        public static ChangeQuickRedirect changeQuickRedirect;

        static {
            Paladin.record(-778760858774571793L);
        }

        /**
         * Passes the Class object itself, not an instance, since every entry point below is
         * static.
         */
        public static void register() {
            UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_iddd(
                    UniffiVTableCallbackInterfaceIddd.class
            );
        }

        @UniffiKeep
        public static void create_ddd(
            long uniffiHandle,
            byte[] dddType,
            Void uniffiOutReturn,
            byte[][] uniffiCallStatus
            ) {
            Object[] objArr = {Long.valueOf(uniffiHandle), dddType, uniffiOutReturn, uniffiCallStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a replacement for this entry point, the arguments go to
            // accessDispatch and the lookup and call below are skipped.
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e831d523974765b9667374d43158371", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e831d523974765b9667374d43158371");
                return;
            }
            // The lookup happens outside the try block. If it yields null, the call on iddd raises
            // NullPointerException inside the try, which is reported like any other exception.
            Iddd iddd = FfiConverterTypeIddd.INSTANCE.handleMap.get(uniffiHandle);
            try {
                iddd.createDdd(
                        FfiConverterString.INSTANCE.lift(dddType)
                    );
                 return;
            } catch (Exception e) {
                // Builds the error status: a leading 2 followed by the lowered exception text.
                // Example: if e.toString() lowers to 10 bytes, newBuf holds 11 bytes, with
                // newBuf[0] = 2 and bytes 1 to 10 copied from errorBuf. Replacing
                // uniffiCallStatus[0] is the only way the failure reaches the caller, because the
                // method returns normally.
                byte[] errorBuf = FfiConverterString.INSTANCE.lower(e.toString());
                byte[] newBuf = new byte[errorBuf.length + 1];
                newBuf[0] = 2;
                System.arraycopy(errorBuf, 0, newBuf, 1, errorBuf.length);
                uniffiCallStatus[0] = newBuf;
                return;
            }

        }

        @UniffiKeep
        public static void fetch_resource(
            long uniffiHandle,
            byte[] resourceType,
            byte[] url,
            byte[] resourceName,
            long resourceCallbackHandle,
            Void uniffiOutReturn,
            byte[][] uniffiCallStatus
            ) {
            Object[] objArr = {Long.valueOf(uniffiHandle), resourceType, url, resourceName, Long.valueOf(resourceCallbackHandle), uniffiOutReturn, uniffiCallStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4d09582c5a53cdaf6ce31a8eddf0b836", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4d09582c5a53cdaf6ce31a8eddf0b836");
                return;
            }
            // Same lookup as create_ddd, so the handle must still be registered and not yet passed
            // to uniffifree.
            Iddd iddd = FfiConverterTypeIddd.INSTANCE.handleMap.get(uniffiHandle);
            try {
                // The four arguments are lifted in parameter order. The callback handle becomes an
                // IdddCallback through its own converter's lift, so the implementation can report
                // results later through that object.
                iddd.fetchResource(
                        FfiConverterString.INSTANCE.lift(resourceType),
                        FfiConverterString.INSTANCE.lift(url),
                        FfiConverterString.INSTANCE.lift(resourceName),
                        FfiConverterTypeIdddCallback.INSTANCE.lift(resourceCallbackHandle)
                    );
                 return;
            } catch (Exception e) {
                // Any Exception thrown while lifting arguments or during fetchResource becomes the
                // same status-2 buffer described in create_ddd.
                byte[] errorBuf = FfiConverterString.INSTANCE.lower(e.toString());
                byte[] newBuf = new byte[errorBuf.length + 1];
                newBuf[0] = 2;
                System.arraycopy(errorBuf, 0, newBuf, 1, errorBuf.length);
                uniffiCallStatus[0] = newBuf;
                return;
            }

        }

        @UniffiKeep
        public static void load_preset_resources(
            long uniffiHandle,
            byte[] resourceIdentifier,
            long resourceCallbackHandle,
            Void uniffiOutReturn,
            byte[][] uniffiCallStatus
            ) {
            Object[] objArr = {Long.valueOf(uniffiHandle), resourceIdentifier, Long.valueOf(resourceCallbackHandle), uniffiOutReturn, uniffiCallStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d65ad1bde8016b7c720600bcf51d004", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d65ad1bde8016b7c720600bcf51d004");
                return;
            }
            Iddd iddd = FfiConverterTypeIddd.INSTANCE.handleMap.get(uniffiHandle);
            try {
                // Takes only an identifier and a callback, and both are lifted before
                // loadPresetResources runs. A lift failure is caught and reported like a failure
                // of the call itself.
                iddd.loadPresetResources(
                        FfiConverterString.INSTANCE.lift(resourceIdentifier),
                        FfiConverterTypeIdddCallback.INSTANCE.lift(resourceCallbackHandle)
                    );
                 return;
            } catch (Exception e) {
                byte[] errorBuf = FfiConverterString.INSTANCE.lower(e.toString());
                byte[] newBuf = new byte[errorBuf.length + 1];
                newBuf[0] = 2;
                System.arraycopy(errorBuf, 0, newBuf, 1, errorBuf.length);
                uniffiCallStatus[0] = newBuf;
                return;
            }

        }

        @UniffiKeep
        public static void load_resource(
            long uniffiHandle,
            byte[] type,
            byte[] url,
            int fileSize,
            long resourceCallbackHandle,
            Void uniffiOutReturn,
            byte[][] uniffiCallStatus
            ) {
            // fileSize is boxed here only for the PatchProxy argument array. The call below lifts
            // it separately through FfiConverterInteger.
            Object[] objArr = {Long.valueOf(uniffiHandle), type, url, Integer.valueOf(fileSize), Long.valueOf(resourceCallbackHandle), uniffiOutReturn, uniffiCallStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3221a39f656691270dfefae3060ef7bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3221a39f656691270dfefae3060ef7bd");
                return;
            }
            Iddd iddd = FfiConverterTypeIddd.INSTANCE.handleMap.get(uniffiHandle);
            try {
                // The arguments reach loadResource in the order type, url, fileSize, callback.
                iddd.loadResource(
                        FfiConverterString.INSTANCE.lift(type),
                        FfiConverterString.INSTANCE.lift(url),
                        FfiConverterInteger.INSTANCE.lift(fileSize),
                        FfiConverterTypeIdddCallback.INSTANCE.lift(resourceCallbackHandle)
                    );
                 return;
            } catch (Exception e) {
                // Errors are encoded exactly as in the other entry points, so native code can
                // decode every failure from this class the same way.
                byte[] errorBuf = FfiConverterString.INSTANCE.lower(e.toString());
                byte[] newBuf = new byte[errorBuf.length + 1];
                newBuf[0] = 2;
                System.arraycopy(errorBuf, 0, newBuf, 1, errorBuf.length);
                uniffiCallStatus[0] = newBuf;
                return;
            }

        }

        @UniffiKeep
        public static void set_test_env(
            long uniffiHandle,
            byte[] env,
            byte debug,
            Void uniffiOutReturn,
            byte[][] uniffiCallStatus
            ) {
            Object[] objArr = {Long.valueOf(uniffiHandle), env, Byte.valueOf(debug), uniffiOutReturn, uniffiCallStatus};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "54d88ea31192b1ed49726375ed59fe20", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "54d88ea31192b1ed49726375ed59fe20");
                return;
            }
            Iddd iddd = FfiConverterTypeIddd.INSTANCE.handleMap.get(uniffiHandle);
            try {
                // The debug flag arrives as a single byte and is turned into a Boolean by
                // FfiConverterBoolean before setTestEnv sees it.
                iddd.setTestEnv(
                        FfiConverterString.INSTANCE.lift(env),
                        FfiConverterBoolean.INSTANCE.lift(debug)
                    );
                 return;
            } catch (Exception e) {
                // A thrown exception ends up as a status-2 buffer, never as an exception crossing
                // back into native code.
                byte[] errorBuf = FfiConverterString.INSTANCE.lower(e.toString());
                byte[] newBuf = new byte[errorBuf.length + 1];
                newBuf[0] = 2;
                System.arraycopy(errorBuf, 0, newBuf, 1, errorBuf.length);
                uniffiCallStatus[0] = newBuf;
                return;
            }

        }

        /**
         * Called when native code releases its reference. Removing the entry lets later lookups by
         * this handle find nothing.
         */
        @UniffiKeep
        public static void uniffifree(
            long uniffiHandle
        ) {
        FfiConverterTypeIddd.INSTANCE.handleMap.remove(uniffiHandle);
    }
}

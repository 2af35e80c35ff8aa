/*
 * Bridges native storage callbacks to a Java IConfigStore. Each static entry point looks up the
 * store registered under the given handle in FfiConverterTypeIStorage's shared handle map, lifts
 * the byte-encoded arguments into Java strings, booleans and integers, and calls one store method.
 * In the normal path the result is lowered into element 0 of the caller's output array. An
 * Exception thrown while lifting, calling or lowering instead fills only the error slot. register
 * has to run before native code can reach these methods, and uniffifree drops a handle from the
 * map once native code releases it.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

import java.util.List;

/**
 * Callbacks invoked from native code for the storage interface. On failure the error slot receives
 * a buffer whose first byte is the status 2, followed by the encoded exception message.
 */
@UniffiKeep
public final class UniffiVTableCallbackInterfaceIStorage {
    /**
     * Patch redirect consulted at the top of every callback except register and uniffifree; when
     * PatchProxy reports a patch for a method, the call goes to accessDispatch and the body below
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class initialization, before any callback in this class executes.
        Paladin.record(5004814728498617328L);
    }

    /**
     * Hands this class object to the native init function so native code can reach the static
     * callbacks below; it must be called before native code uses the storage interface.
     */
    public static void register() {
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_istorage(UniffiVTableCallbackInterfaceIStorage.class);
    }

    /**
     * Native get_string entry: lifts the name, key and default strings plus two boolean flags,
     * asks the store for the string with that default, and writes the lowered string bytes to
     * outReturn[0].
     */
    @UniffiKeep
    public static void get_string(long handle, byte[] nameBytes, byte[] keyBytes, byte[] defaultBytes, byte firstFlag, byte secondFlag, byte[][] outReturn, byte[][] outError) {
        // The static field is copied to a local so the check and the dispatch below see the same
        // redirect even if the field is reassigned meanwhile.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a patch present, the same eight arguments are boxed and forwarded, and the early
        // return skips the lookup, so neither output slot is touched here.
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, defaultBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "8aca9da335e5ff31688ad976eef9356c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, defaultBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "8aca9da335e5ff31688ad976eef9356c");
            return;
        }
        // The lookup sits before the try, so the handle must still be in the map; a handle already
        // passed to uniffifree has been removed from it.
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            // Arguments are lifted in parameter order, and each flag byte goes through
            // Byte.valueOf into FfiConverterBoolean, so that converter decides which byte values
            // count as true.
            String result = storage.getStringValueWithDefault(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterString.INSTANCE.lift(defaultBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            // The assignment comes after lowering, so if lower throws, outReturn[0] keeps whatever
            // the caller put there and only the error slot is filled.
            outReturn[0] = FfiConverterString.INSTANCE.lower(result);
        } catch (Exception e) {
            // e.toString() gives the exception class name followed by its message when one is set,
            // so native code sees both.
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            // The buffer is one byte longer than the encoded message: a message lowered to 12
            // bytes gives a 13-byte buffer with the status at index 0 and the message at indices 1
            // to 12.
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            // Only index 0 of the caller-supplied outError array is written.
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native set_string entry: forwards the name, key and new value strings with the two flags to
     * setStringValue and returns its Boolean lowered to one byte, which is why the return slot
     * here is a plain byte array rather than an array of arrays.
     */
    @UniffiKeep
    public static void set_string(long handle, byte[] nameBytes, byte[] keyBytes, byte[] valueBytes, byte firstFlag, byte secondFlag, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, valueBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "861e1db8aed81a69d5ee8769eab7114d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, valueBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "861e1db8aed81a69d5ee8769eab7114d");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = storage.setStringValue(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterString.INSTANCE.lift(valueBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native get_int entry: the default arrives as a plain int, is boxed and lifted through
     * FfiConverterInteger, and the Integer from getIntValue is lowered back into the int[] slot.
     */
    @UniffiKeep
    public static void get_int(long handle, byte[] nameBytes, byte[] keyBytes, int defaultValue, byte firstFlag, byte secondFlag, int[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Integer(defaultValue), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "718ac8044a1e9f97745b1a60c10836cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Integer(defaultValue), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "718ac8044a1e9f97745b1a60c10836cf");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Integer result = storage.getIntValue(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterInteger.INSTANCE.lift(Integer.valueOf(defaultValue)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterInteger.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native set_int entry, served by setIntValueFor with the name, key, new int value and the two
     * flags; the store's Boolean answer is lowered into a single byte.
     */
    @UniffiKeep
    public static void set_int(long handle, byte[] nameBytes, byte[] keyBytes, int value, byte firstFlag, byte secondFlag, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Integer(value), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "785231c55ac9743ccb89508194462f20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Integer(value), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "785231c55ac9743ccb89508194462f20");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = storage.setIntValueFor(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterInteger.INSTANCE.lift(Integer.valueOf(value)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native get_bool entry: the default is itself a boolean byte, so three bytes pass through
     * FfiConverterBoolean before getFlag is called, and its Boolean result comes back as one byte.
     */
    @UniffiKeep
    public static void get_bool(long handle, byte[] nameBytes, byte[] keyBytes, byte defaultValue, byte firstFlag, byte secondFlag, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(defaultValue), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "6585662d9f4fef785a81c2056c4260c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(defaultValue), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "6585662d9f4fef785a81c2056c4260c6");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = storage.getFlag(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(defaultValue)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native set_bool entry, served by setFlag: the new value arrives as a boolean byte and the
     * store's Boolean is returned as one byte.
     */
    @UniffiKeep
    public static void set_bool(long handle, byte[] nameBytes, byte[] keyBytes, byte value, byte firstFlag, byte secondFlag, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(value), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "ebb6fe09aaa5685fa02656be045e3bf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(value), new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "ebb6fe09aaa5685fa02656be045e3bf2");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = storage.setFlag(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(value)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native get_all_keys entry: takes only a name and the two flags, calls getKeys, and lowers
     * the whole List<String> into one byte array with FfiConverterSequenceString, so native code
     * receives the sequence as a single buffer.
     */
    @UniffiKeep
    public static void get_all_keys(long handle, byte[] nameBytes, byte firstFlag, byte secondFlag, byte[][] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "3901d4dd578e5ba1faac396954ff36be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "3901d4dd578e5ba1faac396954ff36be");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            List<String> result = storage.getKeys(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterSequenceString.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native remove_key entry: calls removeValue for the name and key. The Void parameter is never
     * read and nothing is written on success, so an untouched outError[0] is the only sign the
     * call succeeded.
     */
    @UniffiKeep
    public static void remove_key(long handle, byte[] nameBytes, byte[] keyBytes, byte firstFlag, byte secondFlag, Void voidReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(firstFlag), new Byte(secondFlag), voidReturn, outError}, null, changeQuickRedirect2, true, "6eb463ef89ed86022448deb1e0c87e70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(firstFlag), new Byte(secondFlag), voidReturn, outError}, null, changeQuickRedirect2, true, "6eb463ef89ed86022448deb1e0c87e70");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            storage.removeValue(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native get_data_from_web entry: takes only a key string, with no name or flags, and returns
     * the lowered string from the store's getValue.
     */
    @UniffiKeep
    public static void get_data_from_web(long handle, byte[] keyBytes, byte[][] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), keyBytes, outReturn, outError}, null, changeQuickRedirect2, true, "afb021a1d4b673e31d5e2881e0710a9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), keyBytes, outReturn, outError}, null, changeQuickRedirect2, true, "afb021a1d4b673e31d5e2881e0710a9b");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            String result = storage.getValue(FfiConverterString.INSTANCE.lift(keyBytes));
            outReturn[0] = FfiConverterString.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native set_data_to_web entry: lifts the key and value strings, passes them to the store's
     * hasFlag, and returns that Boolean as one byte.
     */
    @UniffiKeep
    public static void set_data_to_web(long handle, byte[] keyBytes, byte[] valueBytes, byte[] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), keyBytes, valueBytes, outReturn, outError}, null, changeQuickRedirect2, true, "0af1db92571244d1e762fef30b0952aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), keyBytes, valueBytes, outReturn, outError}, null, changeQuickRedirect2, true, "0af1db92571244d1e762fef30b0952aa");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            Boolean result = storage.hasFlag(FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterString.INSTANCE.lift(valueBytes));
            outReturn[0] = FfiConverterBoolean.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native get_channel_path entry: takes the same name, key and flags as remove_key but calls
     * getStringValue, which has no default argument, and returns the lowered string in
     * outReturn[0].
     */
    @UniffiKeep
    public static void get_channel_path(long handle, byte[] nameBytes, byte[] keyBytes, byte firstFlag, byte secondFlag, byte[][] outReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "95cc8d035697bbb34afcf1be02696818", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, keyBytes, new Byte(firstFlag), new Byte(secondFlag), outReturn, outError}, null, changeQuickRedirect2, true, "95cc8d035697bbb34afcf1be02696818");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            String result = storage.getStringValue(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterString.INSTANCE.lift(keyBytes), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(firstFlag)), FfiConverterBoolean.INSTANCE.lift(Byte.valueOf(secondFlag)));
            outReturn[0] = FfiConverterString.INSTANCE.lower(result);
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Native create_storage entry: lifts the name string and the int mode and passes both to
     * setIntValue; like remove_key, it writes nothing on success.
     */
    @UniffiKeep
    public static void create_storage(long handle, byte[] nameBytes, int mode, Void voidReturn, byte[][] outError) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(handle), nameBytes, new Integer(mode), voidReturn, outError}, null, changeQuickRedirect2, true, "9c415efdbb8fd8d495f375a601d62430", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(handle), nameBytes, new Integer(mode), voidReturn, outError}, null, changeQuickRedirect2, true, "9c415efdbb8fd8d495f375a601d62430");
            return;
        }
        IConfigStore storage = FfiConverterTypeIStorage.INSTANCE.handleMap.get(handle);
        try {
            storage.setIntValue(FfiConverterString.INSTANCE.lift(nameBytes), FfiConverterInteger.INSTANCE.lift(Integer.valueOf(mode)));
        } catch (Exception e) {
            byte[] message = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBuffer = new byte[message.length + 1];
            errorBuffer[0] = 2;
            System.arraycopy(message, 0, errorBuffer, 1, message.length);
            outError[0] = errorBuffer;
        }
    }

    /**
     * Called when native code releases a storage handle. Removing the entry means a later callback
     * with the same handle finds no store. No patch check runs here.
     */
    @UniffiKeep
    public static void uniffifree(long handle) {
        FfiConverterTypeIStorage.INSTANCE.handleMap.remove(handle);
    }
}

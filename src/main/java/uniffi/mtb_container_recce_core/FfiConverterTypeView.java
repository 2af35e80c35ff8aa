/*
 * Serializes the four ObjectHandle variants as a 4-byte tag (1 root view, 2 webview, 3 stack view,
 * 4 loading view) followed by the payload written by that variant's own converter. read, write and
 * allocationSize must use the same tags and variant set, or a written value reads back wrong or
 * throws. Unknown tags and values outside the four variants raise RuntimeException.
 */
package uniffi.mtb_container_recce_core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeView {
    INSTANCE;

    /**
     * The array must hold exactly one tagged handle; any bytes left after read are rejected.
     */
    public final ObjectHandle lift(byte[] buffer) {
        var bb = ByteBuffer.wrap(buffer);
        var item = read(bb);
        if (bb.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }

        return item;
    }

    /**
     * The buffer is sized by allocationSize, so a Webview variant gets 4 + 8 = 12 bytes, and write
     * must fill no more than that.
     */
    public final byte[] lower(ObjectHandle value) {
        var buffer = ByteBuffer.allocate(allocationSize(value));
        buffer.order(ByteOrder.BIG_ENDIAN);
        write(value, buffer);
        // After write, position is the count of bytes written; the flip below rewinds to zero so
        // get copies just those bytes.
        byte[] byteArr = new byte[buffer.position()];
        ((Buffer) buffer).flip();
        buffer.get(byteArr);
        return byteArr;
    }

    /**
     * The tag picks a variant, then its converter reads the payload from the same buffer, leaving
     * the position just past it for the caller.
     */
    public final ObjectHandle read(ByteBuffer buf) {
        switch(buf.getInt()) {
            case 1 -> {
                return new ObjectHandle.RootViewHandle(
                        FfiConverterTypeRecceRootView.INSTANCE.read(buf)
                );
            }
            case 2 -> {
                return new ObjectHandle.WebviewHandle(
                        FfiConverterTypeWebview.INSTANCE.read(buf)
                );
            }
            case 3 -> {
                return new ObjectHandle.StackViewHandle(
                        FfiConverterTypeStackView.INSTANCE.read(buf)
                );
            }
            case 4 -> {
                return new ObjectHandle.LoadingViewHandle(
                        FfiConverterTypeLoadingView.INSTANCE.read(buf)
                );
            }
            // Tags outside 1 to 4, such as 0, are rejected rather than mapped to a variant.
            default -> throw new RuntimeException("invalid enum value, something is very wrong!");
        }
    }

    /**
     * Adds 4 tag bytes to the payload size reported by the variant's converter; for example
     * StackViewHandle gives 4 + 8 = 12.
     */
    public final int allocationSize(ObjectHandle value) {
        if (value instanceof ObjectHandle.RootViewHandle) {
            var variant_val = ((ObjectHandle.RootViewHandle) value);
            return (
                    4
                    + FfiConverterTypeRecceRootView.INSTANCE.allocationSize(variant_val.handle)
            );
        }
        if (value instanceof ObjectHandle.WebviewHandle) {
            var variant_val = ((ObjectHandle.WebviewHandle) value);
            return (
                    4
                    + FfiConverterTypeWebview.INSTANCE.allocationSize(variant_val.handle)
            );
        }
        if (value instanceof ObjectHandle.StackViewHandle) {
            var variant_val = ((ObjectHandle.StackViewHandle) value);
            return (
                    4
                    + FfiConverterTypeStackView.INSTANCE.allocationSize(variant_val.handle)
            );
        }
        if (value instanceof ObjectHandle.LoadingViewHandle) {
            var variant_val = ((ObjectHandle.LoadingViewHandle) value);
            return (
                    4
                    + FfiConverterTypeLoadingView.INSTANCE.allocationSize(variant_val.handle)
            );
        }
        // Reached for null or any ObjectHandle subclass not matched by the four checks above.
        throw new RuntimeException("invalid enum value, something is very wrong!");
    }

    /**
     * Writes the tag in the buffer's byte order, then the payload; lower sets big-endian, matching
     * the default of the wrapped buffer that read uses.
     */
    public final void write(ObjectHandle value, ByteBuffer buf) {
        if (value instanceof ObjectHandle.RootViewHandle) {
            var variant_val = ((ObjectHandle.RootViewHandle) value);
            buf.putInt(1);
            FfiConverterTypeRecceRootView.INSTANCE.write(variant_val.handle, buf);
            return;
        }
        if (value instanceof ObjectHandle.WebviewHandle) {
            var variant_val = ((ObjectHandle.WebviewHandle) value);
            buf.putInt(2);
            FfiConverterTypeWebview.INSTANCE.write(variant_val.handle, buf);
            return;
        }
        if (value instanceof ObjectHandle.StackViewHandle) {
            var variant_val = ((ObjectHandle.StackViewHandle) value);
            buf.putInt(3);
            FfiConverterTypeStackView.INSTANCE.write(variant_val.handle, buf);
            return;
        }
        if (value instanceof ObjectHandle.LoadingViewHandle) {
            var variant_val = ((ObjectHandle.LoadingViewHandle) value);
            buf.putInt(4);
            FfiConverterTypeLoadingView.INSTANCE.write(variant_val.handle, buf);
            return;
        }
        throw new RuntimeException("invalid enum value, something is very wrong!");
    }
}

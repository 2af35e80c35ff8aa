/*
 * Serializes an optional WebviewLifecycleProvider: write emits 0 for empty, or 1 followed by
 * FfiConverterTypeWebviewLifecycleProvider's encoding. read mirrors this, treating any nonzero tag
 * as present. lower sizes its buffer with allocationSize, which is one tag byte plus the inner
 * size when a value is present, and returns only the written bytes, while lift decodes one value
 * from a byte array.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeWebviewLifecycleProvider {
    INSTANCE;

    public SimpleOptional<WebviewLifecycleProvider> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<WebviewLifecycleProvider> rval = read(buf);
        // Trailing bytes after a complete value mean the array didn't hold exactly one optional,
        // so lift throws.
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<WebviewLifecycleProvider> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<WebviewLifecycleProvider> read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeWebviewLifecycleProvider.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<WebviewLifecycleProvider> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            return 1 + FfiConverterTypeWebviewLifecycleProvider.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<WebviewLifecycleProvider> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeWebviewLifecycleProvider.INSTANCE.write(v.get(), buf);
        }
    }
}

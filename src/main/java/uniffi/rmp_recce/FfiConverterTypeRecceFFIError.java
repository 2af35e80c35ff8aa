/*
 * Encodes the error type as a four-byte variant number, of which only 1, RecceConfigNotInited, is
 * recognized. That variant has no fields, so every encoding is exactly four bytes. lift wraps a
 * byte array and rejects leftover bytes; lower writes into a buffer of allocationSize and returns
 * the bytes written.
 */
package uniffi.rmp_recce;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeRecceFFIError {
    INSTANCE;

    public RecceFfiException lift(byte[] error_buf) {
        var bbuf = ByteBuffer.wrap(error_buf);
        var error = read(bbuf);

        if (bbuf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }

        return error;
    }

    public byte[] lower(RecceFfiException error) {
        var buf = ByteBuffer.allocate(allocationSize(error));
        buf.order(ByteOrder.BIG_ENDIAN);

        write(error, buf);

        var rbuf = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(rbuf);

        return rbuf;
    }

    public RecceFfiException read(ByteBuffer buf) {
        // Example: bytes 00 00 00 01 read as 1 in big-endian order and give RecceConfigNotInited;
        // any other number throws.
        var variant = buf.getInt();
        switch (variant) {
            case 1:
                return new RecceFfiException.RecceConfigNotInited();
            default:
                throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
    }

    public int allocationSize(RecceFfiException value) {
        // Other subclasses are rejected here, before write is asked to encode them.
        if (!(value instanceof RecceFfiException.RecceConfigNotInited)) {
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }
        return 4;
    }

    public void write(RecceFfiException value, ByteBuffer buf) {
        if (!(value instanceof RecceFfiException.RecceConfigNotInited)) {
            throw new RuntimeException("invalid enum value, something is very wrong!");
        }
        buf.putInt(1);
    }

}

/*
 * Encodes a list of ObjectHandle values as a four-byte count followed by each item, in list order,
 * through FfiConverterTypeView. allocationSize sums the item sizes plus four, and lower fills a
 * buffer of that size and returns the bytes actually written. lift decodes a full byte array with
 * read and rejects trailing bytes.
 */
package uniffi.mtb_container_recce_core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public enum FfiConverterSequenceTypeView {
    INSTANCE;

    public List<ObjectHandle> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        List<ObjectHandle> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(List<ObjectHandle> value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public int allocationSize(List<ObjectHandle> value) {
        // An empty list still costs the four-byte count and is written as a zero.
        int sizeForLength = 4;
        int sizeForItems = 0;
        for (ObjectHandle item : value) {
            sizeForItems += FfiConverterTypeView.INSTANCE.allocationSize(item);
        }
        return sizeForLength + sizeForItems;
    }

    public List<ObjectHandle> read(ByteBuffer buf) {
        // The count is used as read, and each iteration consumes one item's bytes from buf in
        // order.
        int len = buf.getInt();
        List<ObjectHandle> list = new ArrayList<>();
        for(int i = 0; i < len; i++) {
            list.add(FfiConverterTypeView.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<ObjectHandle> values, ByteBuffer buf) {
        buf.putInt(values.size());
        for (ObjectHandle item : values) {
            FfiConverterTypeView.INSTANCE.write(item, buf);
        }
    }
}

package com.dianping.nvnetwork.tn.zip.hpack;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Huffman Encoder.
 *
 */
public final class HuffmanEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("dca2b6724805e2e26dda488e55455a97");
    }

    /**
     * Indexed by unsigned byte, so each array needs at least 256 entries; codes[i] must fit in its
     * low lengths[i] bits.
     */
    private int[] codes;
    private byte[] lengths;

    /**
     * Constructs an encoder with the specified Huffman coding.
     * @param codes the Huffman codes indexed by symbol
     * @param lengths the length of each Huffman code
     */
    public HuffmanEncoder(int[] codes, byte[] lengths) {
        Object[] objArr = {codes, lengths};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26d1287a315d1fe406a657faadefb948",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26d1287a315d1fe406a657faadefb948");
            return;
        }
        // Both arrays are kept by reference, not copied.
        this.codes = codes;
        this.lengths = lengths;
    }

    /**
     * Compresses the input string literal using the Huffman coding.
     *
     * @param out the output stream for the compressed data
     * @param data the string literal to be Huffman encoded
     * @throws IOException if an I/O error occurs. In particular, an {@code IOException} may be thrown if the
     * output stream has been closed.
     */
    public final void encode(OutputStream out, byte[] data) throws IOException {
        Object[] objArr = {out, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b84edda684a6d14176c8051128882d3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b84edda684a6d14176c8051128882d3");
        } else {
            // Null data fails here on data.length, before the overload's named check.
            encode(out, data, 0, data.length);
        }
    }

    /**
     * Gets the Huffman coding data from the buffer data, and then write it to OutputStream.
     *
     * @param out - The OutputStream to write the data.
     * @param data - The buffer data to be encoded.
     * @param pos - The start position of the buffer data.
     * @param len - The length should be encoded.
     * @throws IOException
     */
    public final void encode(OutputStream out, byte[] data, int pos, int len) throws IOException {
        Object[] objArr = {out, data, new Integer(pos), new Integer(len)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1271e217751d0d45bf2f0fb0b4c2207d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1271e217751d0d45bf2f0fb0b4c2207d");
            return;
        }
        if (out == null) {
            throw new NullPointerException("out");
        } else if (data == null) {
            throw new NullPointerException("data");
        } else if (pos >= 0 && len >= 0 && (pos + len) >= 0 && pos <= data.length && (pos + len) <= data.length) {
            // An empty range writes nothing, not even padding.
            if (len == 0) {
                return;
            }
            // Only the low n bits of current are pending; write(int) keeps only the low 8 bits of
            // each value.
            long current = 0;
            int n = 0;

            for (int i = 0; i < len; i++) {
                int b = data[pos + i] & 0xFF;
                int code = codes[b];
                int nbits = lengths[b];

                // Example: a 5-bit code leaves n = 5 with nothing written; a 6-bit code next makes
                // n = 11, writes current >> 3 and leaves n = 3.
                current <<= nbits;
                current |= code;
                n += nbits;

                while (n >= 8) {
                    n -= 8;
                    out.write((int) (current >> n));
                }
            }

            // Pad with 1 bits: for n = 3, shift left 5 and OR in 0xFF >>> 3 = 0x1F.
            if (n > 0) {
                current <<= 8 - n;
                current |= 0xFF >>> n; // this should be EOS symbol
                out.write((int) current);
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Returns the number of bytes required to Huffman encode the input string literal.
     *
     * @param data the string literal to be Huffman encoded
     * @return the number of bytes required to Huffman encode {@code data}
     */
    public final int getEncodedLength(byte[] data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc87efa95eed4327bf537ef8f4d2a583",
                6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "dc87efa95eed4327bf537ef8f4d2a583");
        }
        if (data == null) {
            throw new NullPointerException("data");
        }
        long len = 0;
        for (byte b: data) {
            len += lengths[b & 0xFF];
        }
        // Bits are rounded up to whole bytes, as encode pads: 13 bits give (13 + 7) >> 3 = 2;
        // empty data gives 0.
        return (int) (len + 7 >> 3);
    }
}

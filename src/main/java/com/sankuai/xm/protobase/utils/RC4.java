/*
 * Implements the RC4 stream cipher for byte arrays and TiHeapByteBuffer. init builds the
 * permutation S from the key, and each encrypt call then steps lasti and lastj, swaps entries of S
 * and XORs data bytes in place with the keystream. The S, lasti and lastj state carries over
 * between calls, so successive calls continue one keystream and must be made in stream order. init
 * must run before any encrypt or decrypt.
 */
package com.sankuai.xm.protobase.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.net.mempool.heap.TiHeapByteBuffer;

public class RC4 implements ICrypt<TiHeapByteBuffer> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * S is the permutation that every encrypt call keeps reshuffling; T holds the key repeated to
     * fill 256 slots.
     */
    public int[] S = new int[256];
    public int[] T = new int[256];

    public int keylen;
    /**
     * lasti and lastj record the stream position between calls, and init does not reset them.
     */
    public int lasti = 0;
    public int lastj = 0;

    static {
        Paladin.record(4845785287602919498L);
    }

    /**
     * Initializes the internal state from the key (KSA).
     */
    @Override
    public void init(byte[] key) {
        // A key outside 1 to 256 bytes returns early and leaves S and T unchanged.
        if (key.length < 1 || key.length > 256) return;
        keylen = key.length;

        for (int iii = 0; iii < 256; iii++) {
            S[iii] = iii;
            // With a 3-byte key, T[4] takes key[1], and the mask turns signed bytes into 0 to 255.
            T[iii] = (key[iii % keylen] & 0xff);
        }
        int j = 0;
        //scramble S[] ,according to T[]
        for (int iii = 0; iii < 256; iii++) {
            j = (j + S[iii] + T[iii]) % 256;
            int temp = S[iii];
            S[iii] = S[j];
            S[j] = temp;
        }
    }

    @Override
    public byte[] encrypt(byte[] data) {
        if (data == null) {
            return data;
        }
        int lasti = this.lasti; //note lasti is a temporary value
        int lastj = this.lastj;
        // The input array itself is overwritten and returned.
        byte[] out = data;
        for (int k = 0; k < out.length; k++) {
            lasti++;
            // The mask wraps 255 back to 0.
            lasti = lasti & 0xff;
            lastj = (lastj + S[lasti]) & 0xff;
            //S[lasti]<->S[lastj]
            int temp = S[lasti];
            S[lasti] = S[lastj];
            S[lastj] = temp;
            //index of the keystream byte in S
            int lastT = (S[lasti] + S[lastj]) & 0xff;
            out[k] = (byte) (out[k] ^ S[lastT]);
        }
        //save the state for the next round
        this.lasti = lasti;
        this.lastj = lastj;
        return out;
    }

    @Override
    public TiHeapByteBuffer encrypt(TiHeapByteBuffer data) {
        Object[] objArr = {data};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "355fb81edc4645df014ee9f982124699", 6917529027641081856L)) {
            return (TiHeapByteBuffer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "355fb81edc4645df014ee9f982124699");
        }

        int lasti = this.lasti; //note lasti is a temporary value
        int lastj = this.lastj;
        for (int k = 0, length = data.remaining(); k < length; k++) {
            lasti++;
            lasti = lasti & 0xff;
            lastj = (lastj + S[lasti]) & 0xff;
            //S[lasti]<->S[lastj]
            int temp = S[lasti];
            S[lasti] = S[lastj];
            S[lastj] = temp;
            //index of the keystream byte in S
            int lastT = (S[lasti] + S[lastj]) & 0xff;

            byte nbyte = data.get(k);
            nbyte = (byte) (nbyte ^ S[lastT]);
            data.put(k, nbyte);
        }
        //save the state for the next round
        this.lasti = lasti;
        this.lastj = lastj;

        return data;
    }

    @Override
    public byte[] decrypt(byte[] inData) {
        // XOR is its own inverse, so decryption only works if both sides have consumed the same
        // number of keystream bytes.
        return encrypt(inData);
    }

    @Override
    public TiHeapByteBuffer decrypt(TiHeapByteBuffer data) {
        return encrypt(data);
    }

    @Override
    public boolean checkDecryptError() {
        // RC4 carries no integrity check, so this never reports an error.
        return false;
    }
}

/*
 * Holds one shared 2048-byte printer buffer with command and data length counters. getInstance
 * creates the instance lazily on first use unless a PatchProxy redirect supplies the result, and
 * clearBuffer zeroes the bytes and resets both counters.
 */
package com.sankuai.meituan.print.connect.mtprinter;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

public final class MtPrinterBuffer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static MtPrinterBuffer instance;

    static {
        Paladin.record(8342185796270187154L);
    }

    public static MtPrinterBuffer getInstance() {
        MtPrinterBuffer printerBuffer;
        Object[] args = new Object[0];
        // When PatchProxy.isSupport reports a redirect on changeQuickRedirect, accessDispatch
        // supplies the instance and the lazy path is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e7b3acef3cbc9cb0f8b854fe47cab97", 4611686018427387904L)) {
            printerBuffer = (MtPrinterBuffer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4e7b3acef3cbc9cb0f8b854fe47cab97");
        } else {
            if (instance == null) {
                instance = new MtPrinterBuffer();
            }
            printerBuffer = instance;
        }
        return printerBuffer;
    }
    public boolean reset = false;

    public static final int actionCodeA = 65281; //0xFF01
    public static final int actionCodeB = 65282; //0xFF02
    public static final int actionCodeC = 65283; //0xFF03
    public static final int actionCodeD = 65284; //0xFF04

    public static final String TAG = "MtPrinter";
    public byte[] buffer = new byte[2048];

    private void resetIfNeeded(boolean needReset) {
        if (needReset) {
            clearBuffer();
        }
    }

    public int cmdLength = 0;
    public int dataLength = 0;

    /**
     * 清空缓冲区，并重置命令长度和数据长度
     */
    public final synchronized void clearBuffer() {
        // A null buffer is reallocated at 2048 bytes; otherwise the same array is zero-filled,
        // keeping its current size. Holding the instance lock keeps the fill and the counter reset
        // together for other synchronized callers.
        if (buffer == null) {
            buffer = new byte[2048];
        } else {
            Arrays.fill(buffer, (byte) 0);
        }

        cmdLength = 0;
        dataLength = 0;
        Log.d("printer", "RESET ALREADY^^^^^^^^^^^^^^^^^^^^^^ cmd length: "+cmdLength + " cmd data lenght: "+ dataLength);
    }
}

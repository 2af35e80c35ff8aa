/*
 * Holds one process-wide buffer for printer commands: a 2048-byte array plus two length counters.
 * It is reached through the lazily created getInstance singleton and cleared by reset.
 */
package com.sankuai.wme.printer.mtprinter;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

/**
 * 打印指令缓冲区
 */
public final class PrinterBuffer {

    public static final String TAG = "MtPrinter";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CODE_FIRST = 0xff01;

    public static final int CODE_SECOND = 0xff02;

    public static final int CODE_THIRD = 0xff03;

    public static final int CODE_FOURTH = 0xff04;

    public boolean reset = false;

    /**
     * 打印命令数据
     */
    public byte[] buffer = new byte[1024 * 2];
    /**
     * 打印指令长度
     */
    public int cmdLength = 0;

    /**
     * 用来标记实际有效的命令数据长度
     */
    public int cmdDataLength = 0;

    public static PrinterBuffer instance;

    static {
        Paladin.record(7297278855713168155L);
    }

    public static PrinterBuffer getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b6ef7f3a9ed693f45de0518d77e9cb7b", 4611686018427387904L)) {
            return (PrinterBuffer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b6ef7f3a9ed693f45de0518d77e9cb7b");
        }
        // Created on the first call and reused afterwards; nothing here ever sets instance back to
        // null.
        if (instance == null) {
            instance = new PrinterBuffer();
        }
        return instance;
    }

    /**
     * Runs reset only when canNotFind is true; otherwise the buffer and counters stay as they are.
     */
    private void resetIfNeeded(boolean canNotFind) {
        if (canNotFind) {
            reset();
        }
    }

    /**
     * Synchronized on the instance, so two resets of the same buffer cannot interleave. An
     * existing array keeps its size and is zero-filled, and both length counters return to 0.
     */
    public final synchronized void reset() {
        if (buffer == null) {
            buffer = new byte[1024 * 2];
        } else {
            Arrays.fill(buffer, (byte) 0);
        }
        cmdLength = 0;
        cmdDataLength = 0;
        // The lengths are logged after being cleared, so this line always prints 0 for both.
        Log.d("printer", "RESET ALREADY^^^^^^^^^^^^^^^^^^^^^^"
                + " cmd length: " + cmdLength + " cmd data lenght: " + cmdDataLength);
    }


}

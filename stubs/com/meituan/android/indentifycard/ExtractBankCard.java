// Stand-in for the native bank-card extractor behind BankCardOcr (not the original): the native card library is not in the build, so no frame is taken as a card frame and no card area is found.
package com.meituan.android.indentifycard;

public class ExtractBankCard {

    /** Whether the NV21 preview frame is sharp/steady enough to look for a card; never here. */
    public boolean checkFrame(byte[] data, int width, int height) {
        return false;
    }

    /** Finds the card in the frame and copies it (428x270) into rgbData; 1 when found, never here. */
    public int detectCardArea(byte[] data, int width, int height, int[] rgbData, int left, int top) {
        return 0;
    }

    /** Marks the number row in the extracted card image; nothing to mark here. */
    public void markRow(int width, int height, int[] rgb, int row) {
    }
}

package com.sankuai.wme.print.template.esc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.ArrayList;
import java.util.List;

/**
 * Barcode encoder for the ESC template parser: the content is drawn as a Code 128 symbol with
 * ZXing and sent as an ESC/POS raster image (GS v 0). The type is the paper width in millimetres
 * (62 for the "sixtyTwoBar" label), at 8 dots per millimetre.
 */
public final class ErrorInfo2 {

    public static final int DEFAULT_BARCODE_TYPE = 58;

    private static final int DOTS_PER_MM = 8;
    private static final int BARCODE_HEIGHT = 80;

    /**
     * @param number  the caption printed under the barcode by the caller; not part of the symbol
     * @param content the number to encode
     * @param type    the paper width in millimetres
     */
    public static List<Byte> buildBarcode(String number, long content, int type) throws WriterException {
        int width = type * DOTS_PER_MM;
        BitMatrix matrix = new Code128Writer().encode(String.valueOf(content), BarcodeFormat.CODE_128, width, BARCODE_HEIGHT);
        int widthBytes = (matrix.getWidth() + 7) / 8;
        int height = matrix.getHeight();
        List<Byte> bytes = new ArrayList<>();
        // GS v 0 m xL xH yL yH: raster bit image, normal size
        bytes.add((byte) 0x1D);
        bytes.add((byte) 0x76);
        bytes.add((byte) 0x30);
        bytes.add((byte) 0x00);
        bytes.add((byte) (widthBytes & 0xFF));
        bytes.add((byte) ((widthBytes >> 8) & 0xFF));
        bytes.add((byte) (height & 0xFF));
        bytes.add((byte) ((height >> 8) & 0xFF));
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < widthBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < matrix.getWidth() && matrix.get(x, y)) {
                        b |= 0x80 >> bit;
                    }
                }
                bytes.add((byte) b);
            }
        }
        return bytes;
    }
}

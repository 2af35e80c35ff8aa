/*
 * Holds an integer result code and a message, and fills them from an archive through the jscore
 * Decoding interface. DECODER lets that library create empty instances and arrays before decode
 * fills each one.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

import com.dianping.jscore.model.ArchiveException;
import com.dianping.jscore.model.Decoding;
import com.dianping.jscore.model.DecodingFactory;
import com.dianping.jscore.model.Unarchived;

@Keep
public class VerifyResult implements Decoding {
    public int code;
    public String msg;

    public static final DecodingFactory<VerifyResult> DECODER = new DecodingFactory<VerifyResult>() {

        @Override
        public VerifyResult[] createArray(final int arraySize) {
            return new VerifyResult[arraySize];
        }

        @Override
        public VerifyResult createInstance() {
            return new VerifyResult();
        }
    };

    /**
     * Decode members from the unarchiver object.
     */
    @Override
    public void decode(final Unarchived unarchiver) throws ArchiveException {
        // Reads member hashes until a zero or negative hash ends the object. The two known hashes
        // fill code and msg. Any other member is skipped, so extra fields don't break decoding.
        while (true) {
            int hash = unarchiver.readMemberHash16();
            if (hash <= 0) {
                return;
            }
            switch (hash) {
                case 0xaded:
                    // The code arrives as a double and the cast truncates it toward zero, so 2.7
                    // becomes 2.
                    code = (int)unarchiver.readDouble();
                    break;
                case 0xa781:
                    msg = unarchiver.readString();
                    break;
                default:
                    unarchiver.skipAny();
                    break;
            }
        }
    }
}

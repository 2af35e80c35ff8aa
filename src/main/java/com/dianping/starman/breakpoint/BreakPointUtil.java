/*
 * Converts download break-point records to and from compact JSON: a BreakPointBlock becomes a
 * four-key JSON object, a list of blocks becomes a JSON array string, and a BreakPointModel
 * becomes a JSON object string. Each writer has a matching reader built on the same key constants,
 * so what a writer emits can be read back by its reader. Readers reject incomplete records instead
 * of partly filling them: a block missing any key yields null and is skipped in lists, and a model
 * missing a required key is handed back to BreakPointFlyWeightManager and null is returned. Every
 * public method first asks PatchProxy whether a replacement is registered and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.dianping.starman.breakpoint;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakPointUtil {
    /**
     * Keys for one block inside the persisted JSON; readers require all four, so renaming any of
     * them makes strings already stored under the old key unreadable.
     */
    private static final String BLOCK_CURRENTPOSITION_KEY = "c";
    private static final String BLOCK_INDEX_KEY = "i";
    private static final String BLOCK_STARTOFFSET_KEY = "s";
    private static final String BLOCK_TOTALLENGTH_KEY = "t";

    /**
     * Keys for the model's JSON; every key except E, LM, CT and EX must be present for
     * parseBreakPointModelByString to accept the record.
     */
    private static final String MODEL_ID_KEY = "I";
    private static final String MODEL_TOTALLENGTH_KEY = "L";
    private static final String MODEL_ETAG_KEY = "E";
    private static final String MODEL_BLOCKS_KEY = "B";
    private static final String MODEL_DESK_KEY = "D";
    private static final String MODEL_ISSUPPORTBP_KEY = "S";
    private static final String MODEL_FILENAME_KEY = "F";
    private static final String MODEL_ABSOLUTEPATH_KEY = "A";
    private static final String MODEL_POSITION_KEY = "p";
    private static final String MODEL_STATUS_KEY = "ST";
    private static final String MODEL_INDEXNUMBER_KEY = "N";

    private static final String MODEL_LAST_MOIDFY_KEY = "LM";
    private static final String MODEL_CREAT_TIME_KEY  = "CT";
    private static final String MODEL_EXPIRE_KEY = "EX";


    /**
     * Shared by all methods below; each passes it to PatchProxy.isSupport to decide whether to run
     * its own body or return PatchProxy.accessDispatch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("315e7ffdf29d7b66181dd3397d85687a");
    }



    /**
     * Writes the four block fields under their one-letter keys; a JSONException is only printed,
     * so the caller still gets the object holding whatever was put before it.
     */
    public static JSONObject getBreakPointBlockStringByObject(BreakPointBlock block) {
        if(PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "45feb0d897c41478ad5fb8074d4d6468", 4611686018427387904L)){
            return (JSONObject)PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "45feb0d897c41478ad5fb8074d4d6468");
        }

        JSONObject breakPointBlockJson = new JSONObject();
        try {
            breakPointBlockJson.put(BLOCK_STARTOFFSET_KEY, block.getStartOffset());
            breakPointBlockJson.put(BLOCK_TOTALLENGTH_KEY, block.getTotalLength());
            breakPointBlockJson.put(BLOCK_INDEX_KEY, block.getIndex());
            breakPointBlockJson.put(BLOCK_CURRENTPOSITION_KEY, block.getCurrentPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return breakPointBlockJson;
    }

    /**
     * Reads one block object; the has() checks, not the values, decide validity, so
     * {"s":0,"t":1024,"i":0} without "c" returns null, while a present but non-numeric value is
     * read by optLong/optInt as 0.
     */
    public static BreakPointBlock getBreakPointBlockObjectByString(JSONObject breakPointBlockObject) {
        if(PatchProxy.isSupport(new Object[]{breakPointBlockObject}, null, changeQuickRedirect, true, "e1af10f36cea2504caadc2d93818a2f5", 4611686018427387904L)){
            return (BreakPointBlock)PatchProxy.accessDispatch(new Object[]{breakPointBlockObject}, null, changeQuickRedirect, true, "e1af10f36cea2504caadc2d93818a2f5");
        }

        // Starts at -1 so a missing key is noticed through isValueCorrect, not through the value;
        // -1 never reaches a block because construction only happens when every key was found.
        boolean isValueCorrect = true;
        long startOffset = -1;
        long totalLength = -1;
        int index = -1;
        int currentPosition = -1;
        BreakPointBlock breakPointBlock = null;
        if (breakPointBlockObject.has(BLOCK_STARTOFFSET_KEY)) {
            startOffset = breakPointBlockObject.optLong(BLOCK_STARTOFFSET_KEY);
        } else {
            isValueCorrect = false;
        }
        if (breakPointBlockObject.has(BLOCK_TOTALLENGTH_KEY)) {
            totalLength = breakPointBlockObject.optLong(BLOCK_TOTALLENGTH_KEY);
        } else {
            isValueCorrect = false;
        }
        if (breakPointBlockObject.has(BLOCK_INDEX_KEY)) {
            index = breakPointBlockObject.optInt(BLOCK_INDEX_KEY);
        } else {
            isValueCorrect = false;
        }
        if (breakPointBlockObject.has(BLOCK_CURRENTPOSITION_KEY)) {
            currentPosition = breakPointBlockObject.optInt(BLOCK_CURRENTPOSITION_KEY);
        } else {
            isValueCorrect = false;
        }
        // The current position is set after construction because the constructor only takes
        // offset, length and index.
        if (isValueCorrect) {
            breakPointBlock = new BreakPointBlock(startOffset, totalLength, index);
            breakPointBlock.setCurrentPosition(currentPosition);
        }
        return breakPointBlock;
    }

    /**
     * Parses a JSON array string into blocks; invalid blocks are skipped, and text that is not a
     * JSON array yields an empty list rather than an exception.
     */
    public static List<BreakPointBlock> getBreakPointBlockObjectByString(String breakPointBlockArrayString) {
        if(PatchProxy.isSupport(new Object[]{breakPointBlockArrayString}, null, changeQuickRedirect, true, "4e1f62a03ac2fad94f5df4b84e3ae32c", 4611686018427387904L)){
            return (List<BreakPointBlock>)PatchProxy.accessDispatch(new Object[]{breakPointBlockArrayString}, null, changeQuickRedirect, true, "4e1f62a03ac2fad94f5df4b84e3ae32c");
        }

        List<BreakPointBlock> breakPointBlockList = new LinkedList<BreakPointBlock>();
        try {
            JSONArray breakPointBlockJsonArray = new JSONArray(breakPointBlockArrayString);
            for (int i = 0; i < breakPointBlockJsonArray.length(); i++) {
                // getJSONObject throws when an element is not an object; the catch below then ends
                // the loop, and the list keeps only the blocks added before that element.
                BreakPointBlock block = BreakPointUtil.getBreakPointBlockObjectByString(breakPointBlockJsonArray.getJSONObject(i));
                if (block != null) {
                    breakPointBlockList.add(block);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return breakPointBlockList;
    }

    /**
     * Serialises a list of blocks into a JSON array string; a null or empty list gives "[]", which
     * the list reader turns back into an empty list.
     */
    public static String getBreakPointBlockStringByObject(List<BreakPointBlock> blocks) {
        if(PatchProxy.isSupport(new Object[]{blocks}, null, changeQuickRedirect, true, "9a849961ca2458b4ed04740080188951", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{blocks}, null, changeQuickRedirect, true, "9a849961ca2458b4ed04740080188951");
        }

        JSONArray breakPointBlockJsonArray = new JSONArray();

        if (blocks != null && !blocks.isEmpty()) {
            for (BreakPointBlock breakPointBlock : blocks) {
                breakPointBlockJsonArray.put(getBreakPointBlockStringByObject(breakPointBlock));
            }
        }

        String breakPointBlockString = breakPointBlockJsonArray.toString();
        return breakPointBlockString;
    }

    /**
     * Parses a model string; returns null when the text is not a JSON object, when a required key
     * is missing, or when a value read with getString, getLong or getInt has the wrong type.
     */
    public static BreakPointModel parseBreakPointModelByString(String breakPointModelString) {
        if(PatchProxy.isSupport(new Object[]{breakPointModelString}, null, changeQuickRedirect, true, "c44fe299bf44c6407acaf0ff8aa0c362", 4611686018427387904L)){
            return (BreakPointModel)PatchProxy.accessDispatch(new Object[]{breakPointModelString}, null, changeQuickRedirect, true, "c44fe299bf44c6407acaf0ff8aa0c362");
        }

        boolean isCorrectValue = true;
        BreakPointModel breakPointModel = null;
        try {
            JSONObject breakPointModelJson = new JSONObject(breakPointModelString);

            // The model is borrowed from the flyweight manager and filled before validity is
            // known, which is why the invalid path below must hand it back.
            breakPointModel = BreakPointFlyWeightManager.instance().getBreakPointModel();

            if (breakPointModelJson.has(MODEL_ID_KEY)) {
                breakPointModel.setId(breakPointModelJson.optString(MODEL_ID_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_TOTALLENGTH_KEY)) {
                breakPointModel.setTotalLengthKey(breakPointModelJson.optLong(MODEL_TOTALLENGTH_KEY));
            } else {
                isCorrectValue = false;
            }

            //Etag可为空
            breakPointModel.setEtag(breakPointModelJson.optString(MODEL_ETAG_KEY));

            if (breakPointModelJson.has(MODEL_DESK_KEY)) {
                breakPointModel.setDesk(breakPointModelJson.optString(MODEL_DESK_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_ISSUPPORTBP_KEY)) {
                breakPointModel.setIsSupportBpKey(breakPointModelJson.optBoolean(MODEL_ISSUPPORTBP_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_FILENAME_KEY)) {
                breakPointModel.setFileName(breakPointModelJson.optString(MODEL_FILENAME_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_ABSOLUTEPATH_KEY)) {
                // Unlike the opt* reads above, getString, getLong and getInt throw on a wrong
                // type, which sends control to the catch and a null result.
                breakPointModel.setSavePath(breakPointModelJson.getString(MODEL_ABSOLUTEPATH_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_POSITION_KEY)) {
                breakPointModel.setPosition(breakPointModelJson.getLong(MODEL_POSITION_KEY));
            } else {
                isCorrectValue = false;
            }

            if (breakPointModelJson.has(MODEL_STATUS_KEY)) {
                breakPointModel.setDownloadStatus(breakPointModelJson.getInt(MODEL_STATUS_KEY));
            } else {
                isCorrectValue = false;
            }

            // Last-modify, create time and expire are optional: when absent their setters are not
            // called, so the model keeps whatever values it already holds.
            if( breakPointModelJson.has(MODEL_LAST_MOIDFY_KEY)){
                breakPointModel.setLastModify(breakPointModelJson.getLong(MODEL_LAST_MOIDFY_KEY));
            }
            if( breakPointModelJson.has(MODEL_CREAT_TIME_KEY)){
                breakPointModel.setCreateTime(breakPointModelJson.getLong(MODEL_CREAT_TIME_KEY));
            }
            if( breakPointModelJson.has(MODEL_EXPIRE_KEY)){
                breakPointModel.setExpire(breakPointModelJson.getLong(MODEL_EXPIRE_KEY));
            }

            // Returns the partly filled model to the manager so a rejected record does not keep
            // it, and the caller receives null.
            if (!isCorrectValue) {
                BreakPointFlyWeightManager.instance().returnBreakPointModel(breakPointModel);
                breakPointModel = null;
            }
        } catch (JSONException e) {
            // Null is also the result when the JSON is malformed or a get* read fails.
            breakPointModel = null;
            e.printStackTrace();
        }
        return breakPointModel;
    }

    /**
     * Writes all twelve model keys; with org.json a null value removes the key, so a model whose
     * id, desk, file name or save path is null produces a string the parser rejects, while a null
     * etag is read back as an empty string.
     */
    public static String buildBreakPointModelByObject(BreakPointModel model) {
        if(PatchProxy.isSupport(new Object[]{model}, null, changeQuickRedirect, true, "a28ffdf91137b51c06bb0a5517cd5ef5", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{model}, null, changeQuickRedirect, true, "a28ffdf91137b51c06bb0a5517cd5ef5");
        }

        JSONObject objectJsonObject = new JSONObject();
        try {
            objectJsonObject.put(MODEL_ID_KEY, model.getId());
            objectJsonObject.put(MODEL_TOTALLENGTH_KEY, model.getTotalLength());
            objectJsonObject.put(MODEL_ETAG_KEY, model.getEtag());
            objectJsonObject.put(MODEL_DESK_KEY, model.getDesk());
            objectJsonObject.put(MODEL_ISSUPPORTBP_KEY, model.getIsSupportBpKey());
            objectJsonObject.put(MODEL_FILENAME_KEY, model.getFileName());
            objectJsonObject.put(MODEL_ABSOLUTEPATH_KEY, model.getSavePath());
            objectJsonObject.put(MODEL_POSITION_KEY, model.getPosition());
            objectJsonObject.put(MODEL_STATUS_KEY, model.getDownloadStatus());
            // These three keys are always written here even though the parser treats them as
            // optional.
            objectJsonObject.put(MODEL_LAST_MOIDFY_KEY,model.getLastModify());
            objectJsonObject.put(MODEL_CREAT_TIME_KEY,model.getCreateTime());
            objectJsonObject.put(MODEL_EXPIRE_KEY,model.getExpire());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectJsonObject.toString();
    }
}

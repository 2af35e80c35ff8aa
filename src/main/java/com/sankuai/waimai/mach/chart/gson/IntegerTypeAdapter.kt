/*
 * Reads and writes Int values for Gson, returning 0 instead of failing on input that is not a
 * whole number within Int range. readValue picks a branch by peeking at the next token and
 * consumes the value in each branch, which keeps the reader aligned. Numeric strings are parsed,
 * and number tokens go through nextInt. write emits a null as 0.
 */
package com.sankuai.waimai.mach.chart.gson

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.meituan.android.paladin.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IntegerTypeAdapter : TypeAdapter<Int>() {
    override fun write(writer: JsonWriter, value: Int?) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // body below is skipped.
        if(PatchProxy.isSupport(arrayOf(writer,value),this,patchRedirect,false,"4255a2014658f95ac6d61a74349567e7",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,value),this,patchRedirect,false,"4255a2014658f95ac6d61a74349567e7")
            return
        }
            try {
                // The cast to Number selects JsonWriter.value(Number), so 42 is written as the
                // bare number 42.
                writer.value((value ?: 0) as Number)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private fun writeValue(writer: JsonWriter, integer: Int?) {
        if(PatchProxy.isSupport(arrayOf(writer,integer),this,patchRedirect,false,"4255a2014658f95ac6d61a74349567e7",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,integer),this,patchRedirect,false,"4255a2014658f95ac6d61a74349567e7")
            return
        }
            try {
                writer.value((integer ?: 0) as Number)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun read(reader: JsonReader): Int = readValue(reader)

    private fun readValue(reader: JsonReader): Int {
        if(PatchProxy.isSupport(arrayOf(reader),this,patchRedirect,false,"ef23a017073729bec0a714773a1c53e9",4611686018427387904L)){
            return PatchProxy.accessDispatch(arrayOf(reader),this,patchRedirect,false,"ef23a017073729bec0a714773a1c53e9") as Int
        }
        try {
            return when {
                reader.peek() == JsonToken.NULL -> {
                    reader.nextNull()
                    Log.e(TAG, "null is not a number")
                    0
                }
                reader.peek() == JsonToken.BOOLEAN -> {
                    // Calling nextBoolean inside the message is what consumes the token.
                    Log.e(TAG, "${reader.nextBoolean()} is not a number")
                    0
                }

                reader.peek() == JsonToken.STRING -> {
                    // toIntOrNull accepts "7" but returns null for "7.5" or "3000000000", and
                    // those then read as 0.
                    val value = reader.nextString()
                    value.toIntOrNull() ?: kotlin.run {
                        Log.e(TAG, "$value is not a int number")
                        0
                    }
                }
                reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY -> {
                    // skipValue drops the whole nested value so the next read starts after it.
                    reader.skipValue()
                    Log.e(TAG, "object or array is not a number")
                    0
                }
                else -> {
                    // nextInt rejects a fractional number such as 4.2 with NumberFormatException;
                    // the value is then skipped and read as 0.
                    try {
                        // An integral value outside Int range, such as 3000000000, also throws
                        // NumberFormatException here and reads as 0.
                        reader.nextInt()
                    } catch (e: NumberFormatException) {
                        reader.skipValue()
                        Log.e(TAG, "Not a int number", e)
                        0
                    }
                }
            }
        } catch (e: Exception) {
            // NAME or END tokens make nextInt throw IllegalStateException, which the inner catch
            // lets through. It is logged here and read as 0.
            Log.e(TAG, "Not a number", e)
            return 0
        }
    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect?= null
        const val TAG = "IntegerTypeAdapter"

        init {
            b.a("1a15f86b0bde559fe5ac6031c18c7a99")
        }

    }
}

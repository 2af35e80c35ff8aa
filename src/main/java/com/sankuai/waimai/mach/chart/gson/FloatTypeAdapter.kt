/*
 * Reads and writes Float values for Gson, returning 0.0f instead of failing on input that is not a
 * number. readValue picks a branch by peeking at the next token and consumes the value in each
 * branch, which keeps the reader aligned. write emits the float as a JSON string, and readValue's
 * STRING branch parses that form back.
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

class FloatTypeAdapter : TypeAdapter<Float>() {

    override fun write(writer: JsonWriter, value: Float?) {
        // A redirect reported by PatchProxy.isSupport sends the call to accessDispatch and skips
        // the body below.
        if(PatchProxy.isSupport(arrayOf(writer,value),this,patchRedirect,false,"3676baea4d5dc5a310853d2209af3b38",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,value),this,patchRedirect,false,"3676baea4d5dc5a310853d2209af3b38")
            return
        }
            try {
                // A null becomes "0.0", and 1.5f becomes the quoted string "1.5" rather than a
                // bare number.
                writer.value((value ?: 0.0f).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private fun writeValue(writer: JsonWriter, number: Float?) {
        if(PatchProxy.isSupport(arrayOf(writer,number),this,patchRedirect,false,"3676baea4d5dc5a310853d2209af3b38",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,number),this,patchRedirect,false,"3676baea4d5dc5a310853d2209af3b38")
            return
        }
            try {
                writer.value((number ?: 0.0f).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun read(reader: JsonReader) = readValue(reader)

    private fun readValue(reader: JsonReader): Float {
        if(PatchProxy.isSupport(arrayOf(reader),this,patchRedirect,false,"2431f88d2592fd0a5ab070e6bc016924",4611686018427387904L)){
            return PatchProxy.accessDispatch(arrayOf(reader),this,patchRedirect,false,"2431f88d2592fd0a5ab070e6bc016924") as Float
        }
        try {
            return when {
                reader.peek() == JsonToken.NULL -> {
                    reader.nextNull()
                    Log.e(TAG, "null is not a number")
                    0.0f
                }
                reader.peek() == JsonToken.BOOLEAN -> {
                    // The token is consumed by the nextBoolean call inside the message.
                    Log.e(TAG, "${reader.nextBoolean()} is not a number")
                    0.0f
                }

                reader.peek() == JsonToken.STRING -> {
                    // Numeric text such as "2.5" parses to 2.5f, and anything else is logged and
                    // yields 0.0f.
                    val value = reader.nextString()
                    value.toFloatOrNull() ?: kotlin.run {
                        Log.e(TAG, "$value is not a number")
                        0.0f
                    }
                }
                reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY -> {
                    // Skips the whole nested value so the next field is read from the right place.
                    reader.skipValue()
                    Log.e(TAG, "object or array is not a number")
                    0.0f
                }
                else -> {
                    // For a NUMBER token nextString returns its text, so 3.25 gives 3.25f, and
                    // 1e40 overflows to Infinity rather than failing. NAME or END tokens make
                    // nextString throw.
                    val value = reader.nextString()
                    value.toFloat()
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including one from the else branch, is logged and read as
            // 0.0f.
            Log.e(TAG, "Not a number", e)
            return 0.0f
        }

    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect?= null
        const val TAG = "FloatTypeAdapter"

        init {
            b.a("335946776833324fa36d2b108045c66e")
        }

    }
}

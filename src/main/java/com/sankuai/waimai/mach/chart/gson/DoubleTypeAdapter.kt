/*
 * Reads and writes Double values for Gson, returning 0.0 instead of failing on input that is not a
 * number. read hands off to readValue, which picks a branch by peeking at the next token, and
 * every branch consumes that value so the reader stays aligned. write turns a null into 0.0.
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

class DoubleTypeAdapter : TypeAdapter<Double>() {

    override fun write(writer: JsonWriter, value: Double?) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // body below is skipped.
        if(PatchProxy.isSupport(arrayOf(writer,value),this,patchRedirect,false,"5195a05d89638ca1726da9ea2bc78d22",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,value),this,patchRedirect,false,"5195a05d89638ca1726da9ea2bc78d22")
            return
        }
            try {
                // NaN or an infinity makes a non-lenient JsonWriter throw, and the catch only
                // prints it.
                writer.value(value ?: 0.0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private fun writeValue(writer: JsonWriter, number: Double?) {
        if(PatchProxy.isSupport(arrayOf(writer,number),this,patchRedirect,false,"5195a05d89638ca1726da9ea2bc78d22",4611686018427387904L)){
            PatchProxy.accessDispatch(arrayOf(writer,number),this,patchRedirect,false,"5195a05d89638ca1726da9ea2bc78d22")
            return
        }
            try {
              writer.value(number ?: 0.0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }


    override fun read(reader: JsonReader): Double = readValue(reader)

    private fun readValue(reader: JsonReader): Double {
        if(PatchProxy.isSupport(arrayOf(reader),this,patchRedirect,false,"95022c794c2f3dbc488d260eaf406dcb",4611686018427387904L)){
            return PatchProxy.accessDispatch(arrayOf(reader),this,patchRedirect,false,"95022c794c2f3dbc488d260eaf406dcb") as Double
        }
        try {
            return when {
                reader.peek() == JsonToken.NULL -> {
                    // nextNull consumes the null token before 0.0 is returned.
                    reader.nextNull()
                    Log.e(TAG, "null is not a number")
                    0.0
                }

                reader.peek() == JsonToken.BOOLEAN -> {
                    // The nextBoolean call inside the message is what consumes the token, so it
                    // must stay even if the log text changes.
                    Log.e(TAG, "${reader.nextBoolean()} is not a number")
                    0.0
                }

                reader.peek() == JsonToken.STRING -> {
                    // A numeric string parses, so "12.5" gives 12.5, while "abc" gives null and
                    // then 0.0.
                    val value = reader.nextString()
                    value.toDoubleOrNull() ?: kotlin.run {
                        Log.e(TAG, "$value is not a number")
                        0.0
                    }
                }

                reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.BEGIN_ARRAY -> {
                    // skipValue consumes the whole nested value, however deep it goes.
                    reader.skipValue()
                    Log.e(TAG, "object or array is not a number")
                    0.0
                }

                else -> {
                    // NUMBER tokens land here, but so do NAME or END_ARRAY, where nextDouble
                    // throws and the catch returns 0.0.
                    reader.nextDouble()
                }
            }
        } catch (e: Exception) {
            // Failures from peek or from any read are logged and read as 0.0.
            Log.e(TAG, e.message, e)
            return 0.0
        }

    }

    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect?= null
        const val TAG = "DoubleTypeAdapter"

        init {
            b.a("037d3c39f2dc5463b0ec4dbc619fdb0f")
        }

    }
}

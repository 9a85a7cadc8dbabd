/*
 * Writes one kind of BSON value as JSON text, the kind being fixed by the integer given at
 * construction and never changed afterwards. convert switches on that kind, casts the value to the
 * matching type, and hands the output calls to a StrictCharacterStreamJsonWriter. For the kinds
 * they serve, writeInt64, writeTimestamp and writeMinKey switch on the same kind again, so each
 * helper covers two or three related kinds and picks a different output shape for each. Kind
 * numbers outside the listed constants are written as Timestamp(...) text.
 */
package app.bson

import common.Component

import com.twitter.sdk.android.core.internal.scribe.k_2

import codec.Base64Codec
import codec.UnsignedLongFormat

import org.bson.BsonBinary
import org.bson.BsonMinKey
import org.bson.BsonNull
import org.bson.BsonTimestamp
import org.bson.json.Converter
import org.bson.json.StrictCharacterStreamJsonWriter
import org.bson.json.StrictJsonWriter
import org.bson.types.Decimal128

class BsonExtendedWriter(@JvmField val kind: Int) : k_2, Converter<Any>, Component {

    override fun e(): Int {
        return kind
    }

    /**
     * Every branch casts jsonWriter to StrictCharacterStreamJsonWriter, so any other
     * StrictJsonWriter throws ClassCastException. A value of the wrong type also throws on its
     * cast, and so does null for the non-nullable casts.
     */
    override fun convert(value: Any?, jsonWriter: StrictJsonWriter) {
        when (kind) {
            BSON_MIN_KEY -> {
                val v: BsonMinKey? = value as BsonMinKey?
                writeMinKey(jsonWriter)
            }
            BSON_NULL -> {
                val v: BsonNull? = value as BsonNull?
                writeMinKey(jsonWriter)
            }
            BSON_SHELL_MIN_KEY -> {
                val v: BsonMinKey? = value as BsonMinKey?
                writeMinKey(jsonWriter)
            }
            // For the value 42, "$numberInt" is passed to i() and the text "42" to o(), between
            // n() and h().
            BSON_INT32 -> {
                val v: Int = value as Int
                (jsonWriter as StrictCharacterStreamJsonWriter).n()
                jsonWriter.i("\$numberInt")
                jsonWriter.o(v.toString())
                jsonWriter.h()
            }
            // Both long kinds share writeInt64, which reads kind again: BSON_INT64 passes plain
            // digits to k(), and BSON_DATE_TIME wraps them under "$date" and "$numberLong".
            BSON_INT64 -> {
                val v: Long = value as Long
                writeInt64(v, jsonWriter)
            }
            BSON_DATE_TIME -> {
                val v: Long = value as Long
                writeInt64(v, jsonWriter)
            }
            BSON_DOUBLE -> {
                val n: Double = value as Double
                (jsonWriter as StrictCharacterStreamJsonWriter).k(n.toString())
            }
            BSON_STRING -> {
                val s: String? = value as String?
                (jsonWriter as StrictCharacterStreamJsonWriter).o(s)
            }
            BSON_DECIMAL128 -> {
                val decimal = value as Decimal128
                (jsonWriter as StrictCharacterStreamJsonWriter).m(
                    String.format("NumberDecimal(\"%s\")", decimal.toString())
                )
            }
            BSON_BINARY -> {
                val binary: BsonBinary = value as BsonBinary
                (jsonWriter as StrictCharacterStreamJsonWriter).n()
                jsonWriter.p("\$binary", Base64Codec.encode(binary.b))
                // The a field is printed as two uppercase hex digits, so 5 gives "05" and 128
                // gives "80". The b field goes through Base64Codec.encode.
                jsonWriter.p("\$type", String.format("%02X", binary.a))
                jsonWriter.h()
            }
            BSON_TIMESTAMP -> {
                val timestamp: BsonTimestamp = value as BsonTimestamp
                writeTimestamp(timestamp, jsonWriter)
            }
            else -> {
                // Any kind not among the constants reaches writeTimestamp's non-BSON_TIMESTAMP
                // branch, so the value must be a BsonTimestamp.
                val timestamp: BsonTimestamp = value as BsonTimestamp
                writeTimestamp(timestamp, jsonWriter)
            }
        }
    }

    override fun a() {}

    override fun d() {}

    override fun b(): Boolean {
        return false
    }

    override fun c(o: Any?) {}

    override fun f() {}

    fun writeInt64(v: Long, jsonWriter: StrictJsonWriter) {
        when (kind) {
            // The calls nest: n(), "$date", n(), the "$numberLong" pair holding the decimal text,
            // then h() twice, one for each n().
            BSON_DATE_TIME -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).n()
                jsonWriter.i("\$date")
                jsonWriter.n()
                jsonWriter.p("\$numberLong", v.toString())
                jsonWriter.h()
                jsonWriter.h()
            }
            else -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).k(v.toString())
            }
        }

    }

    fun writeTimestamp(timestamp: BsonTimestamp, jsonWriter: StrictJsonWriter) {
        // BSON_TIMESTAMP widens both fields to unsigned. The other branch prints them signed, so
        // b() of -1 with a of 5 gives Timestamp(-1, 5).
        when (kind) {
            BSON_TIMESTAMP -> {
                (jsonWriter as StrictCharacterStreamJsonWriter).n()
                jsonWriter.i("\$timestamp")
                jsonWriter.n()
                // A negative int such as -1 passes through toUnsignedLong and prints as
                // 4294967295.
                jsonWriter.l("t", UnsignedLongFormat.format(toUnsignedLong(timestamp.b())))
                jsonWriter.l("i", UnsignedLongFormat.format(toUnsignedLong(timestamp.a.toInt())))
                jsonWriter.h()
                jsonWriter.h()
            }
            else -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).m(String.format("Timestamp(%d, %d)", timestamp.b(), timestamp.a.toInt()))
            }
        }

    }

    fun writeMinKey(jsonWriter: StrictJsonWriter) {
        when (kind) {
            BSON_MIN_KEY -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).n()
                jsonWriter.l("\$minKey", "1")
                jsonWriter.h()
            }
            // BSON_NULL ignores the value and calls only j(). Every kind other than BSON_MIN_KEY
            // and BSON_NULL, including BSON_SHELL_MIN_KEY, writes the text MinKey.
            BSON_NULL -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).j()
            }
            else -> {

                (jsonWriter as StrictCharacterStreamJsonWriter).m("MinKey")
            }
        }

    }

    /**
     * Widening sign-extends, and the mask keeps only the low 32 bits: -1 becomes 4294967295, while
     * 7 stays 7.
     */
    fun toUnsignedLong(value: Int): Long = value.toLong() and 0xffffffffL

    companion object {

        private const val BSON_MIN_KEY = 4
        private const val BSON_NULL = 7
        private const val BSON_SHELL_MIN_KEY = 12
        private const val BSON_INT32 = 3
        private const val BSON_INT64 = 10
        private const val BSON_DATE_TIME = 2
        private const val BSON_DOUBLE = 6
        private const val BSON_STRING = 8
        private const val BSON_DECIMAL128 = 11
        private const val BSON_BINARY = 9
        private const val BSON_TIMESTAMP = 5
    }

}

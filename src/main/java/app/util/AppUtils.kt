/*
 * Static one-step helpers that build small HashMaps or a Bundle, join strings with ints, chars,
 * longs or objects, append to a caller's StringBuilder, log, scale a sine, and assemble a Slice
 * action. The object holds no fields, and any builder or map passed in is changed in place and
 * stays visible to the caller. @JvmStatic exposes each helper to Java as a plain static method.
 */
package app.util

import android.app.PendingIntent
import android.app.slice.Slice
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.galnovo.umniah.managers.ConnectionManager

import java.util.Collections
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import viewmodel.ViewModelExtras

object AppUtils {

    @JvmStatic
    fun createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<*>, extras: ViewModelExtras): ViewModel {
        // Generic erasure makes the cast to Class<ViewModel> unchecked, so modelClass is not
        // verified here. The result is whatever factory.create returns.
        return factory.create(modelClass as Class<ViewModel>)
    }

    @JvmStatic
    fun mapOfTwo(key1: String, value1: String?, key2: String, value2: String?): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        // If key1 equals key2, the second put replaces the first, leaving one entry that holds
        // value2.
        params.put(key1, value1)
        params.put(key2, value2)
        return params
    }

    @JvmStatic
    fun appendHexAndText(value: Int, builder: StringBuilder, suffix: String?) {
        builder.apply {
            // Integer.toHexString writes unpadded lowercase unsigned hex, so 255 appends "ff" and
            // -1 appends "ffffffff". A null suffix appends "null".
            append(Integer.toHexString(value))
            append(suffix)
        }
    }

    @JvmStatic
    fun logConcat(prefix: String?, value: Int, tag: String?) {
        // A null prefix becomes "null" in the concatenation, so (null, 5) logs "null5".
        Log.d(tag, prefix + value)
    }

    @JvmStatic
    fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) {
        builder.apply {
            append(first)
            append(second)
            append(third)
        }
    }

    @JvmStatic
    fun sinScaled(t: Double, scale: Double, offset: Double): Double {
        // t is in radians: t = π/2 with scale 2 and offset 1 gives 1·2 + 1 = 3.
        return Math.sin(t) * scale + offset
    }

    @JvmStatic
    fun buildSliceAction(iconUri: String?, icon: Slice.Builder, builder: Slice.Builder, action: PendingIntent, subtype: String?, expression: String?): Slice {
        // The icon builder gets a one-element hint list holding iconUri and is built. That slice
        // is added with action and subtype to builder, which is then built.
        val slice = builder.addAction(
            action,
            icon.addHints(Collections.singletonList(iconUri)).build(),
            subtype
        )
            .build()
        // Throws NullPointerException with a message naming expression if build() gave null.
        Intrinsics.checkNotNullExpressionValue(slice, expression)
        return slice
    }

    @JvmStatic
    fun bundleOf(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun putAndCreateConnection(second: Int, expectedDaysOverdue: String?, map: HashMap<String, String?>, expectedDaysOverdueKey: String): ConnectionManager {
        // The stored value is the int's text followed by the suffix, so 3 with " days" gives "3
        // days" and a null suffix gives "3null". The returned ConnectionManager is newly built and
        // takes nothing from map.
        map[expectedDaysOverdueKey] = second.toString() + expectedDaysOverdue
        return ConnectionManager()
    }

    @JvmStatic
    fun putTwoAndCreateConnection(map: HashMap<String, String?>, key1: String, value1: String?, key2: String, value2: String?): ConnectionManager {
        // Writes into the caller's map, replacing any earlier values under these keys.
        map.put(key1, value1)
        map.put(key2, value2)
        return ConnectionManager()
    }

    @JvmStatic
    fun concatIntString(value: Int, expectedDaysOverdue: String?): String {
        return value.toString() + expectedDaysOverdue
    }

    @JvmStatic
    fun appendExceptionLabel(exception: RecyclerView, builder: StringBuilder): String {
        // The builder keeps everything appended before, so the result includes its earlier
        // contents.
        // RecyclerView's own exceptionLabel() is package-private; this is the same label.
        builder.append(" " + exception.toString() + ", adapter:" + exception.adapter + ", layout:" + exception.layoutManager + ", context:" + exception.context)
        return builder.toString()
    }

    @JvmStatic
    fun concatChar(first: String?, second: Char): String {
        // Here and in the concat helpers below, a null String operand renders as "null", so (null,
        // 'x') gives "nullx". Uri and Fragment operands render through toString().
        return first + second
    }

    @JvmStatic
    fun concatInt(first: String?, second: Int): String {
        return first + second
    }

    @JvmStatic
    fun concatIntBetween(first: String?, value: Int, third: String?): String {
        return first + value + third
    }

    @JvmStatic
    fun concatIntsAround(first: String?, value1: Int, second: String?, value2: Int): String {
        return first + value1 + second + value2
    }

    @JvmStatic
    fun concatLong(first: String?, second: Long): String {
        return first + second
    }

    @JvmStatic
    fun concatUri(value1: String?, value2: Uri): String {
        return value1 + value2
    }

    @JvmStatic
    fun concatFragment(first: String?, value: Fragment, third: String?): String {
        return first + value + third
    }

    @JvmStatic
    fun concat3(first: String?, second: String?, third: String?): String {
        return first + second + third
    }

    @JvmStatic
    fun concat4(first: String?, second: String?, third: String?, fourth: String?): String {
        return first + second + third + fourth
    }

    @JvmStatic
    fun concat5(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String?
    ): String {
        return first + second + third + fourth + fifth
    }

    @JvmStatic
    fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
        // The builder keeps its earlier text, so with "a" already inside, (7, "b") returns "a7b".
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoAndBuild(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeAndBuild(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWith(value: String?): StringBuilder {
        // The newBuilder helpers each return a fresh StringBuilder seeded with their arguments,
        // ready for more appends.
        return StringBuilder().append(value)
    }

    @JvmStatic
    fun newBuilderIntBetween(first: String?, value: Int, third: String?): StringBuilder {
        return StringBuilder().append(first).append(value).append(third)
    }

    @JvmStatic
    fun newBuilderPair(value1: String?, value2: String?): StringBuilder {
        return StringBuilder().append(value1).append(value2)
    }

    @JvmStatic
    fun newBuilderTriple(first: String?, second: String?, third: String?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third)
    }

    @JvmStatic
    fun mapOfPair(key: String, value: String?): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map.put(key, value)
        return map
    }
}

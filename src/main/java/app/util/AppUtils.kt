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

    /**
     * extras is not passed on. The unchecked cast fails only if factory returns something other
     * than a ViewModel.
     */
    fun createViewModel(factory: ViewModelProvider.Factory, modelClass: Class<*>, extras: ViewModelExtras): ViewModel {
        return factory.create(modelClass as Class<ViewModel>)
    }

    /**
     * If key1 equals key2, value2 replaces value1 and the map ends up with one entry.
     */
    fun mapOfTwo(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params.put(key1, value1)
        params.put(key2, value2)
        return params
    }

    fun appendHexAndText(value: Int, builder: StringBuilder, suffix: String) {
        builder.apply {
            // This is lowercase, unsigned and unpadded: 255 gives "ff" and -1 gives "ffffffff".
            append(Integer.toHexString(value))
            append(suffix)
        }
    }

    fun logConcat(prefix: String, value: Int, tag: String) {
        Log.d(tag, prefix + value)
    }

    fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
        builder.apply {
            append(first)
            append(second)
            append(third)
        }
    }

    fun sinScaled(t: Double, scale: Double, offset: Double): Double {
        // t is in radians. For example, t = π/2 with scale 2 and offset 1 gives 3.0.
        return Math.sin(t) * scale + offset
    }

    fun buildSliceAction(iconUri: String, icon: Slice.Builder, builder: Slice.Builder, action: PendingIntent, subtype: String, expression: String): Slice {
        val slice = builder.addAction(
            action,
            icon.addHints(Collections.singletonList(iconUri)).build(),
            subtype
        )
            .build()
        // Throws NullPointerException with expression as its message if build() returned null.
        Intrinsics.checkNotNullExpressionValue(slice, expression)
        return slice
    }

    fun bundleOf(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    fun putAndCreateConnection(second: Int, expectedDaysOverdue: String, map: HashMap<String, String>, expectedDaysOverdueKey: String): ConnectionManager {
        // This overwrites any earlier value under the key, e.g. 3 and " days" store "3 days". A
        // new ConnectionManager is created on every call.
        map[expectedDaysOverdueKey] = second.toString() + expectedDaysOverdue
        return ConnectionManager()
    }

    fun putTwoAndCreateConnection(map: HashMap<String, String>, key1: String, value1: String, key2: String, value2: String): ConnectionManager {
        map.put(key1, value1)
        map.put(key2, value2)
        return ConnectionManager()
    }

    fun concatIntString(value: Int, expectedDaysOverdue: String): String {
        return value.toString() + expectedDaysOverdue
    }

    fun appendExceptionLabel(exception: RecyclerView, builder: StringBuilder): String {
        // The builder keeps everything appended before, so the result includes its earlier
        // contents.
        builder.append(exception.exceptionLabel())
        return builder.toString()
    }

    fun concatChar(first: String, second: Char): String {
        return first + second
    }

    fun concatInt(first: String, second: Int): String {
        return first + second
    }

    fun concatIntBetween(first: String, value: Int, third: String): String {
        return first + value + third
    }

    fun concatIntsAround(first: String, value1: Int, second: String, value2: Int): String {
        return first + value1 + second + value2
    }

    fun concatLong(first: String, second: Long): String {
        return first + second
    }

    fun concatUri(value1: String, value2: Uri): String {
        // value2 is joined through Uri.toString().
        return value1 + value2
    }

    fun concatFragment(first: String, value: Fragment, third: String): String {
        return first + value + third
    }

    fun concat3(first: String, second: String, third: String): String {
        return first + second + third
    }

    fun concat4(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    fun concat5(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): String {
        return first + second + third + fourth + fifth
    }

    /**
     * This mutates builder and returns its whole contents, not just the two parts added here.
     */
    fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendTwoAndBuild(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    fun appendThreeAndBuild(builder: StringBuilder, first: String, second: String, third: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    fun newBuilderWith(value: String): StringBuilder {
        return StringBuilder().append(value)
    }

    fun newBuilderIntBetween(first: String, value: Int, third: String): StringBuilder {
        return StringBuilder().append(first).append(value).append(third)
    }

    fun newBuilderPair(value1: String, value2: String): StringBuilder {
        return StringBuilder().append(value1).append(value2)
    }

    fun newBuilderTriple(first: String, second: String, third: String): StringBuilder {
        return StringBuilder().append(first).append(second).append(third)
    }

    fun mapOfPair(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.put(key, value)
        return map
    }
}

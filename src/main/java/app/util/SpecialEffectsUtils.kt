/*
 * Groups small standalone helpers: naming integer codes, applying a visibility state to a view,
 * linear value mapping, list access with parameter checks, string-builder shortcuts, throwing
 * null-parameter exceptions and releasing closeable resources. The helpers share no state and need
 * no call order. The JVM class name set here is also the string that the stack-walking helper
 * searches for, so the two must stay equal.
 */
@file:JvmName("SpecialEffectsUtils")

package app.util

import android.app.Dialog
import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.camera.UserItem
import com.belvalin.citycam.MainActivity
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import effects.VisibilityState
import executors.ExecutorUtils
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import text.StringUtils

fun isNotNull(value: Any?): Boolean {
    return value != null
}

// Name of a lifecycle impact given as 1..3.
fun lifecycleImpactName(value: Int): String {
    // Values outside 1..3, including 0, return the text "null", not a null reference.
    return when (value) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }
}

// Name of a view state given as 1..4.
fun stateName(value: Int): String {
    return when (value) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }
}

fun applyEffectVisibility(view: View, state: Int) {
    // The index comes from VisibilityState and decides the action: 0 detaches the view, 1 to 3 set
    // VISIBLE, GONE or INVISIBLE, and any other index leaves the view untouched.
    val index = VisibilityState.toIndex(state)
    if (index != 0) {
        if (index == 1) {
            view.visibility = View.VISIBLE
            return
        }
        if (index == 2) {
            view.visibility = View.GONE
            return
        }
        if (index == 3) {
            view.visibility = View.INVISIBLE
            return
        }
    } else {
        // Removed state: detach the view from its container.
        val parent: ViewParent? = view.parent
        // A view whose parent is absent or is not a ViewGroup is left where it is.
        val group: ViewGroup? = if (parent is ViewGroup) parent else null
        if (group != null) {
            group.removeView(view)
        }
    }
}

fun mapValue(value: Float, offset: Float, scale: Float, base: Float): Float {
    // Shifts by offset, scales, then adds base: value 5, offset 1, scale 2, base 3 gives (5-1)*2+3
    // = 11.
    return (value - offset) * scale + base
}

fun getFromEnd(distanceFromEnd: Int, list: ArrayList<*>): Any? {
    // distanceFromEnd must lie in 1..size: 1 returns the last element, while 0 indexes past the
    // end and throws.
    return list[list.size - distanceFromEnd]
}

fun getListItem(evaluable: Evaluable?, paramName: String?, list: List<*>?, listName: String?, index: Int): Any? {
    // Each check throws NullPointerException naming the given parameter when its value is null;
    // evaluable is only checked, never read.
    Intrinsics.checkNotNullParameter(evaluable, paramName)
    Intrinsics.checkNotNullParameter(list, listName)
    return list!![index]
}

fun getLastArgument(evaluable: Evaluable?, paramName: String?, list: List<*>?, listName: String?, args: List<*>?): Any? {
    Intrinsics.checkNotNullParameter(evaluable, paramName)
    Intrinsics.checkNotNullParameter(list, listName)
    // The result comes from args, not from list; a null args throws through the non-null
    // assertion, and an empty one throws NoSuchElementException.
    return args!!.last()
}

fun concatThenChar(c: Char, s: String, s1: String?): String {
    // Appends in the order s, s1, c; a null s1 is appended as the text "null".
    return StringBuilder(s).append(s1).append(c).toString()
}

fun concatInt(value: Int, s: String): String {
    return StringBuilder(s).append(value).toString()
}

fun concatIntBetween(value: Int, s: String, s1: String?): String {
    return StringBuilder(s).append(value).append(s1).toString()
}

fun concat(s: String, s1: String?): String {
    return StringBuilder(s).append(s1).toString()
}

fun concat3(s: String, s1: String?, s2: String?): String {
    return StringBuilder(s).append(s1).append(s2).toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
    // Mutates the caller's builder as well: builder "n=", 5 and ';' leave it holding "n=5;" and
    // return that text.
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, s: String?, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, s: String?, s1: String?): String {
    builder.append(s)
    builder.append(s1)
    return builder.toString()
}

fun builderWithInt(value: Int, s: String, s1: String?): StringBuilder {
    return StringBuilder(s).append(value).append(s1)
}

fun showAndCreateBuilder(dialog: Dialog, s: String): StringBuilder {
    // The dialog is shown before the builder is created, so a failing show() means no builder is
    // returned.
    dialog.show()
    return StringBuilder(s)
}

fun builderOf3(s: String, s1: String?, s2: String?): StringBuilder {
    return StringBuilder(s).append(s1).append(s2)
}

fun addItemAndCreateBuilder(s: String?, s1: String?, s2: String, list: ArrayList<in UserItem>): StringBuilder {
    // The item is added before the builder is made, so the list grows even if the caller discards
    // the result.
    list.add(UserItem(s, s1))
    return StringBuilder(s2)
}

fun writeToJson(context: ParsingContext, key: String?, value: String?): JSONObject {
    // A fresh object is built per call, so each result holds only this one key.
    val jsonObject = JSONObject()
    JsonPropertyParser.write(context, jsonObject, key, value)
    return jsonObject
}

// Throws a bare NullPointerException when the flag is zero.
fun throwNpeIfZero(value: Int) {
    if (value == 0) {
        throw NullPointerException()
    }
}

// Throws the standard null-parameter exception naming the calling method when the flag is zero.
fun throwParameterNullException(value: Int, paramName: String?) {
    if (value == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        // Must equal the JvmName above; if it differs, the first loop never matches and runs past
        // the end of the trace.
        val name = "app.util.SpecialEffectsUtils"
        var index = 0
        // Finds this helper's own frame, then the next loop skips all consecutive frames of this
        // file, so the frame after them is taken as the calling method.
        while (stackTrace[index].className != name) {
            index++
        }
        while (stackTrace[index].className == name) {
            index++
        }
        val element = stackTrace[index]
        // A caller frame a.B.run with parameter x yields "Parameter specified as non-null is null:
        // method a.B.run, parameter x".
        val message = StringUtils.concatToBuilder(
            "Parameter specified as non-null is null: method ", element.className, ".",
            element.methodName, ", parameter "
        ).append(paramName).toString()
        throw NullPointerException(message)
    }
}

@Throws(Exception::class)
fun closeResource(closeable: AutoCloseable?) {
    // Dispatches on the runtime type and releases through the first matching branch; a null
    // argument matches none and reaches the IllegalArgumentException below.
    if (closeable is AutoCloseable) {
        closeable.close()
        return
    }
    if (closeable is ExecutorService) {
        ExecutorUtils.close(closeable)
        return
    }
    if (closeable is TypedArray) {
        closeable.recycle()
        return
    }
    if (closeable is MediaMetadataRetriever) {
        closeable.release()
        return
    }
    if (closeable is MediaDrm) {
        closeable.release()
        return
    }
    if (closeable is DrmManagerClient) {
        closeable.release()
        return
    }
    if (closeable !is ContentProviderClient) {
        throw IllegalArgumentException()
    }
    closeable.release()
}

fun failWithMessage(s: String, value: Long, s1: String?) {
    // The message is s, then value, then s1, so "id " with 7 and " missing" gives "id 7 missing".
    Assert.fail(StringBuilder(s).append(value).append(s1).toString())
}

fun setTitleWithCount(list: ArrayList<*>, builder: StringBuilder, s: String?, activity: MainActivity) {
    // With builder "Items: ", three elements and s " found", the title becomes "Items: 3 found";
    // the builder keeps this text afterwards.
    builder.append(list.size)
    builder.append(s)
    activity.setTitle(builder.toString())
}

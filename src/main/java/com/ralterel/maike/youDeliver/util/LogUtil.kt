/*
 * Logs a message at error level, tagged with the receiver's simple class name.
 */
package com.ralterel.maike.youDeliver.util

import android.util.Log

fun Any.print(info: String) {
    Log.e(this.javaClass.simpleName, info)
}

/*
 * Turns a nullable value into text, giving an empty string for null rather than "null".
 */
package com.ralterel.maike.youDeliver.util

/**
 * 处理空字符串
 */
fun Any?.toString(): String {
    return "$this".let {
        if (this == null) {
            ""
        } else {
            it
        }
    }
}

/*
 * Recursively deletes every file under a path but leaves all directories, the root included, in
 * place, and returns true whatever was deleted.
 */
package com.ralterel.maike.youDeliver.util

import java.io.File

fun deleteCache(cachePath: String): Boolean {
    val dir = File(cachePath)
    if (dir.exists()) {
        if (dir.isDirectory) {
            for (file in dir.listFiles()) {
                deleteCache(file.absolutePath)
            }
        } else if (dir.isFile) {
            dir.delete()
        }
    }
    return true
}

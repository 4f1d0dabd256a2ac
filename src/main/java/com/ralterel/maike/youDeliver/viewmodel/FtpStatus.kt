/*
 * Declares the FTP connection states as an enum with a single constant.
 */
package com.ralterel.maike.youDeliver.viewmodel

enum class FtpStatus {
    DISCONECT
}

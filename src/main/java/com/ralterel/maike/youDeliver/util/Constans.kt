/*
 * Holds app-wide constants for server and device addresses, FTP login, local cache paths and a
 * key, plus one check on the FTP login.
 */
package com.ralterel.maike.youDeliver.util

import android.os.Environment
import java.io.File

//微信ID
val APP_ID = "wx_app_id_placeholder"

/**
 * Addresses and the FTP port come from JVM system properties, and the built-in default is used
 * when a property is unset.
 */
val BASE_IP: String = System.getProperty("youdeliver.base_ip", "203.0.113.10")

const val FILE_JSON_NAME = "CategoryListModel"

/**
 * Both directories sit under the external storage root, in a folder named after the package, and
 * are computed when these top-level properties are initialized.
 */
val CACHE_PATH = Environment.getExternalStorageDirectory().absolutePath + File.separator + "com.ralterel.maike.youDeliver" + File.separator + "chairbird"
val TEMPORARY_PATH = Environment.getExternalStorageDirectory().absolutePath + File.separator + "com.ralterel.maike.youDeliver" + File.separator + "temporary"

const val CACHE_FILE_SINGER = "singer_cache.txt"

const val AES_KEY = "AES_KEY_16_BYTES"

/** FTP服务器 IP地址 */
val FTP_IP: String = System.getProperty("youdeliver.ftp_ip", "192.168.0.1")
/** FTP服务器 端口号 */
val FTP_PORT: Int = System.getProperty("youdeliver.ftp_port", "5188").toInt()
/** 设备 RPC 地址 (Jniutil.initRpcSvr) */
val DEVICE_IP: String = System.getProperty("youdeliver.device_ip", "192.168.0.1")
/** FTP服务器 用户名 */
const val FTP_USER = "root"
/** FTP服务器 密码 */
const val FTP_PSD = "FTP_PASSWORD_PLACEHOLDER"

/**
 * True only when the trimmed FTP_USER is not root and FTP_PSD differs from its compared literal,
 * so with the values above it returns false.
 */
fun isTestFtp() = "${FTP_USER}".trim() != "root" && "${FTP_PSD}" != "FTP_PASSWORD_PLACEHOLDER"

package com.ralterel.maike.youDeliver.util

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.widget.Toast

/** SSID of the current Wi-Fi without the surrounding quotes. */
fun getWifiSSID(app: Application): String {
    val wifiManager = app.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.connectionInfo.ssid.removeSurrounding("\"")
}

fun isWiFiEnable(context: Context): Boolean {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.isWifiEnabled
}

/** True when the GPS or the network location provider is on. */
fun isLocnEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun isEnableLocation(context: Context): Boolean = isLocnEnabled(context)

/** True when the active network is a connected Wi-Fi. */
fun isConnectWifi(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
}

/** True when the phone is on the microphone's access point (SSID containing acmewave); toasts otherwise if showToast. */
fun isConnectMicrophone(context: Context, showToast: Boolean = false): Boolean {
    val isConnect = isConnectWifi(context)
            && "(.*)acmewave(.*)".toRegex(RegexOption.IGNORE_CASE).matches(getWifiSSID(context.applicationContext as Application))
    if (!isConnect && showToast) {
        Toast.makeText(context, "请先连接麦克风的Wifi", Toast.LENGTH_SHORT).show()
    }
    return isConnect
}

package com.ralterel.maike.youDeliver.util;

/**
 * Calls into the device's RPC client, the native library boboRpc.
 */
public class Jniutil {
    static {
        System.loadLibrary("boboRpc");
    }

    /** JSON {"ret_state":..,"result":[..]} of size records from row offset position. */
    public static native String getMusicList(int position, int size);

    /** Adds the record given as Result JSON; returns JSON {"ret_state":..}. */
    public static native String insertMusic(String resultJson);

    public static native String deleteMusic(String path);

    /** Nonzero when a record with this file name (path) exists. */
    public static native int findMusic(String fileName);

    public static native String getSDStorge();

    /** Points the RPC client at the device. */
    public static native int initRpcSvr(String ip);
}

/*
 * Holds the token and ts values, which Gson serializes under those key names.
 */
package com.ralterel.maike.youDeliver.model;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    @SerializedName("token")
    public String token;
    @SerializedName("ts")
    public String ts;
}

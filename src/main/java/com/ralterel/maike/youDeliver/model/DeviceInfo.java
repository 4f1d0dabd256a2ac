/*
 * The Builder is the only way to make one. Its setters each return the builder for chaining, and
 * build copies both values into the new object.
 */
package com.ralterel.maike.youDeliver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The phone sent with a third-party login, written by Gson as {"device_id":..,"os":..}.
 */
public class DeviceInfo {

    @SerializedName("device_id")
    private String device_id;
    @SerializedName("os")
    private String os;

    /**
     * A value never set on the builder stays null, and Gson by default leaves null fields out of
     * the JSON it writes.
     */
    private DeviceInfo(Builder builder) {
        device_id = builder.device_id;
        os = builder.os;
    }

    public static final class Builder {
        private String device_id;
        private String os;

        public Builder() {
        }

        public Builder device_id(String val) {
            device_id = val;
            return this;
        }

        public Builder os(String val) {
            os = val;
            return this;
        }

        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}

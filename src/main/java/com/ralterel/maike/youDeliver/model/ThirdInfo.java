/*
 * Holds the code, device, type, token and ts values for a request. They are set through the nested
 * Builder and then stay fixed, since the class has no setters. Each Builder setter returns the
 * builder so calls can chain, and build copies every value into a new instance. buildJson turns
 * the instance into a JSON string by reflection over its own fields.
 */
package com.ralterel.maike.youDeliver.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdInfo {

    @SerializedName("code")
    private String code;
    @SerializedName("device")
    private DeviceInfo device;
    @SerializedName("type")
    private String type;
    @SerializedName("token")
    private String token;
    @SerializedName("ts")
    private String ts;

    private ThirdInfo(Builder builder) {
        code = builder.code;
        device = builder.device;
        type = builder.type;
        token = builder.token;
        ts = builder.ts;
    }

    public static final class Builder {
        private String code;
        private DeviceInfo device;
        private String type;
        private String token;
        private String ts;

        public Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder device(DeviceInfo val) {
            device = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder token(String val) {
            token = val;
            return this;
        }

        public Builder ts(String val) {
            ts = val;
            return this;
        }

        public ThirdInfo build() {
            return new ThirdInfo(this);
        }
    }

    public String buildJson() {
        JSONObject jsonObject = new JSONObject();
        // Keys come from the Java field names, not from the SerializedName values; here the two
        // happen to agree.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                // A null value leaves its key out, because JSONObject.put removes a key when given
                // null.
                jsonObject.put(field.getName(), field.get(this));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

}

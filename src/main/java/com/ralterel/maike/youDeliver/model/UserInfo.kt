/*
 * Holds a user profile parsed by Gson; avatarUrl and nickName take their JSON keys from
 * SerializedName, while other fields use their own names as keys.
 */
package com.ralterel.maike.youDeliver.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("avatar_address")
    val avatarUrl: String,
    val car_type: String,
    val city: String,
    val fans_count: String,
    val follow_count: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("nick_name")
    val nickName: String,
    val phone_number: String,
    val province: String,
    val token: String,
    val user_id: String
)

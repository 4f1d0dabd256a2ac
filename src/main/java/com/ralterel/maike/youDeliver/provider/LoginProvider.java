/*
 * Contract for login: fetching user info by token, and logging in with a code, type, token, device
 * id and os.
 */
package com.ralterel.maike.youDeliver.provider;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.model.UserInfo;

import io.reactivex.Single;

public interface LoginProvider {
    Single<HttpObserve<UserInfo>> getUserInfo(String token);
    Single<HttpObserve<UserInfo>> ThirdLogin(String code, String type, String token, String deviceId, String os);
}

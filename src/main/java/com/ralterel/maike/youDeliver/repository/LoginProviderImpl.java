/*
 * Talks to the login endpoints: a third-party login posted as a signed JSON request, and a
 * user-info lookup that signs only the timestamp. Both build their signature from nested MD5
 * hashes with a fixed suffix, and both apply the project's single-stream schedulers to the HTTP
 * service's Single.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.http.RetrofitClient;
import com.ralterel.maike.youDeliver.http.RxSchedulersKt;
import com.ralterel.maike.youDeliver.model.DeviceInfo;
import com.ralterel.maike.youDeliver.model.Request;
import com.ralterel.maike.youDeliver.model.ThirdInfo;
import com.ralterel.maike.youDeliver.model.UserInfo;
import com.ralterel.maike.youDeliver.provider.LoginProvider;
import com.ralterel.maike.youDeliver.util.EncryptUtil;
import com.google.gson.Gson;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginProviderImpl implements LoginProvider {

    @Inject
    public LoginProviderImpl() {
    }

    @Override
    public Single<HttpObserve<UserInfo>> ThirdLogin(String code, String type, String token, String device_id, String os) {
        Gson gson = new Gson();
        // ts holds the current epoch milliseconds as a string, and the device id and OS go into a
        // nested DeviceInfo built with its own builder.
        ThirdInfo info = new ThirdInfo.Builder().code(code).type("2")
                .device(new DeviceInfo.Builder().device_id(device_id).os(os).build()).token("").ts(System.currentTimeMillis() + "").build();
        // Unlike the feedback and play-list signatures, the outer MD5 here is not upper-cased. The
        // steps are: MD5 the info JSON, upper-case it, append the suffix, then hash again.
        String sign = EncryptUtil.MD5(EncryptUtil.TransformMD5ToUpperCase(EncryptUtil.MD5(gson.toJson(info))).concat("SIGN_SECRET_PLACEHOLDER"));
        String param_str = gson.toJson(new Request(sign, info));

        return RetrofitClient
                .getHttpService()
                .thirdLogin(RequestBody.create(MediaType.parse("application/json"), param_str))
                .compose(RxSchedulersKt.applySingleSchedulers());
    }

    @Override
    public Single<HttpObserve<UserInfo>> getUserInfo(String token) {
        String ts = System.currentTimeMillis() + "";
        // Only the string ts: plus the timestamp is signed, so a timestamp of 1000 signs ts:1000.
        // Token, ts and sign are then passed as separate arguments to the service call.
        String sign = EncryptUtil.MD5(EncryptUtil.TransformMD5ToUpperCase(EncryptUtil.MD5("ts:" + ts)).concat("SIGN_SECRET_PLACEHOLDER"));
        return RetrofitClient.getHttpService().getUserInfo(token, ts, sign).compose(RxSchedulersKt.applySingleSchedulers());
    }
}

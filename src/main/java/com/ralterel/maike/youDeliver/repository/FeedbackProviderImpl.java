/*
 * Sends user feedback to the server as a signed JSON body. The contact, the feedback text, the
 * stored token and the current time in milliseconds go into an ordered map, and a signature is
 * derived from that map's JSON. Both are wrapped as param and sign, posted through the shared HTTP
 * service, and given the project's standard schedulers.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.http.HttpObserve;
import com.ralterel.maike.youDeliver.http.RetrofitClient;
import com.ralterel.maike.youDeliver.http.RxSchedulers;
import com.ralterel.maike.youDeliver.provider.FeedbackProvider;
import com.ralterel.maike.youDeliver.util.EncryptUtil;
import com.ralterel.maike.youDeliver.util.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackProviderImpl implements FeedbackProvider {

    @Inject
    public FeedbackProviderImpl() {
    }

    @Override
    public Observable<HttpObserve> SendFeedback(String contact, String feedback) {
        Gson gson = new Gson();
        // LinkedHashMap keeps insertion order, so the JSON that is signed has the same key order
        // as the param object that is sent.
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        LinkedHashMap<String, Object> finalMap = new LinkedHashMap<>();
        paramMap.put("contact_info", contact);
        paramMap.put("feedback_content", feedback);
        paramMap.put("token", SPUtils.getInstance().getString("token"));
        paramMap.put("ts", "" + System.currentTimeMillis());
        // The signature is built in four steps: MD5 the param JSON, upper-case it, append a fixed
        // suffix, then MD5 again and upper-case the result.
        String sign = EncryptUtil
                .TransformMD5ToUpperCase(
                        EncryptUtil.MD5(EncryptUtil.TransformMD5ToUpperCase(
                                EncryptUtil.MD5(gson.toJson(paramMap))).concat("SIGN_SECRET_PLACEHOLDER")));
        finalMap.put("param", paramMap);
        finalMap.put("sign", sign);
        String param_str = gson.toJson(finalMap);
        return RetrofitClient.getHttpService().feedback(
                RequestBody.create(MediaType.parse("application/json"), param_str)).toObservable()
                .compose(RxSchedulers.applySchedulers());
    }
}

package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.SecurityProvider;
import com.ralterel.maike.youDeliver.util.EncryptUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecurityProviderImpl implements SecurityProvider {

    @Inject
    public SecurityProviderImpl() {
    }

    @Override
    public String encrypt(String origin) {
        // MD5 of the upper-cased MD5 of the input followed by the signing key
        return EncryptUtil.MD5(
                EncryptUtil
                        .TransformMD5ToUpperCase(EncryptUtil.MD5(origin))
                        .concat("SIGN_SECRET_PLACEHOLDER"));
    }
}

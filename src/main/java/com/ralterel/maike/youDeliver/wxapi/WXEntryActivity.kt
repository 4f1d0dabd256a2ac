package com.ralterel.maike.youDeliver.wxapi

import android.app.Activity
import android.os.Bundle

import com.ralterel.maike.youDeliver.event.LoginEvent
import com.ralterel.maike.youDeliver.util.APP_ID
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback activity (it must be <package>.wxapi.WXEntryActivity). It shows nothing: a
 * granted login hands its code on as LoginEvent, which LaunchActivity exchanges for the user info.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent that WeChat did not send is not handled: close at once.
        if (!WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginEvent(resp.code))
        }
        finish()
    }
}

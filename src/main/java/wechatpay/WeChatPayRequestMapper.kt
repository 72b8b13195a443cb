/*
 * Implements the factory for WeChat payment requests by copying each Adyen WeChat Pay field onto
 * the matching PayReq field, one to one.
 */
package wechatpay

import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.tencent.mm.opensdk.modelpay.PayReq

internal class WeChatPayRequestMapper : WeChatPayRequestFactory<PayReq> {

    override fun create(weChatPaySdkData: WeChatPaySdkData, callbackActivityName: String): PayReq {
        return PayReq().apply {
            appId = weChatPaySdkData.appid
            partnerId = weChatPaySdkData.partnerid
            prepayId = weChatPaySdkData.prepayid
            packageValue = weChatPaySdkData.packageValue
            nonceStr = weChatPaySdkData.noncestr
            timeStamp = weChatPaySdkData.timestamp
            sign = weChatPaySdkData.sign
            // The callback class name tells the WeChat SDK which activity receives the payment
            // result.
            options = PayReq.Options().apply {
                callbackClassName = callbackActivityName
            }
        }
    }
}

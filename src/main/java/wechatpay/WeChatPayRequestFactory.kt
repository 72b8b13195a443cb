/*
 * Builds a WeChat SDK request of type T from Adyen's WeChat Pay data and a callback activity name.
 */
package wechatpay

import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.tencent.mm.opensdk.modelbase.BaseReq

internal fun interface WeChatPayRequestFactory<T : BaseReq> {
    fun create(weChatPaySdkData: WeChatPaySdkData, callbackActivityName: String): T
}

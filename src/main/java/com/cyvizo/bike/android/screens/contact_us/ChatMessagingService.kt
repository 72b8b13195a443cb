/*
 * Receives Firebase push messages and offers each one to the support chat first, so only messages
 * it declines reach the CleverTap listener.
 */
package com.cyvizo.bike.android.screens.contact_us

import app.di2.SupportNavigator
import com.clevertap.android.sdk.pushnotification.fcm.FcmMessageListenerService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

class ChatMessagingService : FcmMessageListenerService() {

    private val chatService: SupportNavigator by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (chatService.handleNotification(remoteMessage.data).not()) {
            super.onMessageReceived(remoteMessage)
        }
    }

    override fun onNewToken(newToken: String) {
        // Each new token goes to the superclass and to the chat.
        super.onNewToken(newToken)

        chatService.updatePushToken(newToken)
    }
}

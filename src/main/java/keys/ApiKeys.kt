package keys

/**
 * The service keys the app is built with (Segment, Stripe, Adyen, Zendesk, Google sign-in, Braintree), held as bytes
 * in secrets and turned
 * back into text by cipher. This build carries placeholders, as the code elsewhere does.
 */
class ApiKeys {
    val cipher = Cipher()
    val secrets = Secrets()
    val recaptcha = RecaptchaKeys()
    val endpoints = Endpoints()

    class Cipher {
        fun decrypt(bytes: ByteArray): String = bytes.toString(Charsets.UTF_8)
    }

    class Secrets {
        val writeKeyBytes: ByteArray = "YOUR_SEGMENT_WRITE_KEY".toByteArray(Charsets.UTF_8)
        val publishableKeyBytes: ByteArray = "pk_test_YOUR_STRIPE_PUBLISHABLE_KEY".toByteArray(Charsets.UTF_8)
        val adyenClientKeyBytes: ByteArray = "test_YOUR_ADYEN_CLIENT_KEY".toByteArray(Charsets.UTF_8)
        val zendeskAccountKeyBytes: ByteArray = "YOUR_ZENDESK_ACCOUNT_KEY".toByteArray(Charsets.UTF_8)
        val zendeskAppIdBytes: ByteArray = "YOUR_ZENDESK_APP_ID".toByteArray(Charsets.UTF_8)
        val googleAuthClientIdBytes: ByteArray = "YOUR_GOOGLE_AUTH_CLIENT_ID".toByteArray(Charsets.UTF_8)
        val braintreeTokenizationKeyBytes: ByteArray = "sandbox_YOUR_BRAINTREE_TOKENIZATION_KEY".toByteArray(Charsets.UTF_8)
    }

    /** The reCAPTCHA site key: the release key for release endpoints, the test key otherwise. */
    class RecaptchaKeys {
        fun getSiteKey(release: Boolean): String =
            if (release) "YOUR_RECAPTCHA_SITE_KEY" else "YOUR_RECAPTCHA_TEST_SITE_KEY"
    }

    /** Which server endpoints the build talks to; this build is not a release build. */
    class Endpoints {
        val isRelease: Boolean = false
    }
}

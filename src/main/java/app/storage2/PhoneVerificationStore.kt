/*
 * Declares phone verification storage; the timestamp getter takes a caller default, and only the
 * code setter accepts null.
 */
package app.storage2

import repository.RepositoryCache

interface PhoneVerificationStore : RepositoryCache {

    override fun clear()

    fun getPhoneVerificationNumber(): String?
    fun setPhoneVerificationNumber(phoneNumber: String)
    fun getPhoneVerificationTimestamp(defaultValue: Long): Long
    fun setPhoneVerificationTimestamp(value: Long)
    fun getPhoneVerificationCode(): String?
    fun setPhoneVerificationCode(code: String?)
}

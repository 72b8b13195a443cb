/* Stand-in for Adyen Checkout 5.x checkout-core HttpException (not served here). */
package com.adyen.checkout.core.exception

class HttpException(val code: Int, message: String, val errorBody: Any?) : CheckoutException(message)

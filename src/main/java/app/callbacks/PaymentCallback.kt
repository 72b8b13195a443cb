package app.callbacks

/** Told the outcome of a payment flow started through WalletFlow.startPaymentFlow. */
interface PaymentCallback

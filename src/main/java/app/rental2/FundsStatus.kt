/*
 * Three levels a balance check can report, from enough funds down to none.
 */
package app.rental2

enum class FundsStatus {
    Okay,
    LowBalance,
    OutOfFunds
}

/*
 * Declares a three-string lambda that ignores its arguments and always returns null.
 */
package bike.donkey.core.android.model

private val MembershipPlanStateLambda1: (String, String, String) -> String? = { order, planTitle, sku ->
    null
}

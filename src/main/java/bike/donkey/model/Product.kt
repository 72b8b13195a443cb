/*
 * Product is a sealed marker type; None is its only shown case.
 */
package bike.donkey.model

sealed interface Product {
    object None : Product
}

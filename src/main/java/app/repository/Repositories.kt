/*
 * Hands out a new, empty Repository object on each newRepository call.
 */
package app.repository

object Repositories {
    fun newRepository(): Repository = object : Repository {}
}

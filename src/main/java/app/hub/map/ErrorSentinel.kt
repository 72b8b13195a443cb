/*
 * A single shared Error instance, comparable by identity since it is an object.
 */
package app.hub.map

object ErrorSentinel: Error()

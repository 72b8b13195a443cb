/*
 * Wraps one string value as its own identifier type.
 */
package bike.donkey.model

class Identifier(val value: String)

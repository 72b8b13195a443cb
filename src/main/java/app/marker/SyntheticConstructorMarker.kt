/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package app.marker

class SyntheticConstructorMarker private constructor()

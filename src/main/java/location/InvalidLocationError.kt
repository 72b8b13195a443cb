/*
 * Singleton error that fromLocation reports for a null or rejected location.
 */
package location

object InvalidLocationError : Error("Location is not valid!")

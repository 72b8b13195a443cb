/*
 * Exception subclass with no message or cause of its own.
 */
package bike.donkey.core.android.camera

class ActionCancelledException : Exception()

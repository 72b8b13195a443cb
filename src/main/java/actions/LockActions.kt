/*
 * Empty marker classes that name lock events and carry no data.
 */
package actions

class KeySaved

class KeyRemoved

class LockResult

class UnlockResult

class LockConfirmation

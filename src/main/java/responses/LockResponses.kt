/*
 * Result types for the lock's connect, bind and end-rental calls; they hold no data.
 */
package responses

class ConnectLockResponse

class BindLockResponse

class EndRentalResponse

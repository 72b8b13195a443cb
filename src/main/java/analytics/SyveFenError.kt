/*
 * Maps error kinds in the end rental flow to descriptive message strings.
 */
package analytics

enum class SyveFenError(val message: String) {
    BLUETOOTH_ERROR("Bluetooth Connection Error In End Rental Flow"),
    SERVER_ERROR("Server Connection Error In End Rental Flow")
}

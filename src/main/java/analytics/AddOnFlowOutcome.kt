/*
 * Pairs each add-on flow with a flow identifier string and the name of the analytics event for its
 * outcome.
 */
package analytics

enum class AddOnFlowOutcome(val flowId: String, val outcomeEvent: String) {
    CREATE_ACCOUNT("create_account_flow_id", "Create Account Outcome"),
    ADD_PHONE_NUMBER("add_phone_number_flow_id", "Add Phone Number Outcome"),
    ADD_PAYMENT_METHOD("add_payment_method_flow_id", "Add Payment Method Outcome"),
    ADD_FUNDS("add_funds_flow_id", "Add Funds Method Outcome")
}

/*
 * Describes a source with a nullable label and a UserState formatter that is null unless
 * overridden; DEFAULT has neither.
 */
package app.value

import app.state.UserState

interface ValueSource {
    val label: String?
    val formatter: UserState?
        get() = null

    companion object {
        val DEFAULT: ValueSource = EmptyValueSource

        private object EmptyValueSource : ValueSource {
            override val label: String?
                get() = null
        }
    }
}

package app.strings

import resources.StringResolver
import services.AppServices

/** The app's strings for Compose code without a Context. */
object Translations {
    val strings: StringResolver get() = AppServices.strings
}

package bike.donkey.core.util

import resources.StringResolver
import services.AppServices

/** The app's strings for code without a Context, read through [AppServices]. */
object ResourceStrings : StringResolver({ AppServices.instance.context })

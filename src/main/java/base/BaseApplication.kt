package base

import android.app.Application

/** The app's Application base; CyviZo extends it. */
open class BaseApplication : Application()

package helper

/** The Helper the DI graph holds as named("bg"). */
class SimpleHelper : Helper

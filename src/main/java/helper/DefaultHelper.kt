package helper

/** The unqualified Helper of the DI graph. */
class DefaultHelper : Helper

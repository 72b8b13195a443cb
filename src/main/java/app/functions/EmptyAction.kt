package app.functions

/** An action that does nothing, for callbacks that must be given one. */
val emptyAction: () -> Unit = {}

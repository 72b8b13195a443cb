package util

/** The closing branch of a chain of state checks when no state matched: nothing is done. */
fun noBranchMatched() = Unit

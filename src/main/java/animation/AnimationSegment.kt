package animation

/** Frame ranges of the unlocking animation: the looping progress part, then success or failure. */
enum class AnimationSegment(val startFrame: Int, val endFrame: Int) {
    Progress(0, 59),
    Success(60, 119),
    Failure(120, 179),
}

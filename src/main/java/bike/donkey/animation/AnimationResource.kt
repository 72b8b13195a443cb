package bike.donkey.animation

import app.animation.AnimationEntry

/** The loaded animation a view shows: the app's [AnimationEntry]. */
typealias AnimationResource = AnimationEntry

fun AnimationResource.toComposition() = composition

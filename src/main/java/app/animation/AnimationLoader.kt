package app.animation

import Bf.w_2
import Bf.x_2
import android.content.Context
import android.content.res.Resources
import d8.t_2

fun loadAnimation(context: Context, animationId: Int): w_2<AnimationEntry> {
    return w_2.h { emitter ->
        emitAnimation(context, animationId, emitter)
    }
}

private fun emitAnimation(
    context: Context,
    animationId: Int,
    emitter: x_2<AnimationEntry>
) {
    // Exactly one emitter call runs per result: success with a composition, error without one.
    t_2.A(context, animationId).also { result ->
        val composition = result.b()
        composition?.let {
            emitter.onSuccess(AnimationEntry(animationId, it))
        }
        // Falls back to Resources.NotFoundException so the error passed on is never null.
        composition ?: emitter.onError(
            result.a() ?: Resources.NotFoundException()
        )
    }
}

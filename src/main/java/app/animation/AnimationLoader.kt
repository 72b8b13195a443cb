/*
 * Wraps a synchronous Lottie raw-resource load in an RxJava Single, so the load runs on whichever
 * thread subscribes. The Single succeeds with an entry keyed by the resource id, or fails.
 */
package app.animation

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import android.content.Context
import android.content.res.Resources
import com.airbnb.lottie.LottieCompositionFactory

fun loadAnimation(context: Context, animationId: Int): Single<AnimationEntry> {
    return Single.create { emitter ->
        emitAnimation(context, animationId, emitter)
    }
}

private fun emitAnimation(
    context: Context,
    animationId: Int,
    emitter: SingleEmitter<AnimationEntry>
) {
    LottieCompositionFactory.fromRawResSync(context, animationId).also { result ->
        val composition = result.value
        composition?.let {
            emitter.onSuccess(AnimationEntry(animationId, it))
        }
        // With no composition, the error is the load's exception, or a new NotFoundException if
        // that is null too.
        composition ?: emitter.onError(
            result.exception ?: Resources.NotFoundException()
        )
    }
}

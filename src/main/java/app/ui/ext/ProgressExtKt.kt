package app.ui.ext

import android.widget.ProgressBar

/** Moves the bar to the progress with the default progress animation. */
fun ProgressBar.setProgressAnimated(progress: Int) = animateProgress(progress)

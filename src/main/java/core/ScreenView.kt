package core

/** A screen told when the user turned down what it asked for (a permission), so it can close. */
interface ScreenView {
    fun onCancel()
}

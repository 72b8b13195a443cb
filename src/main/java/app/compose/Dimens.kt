package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme as Material3Theme

/** Paddings of the Compose dialogs: large at the sides, medium between rows, imagePadding round an illustration. */
class Dimens(val medium: Dp = 16.dp, val large: Dp = 24.dp, val imagePadding: Dp = 16.dp)

val MaterialTheme.dimens: Dimens
    get() = Dimens()

val Material3Theme.dimens: Dimens
    get() = Dimens()

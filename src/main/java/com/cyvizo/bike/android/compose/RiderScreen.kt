/*
 * A Screen whose bottom navigation is visible unless an implementation overrides
 * isBottomNavVisible.
 */
package com.cyvizo.bike.android.compose

import bike.donkey.core.android.compose.activity.Screen

interface RiderScreen : Screen {
    val isBottomNavVisible: Boolean get() = true
}

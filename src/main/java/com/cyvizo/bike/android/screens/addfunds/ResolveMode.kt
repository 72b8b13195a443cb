package com.cyvizo.bike.android.screens.addfunds

/** The add-funds mode to open with: the one given, else Default. */
fun resolveMode(mode: AddFundsScreen.Mode?): AddFundsScreen.Mode = mode.orDefault

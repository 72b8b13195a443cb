package com.cyvizo.bike.android.screens.map

/**
 * Has no supertype or members, so it adds no behaviour.
 */
class MapPresenter

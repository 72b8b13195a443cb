package core

/**
 * A screen that is an Activity and hosts the routes its presenter opens (side menu, ride history).
 */
interface ActivityHost

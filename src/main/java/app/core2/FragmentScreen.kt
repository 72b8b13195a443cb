package app.core2

/** Marks a screen that is shown as a fragment inside a host activity's flow rather than as an activity of its own. */
interface FragmentScreen

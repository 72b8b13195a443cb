package maps

/** Holds the map marker drawn for a hub spot. */
class MarkerWrapper

package dropoffs

/**
 * The drop-off side of the map: its presenter listens for drop-offs, its screen shows them.
 */
class NearbyDropoffsRepository {
    interface DropoffsListener
    interface DropoffsUpdater
}

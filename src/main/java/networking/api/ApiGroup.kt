/*
 * Declares an empty interface holding one empty nested interface; neither declares any members.
 */
package networking.api

interface ApiGroup {
    interface ApiGroupScope
}

/*
 * Holds the single integer handle for the pickup_vehicle menu resource.
 */
package bike.donkey.core;

public final class R$menu {
    public static final int pickup_vehicle = 2131689473;

    private R$menu() {
    }
}

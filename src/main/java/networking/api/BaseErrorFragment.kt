package networking.api

/**
 * Retrofit services the DI definitions create from the network clients; nothing calls a member
 * of them yet.
 */
interface BaseErrorFragment {
    interface BaseErrorFragmentScope

    interface Service
}

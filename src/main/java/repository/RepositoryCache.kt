package repository

/** A store that the app empties on sign-out: UserRepository calls clear() on every one. */
interface RepositoryCache {
    fun clear()
}

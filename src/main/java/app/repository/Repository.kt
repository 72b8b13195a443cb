package app.repository

/** What [Repositories.newRepository] hands out, new on each request of the DI graph; no member of it is called. */
interface Repository

package location

import extensions.floatOrMax
import extensions.longOrZero
import app.lock.LocationResult2 as LocationResult
import app.timing.Clock

// Valid when taken less than 30 s ago, more accurate than 65 and not mocked.
fun LocationResult.isValid(): Boolean =
    (Clock.now() - time.longOrZero()) <
        30_000L &&
        accuracy.floatOrMax() < 65.0f &&
        !isMock

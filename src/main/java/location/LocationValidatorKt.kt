package location

import checks.floatOrMax
import checks.longOrZero
import model.LocationResult
import app.timing.Clock

// Valid when taken less than 30 s ago, more accurate than 65 and not mocked.
fun LocationResult.isValid(): Boolean =
    (Clock.now() - locationTime.longOrZero()) <
        30_000L &&
        locationAccuracy.floatOrMax() < 65.0f &&
        !isMock

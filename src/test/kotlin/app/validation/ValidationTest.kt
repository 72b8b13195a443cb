/*
 * Checks the validators reached through the emailOf, passwordOf, yearOf, nationalIdOf and textOf
 * string extensions. Each case pairs an accepted value with the rejections that sit just outside a
 * rule.
 */
package app.validation

import clock.Clock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationTest {

    @Test
    fun emailNeedsNameAtDomainWithTopLevelPart() {
        assertTrue("anna.berg@mail.example.com".emailOf().isValid())
        assertFalse("anna.berg@mail".emailOf().isValid())
        assertFalse("anna berg@mail.com".emailOf().isValid())
        // A null input must be rejected, not thrown on.
        assertFalse(null.emailOf().isValid())
    }

    @Test
    fun passwordNeedsUpperLowerDigitAndEightCharacters() {
        assertTrue("Bike2Ride".passwordOf().isValid())
        assertFalse("bike2ride".passwordOf().isValid())
        assertFalse("BikeRide!".passwordOf().isValid())
        assertFalse("Bike2Rd".passwordOf().isValid())
        // The length check passes even though the full password rule fails for lack of an
        // upper-case letter.
        assertTrue("bike2ride".passwordOf().hasMinimumLength())
    }

    @Test
    fun yearMustHaveThreeDigitsAndLieBeforeThisYear() {
        assertTrue("1990".yearOf().isValid())
        assertFalse("99".yearOf().isValid())
        // The current year, read from the shared Clock, is rejected, so a valid year must come
        // before it.
        assertFalse(Clock.today.year.toString().yearOf().isValid())
        assertFalse("19a0".yearOf().isValid())
        assertFalse(" ".yearOf().isValid())
    }

    @Test
    fun nationalIdAndTextLengths() {
        // 18 and 20 digits pass while 17 and 21 fail, so the accepted length range is 18 to 20.
        assertTrue("1".repeat(18).nationalIdOf().isValid())
        assertTrue("1".repeat(20).nationalIdOf().isValid())
        assertFalse("1".repeat(17).nationalIdOf().isValid())
        assertFalse("1".repeat(21).nationalIdOf().isValid())
        assertTrue("Jo".textOf().isValid())
        assertFalse("J".textOf().isValid())
        // Two spaces fail while "Jo" passes, so whitespace does not count toward the length.
        assertFalse("  ".textOf().isValid())
    }
}

/*
 * Pins how version strings are parsed and ordered for the force-update check. A suffix after an
 * underscore is ignored, missing parts become zero, parts compare as numbers from left to right,
 * and a part that is not a number yields INVALID_VERSION.
 */
package ota;

import com.tormebex.nsdk.ota.common.Version;
import com.tormebex.nsdk.ota.common.VersionParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The version rules the force-update check and the component filter compare with. */
public class VersionParserTest {

    private static Version parse(String text) {
        return VersionParser.INSTANCE.parse(text);
    }

    @Test
    public void aTailAfterTheUnderscoreIsDroppedAndMissingPartsAreZero() {
        assertEquals(new Version(2, 3, 1, 0), parse("2.3.1_beta"));
        assertEquals(0, parse("2.3.1_beta").compareTo(parse("2.3.1")));
    }

    @Test
    public void partsCompareFromMajorToRevision() {
        assertTrue(parse("2.3.1_beta").compareTo(parse("1.1.0")) > 0);
        assertTrue(parse("2.3.1_beta").compareTo(parse("2.3.0.9")) > 0);
        // The dropped suffix does not raise 2.3.1_beta: it stays below 2.3.1.1.
        assertTrue(parse("2.3.1_beta").compareTo(parse("2.3.1.1")) < 0);
        // 2.10 is above 2.9 because parts compare as numbers, not as text.
        assertTrue(parse("2.10").compareTo(parse("2.9")) > 0);
    }

    @Test
    public void aNonNumericPartMakesTheVersionInvalid() {
        assertEquals(Version.Companion.getINVALID_VERSION(), parse("2.x.1"));
        assertEquals(Version.Companion.getINVALID_VERSION(), parse("-1.0"));
    }
}

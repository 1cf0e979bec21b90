/*
 * Checks BandTable.lookupBand and describeBand on codes from the LTE, NR and GSM tables, and on
 * codes in none of them. For those, lookup returns null and the description falls back to "raw"
 * followed by the code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The band codes the modem reports, turned into radio, band number and label. */
public class BandTableTest {

    @Test
    public void codesMapToTheirRadioAndBand() {
        BandInfo lte = BandTable.lookupBand(135);
        assertEquals(RadioType.LTE, lte.radio);
        assertEquals(33, lte.number);
        assertEquals("B33", lte.label);

        BandInfo nr = BandTable.lookupBand(296);
        assertEquals(RadioType.NR, nr.radio);
        assertEquals("n53", nr.label);

        assertEquals("B11", BandTable.describeBand(90));
        BandInfo gsm = BandTable.lookupBand(44);
        assertEquals(RadioType.GSM, gsm.radio);
        // A GSM entry carries band number 0 and a named label instead of a number.
        assertEquals(0, gsm.number);
        assertEquals("E-900", gsm.label);
    }

    @Test
    public void codesOutsideEveryTableFallBackToTheRawCode() {
        // lookupBand gives null here, yet describeBand below still yields a text for such codes.
        assertNull(BandTable.lookupBand(176));
        assertNull(BandTable.lookupBand(89));
        assertEquals("raw 89", BandTable.describeBand(89));
        assertEquals("raw 249", BandTable.describeBand(249));
    }
}

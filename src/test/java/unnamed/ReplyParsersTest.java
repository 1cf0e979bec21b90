/*
 * Sends JSON commands to a SimulatedModem and turns its replies into DaemonResponse objects with
 * SampleRepositoryKt.toResponse, checking that each config section reaches its model and that
 * failures carry their error. JUnit creates a new instance for each test, so every test starts
 * with a new modem while commands within one test build on each other's state. The TLV tests
 * decode the 00d2 section of a stats reply and frames built with QmiFrames. They check that
 * malformed hex, overrunning lengths and trailing bytes raise FrameParseException or
 * TlvFormatException, or are kept as text in the stats' raw tags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.QmiFrames;
import stubs.SimulatedModem;

/** The daemon's reply parser and the TLV decoders, on replies and frames the stand-in modem builds. */
@RunWith(RobolectricTestRunner.class)
public class ReplyParsersTest {
    private final SimulatedModem modem = new SimulatedModem();

    private DaemonResponse ask(String json) throws Exception {
        // Sends the command and converts the reply in one step.
        return SampleRepositoryKt.toResponse(modem.handle(new JSONObject(json)));
    }

    @Test
    public void configSectionsReachTheModels() throws Exception {
        DaemonResponse auto = ask("{\"cmd\":\"select_sim\",\"sim\":2}");
        assertTrue(auto.ok);
        assertEquals(2, auto.simSlot);
        assertEquals(EnumSet.allOf(Rat.class), auto.modemInfo.rats);
        assertEquals(NrMode.NSA_SA, auto.modemInfo.mode);
        assertEquals(ServiceType.DATA, auto.modemInfo.usage);
        // Band sets are compared as TreeSets, so neither the order nor duplicates in the reply
        // matter.
        assertEquals(modem.sim2.supportedNr, new TreeSet<>(auto.bandSelection.getNr()));
        assertEquals(modem.sim2.supportedLte, new TreeSet<>(auto.bandSelection.getLteBands()));
        assertEquals(Boolean.TRUE, auto.nrCapability.independentSupported);
        assertNull(auto.simConfig.earfcn);

        ask("{\"cmd\":\"rat_set\",\"rat\":\"lte,nr\"}");
        ask("{\"cmd\":\"mode_set\",\"mode\":\"sa\"}");
        ask("{\"cmd\":\"lte_set\",\"bands\":[20,3,7]}");
        // Sent through modem.handle directly, so its reply goes unparsed; the later gsm_set reply
        // must still show the lock.
        modem.handle(new JSONObject("{\"cmd\":\"earfcn_lock\",\"sim\":2,\"earfcn\":6300,\"band\":20}"));
        ask("{\"cmd\":\"nr_cell_lock\",\"pci\":500,\"arfcn\":636666,\"band\":78,\"scs\":30}");
        DaemonResponse set = ask("{\"cmd\":\"gsm_set\",\"bands\":\"none\"}");
        assertEquals(EnumSet.of(Rat.LTE, Rat.NR), set.modemInfo.rats);
        assertEquals(NrMode.SA, set.modemInfo.mode);
        // The bands were sent as 20, 3, 7 and come back in ascending order.
        assertEquals(Arrays.asList(3, 7, 20), Arrays.asList(set.modemInfo.lteBands.toArray()));
        // The string "none" clears the GSM bands.
        assertTrue(set.modemInfo.gsmBands.isEmpty());
        assertEquals(Integer.valueOf(6300), set.simConfig.earfcn);
        assertEquals(Integer.valueOf(20), set.simConfig.band);
        SimNetworkInfo.Cell cell = set.networkInfo.lockedCells.get(0);
        assertEquals(500, cell.pci);
        assertEquals(Integer.valueOf(30), cell.scs);
    }

    @Test
    public void failedRepliesCarryTheirError() throws Exception {
        DaemonResponse rejected = ask("{\"cmd\":\"lte_set\",\"bands\":[3,99,66]}");
        assertFalse(rejected.ok);
        assertEquals("Bands not supported by the modem", rejected.error.message);
        // Only the unsupported bands are listed, in ascending order; band 3 from the same request
        // is not.
        assertEquals(Arrays.asList(66, 99), rejected.error.rejected);
        // A failed reply carries no modem info.
        assertNull(rejected.modemInfo);

        modem.setCard(2, "disabled");
        assertEquals("SIM 2 is not available (disabled)", ask("{\"cmd\":\"select_sim\",\"sim\":2}").error.message);
        // Without an error the callers use their own text.
        assertNull(SampleRepositoryKt.toResponse(new JSONObject("{\"ok\":false}")).error);
        // A successful query has no error.
        assertNull(ask("{\"cmd\":\"query\"}").error);

        JSONObject unreported = modem.handle(new JSONObject("{\"cmd\":\"query\"}"));
        // Setting sa_independent to JSON null makes the capability unreported and leaves
        // independentSupported null rather than false.
        unreported.getJSONObject("nr_capability").put("sa_independent", JSONObject.NULL);
        NrCapability capability = SampleRepositoryKt.toResponse(unreported).nrCapability;
        assertFalse(capability.reported);
        assertNull(capability.independentSupported);
    }

    /**
     * Wraps one hex frame as the 00d2 tag and builds cell details from it alone; returns null when
     * the builder recorded 00d2 as failed, otherwise the decoded neighbour info. Errors thrown by
     * parseResponseFrame itself are not caught here.
     */
    private static NeighbourInfo rrc(String hex) throws Exception {
        LinkedHashMap<String, Object> tags = new LinkedHashMap<>();
        tags.put("00d2", new TlvItem(new TlvBuffer(CellInfoUtils.parseResponseFrame(hex))));
        CellDetailsBuilder details = new CellDetailsBuilder(tags, null, null, false);
        return details.failedKeys.contains("00d2") ? null : details.neighbourInfo;
    }

    @Test
    public void rrcFrameDecodes() throws Exception {
        // The stats reply for SIM 1 carries the raw 00d2 frame, decoded directly below.
        Stats stats = ScopeActiveKt.parseStats(modem.handle(new JSONObject("{\"cmd\":\"stats\",\"sim\":1}")));
        assertEquals(SimulatedModem.VERSION, stats.version);
        NeighbourInfo rrc = CellInfoParsingKt.parseNeighbourInfo(((TlvItem) stats.rawTags.get("00d2")).buffer);
        assertEquals(Integer.valueOf(4), rrc.lteRrc);
        assertEquals(Integer.valueOf(1), rrc.nrRrc);
        assertNull(rrc.gsmArfcn);
        assertEquals(List.of(modem.sim1.nrArfcn), rrc.nrArfcns);
        // The expected neighbour channel is the SIM's NR channel plus 1000.
        assertEquals(List.of(modem.sim1.nrArfcn + 1000), rrc.nrNeighbourArfcns);

        QmiFrames.Bytes uarfcn = new QmiFrames.Bytes().u16(10700);
        // TLV 0x11 holding a 16-bit value decodes to uarfcn 10700.
        assertEquals(Integer.valueOf(10700), rrc(new QmiFrames(0xd2).tlv(0x11, uarfcn).hex()).uarfcn);
        // A list shorter than its count, and a state with a trailing byte, fail the 00d2 section.
        assertNull(rrc(new QmiFrames(0xd2).tlv(0x15, new QmiFrames.Bytes().u8(2).u32(636666)).hex()));
        assertNull(rrc(new QmiFrames(0xd2).tlv(0x12, new QmiFrames.Bytes().u8(4).u8(0)).hex()));
    }

    @Test
    public void brokenFramesAreRefused() throws Exception {
        String good = new QmiFrames(0xd2).tlv(0x12, new QmiFrames.Bytes().u8(4)).hex();
        // Four broken variants of a good frame: its last hex pair cut off, an extra "00" added,
        // each '0' turned into the non-hex 'g', and a frame too short to parse.
        for (String bad : new String[]{good.substring(0, good.length() - 2), good + "00", good.replace('0', 'g'), "0201"}) {
            try {
                CellInfoUtils.parseResponseFrame(bad);
                throw new AssertionError("accepted " + bad);
            } catch (FrameParseException expected) {
            }
        }
        // The length field of tag 0x12 promises more value bytes than remain, so findValue must
        // reject it.
        TlvReader reader = new TlvReader(new byte[]{0x12, 5, 0, 4});
        try {
            reader.findValue(0x12);
            throw new AssertionError("TLV overrunning its value accepted");
        } catch (TlvFormatException expected) {
        }
        // readU32 reads little-endian and unsigned: bytes fe ff ff ff give 0xfffffffe as a long
        // and leave the fifth byte unread, which finish then rejects.
        TlvReader value = new TlvReader(new byte[]{(byte) 0xfe, (byte) 0xff, (byte) 0xff, (byte) 0xff, 1});
        assertEquals(0xfffffffeL, value.readU32());
        try {
            value.finish();
            throw new AssertionError("trailing byte accepted");
        } catch (TlvFormatException expected) {
        }
        // A section whose hex cannot be parsed is kept as a "bad frame: " text, and a section
        // given as an error object is kept as its error string; neither fails the whole stats
        // parse.
        Stats stats = ScopeActiveKt.parseStats(new JSONObject().put("sim", 1).put("qmi", new JSONObject()
                .put("00d2", "0g").put("0031", new JSONObject().put("error", "QMI timeout"))));
        assertTrue(String.valueOf(stats.rawTags.get("00d2")).startsWith("bad frame: "));
        assertEquals("QMI timeout", stats.rawTags.get("0031"));
    }
}

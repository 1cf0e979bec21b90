/*
 * Device stand-in: a simulated phone modem with two SIM slots, in place of the root helper
 * qbm-diagd and the control daemon it hosts. handle() answers one JSON request the way they do:
 * the helper's commands (version "1.22.38", stop, stats, earfcn_lock, earfcn_lock_get) and the
 * control daemon's (watch, card_status, select_sim, query, rat_set, gsm/wcdma/lte/nr/nr_nsa/nr_sa
 * _set, mode_set, usage_pref_set, attach, detach, reattach, verbose_set, lte_cell_lock,
 * nr_cell_lock, lte_cell_lock_clear, nr_cell_lock_clear). Commands change the state; query and
 * stats report it. Public fields script the state and failures; change them under the modem's
 * lock (synchronized (modem) or the setters).
 */
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BandTable;

/**
 * Keeps per-slot radio settings and a scripted cell scene, and answers each request under the
 * object's lock. handle records every command except the polling ones. dispatch then answers the
 * helper-level commands itself and sends the rest to control for the selected slot. control
 * refuses a slot whose card is not active; otherwise it applies the change, emits an output line
 * and replies with the slot's sections, so a successful change's reply shows the resulting state.
 * stats works out from the card, attach state, bands, RAT list and mode whether LTE, NSA NR or SA
 * NR is on. It adds the cell, carrier and DIAG parts only when LTE is on; SA mode counts LTE as
 * off, so there only the system-info and signal frames carry NR.
 */
public final class SimulatedModem {
    public static final String VERSION = "1.22.38";

    /** One SIM slot: card, supported and enabled bands, modes, locks, attach state and its radio scene. */
    public static final class Slot {
        public final int number;
        public String card = "active";
        public final TreeSet<Integer> supportedGsm = new TreeSet<>(Arrays.asList(2, 3, 5, 8));
        public final TreeSet<Integer> supportedWcdma = new TreeSet<>(Arrays.asList(1, 5, 8));
        public final TreeSet<Integer> supportedLte = new TreeSet<>(Arrays.asList(1, 3, 7, 8, 20, 28, 38, 40));
        public final TreeSet<Integer> supportedNr = new TreeSet<>(Arrays.asList(1, 3, 28, 77, 78));
        public List<String> rats = null;
        public TreeSet<Integer> gsm;
        public TreeSet<Integer> wcdma;
        public TreeSet<Integer> lte;
        public TreeSet<Integer> nrNsa;
        public TreeSet<Integer> nrSa;
        public String mode = "both";
        public String usage = "data";
        public boolean attached = true;
        public int earfcnLock;
        public int earfcnLockBand;
        public final List<JSONObject> lteLocks = new ArrayList<>();
        public final List<JSONObject> nrLocks = new ArrayList<>();
        public String mcc;
        public String mnc;
        public int tac;
        public long eci;
        public int lteBand;
        public int lteEarfcn;
        public int ltePci;
        public int nrBand;
        public long nrArfcn;
        public int nrPci;

        Slot(int number) {
            this.number = number;
            gsm = new TreeSet<>(supportedGsm);
            wcdma = new TreeSet<>(supportedWcdma);
            lte = new TreeSet<>(supportedLte);
            nrNsa = new TreeSet<>(supportedNr);
            nrSa = new TreeSet<>(supportedNr);
        }
    }

    public final Slot sim1 = new Slot(1);
    public final Slot sim2 = new Slot(2);
    /** The slot the control daemon's per-SIM commands act on. */
    public int selected = 1;
    public boolean verbose;
    public boolean saIndependent = true;
    /** Scripted failures: mode_set is refused; reattach fails and leaves the network detached. */
    public boolean refuseModeSet;
    public boolean reattachLeavesDetached;
    /** The control requests received, in order (the helper's polls left out). */
    public final List<String> commands = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Receives the daemon's output lines (the server forwards them to watching clients). */
    public volatile Consumer<String> output;
    /**
     * The fixed seed makes a new modem give the same sequence of signal readings on every run,
     * whereas a real modem reports measured levels that vary.
     */
    private final Random noise = new Random(7);

    public SimulatedModem() {
        scene(sim1, "262", "01", 4711, 0x1A2B301L, 3, 1300, 101, 78, 636666, 500);
        scene(sim2, "262", "02", 815, 0x0C0D102L, 20, 6300, 202, 0, 0, 0);
    }

    private static void scene(Slot slot, String mcc, String mnc, int tac, long eci, int lteBand, int lteEarfcn, int ltePci,
            int nrBand, long nrArfcn, int nrPci) {
        slot.mcc = mcc;
        slot.mnc = mnc;
        slot.tac = tac;
        slot.eci = eci;
        slot.lteBand = lteBand;
        slot.lteEarfcn = lteEarfcn;
        slot.ltePci = ltePci;
        slot.nrBand = nrBand;
        slot.nrArfcn = nrArfcn;
        slot.nrPci = nrPci;
    }

    public synchronized Slot slot(int number) {
        return number == 2 ? sim2 : sim1;
    }

    /** Sets a slot's card state: "active", "disabled" or "no_sim". */
    public synchronized void setCard(int number, String card) {
        slot(number).card = card;
    }

    /** Answers one request; malformed requests and unknown commands get ok false. */
    public synchronized JSONObject handle(JSONObject request) {
        try {
            if (!request.optString("cmd").matches("version|stats|card_status|watch|earfcn_lock_get")) {
                commands.add(request.toString());
            }
            return dispatch(request);
        } catch (JSONException e) {
            return error("bad request: " + e.getMessage());
        }
    }

    private JSONObject dispatch(JSONObject request) throws JSONException {
        String cmd = request.optString("cmd");
        switch (cmd) {
            case "version":
                return new JSONObject().put("ok", true).put("version", VERSION);
            case "stop":
            case "watch":
                return ok();
            case "stats":
                return stats(slot(request.optInt("sim", 1)));
            case "earfcn_lock": {
                Slot slot = slot(request.optInt("sim", 1));
                slot.earfcnLock = Math.max(0, request.optInt("earfcn"));
                slot.earfcnLockBand = slot.earfcnLock > 0 ? request.optInt("band") : 0;
                emit(slot, cmd + " " + slot.earfcnLock);
                return ok();
            }
            case "earfcn_lock_get": {
                Slot slot = slot(request.optInt("sim", 1));
                return ok().put("earfcn", slot.earfcnLock).put("band", slot.earfcnLockBand);
            }
            case "card_status": {
                // sim2.card "none": a single-SIM modem, which reports one card and refuses SIM 2.
                JSONArray cards = new JSONArray().put(sim1.card);
                return ok().put("cards", sim2.card.equals("none") ? cards : cards.put(sim2.card));
            }
            case "select_sim": {
                Slot slot = slot(request.optInt("sim", 1));
                if (!slot.card.equals("active")) {
                    return error("SIM " + slot.number + " is not available (" + slot.card + ")");
                }
                selected = slot.number;
                return sections(slot);
            }
            case "verbose_set":
                verbose = request.optBoolean("verbose");
                return ok();
            default:
                return control(cmd, request, slot(selected));
        }
    }

    private JSONObject control(String cmd, JSONObject request, Slot slot) throws JSONException {
        if (!slot.card.equals("active")) {
            return error("SIM " + slot.number + " is not available (" + slot.card + ")");
        }
        switch (cmd) {
            case "query":
                return sections(slot);
            case "rat_set": {
                String rat = request.optString("rat");
                slot.rats = rat.equals("auto") ? null : Arrays.asList(rat.split(","));
                break;
            }
            case "gsm_set":
            case "wcdma_set":
            case "lte_set":
            case "nr_set":
            case "nr_nsa_set":
            case "nr_sa_set": {
                JSONObject rejected = setBands(cmd, request.opt("bands"), slot);
                if (rejected != null) {
                    return new JSONObject().put("ok", false).put("error", rejected);
                }
                break;
            }
            case "mode_set":
                if (refuseModeSet) {
                    return error("NR mode change refused by the modem");
                }
                slot.mode = request.optString("mode");
                break;
            case "usage_pref_set":
                slot.usage = request.optString("mode");
                break;
            case "attach":
                slot.attached = true;
                break;
            case "detach":
                slot.attached = false;
                break;
            case "reattach":
                if (reattachLeavesDetached) {
                    slot.attached = false;
                    emit(slot, "reattach: attach timed out");
                    return error("re-attach failed, network may be left detached");
                }
                slot.attached = true;
                break;
            case "lte_cell_lock":
                if (!slot.lte.contains(unnamed.EarfcnBands.bandOf((int) request.optLong("earfcn")))) {
                    return new JSONObject().put("ok", false); // the modem refuses cells of bands it has off
                }
                slot.lteLocks.add(new JSONObject().put("pci", request.optInt("pci")).put("earfcn", request.optLong("earfcn")));
                break;
            case "nr_cell_lock":
                slot.nrLocks.add(new JSONObject().put("pci", request.optInt("pci")).put("arfcn", request.optLong("arfcn"))
                        .put("band", request.optInt("band")).put("scs", request.optInt("scs")));
                break;
            case "lte_cell_lock_clear":
                slot.lteLocks.clear();
                break;
            case "nr_cell_lock_clear":
                slot.nrLocks.clear();
                break;
            default:
                return error("unknown command: " + cmd);
        }
        emit(slot, cmd + (verbose ? " " + request : "") + ": ok");
        return sections(slot);
    }

    private JSONObject setBands(String cmd, Object value, Slot slot) throws JSONException {
        TreeSet<Integer> bands = new TreeSet<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                bands.add(array.getInt(i));
            }
        } else if (!"none".equals(value)) {
            throw new JSONException("bands must be an array or \"none\"");
        }
        String rat = cmd.substring(0, cmd.length() - 4);
        TreeSet<Integer> supported = rat.equals("gsm") ? slot.supportedGsm : rat.equals("wcdma") ? slot.supportedWcdma
                : rat.equals("lte") ? slot.supportedLte : slot.supportedNr;
        JSONArray rejected = new JSONArray();
        for (int band : bands) {
            if (!supported.contains(band)) {
                rejected.put(band);
            }
        }
        if (rejected.length() > 0) {
            return new JSONObject().put("message", "Bands not supported by the modem").put("rejected", rejected);
        }
        switch (rat) {
            case "gsm":
                slot.gsm = bands;
                break;
            case "wcdma":
                slot.wcdma = bands;
                break;
            case "lte":
                slot.lte = bands;
                break;
            case "nr":
                slot.nrNsa = bands;
                slot.nrSa = new TreeSet<>(bands);
                break;
            case "nr_nsa":
                slot.nrNsa = bands;
                break;
            default:
                slot.nrSa = bands;
        }
        return null;
    }

    /** ok, sim and the SIM's sections: config, supported, lte_lock, nr_lock, nr_capability. */
    private JSONObject sections(Slot slot) throws JSONException {
        JSONObject config = new JSONObject()
                .put("rats", slot.rats == null ? (Object) "auto" : new JSONArray(slot.rats))
                .put("gsm", array(slot.gsm)).put("wcdma", array(slot.wcdma)).put("lte", array(slot.lte))
                .put("nr_nsa", array(slot.nrNsa)).put("nr_sa", array(slot.nrSa))
                .put("mode", slot.mode).put("usage", slot.usage).put("attached", slot.attached);
        JSONObject supported = new JSONObject().put("gsm", array(slot.supportedGsm)).put("wcdma", array(slot.supportedWcdma))
                .put("lte", array(slot.supportedLte)).put("nr", array(slot.supportedNr));
        JSONObject lteLock = new JSONObject().put("cells", new JSONArray(slot.lteLocks));
        if (slot.earfcnLock > 0) {
            lteLock.put("earfcn", slot.earfcnLock).put("band", slot.earfcnLockBand);
        }
        return ok().put("sim", slot.number).put("config", config).put("supported", supported).put("lte_lock", lteLock)
                .put("nr_lock", new JSONObject().put("cells", new JSONArray(slot.nrLocks)))
                .put("nr_capability", new JSONObject().put("sa_independent", saIndependent));
    }

    /** The helper's stats reply for a SIM: QMI frames ("qmi"), the DIAG cell set ("diag") and throughput. */
    private JSONObject stats(Slot slot) throws JSONException {
        JSONObject reply = new JSONObject().put("version", VERSION).put("ok", true).put("sim", slot.number);
        boolean lteOn = slot.card.equals("active") && slot.attached && !slot.lte.isEmpty()
                && (slot.rats == null || slot.rats.contains("lte"));
        int earfcn = slot.earfcnLock > 0 ? slot.earfcnLock : slot.lteEarfcn;
        int pci = slot.ltePci;
        for (JSONObject lock : slot.lteLocks) {
            pci = lock.optInt("pci");
            earfcn = (int) lock.optLong("earfcn");
        }
        boolean sa = lteOn && slot.nrBand != 0 && !slot.nrSa.isEmpty() && slot.mode.equals("sa"); // NR alone
        lteOn &= !sa;
        boolean nrOn = lteOn && slot.nrBand != 0 && !slot.nrNsa.isEmpty() && !slot.mode.equals("sa")
                && (slot.rats == null || slot.rats.contains("nr"));
        double rsrp = -95 + noise.nextInt(5);
        double rsrq = -11 + noise.nextInt(3);
        double sinr = 12.5 + noise.nextInt(4);
        double nrRsrp = -88 + noise.nextInt(5);
        JSONObject qmi = new JSONObject();
        qmi.put("004d", systemInfo(slot, lteOn, nrOn || sa));
        qmi.put("004f", signal(lteOn, nrOn || sa, rsrp, rsrq, sinr, nrRsrp));
        if (lteOn) {
            qmi.put("0043", cellLocation(slot, earfcn, pci, nrOn, rsrp, rsrq));
            qmi.put("0031", rfBands(slot, earfcn, nrOn));
            qmi.put("00ac", carriers(slot, earfcn, pci));
            qmi.put("005a:01010008", antennas(rsrp));
            qmi.put("00d2", rrc(slot, nrOn));
            qmi.put("0052", new QmiFrames(0x52).tlv(0x12, new QmiFrames.Bytes().u8(255)).tlv(0x13, new QmiFrames.Bytes().u8(2)).hex());
        }
        if (nrOn) {
            qmi.put("005a:0101000c", antennas(nrRsrp));
        }
        reply.put("qmi", qmi);
        if (lteOn) {
            reply.put("diag", diag(slot, earfcn, pci, nrOn, rsrp, rsrq, sinr, nrRsrp));
            reply.put("thput", new JSONObject().put("dl", nrOn ? 312.5 : 84.0).put("ul", nrOn ? 41.2 : 18.3));
        }
        return reply;
    }

    private static String systemInfo(Slot slot, boolean lteOn, boolean nrOn) {
        QmiFrames frame = new QmiFrames(0x4d);
        frame.tlv(20, new QmiFrames.Bytes().u8(lteOn ? 2 : 0).u8(lteOn ? 2 : 0));
        if (lteOn) {
            frame.tlv(25, detail(slot).u8(1).u16(slot.tac));
        }
        if (nrOn) {
            frame.tlv(74, new QmiFrames.Bytes().u8(2).u8(2));
            frame.tlv(75, detail(slot));
            frame.tlv(84, new QmiFrames.Bytes().u16(slot.nrPci));
            frame.tlv(96, new QmiFrames.Bytes().u32(slot.nrArfcn));
            frame.tlv(93, new QmiFrames.Bytes().u32(1));
            frame.tlv(80, new QmiFrames.Bytes().u8(slot.tac >> 16).u8(slot.tac >> 8).u8(slot.tac));
            frame.tlv(94, new QmiFrames.Bytes().u64(slot.eci * 16 + 1));
            frame.tlv(95, new QmiFrames.Bytes().u8(1).digits3(slot.mcc).digits3(slot.mnc));
        }
        return frame.hex();
    }

    /** The 26-byte per-RAT detail block: not roaming, not forbidden, LAC, cell id, PLMN. */
    private static QmiFrames.Bytes detail(Slot slot) {
        return new QmiFrames.Bytes().u32(0).u8(1).u8(0).u8(1).u8(0).u8(1).u16(slot.tac).u8(1).u32(slot.eci)
                .u8(0).u8(0).u8(0).u8(1).digits3(slot.mcc).digits3(slot.mnc);
    }

    private static String signal(boolean lteOn, boolean nrOn, double rsrp, double rsrq, double sinr, double nrRsrp) {
        QmiFrames frame = new QmiFrames(0x4f);
        if (lteOn) {
            frame.tlv(20, new QmiFrames.Bytes().u8(-65).u8((int) rsrq).u16((int) rsrp).tenths16(sinr));
        }
        if (nrOn) {
            frame.tlv(23, new QmiFrames.Bytes().u16((int) nrRsrp).tenths16(18.5));
            frame.tlv(24, new QmiFrames.Bytes().u16(-10));
        }
        return frame.hex();
    }

    private static QmiFrames.Bytes lteCell(QmiFrames.Bytes bytes, int pci, double rsrq, double rsrp) {
        return bytes.u16(pci).tenths16(rsrq).tenths16(rsrp).tenths16(rsrp + 25).u16(0);
    }

    private static String cellLocation(Slot slot, int earfcn, int pci, boolean nrOn, double rsrp, double rsrq) {
        QmiFrames.Bytes serving = new QmiFrames.Bytes().u8(1).plmnBcd(slot.mcc, slot.mnc).u16(slot.tac).u32(slot.eci)
                .u16(earfcn).u16(pci).u32(0).u8(2);
        lteCell(serving, pci, rsrq, rsrp);
        lteCell(serving, pci + 7, rsrq - 4, rsrp - 9);
        QmiFrames.Bytes interFreq = new QmiFrames.Bytes().u8(0).u8(1).u16(slot.lteEarfcn == 6300 ? 1300 : 6300)
                .u8(0).u8(0).u8(0).u8(1);
        lteCell(interFreq, pci + 40, rsrq - 6, rsrp - 14);
        QmiFrames frame = new QmiFrames(0x43).tlv(19, serving).tlv(39, new QmiFrames.Bytes().u32(earfcn))
                .tlv(20, interFreq).tlv(30, new QmiFrames.Bytes().u32(8));
        if (nrOn) {
            frame.tlv(16, new QmiFrames.Bytes().u32(slot.eci * 16 + 1).plmnBcd(slot.mcc, slot.mnc).u16(slot.nrPci)
                    .u16(slot.tac).u8(slot.nrBand).u32(slot.nrArfcn).u16(0).u8(0));
        }
        return frame.hex();
    }

    private static String rfBands(Slot slot, int earfcn, boolean nrOn) {
        QmiFrames.Bytes channels = new QmiFrames.Bytes().u8(nrOn ? 2 : 1).u8(8).u16(bandCode(120, BandTable.lteBandNumbers, slot.lteBand))
                .u32(earfcn);
        QmiFrames.Bytes widths = new QmiFrames.Bytes().u8(nrOn ? 2 : 1).u8(8).u32(5);
        if (nrOn) {
            channels.u8(12).u16(bandCode(250, BandTable.nrBandNumbers, slot.nrBand)).u32(slot.nrArfcn);
            widths.u8(12).u32(17);
        }
        return new QmiFrames(0x31).tlv(17, channels).tlv(18, widths).hex();
    }

    /** The modem's band code: base plus the band's place in the app's band table. */
    private static int bandCode(int base, int[] bands, int band) {
        for (int i = 0; i < bands.length; i++) {
            if (bands[i] == band) {
                return base + i;
            }
        }
        return 0xffff;
    }

    /** The slot's LTE secondary carrier (index 1, active, 10 MHz, PCI the primary's + 3): EARFCN and band. */
    private static int[] secondary(Slot slot) {
        return slot.lteEarfcn == 6300 ? new int[]{3350, 7} : new int[]{300, 1};
    }

    private static String carriers(Slot slot, int earfcn, int pci) {
        int[] scell = secondary(slot);
        QmiFrames.Bytes scells = new QmiFrames.Bytes().u8(1).u16(pci + 3).u32(scell[0]).u32(3)
                .u16(bandCode(120, BandTable.lteBandNumbers, scell[1])).u32(2).u8(1).u8(0);
        return new QmiFrames(0xac)
                .tlv(19, new QmiFrames.Bytes().u16(pci).u16(earfcn).u32(5).u16(bandCode(120, BandTable.lteBandNumbers, slot.lteBand)))
                .tlv(22, new QmiFrames.Bytes().u32(earfcn)).tlv(25, scells).hex();
    }

    private static String antennas(double rsrp) {
        QmiFrames frame = new QmiFrames(0x5a);
        for (int tag : new int[]{16, 17}) {
            frame.tlv(tag, new QmiFrames.Bytes().u8(1).tenths32(rsrp + 30).u32(Integer.MIN_VALUE).u32(Integer.MIN_VALUE)
                    .tenths32(rsrp - (tag - 16) * 2).u32(4500 + tag));
        }
        return frame.tlv(18, new QmiFrames.Bytes().u8(1).tenths32(12.0)).hex();
    }

    private static String rrc(Slot slot, boolean nrOn) {
        QmiFrames frame = new QmiFrames(0xd2).tlv(0x12, new QmiFrames.Bytes().u8(4));
        if (nrOn) {
            frame.tlv(0x14, new QmiFrames.Bytes().u8(1)).tlv(0x15, new QmiFrames.Bytes().u8(1).u32(slot.nrArfcn))
                    .tlv(0x16, new QmiFrames.Bytes().u8(1).u32(slot.nrArfcn + 1000));
        }
        return frame.hex();
    }

    private static JSONObject diag(Slot slot, int earfcn, int pci, boolean nrOn, double rsrp, double rsrq, double sinr,
            double nrRsrp) throws JSONException {
        JSONArray lte = new JSONArray().put(new JSONObject().put("index", 0).put("pci", pci).put("earfcn", earfcn)
                .put("band", slot.lteBand).put("bandwidth", 20.0).put("state", 2).put("maxLayers", 4).put("rsrp", rsrp)
                .put("rsrq", rsrq).put("sinr", sinr).put("rsrpRx", new JSONArray().put(rsrp).put(rsrp - 2))
                .put("sinrRx", new JSONArray().put(sinr).put(sinr - 1)).put("csiRx", new JSONArray()));
        int[] scell = secondary(slot);
        lte.put(new JSONObject().put("index", 1).put("pci", pci + 3).put("earfcn", scell[0]).put("band", scell[1])
                .put("bandwidth", 10.0).put("state", 2).put("rsrp", rsrp - 4).put("rsrq", rsrq - 1).put("sinr", sinr - 3));
        JSONObject diag = new JSONObject().put("lte", lte).put("lteTimingAdvance", 3)
                .put("epsBearer", new JSONObject().put("apn", "internet").put("qci", 9).put("ambrUplink", 50000L)
                        .put("ambrDownlink", 300000L));
        JSONArray nr = new JSONArray();
        if (nrOn) {
            nr.put(new JSONObject().put("cc", 0).put("pcell", true).put("pci", slot.nrPci).put("arfcn", slot.nrArfcn)
                    .put("dlArfcn", slot.nrArfcn).put("band", slot.nrBand).put("bandwidthMhz", 100).put("scsKhz", 30)
                    .put("maxLayers", 4).put("rsrp", nrRsrp).put("rsrq", -10.5).put("sinr", 18.5).put("cqi", 12).put("ri", 4)
                    .put("transportBlocks", 1200).put("mbps", 287.0).put("ulMbps", 36.0).put("bler", 0.02)
                    .put("mcs", 22.0).put("rbs", 251.0).put("layers", 3.6).put("modulation", "256QAM")
                    .put("rxAntennas", 4).put("rsrpRx", new JSONArray().put(nrRsrp).put(nrRsrp - 3))
                    .put("sinrRx", new JSONArray().put(18.5).put(16.0)).put("ulModulation", "64QAM").put("ulPower", 14.0)
                    .put("bwpMhz", 100).put("qRxLevMin", -140).put("ssbPower", 18)
                    .put("tdd", new JSONObject().put("periodMicros", 2500).put("dlSlots", 3).put("ulSlots", 1)
                            .put("dlSymbols", 10).put("ulSymbols", 2)));
            diag.put("nrNeighbours", new JSONArray().put(new JSONObject().put("arfcn", slot.nrArfcn).put("pci", slot.nrPci + 1)
                    .put("rsrp", nrRsrp - 8).put("rsrq", -13.0).put("auxValue", 2)));
            diag.put("nrTimingAdvance", 12);
        }
        return diag.put("nr", nr);
    }

    private void emit(Slot slot, String line) {
        Consumer<String> sink = output;
        if (sink != null) {
            sink.accept("sim" + slot.number + ": " + line);
        }
    }

    private static JSONArray array(Collection<Integer> bands) {
        return new JSONArray(bands);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("ok", true);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("ok", false).put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Turns a map of raw modem tag payloads into a display model of the cellular connection: serving
 * cell cards, carrier aggregation and ENDC groups, per-receive-chain rows, neighbour cells and
 * cells that can be locked. The constructor decodes every known tag once into final fields,
 * records tags that were invalid or failed to parse, and then derives networkMode and radioTech
 * from what it decoded. buildDetails is the main entry point and assembles a CellularStatus by
 * calling the other builders. Each builder reads the same fields and falls back between sources in
 * a fixed order: diagnostic cell info first, then decoded tag payloads, then neighbour info. After
 * construction the builders only read state, so they can be called repeatedly.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CellDetailsBuilder {
    /**
     * Tag key to payload. Only values that are TlvItem instances are decoded; every other value is
     * listed among the unparsed keys that buildDetails reports.
     */
    public final LinkedHashMap rawTags;
    /**
     * Only ever passed on unchanged to the BandPlan NR band lookups (formatNrBand and
     * nrBandForArfcn); nothing else in this class reads it.
     */
    public final Set preferredNrBands;
    /**
     * May be null. When present it holds the diagnostic LTE and NR carrier lists, NR neighbours,
     * timing advance values and bearers, and it is the first source consulted for carrier rows.
     */
    public final CellInfoSet cellInfo;
    /**
     * When true, formatBand asks BandPlan not to show unknown bands. Frequency-only NR rows then
     * show a dash, or no band, instead of "n?".
     */
    public final boolean unknownAsDash;
    /**
     * Holds tags that were present as TlvItem but had an invalid buffer. In the constructor only
     * the "004d" tag is ever added here.
     */
    public final ArrayList missingKeys;
    /**
     * Holds tags whose parser threw TlvException. buildDetails merges this list with missingKeys
     * and the non-TlvItem keys into unparsedKeys.
     */
    public final ArrayList failedKeys;
    /**
     * This and the decoded fields below it are null whenever their tag is absent, is not a
     * TlvItem, has an invalid buffer or fails to parse. Every builder checks them for null before
     * use.
     */
    public final ServiceState servingInfo;
    public final SignalQuality signalSummary;
    public final RadioCells radioInfo;
    /**
     * Never null: when the measurement tag is missing or unusable, the shared empty list is used
     * instead. getRfBand searches this list by rat code.
     */
    public final List rfBands;
    public final NeighbourInfo neighbourInfo;
    public final LteCarrierReport lteCells;
    public final MeasurementSet lteSignal;
    public final MeasurementSet nrSignal;
    public final MeasurementSet wcdmaSignal;
    public final MeasurementSet gsmSignal;
    /**
     * first is the RxQual value and second is the BLER value. Either one is null when its inner
     * tag is absent or holds 255.
     */
    public final KeyValuePair qualityIndex;
    /**
     * Never null. It is UNKNOWN when no serving status was decoded, and buildDetails,
     * buildLockableCells and the RRC rows all switch on its ordinal.
     */
    public final NetworkMode networkMode;
    /**
     * Null for any network mode whose ordinal is not in the 3–7 range mapped in the constructor.
     * buildNeighbours then produces no GSM, WCDMA or LTE neighbours.
     */
    public final RadioType radioTech;
    /**
     * Read through getValue() and cast to a Map keyed by KeyValuePair(earfcn, pci) with
     * LteMeasurement values. It supplies carrier RSRP and RSRQ to lteMetrics and to the carrier
     * aggregation rows.
     */
    public final LazyValue cellDataCache;

    /**
     * Decodes the tags in a fixed sequence, and each decode is independent of the others. The
     * network mode block must come after servingInfo, signalSummary and neighbourInfo are assigned
     * because it reads those fields, and radioTech must come after networkMode.
     */
    public CellDetailsBuilder(LinkedHashMap rawTags, Set preferredNrBands, CellInfoSet cellInfo, boolean unknownAsDash) {
        this.rawTags = rawTags;
        this.preferredNrBands = preferredNrBands;
        this.cellInfo = cellInfo;
        this.unknownAsDash = unknownAsDash;
        this.missingKeys = new ArrayList<>();
        this.failedKeys = new ArrayList<>();
        // A missing key and a value that is not a TlvItem are handled the same way here: nothing
        // is parsed and nothing goes into missingKeys or failedKeys.
        Object statusTag = rawTags.get("004d");
        boolean isTlv = statusTag instanceof TlvItem;
        RadioType tech = null;
        TlvItem statusItem;
        if (isTlv) {
            statusItem = (TlvItem) statusTag;
        } else {
            statusItem = null;
        }
        ServiceState status;
        if (statusItem != null) {
            TlvBuffer buffer = statusItem.buffer;
            // For this status tag an invalid buffer is recorded in missingKeys. For every other
            // tag below, an invalid buffer silently leaves the field null.
            if (!buffer.isValid()) {
                this.missingKeys.add("004d");
                status = null;
            } else {
                try {
                    // Only TlvException is caught; it sends the key to failedKeys and leaves the
                    // field null. Any other exception from a parser propagates and aborts
                    // construction.
                    status = CellInfoParsingKt.parseNetworkStatus(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("004d");
                    status = null;
                }
            }
        } else {
            status = null;
        }
        this.servingInfo = status;
        Object signalTag = this.rawTags.get("004f");
        TlvItem signalItem;
        if (signalTag instanceof TlvItem) {
            signalItem = (TlvItem) signalTag;
        } else {
            signalItem = null;
        }
        SignalQuality signalQuality;
        if (signalItem != null) {
            TlvBuffer buffer = signalItem.buffer;
            if (buffer.isValid()) {
                try {
                    signalQuality = CellInfoParsingKt.parseSignalSummary(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("004f");
                    signalQuality = null;
                }
            } else {
                signalQuality = null;
            }
        } else {
            signalQuality = null;
        }
        this.signalSummary = signalQuality;
        Object snapshotTag = this.rawTags.get("0043");
        TlvItem snapshotItem;
        if (snapshotTag instanceof TlvItem) {
            snapshotItem = (TlvItem) snapshotTag;
        } else {
            snapshotItem = null;
        }
        RadioCells snapshot;
        if (snapshotItem != null) {
            TlvBuffer buffer = snapshotItem.buffer;
            if (buffer.isValid()) {
                try {
                    snapshot = CellInfoParsingKt.parseCellSnapshot(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("0043");
                    snapshot = null;
                }
            } else {
                snapshot = null;
            }
        } else {
            snapshot = null;
        }
        this.radioInfo = snapshot;
        Object measurementsTag = this.rawTags.get("0031");
        TlvItem measurementsItem;
        if (measurementsTag instanceof TlvItem) {
            measurementsItem = (TlvItem) measurementsTag;
        } else {
            measurementsItem = null;
        }
        List measurements;
        if (measurementsItem != null) {
            TlvBuffer buffer = measurementsItem.buffer;
            if (buffer.isValid()) {
                try {
                    measurements = CellInfoParsingKt.parseMeasurements(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("0031");
                    measurements = null;
                }
            } else {
                measurements = null;
            }
        } else {
            measurements = null;
        }
        // Uses the shared empty list instead of null so that getRfBand can iterate rfBands
        // without a null check.
        rfBands = measurements == null ? EmptyItemList.INSTANCE : measurements;
        Object neighbourTag = this.rawTags.get("00d2");
        TlvItem neighbourItem;
        if (neighbourTag instanceof TlvItem) {
            neighbourItem = (TlvItem) neighbourTag;
        } else {
            neighbourItem = null;
        }
        NeighbourInfo neighbours;
        if (neighbourItem != null) {
            TlvBuffer buffer = neighbourItem.buffer;
            if (buffer.isValid()) {
                try {
                    neighbours = CellInfoParsingKt.parseNeighbourInfo(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("00d2");
                    neighbours = null;
                }
            } else {
                neighbours = null;
            }
        } else {
            neighbours = null;
        }
        this.neighbourInfo = neighbours;
        Object carriersTag = this.rawTags.get("00ac");
        TlvItem carriersItem;
        if (carriersTag instanceof TlvItem) {
            carriersItem = (TlvItem) carriersTag;
        } else {
            carriersItem = null;
        }
        LteCarrierReport carrierReport;
        if (carriersItem != null) {
            TlvBuffer buffer = carriersItem.buffer;
            if (buffer.isValid()) {
                try {
                    carrierReport = CellInfoParsingKt.parseLteCarriers(buffer);
                } catch (TlvException e) {
                    this.failedKeys.add("00ac");
                    carrierReport = null;
                }
            } else {
                carrierReport = null;
            }
        } else {
            carrierReport = null;
        }
        lteCells = carrierReport;
        // The four radio-state tags share one prefix and differ in their suffix. Each decode
        // passes its own code to parseRadioStates, and a failure in one does not affect the
        // others.
        Object lteStatesTag = this.rawTags.get("005a:01010008");
        TlvItem lteStatesItem;
        if (lteStatesTag instanceof TlvItem) {
            lteStatesItem = (TlvItem) lteStatesTag;
        } else {
            lteStatesItem = null;
        }
        MeasurementSet lteStates;
        if (lteStatesItem != null) {
            TlvBuffer buffer = lteStatesItem.buffer;
            if (buffer.isValid()) {
                try {
                    lteStates = CellInfoParsingKt.parseRadioStates(buffer, 8);
                } catch (TlvException e) {
                    this.failedKeys.add("005a:01010008");
                    lteStates = null;
                }
            } else {
                lteStates = null;
            }
        } else {
            lteStates = null;
        }
        lteSignal = lteStates;
        Object nrStatesTag = this.rawTags.get("005a:0101000c");
        TlvItem nrStatesItem;
        if (nrStatesTag instanceof TlvItem) {
            nrStatesItem = (TlvItem) nrStatesTag;
        } else {
            nrStatesItem = null;
        }
        MeasurementSet nrStates;
        if (nrStatesItem != null) {
            TlvBuffer buffer = nrStatesItem.buffer;
            if (buffer.isValid()) {
                try {
                    nrStates = CellInfoParsingKt.parseRadioStates(buffer, 12);
                } catch (TlvException e) {
                    this.failedKeys.add("005a:0101000c");
                    nrStates = null;
                }
            } else {
                nrStates = null;
            }
        } else {
            nrStates = null;
        }
        nrSignal = nrStates;
        Object wcdmaStatesTag = this.rawTags.get("005a:01010005");
        TlvItem wcdmaStatesItem;
        if (wcdmaStatesTag instanceof TlvItem) {
            wcdmaStatesItem = (TlvItem) wcdmaStatesTag;
        } else {
            wcdmaStatesItem = null;
        }
        MeasurementSet wcdmaStates;
        if (wcdmaStatesItem != null) {
            TlvBuffer buffer = wcdmaStatesItem.buffer;
            if (buffer.isValid()) {
                try {
                    wcdmaStates = CellInfoParsingKt.parseRadioStates(buffer, 5);
                } catch (TlvException e) {
                    this.failedKeys.add("005a:01010005");
                    wcdmaStates = null;
                }
            } else {
                wcdmaStates = null;
            }
        } else {
            wcdmaStates = null;
        }
        this.wcdmaSignal = wcdmaStates;
        Object gsmStatesTag = this.rawTags.get("005a:01010004");
        TlvItem gsmStatesItem;
        if (gsmStatesTag instanceof TlvItem) {
            gsmStatesItem = (TlvItem) gsmStatesTag;
        } else {
            gsmStatesItem = null;
        }
        MeasurementSet gsmStates;
        if (gsmStatesItem != null) {
            TlvBuffer buffer = gsmStatesItem.buffer;
            if (buffer.isValid()) {
                try {
                    gsmStates = CellInfoParsingKt.parseRadioStates(buffer, 4);
                } catch (TlvException e) {
                    this.failedKeys.add("005a:01010004");
                    gsmStates = null;
                }
            } else {
                gsmStates = null;
            }
        } else {
            gsmStates = null;
        }
        gsmSignal = gsmStates;
        Object qualityTag = this.rawTags.get("0052");
        TlvItem qualityItem;
        if (qualityTag instanceof TlvItem) {
            qualityItem = (TlvItem) qualityTag;
        } else {
            qualityItem = null;
        }
        int nrActive = 0;
        KeyValuePair qualityPair;
        if (qualityItem != null) {
            TlvBuffer buffer = qualityItem.buffer;
            if (buffer.isValid()) {
                try {
                    // Inner tags 18 and 19 are read from the same buffer. A present but
                    // zero-length value throws, which sends "0052" to failedKeys and drops both
                    // values, even if the other one was readable.
                    byte[] rxQualBytes = buffer.tagValue(18);
                    Integer rxQual;
                    if (rxQualBytes != null) {
                        if (1 > rxQualBytes.length) {
                            throw new TlvException("TLV value too short (need 1, have " + rxQualBytes.length + ")");
                        }
                        // Masking with 0xff gives an unsigned value from 0 to 255. For example,
                        // byte -1 becomes 255 and is then turned into null, while byte 7 stays 7.
                        int value = rxQualBytes[0] & 0xff;
                        rxQual = value;
                        // 0xff marks a missing value
                        if (value == 255) {
                            rxQual = null;
                        }
                    } else {
                        rxQual = null;
                    }
                    byte[] blerBytes = buffer.tagValue(19);
                    Integer bler;
                    if (blerBytes != null) {
                        if (1 > blerBytes.length) {
                            throw new TlvException("TLV value too short (need 1, have " + blerBytes.length + ")");
                        }
                        int value = blerBytes[0] & 0xff;
                        bler = value;
                        if (value == 255) {
                            bler = null;
                        }
                    } else {
                        bler = null;
                    }
                    qualityPair = new KeyValuePair(rxQual, bler);
                } catch (TlvException e) {
                    this.failedKeys.add("0052");
                    qualityPair = null;
                }
            } else {
                qualityPair = null;
            }
        } else {
            qualityPair = null;
        }
        qualityIndex = qualityPair;
        // Without a serving status the mode is UNKNOWN. Otherwise nrActive is computed first, and
        // then the radios listed in the status choose the mode.
        ServiceState currentStatus = this.servingInfo;
        RadioType gsm = RadioType.GSM;
        RadioType wcdma = RadioType.WCDMA;
        RadioType nr = RadioType.NR;
        RadioType lte = RadioType.LTE;
        NetworkMode mode;
        modeResolved: {
            if (currentStatus == null) {
                mode = NetworkMode.UNKNOWN;
            } else {
                SignalQuality signal = this.signalSummary;
                // NR only counts as a candidate when some NR signal exists: nrRsrp or nrRsrq in
                // the signal summary, or rsrp or rsrq on any diagnostic NR carrier. Otherwise
                // break nrChecked leaves nrActive at 0.
                nrChecked: {
                    nrSignalFound: {
                        if ((signal != null ? signal.nrRsrp : null) == null && (signal != null ? signal.nrRsrq : null) == null) {
                            CellInfoSet cells = this.cellInfo;
                            if (cells != null) {
                                List carriers = cells.nrCarriers;
                                if (!carriers.isEmpty()) {
                                    for (DiagNrCarrier carrier : (List<DiagNrCarrier>) carriers) {
                                        if (carrier.rsrp == null && carrier.rsrq == null) {
                                            continue;
                                        }
                                        break nrSignalFound;
                                    }
                                }
                            }
                            break nrChecked;
                        }
                    }
                    // When neighbour info is present, NR is active only if it lists NR ARFCNs or
                    // has an NR RRC value, and status.nrPci is ignored. status.nrPci decides only
                    // when neighbour info is absent.
                    NeighbourInfo neighbourInfo = this.neighbourInfo;
                    if (neighbourInfo != null) {
                        Collection arfcns = neighbourInfo.nrArfcns;
                        if (arfcns != null && !arfcns.isEmpty() || this.neighbourInfo.nrRrc != null) {
                            nrActive = 1;
                        }
                    } else if (currentStatus.nrPci != null) {
                        nrActive = 1;
                    }
                }
                // LTE is checked before NR. A status with both LTE and NR radios and nrActive 1
                // gives NR_NSA, the same status with nrActive 0 gives LTE, and NR alone gives
                // NR_SA.
                if (currentStatus.hasRadio(lte) && nrActive != 0) {
                    mode = NetworkMode.NR_NSA;
                } else if (currentStatus.hasRadio(lte)) {
                    mode = NetworkMode.LTE;
                } else if (currentStatus.hasRadio(nr)) {
                    mode = NetworkMode.NR_SA;
                } else if (currentStatus.hasRadio(wcdma)) {
                    mode = NetworkMode.WCDMA;
                } else if (currentStatus.hasRadio(gsm)) {
                    mode = NetworkMode.GSM;
                } else {
                    // No recognised radio: any service status with state 1 or 3 gives LIMITED. Any
                    // other states, or an empty map, give NO_SERVICE.
                    Iterable statuses = currentStatus.statuses.values();
                    if (!(statuses instanceof Collection) || !((Collection) statuses).isEmpty()) {
                        for (ServiceStatus serviceStatus : (Iterable<ServiceStatus>) statuses) {
                            int state = serviceStatus.state;
                            if (state != 1 && state != 3) {
                                continue;
                            }
                            mode = NetworkMode.LIMITED;
                            break modeResolved;
                        }
                    }
                    mode = NetworkMode.NO_SERVICE;
                }
            }
        }
        networkMode = mode;
        // Ordinal 3 maps to GSM, 4 to WCDMA, 5 and 6 to LTE and 7 to NR. Every other ordinal
        // leaves tech at its initial null.
        int ordinal = networkMode.ordinal();
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal != 5 && ordinal != 6) {
                    if (ordinal == 7) {
                        tech = nr;
                    }
                } else {
                    tech = lte;
                }
            } else {
                tech = wcdma;
            }
        } else {
            tech = gsm;
        }
        radioTech = tech;
        // The loader is given this builder. It is created last, after every field it might read
        // has been assigned.
        SharedLambda loader = new SharedLambda(22, this);
        cellDataCache = new LazyValue(loader);
    }

    /**
     * Appends receive-chain entries for one radio to target. It first builds one CarrierInfo per
     * group row that has per-receiver lists; if any are built, the first carries the measurement's
     * flag and value and the rest follow unchanged. Otherwise it falls back to measurement.chains
     * as one unlabelled entry. Nothing is added when neither source gives a valid chain.
     */
    public static final void addCells(RowList target, CellDetailsBuilder builder, RadioType radio, MeasurementSet measurement, CellGroup group) {
        Iterable groupRows;
        if (group != null) {
            groupRows = group.rows;
        } else {
            groupRows = null;
        }
        // A null group, or a group with null rows, iterates nothing, so the method goes straight
        // to the measurement fallback.
        Iterable rows = groupRows == null ? EmptyItemList.INSTANCE : groupRows;
        ArrayList carriers = new ArrayList<>();
        for (CarrierRow row : (Iterable<CarrierRow>) rows) {
            DiagNrCarrier nrCarrier = row.nrCarrier;
            CarrierAggEntry lteEntry = row.lteEntry;
            String label = row.label;
            List rsrpRx;
            // NR carrier lists take precedence over LTE entry lists for rsrpRx and sinrRx. csiRx
            // comes only from the LTE entry and csiSinrRx only from the NR carrier. The order of
            // the four lists fixes positions 0–3 in values below.
            if (nrCarrier == null || (rsrpRx = nrCarrier.rsrpRx) == null) {
                if (lteEntry != null) {
                    rsrpRx = lteEntry.rsrpRx;
                } else {
                    rsrpRx = null;
                }
            }
            List csiRx;
            if (lteEntry != null) {
                csiRx = lteEntry.csiRx;
            } else {
                csiRx = null;
            }
            List sinrRx;
            if (nrCarrier == null || (sinrRx = nrCarrier.sinrRx) == null) {
                if (lteEntry != null) {
                    sinrRx = lteEntry.sinrRx;
                } else {
                    sinrRx = null;
                }
            }
            List csiSinrRx;
            if (nrCarrier != null) {
                csiSinrRx = nrCarrier.csiSinrRx;
            } else {
                csiSinrRx = null;
            }
            // maxSize is the size of the longest non-null list, or null when all four are missing,
            // in which case the row yields no carrier. For example, sizes 4 and 2 give 4.
            Iterator lists = ArrayUtils.listOfNotNull(new List[]{rsrpRx, csiRx, sinrRx, csiSinrRx}).iterator();
            Integer maxSize;
            if (!lists.hasNext()) {
                maxSize = null;
            } else {
                maxSize = ((List) lists.next()).size();
                while (lists.hasNext()) {
                    Integer size = ((List) lists.next()).size();
                    if (maxSize.compareTo(size) < 0) {
                        maxSize = size;
                    }
                }
            }
            CarrierInfo carrierInfo;
            if (maxSize != null) {
                int chainCount = maxSize;
                DiagNrCarrier carrier = row.nrCarrier;
                Integer maxLayers;
                if (carrier == null || (maxLayers = carrier.maxLayers) == null) {
                    if (lteEntry != null) {
                        maxLayers = lteEntry.maxLayers;
                    } else {
                        maxLayers = null;
                    }
                }
                // A missing, zero or negative layer count means no cap, so the chain count is then
                // limited only by the longest list.
                if (maxLayers == null || maxLayers.intValue() <= 0) {
                    maxLayers = null;
                }
                // Chain indices run from 0 up to, but not including, min(maxSize, maxLayers). With
                // maxSize 4 and maxLayers 2 that is 0 and 1; with no maxLayers it is 0 to 3.
                IntSpan indices = CellFormat.until(0, Math.min(chainCount, maxLayers != null ? maxLayers.intValue() : chainCount));
                ArrayList chains = new ArrayList<>();
                Iterator indexIterator = indices.iterator();
                RadioType nr;
                while (true) {
                    IntSpanIterator spanIterator = (IntSpanIterator) indexIterator;
                    boolean hasNext = spanIterator.hasNext;
                    nr = RadioType.NR;
                    if (!hasNext) {
                        break;
                    }
                    int index = spanIterator.nextInt();
                    Iterable perRx = Lists.listOf(new List[]{rsrpRx, csiRx, sinrRx, csiSinrRx});
                    ArrayList values = new ArrayList<>(CollectionSizes.sizeOrDefault(perRx));
                    for (List rxValues : (Iterable<List>) perRx) {
                        // getOrNull gives null for an index past a list's end, so a shorter list
                        // contributes null at higher indices instead of failing.
                        values.add(rxValues != null ? (Double) CollectionOps.getOrNull(index, rxValues) : null);
                    }
                    RadioChain chain;
                    chainBuilt: {
                        // A chain is built only if at least one of the four values at this index
                        // is non-null; otherwise chain stays null and is skipped.
                        if (!values.isEmpty()) {
                            int size = values.size();
                            int position = 0;
                            while (position < size) {
                                Object value = values.get(position);
                                position++;
                                if (value == null) {
                                    continue;
                                }
                                // For NR rows without a layer cap, chains at index 2 or higher are
                                // dropped when values 2 and 3 are both null, even if values 0 or 1
                                // exist. For example, index 2 with only an RSRP value is dropped.
                                if (radio == nr && maxLayers == null && index >= 2 && values.get(2) == null
                                        && values.get(3) == null) {
                                    chain = null;
                                    break chainBuilt;
                                }
                                chain = new RadioChain(index, true, null, null, null, (Double) values.get(0), null,
                                        (Double) values.get(1), (Double) values.get(2), (Double) values.get(3));
                                break chainBuilt;
                            }
                        }
                        chain = null;
                    }
                    if (chain != null) {
                        chains.add(chain);
                    }
                }
                if (!chains.isEmpty()) {
                    // Label "P" becomes "PSCell" for NR in NR_NSA mode and "PCell" otherwise. Any
                    // other label becomes "SCell " plus the label without a leading "S", so "S2"
                    // gives "SCell 2".
                    String cellLabel = Checks.areEqual(label, "P") && radio == nr && builder.networkMode == NetworkMode.NR_NSA ? "PSCell"
                            : Checks.areEqual(label, "P") ? "PCell" : "SCell ".concat(StringOps.removePrefix(label, "S"));
                    carrierInfo = new CarrierInfo(radio, chains, null, null, cellLabel, row.band, row.arfcn, row.pci);
                } else {
                    carrierInfo = null;
                }
            } else {
                carrierInfo = null;
            }
            if (carrierInfo != null) {
                carriers.add(carrierInfo);
            }
        }
        int chainPosition = 0;
        if (!carriers.isEmpty()) {
            // The measurement's flag and value are attached only to the first carrier. The
            // remaining carriers are appended as they were built.
            CarrierInfo primary = (CarrierInfo) CollectionOps.first(carriers);
            Boolean flag = measurement != null ? measurement.flag : null;
            Double value = measurement != null ? measurement.value : null;
            target.add(new CarrierInfo(primary.radio, primary.chains, flag, value, primary.label, primary.band, primary.arfcn, primary.pci));
            target.addAll(CollectionOps.drop(carriers, 1));
            return;
        }
        // Fallback used when no group row produced chains: the measurement's own chain list, but
        // only if at least one of its chains is valid.
        if (measurement != null) {
            ArrayList measuredChains = measurement.chains;
            if (!measuredChains.isEmpty()) {
                int size = measuredChains.size();
                int position = 0;
                Object candidate;
                do {
                    if (position >= size) {
                        return;
                    }
                    candidate = measuredChains.get(position);
                    position++;
                } while (!((RadioChain) candidate).valid);
                Integer maxLayers;
                // The layer cap comes from the group row labelled "P", taking the NR carrier's
                // maxLayers first and then the LTE entry's. A zero or negative value again means
                // no cap.
                if (group != null) {
                    Iterable primaryRows = group.rows;
                    if (primaryRows != null) {
                        Iterator rowIterator = primaryRows.iterator();
                        Object found;
                        do {
                            if (!rowIterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = rowIterator.next();
                        } while (!Checks.areEqual(((CarrierRow) found).label, "P"));
                        CarrierRow primaryRow = (CarrierRow) found;
                        if (primaryRow != null) {
                            DiagNrCarrier nrCarrier = primaryRow.nrCarrier;
                            if (nrCarrier == null || (maxLayers = nrCarrier.maxLayers) == null) {
                                CarrierAggEntry lteEntry = primaryRow.lteEntry;
                                if (lteEntry != null) {
                                    maxLayers = lteEntry.maxLayers;
                                } else {
                                    maxLayers = null;
                                }
                            }
                            if (maxLayers == null || maxLayers.intValue() <= 0) {
                                maxLayers = null;
                            }
                        } else {
                            maxLayers = null;
                        }
                    } else {
                        maxLayers = null;
                    }
                } else {
                    maxLayers = null;
                }
                ArrayList limitedChains = new ArrayList<>();
                int chainCount = measuredChains.size();
                int chainIndex = 0;
                while (chainIndex < chainCount) {
                    Object item = measuredChains.get(chainIndex);
                    chainIndex++;
                    RadioChain chain = (RadioChain) item;
                    // Drops chains whose index is at or beyond the cap. For example, maxLayers 2
                    // keeps indices 0 and 1.
                    if (maxLayers != null && chain.index >= maxLayers.intValue()) {
                        continue;
                    }
                    limitedChains.add(item);
                }
                if (limitedChains.isEmpty()) {
                    return;
                }
                int limitedCount = limitedChains.size();
                Object validChain;
                // Checked again after filtering, because the cap may have removed every valid
                // chain. chainPosition is still 0 here because the earlier path returned.
                do {
                    if (chainPosition >= limitedCount) {
                        return;
                    }
                    validChain = limitedChains.get(chainPosition);
                    chainPosition++;
                } while (!((RadioChain) validChain).valid);
                // This entry has no label, band, ARFCN or PCI, since none is known without a group
                // row.
                target.add(new CarrierInfo(radio, limitedChains, measurement.flag, measurement.value, null, null, null, null));
            }
        }
    }

    public static final void addLteRow(RowList rows, String label, String value) {
        // Always adds the row, showing an en dash when the value is null. addNrRow below behaves
        // the same way.
        rows.add(new DetailRow(label, value == null ? "\u2013" : value));
    }

    /**
     * Builds an LTE neighbour on the given EARFCN with RSRP and RSRQ metrics. The band comes from
     * BandPlan using the EARFCN cast to int, and is null when BandPlan knows no band for it.
     */
    public static NeighborCell createLteNeighbour(long earfcn, LteMeasurement measurement) {
        String pci = String.valueOf(measurement.pci);
        Metric[] metrics = new Metric[2];
        Double rsrp = measurement.rsrp;
        SignalMetric rsrpMetric = SignalMetric.RSRP;
        RadioType lte = RadioType.LTE;
        metrics[0] = new Metric("RSRP", rsrpMetric, lte, rsrp, "dBm", null);
        Double rsrq = measurement.rsrq;
        SignalMetric rsrqMetric = SignalMetric.RSRQ;
        metrics[1] = new Metric("RSRQ", rsrqMetric, lte, rsrq, "dB", null);
        List metricList = Lists.listOf(metrics);
        Number band = BandPlan.lteBandForEarfcn((int) earfcn);
        BandInfo bandInfo;
        if (band != null) {
            int bandNumber = band.intValue();
            String bandLabel = Texts.withNumber("B", bandNumber);
            bandInfo = new BandInfo(lte, bandNumber, bandLabel);
        } else {
            bandInfo = null;
        }
        return new NeighborCell(lte, "EARFCN", earfcn, "PCI", pci, metricList, bandInfo, null);
    }

    public static final void addNrRow(RowList rows, String label, String value) {
        rows.add(new DetailRow(label, value == null ? "\u2013" : value));
    }

    /**
     * With hideMissing true a null value adds no row; with it false a null value shows an en dash.
     */
    public static final void addOptionalRow(RowList rows, boolean hideMissing, String label, String value) {
        DetailRow row;
        if (value != null) {
            row = new DetailRow(label, value);
        } else {
            if (hideMissing) {
                return;
            }
            row = new DetailRow(label, "\u2013");
        }
        rows.add(row);
    }

    /**
     * The three numeric arguments are only passed through to CellularStatus. Note the order there:
     * time comes before roundMs.
     */
    public final CellularStatus buildDetails(int sim, int roundMs, long time) {
        ServiceState status = this.servingInfo;
        RadioType tech = this.radioTech;
        // radioState is looked up only when both radioTech and the serving status exist; it feeds
        // the operator and roaming fallbacks.
        RadioServiceState radioState = tech != null && status != null ? (RadioServiceState) status.radioStates.get(tech) : null;
        RowList servingRows = Lists.newBuilder();
        NetworkMode mode = this.networkMode;
        int ordinal = mode.ordinal();
        MeasurementSet gsmMeasurement = this.gsmSignal;
        RadioType gsm = RadioType.GSM;
        RadioType wcdma = RadioType.WCDMA;
        EmptyItemList empty = EmptyItemList.INSTANCE;
        SignalQuality signal = this.signalSummary;
        KeyValuePair quality = this.qualityIndex;
        RadioCells cells = this.radioInfo;
        NeighbourInfo neighbourInfo = this.neighbourInfo;
        // Ordinal picks the serving cards: 3 builds GSM, 4 WCDMA, 5 the LTE primary, 6 the LTE
        // primary plus a non-standalone NR card, and 7 a standalone NR card. Any other ordinal
        // yields no serving card.
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal != 5) {
                    if (ordinal != 6) {
                        if (ordinal == 7) {
                            CellInfo nrCell = buildNrCell(true);
                            if (nrCell != null) {
                                servingRows.add(nrCell);
                            }
                        }
                    } else {
                        CellInfo lteCell = buildLtePrimary();
                        if (lteCell != null) {
                            servingRows.add(lteCell);
                        }
                        CellInfo nrCell = buildNrCell(false);
                        if (nrCell != null) {
                            servingRows.add(nrCell);
                        }
                    }
                } else {
                    CellInfo lteCell = buildLtePrimary();
                    if (lteCell != null) {
                        servingRows.add(lteCell);
                    }
                }
            } else {
                WcdmaServingCell wcdmaCell;
                if (cells != null) {
                    wcdmaCell = cells.wcdma;
                } else {
                    wcdmaCell = null;
                }
                // The band entry for this radio comes from rfBands. The UARFCN comes from the
                // serving WCDMA cell, or from neighbour info when there is no serving cell.
                KeyValuePairInfo bandInfo = getRfBand(5);
                Number uarfcn;
                if (wcdmaCell != null) {
                    uarfcn = wcdmaCell.uarfcn;
                } else if (neighbourInfo != null) {
                    uarfcn = neighbourInfo.uarfcn;
                } else {
                    uarfcn = null;
                }
                RowList rows = Lists.newBuilder();
                String band;
                // The band entry wins. Otherwise BandPlan maps the UARFCN, so a UARFCN in band 1
                // would show "B1". If neither gives a band, no Band row is added.
                if (bandInfo != null) {
                    band = BandTable.describeBand(bandInfo.band);
                } else if (uarfcn != null) {
                    Number umtsBand = BandPlan.umtsBandForUarfcn(uarfcn.intValue());
                    if (umtsBand != null) {
                        band = Texts.withNumber("B", umtsBand.intValue());
                    } else {
                        band = null;
                    }
                } else {
                    band = null;
                }
                if (band != null) {
                    rows.add(new DetailRow("Band", band));
                }
                if (uarfcn != null) {
                    String uarfcnText = String.valueOf(uarfcn.intValue());
                    rows.add(new DetailRow("UARFCN", uarfcnText));
                }
                // If BandPlan places UARFCN 3000 in band 8, the frequency is 3000 × 0.2 + 340 =
                // 940 MHz. Bands without an entry in the chain add 0.
                if (uarfcn != null) {
                    int channel = uarfcn.intValue();
                    Integer umtsBand = BandPlan.umtsBandForUarfcn(channel);
                    Number frequency;
                    if (umtsBand != null) {
                        int bandNumber = umtsBand;
                        // downlink frequency = 0.2 MHz * UARFCN + band offset
                        frequency = channel * 0.2 + (bandNumber != 3
                                ? bandNumber != 4
                                ? bandNumber != 7
                                ? bandNumber != 8
                                ? bandNumber != 10 ? bandNumber != 11 ? bandNumber != 19 ? 0.0 : 735.0 : 736.0 : 1490.0
                                : 340.0 : 2175.0 : 1805.0 : 1575.0);
                    } else {
                        frequency = null;
                    }
                    if (frequency != null) {
                        String frequencyText = CellFormat.formatMhz(frequency.doubleValue());
                        rows.add(new DetailRow("Frequency", frequencyText));
                    }
                }
                if (wcdmaCell != null) {
                    String pscText = String.valueOf(wcdmaCell.psc);
                    rows.add(new DetailRow("PSC", pscText));
                }
                // Splits the cell identity into its high part and its low 16 bits. For example,
                // 65538 shows as "1 / 2".
                if (wcdmaCell != null) {
                    long cellId = wcdmaCell.cellId;
                    String cellIdText = (cellId >> 16) + " / " + (cellId & 0xffffL);
                    rows.add(new DetailRow("Cell ID", cellIdText));
                }
                if (wcdmaCell != null && wcdmaCell.lac != null) {
                    String lacText = String.valueOf(wcdmaCell.lac);
                    rows.add(new DetailRow("LAC", lacText));
                }
                if (quality != null) {
                    // BLER is the second value of the quality pair, shown as a whole percentage
                    // such as "3 %".
                    Number bler = (Integer) quality.second;
                    if (bler != null) {
                        String blerText = bler.intValue() + " %";
                        rows.add(new DetailRow("BLER", blerText));
                    }
                }
                RowList builtRows = Lists.build(rows);
                Double rscp;
                if (wcdmaCell != null) {
                    // The RSCP and Ec/Io metrics are always created and are null when there is no
                    // serving cell, so the card keeps a fixed metric layout.
                    rscp = (double) wcdmaCell.rscp;
                } else {
                    rscp = null;
                }
                SignalMetric rscpMetric = SignalMetric.RSCP;
                Metric rscpRow = new Metric("RSCP", rscpMetric, wcdma, rscp, "dBm", null);
                Double ecio = wcdmaCell != null ? Double.valueOf(wcdmaCell.ecio) : null;
                Metric[] metrics = new Metric[2];
                metrics[0] = rscpRow;
                SignalMetric ecioMetric = SignalMetric.ECIO;
                metrics[1] = new Metric("Ec/Io", ecioMetric, wcdma, ecio, "dB", null);
                List metricList = Lists.listOf(metrics);
                CellInfo wcdmaInfo;
                // The card is dropped only when there are no rows and no serving cell, so a UARFCN
                // taken from neighbour info alone still produces a card.
                if (builtRows.isEmpty() && wcdmaCell == null) {
                    wcdmaInfo = null;
                } else {
                    wcdmaInfo = new CellInfo("WCDMA serving cell", wcdma, builtRows, metricList, null, empty);
                }
                if (wcdmaInfo != null) {
                    servingRows.add(wcdmaInfo);
                }
            }
        } else {
            GsmCells gsmCells;
            if (cells != null) {
                gsmCells = cells.gsm;
            } else {
                gsmCells = null;
            }
            GsmCell servingCell;
            if (gsmCells != null) {
                servingCell = gsmCells.serving;
            } else {
                servingCell = null;
            }
            KeyValuePairInfo bandInfo = getRfBand(4);
            RowList rows = Lists.newBuilder();
            if (servingCell != null) {
                Integer bsic = servingCell.bsic;
                if (bsic != null) {
                    int bsicValue = bsic.intValue();
                    // The high bits give NCC and the low three bits give BCC. For example, BSIC 45
                    // shows as "45 (NCC 5, BCC 5)".
                    Integer ncc = bsic.intValue() >> 3;
                    Integer bcc = bsic.intValue() & 7;
                    String bsicText = bsicValue + " (NCC " + ncc + ", BCC " + bcc + ")";
                    rows.add(new DetailRow("BSIC", bsicText));
                }
            }
            // The ARFCN comes from the serving GSM cell, or from neighbour info when there is no
            // serving cell.
            Number arfcn;
            if (servingCell != null) {
                arfcn = servingCell.arfcn;
            } else if (neighbourInfo != null) {
                arfcn = neighbourInfo.gsmArfcn;
            } else {
                arfcn = null;
            }
            if (arfcn != null) {
                String arfcnText = String.valueOf(arfcn.intValue());
                rows.add(new DetailRow("ARFCN", arfcnText));
            }
            if (bandInfo != null) {
                String bandText = BandTable.describeBand(bandInfo.band);
                rows.add(new DetailRow("Band", bandText));
            }
            if (servingCell != null) {
                Number lac = servingCell.lac;
                if (lac != null) {
                    String lacText = String.valueOf(lac.intValue());
                    rows.add(new DetailRow("LAC", lacText));
                }
            }
            if (servingCell != null) {
                Number cellId = servingCell.cellId;
                if (cellId != null) {
                    String cellIdText = String.valueOf(cellId.longValue());
                    rows.add(new DetailRow("Cell ID", cellIdText));
                }
            }
            if (quality != null) {
                // RxQual is the first value of the quality pair. A missing value or 255 means no
                // row.
                Number rxQual = (Integer) quality.first;
                if (rxQual != null) {
                    String rxQualText = String.valueOf(rxQual.intValue());
                    rows.add(new DetailRow("RxQual", rxQualText));
                }
            }
            RowList builtRows = Lists.build(rows);
            IntSpan rxLevRange;
            if (servingCell != null) {
                int rxLev = servingCell.rxLev;
                // RxLev 1..62 covers a 1 dB step starting at -110 dBm
                if (1 <= rxLev && rxLev < 63) {
                    // For RxLev 30 the range is -81 to -80 dBm, and the lower end is what the
                    // RxLev metric shows.
                    int low = rxLev - 111;
                    rxLev -= 110;
                    rxLevRange = new IntSpanRange(low, rxLev, 1);
                } else {
                    rxLevRange = null;
                }
            } else {
                rxLevRange = null;
            }
            Integer rssiValue;
            Double rssi;
            if (signal != null && (rssiValue = signal.rssi) != null) {
                rssi = (double) rssiValue.intValue();
            } else {
                rssi = null;
            }
            SignalMetric rssiMetric = SignalMetric.RSSI;
            Metric rssiRow = new Metric("RSSI", rssiMetric, gsm, rssi, "dBm", null);
            Double rxLevValue = rxLevRange != null ? Double.valueOf(rxLevRange.first) : null;
            String rxLevNote;
            // Without a range, RxLev 0 is noted as below -110 dBm and 63 or more as above -48 dBm.
            // A negative RxLev gets no note.
            if (servingCell != null) {
                if (rxLevRange != null) {
                    rxLevNote = rxLevRange.first + " to " + rxLevRange.last + " dBm";
                } else {
                    int rxLev = servingCell.rxLev;
                    if (rxLev == 0) {
                        rxLevNote = "below \u2212110 dBm";
                    } else if (rxLev < 63) {
                        rxLevNote = null;
                    } else {
                        rxLevNote = "above \u221248 dBm";
                    }
                }
            } else {
                rxLevNote = null;
            }
            // The RxLev metric reuses the RSSI metric kind, with its own label and note.
            Metric rxLevRow = new Metric("RxLev", rssiMetric, gsm, rxLevValue, "dBm", rxLevNote);
            // Transmit power comes from the GSM radio-state measurement's value and is null when
            // that tag was not decoded.
            Double txPower = gsmMeasurement != null ? gsmMeasurement.value : null;
            Metric[] metrics = new Metric[3];
            metrics[0] = rssiRow;
            metrics[1] = rxLevRow;
            SignalMetric txPowerMetric = SignalMetric.TX_POWER;
            metrics[2] = new Metric("TX PWR", txPowerMetric, gsm, txPower, "dBm", null);
            List metricList = Lists.listOf(metrics);
            CellInfo gsmInfo;
            // The card is dropped only when there are no rows and no GSM cell list at all. A list
            // without a serving cell still produces a card.
            if (builtRows.isEmpty() && gsmCells == null) {
                gsmInfo = null;
            } else {
                gsmInfo = new CellInfo("GSM serving cell", gsm, builtRows, metricList, null, empty);
            }
            if (gsmInfo != null) {
                servingRows.add(gsmInfo);
            }
        }
        RowList servingCells = Lists.build(servingRows);
        // Keys whose value is not a TlvItem are collected here. Together with missingKeys and
        // failedKeys they form the deduplicated unparsedKeys list.
        LinkedHashMap untagged = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) rawTags.entrySet()) {
            if (!(entry.getValue() instanceof TlvItem)) {
                untagged.put(entry.getKey(), entry.getValue());
            }
        }
        List unparsedKeys = CollectionOps.distinct(SetOps.plus(SetOps.plus(untagged.keySet(), this.missingKeys), this.failedKeys));
        CarrierState activated = CarrierState.ACTIVATED;
        CarrierState configured = CarrierState.CONFIGURED;
        NetworkMode lteMode = NetworkMode.LTE;
        CellInfoSet cellSet = this.cellInfo;
        LteCarrierReport carrierReport = this.lteCells;
        NetworkMode nsaMode = NetworkMode.NR_NSA;
        CellGroup lteGroup;
        lteAggregation: {
            // LTE carrier aggregation is only built in LTE and NR_NSA modes. Every other mode
            // leaves the LTE group null.
            if (mode == lteMode || mode == nsaMode) {
                if (cellSet != null) {
                    ArrayList entries = cellSet.lteCarriers;
                    ArrayList usable = new ArrayList<>();
                    int entryCount = entries.size();
                    int entryPosition = 0;
                    while (entryPosition < entryCount) {
                        Object item = entries.get(entryPosition);
                        entryPosition++;
                        CarrierAggEntry entry = (CarrierAggEntry) item;
                        // An entry needs both an EARFCN and a PCI. Secondary entries (index other
                        // than 0) also need a state above 0, and a null state counts as 0. The
                        // primary is kept whatever its state.
                        if (entry.earfcn != null && entry.pci != null) {
                            if (entry.index != 0) {
                                Integer state = entry.state;
                                if ((state != null ? state.intValue() : 0) <= 0) {
                                    continue;
                                }
                            }
                            usable.add(item);
                        }
                    }
                    // After sorting, the list is used only if it holds an index-0 entry. Without a
                    // primary, or when empty, it becomes null and the carrier report path below
                    // takes over.
                    List sorted = CollectionOps.sortedWith(usable, new SharedComparator(11));
                    primaryChecked: {
                        noPrimary: {
                            if (!sorted.isEmpty()) {
                                Iterator iterator = sorted.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break noPrimary;
                                    }
                                } while (((CarrierAggEntry) iterator.next()).index != 0);
                                break primaryChecked;
                            }
                        }
                        // without a primary carrier the list is dropped
                        sorted = null;
                    }
                    if (sorted == null) {
                        sorted = empty;
                    }
                    if (sorted.isEmpty()) {
                        sorted = null;
                    }
                    if (sorted != null) {
                        ArrayList aggRows = new ArrayList<>(CollectionSizes.sizeOrDefault(sorted));
                        for (CarrierAggEntry entry : (List<CarrierAggEntry>) sorted) {
                            int index = entry.index;
                            Long earfcn = entry.earfcn;
                            // Index 0 is labelled "P" and any other index "S" plus the index, so
                            // index 2 gives "S2".
                            String label = index == 0 ? "P" : Texts.withNumber("S", index);
                            Number band = entry.band;
                            String bandLabel;
                            Number lteBand;
                            // A band of 0 or less counts as missing, and the band is then derived
                            // from the EARFCN. The filter above guarantees the EARFCN is non-null
                            // here.
                            if (band != null) {
                                if (band.intValue() <= 0) {
                                    band = null;
                                }
                                if (band != null) {
                                    bandLabel = Texts.withNumber("B", band.intValue());
                                } else {
                                    lteBand = BandPlan.lteBandForEarfcn((int) earfcn.longValue());
                                    bandLabel = lteBand != null ? Texts.withNumber("B", lteBand.intValue()) : null;
                                }
                            } else {
                                lteBand = BandPlan.lteBandForEarfcn((int) earfcn.longValue());
                                bandLabel = lteBand != null ? Texts.withNumber("B", lteBand.intValue()) : null;
                            }
                            String arfcnText = String.valueOf(earfcn);
                            Double bandwidth = entry.bandwidth;
                            // Bandwidth lookup order: the entry's own value, then the report's
                            // primary when its EARFCN and PCI match, then the first reported
                            // carrier that matches, then the serving LTE cell's band entry when
                            // that cell matches. Otherwise it is null.
                            if (bandwidth == null) {
                                long earfcnValue = earfcn;
                                Integer pciValue = entry.pci;
                                int pci = pciValue;
                                bandwidthLookup: {
                                    if (carrierReport != null) {
                                        CarrierInfo2 primary = carrierReport.primary;
                                        if (primary != null) {
                                            if (primary.earfcn != earfcnValue || primary.pci != pci) {
                                                primary = null;
                                            }
                                            if (primary != null) {
                                                Number primaryBandwidth = primary.bandwidth;
                                                if (primaryBandwidth != null) {
                                                    bandwidth = primaryBandwidth.doubleValue();
                                                    break bandwidthLookup;
                                                }
                                            }
                                        }
                                    }
                                    if (carrierReport != null) {
                                        Iterator carrierIterator = carrierReport.carriers.iterator();
                                        CarrierInfo2 candidate;
                                        Object match;
                                        do {
                                            if (!carrierIterator.hasNext()) {
                                                match = null;
                                                break;
                                            }
                                            match = carrierIterator.next();
                                            candidate = (CarrierInfo2) match;
                                        } while (candidate.earfcn != earfcnValue || candidate.pci != pci);
                                        CarrierInfo2 matched = (CarrierInfo2) match;
                                        if (matched != null) {
                                            Number matchedBandwidth = matched.bandwidth;
                                            if (matchedBandwidth != null) {
                                                bandwidth = matchedBandwidth.doubleValue();
                                                break bandwidthLookup;
                                            }
                                        }
                                    }
                                    LteServingCell lteCell;
                                    if (cells != null) {
                                        lteCell = cells.lte;
                                    } else {
                                        lteCell = null;
                                    }
                                    KeyValuePairInfo lteBandInfo;
                                    if (lteCell != null && lteCell.earfcn == earfcnValue && lteCell.pci == pci && (lteBandInfo = getRfBand(8)) != null) {
                                        bandwidth = lteBandInfo.bandwidth;
                                    } else {
                                        bandwidth = null;
                                    }
                                }
                            }
                            Integer state = entry.state;
                            // State 2 shows "Primary" for index 0 and "Active" otherwise. State 1
                            // shows "Configured", and any other state or null shows nothing.
                            String stateLabel = state == null || state.intValue() != 2
                                    ? state == null || state.intValue() != 1 ? null : "Configured"
                                    : entry.index == 0 ? "Primary" : "Active";
                            Integer pci = entry.pci;
                            Double rsrp = entry.rsrp;
                            Double rsrq = entry.rsrq;
                            Double sinr = entry.sinr;
                            aggRows.add(new CarrierRow(label, bandLabel, arfcnText, bandwidth, stateLabel, pci, rsrp, rsrq, sinr, entry, null, 1024));
                        }
                        lteGroup = new CellGroup("Carrier aggregation", aggRows, null, true, 200);
                    } else {
                        lteGroup = null;
                    }
                } else {
                    lteGroup = null;
                }
                // Reached when the cell set gave no usable primary. The rows are then built from
                // the carrier report, or from the serving LTE cell.
                if (lteGroup == null) {
                    CarrierInfo2 primary;
                    // Without a report primary, a primary is made from the serving LTE cell. Its
                    // band is -1 when there is no band entry, and the band code below turns -1
                    // into an EARFCN lookup. With neither source there is no LTE group.
                    if (carrierReport == null || (primary = carrierReport.primary) == null) {
                        if (cells == null) {
                            lteGroup = null;
                            break lteAggregation;
                        }
                        LteServingCell lteCell = cells.lte;
                        if (lteCell == null) {
                            lteGroup = null;
                            break lteAggregation;
                        }
                        KeyValuePairInfo lteBandInfo = getRfBand(8);
                        int servingPci = lteCell.pci;
                        long servingEarfcn = lteCell.earfcn;
                        Double servingBandwidth = lteBandInfo != null ? lteBandInfo.bandwidth : null;
                        int servingBand = lteBandInfo != null ? lteBandInfo.band : -1;
                        primary = new CarrierInfo2(servingPci, servingEarfcn, servingBandwidth, servingBand, null, null, null);
                    }
                    Iterable reportedCarriers;
                    if (carrierReport != null) {
                        reportedCarriers = carrierReport.carriers;
                    } else {
                        reportedCarriers = null;
                    }
                    Iterable carrierSource = reportedCarriers == null ? empty : reportedCarriers;
                    ArrayList secondary = new ArrayList<>();
                    // Only configured or activated carriers from the report follow the primary.
                    // Other states are left out.
                    for (Object item : carrierSource) {
                        CarrierState state = ((CarrierInfo2) item).state;
                        if (state != configured && state != activated) {
                            continue;
                        }
                        secondary.add(item);
                    }
                    ArrayList allCarriers = CollectionOps.plus(Lists.listOfOne(primary), secondary);
                    boolean hasCellInfo = cellSet != null;
                    ArrayList aggRows = new ArrayList<>(CollectionSizes.sizeOrDefault(allCarriers));
                    int carrierCount = allCarriers.size();
                    int carrierIndex = 0;
                    int carrierPosition = 0;
                    while (carrierPosition < carrierCount) {
                        Object item = allCarriers.get(carrierPosition);
                        carrierPosition++;
                        int nextIndex = carrierIndex + 1;
                        // carrierIndex can only be negative after int overflow; this throws before
                        // a wrapped index could be used as a label.
                        if (carrierIndex < 0) {
                            Lists.throwIndexOverflow();
                            throw null;
                        }
                        CarrierInfo2 carrier = (CarrierInfo2) item;
                        Map measurements = (Map) cellDataCache.getValue();
                        long earfcn = carrier.earfcn;
                        int pci = carrier.pci;
                        Long earfcnKey = earfcn;
                        Integer pciKey = pci;
                        LteMeasurement measured = (LteMeasurement) measurements.get(new KeyValuePair(earfcnKey, pciKey));
                        String label;
                        // The first carrier is always "P". Later carriers use "S" plus their
                        // reported index, or their position when the index is null, so a second
                        // carrier without an index is "S1".
                        if (carrierIndex == 0) {
                            label = "P";
                        } else {
                            Integer index = carrier.index;
                            label = Texts.withNumber("S", index != null ? index.intValue() : carrierIndex);
                        }
                        double rsrpValue;
                        Double rsrp;
                        // The cache is searched by EARFCN and PCI. Only the primary falls back to
                        // the signal summary's RSRP and RSRQ; a secondary with no cache entry
                        // stays null.
                        if (measured == null) {
                            if (carrierIndex == 0 && signal != null) {
                                Integer signalRsrp = signal.rsrp;
                                if (signalRsrp != null) {
                                    rsrpValue = signalRsrp.intValue();
                                    rsrp = rsrpValue;
                                } else {
                                    rsrp = null;
                                }
                            } else {
                                rsrp = null;
                            }
                        } else {
                            rsrpValue = measured.rsrp;
                            rsrp = rsrpValue;
                        }
                        double rsrqValue;
                        Double rsrq;
                        if (measured == null) {
                            if (carrierIndex == 0 && signal != null) {
                                Integer signalRsrq = signal.rsrq;
                                if (signalRsrq != null) {
                                    rsrqValue = signalRsrq.intValue();
                                    rsrq = rsrqValue;
                                } else {
                                    rsrq = null;
                                }
                            } else {
                                rsrq = null;
                            }
                        } else {
                            rsrqValue = measured.rsrq;
                            rsrq = rsrqValue;
                        }
                        // SINR is only known for the primary, from the signal summary.
                        Double sinr = carrierIndex == 0 && signal != null ? signal.sinr : null;
                        int bandNumber = carrier.band;
                        String bandLabel;
                        // A negative band (the -1 set for a carrier made from the serving cell)
                        // means the band is derived from the EARFCN. Non-negative values go to
                        // describeBand.
                        if (bandNumber < 0) {
                            Number lteBand = BandPlan.lteBandForEarfcn((int) earfcn);
                            bandLabel = lteBand != null ? Texts.withNumber("B", lteBand.intValue()) : null;
                        } else {
                            bandLabel = BandTable.describeBand(bandNumber);
                        }
                        String arfcnText = String.valueOf(earfcn);
                        Double bandwidth = carrier.bandwidth;
                        CarrierState state = carrier.state;
                        String stateLabel;
                        if (state == null) {
                            stateLabel = "Primary";
                        } else {
                            switch (state) {
                                case ACTIVATED:
                                    stateLabel = "Active";
                                    break;
                                case CONFIGURED:
                                    stateLabel = "Configured";
                                    break;
                                default:
                                    stateLabel = null;
                                    break;
                            }
                        }
                        CarrierAggEntry entry;
                        // A secondary is matched to the first diagnostic entry with a positive
                        // index and the same EARFCN and PCI. The primary is matched through
                        // findLteCarrier.
                        if (cellSet != null) {
                            if (carrierIndex != 0) {
                                ArrayList lteEntries = cellSet.lteCarriers;
                                int lteEntryCount = lteEntries.size();
                                int lteEntryPosition = 0;
                                Object match;
                                while (true) {
                                    if (lteEntryPosition >= lteEntryCount) {
                                        match = null;
                                        break;
                                    }
                                    match = lteEntries.get(lteEntryPosition);
                                    lteEntryPosition++;
                                    CarrierAggEntry candidate = (CarrierAggEntry) match;
                                    if (candidate.index > 0) {
                                        Long candidateEarfcn = candidate.earfcn;
                                        if (candidateEarfcn != null && candidateEarfcn.longValue() == earfcn) {
                                            Integer candidatePci = candidate.pci;
                                            if (candidatePci != null && candidatePci.intValue() == pci) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                entry = (CarrierAggEntry) match;
                            } else {
                                entry = cellSet.findLteCarrier(pci, earfcn);
                            }
                        } else {
                            entry = null;
                        }
                        Integer pciValue = pci;
                        aggRows.add(new CarrierRow(label, bandLabel, arfcnText, bandwidth, stateLabel, pciValue, rsrp, rsrq, sinr, entry, null, 1024));
                        carrierIndex = nextIndex;
                    }
                    lteGroup = new CellGroup("Carrier aggregation", aggRows, null, hasCellInfo, 200);
                }
            } else {
                lteGroup = null;
            }
        }
        CellGroup lteAggregationGroup;
        if (lteGroup != null) {
            // Both LTE paths finish through prepareGroup, and the result is used for the group
            // list, the ENDC rows and the chain rows.
            lteAggregationGroup = CellFormat.prepareGroup(lteGroup);
        } else {
            lteAggregationGroup = null;
        }
        NetworkMode saMode = NetworkMode.NR_SA;
        boolean dashForUnknown = this.unknownAsDash;
        CellGroup nrGroup;
        if (mode == saMode || mode == nsaMode) {
            nrGroup = buildNrAggregation();
            if (nrGroup == null) {
                // Frequency-only NR rows are made only when there is no cell set or the mode is
                // NR_SA. In NR_NSA with a cell set but no diagnostic NR carriers, there is no NR
                // group.
                if (cellSet == null || mode != nsaMode) {
                    Iterable arfcns;
                    if (neighbourInfo != null) {
                        arfcns = neighbourInfo.nrArfcns;
                    } else {
                        arfcns = null;
                    }
                    Iterable arfcnSource = arfcns == null ? empty : arfcns;
                    Long servingArfcn = getNrArfcn();
                    ArrayList others = new ArrayList<>();
                    for (Object item : arfcnSource) {
                        long arfcn = ((Number) item).longValue();
                        // The serving NR ARFCN is excluded from the list. When the serving ARFCN
                        // is unknown, every listed ARFCN is kept.
                        if (servingArfcn == null || arfcn != servingArfcn.longValue()) {
                            others.add(item);
                        }
                    }
                    ArrayList nrRows = new ArrayList<>(CollectionSizes.sizeOrDefault(others));
                    int otherCount = others.size();
                    int otherPosition = 0;
                    while (otherPosition < otherCount) {
                        Object item = others.get(otherPosition);
                        otherPosition++;
                        long arfcn = ((Number) item).longValue();
                        String bandLabel = formatBand(arfcn);
                        if (bandLabel == null) {
                            if (dashForUnknown) {
                                bandLabel = "\u2013";
                            } else {
                                bandLabel = "n?";
                            }
                        }
                        Number frequency = BandPlan.nrArfcnToMhz((int) arfcn);
                        String frequencySuffix;
                        if (frequency != null) {
                            Object[] args = new Object[1];
                            double mhz = frequency.doubleValue();
                            Locale locale = Locale.US;
                            args[0] = mhz;
                            // Locale.US keeps a dot as the decimal separator. A frequency of
                            // 3549.12 gives " (3549.1 MHz)", and an unknown frequency adds no
                            // suffix.
                            frequencySuffix = Texts.concat(" (", String.format(locale, "%.1f MHz", Arrays.copyOf(args, 1)), ")");
                        } else {
                            frequencySuffix = "";
                        }
                        String arfcnText = arfcn + frequencySuffix;
                        nrRows.add(new CarrierRow(bandLabel, null, arfcnText, null, null, null, null, null, null, null, null, 1984));
                    }
                    nrGroup = new CellGroup("NR aggregation", nrRows, "QMI only reports frequency data for NR Scells", false, 240);
                } else {
                    nrGroup = null;
                }
            }
        } else {
            nrGroup = null;
        }
        NetworkMode currentMode = this.networkMode;
        String modeLabel;
        // A carrier aggregation suffix is added only in LTE mode with a report primary. For
        // example, two configured or activated carriers give the mode label followed by " 3xCA",
        // and none gives the plain label.
        if (currentMode != lteMode) {
            modeLabel = currentMode.label;
        } else if (carrierReport == null) {
            modeLabel = currentMode.label;
        } else if (carrierReport.primary == null) {
            modeLabel = currentMode.label;
        } else {
            List reported = carrierReport.carriers;
            int activeCount;
            if (reported.isEmpty()) {
                activeCount = 0;
            } else {
                Iterator carrierIterator = reported.iterator();
                activeCount = 0;
                while (carrierIterator.hasNext()) {
                    CarrierState state = ((CarrierInfo2) carrierIterator.next()).state;
                    // The count is guarded against int overflow, which would otherwise wrap to a
                    // negative number.
                    if ((state == configured || state == activated) && ++activeCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            int totalCarriers = 1 + activeCount;
            if (totalCarriers >= 2) {
                String baseLabel = currentMode.label;
                modeLabel = new StringBuilder(baseLabel).append(" ").append(totalCarriers).append("xCA").toString();
            } else {
                modeLabel = currentMode.label;
            }
        }
        NetworkOperator operator;
        // The operator comes from the serving status, or from the radio state for the current
        // radio. Roaming comes only from the radio state.
        if (status == null || (operator = status.operator) == null) {
            operator = radioState != null ? radioState.operator : null;
        }
        Boolean roaming;
        if (radioState != null) {
            roaming = radioState.roaming;
        } else {
            roaming = null;
        }
        RowList rrcRows = Lists.newBuilder();
        // RRC is shown only when neighbour info exists and holds a value for the current radio.
        // Ordinal 4 reads the WCDMA value, 5 and 6 the LTE value and 7 the NR value; other
        // ordinals add no row.
        if (neighbourInfo != null) {
            int modeOrdinal = mode.ordinal();
            String rrcState = "Idle";
            if (modeOrdinal != 4) {
                if (modeOrdinal != 5 && modeOrdinal != 6) {
                    // NR values: 0 stays "Idle", 1 is "Connected", 2 is "Inactive", and anything
                    // else shows as "raw" followed by the number.
                    if (modeOrdinal == 7) {
                        Number nrRrc = neighbourInfo.nrRrc;
                        if (nrRrc != null) {
                            int value = nrRrc.intValue();
                            if (value != 0) {
                                if (value != 1) {
                                    if (value != 2) {
                                        rrcState = Texts.withNumber("raw ", value);
                                    } else {
                                        rrcState = "Inactive";
                                    }
                                } else {
                                    rrcState = "Connected";
                                }
                            }
                            rrcRows.add(new DetailRow("RRC", rrcState));
                        }
                    }
                } else {
                    Number lteRrc = neighbourInfo.lteRrc;
                    if (lteRrc != null) {
                        int value = lteRrc.intValue();
                        // LTE value 2 keeps the default "Idle". Unlisted values show as "raw"
                        // followed by the number, for example "raw 12".
                        switch (value) {
                            case 0:
                                rrcState = "Null";
                                break;
                            case 1:
                                rrcState = "Idle (any cell)";
                                break;
                            case 2:
                                break;
                            case 3:
                                rrcState = "Connecting";
                                break;
                            case 4:
                                rrcState = "Connected";
                                break;
                            case 5:
                                rrcState = "Releasing";
                                break;
                            case 6:
                                rrcState = "Inactive";
                                break;
                            case 7:
                                rrcState = "Idle (not camped)";
                                break;
                            case 8:
                                rrcState = "Suspended";
                                break;
                            case 9:
                                rrcState = "IRAT to LTE";
                                break;
                            default:
                                rrcState = Texts.withNumber("raw ", value);
                                break;
                        }
                        rrcRows.add(new DetailRow("RRC", rrcState));
                    }
                }
            } else {
                Number wcdmaRrc = neighbourInfo.wcdmaRrc;
                if (wcdmaRrc != null) {
                    int value = wcdmaRrc.intValue();
                    // WCDMA value 0 keeps "Idle". Values 1 to 4 map to the named channel states,
                    // and anything else shows as "raw" followed by the number.
                    if (value != 0) {
                        if (value != 1) {
                            if (value != 2) {
                                if (value != 3) {
                                    if (value != 4) {
                                        rrcState = Texts.withNumber("raw ", value);
                                    } else {
                                        rrcState = "CELL_DCH";
                                    }
                                } else {
                                    rrcState = "CELL_FACH";
                                }
                            } else {
                                rrcState = "URA_PCH";
                            }
                        } else {
                            rrcState = "CELL_PCH";
                        }
                    }
                    rrcRows.add(new DetailRow("RRC", rrcState));
                }
            }
        }
        RowList rrc = Lists.build(rrcRows);
        // Only non-null groups are listed, so the result may be empty, LTE only, NR only or both.
        ArrayList groups = ArrayUtils.listOfNotNull(new CellGroup[]{lteAggregationGroup, nrGroup});
        CellGroup endcGroup;
        // The ENDC group exists only in NR_NSA mode, and only when the LTE group has at least one
        // row. Its first row becomes the MCG.
        if (mode == nsaMode) {
            if (lteAggregationGroup != null) {
                List lteRows = lteAggregationGroup.rows;
                if (lteRows != null) {
                    CarrierRow mcgPrimary = (CarrierRow) CollectionOps.firstOrNull(lteRows);
                    if (mcgPrimary != null) {
                        // buildNrAggregation is called again here rather than reusing nrGroup,
                        // which may hold frequency-only rows instead.
                        CellGroup nrAggregation = buildNrAggregation();
                        List nrAggregationRows;
                        if (nrAggregation != null) {
                            nrAggregationRows = nrAggregation.rows;
                        } else {
                            nrAggregationRows = null;
                        }
                        List scgRows;
                        // Without diagnostic NR rows, an SCG row is made from the serving NR
                        // ARFCN. When that ARFCN is unknown, scgRows stays empty and the group
                        // holds only LTE rows.
                        if (nrAggregationRows == null) {
                            Long servingArfcn = getNrArfcn();
                            scgRows = EmptyItemList.INSTANCE;
                            if (servingArfcn != null) {
                                long arfcn = servingArfcn;
                                KeyValuePairInfo nrBandInfo = getRfBand(12);
                                String bandLabel;
                                if (nrBandInfo != null) {
                                    bandLabel = BandTable.describeBand(nrBandInfo.band);
                                } else {
                                    bandLabel = formatBand(arfcn);
                                }
                                String arfcnText = String.valueOf(arfcn);
                                Double bandwidth = nrBandInfo != null ? nrBandInfo.bandwidth : null;
                                Integer nrPci;
                                // The NR PCI comes from the serving status first and then from the
                                // NR cell in the decoded radio info.
                                if (status == null || (nrPci = status.nrPci) == null) {
                                    if (cells != null) {
                                        NrCellInfo nrCell = cells.nr;
                                        if (nrCell != null) {
                                            nrPci = nrCell.pci;
                                        } else {
                                            nrPci = null;
                                        }
                                    } else {
                                        nrPci = null;
                                    }
                                }
                                Integer nrRsrpValue;
                                Double nrRsrp;
                                if (signal != null && (nrRsrpValue = signal.nrRsrp) != null) {
                                    nrRsrp = (double) nrRsrpValue.intValue();
                                } else {
                                    nrRsrp = null;
                                }
                                Integer nrRsrqValue;
                                Double nrRsrq;
                                if (signal != null && (nrRsrqValue = signal.nrRsrq) != null) {
                                    nrRsrq = (double) nrRsrqValue.intValue();
                                } else {
                                    nrRsrq = null;
                                }
                                Double nrSinr = signal != null ? signal.nrSinr : null;
                                CarrierRow scgPrimary = new CarrierRow("SCG", bandLabel, arfcnText, bandwidth, "Primary", nrPci, nrRsrp, nrRsrq, nrSinr, null, null, 1536);
                                List nrArfcns;
                                if (neighbourInfo != null) {
                                    nrArfcns = neighbourInfo.nrArfcns;
                                } else {
                                    nrArfcns = null;
                                }
                                // Secondary NR rows come from the neighbour info ARFCN list, with
                                // the serving ARFCN removed. They carry only band and ARFCN.
                                if (nrArfcns != null) {
                                    scgRows = nrArfcns;
                                }
                                ArrayList otherArfcns = new ArrayList<>();
                                Iterator arfcnIterator = scgRows.iterator();
                                while (arfcnIterator.hasNext()) {
                                    Object item = arfcnIterator.next();
                                    if (((Number) item).longValue() != arfcn) {
                                        otherArfcns.add(item);
                                    }
                                }
                                ArrayList secondaryRows = new ArrayList<>(CollectionSizes.sizeOrDefault(otherArfcns));
                                int otherCount = otherArfcns.size();
                                int otherPosition = 0;
                                while (otherPosition < otherCount) {
                                    Object item = otherArfcns.get(otherPosition);
                                    otherPosition++;
                                    long otherArfcn = ((Number) item).longValue();
                                    String bandText = formatBand(otherArfcn);
                                    // Here an unknown band shows as no band when dashForUnknown is
                                    // set, and as "n?" otherwise.
                                    String shownBand = bandText == null ? dashForUnknown ? null : "n?" : bandText;
                                    String otherArfcnText = String.valueOf(otherArfcn);
                                    secondaryRows.add(new CarrierRow("S", shownBand, otherArfcnText, null, null, null, null, null, null, null, null, 1984));
                                }
                                scgRows = CollectionOps.plus(Lists.listOfOne(scgPrimary), secondaryRows);
                            }
                        } else {
                            scgRows = nrAggregationRows;
                        }
                        List lteSecondary = CollectionOps.drop(lteRows, 1);
                        Iterable nrSecondary = CollectionOps.drop(scgRows, 1);
                        boolean hasCellInfo = cellSet != null;
                        // Relabelling: with two LTE secondaries and two NR secondaries the rows
                        // read MCG, S1, S2, SCG, S3, S4. NR secondaries are numbered after the LTE
                        // ones.
                        List mcgRows = Lists.listOfOne(CarrierRow.copyWithLabel(mcgPrimary, "MCG", null, null, 2046));
                        ArrayList renamedLte = new ArrayList<>(CollectionSizes.sizeOrDefault(lteSecondary));
                        Iterator lteIterator = lteSecondary.iterator();
                        int ltePosition = 0;
                        while (lteIterator.hasNext()) {
                            Object item = lteIterator.next();
                            int nextPosition = ltePosition + 1;
                            if (ltePosition < 0) {
                                Lists.throwIndexOverflow();
                                throw null;
                            }
                            renamedLte.add(CarrierRow.copyWithLabel((CarrierRow) item, Texts.withNumber("S", nextPosition), null, null, 2046));
                            ltePosition = nextPosition;
                        }
                        ArrayList withLte = CollectionOps.plus(mcgRows, renamedLte);
                        Iterable scgPrimaryRows = CollectionOps.take(scgRows, 1);
                        ArrayList renamedScg = new ArrayList<>(CollectionSizes.sizeOrDefault(scgPrimaryRows));
                        for (CarrierRow row : (Iterable<CarrierRow>) scgPrimaryRows) {
                            renamedScg.add(CarrierRow.copyWithLabel(row, "SCG", null, null, 2046));
                        }
                        ArrayList withScg = CollectionOps.plus(withLte, renamedScg);
                        ArrayList renamedNr = new ArrayList<>(CollectionSizes.sizeOrDefault(nrSecondary));
                        int nrPosition = 0;
                        for (Object item : nrSecondary) {
                            int nextPosition = nrPosition + 1;
                            if (nrPosition < 0) {
                                Lists.throwIndexOverflow();
                                throw null;
                            }
                            renamedNr.add(CarrierRow.copyWithLabel((CarrierRow) item, Texts.withNumber("S", lteSecondary.size() + nrPosition + 1), null, null, 2046));
                            nrPosition = nextPosition;
                        }
                        ArrayList endcRows = CollectionOps.plus(withScg, renamedNr);
                        // The frequency-only note appears only when the SCG rows were built here
                        // and hold more than the SCG row itself.
                        String note = nrAggregationRows == null && scgRows.size() > 1 ? "QMI only reports frequency data for NR Scells" : null;
                        endcGroup = new CellGroup("ENDC", endcRows, note, hasCellInfo, 64);
                    } else {
                        endcGroup = null;
                    }
                } else {
                    endcGroup = null;
                }
            } else {
                endcGroup = null;
            }
        } else {
            endcGroup = null;
        }
        ArrayList neighbourCells = buildNeighbours();
        RowList chainRows = Lists.newBuilder();
        // Chain rows follow the same ordinal split as the serving cards. GSM and WCDMA pass no
        // group and rely on their measurement's chains; ordinal 6 adds LTE chains before NR
        // chains.
        int modeIndex = mode.ordinal();
        if (modeIndex != 3) {
            if (modeIndex != 4) {
                RadioType lte = RadioType.LTE;
                MeasurementSet lteMeasurement = this.lteSignal;
                if (modeIndex != 5) {
                    RadioType nr = RadioType.NR;
                    MeasurementSet nrMeasurementSet = this.nrSignal;
                    if (modeIndex != 6) {
                        if (modeIndex == 7) {
                            addCells(chainRows, this, nr, nrMeasurementSet, nrGroup);
                        }
                    } else {
                        addCells(chainRows, this, lte, lteMeasurement, lteAggregationGroup);
                        addCells(chainRows, this, nr, nrMeasurementSet, nrGroup);
                    }
                } else {
                    addCells(chainRows, this, lte, lteMeasurement, lteAggregationGroup);
                }
            } else {
                addCells(chainRows, this, wcdma, this.wcdmaSignal, null);
            }
        } else {
            addCells(chainRows, this, gsm, gsmMeasurement, null);
        }
        RowList chains = Lists.build(chainRows);
        RowList lockableCells = buildLockableCells();
        return new CellularStatus(sim, time, roundMs, currentMode, modeLabel, operator, roaming, rrc, servingCells, groups, endcGroup, neighbourCells, chains, lockableCells, unparsedKeys);
    }

    /**
     * Builds the NR carrier group from the diagnostic NR carriers, or returns null when there is
     * no cell set or the list is empty. The primary is placed first, followed by the others in
     * comparator order, labelled P, S1, S2 and so on.
     */
    public final CellGroup buildNrAggregation() {
        CellInfoSet cellSet = this.cellInfo;
        CellGroup group;
        if (cellSet != null) {
            List carriers = cellSet.nrCarriers;
            if (carriers.isEmpty()) {
                carriers = null;
            }
            if (carriers != null) {
                ServiceState status = this.servingInfo;
                Integer nrPci;
                if (status == null || (nrPci = status.nrPci) == null) {
                    RadioCells cells = this.radioInfo;
                    if (cells != null) {
                        NrCellInfo nrCell = cells.nr;
                        if (nrCell != null) {
                            nrPci = nrCell.pci;
                        } else {
                            nrPci = null;
                        }
                    } else {
                        nrPci = null;
                    }
                }
                Long servingArfcn = getNrArfcn();
                Iterator iterator = carriers.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Checks.areEqual(((DiagNrCarrier) found).pcell, Boolean.TRUE));
                DiagNrCarrier primary = (DiagNrCarrier) found;
                if (primary == null) {
                    Iterator matchIterator = carriers.iterator();
                    Object match;
                    while (true) {
                        if (!matchIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = matchIterator.next();
                        DiagNrCarrier candidate = (DiagNrCarrier) match;
                        // Second rule: a carrier with no PCell flag whose PCI and ARFCN both equal
                        // the serving NR values. A carrier flagged false is skipped, and no match
                        // is possible when either serving value is unknown.
                        if (candidate.pcell != null) {
                            continue;
                        }
                        int candidatePci = candidate.pci;
                        if (nrPci == null || candidatePci != nrPci.intValue()) {
                            continue;
                        }
                        long candidateArfcn = candidate.arfcn;
                        if (servingArfcn != null && candidateArfcn == servingArfcn.longValue()) {
                            break;
                        }
                    }
                    primary = (DiagNrCarrier) match;
                    if (primary == null) {
                        // fall back to the carrier with the lowest component carrier index
                        Iterator minIterator = carriers.iterator();
                        if (!minIterator.hasNext()) {
                            Preconditions.failEmpty();
                            return null;
                        }
                        Object lowest = minIterator.next();
                        if (minIterator.hasNext()) {
                            int lowestCc = ((DiagNrCarrier) lowest).cc;
                            do {
                                Object next = minIterator.next();
                                int cc = ((DiagNrCarrier) next).cc;
                                if (lowestCc > cc) {
                                    lowest = next;
                                    lowestCc = cc;
                                }
                            } while (minIterator.hasNext());
                        }
                        primary = (DiagNrCarrier) lowest;
                    }
                }
                List primaryList = Lists.listOfOne(primary);
                ArrayList others = new ArrayList<>();
                Iterator otherIterator = carriers.iterator();
                while (otherIterator.hasNext()) {
                    Object item = otherIterator.next();
                    // Compares by identity, so only the chosen primary object is removed, even if
                    // another carrier has equal values.
                    if ((DiagNrCarrier) item != primary) {
                        others.add(item);
                    }
                }
                ArrayList ordered = CollectionOps.plus(primaryList, CollectionOps.sortedWith(others, new SharedComparator(16)));
                ArrayList rows = new ArrayList<>(CollectionSizes.sizeOrDefault(ordered));
                int size = ordered.size();
                int carrierIndex = 0;
                int position = 0;
                while (position < size) {
                    Object item = ordered.get(position);
                    position++;
                    int nextIndex = carrierIndex + 1;
                    if (carrierIndex < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    DiagNrCarrier carrier = (DiagNrCarrier) item;
                    String label = carrierIndex == 0 ? "P" : Texts.withNumber("S", carrierIndex);
                    Number band = carrier.band;
                    long arfcn = carrier.arfcn;
                    String bandLabel;
                    if (band != null) {
                        int bandNumber = band.intValue();
                        // A band of 0 or less, or one that BandPlan says does not fit the ARFCN,
                        // is replaced by the band derived from the ARFCN.
                        if (bandNumber <= 0 || !BandPlan.isNrBandValid(bandNumber, arfcn)) {
                            band = null;
                        }
                        if (band != null) {
                            bandLabel = Texts.withNumber("n", band.intValue());
                        } else {
                            bandLabel = formatBand(arfcn);
                        }
                    } else {
                        bandLabel = formatBand(arfcn);
                    }
                    String arfcnText = String.valueOf(arfcn);
                    Integer bandwidthMhz = carrier.bandwidthMhz;
                    Double bandwidth = bandwidthMhz != null ? Double.valueOf(bandwidthMhz.intValue()) : null;
                    String stateLabel = carrier == primary ? "Primary" : "Active";
                    Integer pci = carrier.pci;
                    Double rsrp = carrier.rsrp;
                    Double rsrq = carrier.rsrq;
                    Double sinr = carrier.sinr;
                    rows.add(new CarrierRow(label, bandLabel, arfcnText, bandwidth, stateLabel, pci, rsrp, rsrq, sinr, null, carrier, 512));
                    carrierIndex = nextIndex;
                }
                group = new CellGroup("NR aggregation", rows, null, true, 136);
            } else {
                group = null;
            }
        } else {
            group = null;
        }
        if (group != null) {
            return CellFormat.prepareGroup(group);
        }
        return null;
    }

    /**
     * Lists the serving cells first, then neighbours of every radio, each with a lock target when
     * enough is known. LTE and NR cells get targets; other radios get a note that locking is not
     * supported.
     */
    public final RowList buildLockableCells() {
        RowList cells = Lists.newBuilder();
        NetworkMode mode = this.networkMode;
        int ordinal = mode.ordinal();
        RadioType lte = RadioType.LTE;
        RadioCells radioCells = this.radioInfo;
        // Ordinals 5 and 6 add the LTE serving cell and ordinal 7 adds the NR serving cell. NR_NSA
        // adds the NR serving cell further down.
        if (ordinal != 5 && ordinal != 6) {
            if (ordinal == 7) {
                LockableCell nrCell = buildNrServingCell();
                if (nrCell != null) {
                    cells.add(nrCell);
                }
            }
        } else {
            LteCarrierReport carrierReport = this.lteCells;
            LockableCell lteCell;
            lteServing: {
                LteServingCell servingCell;
                long earfcn;
                // The EARFCN and PCI each come from the serving LTE cell first and then from the
                // report primary. If neither is available, there is no LTE serving entry.
                if (radioCells != null && (servingCell = radioCells.lte) != null) {
                    earfcn = servingCell.earfcn;
                } else {
                    if (carrierReport == null) {
                        lteCell = null;
                        break lteServing;
                    }
                    CarrierInfo2 primary = carrierReport.primary;
                    if (primary == null) {
                        lteCell = null;
                        break lteServing;
                    }
                    earfcn = primary.earfcn;
                }
                LteServingCell pciSource;
                int pci;
                if (radioCells != null && (pciSource = radioCells.lte) != null) {
                    pci = pciSource.pci;
                } else {
                    if (carrierReport == null) {
                        lteCell = null;
                        break lteServing;
                    }
                    CarrierInfo2 primary = carrierReport.primary;
                    if (primary == null) {
                        lteCell = null;
                        break lteServing;
                    }
                    pci = primary.pci;
                }
                KeyValuePairInfo bandInfo = getRfBand(8);
                BandInfo band;
                // Band order: the LTE band entry converted by toBandInfo, then the report
                // primary's band (0 counts as missing), then a band derived from the EARFCN.
                if (bandInfo == null || (band = BandTable.toBandInfo(bandInfo.band)) == null) {
                    if (carrierReport != null) {
                        CarrierInfo2 primary = carrierReport.primary;
                        if (primary != null) {
                            int bandNumber = primary.band;
                            Number reportedBand = bandNumber;
                            if (bandNumber == 0) {
                                reportedBand = null;
                            }
                            if (reportedBand != null) {
                                band = BandTable.toBandInfo(reportedBand.intValue());
                            } else {
                                band = null;
                            }
                        } else {
                            band = null;
                        }
                    } else {
                        band = null;
                    }
                    if (band == null) {
                        Number lteBand = BandPlan.lteBandForEarfcn((int) earfcn);
                        if (lteBand != null) {
                            int bandNumber = lteBand.intValue();
                            String bandLabel = Texts.withNumber("B", bandNumber);
                            band = new BandInfo(lte, bandNumber, bandLabel);
                        } else {
                            band = null;
                        }
                    }
                }
                String pciText = String.valueOf(pci);
                List metrics = lteMetrics(earfcn, pci);
                LteLockTarget target = new LteLockTarget(pci, earfcn);
                CellRole role = CellRole.SERVING;
                lteCell = new LockableCell(lte, role, "PCI", pciText, "EARFCN", earfcn, band, null, metrics, target, null, null, 3200);
            }
            if (lteCell != null) {
                cells.add(lteCell);
            }
        }
        if (mode == NetworkMode.NR_NSA) {
            LockableCell nrCell = buildNrServingCell();
            if (nrCell != null) {
                cells.add(nrCell);
            }
        }
        RowList neighbourCells = Lists.newBuilder();
        RadioType tech = this.radioTech;
        CellRole neighbourRole = CellRole.NEIGHBOUR;
        // LTE neighbours become lockable only when the current radio is LTE and radio info exists.
        // Each neighbour's id is parsed back into a PCI.
        if (tech == lte && radioCells != null) {
            ArrayList lteCandidates = buildNeighbours();
            ArrayList lteNeighbours = new ArrayList<>();
            int candidateCount = lteCandidates.size();
            int candidatePosition = 0;
            while (candidatePosition < candidateCount) {
                Object item = lteCandidates.get(candidatePosition);
                candidatePosition++;
                if (((NeighborCell) item).radio == lte) {
                    lteNeighbours.add(item);
                }
            }
            int lteCount = lteNeighbours.size();
            int ltePosition = 0;
            while (ltePosition < lteCount) {
                Object item = lteNeighbours.get(ltePosition);
                ltePosition++;
                NeighborCell neighbour = (NeighborCell) item;
                Integer pci = NumberParsing.toIntOrNull(neighbour.id);
                String idLabel = neighbour.idLabel;
                String id = neighbour.id;
                String arfcnLabel = neighbour.arfcnLabel;
                long arfcn = neighbour.arfcn;
                BandInfo band = neighbour.band;
                List metrics = neighbour.metrics;
                LteLockTarget target;
                // An id that does not parse as an integer gives no lock target and a "No PCI
                // reported" note instead.
                if (pci != null) {
                    int pciValue = pci;
                    target = new LteLockTarget(pciValue, arfcn);
                } else {
                    target = null;
                }
                String note = pci == null ? "No PCI reported" : null;
                neighbourCells.add(new LockableCell(lte, neighbourRole, idLabel, id, arfcnLabel, arfcn, band, null, metrics, target, note, null, 2176));
            }
        }
        ArrayList allNeighbours = buildNeighbours();
        ArrayList otherRadios = new ArrayList<>();
        int neighbourCount = allNeighbours.size();
        int neighbourPosition = 0;
        RadioType nr;
        while (true) {
            nr = RadioType.NR;
            if (neighbourPosition >= neighbourCount) {
                break;
            }
            Object item = allNeighbours.get(neighbourPosition);
            neighbourPosition++;
            RadioType radio = ((NeighborCell) item).radio;
            // NR neighbours are left out here because they are handled below with SCS-aware
            // targets, and LTE ones were handled above.
            if (radio != lte && radio != nr) {
                otherRadios.add(item);
            }
        }
        int otherCount = otherRadios.size();
        int otherPosition = 0;
        while (otherPosition < otherCount) {
            Object item = otherRadios.get(otherPosition);
            otherPosition++;
            NeighborCell neighbour = (NeighborCell) item;
            RadioType radio = neighbour.radio;
            String idLabel = neighbour.idLabel;
            String id = neighbour.id;
            String arfcnLabel = neighbour.arfcnLabel;
            long arfcn = neighbour.arfcn;
            BandInfo band = neighbour.band;
            List metrics = neighbour.metrics;
            String note = radio.label.concat(" cell lock is not supported");
            neighbourCells.add(new LockableCell(radio, neighbourRole, idLabel, id, arfcnLabel, arfcn, band, null, metrics, null, note, null, 2176));
        }
        CellInfoSet cellSet = this.cellInfo;
        ServiceState status = this.servingInfo;
        Integer scs;
        // The serving SCS comes from the status, or else from the first diagnostic NR carrier
        // whose ARFCN equals the serving NR ARFCN. When the serving ARFCN is unknown, no carrier
        // matches.
        if (status == null || (scs = status.nrScs) == null) {
            if (cellSet != null) {
                Iterator iterator = cellSet.nrCarriers.iterator();
                Object found;
                long carrierArfcn;
                Long servingArfcn;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    carrierArfcn = ((DiagNrCarrier) found).arfcn;
                    servingArfcn = getNrArfcn();
                } while (servingArfcn == null || carrierArfcn != servingArfcn.longValue());
                DiagNrCarrier carrier = (DiagNrCarrier) found;
                if (carrier != null) {
                    scs = carrier.scsKhz;
                } else {
                    scs = null;
                }
            } else {
                scs = null;
            }
        }
        LockableCell nrServing = buildNrServingCell();
        BandInfo servingBand;
        Integer servingBandNumber;
        if (nrServing != null && (servingBand = nrServing.band) != null) {
            servingBandNumber = servingBand.number;
        } else {
            servingBandNumber = null;
        }
        // If the cell set lists NR neighbours they are used with their PCIs. Otherwise
        // frequency-only entries are built from the neighbour info ARFCN list.
        if ((cellSet != null ? cellSet.nrNeighbours : null) != null) {
            ArrayList nrNeighbours = buildNrNeighbours();
            int nrCount = nrNeighbours.size();
            int nrPosition = 0;
            while (nrPosition < nrCount) {
                Object item = nrNeighbours.get(nrPosition);
                nrPosition++;
                NeighborCell neighbour = (NeighborCell) item;
                // The id was produced from an int by buildNrNeighbours, so parseInt receives a
                // plain decimal number.
                int pci = Integer.parseInt(neighbour.id);
                BandInfo band = neighbour.band;
                Integer bandNumber;
                if (band != null) {
                    bandNumber = band.number;
                } else {
                    bandNumber = null;
                }
                int cellScs;
                if (bandNumber != null) {
                    int bandValue = bandNumber;
                    // a neighbour on the serving band shares the serving SCS
                    if (servingBandNumber != null && bandValue == servingBandNumber.intValue() && scs != null) {
                        cellScs = scs;
                    } else {
                        // Neighbours on other bands, or with no band, get defaultScs for their
                        // band number, which may be null.
                        cellScs = BandPlan.defaultScs(bandNumber);
                    }
                } else {
                    cellScs = BandPlan.defaultScs(bandNumber);
                }
                String id = neighbour.id;
                long arfcn = neighbour.arfcn;
                BandInfo cellBand = neighbour.band;
                List metrics = neighbour.metrics;
                Integer auxValue = neighbour.auxValue;
                LockTarget target;
                // A known band gives a PCI-and-band lock target. Without a band, only a frequency
                // lock on the NARFCN is possible.
                if (bandNumber != null) {
                    int bandValue = bandNumber;
                    target = new NrLockTarget(pci, cellScs, bandValue, arfcn);
                } else {
                    target = new NrFrequencyLockTarget(cellScs, arfcn);
                }
                Integer scsValue = cellScs;
                neighbourCells.add(new LockableCell(nr, neighbourRole, "PCI", id, "NARFCN", arfcn, cellBand, scsValue, metrics, target, null, auxValue, 1024));
            }
        } else {
            NeighbourInfo neighbourInfo = this.neighbourInfo;
            Iterable neighbourArfcns;
            if (neighbourInfo != null) {
                neighbourArfcns = neighbourInfo.nrNeighbourArfcns;
            } else {
                neighbourArfcns = null;
            }
            EmptyItemList empty = EmptyItemList.INSTANCE;
            Iterable arfcnSource = neighbourArfcns == null ? empty : neighbourArfcns;
            ArrayList candidates = new ArrayList<>();
            // Candidates exclude the serving ARFCN and every ARFCN already listed for the SCG.
            // Duplicates are then removed before rows are built.
            for (Object item : arfcnSource) {
                long arfcn = ((Number) item).longValue();
                Long servingArfcn = getNrArfcn();
                if (servingArfcn == null || arfcn != servingArfcn.longValue()) {
                    List scgArfcns;
                    if (neighbourInfo != null) {
                        scgArfcns = neighbourInfo.nrArfcns;
                    } else {
                        scgArfcns = null;
                    }
                    if (scgArfcns == null) {
                        scgArfcns = empty;
                    }
                    if (!scgArfcns.contains(arfcn)) {
                        candidates.add(item);
                    }
                }
            }
            Iterator candidateIterator = CollectionOps.distinct(candidates).iterator();
            while (candidateIterator.hasNext()) {
                long arfcn = ((Number) candidateIterator.next()).longValue();
                Integer bandNumber = BandPlan.nrBandForArfcn(arfcn, this.preferredNrBands);
                int cellScs;
                if (bandNumber != null) {
                    int bandValue = bandNumber;
                    if (servingBandNumber != null && bandValue == servingBandNumber.intValue() && scs != null) {
                        cellScs = scs;
                    } else {
                        cellScs = BandPlan.defaultScs(bandNumber);
                    }
                } else {
                    cellScs = BandPlan.defaultScs(bandNumber);
                }
                BandInfo band;
                if (bandNumber != null) {
                    int bandValue = bandNumber.intValue();
                    String bandLabel = Texts.withNumber("n", bandValue);
                    band = new BandInfo(nr, bandValue, bandLabel);
                } else {
                    band = null;
                }
                Integer scsValue = cellScs;
                NrFrequencyLockTarget target = new NrFrequencyLockTarget(cellScs, arfcn);
                // The id column shows an em dash, because this path has no PCI.
                neighbourCells.add(new LockableCell(nr, neighbourRole, "NARFCN", "\u2014", "NARFCN", arfcn, band, scsValue, null, target,
                        "Frequency only: the modem reports no NR neighbour PCI", null, 2304));
            }
        }
        // Neighbours are appended after every serving cell, so serving entries always come first.
        cells.addAll(Lists.build(neighbourCells));
        return Lists.build(cells);
    }

    /**
     * Builds the LTE primary card. PCI and EARFCN come from the serving LTE cell, or else from the
     * carrier report primary. Every row is added even when empty, with a dash, and the metrics
     * come from lteMetrics for the same EARFCN and PCI.
     */
    public final CellInfo buildLtePrimary() {
        RadioCells cells = this.radioInfo;
        LteServingCell servingCell;
        if (cells != null) {
            servingCell = cells.lte;
        } else {
            servingCell = null;
        }
        LteCarrierReport carrierReport = this.lteCells;
        CarrierInfo2 primary;
        if (carrierReport != null) {
            primary = carrierReport.primary;
        } else {
            primary = null;
        }
        Integer pci;
        if (servingCell != null) {
            pci = servingCell.pci;
        } else if (primary == null) {
            pci = null;
        } else {
            pci = primary.pci;
        }
        Long earfcn;
        if (servingCell != null) {
            earfcn = servingCell.earfcn;
        } else if (primary == null) {
            earfcn = null;
        } else {
            earfcn = primary.earfcn;
        }
        KeyValuePairInfo bandInfo = getRfBand(8);
        CellInfoSet cellSet = this.cellInfo;
        CarrierAggEntry entry;
        if (earfcn != null && pci != null && cellSet != null) {
            long earfcnValue = earfcn;
            entry = cellSet.findLteCarrier(pci, earfcnValue);
        } else {
            entry = null;
        }
        RowList rows = Lists.newBuilder();
        addLteRow(rows, "PCI", pci != null ? String.valueOf(pci.intValue()) : null);
        RadioType lte = RadioType.LTE;
        ServiceState status = this.servingInfo;
        Integer tac;
        // TAC comes from the serving LTE cell first and then from the LTE radio state in the
        // serving status.
        if (servingCell != null) {
            tac = servingCell.tac;
        } else if (status != null) {
            RadioServiceState radioState = (RadioServiceState) status.radioStates.get(lte);
            if (radioState != null) {
                tac = radioState.tac;
            } else {
                tac = null;
            }
        } else {
            tac = null;
        }
        addLteRow(rows, "TAC", tac != null ? String.valueOf(tac.intValue()) : null);
        Integer timingAdvance;
        String timingAdvanceText;
        if (cellSet != null && (timingAdvance = cellSet.lteTimingAdvance) != null) {
            timingAdvanceText = String.valueOf(timingAdvance.intValue());
        } else {
            timingAdvanceText = null;
        }
        addLteRow(rows, "TA", timingAdvanceText);
        Number band;
        // The band entry for LTE wins over the report primary's band. A null from both shows a
        // dash.
        if (bandInfo != null) {
            band = bandInfo.band;
        } else if (primary == null) {
            band = null;
        } else {
            band = primary.band;
        }
        addLteRow(rows, "Band", band != null ? BandTable.describeBand(band.intValue()) : null);
        Number bandwidth;
        // Bandwidth order: the matching diagnostic entry, then the report primary, then the LTE
        // band entry.
        if (entry == null || (bandwidth = entry.bandwidth) == null) {
            if (primary != null) {
                bandwidth = primary.bandwidth;
            } else {
                bandwidth = null;
            }
            if (bandwidth == null) {
                if (bandInfo != null) {
                    bandwidth = bandInfo.bandwidth;
                } else {
                    bandwidth = null;
                }
            }
        }
        addLteRow(rows, "Bandwidth", bandwidth != null ? CellFormat.formatMhz(bandwidth.doubleValue()) : null);
        addLteRow(rows, "EARFCN", earfcn != null ? String.valueOf(earfcn.longValue()) : null);
        Number cellId;
        if (servingCell != null) {
            cellId = servingCell.cellId;
        } else {
            cellId = null;
        }
        // a valid E-UTRAN cell identity fits in 28 bits
        if (cellId != null) {
            long value = cellId.longValue();
            if (0L > value || value >= 268435456L) {
                cellId = null;
            }
        } else {
            cellId = null;
        }
        // When the serving cell's identity is missing or out of range, the LTE radio state's
        // identity is tried with the same 28-bit check.
        if (cellId == null) {
            RadioServiceState radioState;
            if (status != null && (radioState = (RadioServiceState) status.radioStates.get(lte)) != null) {
                cellId = radioState.cellId;
            } else {
                cellId = null;
            }
            if (cellId != null) {
                long value = cellId.longValue();
                if (0L > value || value >= 268435456L) {
                    cellId = null;
                }
            } else {
                cellId = null;
            }
        }
        if (cellId != null) {
            long value = cellId.longValue();
            // The value is split into the high part and the low 8 bits. For example, 25601 shows
            // as "100/1".
            rows.add(new DetailRow("eNB/Cell", (value >> 8) + "/" + (value & 0xffL)));
        }
        if (earfcn != null) {
            int channel = (int) earfcn.longValue();
            // Uses the first range whose low and high bounds both include the channel. The offset
            // is (channel − low) / 10, so channel 300 in a range starting at 0 adds 30.0 MHz to
            // each base.
            Iterator iterator = BandPlan.LTE_RANGES.iterator();
            Object found;
            EarfcnRange range;
            int low;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                range = (EarfcnRange) found;
                low = range.low;
            } while (channel > range.high || low > channel);
            EarfcnRange matched = (EarfcnRange) found;
            FrequencyPair frequencies;
            if (matched == null) {
                frequencies = null;
            } else {
                double offset = (channel - matched.low) / 10.0;
                Double uplinkBase;
                frequencies = new FrequencyPair(matched.dlBase + offset, (uplinkBase = matched.ulBase) != null ? Double.valueOf(uplinkBase.doubleValue() + offset) : null);
            }
            if (frequencies != null) {
                String downlink = CellFormat.formatFrequency(frequencies.downlink);
                Number uplink = frequencies.uplink;
                String uplinkText;
                // The uplink shows an em dash when the range has no uplink base or formatting
                // gives null.
                if (uplink == null || (uplinkText = CellFormat.formatFrequency(uplink.doubleValue())) == null) {
                    uplinkText = "\u2014";
                }
                String frequencyText = downlink + " / " + uplinkText + " MHz";
                rows.add(new DetailRow("DL / UL", frequencyText));
            }
        }
        RowList builtRows = Lists.build(rows);
        List metrics = lteMetrics(earfcn, pci);
        // Returns null only when no rows were built and every metric value is null.
        hasData: {
            if (builtRows.isEmpty()) {
                if (!metrics.isEmpty()) {
                    Iterator iterator = metrics.iterator();
                    while (iterator.hasNext()) {
                        if (((Metric) iterator.next()).value != null) {
                            break hasData;
                        }
                    }
                }
                return null;
            }
        }
        // The title reads "LTE MCG" in NR_NSA mode and "LTE primary cell" otherwise.
        return new CellInfo(networkMode == NetworkMode.NR_NSA ? "LTE MCG" : "LTE primary cell", lte, builtRows, metrics, null, EmptyItemList.INSTANCE);
    }

    /**
     * Builds the RSRP, RSRQ and SINR metrics for one LTE cell. RSRP and RSRQ come from the
     * matching diagnostic entry, then the cache entry for the EARFCN and PCI, then the signal
     * summary. SINR skips the cache. A null EARFCN or PCI leaves only the signal summary.
     */
    public final List lteMetrics(Long earfcn, Integer pci) {
        CellInfoSet cellSet;
        CarrierAggEntry entry;
        if (earfcn != null && pci != null && (cellSet = this.cellInfo) != null) {
            long earfcnValue = earfcn;
            entry = cellSet.findLteCarrier(pci, earfcnValue);
        } else {
            entry = null;
        }
        LteMeasurement measured;
        if (earfcn != null && pci != null) {
            measured = (LteMeasurement) ((Map) cellDataCache.getValue()).get(new KeyValuePair(earfcn, pci));
        } else {
            measured = null;
        }
        SignalQuality signal = this.signalSummary;
        Double rsrp;
        if (entry == null || (rsrp = entry.rsrp) == null) {
            double value;
            if (measured == null) {
                if (signal != null) {
                    Integer signalRsrp = signal.rsrp;
                    if (signalRsrp != null) {
                        value = signalRsrp.intValue();
                        rsrp = value;
                    } else {
                        rsrp = null;
                    }
                } else {
                    rsrp = null;
                }
            } else {
                value = measured.rsrp;
                rsrp = value;
            }
        }
        SignalMetric rsrpMetric = SignalMetric.RSRP;
        RadioType lte = RadioType.LTE;
        Metric rsrpRow = new Metric("RSRP", rsrpMetric, lte, rsrp, "dBm", null);
        Double rsrq;
        if (entry == null || (rsrq = entry.rsrq) == null) {
            double value;
            if (measured == null) {
                if (signal != null) {
                    Integer signalRsrq = signal.rsrq;
                    if (signalRsrq != null) {
                        value = signalRsrq.intValue();
                        rsrq = value;
                    } else {
                        rsrq = null;
                    }
                } else {
                    rsrq = null;
                }
            } else {
                value = measured.rsrq;
                rsrq = value;
            }
        }
        SignalMetric rsrqMetric = SignalMetric.RSRQ;
        Metric rsrqRow = new Metric("RSRQ", rsrqMetric, lte, rsrq, "dB", null);
        Double sinr;
        if (entry == null || (sinr = entry.sinr) == null) {
            sinr = signal != null ? signal.sinr : null;
        }
        Metric[] metrics = new Metric[3];
        metrics[0] = rsrpRow;
        metrics[1] = rsrqRow;
        SignalMetric sinrMetric = SignalMetric.SINR;
        metrics[2] = new Metric("SINR", sinrMetric, lte, sinr, "dB", null);
        return Lists.listOf(metrics);
    }

    /**
     * Collects neighbours for the current radio only, sorts them with the shared comparator, then
     * appends NR neighbours from the cell set unsorted and regardless of the radio.
     */
    public final ArrayList buildNeighbours() {
        RowList neighbours = Lists.newBuilder();
        RadioCells cells = this.radioInfo;
        if (cells != null) {
            RadioType lte = RadioType.LTE;
            RadioType tech = this.radioTech;
            if (tech == lte) {
                LteServingCell servingCell = cells.lte;
                if (servingCell != null) {
                    ArrayList measurements = servingCell.neighbours;
                    ArrayList intraFrequency = new ArrayList<>();
                    int measurementCount = measurements.size();
                    int measurementPosition = 0;
                    while (measurementPosition < measurementCount) {
                        Object item = measurements.get(measurementPosition);
                        measurementPosition++;
                        // The serving cell's own list is filtered by PCI so the serving cell is
                        // not listed as its own neighbour. These entries all take the serving
                        // EARFCN.
                        if (((LteMeasurement) item).pci != servingCell.pci) {
                            intraFrequency.add(item);
                        }
                    }
                    int intraCount = intraFrequency.size();
                    int intraPosition = 0;
                    while (intraPosition < intraCount) {
                        Object item = intraFrequency.get(intraPosition);
                        intraPosition++;
                        LteMeasurement measurement = (LteMeasurement) item;
                        neighbours.add(createLteNeighbour(servingCell.earfcn, measurement));
                    }
                }
                // Inter-frequency lists carry their own EARFCN. They are read even when there is
                // no serving LTE cell.
                for (LteFrequencyNeighbours frequency : (List<LteFrequencyNeighbours>) cells.lteNeighbours) {
                    ArrayList frequencyCells = frequency.cells;
                    int cellCount = frequencyCells.size();
                    int cellPosition = 0;
                    while (cellPosition < cellCount) {
                        Object item = frequencyCells.get(cellPosition);
                        cellPosition++;
                        LteMeasurement measurement = (LteMeasurement) item;
                        neighbours.add(createLteNeighbour(frequency.earfcn, measurement));
                    }
                }
            }
            RadioType wcdma = RadioType.WCDMA;
            if (tech == wcdma) {
                WcdmaServingCell wcdmaCell = cells.wcdma;
                if (wcdmaCell != null) {
                    ArrayList wcdmaNeighbours = wcdmaCell.neighbours;
                    int wcdmaCount = wcdmaNeighbours.size();
                    int wcdmaPosition = 0;
                    while (wcdmaPosition < wcdmaCount) {
                        Metric[] metrics = new Metric[2];
                        Object item = wcdmaNeighbours.get(wcdmaPosition);
                        wcdmaPosition++;
                        WcdmaNeighbour neighbour = (WcdmaNeighbour) item;
                        long uarfcn = neighbour.uarfcn;
                        String psc = String.valueOf(neighbour.psc);
                        Double rscp = (double) neighbour.rscp;
                        SignalMetric rscpMetric = SignalMetric.RSCP;
                        metrics[0] = new Metric("RSCP", rscpMetric, wcdma, rscp, "dBm", null);
                        Double ecio = (double) neighbour.ecio;
                        SignalMetric ecioMetric = SignalMetric.ECIO;
                        metrics[1] = new Metric("Ec/Io", ecioMetric, wcdma, ecio, "dB", null);
                        List metricList = Lists.listOf(metrics);
                        Number band = BandPlan.umtsBandForUarfcn(neighbour.uarfcn);
                        BandInfo bandInfo;
                        if (band != null) {
                            int bandNumber = band.intValue();
                            String bandLabel = Texts.withNumber("B", bandNumber);
                            bandInfo = new BandInfo(wcdma, bandNumber, bandLabel);
                        } else {
                            bandInfo = null;
                        }
                        neighbours.add(new NeighborCell(wcdma, "UARFCN", uarfcn, "PSC", psc, metricList, bandInfo, null));
                    }
                }
            }
            RadioType gsm = RadioType.GSM;
            if (tech == gsm) {
                GsmCells gsmCells = cells.gsm;
                if (gsmCells != null) {
                    ArrayList gsmNeighbours = gsmCells.neighbours;
                    int gsmCount = gsmNeighbours.size();
                    int gsmPosition = 0;
                    while (gsmPosition < gsmCount) {
                        Object item = gsmNeighbours.get(gsmPosition);
                        gsmPosition++;
                        GsmCell cell = (GsmCell) item;
                        int rxLev = cell.rxLev;
                        IntSpan rxLevRange;
                        // Uses the same RxLev mapping as the GSM serving card: RxLev 30 gives -81
                        // to -80 dBm, and values outside 1 to 62 give no value.
                        if (1 <= rxLev && rxLev < 63) {
                            int low = rxLev - 111;
                            rxLev -= 110;
                            rxLevRange = new IntSpanRange(low, rxLev, 1);
                        } else {
                            rxLevRange = null;
                        }
                        int arfcn = cell.arfcn;
                        long arfcnValue = arfcn;
                        Integer bsic = cell.bsic;
                        String bsicText;
                        if (bsic == null || (bsicText = String.valueOf(bsic.intValue())) == null) {
                            bsicText = "\u2014";
                        }
                        Double rxLevValue = rxLevRange != null ? Double.valueOf(rxLevRange.first) : null;
                        String rxLevNote = rxLevRange != null ? rxLevRange.first + " to " + rxLevRange.last + " dBm" : null;
                        SignalMetric rssiMetric = SignalMetric.RSSI;
                        List metrics = Lists.listOfOne(new Metric("RxLev", rssiMetric, gsm, rxLevValue, "dBm", rxLevNote));
                        // GSM band from the ARFCN ranges of GSM 850, 900 and 1800
                        BandInfo band = 128 <= arfcn && arfcn < 252 ? new BandInfo(gsm, 850, "850")
                                : arfcn >= 0 && arfcn < 125 || 975 <= arfcn && arfcn < 1024 ? new BandInfo(gsm, 900, "900")
                                : 811 <= arfcn && arfcn < 886 ? new BandInfo(gsm, 1800, "1800") : null;
                        neighbours.add(new NeighborCell(gsm, "ARFCN", arfcnValue, "BSIC", bsicText, metrics, band, null));
                    }
                }
            }
        }
        return CollectionOps.plus(CollectionOps.sortedWith(Lists.build(neighbours), new SharedComparator(17)), buildNrNeighbours());
    }

    public final String formatBand(long arfcn) {
        // The flag is inverted: unknownAsDash true tells BandPlan not to show unknown bands.
        boolean showUnknown = !unknownAsDash;
        return BandPlan.formatNrBand(arfcn, preferredNrBands, showUnknown);
    }

    /**
     * Builds the NR card: standalone gives the primary cell, otherwise the SCG shown next to LTE.
     * Values come from the serving status, the decoded NR cell and the matching diagnostic
     * carrier, in that order of preference for most fields.
     */
    public final CellInfo buildNrCell(boolean standalone) {
        RadioCells cells = this.radioInfo;
        NrCellInfo nrCell;
        if (cells != null) {
            nrCell = cells.nr;
        } else {
            nrCell = null;
        }
        ServiceState status = this.servingInfo;
        Integer pci;
        if (status == null || (pci = status.nrPci) == null) {
            if (nrCell != null) {
                pci = nrCell.pci;
            } else {
                pci = null;
            }
        }
        Long arfcn = getNrArfcn();
        KeyValuePairInfo bandInfo = getRfBand(12);
        CellInfoSet cellSet = this.cellInfo;
        DiagNrCarrier carrier;
        if (cellSet != null) {
            // Picks the first diagnostic carrier whose PCI matches and whose ARFCN or alternate
            // ARFCN equals the serving one. With a null serving ARFCN, a matching-PCI carrier with
            // a null alternate ARFCN also matches.
            Iterator iterator = cellSet.nrCarriers.iterator();
            while (true) {
                Object item;
                if (iterator.hasNext()) {
                    item = iterator.next();
                    DiagNrCarrier candidate = (DiagNrCarrier) item;
                    int candidatePci = candidate.pci;
                    if (pci == null || candidatePci != pci.intValue()) {
                        continue;
                    }
                    long candidateArfcn = candidate.arfcn;
                    if ((arfcn == null || candidateArfcn != arfcn.longValue()) && !Checks.areEqual(candidate.dlArfcn, arfcn)) {
                        continue;
                    }
                } else {
                    item = null;
                }
                carrier = (DiagNrCarrier) item;
                break;
            }
        } else {
            carrier = null;
        }
        String band;
        bandResolved: {
            // Band order: the NR band entry, then the carrier's band when BandPlan accepts it for
            // the carrier's ARFCN, then formatBand on the serving ARFCN.
            if (bandInfo != null) {
                band = BandTable.describeBand(bandInfo.band);
            } else {
                if (carrier != null) {
                    Number carrierBand = carrier.band;
                    if (carrierBand != null) {
                        int bandNumber = carrierBand.intValue();
                        if (bandNumber <= 0 || !BandPlan.isNrBandValid(bandNumber, carrier.arfcn)) {
                            carrierBand = null;
                        }
                        if (carrierBand != null) {
                            band = Texts.withNumber("n", carrierBand.intValue());
                            break bandResolved;
                        }
                    }
                }
                if (arfcn != null) {
                    band = formatBand(arfcn.longValue());
                } else {
                    band = null;
                }
            }
        }
        Number frequency;
        String frequencyText;
        if (arfcn != null && (frequency = BandPlan.nrArfcnToMhz((int) arfcn.longValue())) != null) {
            frequencyText = CellFormat.formatMhz(frequency.doubleValue());
        } else {
            frequencyText = null;
        }
        Long cellId;
        if (status == null || (cellId = status.nrCellId) == null) {
            if (nrCell != null) {
                cellId = nrCell.cellId;
            } else {
                cellId = null;
            }
        }
        // a valid NR cell identity fits in 36 bits
        if (cellId != null) {
            long value = cellId.longValue();
            if (0L > value || value >= 68719476736L) {
                cellId = null;
            }
        } else {
            cellId = null;
        }
        RowList rows = Lists.newBuilder();
        // Standalone rows are always added, each showing a dash when empty.
        if (standalone) {
            addNrRow(rows, "Band", band);
            addNrRow(rows, "Bandwidth", CellFormat.formatBandwidth(carrier, bandInfo != null ? bandInfo.bandwidth : null));
            addNrRow(rows, "NARFCN", arfcn != null ? String.valueOf(arfcn.longValue()) : null);
            Number scs;
            String scsText;
            if (status != null && (scs = status.nrScs) != null) {
                scsText = scs.intValue() + " kHz";
            } else {
                scsText = null;
            }
            addNrRow(rows, "SCS", scsText);
            addNrRow(rows, "Frequency", frequencyText);
            Integer timingAdvance;
            String timingAdvanceText;
            if (cellSet != null && (timingAdvance = cellSet.nrTimingAdvance) != null) {
                timingAdvanceText = String.valueOf(timingAdvance.intValue());
            } else {
                timingAdvanceText = null;
            }
            addNrRow(rows, "TA", timingAdvanceText);
            addNrRow(rows, "PCI", pci != null ? String.valueOf(pci.intValue()) : null);
            Integer tac;
            if (status == null || (tac = status.nrTac) == null) {
                if (nrCell != null) {
                    tac = nrCell.tac;
                } else {
                    tac = null;
                }
            }
            addNrRow(rows, "TAC", tac != null ? String.valueOf(tac.intValue()) : null);
            addNrRow(rows, "gNB / Cell", cellId != null ? CellFormat.formatGnbCell(22, cellId.longValue()) : null);
        } else {
            // standalone is false on this branch, so addOptionalRow is told not to hide missing
            // values and shows a dash.
            addOptionalRow(rows, standalone, "Band", band);
            addOptionalRow(rows, standalone, "NARFCN", arfcn != null ? String.valueOf(arfcn.longValue()) : null);
            addOptionalRow(rows, standalone, "Frequency", frequencyText);
            addOptionalRow(rows, standalone, "PCI", pci != null ? String.valueOf(pci.intValue()) : null);
            // With a cell set the TA row is shown; without one, an SCS row from the status or
            // carrier is shown instead.
            if (cellSet != null) {
                Integer timingAdvance = cellSet.nrTimingAdvance;
                addOptionalRow(rows, standalone, "TA", timingAdvance != null ? String.valueOf(timingAdvance.intValue()) : null);
            } else {
                Number scs;
                if (status == null || (scs = status.nrScs) == null) {
                    if (carrier != null) {
                        scs = carrier.scsKhz;
                    } else {
                        scs = null;
                    }
                }
                addOptionalRow(rows, standalone, "SCS", scs != null ? scs.intValue() + " kHz" : null);
            }
            String bandwidthText = CellFormat.formatBandwidth(carrier, bandInfo != null ? bandInfo.bandwidth : null);
            // With a cell set, Bandwidth always appears, with a dash when empty. Without one it
            // appears only when known.
            if (cellSet != null) {
                addOptionalRow(rows, standalone, "Bandwidth", bandwidthText);
            } else if (bandwidthText != null) {
                rows.add(new DetailRow("Bandwidth", bandwidthText));
            }
        }
        RowList builtRows = Lists.build(rows);
        SignalQuality signal = this.signalSummary;
        Double rsrp;
        // Each metric prefers the diagnostic carrier's value and falls back to the NR values of
        // the signal summary.
        if (carrier == null || (rsrp = carrier.rsrp) == null) {
            if (signal != null) {
                Integer nrRsrp = signal.nrRsrp;
                if (nrRsrp != null) {
                    rsrp = (double) nrRsrp.intValue();
                } else {
                    rsrp = null;
                }
            } else {
                rsrp = null;
            }
        }
        SignalMetric rsrpMetric = SignalMetric.RSRP;
        RadioType nr = RadioType.NR;
        Metric rsrpRow = new Metric("SS-RSRP", rsrpMetric, nr, rsrp, "dBm", null);
        Double rsrq;
        if (carrier == null || (rsrq = carrier.rsrq) == null) {
            if (signal != null) {
                Integer nrRsrq = signal.nrRsrq;
                if (nrRsrq != null) {
                    rsrq = (double) nrRsrq.intValue();
                } else {
                    rsrq = null;
                }
            } else {
                rsrq = null;
            }
        }
        SignalMetric rsrqMetric = SignalMetric.RSRQ;
        Metric rsrqRow = new Metric("SS-RSRQ", rsrqMetric, nr, rsrq, "dB", null);
        Double sinr;
        if (carrier == null || (sinr = carrier.sinr) == null) {
            if (signal != null) {
                sinr = signal.nrSinr;
            } else {
                sinr = null;
            }
        }
        Metric[] metrics = new Metric[3];
        metrics[0] = rsrpRow;
        metrics[1] = rsrqRow;
        SignalMetric sinrMetric = SignalMetric.SINR;
        metrics[2] = new Metric("SS-SINR", sinrMetric, nr, sinr, "dB", null);
        List metricList = Lists.listOf(metrics);
        hasData: {
            // Only a standalone card can be dropped, and only when it has no rows and no metric
            // value.
            if (standalone && builtRows.isEmpty()) {
                if (!metricList.isEmpty()) {
                    Iterator iterator = metricList.iterator();
                    while (iterator.hasNext()) {
                        if (((Metric) iterator.next()).value != null) {
                            break hasData;
                        }
                    }
                }
                return null;
            }
        }
        DiagNrCarrier cellSelection;
        // Cell selection rows appear when the carrier has at least one of the three values; the
        // missing ones show a dash.
        if (carrier != null && (carrier.qRxLevMin != null || carrier.qQualMin != null || carrier.ssbPower != null)) {
            cellSelection = carrier;
        } else {
            cellSelection = null;
        }
        RowList extraRows = Lists.newBuilder();
        String dash = "\u2013";
        if (cellSelection != null) {
            Number qRxLevMin = cellSelection.qRxLevMin;
            String qRxLevMinText = qRxLevMin != null ? qRxLevMin.intValue() + " dBm" : "\u2013";
            extraRows.add(new DetailRow("Q-RxLevMin", qRxLevMinText));
            Number qQualMin = cellSelection.qQualMin;
            String qQualMinText = qQualMin != null ? qQualMin.intValue() + " dB" : "\u2013";
            extraRows.add(new DetailRow("Q-QualMin", qQualMinText));
            Number ssbPower = cellSelection.ssbPower;
            String ssbPowerText = ssbPower != null ? ssbPower.intValue() + " dBm" : "\u2013";
            extraRows.add(new DetailRow("SSB power", ssbPowerText));
        }
        if (carrier != null) {
            TddConfig tdd = carrier.tdd;
            if (tdd != null) {
                // The period in microseconds is divided by 1000 and trailing zeros are stripped:
                // 2500 gives "2.5 ms" and 5000 gives "5 ms".
                String period = String.valueOf(tdd.periodMicros / 1000.0);
                String periodText = new BigDecimal(period).stripTrailingZeros().toPlainString() + " ms";
                extraRows.add(new DetailRow("TDD period", periodText));
                String slotsText = tdd.dlSlots + "/" + tdd.ulSlots;
                extraRows.add(new DetailRow("TDD slots", slotsText));
                String symbolsText = tdd.dlSymbols + "/" + tdd.ulSymbols;
                extraRows.add(new DetailRow("TDD symbols", symbolsText));
            }
        }
        BearerInfo bearer;
        if (cellSet != null) {
            bearer = cellSet.nrBearer;
        } else {
            bearer = null;
        }
        BearerInfo epsBearer;
        if (cellSet != null) {
            epsBearer = cellSet.epsBearer;
        } else {
            epsBearer = null;
        }
        // Standalone uses the NR bearer and falls back to the EPS bearer when the NR one is null.
        // Non-standalone prefers the EPS bearer whenever it exists.
        if (standalone ? bearer == null : epsBearer != null) {
            bearer = epsBearer;
        }
        if (bearer != null) {
            String apn = bearer.apn;
            String apnText = apn == null ? "\u2013" : apn;
            extraRows.add(new DetailRow("APN", apnText));
            String qosLabel = standalone ? "5QI" : "QCI";
            Integer qci = bearer.qci;
            String qciText;
            if (qci == null || (qciText = String.valueOf(qci.intValue())) == null) {
                qciText = "\u2013";
            }
            extraRows.add(new DetailRow(qosLabel, qciText));
            Long uplink = bearer.ambrUplink;
            Long downlink = bearer.ambrDownlink;
            // AMBR is shown as downlink then uplink, joined with "/". It is a dash only when both
            // are null.
            String ambrText = downlink != null || uplink != null ? CollectionOps.joinToString(Lists.listOf(new Long[]{downlink, uplink}), "/", null, null, new SharedFormatter(21), 30)
                    : dash;
            extraRows.add(new DetailRow("AMBR", ambrText));
        }
        RowList builtExtra = Lists.build(extraRows);
        String title = standalone ? "NR primary cell" : "NR SCG";
        // The cell identity is attached only to the standalone card.
        Long shownCellId = standalone ? cellId : null;
        return new CellInfo(title, nr, builtRows, metricList, shownCellId, builtExtra);
    }

    /**
     * Converts the cell set's NR neighbours into neighbour cells, keeping their order. The band
     * comes from the NARFCN lookup, and an empty list is returned when there is no cell set or no
     * neighbours.
     */
    public final ArrayList buildNrNeighbours() {
        CellInfoSet cellSet = this.cellInfo;
        Iterable neighbours;
        if (cellSet != null) {
            neighbours = cellSet.nrNeighbours;
        } else {
            neighbours = null;
        }
        if (neighbours == null) {
            neighbours = EmptyItemList.INSTANCE;
        }
        ArrayList cells = new ArrayList<>(CollectionSizes.sizeOrDefault(neighbours));
        Iterator iterator = neighbours.iterator();
        while (iterator.hasNext()) {
            Metric[] metrics = new Metric[2];
            NrNeighbour neighbour = (NrNeighbour) iterator.next();
            long arfcn = neighbour.arfcn;
            String pci = String.valueOf(neighbour.pci);
            Double rsrp = neighbour.rsrp;
            SignalMetric rsrpMetric = SignalMetric.RSRP;
            RadioType nr = RadioType.NR;
            metrics[0] = new Metric("RSRP", rsrpMetric, nr, rsrp, "dBm", null);
            Double rsrq = neighbour.rsrq;
            SignalMetric rsrqMetric = SignalMetric.RSRQ;
            metrics[1] = new Metric("RSRQ", rsrqMetric, nr, rsrq, "dB", null);
            List metricList = Lists.listOf(metrics);
            Number band = BandPlan.nrBandForArfcn(neighbour.arfcn, preferredNrBands);
            BandInfo bandInfo;
            if (band != null) {
                int bandNumber = band.intValue();
                String bandLabel = Texts.withNumber("n", bandNumber);
                bandInfo = new BandInfo(nr, bandNumber, bandLabel);
            } else {
                bandInfo = null;
            }
            Integer auxValue = neighbour.auxValue;
            cells.add(new NeighborCell(nr, "NARFCN", arfcn, "PCI", pci, metricList, bandInfo, auxValue));
        }
        return cells;
    }

    /**
     * Builds the lockable NR serving cell, or returns null when no serving NR ARFCN is known. The
     * band falls back from the band entry to the validated carrier band to an ARFCN lookup. The
     * SCS falls back from the status to the carrier to the band default.
     */
    public final LockableCell buildNrServingCell() {
        Long arfcn = getNrArfcn();
        if (arfcn != null) {
            long arfcnValue = arfcn;
            ServiceState status = this.servingInfo;
            Integer pci;
            if (status == null || (pci = status.nrPci) == null) {
                RadioCells cells = this.radioInfo;
                if (cells != null) {
                    NrCellInfo nrCell = cells.nr;
                    if (nrCell != null) {
                        pci = nrCell.pci;
                    } else {
                        pci = null;
                    }
                } else {
                    pci = null;
                }
            }
            CellInfoSet cellSet = this.cellInfo;
            DiagNrCarrier carrier;
            if (cellSet != null) {
                Iterator iterator = cellSet.nrCarriers.iterator();
                while (true) {
                    Object item;
                    if (iterator.hasNext()) {
                        item = iterator.next();
                        DiagNrCarrier candidate = (DiagNrCarrier) item;
                        int candidatePci = candidate.pci;
                        if (pci == null || candidatePci != pci.intValue()) {
                            continue;
                        }
                        if (candidate.arfcn != arfcnValue) {
                            Long altArfcn = candidate.dlArfcn;
                            if (altArfcn == null || altArfcn.longValue() != arfcnValue) {
                                continue;
                            }
                        }
                    } else {
                        item = null;
                    }
                    carrier = (DiagNrCarrier) item;
                    break;
                }
            } else {
                carrier = null;
            }
            KeyValuePairInfo bandInfo = getRfBand(12);
            BandInfo band;
            if (bandInfo != null) {
                band = BandTable.toBandInfo(bandInfo.band);
            } else {
                band = null;
            }
            RadioType nr = RadioType.NR;
            if (band == null) {
                if (carrier != null) {
                    Number carrierBand = carrier.band;
                    if (carrierBand != null) {
                        int bandNumber = carrierBand.intValue();
                        if (bandNumber <= 0 || !BandPlan.isNrBandValid(bandNumber, arfcnValue)) {
                            carrierBand = null;
                        }
                        if (carrierBand != null) {
                            int validBand = carrierBand.intValue();
                            String bandLabel = Texts.withNumber("n", validBand);
                            band = new BandInfo(nr, validBand, bandLabel);
                        } else {
                            band = null;
                        }
                    } else {
                        band = null;
                    }
                } else {
                    band = null;
                }
                if (band == null) {
                    Number nrBand = BandPlan.nrBandForArfcn(arfcnValue, this.preferredNrBands);
                    if (nrBand != null) {
                        int bandNumber = nrBand.intValue();
                        String bandLabel = Texts.withNumber("n", bandNumber);
                        band = new BandInfo(nr, bandNumber, bandLabel);
                    } else {
                        band = null;
                    }
                }
            }
            Integer scsValue;
            int scs;
            if (status == null || (scsValue = status.nrScs) == null) {
                if (carrier != null) {
                    scsValue = carrier.scsKhz;
                } else {
                    scsValue = null;
                }
                if (scsValue == null) {
                    scs = BandPlan.defaultScs(band != null ? Integer.valueOf(band.number) : null);
                } else {
                    scs = scsValue;
                }
            } else {
                scs = scsValue;
            }
            SignalQuality signal = this.signalSummary;
            Double rsrp;
            if (carrier == null || (rsrp = carrier.rsrp) == null) {
                if (signal != null) {
                    Integer nrRsrp = signal.nrRsrp;
                    if (nrRsrp != null) {
                        rsrp = (double) nrRsrp.intValue();
                    } else {
                        rsrp = null;
                    }
                } else {
                    rsrp = null;
                }
            }
            SignalMetric rsrpMetric = SignalMetric.RSRP;
            Metric rsrpRow = new Metric("SS-RSRP", rsrpMetric, nr, rsrp, "dBm", null);
            Double rsrq;
            if (carrier == null || (rsrq = carrier.rsrq) == null) {
                if (signal != null) {
                    Integer nrRsrq = signal.nrRsrq;
                    if (nrRsrq != null) {
                        rsrq = (double) nrRsrq.intValue();
                    } else {
                        rsrq = null;
                    }
                } else {
                    rsrq = null;
                }
            }
            SignalMetric rsrqMetric = SignalMetric.RSRQ;
            Metric rsrqRow = new Metric("SS-RSRQ", rsrqMetric, nr, rsrq, "dB", null);
            Double sinr;
            if (carrier == null || (sinr = carrier.sinr) == null) {
                sinr = signal != null ? signal.nrSinr : null;
            }
            Metric[] metrics = new Metric[3];
            metrics[0] = rsrpRow;
            metrics[1] = rsrqRow;
            SignalMetric sinrMetric = SignalMetric.SINR;
            metrics[2] = new Metric("SS-SINR", sinrMetric, nr, sinr, "dB", null);
            List metricList = Lists.listOf(metrics);
            String pciText;
            if (pci == null || (pciText = String.valueOf(pci.intValue())) == null) {
                pciText = "\u2014";
            }
            Integer scsBoxed = scs;
            LockTarget target;
            // A full PCI-and-band lock target needs both values. Otherwise the target locks only
            // on SCS and NARFCN.
            if (pci != null && band != null) {
                int pciNumber = pci;
                int bandNumber = band.number;
                target = new NrLockTarget(pciNumber, scs, bandNumber, arfcnValue);
            } else {
                target = new NrFrequencyLockTarget(scs, arfcnValue);
            }
            CellRole role = CellRole.SERVING;
            return new LockableCell(nr, role, "PCI", pciText, "NARFCN", arfcnValue, band, scsBoxed, metricList, target, null, null, 3072);
        }
        return null;
    }

    /**
     * Serving NR ARFCN: the status value, then the decoded radio info, then the first ARFCN in the
     * neighbour info list. It is null when none of these exist or the list is empty.
     */
    public final Long getNrArfcn() {
        ServiceState status = this.servingInfo;
        if (status != null) {
            Long statusArfcn = status.nrArfcn;
            if (statusArfcn != null) {
                return statusArfcn;
            }
        }
        RadioCells cells = this.radioInfo;
        Long arfcn;
        if (cells != null) {
            arfcn = cells.nrArfcn;
        } else {
            arfcn = null;
        }
        if (arfcn == null) {
            NeighbourInfo neighbourInfo = this.neighbourInfo;
            if (neighbourInfo != null) {
                List arfcns = neighbourInfo.nrArfcns;
                if (arfcns != null) {
                    return (Long) CollectionOps.firstOrNull(arfcns);
                }
            }
            return null;
        }
        return arfcn;
    }

    /**
     * Returns the first entry in rfBands with the given rat code, or null when there is none,
     * including when the measurement tag was not decoded.
     */
    public final KeyValuePairInfo getRfBand(int rat) {
        Iterator iterator = rfBands.iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (((KeyValuePairInfo) item).rat != rat) {
                    continue;
                }
            } else {
                item = null;
            }
            return (KeyValuePairInfo) item;
        }
    }
}

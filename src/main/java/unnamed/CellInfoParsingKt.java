/*
 * Turns tag-length-value modem responses into cell, signal, carrier, bandwidth and
 * system-information records, and also holds unrelated UI, text, ZIP, heap and selection helpers.
 * Each radio parser asks the outer TlvReader for an optional tag with findValue, opens a fresh
 * TlvReader over that tag's bytes, reads fixed-width fields in wire order and calls finish after
 * the last one. Later tags often refine earlier ones: a wider 32-bit channel number can replace a
 * 16-bit one, and a separate count tag is checked against the main list. The composable render
 * methods share one pattern: open a restart group, fold per-argument change checks into a dirty
 * mask, fill in defaults, run or skip the body, then register a restart block holding the resolved
 * arguments. The only shared mutable state is the pair of static icon fields, one of which
 * getOkIcon fills lazily.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;

import dev.qcom.bandmenu.staging.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Static holder for every function here; it keeps no per-instance state, and its fields are the
 * only static state.
 */
public abstract class CellInfoParsingKt {
    public static VectorIcon cachedIcon;
    /**
     * Lazily built icon cache. getOkIcon fills it on its first call and returns the stored
     * instance on every later call.
     */
    public static VectorIcon okIcon;

    /**
     * Reads an entry list from the given tag: a u8 count, then per entry a u8 validity byte, two
     * u32 values and a u32 bandwidth index, which is 13 bytes per entry. It returns null when the
     * tag is absent and an empty list when the count is 0, so callers can tell "not reported" from
     * "reported as none".
     */
    public static final ArrayList readSignalEntries(TlvReader reader, int tag) throws TlvFormatException {
        byte[] value = reader.findValue(tag);
        if (value != null) {
            TlvReader entryReader = new TlvReader(value);
            int count = entryReader.readU8();
            ArrayList entries = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                // Any nonzero byte counts as valid, not just 1.
                boolean isValid = entryReader.readU8() != 0;
                long serving = entryReader.readU32();
                long timing = entryReader.readU32();
                // The u32 is cast to int, so a raw value above Integer.MAX_VALUE becomes negative
                // and, like every index outside 0..5, ends up as a null bandwidth rather than an
                // error.
                int bandwidthIndex = (int) entryReader.readU32();
                Double bandwidth;
                double mhz;
                // Maps indices 0..5 to 1.4, 3, 5, 10, 15 and 20 MHz. For example, a raw index of 3
                // goes through the first three checks and lands on the 10.0 branch.
                if (bandwidthIndex != 0) {
                    if (bandwidthIndex != 1) {
                        if (bandwidthIndex != 2) {
                            if (bandwidthIndex != 3) {
                                if (bandwidthIndex != 4) {
                                    if (bandwidthIndex != 5) {
                                        bandwidth = null;
                                    } else {
                                        mhz = 20.0;
                                        bandwidth = mhz;
                                    }
                                } else {
                                    mhz = 15.0;
                                    bandwidth = mhz;
                                }
                            } else {
                                mhz = 10.0;
                                bandwidth = mhz;
                            }
                        } else {
                            mhz = 5.0;
                            bandwidth = mhz;
                        }
                    } else {
                        mhz = 3.0;
                        bandwidth = mhz;
                    }
                } else {
                    mhz = 1.4;
                    bandwidth = mhz;
                }
                entries.add(new SignalEntry(isValid, serving, timing, bandwidth));
            }
            // finish runs only after every entry has been consumed, so the reader has reached the
            // end of the value when it is called.
            entryReader.finish();
            return entries;
        }
        return null;
    }

    /**
     * Reads a u8 count followed by that many u32 values as Longs. For example, the value bytes 02,
     * then four bytes, then four more bytes give a two-element list. An absent tag gives null, and
     * a count of 0 gives an empty list.
     */
    public static final ArrayList readLongList(TlvReader reader, int tag) throws TlvFormatException {
        byte[] value = reader.findValue(tag);
        if (value != null) {
            TlvReader listReader = new TlvReader(value);
            int count = listReader.readU8();
            ArrayList list = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                list.add(Long.valueOf(listReader.readU32()));
            }
            listReader.finish();
            return list;
        }
        return null;
    }

    /**
     * Decodes response 00d2: 0x10 u16 GSM ARFCN, 0x11 u16 UARFCN, 0x12/0x13/0x14 u8 LTE, WCDMA and
     * NR RRC state, 0x15 the NR ARFCNs in use and 0x16 the NR neighbour ARFCNs (u8 count, u32
     * each). Every tag is optional.
     */
    public static final NeighbourInfo parseNeighbourInfo(TlvReader reader) throws TlvFormatException {
        // Slot i holds the value of tag 0x10+i. Slots whose tag is missing stay null and are
        // passed on as null.
        Integer[] small = new Integer[5];
        for (int index = 0; index < 5; index++) {
            byte[] value = reader.findValue(0x10 + index);
            if (value != null) {
                TlvReader valueReader = new TlvReader(value);
                // Only the first two tags are 16-bit; the other three are single bytes. Both reads
                // are unboxed into the Integer slot.
                small[index] = index < 2 ? valueReader.readU16() : valueReader.readU8();
                valueReader.finish();
            }
        }
        return new NeighbourInfo(small[0], small[1], small[2], small[3], small[4], readLongList(reader, 0x15),
                readLongList(reader, 0x16));
    }

    /**
     * Builds a full cell snapshot from up to nine optional tags: 19 for the LTE serving cell, 20
     * for LTE inter-frequency groups, 47 for WCDMA, 17 for GSM, 16 for NR, 30 for the registered
     * RAT and 46 for the network type, plus 39, 40 and 23, which widen channel numbers. Each
     * section is decoded on its own, and an absent tag leaves that section null, or empty for the
     * inter-frequency list.
     */
    public static final RadioCells parseCellSnapshot(TlvReader reader) throws TlvFormatException {
        byte[] servingValue = reader.findValue(19);
        LteServingCell lteServing;
        if (servingValue != null) {
            TlvReader servingReader = new TlvReader(servingValue);
            boolean valid = servingReader.readU8() != 0;
            // The three PLMN bytes are kept raw and decoded only after the section has been read,
            // by decodePlmn, which returns null for malformed digits.
            byte[] plmnBytes = servingReader.readBytes(3);
            int tac = servingReader.readU16();
            long cellId = servingReader.readU32();
            // The EARFCN is read as 16 bits but kept in a long so the 32-bit value from tag 39 can
            // replace it below.
            long earfcn = servingReader.readU16();
            int pci = servingReader.readU16();
            // Four bytes sit between the PCI and the cell count and are not decoded.
            servingReader.skip(4);
            int cellCount = servingReader.readU8();
            // Tag 39 lives on the outer reader, not inside tag 19. Only its first u32 is read, and
            // when present it overrides the 16-bit EARFCN.
            byte[] wideEarfcn = reader.findValue(39);
            if (wideEarfcn != null) {
                earfcn = new TlvReader(wideEarfcn).readU32();
            }
            ArrayList cells = new ArrayList<>(cellCount);
            // Each neighbour cell is a 10-byte record read by readCellEntry. A count larger than
            // the remaining bytes fails inside the reader.
            for (int index = 0; index < cellCount; index++) {
                cells.add(readCellEntry(servingReader));
            }
            servingReader.finish();
            lteServing = new LteServingCell(valid, decodePlmn(plmnBytes), tac, cellId, earfcn, pci, cells);
        } else {
            lteServing = null;
        }
        byte[] interFreqValue = reader.findValue(20);
        List interFreqGroups;
        if (interFreqValue != null) {
            TlvReader interFreqReader = new TlvReader(interFreqValue);
            // The first byte of the inter-frequency value is consumed and ignored; the group count
            // follows it.
            interFreqReader.readU8();
            int freqCount = interFreqReader.readU8();
            // Tag 40 holds a u8 count and then one u32 EARFCN per group, consumed in step with the
            // groups. Its count must equal the tag 20 group count, or parsing stops with "LTE
            // inter-freq count mismatch".
            byte[] wideEarfcns = reader.findValue(40);
            TlvReader wideReader;
            if (wideEarfcns != null) {
                wideReader = new TlvReader(wideEarfcns);
                if (wideReader.readU8() != freqCount) {
                    throw new TlvFormatException("LTE inter-freq count mismatch");
                }
            } else {
                wideReader = null;
            }
            ArrayList freqGroups = new ArrayList<>(freqCount);
            interFreqGroups = freqGroups;
            for (int index = 0; index < freqCount; index++) {
                long earfcn = interFreqReader.readU16();
                // Three bytes between each group's EARFCN and its cell count are not decoded.
                interFreqReader.skip(3);
                int cellCount = interFreqReader.readU8();
                if (wideReader != null) {
                    // When tag 40 is present, each group's 16-bit EARFCN is replaced by the next
                    // 32-bit value, in the same order.
                    earfcn = wideReader.readU32();
                }
                ArrayList cells = new ArrayList<>(cellCount);
                for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                    cells.add(readCellEntry(interFreqReader));
                }
                freqGroups.add(new LteFrequencyGroup(earfcn, cells));
            }
            interFreqReader.finish();
            // The wide reader is finished only when tag 40 was present, after all groups have
            // drawn from it.
            if (wideReader != null) {
                wideReader.finish();
            }
        } else {
            // An absent tag 20 yields the shared empty list rather than null.
            interFreqGroups = EmptyItems.INSTANCE;
        }
        byte[] wcdmaValue = reader.findValue(47);
        WcdmaCellInfo wcdmaCells;
        if (wcdmaValue != null) {
            TlvReader wcdmaReader = new TlvReader(wcdmaValue);
            byte[] plmnBytes = wcdmaReader.readBytes(3);
            byte[] triBytes = wcdmaReader.readBytes(3);
            // Joins three bytes big-endian into a 24-bit cell ID. For example, 0x01 0x02 0x03
            // gives 0x010203, which is 66051. Each byte is masked with 0xff so sign extension
            // cannot corrupt the upper bits.
            int cellId = (triBytes[0] & 0xff) << 16 | (triBytes[1] & 0xff) << 8 | triBytes[2] & 0xff;
            long channel = wcdmaReader.readLong();
            int psc = wcdmaReader.readU16();
            // Casting the u16 to short restores the sign. For example, raw 0xFC18 becomes -1000,
            // which divides to -100.0.
            short rscp = (short) wcdmaReader.readU16();
            short ecio = (short) wcdmaReader.readU16();
            short rssi = (short) wcdmaReader.readU16();
            wcdmaReader.finish();
            // The three trailing words (RSCP, Ec/Io, RSSI) are signed and in tenths.
            wcdmaCells = new WcdmaCellInfo(decodePlmn(plmnBytes), cellId, channel, psc, rscp / 10.0, ecio / 10.0,
                    rssi / 10.0);
        } else {
            wcdmaCells = null;
        }
        byte[] gsmValue = reader.findValue(17);
        GsmCellInfo gsmCells;
        if (gsmValue != null) {
            TlvReader gsmReader = new TlvReader(gsmValue);
            // The GSM layout is: u16 ARFCN, 3 PLMN bytes, u16 BSIC, u16 timing advance, u16 state
            // word, two signed words, then a neighbour list.
            long arfcn = gsmReader.readU16();
            byte[] plmnBytes = gsmReader.readBytes(3);
            int bsic = gsmReader.readU16();
            int timingAdvance = gsmReader.readU16();
            int rbiState = gsmReader.readU16();
            short rssi = (short) gsmReader.readU16();
            short signalDbm = (short) gsmReader.readU16();
            int neighborCount = gsmReader.readU8();
            ArrayList neighbors = new ArrayList<>(neighborCount);
            for (int index = 0; index < neighborCount; index++) {
                // Each neighbour takes four u16 reads in argument order; the last two are cast to
                // short so they are signed.
                neighbors.add(new GsmNeighbor(gsmReader.readU16(), gsmReader.readU16(), (short) gsmReader.readU16(),
                        (short) gsmReader.readU16()));
            }
            // A second list follows the neighbours: a u8 count, then count records of 6 bytes
            // each. It is skipped whole, so a count of 2 skips 12 bytes.
            gsmReader.skip(gsmReader.readU8() * 6);
            gsmReader.finish();
            byte[] wideArfcn = reader.findValue(23);
            // Tag 23 on the outer reader replaces the 16-bit ARFCN with a 32-bit one when present.
            long cellArfcn = wideArfcn != null ? new TlvReader(wideArfcn).readU32() : arfcn;
            gsmCells = new GsmCellInfo(cellArfcn, decodePlmn(plmnBytes), bsic, timingAdvance, rbiState, rssi, signalDbm,
                    neighbors);
        } else {
            gsmCells = null;
        }
        byte[] nrValue = reader.findValue(16);
        NrCellInfo nrCells;
        if (nrValue != null) {
            TlvReader nrReader = new TlvReader(nrValue);
            long cellIdentity = nrReader.readU32();
            byte[] plmnBytes = nrReader.readBytes(3);
            int pci = nrReader.readU16();
            int tac = nrReader.readU16();
            // The band is one byte, and 255 is treated as "no band".
            int band = nrReader.readU8();
            long arfcn = nrReader.readU32();
            int rssi = nrReader.readU16();
            int neighborCount = nrReader.readU8();
            Long identityValue = cellIdentity;
            // 0xFFFFFFFF (4294967295) marks a missing identity. The same check also nulls the PCI,
            // so a real PCI is dropped when the identity is missing.
            Long identity = cellIdentity != 4294967295L ? identityValue : null;
            PlmnId plmn = decodePlmn(plmnBytes);
            Integer pciValue = pci;
            Integer servingPci = cellIdentity != 4294967295L ? pciValue : null;
            Integer bandValue = band;
            Integer servingBand = band != 255 ? bandValue : null;
            // The serving entry's last argument is the unsigned 16-bit value read as rssi.
            NrCellEntry serving = new NrCellEntry(identity, plmn, servingPci, tac, servingBand, rssi);
            ArrayList neighbors = new ArrayList<>(neighborCount);
            for (int index = 0; index < neighborCount; index++) {
                long neighborIdentity = nrReader.readU32();
                byte[] neighborPlmnBytes = nrReader.readBytes(3);
                int neighborPci = nrReader.readU16();
                int neighborTac = nrReader.readU16();
                int neighborBand = nrReader.readU8();
                Long neighborIdentityValue = neighborIdentity;
                // Neighbours use the same sentinel rules: an identity of 0xFFFFFFFF nulls both
                // identity and PCI, and a band of 255 nulls the band.
                Long neighborIdentityOrNull = neighborIdentity != 4294967295L ? neighborIdentityValue : null;
                PlmnId neighborPlmn = decodePlmn(neighborPlmnBytes);
                Integer neighborPciValue = neighborPci;
                Integer neighborPciOrNull = neighborIdentity != 4294967295L ? neighborPciValue : null;
                Integer neighborBandValue = neighborBand;
                Integer neighborBandOrNull = neighborBand != 255 ? neighborBandValue : null;
                // Each neighbour ends with a u16 that is passed where the serving entry passes
                // rssi.
                int beamState = nrReader.readU16();
                neighbors.add(new NrCellEntry(neighborIdentityOrNull, neighborPlmn, neighborPciOrNull, neighborTac,
                        neighborBandOrNull, beamState));
            }
            nrReader.finish();
            Long arfcnValue = arfcn;
            // An ARFCN of 0xFFFFFFFF becomes null. Any other value, including 0, is kept.
            Long arfcnOrNull = arfcn == 4294967295L ? null : arfcnValue;
            nrCells = new NrCellInfo(serving, arfcnOrNull, neighbors);
        } else {
            nrCells = null;
        }
        byte[] ratValue = reader.findValue(30);
        Integer registeredRat;
        if (ratValue != null) {
            // Casting the u32 to int turns 0xFFFFFFFF into -1, which is the value treated as "no
            // registered RAT".
            int rat = (int) new TlvReader(ratValue).readU32();
            Integer ratBoxed = rat;
            registeredRat = rat == -1 ? null : ratBoxed;
        } else {
            registeredRat = null;
        }
        byte[] networkValue = reader.findValue(46);
        // The network type is passed through as the raw unsigned 32-bit value, with no sentinel
        // check.
        Long networkType = networkValue != null ? Long.valueOf(new TlvReader(networkValue).readU32()) : null;
        return new RadioCells(lteServing, interFreqGroups, registeredRat, networkType, wcdmaCells, gsmCells, nrCells);
    }

    /**
     * Tag 1 holds two u16 fields, then a u8 length and that many bytes of text. The text goes
     * through decodeTrimmedAscii, so blank or non-printable content becomes a null string inside a
     * non-null record.
     */
    public static final NamedRecord parseNamedRecord(TlvReader reader) throws TlvFormatException {
        byte[] value = reader.findValue(1);
        if (value != null) {
            TlvReader recordReader = new TlvReader(value);
            int stringTag = recordReader.readU16();
            int tag = recordReader.readU16();
            // The length byte is read first and used directly as the argument, so the record
            // carries at most 255 text bytes.
            byte[] rawValue = recordReader.readBytes(recordReader.readU8());
            recordReader.finish();
            return new NamedRecord(stringTag, tag, decodeTrimmedAscii(rawValue));
        }
        return null;
    }

    /**
     * Decodes the primary carrier from tag 19 (u16 PCI, u16 EARFCN, u32 bandwidth index, u16 band)
     * and the secondaries from tag 25 (u8 count, then 16-byte records). Tag 22 can widen the
     * primary EARFCN to 32 bits. The primary has no state, index or uplink flag, so those slots
     * are null.
     */
    public static final ServingCells parseServingCells(TlvReader reader) throws TlvFormatException {
        // The six bandwidth values are boxed once and shared by every entry built below.
        Double mhz1_4 = 1.4;
        Double mhz3 = 3.0;
        Double mhz5 = 5.0;
        Double mhz10 = 10.0;
        Double mhz15 = 15.0;
        Double mhz20 = 20.0;
        byte[] primaryValue = reader.findValue(19);
        ServingCellEntry primary;
        if (primaryValue != null) {
            TlvReader primaryReader = new TlvReader(primaryValue);
            int pci = primaryReader.readU16();
            long earfcn = primaryReader.readU16();
            int bandwidthIndex = (int) primaryReader.readU32();
            int band = primaryReader.readU16();
            byte[] wideEarfcn = reader.findValue(22);
            // Tag 22 is read from the outer reader; when present its first u32 replaces the 16-bit
            // EARFCN.
            long cellEarfcn = wideEarfcn != null ? new TlvReader(wideEarfcn).readU32() : earfcn;
            // Uses the same index-to-MHz table as readSignalEntries: 0..5 map to 1.4..20 MHz and
            // anything else maps to null. For example, index 5 gives 20.0.
            primary = new ServingCellEntry(pci, cellEarfcn,
                    bandwidthIndex != 0 ? bandwidthIndex != 1 ? bandwidthIndex != 2 ? bandwidthIndex != 3
                    ? bandwidthIndex != 4 ? bandwidthIndex != 5 ? null : mhz20 : mhz15 : mhz10 : mhz5 : mhz3 : mhz1_4,
                    band, null, null, null);
        } else {
            primary = null;
        }
        byte[] secondaryValue = reader.findValue(25);
        List secondaries;
        if (secondaryValue != null) {
            TlvReader secondaryReader = new TlvReader(secondaryValue);
            int count = secondaryReader.readU8();
            ArrayList entries = new ArrayList<>(count);
            secondaries = entries;
            for (int index = 0; index < count; index++) {
                int pci = secondaryReader.readU16();
                // Unlike the primary, secondaries carry a full 32-bit EARFCN inline.
                long earfcn = secondaryReader.readU32();
                int bandwidthIndex = (int) secondaryReader.readU32();
                int band = secondaryReader.readU16();
                int stateIndex = (int) secondaryReader.readU32();
                int scellIndex = secondaryReader.readU8();
                int uplinkFlag = secondaryReader.readU8();
                // The state index maps 0 to DECONFIGURED, 1 to CONFIGURED and 2 to ACTIVATED, and
                // any other value to UNKNOWN, so an unexpected state never fails the parse.
                entries.add(new ServingCellEntry(pci, earfcn,
                        bandwidthIndex != 0 ? bandwidthIndex != 1 ? bandwidthIndex != 2 ? bandwidthIndex != 3
                        ? bandwidthIndex != 4 ? bandwidthIndex != 5 ? null : mhz20 : mhz15 : mhz10 : mhz5 : mhz3 : mhz1_4,
                        band,
                        stateIndex != 0 ? stateIndex != 1 ? stateIndex != 2 ? ScellState.UNKNOWN : ScellState.ACTIVATED
                        : ScellState.CONFIGURED : ScellState.DECONFIGURED,
                        Integer.valueOf(scellIndex), Boolean.valueOf(uplinkFlag != 0)));
            }
            secondaryReader.finish();
        } else {
            // A missing tag 25 gives the shared empty list, not null.
            secondaries = EmptyItems.INSTANCE;
        }
        return new ServingCells(primary, secondaries);
    }

    /**
     * Decodes a length-prefixed string by its type byte. Type 0 goes through the ASCII path in
     * decodeTrimmedAscii. Type 1 is decoded with CharsetConstants.UNICODE and trimmed, and returns
     * null if nothing remains. Empty data or any other type returns null.
     */
    public static final String readOptionalString(int type, byte[] data) {
        if (data.length != 0) {
            if (type == 0) {
                return decodeTrimmedAscii(data);
            }
            if (type == 1) {
                String text = StringExt.trim(new String(data, CharsetConstants.UNICODE)).toString();
                if (text.length() > 0) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Tag 16 holds three strings. The first is a u8 type, a u8 length and the bytes. The second
     * and third each have two undecoded bytes between the type and the length. Each string is
     * decoded by readOptionalString, so any of the three may be null.
     */
    public static final TextTriple readStringTriple(TlvReader reader) throws TlvFormatException {
        byte[] value = reader.findValue(16);
        if (value != null) {
            TlvReader tripleReader = new TlvReader(value);
            int firstType = tripleReader.readU8();
            byte[] firstBytes = tripleReader.readBytes(tripleReader.readU8());
            int secondType = tripleReader.readU8();
            tripleReader.skip(2);
            byte[] secondBytes = tripleReader.readBytes(tripleReader.readU8());
            int thirdType = tripleReader.readU8();
            tripleReader.skip(2);
            byte[] thirdBytes = tripleReader.readBytes(tripleReader.readU8());
            tripleReader.finish();
            return new TextTriple(readOptionalString(firstType, firstBytes), readOptionalString(secondType, secondBytes),
                    readOptionalString(thirdType, thirdBytes));
        }
        return null;
    }

    /**
     * Builds channel entries with a resolved bandwidth. Tag 17 is preferred and carries 32-bit
     * frequencies; tag 1 is the fallback with 16-bit frequencies. Tag 18 optionally maps each
     * channel ID to a bandwidth index, which is then translated to MHz.
     */
    public static final List parseChannelBandwidths(TlvReader reader) throws TlvFormatException {
        byte[] wideValue = reader.findValue(17);
        byte[] channelValue;
        if (wideValue == null) {
            channelValue = reader.findValue(1);
            if (channelValue == null) {
                // With neither tag 17 nor tag 1 present, the result is the empty list and tag 18
                // is never examined.
                return EmptyItems.INSTANCE;
            }
        } else {
            channelValue = wideValue;
        }
        TlvReader channelReader = new TlvReader(channelValue);
        int count = channelReader.readU8();
        ArrayList channels = new ArrayList<>(count);
        int index = 0;
        for (int entryIndex = 0; entryIndex < count; entryIndex++) {
            channels.add(new ValueTriple(Integer.valueOf(channelReader.readU8()), Integer.valueOf(channelReader.readU16()),
                    Long.valueOf(wideValue != null ? channelReader.readU32() : channelReader.readU16())));
        }
        channelReader.finish();
        byte[] bandwidthValue = reader.findValue(18);
        Map bandwidthIndexes;
        if (bandwidthValue != null) {
            TlvReader bandwidthReader = new TlvReader(bandwidthValue);
            int bandwidthCount = bandwidthReader.readU8();
            ArrayList pairs = new ArrayList<>(bandwidthCount);
            // Tag 18 holds a u8 count, then pairs of a u8 channel ID and a u32 bandwidth index.
            for (int entryIndex = 0; entryIndex < bandwidthCount; entryIndex++) {
                Integer key = bandwidthReader.readU8();
                Integer bandwidthIndex = (int) bandwidthReader.readU32();
                pairs.add(new ValuePair(key, bandwidthIndex));
            }
            bandwidthReader.finish();
            bandwidthIndexes = MapUtil.toMap(pairs);
        } else {
            bandwidthIndexes = EmptyEntries.INSTANCE;
        }
        ArrayList result = new ArrayList<>(IterableUtil.collectionSize(channels));
        int size = channels.size();
        while (index < size) {
            Object item = channels.get(index);
            index++;
            ValueTriple channel = (ValueTriple) item;
            int id = ((Number) channel.first).intValue();
            int number = ((Number) channel.second).intValue();
            long frequency = ((Number) channel.third).longValue();
            // A channel ID with no tag 18 entry gets a null bandwidth.
            Number bandwidthIndex = (Integer) bandwidthIndexes.get(id);
            Double bandwidth = null;
            resolved: {
                if (bandwidthIndex != null) {
                    int indexValue = bandwidthIndex.intValue();
                    Double mhz15 = 15.0;
                    Double mhz20 = 20.0;
                    Double mhz5 = 5.0;
                    Double mhz10 = 10.0;
                    double narrowMhz;
                    narrow: {
                        double otherMhz;
                        double wideMhz;
                        double midMhz;
                        switch (indexValue) {
                            case 0:
                                narrowMhz = 1.4;
                                break narrow;
                            case 1:
                                narrowMhz = 3.0;
                                break narrow;
                            case 2:
                            case 6:
                            case 22:
                                bandwidth = mhz5;
                                break resolved;
                            case 3:
                            case 7:
                            case 23:
                                bandwidth = mhz10;
                                break resolved;
                            case 4:
                            case 8:
                                bandwidth = mhz15;
                                break resolved;
                            case 5:
                            case 9:
                                bandwidth = mhz20;
                                break resolved;
                            case 10:
                                midMhz = 25.0;
                                bandwidth = midMhz;
                                break resolved;
                            case 11:
                                midMhz = 30.0;
                                bandwidth = midMhz;
                                break resolved;
                            case 12:
                                midMhz = 40.0;
                                bandwidth = midMhz;
                                break resolved;
                            case 13:
                                wideMhz = 50.0;
                                break;
                            case 14:
                                wideMhz = 60.0;
                                break;
                            case 15:
                                wideMhz = 80.0;
                                break;
                            case 16:
                                wideMhz = 90.0;
                                break;
                            case 17:
                                wideMhz = 100.0;
                                break;
                            case 18:
                                wideMhz = 200.0;
                                break;
                            case 19:
                                wideMhz = 400.0;
                                break;
                            case 20:
                                otherMhz = 0.2;
                                bandwidth = otherMhz;
                                break resolved;
                            case 24:
                                otherMhz = 70.0;
                                bandwidth = otherMhz;
                                break resolved;
                            default:
                                break resolved;
                        }
                        bandwidth = wideMhz;
                        break resolved;
                    }
                    bandwidth = narrowMhz;
                }
            }
            result.add(new ChannelBandwidthEntry(id, number, frequency, bandwidth));
        }
        return result;
    }

    /**
     * Collects signed measurements from tags 18, 19, 20, 23, 24 and 25 into one RadioMetrics.
     * Single bytes are read raw from the array so they keep their sign, and 16-bit words are cast
     * to short. Several words use Short.MIN_VALUE (-32768) as a "not available" marker.
     */
    public static final RadioMetrics parseRadioMetrics(TlvReader reader) throws TlvFormatException {
        byte[] basicValue = reader.findValue(19);
        ValuePair basic;
        if (basicValue != null) {
            TlvReader basicReader = new TlvReader(basicValue);
            // The reader has no signed-byte read, so the code checks that one byte remains, takes
            // it straight from the array and advances position by hand. A byte of 0xF6 yields -10.
            basicReader.require(1);
            Integer firstByte = (int) basicValue[basicReader.position++];
            Integer signedWord = (int) (short) basicReader.readU16();
            basic = new ValuePair(firstByte, signedWord);
        } else {
            basic = null;
        }
        byte[] extendedValue = reader.findValue(20);
        List extended;
        if (extendedValue != null) {
            Integer[] values = new Integer[4];
            TlvReader extendedReader = new TlvReader(extendedValue);
            extendedReader.require(1);
            // Tag 20 holds two signed bytes followed by two signed words, and all four are kept in
            // this order in the values array.
            values[0] = (int) extendedValue[extendedReader.position++];
            extendedReader.require(1);
            values[1] = (int) extendedValue[extendedReader.position++];
            values[2] = (int) (short) extendedReader.readU16();
            values[3] = (int) (short) extendedReader.readU16();
            extended = CommonUtil.listOf(values);
        } else {
            extended = null;
        }
        byte[] pairValue = reader.findValue(23);
        ValuePair signalPair;
        if (pairValue != null) {
            TlvReader pairReader = new TlvReader(pairValue);
            Integer firstWord = (int) (short) pairReader.readU16();
            Integer secondWord = (int) (short) pairReader.readU16();
            signalPair = new ValuePair(firstWord, secondWord);
        } else {
            signalPair = null;
        }
        byte[] flagValue = reader.findValue(18);
        Integer flag;
        if (flagValue != null) {
            // Tag 18 is checked by hand rather than through a reader: an empty value throws, and
            // otherwise only the first byte, signed, is used.
            if (1 > flagValue.length) {
                throw new TlvFormatException("TLV value too short (need 1, have " + flagValue.length + ")");
            }
            flag = (int) flagValue[0];
        } else {
            flag = null;
        }
        Integer basicFirst = basic != null ? (Integer) basic.first : null;
        Integer basicSecond = basic != null ? (Integer) basic.second : null;
        byte[] wordValue = reader.findValue(25);
        // Tag 25 is a single signed word, and no sentinel check is applied to it.
        Integer word = wordValue != null ? Integer.valueOf((short) new TlvReader(wordValue).readU16()) : null;
        Integer extendedFirst = extended != null ? (Integer) extended.get(0) : null;
        Integer extendedSecond = extended != null ? (Integer) extended.get(1) : null;
        Integer extendedThird = extended != null ? (Integer) extended.get(2) : null;
        Double extendedTenths;
        if (extended != null) {
            int raw = ((Number) extended.get(3)).intValue();
            Integer rawValue = raw;
            // -32768 is treated as "not available"; any other value is divided by 10. For example,
            // raw -853 becomes -85.3.
            if (raw == Short.MIN_VALUE) {
                rawValue = null;
            }
            if (rawValue != null) {
                extendedTenths = rawValue.intValue() / 10.0;
            } else {
                extendedTenths = null;
            }
        } else {
            extendedTenths = null;
        }
        Integer pairFirst;
        if (signalPair != null) {
            int raw = ((Number) signalPair.first).intValue();
            pairFirst = raw;
            // The first word of tag 23 gets the same -32768 check but is not scaled.
            if (raw == Short.MIN_VALUE) {
                pairFirst = null;
            }
        } else {
            pairFirst = null;
        }
        Double pairTenths;
        if (signalPair != null) {
            int raw = ((Number) signalPair.second).intValue();
            Integer rawValue = raw;
            if (raw == Short.MIN_VALUE) {
                rawValue = null;
            }
            if (rawValue != null) {
                pairTenths = rawValue.intValue() / 10.0;
            } else {
                pairTenths = null;
            }
        } else {
            pairTenths = null;
        }
        byte[] lastValue = reader.findValue(24);
        Integer lastWord;
        if (lastValue != null) {
            // Tag 24 is a signed word; -32768 becomes null and other values are kept unscaled.
            short raw = (short) new TlvReader(lastValue).readU16();
            Integer rawValue = (int) raw;
            lastWord = raw == Short.MIN_VALUE ? null : rawValue;
        } else {
            lastWord = null;
        }
        // The constructor's argument order differs from the order of parsing: lastWord comes
        // before pairTenths.
        return new RadioMetrics(flag, basicFirst, basicSecond, word, extendedFirst, extendedSecond, extendedThird,
                extendedTenths, pairFirst, lastWord, pairTenths);
    }

    /**
     * Builds service state per radio technology, plus NR-specific extras. Tags 18, 19, 20 and 74
     * give two status bytes each for GSM, WCDMA, LTE and NR. Tags 23, 24, 25 and 75 give the
     * detail records. The rest are single optional values. LinkedHashMap keeps the insertion order
     * GSM, WCDMA, LTE, NR for both maps.
     */
    public static final SystemInfo parseSystemInfo(TlvReader reader) throws TlvFormatException {
        LinkedHashMap states = new LinkedHashMap<>();
        ValuePair[] stateTags = new ValuePair[4];
        Integer gsmStateTag = 18;
        RadioTech gsm = RadioTech.GSM;
        stateTags[0] = new ValuePair(gsmStateTag, gsm);
        Integer wcdmaStateTag = 19;
        RadioTech wcdma = RadioTech.WCDMA;
        stateTags[1] = new ValuePair(wcdmaStateTag, wcdma);
        Integer lteStateTag = 20;
        RadioTech lte = RadioTech.LTE;
        stateTags[2] = new ValuePair(lteStateTag, lte);
        Integer nrStateTag = 74;
        RadioTech nr = RadioTech.NR;
        stateTags[3] = new ValuePair(nrStateTag, nr);
        for (ValuePair pair : (List<ValuePair>) CommonUtil.listOf(stateTags)) {
            int tag = ((Number) pair.first).intValue();
            RadioTech tech = (RadioTech) pair.second;
            byte[] value = reader.findValue(tag);
            if (value != null) {
                TlvReader stateReader = new TlvReader(value);
                int serviceStatus = stateReader.readU8();
                int trueStatus = stateReader.readU8();
                // Two u8 statuses per technology, stored without interpretation. Absent tags leave
                // that technology out of the map rather than mapping it to null.
                states.put(tech, new SystemState(serviceStatus, trueStatus));
            }
        }
        LinkedHashMap details = new LinkedHashMap<>();
        ValuePair[] detailTags = new ValuePair[4];
        Integer gsmDetailTag = 23;
        detailTags[0] = new ValuePair(gsmDetailTag, gsm);
        Integer wcdmaDetailTag = 24;
        detailTags[1] = new ValuePair(wcdmaDetailTag, wcdma);
        Integer lteDetailTag = 25;
        detailTags[2] = new ValuePair(lteDetailTag, lte);
        Integer nrDetailTag = 75;
        detailTags[3] = new ValuePair(nrDetailTag, nr);
        for (ValuePair pair : (List<ValuePair>) CommonUtil.listOf(detailTags)) {
            int tag = ((Number) pair.first).intValue();
            RadioTech tech = (RadioTech) pair.second;
            byte[] value = reader.findValue(tag);
            if (value == null) {
                continue;
            }
            // A detail record must have at least 26 bytes: 4 skipped, 2+2 for the flag pairs, 3
            // for the area code, 5 for the cell ID, 3 skipped, 1 presence byte and 3+3 for the MCC
            // and MNC. String.format prints the tag in hex, so tag 25 appears as 0x19, and the
            // message also carries the actual length.
            if (value.length < 26) {
                String message = String.format(StringConcat.wrapInt("sys info 0x%02x too short (", value.length, ")"),
                        Arrays.copyOf(new Object[]{Integer.valueOf(tag)}, 1));
                throw new TlvFormatException(message);
            }
            TlvReader detailReader = new TlvReader(value);
            detailReader.skip(4);
            // Each presence byte counts only when it equals exactly 1. A value of 2 is treated as
            // absent, and the field that follows is still read so later offsets stay correct.
            int hasFirstFlag = detailReader.readU8() == 1 ? 1 : 0;
            int firstFlag = detailReader.readU8();
            int hasSecondFlag = detailReader.readU8() == 1 ? 1 : 0;
            int secondFlag = detailReader.readU8();
            boolean secondSet = false;
            int hasAreaCode = detailReader.readU8() == 1 ? 1 : 0;
            int areaCode = detailReader.readU16();
            int hasCellId = detailReader.readU8() == 1 ? 1 : 0;
            long cellId = detailReader.readU32();
            detailReader.skip(3);
            int hasPlmn = detailReader.readU8() == 1 ? 1 : 0;
            byte[] mccBytes = detailReader.readBytes(3);
            byte[] mncBytes = detailReader.readBytes(3);
            Integer trackingArea;
            // Only LTE records may carry a tracking area, and only if at least 3 bytes follow the
            // 26-byte base, meaning a 29-byte value. Shorter LTE records just get a null tracking
            // area.
            if (tech == lte && value.length - detailReader.position >= 3) {
                int hasTrackingArea = detailReader.readU8() == 1 ? 1 : 0;
                int trackingAreaValue = detailReader.readU16();
                if (hasTrackingArea != 0) {
                    trackingArea = trackingAreaValue;
                } else {
                    trackingArea = null;
                }
            } else {
                trackingArea = null;
            }
            String mcc;
            PlmnId plmn;
            // The MCC and MNC are stored as ASCII digit bytes, not BCD, and decodeDigitsOrNull
            // stops at 0xFF. Both must decode to non-empty digit strings; if either fails, the
            // PLMN is null.
            if (hasPlmn != 0 && (mcc = decodeDigitsOrNull(mccBytes)) != null) {
                String mnc = decodeDigitsOrNull(mncBytes);
                plmn = mnc != null ? new PlmnId(mcc, mnc) : null;
            } else {
                plmn = null;
            }
            Boolean first = hasFirstFlag != 0 ? Boolean.valueOf(firstFlag != 0) : null;
            Boolean second;
            if (hasSecondFlag != 0) {
                if (secondFlag != 0) {
                    secondSet = true;
                }
                second = secondSet;
            } else {
                second = null;
            }
            // The area code is kept only for GSM and WCDMA, and the cell ID for every technology
            // except NR, even when the presence flag is set.
            Integer area = hasAreaCode != 0 && tech != lte && tech != nr ? Integer.valueOf(areaCode) : null;
            Long cell = hasCellId != 0 && tech != nr ? Long.valueOf(cellId) : null;
            details.put(tech, new SystemInfoDetail(first, second, area, cell, plmn, trackingArea));
        }
        byte[] nrPlmnValue = reader.findValue(95);
        PlmnId nrPlmn;
        if (nrPlmnValue != null) {
            TlvReader plmnReader = new TlvReader(nrPlmnValue);
            // The first byte of tag 95 is read and ignored before the MCC and MNC bytes.
            plmnReader.readU8();
            byte[] mccBytes = plmnReader.readBytes(3);
            byte[] mncBytes = plmnReader.readBytes(3);
            String mcc = decodeDigitsOrNull(mccBytes);
            if (mcc != null) {
                String mnc = decodeDigitsOrNull(mncBytes);
                if (mnc != null) {
                    nrPlmn = new PlmnId(mcc, mnc);
                } else {
                    nrPlmn = null;
                }
            } else {
                nrPlmn = null;
            }
        } else {
            nrPlmn = null;
        }
        byte[] wordValue = reader.findValue(84);
        Integer word = wordValue != null ? Integer.valueOf(new TlvReader(wordValue).readU16()) : null;
        byte[] longValue = reader.findValue(96);
        Long longField = longValue != null ? Long.valueOf(new TlvReader(longValue).readU32()) : null;
        byte[] spacingValue = reader.findValue(93);
        Integer subcarrierSpacing;
        if (spacingValue != null) {
            // Subcarrier spacing index 0..4 maps to 15, 30, 60, 120 and 240 kHz, and any other
            // index maps to null.
            int spacingIndex = (int) new TlvReader(spacingValue).readU32();
            int khz;
            if (spacingIndex != 0) {
                if (spacingIndex != 1) {
                    if (spacingIndex != 2) {
                        if (spacingIndex != 3) {
                            if (spacingIndex != 4) {
                                subcarrierSpacing = null;
                            } else {
                                khz = 240;
                                subcarrierSpacing = khz;
                            }
                        } else {
                            khz = 120;
                            subcarrierSpacing = khz;
                        }
                    } else {
                        khz = 60;
                        subcarrierSpacing = khz;
                    }
                } else {
                    khz = 30;
                    subcarrierSpacing = khz;
                }
            } else {
                khz = 15;
                subcarrierSpacing = khz;
            }
        } else {
            subcarrierSpacing = null;
        }
        byte[] triValue = reader.findValue(80);
        Integer triByteValue;
        if (triValue != null) {
            // Tag 80 must be exactly 3 bytes, read big-endian; any other length becomes null
            // rather than an error. For example, 0x00 0x01 0x00 gives 256.
            if (triValue.length != 3) {
                triValue = null;
            }
            if (triValue != null) {
                int high = (triValue[0] & 0xff) << 16 | (triValue[1] & 0xff) << 8;
                triByteValue = triValue[2] & 0xff | high;
            } else {
                triByteValue = null;
            }
        } else {
            triByteValue = null;
        }
        byte[] wideValue = reader.findValue(94);
        Long wideField = wideValue != null ? Long.valueOf(new TlvReader(wideValue).readLong()) : null;
        Boolean firstFlag = readFlag(reader, 78);
        Boolean secondFlag = readFlag(reader, 79);
        return new SystemInfo(states, details, nrPlmn, word, longField, subcarrierSpacing, triByteValue, wideField,
                firstFlag, secondFlag);
    }

    /**
     * Reads a one-byte boolean tag. It returns null when the tag is absent, throws when the value
     * is empty, and otherwise returns true for any nonzero first byte. Bytes after the first are
     * ignored.
     */
    public static final Boolean readFlag(TlvReader reader, int tag) throws TlvFormatException {
        byte[] value = reader.findValue(tag);
        if (value != null) {
            int length = value.length;
            boolean set = true;
            if (1 > length) {
                throw new TlvFormatException("TLV value too short (need 1, have " + value.length + ")");
            }
            return (value[0] & 0xff) == 0 ? false : set;
        }
        return null;
    }

    /**
     * Reads up to four receive chains from tags 16, 17, 21 and 22, numbered 0..3 in that order.
     * Each chain is a u8 active flag, four u32 readings in tenths and a u32 phase in hundredths.
     * The mode decides which readings are kept: the second and third only in mode 5, and the
     * fourth only outside modes 4 and 5. Tag 18 adds an optional summary value.
     */
    public static final AntennaReport parseAntennaReport(TlvReader reader, int mode) throws TlvFormatException {
        ValuePair[] chainTags = new ValuePair[4];
        Integer firstTag = 16;
        Integer firstChain = 0;
        chainTags[0] = new ValuePair(firstTag, firstChain);
        Integer secondTag = 17;
        Integer secondChain = 1;
        chainTags[1] = new ValuePair(secondTag, secondChain);
        Integer thirdTag = 21;
        Integer thirdChain = 2;
        chainTags[2] = new ValuePair(thirdTag, thirdChain);
        Integer fourthTag = 22;
        Integer fourthChain = 3;
        chainTags[3] = new ValuePair(fourthTag, fourthChain);
        Iterable tagPairs = CommonUtil.listOf(chainTags);
        ArrayList chains = new ArrayList<>();
        Iterator iterator = tagPairs.iterator();
        Object chainEntry;
        Double tenths;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Both are reset at the start of every pass, so a chain without a phase does not
            // inherit the previous chain's phase. When the loop ends, tenths is null, which is the
            // starting value for the summary below.
            tenths = null;
            chainEntry = null;
            if (!hasNext) {
                break;
            }
            ValuePair pair = (ValuePair) iterator.next();
            int tag = ((Number) pair.first).intValue();
            int chain = ((Number) pair.second).intValue();
            byte[] value = reader.findValue(tag);
            if (value != null) {
                TlvReader chainReader = new TlvReader(value);
                boolean active = chainReader.readU8() != 0;
                // Each u32 is cast to int so the readings are signed. Integer.MIN_VALUE is the
                // "not available" marker that tenthsOrNull turns into null.
                int firstRaw = (int) chainReader.readU32();
                int secondRaw = (int) chainReader.readU32();
                int thirdRaw = (int) chainReader.readU32();
                int fourthRaw = (int) chainReader.readU32();
                long phase = chainReader.readU32();
                chainReader.finish();
                int skipFourth = mode != 5 && mode != 4 ? 0 : 1;
                Double rx = tenthsOrNull(firstRaw);
                Double ecio = mode == 5 ? tenthsOrNull(secondRaw) : null;
                Double rscp = mode == 5 ? tenthsOrNull(thirdRaw) : null;
                Double rsrp;
                // The fourth reading survives only when the mode allows it, it is not the marker,
                // and it is above -200.0. For example, -1205 raw gives -120.5 and is kept, while
                // -2100 raw gives -210.0 and is dropped.
                if (skipFourth != 0 || (rsrp = tenthsOrNull(fourthRaw)) == null || !(rsrp.doubleValue() > -200.0)) {
                    rsrp = null;
                }
                Long phaseValue = phase;
                // A phase of 0xFFFFFFFF means "not available"; otherwise it is divided by 100, so
                // 1234 becomes 12.34.
                if (phase == 4294967295L) {
                    phaseValue = null;
                }
                if (phaseValue != null) {
                    tenths = phaseValue.longValue() / 100.0;
                    chainEntry = tenths;
                }
                chainEntry = new AntennaChainEntry(chain, active, rx, ecio, rscp, rsrp, tenths, null, null, null);
            }
            // chainEntry is non-null only when the tag was present, so missing tags leave gaps in
            // the chain numbers instead of null list items.
            if (chainEntry != null) {
                chains.add(chainEntry);
            }
        }
        // Tag 18 is a u8 enabled flag and a signed u32 in tenths. The flag is reported even when
        // false, but the value is reported only when the flag is set and the value is not
        // Integer.MIN_VALUE. For example, enabled with raw -735 gives -73.5.
        byte[] summaryValue = reader.findValue(18);
        ValuePair summary;
        if (summaryValue != null) {
            TlvReader summaryReader = new TlvReader(summaryValue);
            boolean enabled = summaryReader.readU8() != 0;
            int raw = (int) summaryReader.readU32();
            Boolean enabledValue = enabled;
            Integer rawValue = raw;
            summary = new ValuePair(enabledValue, rawValue);
        } else {
            summary = null;
        }
        Boolean enabled = summary != null ? (Boolean) summary.first : null;
        if (summary != null) {
            if (!(Boolean) summary.first) {
                summary = null;
            }
            if (summary != null) {
                int raw = ((Number) summary.second).intValue();
                Integer rawValue = raw;
                if (raw == Integer.MIN_VALUE) {
                    rawValue = null;
                }
                if (rawValue != null) {
                    tenths = rawValue.intValue() / 10.0;
                    chainEntry = tenths;
                }
            }
        }
        return new AntennaReport(mode, chains, enabled, tenths);
    }

    /**
     * Converts a signed tenths reading to a Double, with Integer.MIN_VALUE meaning "none". For
     * example, -975 gives -97.5.
     */
    public static final Double tenthsOrNull(int raw) {
        Integer value = raw;
        if (value.intValue() == Integer.MIN_VALUE) {
            value = null;
        }
        if (value != null) {
            return value.intValue() / 10.0;
        }
        return null;
    }

    /**
     * Throws the job's cancellation exception when the context holds a job that is no longer
     * active. A context without a job returns normally.
     */
    public static final void throwIfCancelled(ContextMap context) {
        JobHandle job = (JobHandle) context.get(Alignments.jobKey);
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
    }

    /**
     * Escapes bytes in C style: quote, apostrophe and backslash get a backslash, bytes 7..13 use
     * their letter escapes, printable 32..126 are copied as-is, and everything else becomes a
     * backslash with three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    if (b >= 32 && b <= 126) {
                                        builder.append((char) b);
                                        break;
                                    }
                                    // octal escape for non-printable bytes
                                    builder.append('\\');
                                    // Promoting the byte to int sign-extends it, and the masks
                                    // keep only 2, 3 and 3 bits. For example, byte -1 gives digits
                                    // 3, 7, 7, written as \377, and byte 1 gives \001.
                                    builder.append((char) ((b >>> 6 & 3) + 48));
                                    builder.append((char) ((b >>> 3 & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Finds the index just after the grapheme that starts at start. If emoji support is loaded, it
     * first asks the emoji processor where an emoji covering start ends. If that finds nothing
     * (-1), it falls back to BreakIterator.following, which returns BreakIterator.DONE when no
     * boundary follows.
     */
    public static final int nextGraphemeIndex(String text, int start) {
        EmojiSupport emoji = getLoadedEmojiSupport();
        Integer emojiEnd = null;
        if (emoji != null) {
            // The emoji path is used only in load state 1; any other state is reported through
            // Errors.illegalState, and 0 is returned if that call comes back.
            if ((emoji.loadState() != 1 ? 0 : 1) == 0) {
                Errors.illegalState("Not initialized yet");
                return 0;
            }
            ComposeSupport.requireNonNull(text, "charSequence cannot be null");
            EmojiProcessor processor = emoji.helper.processor;
            int spanEnd;
            found: {
                if (start >= 0 && start < text.length()) {
                    if ((Object) text instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) text;
                        EmojiTextSpan[] spans = spanned.getSpans(start, start + 1, EmojiTextSpan.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break found;
                        }
                    }
                    // The processor scans only a window of up to 16 characters on each side,
                    // clamped to the text. For example, start 5 in a 30-character text scans [0,
                    // 21). The callback records the end of the emoji that covers start.
                    spanEnd = ((EmojiEndCallback) processor.process(text, Math.max(0, start - 16),
                            Math.min(text.length(), start + 16), Integer.MAX_VALUE, true, new EmojiEndCallback(start))).end;
                } else {
                    // An out-of-range start skips the emoji lookup and goes straight to
                    // BreakIterator.
                    spanEnd = -1;
                }
            }
            Integer spanEndValue = spanEnd;
            if (spanEnd != -1) {
                emojiEnd = spanEndValue;
            }
        }
        if (emojiEnd != null) {
            return emojiEnd;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.following(start);
    }

    /**
     * Finds where the grapheme ending before start begins. Emoji support is asked about the
     * position start-1, clamped at 0; when it answers -1 or is not loaded, BreakIterator.preceding
     * decides.
     */
    public static final int previousGraphemeIndex(String text, int start) {
        EmojiSupport emoji = getLoadedEmojiSupport();
        Integer emojiStart = null;
        if (emoji != null) {
            Integer candidate = emoji.previousEmojiStart(text, Math.max(0, start - 1));
            if (candidate.intValue() != -1) {
                emojiStart = candidate;
            }
        }
        if (emojiStart != null) {
            return emojiStart;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(text);
        return characterInstance.preceding(start);
    }

    /**
     * The dark theme uses a fixed color constant; otherwise the color comes from the shared
     * palette tone selected by LayoutUtil.toneKey.
     */
    public static final long getMutedColor() {
        if (ThemeState.isDark()) {
            return ColorUtil.colorOf(4289755136L);
        }
        return ColorPalette.tones.get(LayoutUtil.toneKey(2, 0, 4)).value;
    }

    /**
     * Returns the emoji support only when it is configured and in load state 1, so callers can
     * treat null as "use plain BreakIterator rules".
     */
    public static final EmojiSupport getLoadedEmojiSupport() {
        if (EmojiSupport.isConfigured()) {
            EmojiSupport emoji = EmojiSupport.instance();
            if (emoji.loadState() == 1) {
                return emoji;
            }
        }
        return null;
    }

    /**
     * Formats the value in base 16 with a "0x" prefix. For example, 255 gives "0xff".
     * Integer.toString keeps the sign, so -1 gives "0x-1" rather than a two's-complement form.
     */
    public static final String toHexString(int num) {
        ModifierUtil.checkRadix(16);
        String hex = Integer.toString(num, 16);
        return "0x".concat(hex);
    }

    /**
     * Returns the context's job. If there is none, it passes the context to Errors.illegalStateFor
     * with the "doesn't contain Job" message, and returns null only if that call comes back.
     */
    public static final JobHandle jobFromContext(ContextMap context) {
        JobHandle job = (JobHandle) context.get(Alignments.jobKey);
        if (job != null) {
            return job;
        }
        Errors.illegalStateFor(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    /**
     * Builds the icon once and then serves it from okIcon. It has a 24x24 size over a 1282.8-unit
     * square viewport and one group that holds a single filled path.
     */
    public static final VectorIcon getOkIcon() {
        VectorIcon icon = CellInfoParsingKt.okIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Ok.Regular", 24.0F, 24.0F, 1282.8F, 1282.8F, 0L, 0, false, 224);
        builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1282.8F, EmptyItems.INSTANCE);
        // One closed outline made of a move, line segments and quadratic curves, filled with
        // ColorValue.fillColor.
        VectorIconBuilder.addPath(builder,
                CommonUtil.listOf(new PathNode[]{new PathMove(441.9F, 201.4F), new PathLine(112.9F, 686.4F),
                new PathQuad(106.9F, 695.4F, 108.9F, 705.9F), new PathQuad(110.9F, 716.4F, 119.9F, 722.4F),
                new PathLine(149.9F, 744.4F), new PathQuad(158.9F, 750.4F, 169.9F, 748.4F),
                new PathQuad(180.9F, 746.4F, 186.9F, 737.4F), new PathLine(474.9F, 307.4F),
                new PathQuad(477.9F, 303.4F, 482.9F, 302.9F), new PathQuad(487.9F, 302.4F, 490.9F, 306.4F),
                new PathLine(1097.9F, 1092.4F), new PathQuad(1104.9F, 1101.4F, 1115.9F, 1102.9F),
                new PathQuad(1126.9F, 1104.4F, 1135.9F, 1097.4F), new PathLine(1163.9F, 1074.4F),
                new PathQuad(1172.9F, 1067.4F, 1174.4F, 1056.4F), new PathQuad(1175.9F, 1045.4F, 1168.9F, 1036.4F),
                new PathLine(518.9F, 198.4F), new PathQuad(508.9F, 186.4F, 494.4F, 182.4F),
                new PathQuad(479.9F, 178.4F, 465.4F, 183.4F), new PathQuad(450.9F, 188.4F, 441.9F, 201.4F),
                PathClose.INSTANCE}), 0,
                new SolidFill(ColorValue.fillColor), null, 0.0F, 0, 0, 16356);
        builder.clearGroup();
        // The assignment stores the built icon in the cache and returns it in one step, so later
        // calls take the early return.
        return CellInfoParsingKt.okIcon = builder.build();
    }

    /**
     * Uses the real parent when there is one. Otherwise it falls back to a ViewParent stored in
     * the view's tag under view_tree_disjoint_parent, and returns null if the tag holds anything
     * else or nothing.
     */
    public static final ViewParent getViewTreeParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Returns the nested bundle under key. A missing or wrongly typed value is reported through
     * Errors.illegalArgument with a message naming the key.
     */
    public static final Bundle getBundleOrThrow(String key, Bundle bundle) {
        Bundle nested = bundle.getBundle(key);
        if (nested != null) {
            return nested;
        }
        Errors.illegalArgument(StringConcat.wrapText("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    public static final long getSurfaceColor() {
        return ColorUtil.colorOf(ThemeState.isDark() ? 4278225275L : 4282441936L);
    }

    /**
     * JobSupportImpl jobs get the handler attached directly. Any other job receives the handler's
     * own isOnCancelling, the onCancelling argument, and a function reference to the handler's
     * invoke(Throwable).
     */
    public static final Disposable invokeOnCompletion(JobHandle job, boolean onCancelling, CompletionHandler handler) {
        if (job instanceof JobSupportImpl) {
            return ((JobSupportImpl) job).attachHandler(onCancelling, handler);
        }
        return job.invokeOnCompletion(handler.isOnCancelling(), onCancelling,
                new FunctionRef(1, handler, CompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1));
    }

    /**
     * Packs two flags into bits 0 and 1 and the float's raw bits into the upper 32 bits. For
     * example, 1.0f (0x3F800000) with first=true and second=false gives 0x3F80000000000001.
     */
    public static final long packFlags(float value, boolean first, boolean second) {
        return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    /**
     * A context without a job counts as active.
     */
    public static final boolean isJobActive(ContextMap context) {
        JobHandle job = (JobHandle) context.get(Alignments.jobKey);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Renders the band selector by passing resolved arguments on to
     * LayoutUtil.bandSelectorContent. Bits in defaults select which parameters use their defaults:
     * 2 for modifier, 0x40 for horizontal, 0x80 for fling and 0x100 for enabled. Bits in changed
     * say which arguments the caller already compared. The dirty mask combines those bits with
     * composer.changed checks for the arguments not yet compared.
     */
    public static final void renderBandSelector(int beyondCount, int changed, int defaults, Alignment alignment,
            HorizontalPlacement horizontal, ComposableContent content, UiComposer composer, UiModifier modifier,
            StateSource stateSource, ScrollHolder scrollHolder, PaddingSpec padding, ListState listState, Marker marker,
            FlingConfig fling, boolean enabled) {
        composer.startRestartGroup(1860873769);
        int dirty = (composer.changed(listState) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The fixed bits ORed in here cover parameters whose change state is not checked
        // individually.
        int dirtyWithFixed = dirty | 0xd80;
        if ((changed & 0x6000) == 0) {
            dirtyWithFixed |= composer.changedInt(beyondCount) ? 16384 : 8192;
        }
        int dirtyWithHorizontal = dirtyWithFixed | 0x30000;
        int horizontalDefault = defaults & 0x40;
        HorizontalPlacement horizontalValue;
        if (horizontalDefault != 0) {
            dirtyWithHorizontal = 0x1b0000 | dirtyWithFixed;
            horizontalValue = horizontal;
        } else if ((0x180000 & changed) == 0) {
            horizontalValue = horizontal;
            dirtyWithHorizontal |= composer.changed(horizontal) ? 1048576 : 524288;
        } else {
            horizontalValue = horizontal;
        }
        int flingBits;
        FlingConfig flingValue;
        if ((defaults & 0x80) == 0) {
            flingValue = fling;
            if (composer.changed(fling)) {
                flingBits = 8388608;
            } else {
                flingBits = 4194304;
            }
        } else {
            flingValue = fling;
            flingBits = 4194304;
        }
        int dirtyWithFling = dirtyWithHorizontal | flingBits;
        int enabledDefault = defaults & 0x100;
        if (enabledDefault != 0) {
            dirtyWithFling |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirtyWithFling |= composer.changedBoolean(enabled) ? 67108864 : 33554432;
        }
        int dirtyAll = dirtyWithFling | 0x30000000;
        int changedFlag = 1;
        Alignment alignmentValue;
        UiModifier modifierValue;
        StateSource stateSourceValue;
        ScrollHolder scrollHolderValue;
        PaddingSpec paddingValue;
        Marker markerValue;
        // When shouldExecute is false, the body is skipped with skipToGroupEnd and the incoming
        // argument values are kept for the restart block.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            // Bit 1 of changed, with valid defaults, means defaults were already resolved on an
            // earlier pass. The incoming values are reused, and only the fling bits are cleared
            // when fling is a default.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x80) != 0) {
                    dirtyAll &= 0xfe3fffff;
                }
                alignmentValue = alignment;
                modifierValue = modifier;
                stateSourceValue = stateSource;
                scrollHolderValue = scrollHolder;
                paddingValue = padding;
                markerValue = marker;
            } else {
                // On this path every unset argument gets its default: an empty modifier, zero
                // padding, the default alignment and marker, a remembered scroll holder, and, when
                // the matching defaults bit is set, the default horizontal placement, a remembered
                // fling and enabled=true.
                modifierValue = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
                FixedPadding zeroPadding = new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F);
                alignmentValue = Alignments.defaultAlignment;
                if (horizontalDefault != 0) {
                    horizontalValue = Alignments.defaultHorizontal;
                }
                if ((defaults & 0x80) != 0) {
                    flingValue = UiUtil.rememberFling(listState, null, composer, dirtyAll & 0xe | 0x30000, 30);
                    dirtyAll &= 0xfe3fffff;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                int stateBits = dirtyAll & 0xe | 0x1b0;
                // The remembered DefaultStateSource is rebuilt when listState changed, or when
                // nothing was remembered yet, so it always wraps the current listState.
                int stateChanged = ((stateBits & 0xe ^ 6) <= 4 || !composer.changed(listState)) && (stateBits & 6) != 4
                        ? 0 : changedFlag;
                Object remembered = composer.rememberedValue();
                if (stateChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                    remembered = new DefaultStateSource(listState);
                    composer.updateRememberedValue(remembered);
                }
                DefaultStateSource defaultSource = (DefaultStateSource) remembered;
                markerValue = Marker.defaultMarker;
                scrollHolderValue = ScrollHolders.remember(composer);
                stateSourceValue = defaultSource;
                paddingValue = zeroPadding;
            }
            composer.endDefaults();
            int shifted = dirtyAll >> 6;
            // The dirty bits are shifted and masked into the positions of the callee's own
            // parameters, with fixed bits ORed in for the arguments passed as already known.
            LayoutUtil.bandSelectorContent(beyondCount, dirtyAll >> 3 & 0xe | 0x6000 | dirtyAll << 3 & 0x70 | 0xd80
                    | 0x70000 & shifted | 0x380000 & shifted | dirtyAll << 12 & 0xe000000 | 0x30000000,
                    0xe000 & shifted | 0x1b0d86, alignmentValue, horizontalValue, content, composer, modifierValue,
                    stateSourceValue, scrollHolderValue, paddingValue, listState, markerValue, flingValue, enabled);
        } else {
            composer.skipToGroupEnd();
            alignmentValue = alignment;
            paddingValue = padding;
            markerValue = marker;
            modifierValue = modifier;
            stateSourceValue = stateSource;
            scrollHolderValue = scrollHolder;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved values, not the raw arguments, together with
            // the original changed and defaults masks, so a recomposition starts from the same
            // inputs.
            scope.updateBlock = new BandSelectorRestarter(listState, modifierValue, paddingValue, alignmentValue, beyondCount,
                    horizontalValue, flingValue, enabled, stateSourceValue, markerValue, scrollHolderValue, content,
                    changed, defaults);
        }
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isNotTrailByte(byte b) {
        // Trail bytes 0x80..0xBF are -128..-65 as signed bytes. So 0xBF (-65) returns false, 0xC0
        // (-64) returns true, and every ASCII byte, being positive, returns true.
        return b > -65;
    }

    /**
     * Shows content in a popup placed next to an anchor. It remembers four animation values, the
     * latest dismiss and shown callbacks, a task scope, a showing flag, the popup size and a drag
     * offset. It launches a visibility effect keyed on visible, measures the anchor through an
     * onPlaced placeholder, and then computes the padding, safe area, offset, sides, pivot and
     * transform origin before handing everything to container.
     */
    public static final void renderAnchoredPopup(boolean visible, ComposableContent container, UiModifier modifier,
            PopupPlacement placement, PopupAnchor anchor, boolean animate, Action onDismiss, Action onShown,
            float elevation, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(1283987537);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(container) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(placement) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // A null anchor is compared as -1 so it still takes part in change detection.
            dirty |= composer.changedInt(anchor == null ? -1 : anchor.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(animate) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onShown) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        int dirtyAll = (0x30000000 & changed) == 0 ? dirty | (composer.changedFloat(elevation) ? 536870912 : 268435456)
                : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            Marker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                remembered = AnimatableFactory.create(0.0F, 0.01F);
                composer.updateRememberedValue(remembered);
            }
            AnimatableFloat alphaAnim = (AnimatableFloat) remembered;
            Object rememberedScale = composer.rememberedValue();
            if (rememberedScale == empty) {
                rememberedScale = AnimatableFactory.create(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedScale);
            }
            AnimatableFloat scaleAnim = (AnimatableFloat) rememberedScale;
            Object rememberedTranslation = composer.rememberedValue();
            if (rememberedTranslation == empty) {
                rememberedTranslation = AnimatableFactory.create(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedTranslation);
            }
            AnimatableFloat translationAnim = (AnimatableFloat) rememberedTranslation;
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                rememberedProgress = AnimatableFactory.create(0.0F, 0.01F);
                composer.updateRememberedValue(rememberedProgress);
            }
            AnimatableFloat progressAnim = (AnimatableFloat) rememberedProgress;
            MutableValue dismissState = ComposeSupport.rememberUpdated(onDismiss, composer);
            MutableValue shownState = ComposeSupport.rememberUpdated(onShown, composer);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = CommonUtil.createScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            Object rememberedShowing = composer.rememberedValue();
            if (rememberedShowing == empty) {
                rememberedShowing = ComposeSupport.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedShowing);
            }
            MutableValue showing = (MutableValue) rememberedShowing;
            Object rememberedSize = composer.rememberedValue();
            if (rememberedSize == empty) {
                rememberedSize = ComposeSupport.mutableState(new IntSizeValue(0L));
                composer.updateRememberedValue(rememberedSize);
            }
            MutableValue popupSize = (MutableValue) rememberedSize;
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == empty) {
                rememberedOffset = ComposeSupport.mutableState(new OffsetValue(0L));
                composer.updateRememberedValue(rememberedOffset);
            }
            MutableValue dragOffset = (MutableValue) rememberedOffset;
            Boolean visibleKey = visible;
            // The visibility effect is rebuilt when visible or animate changed, or when any
            // animatable or the shown-callback holder is a different instance. Otherwise the
            // remembered one is reused.
            boolean effectChanged = (dirtyAll & 0x70000) == 131072 | ((dirtyAll & 0xe) == 4
                    | composer.changedInstance(progressAnim) | composer.changedInstance(alphaAnim)
                    | composer.changedInstance(scaleAnim)) | composer.changedInstance(translationAnim)
                    | composer.changed(shownState);
            Object rememberedEffect = composer.rememberedValue();
            Object effect;
            if (!effectChanged && rememberedEffect != empty) {
                effect = rememberedEffect;
            } else {
                effect = new PopupVisibilityEffect(visible, showing, progressAnim, animate, scaleAnim, alphaAnim,
                        translationAnim, shownState, null);
                composer.updateRememberedValue(effect);
            }
            CommonUtil.launchedEffect((Block2) effect, composer, visibleKey);
            // With visible false and the showing flag cleared, nothing is laid out. The method
            // closes its group and registers a restart block that differs from the other exits
            // only in its trailing value.
            if (!visible && !(Boolean) showing.getValue()) {
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new PopupRestarter(visible, container, modifier, placement, anchor,
                            animate, onDismiss, onShown, elevation, content, changed, 0);
                    return;
                }
                return;
            }
            Object rememberedBounds = composer.rememberedValue();
            PixelRect emptyRect = PixelRect.EMPTY;
            if (rememberedBounds == empty) {
                rememberedBounds = ComposeSupport.mutableState(emptyRect);
                composer.updateRememberedValue(rememberedBounds);
            }
            MutableValue anchorBounds = (MutableValue) rememberedBounds;
            Object rememberedRecorder = composer.rememberedValue();
            if (rememberedRecorder == empty) {
                // The recorder writes the anchor's placed bounds into anchorBounds, which starts
                // as PixelRect.EMPTY.
                rememberedRecorder = new BoundsRecorder(14, anchorBounds);
                composer.updateRememberedValue(rememberedRecorder);
            }
            Callback1 recorder = (Callback1) rememberedRecorder;
            LayoutPrimitives.placeholder(composer, ModifierUtil.onPlaced(EmptyModifier.INSTANCE, recorder));
            // Until the anchor has been placed once, its bounds stay empty, so the method exits
            // and registers a restart block to run again after placement.
            if (UiBasics.same((PixelRect) anchorBounds.getValue(), emptyRect)) {
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new PopupRestarter(visible, container, modifier, placement, anchor,
                            animate, onDismiss, onShown, elevation, content, changed, 1);
                    return;
                }
                return;
            }
            PixelRect bounds = (PixelRect) anchorBounds.getValue();
            long size = ((IntSizeValue) popupSize.getValue()).packed;
            int anchorBits = dirtyAll >> 12 & 0xe | dirtyAll >> 6 & 0x70;
            int boundsTop = bounds.top;
            int boundsRight = bounds.right;
            int boundsLeft = bounds.left;
            DensityInfo density = (DensityInfo) composer.consume(Locals.density);
            WindowInfo windowInfo = (WindowInfo) composer.consume(Locals.windowInfo);
            LayoutDirection direction = (LayoutDirection) composer.consume(Locals.layoutDirection);
            InsetsValue sideBars = LayoutLookups.insets(composer).sideBars;
            InsetsValue topBar = LayoutLookups.insets(composer).topBar;
            InsetsValue bottomArea = LayoutLookups.insets(composer).bottomArea;
            InsetsValue bottomBar = LayoutLookups.insets(composer).bottomBar;
            FixedPadding placementPadding = (FixedPadding) placement.padding;
            boolean paddingChanged = composer.changedInt(direction.ordinal()) | composer.changed(density)
                    | composer.changed(placementPadding);
            Object rememberedPadding = composer.rememberedValue();
            if (paddingChanged || rememberedPadding == empty) {
                // The placement padding is converted to pixels with start and end resolved for the
                // current layout direction. It is cached until the direction, density or padding
                // changes.
                rememberedPadding = new PixelRect(density.roundToPx(placementPadding.start(direction)),
                        density.roundToPx(placementPadding.top), density.roundToPx(placementPadding.end(direction)),
                        density.roundToPx(placementPadding.bottom));
                composer.updateRememberedValue(rememberedPadding);
            }
            PixelRect paddingRect = (PixelRect) rememberedPadding;
            long containerSize = ((WindowInfoImpl) windowInfo).containerSize();
            boolean directionChanged = composer.changedInt(direction.ordinal());
            boolean areaChanged = composer.changed(density) | directionChanged | composer.changed(sideBars)
                    | composer.changed(topBar) | composer.changed(bottomArea) | composer.changed(bottomBar)
                    | composer.changedLong(containerSize);
            Object rememberedArea = composer.rememberedValue();
            if (areaChanged || rememberedArea == empty) {
                // The container size packs the width in its high 32 bits and the height in its low
                // 32 bits. For example, a 1080x2400 container with sideBars right 0 and bottom
                // insets of 63 and 126 gives a right edge of 1080 and a bottom of 2211.
                rememberedArea = new PixelRect(sideBars.bounds().left, topBar.bounds().top,
                        (int) (containerSize >> 32) - sideBars.bounds().right,
                        (int) (containerSize & 0xffffffffL) - bottomArea.bounds().bottom - bottomBar.bounds().bottom);
                composer.updateRememberedValue(rememberedArea);
            }
            PixelRect safeArea = (PixelRect) rememberedArea;
            int anchorCheck = anchorBits & 0xe ^ 6;
            boolean anchorChanged = anchorCheck > 4 && composer.changedInt(anchor.ordinal()) || (anchorBits & 6) == 4;
            boolean originChanged = composer.changed(paddingRect) | anchorChanged | composer.changed(bounds)
                    | composer.changedInt(direction.ordinal()) | composer.changedLong(containerSize);
            Object rememberedOrigin = composer.rememberedValue();
            if (originChanged || rememberedOrigin == empty) {
                int ordinal = UiUtil.resolveAnchor(anchor, direction).ordinal();
                // Resolved anchors with ordinal 1, 3 or 5 measure X from the anchor's right edge
                // minus the right padding. The others measure from its left edge plus the left
                // padding.
                int originX = ordinal != 1 && ordinal != 3 && ordinal != 5 ? boundsLeft + paddingRect.left
                        : boundsRight - paddingRect.right;
                int verticalOrdinal = UiUtil.resolveAnchor(anchor, direction).ordinal();
                // The origin is stored as fractions of the container size. For example, originX
                // 540 in a 1080-wide container gives 0.5.
                long packed = UiUtil.packFloats((float) originX / (int) (containerSize >> 32),
                        (float) (verticalOrdinal != 4 && verticalOrdinal != 5 ? bounds.bottom + paddingRect.bottom
                        : boundsTop - paddingRect.bottom) / (int) (containerSize & 0xffffffffL));
                OriginValue origin = new OriginValue(packed);
                composer.updateRememberedValue(origin);
                rememberedOrigin = origin;
            }
            long origin = ((OriginValue) rememberedOrigin).packed;
            boolean offsetInputsChanged = composer.changedLong(size) | composer.changed(safeArea) | composer.changed(bounds);
            boolean anchorDirty;
            if ((anchorCheck <= 4 || !composer.changedInt(anchor.ordinal())) && (anchorBits & 6) != 4) {
                anchorDirty = false;
            } else {
                anchorDirty = true;
            }
            boolean offsetChanged = anchorDirty | offsetInputsChanged | composer.changedInt(direction.ordinal())
                    | composer.changed(paddingRect);
            boolean placementDirty;
            if (((anchorBits & 0x70 ^ 0x30) <= 32 || !composer.changed(placement)) && (anchorBits & 0x30) != 32) {
                placementDirty = false;
            } else {
                placementDirty = true;
            }
            boolean offsetAllChanged = offsetChanged | placementDirty;
            Object rememberedPopupOffset = composer.rememberedValue();
            if (offsetAllChanged || rememberedPopupOffset == empty) {
                long offset;
                // A packed size of 0 means the popup has not been measured yet, so the offset
                // stays 0 instead of calling calculateOffset.
                if (IntSizeValue.samePacked(size, 0L)) {
                    offset = 0L;
                } else {
                    offset = placement.calculateOffset(bounds, safeArea, direction, size, paddingRect, anchor);
                }
                rememberedPopupOffset = new IntOffsetValue(offset);
                composer.updateRememberedValue(rememberedPopupOffset);
            }
            long popupOffset = ((IntOffsetValue) rememberedPopupOffset).packed;
            boolean sidesChanged = composer.changedLong(size) | composer.changed(safeArea) | composer.changed(bounds)
                    | (anchorCheck > 4 && composer.changedInt(anchor.ordinal()) || (anchorBits & 6) == 4)
                    | composer.changedLong(popupOffset) | composer.changedInt(direction.ordinal());
            Object rememberedSides = composer.rememberedValue();
            if (sidesChanged || rememberedSides == empty) {
                if (IntSizeValue.samePacked(size, 0L)) {
                    int ordinal = UiUtil.resolveAnchor(anchor, direction).ordinal();
                    boolean endSide = ordinal == 1 || ordinal == 3 || ordinal == 5;
                    rememberedSides = new PopupSides(true, false, endSide);
                } else {
                    // The popup's vertical centre is compared with the anchor's. For example, a
                    // popup 200 high at y 500 has its centre at 600; an anchor with top 550 and
                    // height 100 also has its centre at 600, so neither pastCenter nor
                    // beforeCenter is set.
                    int popupCenterY = (int) (size & 0xffffffffL) / 2 + (int) (popupOffset & 0xffffffffL);
                    int anchorCenterY = bounds.height() / 2 + boundsTop;
                    boolean pastCenter = popupCenterY > anchorCenterY;
                    boolean beforeCenter = popupCenterY < anchorCenterY;
                    int popupX = (int) (popupOffset >> 32);
                    int leftDistance = Math.abs(popupX - boundsLeft);
                    // nearEnd is set when the popup's right edge is closer to the anchor's right
                    // edge than the popup's left edge is to the anchor's left edge.
                    boolean nearEnd = Math.abs(popupX + (int) (size >> 32) - boundsRight) < leftDistance;
                    rememberedSides = new PopupSides(pastCenter, beforeCenter, nearEnd);
                }
                composer.updateRememberedValue(rememberedSides);
            }
            PopupSides sides = (PopupSides) rememberedSides;
            boolean pivotChanged = composer.changedLong(size) | composer.changedLong(popupOffset) | composer.changed(sides)
                    | composer.changedLong(containerSize) | composer.changedLong(origin);
            Object rememberedPivot = composer.rememberedValue();
            if (pivotChanged || rememberedPivot == empty) {
                if (!IntSizeValue.samePacked(size, 0L)) {
                    boolean pastCenter = sides.pastCenter;
                    boolean beforeCenter = sides.beforeCenter;
                    float pivotX;
                    if (sides.nearEnd) {
                        pivotX = (int) (popupOffset >> 32) + (int) (size >> 32);
                    } else {
                        pivotX = (int) (popupOffset >> 32);
                    }
                    int popupY = (int) (popupOffset & 0xffffffffL);
                    // The pivot X is the popup edge on the nearEnd side. The pivot Y is the
                    // popup's middle when centred, its bottom when only beforeCenter is set, and
                    // its top otherwise. Both are divided by the container size.
                    origin = UiUtil.packFloats(pivotX / (int) (containerSize >> 32),
                            ((!pastCenter && !beforeCenter ? 1 : 0) != 0 ? (int) (size & 0xffffffffL) / 2.0F + popupY
                            : !pastCenter && beforeCenter ? popupY + (int) (size & 0xffffffffL) : popupY)
                            / (int) (containerSize & 0xffffffffL));
                }
                rememberedPivot = new OriginValue(origin);
                composer.updateRememberedValue(rememberedPivot);
            }
            long pivot = ((OriginValue) rememberedPivot).packed;
            boolean sidesDirty = composer.changed(sides);
            Object rememberedTransformOrigin = composer.rememberedValue();
            if (sidesDirty || rememberedTransformOrigin == empty) {
                boolean pastCenter = sides.pastCenter;
                boolean beforeCenter = sides.beforeCenter;
                // The transform origin uses the same rules as fractions of the popup itself: X is
                // 1 for nearEnd and 0 otherwise, and Y is 0.5 when centred, 1 when only
                // beforeCenter is set, and 0 otherwise.
                long packedOrigin = LayoutUtil.packOffset(sides.nearEnd ? 1.0F : 0.0F,
                        (!pastCenter && !beforeCenter ? 1 : 0) != 0 ? 0.5F : pastCenter || !beforeCenter ? 0.0F : 1.0F);
                OriginValue originValue = new OriginValue(packedOrigin);
                composer.updateRememberedValue(originValue);
                rememberedTransformOrigin = originValue;
            }
            long transformOrigin = ((OriginValue) rememberedTransformOrigin).packed;
            PopupLayoutInfo layoutInfo = new PopupLayoutInfo(safeArea, paddingRect, pivot, transformOrigin, sides);
            Object rememberedForwarder = composer.rememberedValue();
            if (rememberedForwarder == empty) {
                rememberedForwarder = new StateForwarder(26, dismissState);
                composer.updateRememberedValue(rememberedForwarder);
            }
            Action dismiss = (Action) rememberedForwarder;
            // The container gets the current showing flag and a composable that draws the popup
            // with every computed value. Its mask passes the caller's modifier bits on.
            container.invokeWith(showing.getValue(),
                    CommonUtil.composableLambda(-947271253, new PopupContentLambda(visible, scope, progressAnim, dismiss,
                    animate, translationAnim, modifier, layoutInfo, elevation, placement, anchor, dragOffset,
                    anchorBounds, alphaAnim, scaleAnim, popupSize, content), composer),
                    composer, dirtyAll << 3 & 0x380 | 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PopupRestarter(visible, container, modifier, placement, anchor, animate,
                    onDismiss, onShown, elevation, content, changed, 2);
        }
    }

    /**
     * Creates a stepper whose first step is the continuation that
     * ComposeSupport.createContinuation builds from block, with the stepper passed in both leading
     * positions.
     */
    public static SequenceStepper buildIterator(Block2 block) {
        SequenceStepper stepper = new SequenceStepper();
        stepper.nextStep = ComposeSupport.createContinuation(stepper, stepper, block);
        return stepper;
    }

    /**
     * Supplies the scroll config and theme colors locals and then renders ProvidedContentLambda.
     * The config is built from a remembered setter that writes into a remembered PolicyState,
     * which starts as null.
     */
    public static final void renderWithProviders(UiModifier modifier, ComposableContent content, UiComposer composer,
            int changed) {
        composer.startRestartGroup(790527681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            Marker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                Alignments equality = Alignments.stateEquality;
                PolicyState state = new PolicyState(null, equality);
                composer.updateRememberedValue(state);
                remembered = state;
            }
            MutableValue holder = (MutableValue) remembered;
            Object rememberedSetter = composer.rememberedValue();
            if (rememberedSetter == empty) {
                rememberedSetter = new StateSetter(5, holder);
                composer.updateRememberedValue(rememberedSetter);
            }
            ProvidedValue[] provided = new ProvidedValue[2];
            Action setter = (Action) rememberedSetter;
            ThemeColors colors = ThemeColorsFactory.remember(ColorUtil.neutral, composer, 6);
            ScrollConfig config = ProviderUtil.rememberScrollConfig(setter, composer, 2);
            provided[0] = ProviderKeys.configKey.provides(config);
            provided[1] = ProviderKeys.colorsKey.provides(colors);
            ProviderUtil.provideAll(provided, CommonUtil.composableLambda(1070596993,
                    new ProvidedContentLambda(modifier, holder, content, colors, setter), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierContentRestarter(modifier, content, changed, 4);
        }
    }

    /**
     * Reads one 10-byte cell record: an unsigned u16, three signed words in tenths, and a trailing
     * u16 that is read only to keep the reader aligned. For example, 0xFC4F becomes -945, which is
     * -94.5.
     */
    public static final LteCellMeasurement readCellEntry(TlvReader reader) throws TlvFormatException {
        LteCellMeasurement cell = new LteCellMeasurement(reader.readU16(), (short) reader.readU16() / 10.0,
                (short) reader.readU16() / 10.0, (short) reader.readU16() / 10.0);
        reader.readU16();
        return cell;
    }

    /**
     * Picks a rendering path by which locals are already provided. With both colors and config, it
     * lays out a box node and invokes content directly. With only one of them, it delegates to the
     * helper that supplies the missing one. With neither, it calls renderWithProviders. Each
     * branch uses its own replace-group key, so switching branches does not reuse another branch's
     * group.
     */
    public static final void renderProvidedContent(UiModifier modifier, ComposableContent content, UiComposer composer,
            int changed) {
        composer.startRestartGroup(155925518);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int hasColors;
            if (composer.consume(ProviderKeys.colorsKey) != null) {
                hasColors = 1;
            } else {
                hasColors = 0;
            }
            int hasConfig;
            if (composer.consume(ProviderKeys.configKey) != null) {
                hasConfig = 1;
            } else {
                hasConfig = 0;
            }
            if (hasColors != 0 && hasConfig != 0) {
                composer.startReplaceGroup(-1977187922);
                LayoutPolicy policy = BoxPolicies.forAlignment(Alignments.boxAlignment, true);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory factory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                UiUtil.setNodeValue(NodeSetters.setPolicy, composer, policy);
                UiUtil.setNodeValue(NodeSetters.setLocals, composer, locals);
                Integer hash = hashCode;
                UiUtil.setNodeValue(NodeSetters.setKeyHash, composer, hash);
                UiUtil.applyKeyHash(NodeSetters.applyHash, composer);
                UiUtil.setNodeValue(NodeSetters.setModifier, composer, materialized);
                content.invoke(composer, dirty >> 3 & 0xe);
                composer.end(true);
                composer.end(false);
            } else if (hasColors != 0) {
                composer.startReplaceGroup(-1976997706);
                ProviderUtil.renderWithColors(modifier, content, composer, dirty & 0x7e);
                composer.end(false);
            } else if (hasConfig != 0) {
                composer.startReplaceGroup(-1976846922);
                ScrollProviders.renderWithConfig(modifier, content, composer, dirty & 0x7e);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1976716505);
                renderWithProviders(modifier, content, composer, dirty & 0x7e);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierContentRestarter(modifier, content, changed, 3);
        }
    }

    /**
     * Builds a hex command string. Each code is written low byte first, then high byte, and the
     * final byte is 1 for a three-digit MNC. For example, MCC "123" (0x7b) with MNC "45" (0x2d)
     * gives 0104007b002d0011010000. MNC "045" parses to 45 but sets the final byte to 01, so the
     * leading zero survives only through that flag.
     */
    public static final String encodePlmnCommand(PlmnId plmn) {
        int mcc = Integer.parseInt(plmn.mcc);
        String mncText = plmn.mnc;
        int mnc = Integer.parseInt(mncText);
        int threeDigitMnc = mncText.length() == 3 ? 1 : 0;
        return String.format("010400%02x%02x%02x%02x110100%02x",
                Arrays.copyOf(new Object[]{Integer.valueOf(mcc & 0xff), Integer.valueOf(mcc >> 8),
                Integer.valueOf(mnc & 0xff), Integer.valueOf(mnc >> 8), Integer.valueOf(threeDigitMnc)}, 5));
    }

    /**
     * Renders a slider inside a content-color provider set to the track color. On the defaults
     * path, the modifier, padding and step are always replaced with the empty modifier,
     * SliderDefaults.contentPadding and 16.0, while the colors come from SliderDefaults only when
     * defaults bit 8 is set.
     */
    public static final void renderSlider(SliderState state, UiModifier modifier, float stepDp, SliderColors colors,
            PaddingSpec padding, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1020582649);
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed
                : changed) | 0x1b0;
        SliderColors colorsValue;
        if ((changed & 0xc00) == 0) {
            int colorsBits;
            if ((defaults & 8) == 0) {
                colorsValue = colors;
                if (composer.changed(colors)) {
                    colorsBits = 2048;
                } else {
                    colorsBits = 1024;
                }
            } else {
                colorsValue = colors;
                colorsBits = 1024;
            }
            dirty |= colorsBits;
        } else {
            colorsValue = colors;
        }
        int dirtyAll = dirty | 0x6000;
        PaddingSpec paddingValue;
        UiModifier modifierValue;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                modifierValue = modifier;
                paddingValue = padding;
            } else {
                if ((defaults & 8) != 0) {
                    // The default colors are created with zero color arguments and a full defaults
                    // mask, leaving every color to SliderDefaults.
                    colorsValue = SliderDefaults.defaultColors(0L, 0L, composer, 31);
                }
                FixedPadding contentPadding = SliderDefaults.contentPadding;
                modifierValue = EmptyModifier.INSTANCE;
                paddingValue = contentPadding;
                stepDp = 16.0F;
            }
            composer.endDefaults();
            TextValue label = state.label;
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = CommonUtil.createScope(composer);
                composer.updateRememberedValue(remembered);
            }
            TaskScope scope = (TaskScope) remembered;
            ColorLocal contentColor = ContentLocals.contentColor;
            long trackColor = colorsValue.trackColor;
            ProviderUtil.provide(contentColor.provides(new ColorValue(trackColor)),
                    CommonUtil.composableLambda(1867664953, new SliderContentLambda(modifierValue, stepDp, colorsValue,
                    paddingValue, label, state, scope), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            paddingValue = padding;
            modifierValue = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SliderRestarter(state, modifierValue, stepDp, colorsValue, paddingValue, changed,
                    defaults);
        }
    }

    /**
     * Decodes bytes with the ASCII charset and trims characters up to and including space from
     * both ends. It returns null if nothing remains or if any remaining character is a control
     * character or 0x7F or above. For example, "  AB" followed by a NUL byte gives "AB", while
     * "A", byte 1, "B" gives null because the control byte is interior.
     */
    public static final String decodeTrimmedAscii(byte[] data) {
        String text = new String(data, CharsetConstants.ASCII);
        int endIndex = text.length() - 1;
        int index = 0;
        int startIndex = 0;
        int startFound = 0;
        while (startIndex <= endIndex) {
            // One loop trims both ends: while startFound is 0 it advances startIndex past blanks,
            // and once a non-blank is found it walks endIndex backwards until the next non-blank.
            char charAt = text.charAt(startFound == 0 ? startIndex : endIndex);
            int isBlank;
            if (charAt > ' ' && charAt != '\0') {
                isBlank = 0;
            } else {
                isBlank = 1;
            }
            if (startFound == 0) {
                if (isBlank == 0) {
                    startFound = 1;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (isBlank == 0) {
                break;
            }
            endIndex--;
        }
        String trimmed = text.subSequence(startIndex, endIndex + 1).toString();
        if (trimmed.length() > 0) {
            for (; index < trimmed.length(); index++) {
                char charAt = trimmed.charAt(index);
                if (' ' > charAt || charAt >= '\u007f') {
                    return null;
                }
            }
            return trimmed;
        }
        return null;
    }

    /**
     * Lays out a row node and puts a scrolling row with a pill shape inside it. The row's item
     * lambda captures state, content and a 12 dp spacing converted to pixels, and is rebuilt when
     * the pixel spacing or state changes. hasResult becomes true only when the body ran, and that
     * value goes into the restart block.
     */
    public static final void renderLabelRow(LabelState state, UiModifier modifier, boolean hasResult,
            ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(498088754);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 0x180;
        boolean stateChangedFallback = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int spacingPx = ((DensityInfo) composer.consume(Locals.density)).roundToPx(12.0F);
            LayoutPolicy policy = BoxPolicies.forAlignment(Alignments.rowAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiUtil.setNodeValue(NodeSetters.setPolicy, composer, policy);
            UiUtil.setNodeValue(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            UiUtil.setNodeValue(NodeSetters.setKeyHash, composer, hash);
            UiUtil.applyKeyHash(NodeSetters.applyHash, composer);
            UiUtil.setNodeValue(NodeSetters.setModifier, composer, materialized);
            ButtonShape shape = ModifierExt.pillShape;
            ColumnAlignment columnAlignment = Alignments.columnAlignment;
            FixedPadding rowPadding = ModifierExt.paddingValues(0.0F, 7);
            boolean stateChanged = (dirty & 0xe) == 4 ? true : stateChangedFallback;
            boolean clickChanged = composer.changedInt(spacingPx) | stateChanged;
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new LabelClickLambda(state, spacingPx, content, 5);
                composer.updateRememberedValue(remembered);
            }
            ComposeSupport.scrollingRow(null, null, rowPadding, true, shape, columnAlignment, null, false, null,
                    (Callback1) remembered, composer, 224640, 451);
            composer.end(true);
            hasResult = true;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelRestarter(state, modifier, hasResult, content, changed);
        }
    }

    /**
     * Reads one ZIP central directory record. It rejects a wrong signature, any entry with
     * general-purpose bit 0 set, and names containing NUL. Fields holding 0xFFFFFFFF must be
     * replaced from the zip64 extra field. It returns the entry path, resolved under "/", with its
     * sizes, method, timestamp and local header offset.
     */
    public static final ZipEntryInfo readCentralDirectoryEntry(ZipSource source) throws IOException {
        int signature = source.readIntLe();
        if (signature != 33639248) {
            throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature));
        }
        // Skips the two version words before the flag word.
        source.skip(4L);
        short bitFlag = source.readShortLe();
        int flags = bitFlag & 0xffff;
        if ((bitFlag & 1) == 0) {
            int compressionMethod = source.readShortLe() & 0xffff;
            short timeRaw = source.readShortLe();
            int time = timeRaw & 0xffff;
            short dateRaw = source.readShortLe();
            int date = dateRaw & 0xffff;
            Long lastModified;
            if (time == -1) {
                lastModified = null;
            } else {
                Calendar calendar = new GregorianCalendar();
                // Field 14 is Calendar.MILLISECOND; zeroing it keeps the GregorianCalendar's
                // current milliseconds out of the result.
                calendar.set(14, 0);
                // Decodes the DOS date and time: year is bits 9..15 plus 1980, month is bits 5..8
                // minus 1 because Calendar months start at 0, day is bits 0..4, hour is bits
                // 11..15, minute is bits 5..10, and seconds are bits 0..4 times 2. For example,
                // time 28074 gives 13:45:20.
                calendar.set((date >> 9 & 0x7f) + 1980, (date >> 5 & 0xf) - 1, dateRaw & 0x1f, time >> 11 & 0x1f,
                        time >> 5 & 0x3f, (timeRaw & 0x1f) << 1);
                lastModified = calendar.getTime().getTime();
            }
            // The CRC word is read and discarded.
            source.readIntLe();
            LongRef compressedSize = new LongRef();
            compressedSize.value = source.readIntLe() & 0xffffffffL;
            LongRef size = new LongRef();
            size.value = source.readIntLe() & 0xffffffffL;
            int nameSize = source.readShortLe() & 0xffff;
            int extraSize = source.readShortLe() & 0xffff;
            int commentSize = source.readShortLe() & 0xffff;
            // Skips the disk number, internal attributes and external attributes, 2+2+4 bytes, to
            // reach the local header offset.
            source.skip(8L);
            LongRef offset = new LongRef();
            offset.value = source.readIntLe() & 0xffffffffL;
            String name = source.readText(nameSize);
            if (!StringExt.containsChar(name, '\0')) {
                long requiredZip64;
                // Each 0xFFFFFFFF field needs 8 bytes from the zip64 extra. For example, a
                // saturated size and offset with a normal compressed size make requiredTotal 16.
                if (size.value == 4294967295L) {
                    requiredZip64 = 8L;
                } else {
                    requiredZip64 = 0L;
                }
                if (compressedSize.value == 4294967295L) {
                    requiredZip64 += 8L;
                }
                long requiredTotal = offset.value == 4294967295L ? requiredZip64 + 8L : requiredZip64;
                BooleanRef hasZip64 = new BooleanRef();
                // The handler fills the sizes and offset from a zip64 extra record and sets
                // hasZip64 when it finds one. If bytes were required and none was found, the entry
                // is rejected.
                readExtraFields(source, extraSize,
                        new CentralExtraHandler(hasZip64, requiredTotal, size, source, compressedSize, offset));
                if (requiredTotal > 0L && !hasZip64.value) {
                    Errors.ioFailure("bad zip: zip64 extra required but absent");
                    return null;
                }
                String comment = source.readText(commentSize);
                VirtualPath path = PathFactory.toPath("/", false).resolve(name);
                // Directories are recognised only by a trailing "/" in the stored name.
                boolean isDirectory = StringEndings.endsWith(name, "/", false);
                return new ZipEntryInfo(path, isDirectory, comment, compressedSize.value, size.value, compressionMethod,
                        lastModified, offset.value);
            }
            Errors.ioFailure("bad zip: filename contains 0x00");
            return null;
        }
        Errors.ioFailure("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
        return null;
    }

    /**
     * Lays out a full-width flow row with small padding whose content is built by TimelineLambda
     * from the samples and the selection start.
     */
    public static final void renderTimeline(List samples, long selectionStart, UiComposer composer, int changed) {
        composer.startRestartGroup(-1300202949);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(samples) : composer.changedInstance(samples)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(selectionStart) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            UiBasics.flowRow(ModifierExt.padding(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 3.0F, 1),
                    null, CommonUtil.composableLambda(-628289686, new TimelineLambda(samples, selectionStart, 1),
                    composer), composer, 24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TimelineRestarter(samples, selectionStart, changed);
        }
    }

    /**
     * Walks the extra-field area of extraSize bytes as records of a u16 ID, a u16 size and that
     * many data bytes. Each record goes to block, and whatever block leaves unread is skipped so
     * the next header lines up. A header or data that runs past the remaining bytes is reported as
     * truncated.
     */
    public static final void readExtraFields(ZipSource source, int extraSize, Block2 block) throws EOFException {
        SegmentBuffer buffer = source.buffer;
        long remaining = extraSize;
        while (remaining != 0L) {
            if (remaining >= 4L) {
                int headerId = source.readShortLe() & 0xffff;
                long dataSize = source.readShortLe() & 0xffffL;
                long remainingAfterHeader = remaining - 4L;
                if (remainingAfterHeader >= dataSize) {
                    // The whole record is buffered before block runs, so the buffer size can
                    // measure how much block consumed.
                    source.require(dataSize);
                    long sizeBefore = buffer.size;
                    block.invoke(headerId, dataSize);
                    // This counts the record bytes block did not read. For example, with 100
                    // buffered bytes, a 12-byte record and block reading 8, the buffer drops to 92
                    // and unread is 4, which is then skipped. A negative count means block read
                    // past its record, and that is reported as an error.
                    long unread = buffer.size + dataSize - sizeBefore;
                    if (unread >= 0L) {
                        if (unread > 0L) {
                            buffer.skip(unread);
                        }
                        remaining = remainingAfterHeader - dataSize;
                        continue;
                    }
                    Errors.ioFailure(StringConcat.appendInt("unsupported zip: too many bytes processed for ", headerId));
                    return;
                }
                Errors.ioFailure("bad zip: truncated value in extra field");
                return;
            }
            Errors.ioFailure("bad zip: truncated header in extra field");
            break;
        }
    }

    /**
     * Measures the label followed by the speed with one decimal and " Mbps", so "Down" with 12.345
     * gives "Down 12.3 Mbps". The label becomes part of the format string itself.
     */
    public static final TextLayout formatThroughputLabel(TextMeasure measure, String label, double speedMbps,
            TextStyleSpec style) {
        return TextMeasure.measure(measure,
                String.format(label.concat(" %.1f Mbps"), Arrays.copyOf(new Object[]{Double.valueOf(speedMbps)}, 1)),
                style, 1020);
    }

    /**
     * Reads a ZIP local file header and merges its extra-field timestamps into a copy of
     * basicMetadata. With null metadata, it skips the name and extras and returns null. Every
     * throwable, checked ones included, is rethrown unwrapped through rethrow.
     */
    public static final FileMetadata readLocalFileHeader(ZipSource source, FileMetadata basicMetadata) {
        try {
            ObjectRef createdAt = new ObjectRef();
            // The creation time starts from the given metadata, so it survives when no extra
            // record supplies one; the other two times start as null.
            createdAt.value = basicMetadata != null ? basicMetadata.createdAtMillis : null;
            ObjectRef lastAccessedAt = new ObjectRef();
            ObjectRef lastModifiedAt = new ObjectRef();
            int signature = source.readIntLe();
            if (signature != 67324752) {
                throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature));
            }
            // Skips the version word before the flag word.
            source.skip(2L);
            short bitFlag = source.readShortLe();
            int flags = bitFlag & 0xffff;
            if ((bitFlag & 1) == 0) {
                // Skips method, time, date, CRC and both sizes, 2+2+2+4+4+4 = 18 bytes, to reach
                // the name and extra lengths.
                source.skip(18L);
                long nameSize = source.readShortLe() & 0xffffL;
                int extraSize = source.readShortLe() & 0xffff;
                source.skip(nameSize);
                if (basicMetadata == null) {
                    source.skip(extraSize);
                    return null;
                }
                readExtraFields(source, extraSize, new LocalExtraHandler(source, createdAt, lastAccessedAt, lastModifiedAt));
                return new FileMetadata(basicMetadata.regularFile, basicMetadata.directory, basicMetadata.linkTarget,
                        (Long) lastModifiedAt.value, (Long) createdAt.value, (Long) lastAccessedAt.value);
            }
            Errors.ioFailure("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rebuilds path as a step chart of the samples inside a window of startTimestamp - 2500 to
     * startTimestamp + 122500. Any sample outside the window ends the current run, so the next
     * sample inside the window starts a new subpath. Samples more than 2500 apart are also not
     * joined.
     */
    public static final ChartPath buildTimelinePath(List samples, long startTimestamp, float width, float height,
            int maxValue, ChartPath path, Callback1 valueOf) {
        path.rewind();
        Iterator iterator = samples.iterator();
        segments: while (true) {
            ThroughputSample previous = null;
            while (iterator.hasNext()) {
                ThroughputSample sample = (ThroughputSample) iterator.next();
                long timestamp = sample.timestamp;
                if (timestamp < startTimestamp - 2500L || timestamp > 122500L + startTimestamp) {
                    // Jumping to the outer loop resets previous to null while keeping the
                    // iterator's position, which is how an out-of-window sample breaks the line.
                    continue segments;
                }
                if (previous != null && timestamp - previous.timestamp <= 2500L) {
                    // A joined pair draws two lines: across at the previous value to the new time,
                    // then up or down to the new value. For example, points at value 2 and then 4
                    // give a flat segment followed by a vertical one.
                    path.lineTo(timeToX(width, startTimestamp, timestamp),
                            valueToY(height, maxValue, ((Number) valueOf.invoke(previous)).doubleValue()));
                    path.lineTo(timeToX(width, startTimestamp, sample.timestamp),
                            valueToY(height, maxValue, ((Number) valueOf.invoke(sample)).doubleValue()));
                } else {
                    float x = timeToX(width, startTimestamp, timestamp);
                    float y = valueToY(height, maxValue, ((Number) valueOf.invoke(sample)).doubleValue());
                    // moveTo on the underlying Android path starts a new subpath without a
                    // connecting line.
                    path.androidPath.moveTo(x, y);
                }
                previous = sample;
            }
            return path;
        }
    }

    /**
     * Removes and returns the maximum of a max-heap stored in array order. Every copy of that
     * maximum that reaches the root is removed too, so duplicates do not survive.
     */
    public static final int removeMaxInt(IntArrayList heap) {
        int maxValue = heap.get(0);
        while (heap.count != 0 && heap.get(0) == maxValue) {
            int size = heap.count;
            if (size == 0) {
                throw new NoSuchElementException("IntList is empty.");
            }
            int[] items = heap.items;
            size--;
            // The last item is moved into the root slot and the last slot is dropped, which
            // shrinks the heap by one before the sift-down.
            heap.set(0, items[size]);
            heap.removeAt(heap.count - 1);
            int newSize = heap.count;
            int half = newSize >>> 1;
            int index = 0;
            // sift the moved element down to restore the heap order
            while (index < half) {
                int current = heap.get(index);
                // Children of index i are at 2i+1 and 2i+2, so index 1 has children 3 and 4. Only
                // indices below half the size have any child.
                int rightIndex = (index + 1) * 2;
                int leftIndex = rightIndex - 1;
                int left = heap.get(leftIndex);
                if (rightIndex < newSize) {
                    int right = heap.get(rightIndex);
                    // The larger child is swapped up only if it exceeds the moved item. When the
                    // right child is not larger than the left one, the left branch below decides.
                    if (right > left) {
                        if (right > current) {
                            heap.set(index, right);
                            heap.set(rightIndex, current);
                            index = rightIndex;
                            continue;
                        }
                        break;
                    }
                }
                if (left <= current) {
                    break;
                }
                heap.set(index, left);
                heap.set(leftIndex, current);
                index = leftIndex;
            }
        }
        return maxValue;
    }

    /**
     * Maps a timestamp linearly so that 120000 units span the width. For example, with width 300
     * and start 1000, timestamp 61000 lands at x=150.
     */
    public static final float timeToX(float width, long startTimestamp, long timestamp) {
        return (timestamp - startTimestamp) / 120000.0F * width;
    }

    /**
     * Throws the wrapped exception when given a FailureBox, unchecked even if it is a checked
     * type. Any other value returns normally.
     */
    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof FailureBox) {
                throw ((FailureBox) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The full scale is maxValue*5, and values are clamped to [0,1] of that before being flipped
     * so larger values sit higher. For example, height 100, maxValue 10 and value 25 give 0.5 and
     * y=50.
     */
    public static final float valueToY(float height, int maxValue, double value) {
        return height - (float) LayoutUtil.clamp(value / (maxValue * 5), 0.0, 1.0) * height;
    }

    public static final ValuePair pairOf(Serializable first, Object second) {
        return new ValuePair(first, second);
    }

    /**
     * Draws a chart canvas in a box and, below it, a legend of the series that have points. The
     * defaults path always sets colors, line color, the three paddings (40 each) and
     * interactive=true, and replaces the modifier only when defaults bit 2 is set. Taps are
     * enabled only when interactive is true and at least one series is non-empty.
     */
    public static final void renderChart(List series, UiModifier modifier, boolean interactive, ChartColors colors,
            boolean showLegend, long lineColor, float topPadding, float bottomPadding, float sidePadding,
            ComposableContent content, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1263764269);
        int dirty = changed | (composer.changed(series) ? 4 : 2);
        int modifierDefault = defaults & 2;
        int dirtyWithModifier;
        UiModifier modifierValue;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 0x30;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            dirtyWithModifier = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        // The constant fills in change bits for every parameter not compared individually, so only
        // series and modifier affect skipping.
        int dirtyAll = dirtyWithModifier | 0x12d82d80;
        ChartColors colorsValue;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                colorsValue = colors;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = EmptyModifier.INSTANCE;
                }
                colorsValue = ChartColorDefaults.remember(composer);
                lineColor = ColorValue.lineColor;
                topPadding = 40.0F;
                bottomPadding = 40.0F;
                sidePadding = 40.0F;
                interactive = true;
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            Marker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                remembered = ComposeSupport.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;
            Object rememberedSelected = composer.rememberedValue();
            if (rememberedSelected == empty) {
                rememberedSelected = ComposeSupport.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSelected);
            }
            MutableValue selected = (MutableValue) rememberedSelected;
            MutableValue platform = ComposeSupport.rememberUpdated((PlatformService) composer.consume(Locals.platformService),
                    composer);
            MutableValue nothing = ComposeSupport.rememberUpdated(null, composer);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == empty) {
                rememberedToggle = new ToggleLambda(2, expanded, nothing);
                composer.updateRememberedValue(rememberedToggle);
            }
            Callback1 toggle = (Callback1) rememberedToggle;
            ArrayList nonEmptySeries = new ArrayList<>();
            Iterator iterator = series.iterator();
            while (iterator.hasNext()) {
                Object item;
                Object kept = item = iterator.next();
                if (!((ChartSeries) item).points.isEmpty()) {
                    nonEmptySeries.add(kept);
                }
            }
            boolean canInteract;
            if (interactive && !nonEmptySeries.isEmpty()) {
                canInteract = true;
            } else {
                canInteract = false;
            }
            boolean interactChanged = composer.changedBoolean(canInteract);
            Object rememberedTap = composer.rememberedValue();
            MutableValue expandedValue;
            boolean interactValue;
            // The tap handler is rebuilt only when canInteract changes, and expandedValue and
            // interactValue are assigned on both paths for later use.
            if (!interactChanged && rememberedTap != empty) {
                expandedValue = expanded;
                interactValue = canInteract;
            } else {
                rememberedTap = new ChartTapLambda(interactValue = canInteract, toggle, expandedValue = expanded, selected,
                        platform, 1);
                composer.updateRememberedValue(rememberedTap);
            }
            Action onTap = (Action) rememberedTap;
            LayoutPolicy policy = BoxPolicies.forAlignment(Alignments.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifierValue);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            UiUtil.setNodeValue(NodeSetters.setPolicy, composer, policy);
            UiUtil.setNodeValue(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            UiUtil.setNodeValue(NodeSetters.setKeyHash, composer, hash);
            UiUtil.applyKeyHash(NodeSetters.applyHash, composer);
            UiUtil.setNodeValue(NodeSetters.setModifier, composer, materialized);
            ChartCanvas.draw(onTap, null, interactValue, (Boolean) selected.getValue(), lineColor, topPadding,
                    bottomPadding, sidePadding, content, composer, 100687872, 2);
            // The legend appears only when some series has points. Both branches open their own
            // replace group so the slot layout stays stable when the legend comes and goes.
            if (!nonEmptySeries.isEmpty()) {
                composer.startReplaceGroup(1511497526);
                boolean isExpanded = (Boolean) expandedValue.getValue();
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ChartDismissLambda(1, toggle);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Action onDismiss = (Action) rememberedDismiss;
                Object rememberedSetter = composer.rememberedValue();
                if (rememberedSetter == empty) {
                    rememberedSetter = new StateSetter(14, selected);
                    composer.updateRememberedValue(rememberedSetter);
                }
                ComposeSupport.legendRow(nonEmptySeries, isExpanded, onDismiss, (Action) rememberedSetter, colorsValue,
                        showLegend, composer, 1600896);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1511896341);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            colorsValue = colors;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChartRestarter(series, modifierValue, interactive, colorsValue, showLegend, lineColor,
                    topPadding, bottomPadding, sidePadding, content, changed, defaults);
        }
    }

    /**
     * Reports the editor text as one full snapshot. partialStartOffset -1 marks the whole text as
     * the content rather than a partial change. The flags value 1 is
     * ExtractedText.FLAG_SINGLE_LINE and is set only when the text has no newline.
     */
    public static final ExtractedText toExtractedText(EditorValue value) {
        ExtractedText text = new ExtractedText();
        String content = value.annotatedText.text;
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = value.selection;
        text.selectionStart = TextRangeUtil.start(selection);
        text.selectionEnd = TextRangeUtil.end(selection);
        text.flags = !StringExt.containsChar(value.annotatedText.text, '\n') ? 1 : 0;
        return text;
    }

    /**
     * Inserts into the max-heap unless the element equals the root or the last slot, which skips
     * only those duplicates. The new value bubbles up by moving smaller parents down and is
     * written once at its final index.
     */
    public static final void pushMaxInt(IntArrayList heap, int element) {
        if (heap.count != 0 && (heap.get(0) == element || heap.get(heap.count - 1) == element)) {
            return;
        }
        int index = heap.count;
        heap.add(element);
        int parentIndex;
        // sift the new element up to restore the heap order
        for (; index > 0; index = parentIndex) {
            // The parent of index i is (i+1)/2 - 1. For example, index 4 gives 1 and index 1 gives
            // 0.
            parentIndex = (index + 1 >>> 1) - 1;
            int parent = heap.get(parentIndex);
            if (element <= parent) {
                break;
            }
            heap.set(index, parent);
        }
        heap.set(index, element);
    }

    /**
     * Decides where the dragged handle of a selection should anchor. It returns the previous
     * anchor when the handle has not moved, the exact character offset when the selection is
     * shrinking or the previous anchor sat inside a word, and otherwise the lazily computed
     * adjusted anchor. The line index and the adjusted anchor are computed only when a branch
     * needs them.
     */
    public static final SelectionAnchor adjustSelectionAnchor(SelectionLayout layout, SelectableInfo info,
            SelectionAnchor previous) {
        int endOffset = info.rawEndOffset;
        int startOffset = info.rawStartOffset;
        boolean isStartHandle = layout.isStartHandle;
        int offset;
        if (isStartHandle) {
            offset = startOffset;
        } else {
            offset = endOffset;
        }
        TextLayout textLayout = (TextLayout) info.textLayout;
        int previousOffset = info.rawPreviousOffset;
        LineLambda lineOf = new LineLambda(info, offset);
        LazyMode mode = LazyMode.NONE;
        LazyValue currentLine = UiUtil.lazyOf(mode, lineOf);
        int otherOffset = isStartHandle ? endOffset : startOffset;
        LazyValue adjusted = UiUtil.lazyOf(mode, new AdjustLambda(info, offset, otherOffset, layout, currentLine));
        // Only a previous anchor with selectableId 1 goes on to the finer checks; any other ID
        // takes the adjusted anchor at once.
        if (1L != previous.selectableId) {
            return (SelectionAnchor) adjusted.getValue();
        }
        if (offset == previousOffset) {
            return previous;
        }
        int previousLine = textLayout.paragraphs.lineIndexOf(previousOffset);
        // Moving to a different line than the previous offset always uses the adjusted anchor.
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (SelectionAnchor) adjusted.getValue();
        }
        int anchorOffset = previous.offset;
        long wordRange = textLayout.wordRange(anchorOffset);
        if (previousOffset != -1) {
            if (offset == previousOffset) {
                return info.anchorAt(offset);
            }
            CrossStatus crossed = CrossStatus.CROSSED;
            // The equality is evaluated before the XOR. Uncrossed with the start handle gives
            // false XOR true, so moving to offset >= previousOffset, which shrinks the selection,
            // returns the exact offset. For the end handle the test flips to offset <=
            // previousOffset.
            if ((startOffset < endOffset ? CrossStatus.NOT_CROSSED : startOffset > endOffset ? crossed
                    : CrossStatus.COLLAPSED) == crossed ^ isStartHandle ? offset >= previousOffset : offset <= previousOffset) {
                return info.anchorAt(offset);
            }
        }
        // The word range packs its start in the high 32 bits and its end in the low 32 bits. An
        // anchor at neither end was inside a word, so the exact offset is used.
        if (anchorOffset != (int) (wordRange >> 32) && anchorOffset != (int) (0xffffffffL & wordRange)) {
            return info.anchorAt(offset);
        }
        return (SelectionAnchor) adjusted.getValue();
    }

    /**
     * Builds a range from the current selectable, with both ends snapped by finder. crossed is
     * true only for CrossStatus.CROSSED, and a COLLAPSED status counts as uncrossed.
     */
    public static final SelectionRange createSelection(SelectionLayout layout, BoundaryFinder finder) {
        CrossStatus status = layout.crossStatus();
        SelectableInfo info = (SelectableInfo) layout.currentInfo;
        boolean crossed;
        if (status == CrossStatus.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new SelectionRange(anchorAt(info, crossed, true, finder), anchorAt(info, crossed, false, finder), crossed);
    }

    /**
     * Returns the mean main-axis size of the visible items plus the spacing, using integer
     * division, and 0 when nothing is visible. For example, sizes 100, 101 and 102 with spacing 8
     * give 303/3 + 8 = 109.
     */
    public static final int averageItemOffset(LazyLayoutInfo info) {
        List items = info.visibleItems;
        boolean empty = items.isEmpty();
        int index = 0;
        if (empty) {
            return 0;
        }
        int size = items.size();
        int total = 0;
        for (; index < size; index++) {
            total += ((LazyItemInfo) items.get(index)).mainAxisSize;
        }
        return total / items.size() + info.mainAxisSpacing;
    }

    /**
     * finder returns a packed range with its start in the high 32 bits and its end in the low 32
     * bits. The start handle takes the range start unless the selection is crossed, and the end
     * handle the reverse. For example, with range (3, 9), an uncrossed start gives 3 and an
     * uncrossed end gives 9.
     */
    public static final SelectionAnchor anchorAt(SelectableInfo info, boolean crossed, boolean isStart,
            BoundaryFinder finder) {
        long boundary = finder.find(info, isStart ? info.rawStartOffset : info.rawEndOffset);
        long offset;
        if (crossed ^ isStart) {
            offset = boundary >> 32;
        } else {
            offset = 0xffffffffL & boundary;
        }
        return info.anchorAt((int) offset);
    }

    /**
     * Returns the composition when present. A null is reported through Diagnostics.composeError
     * and then Errors.fail.
     */
    public static final CompositionHandle requireComposition(CompositionHandle composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        Diagnostics.composeError("Inconsistent composition");
        Errors.fail();
        return null;
    }

    /**
     * Reads digit bytes up to the first 0xFF, turning each byte into the char of the same value
     * 0..255. In that range Character.isDigit accepts only '0'..'9'. For example, '3','1','0',0xFF
     * gives "310". Empty input, or a first byte of 0xFF, gives null.
     */
    public static final String decodeDigitsOrNull(byte[] data) {
        ArrayList bytes = new ArrayList<>();
        int index = 0;
        for (byte b : data) {
            if (b == -1) {
                break;
            }
            bytes.add(Byte.valueOf(b));
        }
        ArrayList chars = new ArrayList<>(IterableUtil.collectionSize(bytes));
        int size = bytes.size();
        int byteIndex = 0;
        while (byteIndex < size) {
            Object item = bytes.get(byteIndex);
            byteIndex++;
            chars.add(Character.valueOf((char) (((Number) item).byteValue() & 0xff)));
        }
        String digits = CollectionExt.joinToString(chars, "", null, null, null, 62);
        if (digits.length() > 0) {
            for (; index < digits.length(); index++) {
                if (!Character.isDigit(digits.charAt(index))) {
                    return null;
                }
            }
            return digits;
        }
        return null;
    }

    /**
     * Decodes a 3-byte BCD PLMN. The MCC is the low and high nibbles of byte 0 and the low nibble
     * of byte 1. The MNC is the low and high nibbles of byte 2, then the high nibble of byte 1
     * unless it is 0xF. For example, 0x21 0xF3 0x54 gives MCC "123" and MNC "45". Any other length
     * gives null.
     */
    public static final PlmnId decodePlmn(byte[] data) {
        if (data.length == 3) {
            List mccDigits = CommonUtil.listOf(new Character[]{digitChar(data[0] & 0xf), digitChar(data[0] >> 4 & 0xf),
                    digitChar(data[1] & 0xf)});
            int thirdMncDigit = data[1] >> 4 & 0xf;
            ArrayList mncDigits = ArrayExt.listOfNonNull(new Character[]{digitChar(data[2] & 0xf),
                    digitChar(data[2] >> 4 & 0xf), thirdMncDigit == 15 ? null : digitChar(thirdMncDigit)});
            checked: {
                if (!mccDigits.isEmpty()) {
                    Iterator iterator = mccDigits.iterator();
                    // The loop reaches the return null only when some MCC nibble was above 9 and
                    // mapped to null.
                    do {
                        if (!iterator.hasNext()) {
                            break checked;
                        }
                    } while ((Character) iterator.next() != null);
                    return null;
                }
            }
            if (mncDigits.size() >= 2) {
                return new PlmnId(CollectionExt.joinToString(mccDigits, "", null, null, null, 62),
                        CollectionExt.joinToString(mncDigits, "", null, null, null, 62));
            }
        }
        return null;
    }

    /**
     * Maps 0..9 to '0'..'9'; any other value, such as the 0xF filler nibble, gives null.
     */
    public static final Character digitChar(int value) {
        if (value >= 0 && value < 10) {
            return (char) (value + 48);
        }
        return null;
    }

    /**
     * Indexes the entries by path and links each one into a tree rooted at "/". The sorted entries
     * are inserted one by one; each new one is added to its parent's children, and missing
     * ancestor directories are created on the way up. A path seen twice keeps the later entry in
     * the map and is not linked again.
     */
    public static final LinkedHashMap buildFileTree(ArrayList entries) {
        ValuePair[] rootPairs = new ValuePair[1];
        VirtualPath rootPath = PathFactory.toPath("/", false);
        ZipEntryInfo root = new ZipEntryInfo(rootPath);
        rootPairs[0] = new ValuePair(rootPath, root);
        LinkedHashMap map = new LinkedHashMap<>(MapUtil.mapCapacity(1));
        MapUtil.putAll(map, rootPairs);
        for (ZipEntryInfo entry : (List<ZipEntryInfo>) CollectionExt.sortedWith(entries, new EntryOrder(18))) {
            if ((ZipEntryInfo) map.put(entry.path, entry) == null) {
                // link the entry to its parents, creating missing directories on the way
                while (true) {
                    VirtualPath childPath = entry.path;
                    VirtualPath parentPath = childPath.parent();
                    if (parentPath == null) {
                        break;
                    }
                    ZipEntryInfo parent = (ZipEntryInfo) map.get(parentPath);
                    if (parent != null) {
                        parent.children.add(childPath);
                        break;
                    }
                    entry = new ZipEntryInfo(parentPath);
                    map.put(parentPath, entry);
                    entry.children.add(childPath);
                }
            }
        }
        return map;
    }

    /**
     * Lists the item indices to keep composed: first pinned items that fall outside the
     * beyond-bounds range, then every index in that range. For example, intervals 3..5 and 8..10
     * with 9 items give the range 3..8; a pinned item at 1 then yields [1, 3, 4, 5, 6, 7, 8].
     */
    public static final List collectItemIndices(ItemProvider provider, PinnedList pinned, BeyondBoundsInfo beyondBounds) {
        MutableVector intervals = beyondBounds.intervals;
        int intervalCount = intervals.size;
        int index = 0;
        if ((intervalCount != 0 ? 1 : 0) == 0 && pinned.items.isEmpty()) {
            return EmptyItems.INSTANCE;
        }
        ArrayList indices = new ArrayList<>();
        IntSpan range;
        if (beyondBounds.intervals.size != 0) {
            int count = intervals.size;
            if (count == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content = intervals.content;
            int minIndex = ((Interval) content[0]).start;
            for (int i = 0; i < count; i++) {
                int start = ((Interval) content[i]).start;
                if (start < minIndex) {
                    minIndex = start;
                }
            }
            if (minIndex < 0) {
                Preconditions.fail("negative minIndex");
            }
            int countAgain = intervals.size;
            if (countAgain == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] contentAgain = intervals.content;
            int maxIndex = ((Interval) contentAgain[0]).end;
            for (int i = 0; i < countAgain; i++) {
                int end = ((Interval) contentAgain[i]).end;
                if (end > maxIndex) {
                    maxIndex = end;
                }
            }
            // The range runs from the smallest interval start to the largest interval end, capped
            // at the last valid item index.
            int lastIndex = Math.min(maxIndex, provider.itemCount() - 1);
            range = new IntSpanRange(minIndex, lastIndex, 1);
        } else {
            range = IntSpanRange.EMPTY;
        }
        int size = pinned.items.size();
        for (; index < size; index++) {
            PinnedItem item = (PinnedItem) pinned.get(index);
            Object key = item.key;
            // Pinned items are re-resolved by key, so an item that moved is found at its current
            // index.
            int itemIndex = LayoutLookups.findIndexByKey(item.index, provider, key);
            int first = range.first;
            // Only pinned indices outside the range and within the item count are added, which
            // keeps them from appearing twice and drops keys that no longer resolve.
            if ((itemIndex > range.last || first > itemIndex) && itemIndex >= 0 && itemIndex < provider.itemCount()) {
                indices.add(Integer.valueOf(itemIndex));
            }
        }
        int first = range.first;
        int last = range.last;
        if (first <= last) {
            while (true) {
                indices.add(Integer.valueOf(first));
                if (first == last) {
                    return indices;
                }
                first++;
            }
        }
        return indices;
    }

    /**
     * Builds an anchor at the given offset, keeping the selectable ID and taking the text
     * direction at that offset from the layout.
     */
    public static final SelectionAnchor anchorWithOffset(SelectionAnchor anchor, SelectableInfo info, int offset) {
        ResolvedDirection direction = ((TextLayout) info.textLayout).directionAt(offset);
        long selectableId = anchor.selectableId;
        return new SelectionAnchor(direction, offset, selectableId);
    }

    /**
     * Collects entries from the ancestors of node and then cleans the list. Leading separators are
     * dropped, runs of separators collapse to one, every other entry must pass all collected
     * filters, and a trailing separator is removed. For example, [SEP, A, SEP, SEP, B rejected,
     * SEP] becomes [A].
     */
    public static final FilterChain buildFilteredList(LayoutNodeRef node) {
        FilterCollector collector = new FilterCollector();
        FunctionRef addFilter = new FunctionRef(1, collector, FilterCollector.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 3);
        ChainLambda collect = new ChainLambda(5, collector);
        ChainLambda chain = new ChainLambda(collect, addFilter);
        ComposeSupport.traverseAncestors(node, TraversalKeys.KEY, chain);
        ObjectList result = new ObjectList();
        ObjectList entries = collector.entries;
        Object[] content = entries.content;
        int size = entries.size;
        Object none = null;
        int index = 0;
        int atStart = 1;
        FilterEntry lastAdded = null;
        FilterEntry separator;
        while (true) {
            separator = FilterEntries.SEPARATOR;
            if (index >= size) {
                break;
            }
            FilterEntry entry = (FilterEntry) content[index];
            handled: {
                // While nothing has been added yet, separators fall through without effect. That
                // is how leading separators disappear.
                if (atStart == 0 || entry != separator) {
                    rejected: {
                        if (entry != separator || lastAdded != separator) {
                            if (entry != separator) {
                                ObjectList filters = collector.filters;
                                Object[] filterContent = filters.content;
                                int filterCount = filters.size;
                                for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                                    if (!(Boolean) ((Callback1) filterContent[filterIndex]).invoke(entry)) {
                                        break rejected;
                                    }
                                }
                            }
                            result.add(entry);
                            atStart = 0;
                            lastAdded = entry;
                            break handled;
                        }
                    }
                    // A rejected entry leaves lastAdded unchanged, so a separator after a rejected
                    // entry that followed a separator is still treated as a repeat.
                    atStart = 0;
                }
            }
            index++;
        }
        if ((FilterEntry) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator) {
            result.removeAt(result.size - 1);
        }
        ObjectListView view = result.view;
        // The list view is created once and cached on the result list.
        if (view == null) {
            view = new ObjectListView(0, result);
            result.view = view;
        }
        return new FilterChain(view);
    }

    public static final FailureBox wrapFailure(Throwable e) {
        return new FailureBox(e);
    }

    /**
     * Assembles the bandwidth report from optional tags: 24 and 26 are the signal entry lists, 25
     * and 27 counts, 28 and 29 value lists, and 20, 22 and 16 single values. Every part is null
     * when its tag is absent. The u32 values from 22, 25 and 27 are cast to int, so values above
     * Integer.MAX_VALUE appear negative.
     */
    public static final BandwidthReport parseBandwidthReport(TlvReader reader) throws TlvFormatException {
        ArrayList downlinkEntries = readSignalEntries(reader, 24);
        ArrayList uplinkEntries = readSignalEntries(reader, 26);
        byte[] downlinkCountValue = reader.findValue(25);
        Integer downlinkCount = downlinkCountValue != null
                ? Integer.valueOf((int) new TlvReader(downlinkCountValue).readU32()) : null;
        byte[] uplinkCountValue = reader.findValue(27);
        Integer uplinkCount = uplinkCountValue != null
                ? Integer.valueOf((int) new TlvReader(uplinkCountValue).readU32()) : null;
        ArrayList downlinkValues = readLongList(reader, 28);
        ArrayList uplinkValues = readLongList(reader, 29);
        byte[] wordValue = reader.findValue(20);
        Integer word = wordValue != null ? Integer.valueOf(new TlvReader(wordValue).readU16()) : null;
        byte[] longValue = reader.findValue(22);
        Integer longField = longValue != null ? Integer.valueOf((int) new TlvReader(longValue).readU32()) : null;
        byte[] firstWordValue = reader.findValue(16);
        Integer firstWord = firstWordValue != null ? Integer.valueOf(new TlvReader(firstWordValue).readU16()) : null;
        return new BandwidthReport(downlinkEntries, uplinkEntries, downlinkCount, uplinkCount, downlinkValues,
                uplinkValues, word, longField, firstWord);
    }

    public static final ServiceState parseNetworkStatus(TlvReader reader) throws TlvFormatException {
        // Returns the parseSystemInfo result under the ServiceState type.
        return parseSystemInfo(reader);
    }

    public static final SignalQuality parseSignalSummary(TlvReader reader) throws TlvFormatException {
        // Returns the parseRadioMetrics result under the SignalQuality type.
        return parseRadioMetrics(reader);
    }

    public static final List parseMeasurements(TlvReader reader) throws TlvFormatException {
        // Returns the parseChannelBandwidths result unchanged.
        return parseChannelBandwidths(reader);
    }

    public static final LteCarrierReport parseLteCarriers(TlvReader reader) throws TlvFormatException {
        // Returns the parseServingCells result under the LteCarrierReport type.
        return parseServingCells(reader);
    }

    public static final MeasurementSet parseRadioStates(TlvReader reader, int mode) throws TlvFormatException {
        // Returns the parseAntennaReport result under the MeasurementSet type, with the mode
        // passed through.
        return parseAntennaReport(reader, mode);
    }

    /**
     * The unchecked cast to the inferred type lets any throwable, checked ones included, leave
     * without being declared. The RuntimeException return type lets callers write throw
     * rethrow(...), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

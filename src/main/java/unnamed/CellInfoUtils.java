/*
 * Turns a CellularStatus into serving-cell snapshots, groups their LTE and NR entries by channel
 * into LteCell and NrCell lists, and merges such lists by channel, alongside helpers for
 * composition, drawing, packed values, files and frames. buildLteCells and buildNrCells both start
 * from buildServingCells. mergeLteCells and mergeCarriers combine PCI lists through excludeItems.
 * The composer helpers share one pattern: read a slot with composer.P, and when it holds
 * ComposerDefaults.EMPTY or an input changed, build a new object and store it with j0. Packed
 * longs hold one 32-bit half in the high bits and one in the low bits, and every packing helper
 * keeps that layout.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;

import dev.qcom.bandmenu.staging.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every member except perform is static, so none of the helpers needs an instance of this abstract
 * class.
 */
public abstract class CellInfoUtils {

  /**
   * The result is whatever flow.c returns for a FlowElement wrapping block; flow itself is passed
   * in and not altered here.
   */
  public static UiModifier wrapModifier(UiModifier flow, FlowElementBlock block) {
    return flow.c(new FlowElement(block));
  }

  /**
   * Drops from list every element contained in the collection built from list2, keeping list's
   * order and any repeats that are not excluded. The result is then combined with list2.
   * mergeLteCells and mergeCarriers pass the old PCIs as list and the incoming PCIs as list2.
   */
  public static final List excludeItems(List list, List list2) {
    Iterable source = (Iterable) CollectionUtils.b1(list2);
    Collection exclusions;
    // contains needs a Collection, so a result of b1 that is only an Iterable is first passed
    // through Y0.
    if (source instanceof Collection) {
      exclusions = (Collection) source;
    } else {
      exclusions = CollectionUtils.Y0(source);
    }
    List remaining;
    // With nothing to exclude, the filter loop is skipped and list goes straight through Y0.
    if (exclusions.isEmpty()) {
      remaining = CollectionUtils.Y0(list);
    } else {
      ArrayList filtered = new ArrayList<>();
      // Example: list [1, 2, 2, 3] with exclusions {2} gives [1, 3]; list [1, 1] with exclusions
      // {4} keeps both 1s.
      for (Object obj : list) {
        if (!exclusions.contains(obj)) {
          filtered.add(obj);
        }
      }
      remaining = filtered;
    }
    // The filtered list and a ReversedList view of list2 go to R0 together, and the result of that
    // goes to W0 with 10.
    return CollectionUtils.W0(10, CollectionUtils.R0(remaining, new ReversedList(list2)));
  }

  public static final List pullRefreshLabels(Composer composer) {
    // The order is pull, release, refreshing, refreshed, and callers index the list by that order.
    // The strings are resolved through the composer, so this runs only during composition.
    return EffectsKt.P(new String[]{SampleRepositoryKt.stringResource(R.string.common_pull_to_refresh, composer),
        SampleRepositoryKt.stringResource(R.string.common_release_to_refresh, composer),
        SampleRepositoryKt.stringResource(R.string.common_refreshing, composer),
        SampleRepositoryKt.stringResource(R.string.common_refreshed, composer)});
  }

  public static final TextMeasureState rememberSlotState(Composer composer) {
    // The font resolver, density and layout direction all come from composition locals, so the
    // state follows whatever the surrounding composition provides.
    FontResolver fontResolver = (FontResolver) composer.j(CompositionLocals.fontResolver);
    Density viewConfiguration2 = (Density) composer.j(CompositionLocals.density);
    LayoutDirection layoutDirection = (LayoutDirection) composer.j(CompositionLocals.layoutDirection);
    // The non-short-circuit | makes every f and d call run even after one reports a change, so the
    // same sequence of calls reaches the composer on every pass. The constant 8 is passed to d on
    // each pass as well.
    boolean changed = composer.f(fontResolver) | composer.f(viewConfiguration2) | composer.d(layoutDirection.ordinal()) | composer.d(8);
    Object cached = composer.P();
    // Reading the slot with P and then writing it with j0 reuses one slot: a cached
    // TextMeasureState survives until one of the three inputs changes.
    if (changed || cached == ComposerDefaults.EMPTY) {
      cached = new TextMeasureState(fontResolver, viewConfiguration2, layoutDirection);
      composer.j0(cached);
    }
    return (TextMeasureState) cached;
  }

  public static final UiModifier withZoom(UiModifier modifier, float zoom) {
    // A zoom of 0, including -0, returns modifier unchanged; NaN does not count as 0.
    if (zoom == 0.0F) return modifier;
    // Only zoom comes from the caller. The other arguments are zeros, nulls, false, and 524031 as
    // the final int.
    return EffectsKt.M(modifier, 0.0F, 0.0F, zoom, null, false, null, 524031);
  }

  // Rounds both packed float halves of the value to whole numbers.
  public static final long roundPackedSize(long packed) {
    // The high half is read as float bits and rounded with Math.round, which rounds halves upward.
    // Example: 2.6 gives 3 and -1.5 gives -1.
    int roundedX = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
    // The low half is masked because a negative int such as -1 would sign-extend over the high
    // half once widened to long. The result halves are plain ints, not float bits.
    return Math.round(Float.intBitsToFloat((int) (packed & 4294967295L))) & 4294967295L | (long) roundedX << 32;
  }

  /**
   * Builds one LteCell per LTE channel, keyed by the snapshot's arfcn in first-seen order. PCIs are
   * parsed from each snapshot's id text, and text that does not parse is skipped. A channel whose
   * PCI texts all fail to parse still yields a cell.
   */
  public static final ArrayList buildLteCells(CellularStatus status) {
    // The serving snapshots and status.lockable both go to R0, and only the LTE entries of its
    // result are grouped.
    ArrayList cells = CollectionUtils.R0(buildServingCells(status), status.lockable);
    ArrayList lteCells = new ArrayList<>();
    for (Object obj : cells) {
      if (((CellSnapshot) obj).radio == RadioType.LTE) {
        lteCells.add(obj);
      }
    }
    // LinkedHashMap keeps channels in first-seen order. Example: LTE snapshots on channels 1850,
    // 300, 1850 give groups 1850 → [first, third] and 300 → [second], in that order.
    LinkedHashMap<Long, List<CellSnapshot>> groupBy = new LinkedHashMap<>();
    for (Object obj : lteCells) {
      CellSnapshot cell = (CellSnapshot) obj;
      Long key = cell.arfcn;
      List<CellSnapshot> group = groupBy.get(key);
      if (group == null) {
        group = new ArrayList<>();
        groupBy.put(key, group);
      }
      group.add(cell);
    }
    ArrayList<LteCell> result = new ArrayList<>(groupBy.size());
    for (Map.Entry<Long, List<CellSnapshot>> entry : groupBy.entrySet()) {
      long channel = ((Number) entry.getKey()).longValue();
      List<CellSnapshot> group = entry.getValue();
      List<Integer> pcis = new ArrayList<>();
      for (CellSnapshot cell : group) {
        // The id text must parse as an int to count as a PCI. Example: "215" adds 215, while "—"
        // or null adds nothing.
        Integer pci = NumberParser.toIntOrNull(cell.id);
        if (pci != null) {
          pcis.add(pci);
        }
      }
      // The parsed PCIs keep snapshot order going into C0.
      List distinctPcis = CollectionUtils.C0(pcis);
      // Takes the first band reported in the group, or none.
      Iterator it = group.iterator();
      // Each group always yields exactly one LteCell. Snapshots with no band, or a band with a
      // null number, hit continue. Once the iterator runs out, band stays null and the cell is
      // added anyway. Example: bands [none, 3, 7] give 3.
      while (true) {
        Integer band = null;
        if (it.hasNext()) {
          BandInfo bandInfo = ((CellSnapshot) it.next()).band;
          if (bandInfo != null) {
            band = bandInfo.number;
          }
          if (band == null) {
            continue;
          }
        }
        result.add(new LteCell(channel, distinctPcis, band));
        break;
      }
    }
    return result;
  }

  public static final ArrayList buildNrCells(CellularStatus status) {
    // Records are chosen the same way as in buildServingCells: endc's rows, or else the merged
    // rows of the active groups.
    CellRecordGroup primaryGroup = status.endc;
    List records;
    if (primaryGroup == null || (records = primaryGroup.rows) == null) {
      Iterable groups = status.groups;
      ArrayList activeGroups = new ArrayList<>();
      for (Object obj : groups) {
        if (((CellRecordGroup) obj).active) {
          activeGroups.add(obj);
        }
      }
      ArrayList merged = new ArrayList<>();
      records = merged;
      for (Object obj : activeGroups) {
        MutableCollectionUtils.x0(((CellRecordGroup) obj).rows, merged);
      }
    }
    ArrayList<KeyValuePair> carriers = new ArrayList<>();
    // carriers keeps record order. When two records give the same channel, the search further down
    // takes the earlier one.
    for (Object obj : records) {
      CellRecord record = (CellRecord) obj;
      KeyValuePair pair = null;
      DiagNrCarrier carrier = record.nrCarrier;
      // A carrier's own channel dlArfcn wins over the record's channel text. Records with no carrier, or
      // with no readable channel, take no part in matching.
      if (carrier != null) {
        Number channel = carrier.dlArfcn;
        if (channel == null) {
          // This fallback applies only to records that have a carrier without dlArfcn. The
          // record's own arfcn text is passed through o0 and parsed as a long.
          channel = NumberParser.toLongOrNull(StringUtils.o0(record.arfcn));
        }
        if (channel != null) {
          Long channelValue = channel.longValue();
          pair = new KeyValuePair(channelValue, carrier);
        }
      }
      if (pair != null) {
        carriers.add(pair);
      }
    }
    // The snapshots come from the same source as in buildLteCells, but only the NR entries are
    // kept.
    ArrayList cells = CollectionUtils.R0(buildServingCells(status), status.lockable);
    ArrayList nrCells = new ArrayList<>();
    for (Object obj : cells) {
      if (((CellSnapshot) obj).radio == RadioType.NR) {
        nrCells.add(obj);
      }
    }
    LinkedHashMap<Long, List<CellSnapshot>> groupBy = new LinkedHashMap<>();
    for (Object obj : nrCells) {
      CellSnapshot cell = (CellSnapshot) obj;
      Long key = cell.arfcn;
      List<CellSnapshot> group = groupBy.get(key);
      if (group == null) {
        group = new ArrayList<>();
        groupBy.put(key, group);
      }
      group.add(cell);
    }
    ArrayList<NrCell> result = new ArrayList<>(groupBy.size());
    for (Map.Entry<Long, List<CellSnapshot>> entry : groupBy.entrySet()) {
      long channel = ((Number) entry.getKey()).longValue();
      List<CellSnapshot> group = entry.getValue();
      KeyValuePair match = null;
      // A linear search that stops at the first pair whose channel equals the group's channel. A
      // channel with no carrier gets a null carrier, and so a null band and bandwidth.
      for (KeyValuePair pair : carriers) {
        if (((Number) pair.e).longValue() == channel) {
          match = pair;
          break;
        }
      }
      DiagNrCarrier carrier = match != null ? (DiagNrCarrier) match.f : null;
      List<Integer> pcis = new ArrayList<>();
      for (CellSnapshot cell : group) {
        Integer pci = NumberParser.toIntOrNull(cell.id);
        if (pci != null) {
          pcis.add(pci);
        }
      }
      List distinctPcis = CollectionUtils.C0(pcis);
      Integer band;
      // A band is kept only when the carrier reports a positive number and RangeTable.checkRange
      // accepts that band for this channel. Otherwise the NrCell gets null, even if the carrier
      // did report one.
      if (carrier == null || (band = carrier.band) == null || band.intValue() <= 0 || !RangeTable.checkRange(band.intValue(), channel)) {
        band = null;
      }
      Integer bandwidth;
      // A missing, zero or negative scsKhz becomes null, and the result goes into the NrCell's
      // fourth field.
      if (carrier == null || (bandwidth = carrier.scsKhz) == null || bandwidth.intValue() <= 0) {
        bandwidth = null;
      }
      // One NrCell per channel group, in first-seen channel order, like buildLteCells.
      result.add(new NrCell(channel, distinctPcis, band, bandwidth));
    }
    return result;
  }

  /**
   * Only when there are no records does this return the SERVING snapshots of status.lockable. Otherwise
   * the result comes from the records alone: a serving snapshot survives only if some record
   * matches it, and each record with a readable channel yields one snapshot, matched or newly
   * built, in record order.
   */
  public static final ArrayList buildServingCells(CellularStatus status) {
    Iterable snapshots = status.lockable;
    // Only snapshots whose role is SERVING are candidates for reuse and for the empty-records
    // result.
    ArrayList serving = new ArrayList<>();
    CellRole role = CellRole.SERVING;
    for (Object obj : snapshots) {
      if (((CellSnapshot) obj).role == role) {
        serving.add(obj);
      }
    }
    CellRecordGroup primaryGroup = status.endc;
    List records;
    // Records come from status.endc's rows when both are non-null. Otherwise, the rows of every
    // group in status.groups that is active are passed to x0 together with one shared list.
    // buildNrCells makes the same choice.
    if (primaryGroup == null || (records = primaryGroup.rows) == null) {
      Iterable groups = status.groups;
      ArrayList activeGroups = new ArrayList<>();
      for (Object obj : groups) {
        if (((CellRecordGroup) obj).active) {
          activeGroups.add(obj);
        }
      }
      ArrayList merged = new ArrayList<>();
      for (Object obj : activeGroups) {
        MutableCollectionUtils.x0(((CellRecordGroup) obj).rows, merged);
      }
      records = merged;
    }
    // The empty check is on the records, so an empty status.lockable with records present still
    // builds snapshots from the records.
    if (records.isEmpty()) {
      return serving;
    }
    ArrayList<CellSnapshot> result = new ArrayList<>();
    for (Object obj : records) {
      CellRecord record = (CellRecord) obj;
      String channelText = record.arfcn;
      String bandName = record.band;
      Integer pci = record.pci;
      DiagNrCarrier carrier = record.nrCarrier;
      // A channel text that does not parse gives a null snapshot, and that record is dropped
      // further down.
      Long channelValue = NumberParser.toLongOrNull(StringUtils.o0(channelText));
      CellSnapshot snapshot;
      if (channelValue != null) {
        long channel = channelValue;
        // A record counts as NR if it has a carrier or its band name starts with a lowercase "n".
        // Example: "n78" is NR; "B3", "3" or a null band name with no carrier is LTE.
        boolean isNr = carrier != null || (bandName != null && bandName.startsWith("n"));
        RadioType radioType = isNr ? RadioType.NR : RadioType.LTE;
        CellSnapshot match = null;
        // The first serving snapshot with the same radio type and channel whose id passes the o
        // check is reused unchanged. id is compared with the PCI as decimal text, or with null when
        // the record has no PCI.
        for (Object candidate : serving) {
          CellSnapshot cell = (CellSnapshot) candidate;
          // cell.arfcn is a Long, so this == unboxes it and compares numbers, not references.
          if (cell.radio == radioType && cell.arfcn == channel
              && ScopeActiveKt.areEqual(cell.id, pci != null ? String.valueOf(pci.intValue()) : null)) {
            match = cell;
            break;
          }
        }
        snapshot = match;
        if (snapshot == null) {
          Integer band = null;
          // A positive carrier band wins. Otherwise the band name is passed to d0 with 1 and
          // parsed as an int, which gives null when the text does not parse.
          if (carrier != null && carrier.band != null && carrier.band.intValue() > 0) {
            band = carrier.band;
          } else if (bandName != null) {
            band = NumberParser.toIntOrNull(StringUtils.d0(bandName, 1));
          }
          // The label joins "n" or "B" with the band number through Formatter.concat. Without a
          // band, bandInfo is null.
          BandInfo bandInfo = band != null
              ? new BandInfo(radioType, band.intValue(), Formatter.concat(isNr ? "n" : "B", band.intValue()))
              : null;
          Integer bandwidth;
          // For NR, a carrier's scsKhz is used even when it is zero or negative, while buildNrCells
          // drops such values. Without a carrier it comes from RangeTable.f for the band. LTE
          // never gets a bandwidth.
          if (isNr) {
            Integer reported;
            if (carrier != null && (reported = carrier.scsKhz) != null) {
              bandwidth = reported.intValue();
            } else {
              bandwidth = RangeTable.bandwidthFor(band);
            }
          } else {
            bandwidth = null;
          }
          CellRole_Id cellRoleId;
          // An LTE record without a PCI gets no identity, and then the snapshot carries the "No
          // PCI reported" text. NR needs both a PCI and a band for NrBandCellIdentity. Any other
          // NR record gets NrChannelIdentity built from its bandwidth and channel.
          if (!isNr) {
            cellRoleId = pci != null ? new LteCellIdentity(pci.intValue(), channel) : null;
          } else if (pci != null && band != null) {
            cellRoleId = new NrBandCellIdentity(pci.intValue(), bandwidth.intValue(), band.intValue(), channel);
          } else {
            cellRoleId = new NrChannelIdentity(bandwidth.intValue(), channel);
          }
          // A missing PCI is shown as an em dash instead of a number.
          String pciLabel = pci != null ? String.valueOf(pci.intValue()) : "\u2014";
          String channelLabel = isNr ? "NARFCN" : "EARFCN";
          Metric[] metricArr = new Metric[2];
          // Both metrics take the record's raw rsrp and rsrq values, labelled in dBm and dB, and
          // tagged with the record's radio type.
          metricArr[0] = new Metric("RSRP", SignalMetric.RSRP, radioType, record.rsrp, "dBm", null);
          metricArr[1] = new Metric("RSRQ", SignalMetric.RSRQ, radioType, record.rsrq, "dB", null);
          List metrics = EffectsKt.P(metricArr);
          // Built snapshots always get the SERVING role and "PCI" as the id label. The channel
          // label depends on the radio: NARFCN for NR, EARFCN for LTE. The final argument is 2048.
          snapshot = new CellSnapshot(
              radioType,
              role,
              "PCI",
              pciLabel,
              channelLabel,
              channel,
              bandInfo,
              bandwidth,
              metrics,
              cellRoleId,
              cellRoleId == null ? "No PCI reported" : null,
              null,
              2048);
        }
      } else {
        snapshot = null;
      }
      // Records whose channel did not parse leave no entry, so the result can be shorter than the
      // record list.
      if (snapshot != null) {
        result.add(snapshot);
      }
    }
    return result;
  }

  public static final void setLocal(OperationStack stack, int offset, Object value) {
    // Writes slot n - i[j - 1].b + offset of m, so j must be at least 1. Example: with n = 20 and
    // b = 5, offset 2 writes index 17.
    stack.m[(stack.n - stack.i[stack.j - 1].b) + offset] = value;
  }

  public static final void setLocalPair(OperationStack stack, int offset, Object value, int offset2, Object value2) {
    Object[] slots = stack.m;
    // The base is the same as in setLocal, computed once. If offset equals offset2, value2
    // overwrites value.
    int base = stack.n - stack.i[stack.j - 1].b;
    slots[base + offset] = value;
    slots[base + offset2] = value2;
  }

  // Multiplies two packed float pairs component-wise.
  public static final long multiplyPackedFloats(long first, long second) {
    // Float multiplication commutes, so swapping first and second gives the same result. Example:
    // (2, 3) times (4, 0.5) gives (8, 1.5).
    float x = Float.intBitsToFloat((int) (second >> 32)) * Float.intBitsToFloat((int) (first >> 32));
    float y = Float.intBitsToFloat((int) (second & 4294967295L)) * Float.intBitsToFloat((int) (first & 4294967295L));
    // y's bits are masked before the OR so a negative float's sign bit does not spread into x's
    // half.
    return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
  }

  /**
   * Reads two bytes little-endian as an unsigned value from 0 to 65535. The 65280 mask drops the
   * sign bits that widening bytes[offset + 1] to int brings in. Example: {0x34, 0x12} gives 0x1234
   * = 4660. Both offset and offset + 1 must be inside the array.
   */
  public static int readUShortLe(int offset, byte[] bytes) {
    return (bytes[offset + 1] << 8 & 65280) | (bytes[offset] & 255);
  }

  public static NamedInsets createPlaceholder(String name, int unused) {
    // The int is ignored; the result always has zero insets and the given name.
    return new NamedInsets(new IntInsets(0, 0, 0, 0), name);
  }

  public static final FloatBounds computeRectBounds(Measure measure) {
    // The rectangle comes from SampleFilterKt.j with true. Only its top-left and bottom-right
    // corners are mapped through measure.h.
    FloatBounds rect = SampleFilterKt.j(measure, true);
    long topLeft = measure.h(rect.d());
    // The bottom-right corner is packed by hand as float bits, right in the high half and bottom
    // in the low half, which is the layout h receives for the top-left too.
    long bottomRight = measure.h((long) Float.floatToRawIntBits(rect.right) << 32 | (Float.floatToRawIntBits(rect.bottom) & 4294967295L));
    // The new bounds are the mapped top-left and the mapped bottom-right, unpacked from the two
    // longs.
    return new FloatBounds(
        Float.intBitsToFloat((int) (topLeft >> 32)),
        Float.intBitsToFloat((int) (topLeft & 4294967295L)),
        Float.intBitsToFloat((int) (bottomRight >> 32)),
        Float.intBitsToFloat((int) (bottomRight & 4294967295L)));
  }

  public static BitmapWrapper createBitmap(int width, int height, int configId) {
    // colorSpace is set to SrgbCurves.e here, and the chain below compares it against each
    // SrgbCurves constant in turn.
    ColorSpaceSpec colorSpace = SrgbCurves.e;
    BandComposables.b0(configId);
    Bitmap.Config config = BandComposables.b0(configId);
    android.graphics.ColorSpace colorSpace2 = null;
    // Each known SrgbCurves constant maps to the matching android.graphics.ColorSpace.Named space,
    // checked in this order by areEqual.
    if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.e)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.q)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.r)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.o)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.j)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.i)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.t)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.s)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.k)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.l)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.g)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.h)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.f)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.m)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.p)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB);
    } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.n)) {
      colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C);
    } else {
      // BT2020_HLG and BT2020_PQ exist in ColorSpace.Named only from API 34, so those two matches
      // are attempted only on such devices.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.v)) {
          colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_HLG);
        } else if (ScopeActiveKt.areEqual(colorSpace, SrgbCurves.w)) {
          colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020_PQ);
        }
      }
      // When nothing matched, a custom ColorSpace.Rgb is built from the spec's name, white point,
      // primaries and curves. A null spec falls back to sRGB.
      if (colorSpace2 == null) {
        if (colorSpace != null) {
          String name = colorSpace.a_2;
          float[] whitePoint = colorSpace.d.a();
          TransferFunction transferFunction = colorSpace.g;
          ColorSpace.Rgb.TransferParameters transferParameters =
              transferFunction != null
                  ? new ColorSpace.Rgb.TransferParameters(
                        transferFunction.b,
                        transferFunction.c,
                        transferFunction.d,
                        transferFunction.e,
                        transferFunction.f,
                        transferFunction.g,
                        transferFunction.a_2)
                  : null;
          float[] transform = colorSpace.i;
          // With parametric transfer data, the primaries-based space is built first. The spec's
          // own transform replaces it only when transform[0] is not NaN and the transform differs
          // from what the platform computed.
          if (transferParameters != null) {
            float[] primaries = colorSpace.h;
            ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
            if (!Float.isNaN(transform[0]) && !Arrays.equals(rgb.getTransform(), transform)) {
              colorSpace2 = new ColorSpace.Rgb(name, transform, transferParameters);
            } else {
              colorSpace2 = rgb;
            }
          } else {
            // Without parameters, the OETF and EOTF curves are wrapped as CurveOperators (0 and
            // 1), and e and f go to the ColorSpace.Rgb constructor's min and max range arguments.
            float[] primaries = colorSpace.h;
            TransferCurve oetf = colorSpace.l;
            CurveOperator oetfOperator = new CurveOperator(0, oetf);
            TransferCurve eotf = colorSpace.o;
            CurveOperator eotfOperator = new CurveOperator(1, eotf);
            colorSpace2 = new ColorSpace.Rgb(
                name, primaries, whitePoint, oetfOperator, eotfOperator, colorSpace.e, colorSpace.f);
          }
        } else {
          colorSpace2 = android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB);
        }
      }
    }
    // This uses Bitmap.createBitmap with null DisplayMetrics, hasAlpha true and the chosen color
    // space. The wrapper holds the new bitmap.
    Bitmap bitmap = Bitmap.createBitmap(null, width, height, config, true, colorSpace2);
    return new BitmapWrapper(bitmap);
  }

  public static final void updateColorScheme(ColorPalette palette, TypographySet typography, ComposableContent content, Composer composer, int changed) {
    composer.b0(-1384429948);
    // Bit 4 marks palette as changed and 2 as unchanged, as reported by composer.f. 16 is always
    // added for typography.
    int dirty = changed | (composer.f(palette) ? 4 : 2) | 16;
    TypographySet resolvedTypography;
    // When composer.S reports that this group can be skipped, the else branch only calls V, and
    // the passed typography is used for the restart lambda.
    if (composer.S(dirty & 1, (dirty & 147) != 146)) {
      composer.X();
      // The passed typography is used only when bit 1 of changed is set and composer.B() is false.
      // Otherwise the typography provided through LOCAL_TYPOGRAPHY is used.
      if ((changed & 1) != 0 && !composer.B()) {
        composer.V();
        resolvedTypography = typography;
      } else {
        resolvedTypography = (TypographySet) composer.j(TypographyLocals.LOCAL_TYPOGRAPHY);
      }
      composer.q();
      // Three slots are read in a fixed order here: palette copy, typography copy, indication
      // colors. Each one uses P, and when a new object is made, j0 stores it into the slot just
      // read.
      Object cachedPalette = composer.P();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (cachedPalette == empty) {
        // The copy is built once from palette's current values. Later passes keep the same object
        // and only reset its fields below, so anything holding current keeps a live reference.
        cachedPalette = new ColorPalette(palette.g(), palette.c(), ((ColorValue) palette.c.getValue()).a,
            ((ColorValue) palette.d.getValue()).a, ((ColorValue) palette.e.getValue()).a,
            ((ColorValue) palette.f.getValue()).a, ((ColorValue) palette.g.getValue()).a,
            ((ColorValue) palette.h.getValue()).a, ((ColorValue) palette.i.getValue()).a,
            ((ColorValue) palette.j.getValue()).a, ((ColorValue) palette.k.getValue()).a,
            ((ColorValue) palette.l.getValue()).a, ((ColorValue) palette.m.getValue()).a,
            ((ColorValue) palette.n.getValue()).a, ((ColorValue) palette.o.getValue()).a,
            ((ColorValue) palette.p.getValue()).a, ((ColorValue) palette.q.getValue()).a,
            ((ColorValue) palette.r.getValue()).a, ((ColorValue) palette.s.getValue()).a,
            ((ColorValue) palette.t.getValue()).a, ((ColorValue) palette.u.getValue()).a,
            ((ColorValue) palette.v.getValue()).a, palette.a(), palette.h(), palette.d(),
            ((ColorValue) palette.z.getValue()).a, ((ColorValue) palette.A.getValue()).a,
            ((ColorValue) palette.B.getValue()).a, ((ColorValue) palette.C.getValue()).a,
            ((ColorValue) palette.D.getValue()).a, ((ColorValue) palette.E.getValue()).a,
            palette.b(), ((ColorValue) palette.G.getValue()).a, palette.i(), palette.e(),
            ((ColorValue) palette.J.getValue()).a, ((ColorValue) palette.K.getValue()).a,
            palette.f(), ((ColorValue) palette.M.getValue()).a, ((ColorValue) palette.N.getValue()).a,
            palette.j(), ((ColorValue) palette.P.getValue()).a, ((ColorValue) palette.Q.getValue()).a,
            ((ColorValue) palette.R.getValue()).a, ((ColorValue) palette.S.getValue()).a,
            ((ColorValue) palette.T.getValue()).a, ((ColorValue) palette.U.getValue()).a,
            ((ColorValue) palette.V.getValue()).a, ((ColorValue) palette.W.getValue()).a,
            palette.k(), ((ColorValue) palette.Y.getValue()).a, ((ColorValue) palette.Z.getValue()).a,
            ((ColorValue) palette.a0.getValue()).a);
        composer.j0(cachedPalette);
      }
      ColorPalette current = (ColorPalette) cachedPalette;
      // Every field of the cached copy is overwritten from palette on each pass, so its values
      // follow palette while its identity stays fixed. A field added to ColorPalette must be added
      // both to the constructor call and to this list.
      current.a.setValue(new ColorValue(palette.g()));
      current.b.setValue(new ColorValue(palette.c()));
      current.c.setValue((ColorValue) palette.c.getValue());
      current.d.setValue((ColorValue) palette.d.getValue());
      current.e.setValue((ColorValue) palette.e.getValue());
      current.f.setValue((ColorValue) palette.f.getValue());
      current.g.setValue((ColorValue) palette.g.getValue());
      current.h.setValue((ColorValue) palette.h.getValue());
      current.i.setValue((ColorValue) palette.i.getValue());
      current.j.setValue((ColorValue) palette.j.getValue());
      current.k.setValue((ColorValue) palette.k.getValue());
      current.l.setValue((ColorValue) palette.l.getValue());
      current.m.setValue((ColorValue) palette.m.getValue());
      current.n.setValue((ColorValue) palette.n.getValue());
      current.o.setValue((ColorValue) palette.o.getValue());
      current.p.setValue((ColorValue) palette.p.getValue());
      current.q.setValue((ColorValue) palette.q.getValue());
      current.r.setValue((ColorValue) palette.r.getValue());
      current.s.setValue((ColorValue) palette.s.getValue());
      current.t.setValue((ColorValue) palette.t.getValue());
      current.u.setValue((ColorValue) palette.u.getValue());
      current.v.setValue((ColorValue) palette.v.getValue());
      current.w.setValue(new ColorValue(palette.a()));
      current.x.setValue(new ColorValue(palette.h()));
      current.y.setValue(new ColorValue(palette.d()));
      current.z.setValue((ColorValue) palette.z.getValue());
      current.A.setValue((ColorValue) palette.A.getValue());
      current.B.setValue((ColorValue) palette.B.getValue());
      current.C.setValue((ColorValue) palette.C.getValue());
      current.D.setValue((ColorValue) palette.D.getValue());
      current.E.setValue((ColorValue) palette.E.getValue());
      current.F.setValue(new ColorValue(palette.b()));
      current.G.setValue((ColorValue) palette.G.getValue());
      current.H.setValue(new ColorValue(palette.i()));
      current.I.setValue(new ColorValue(palette.e()));
      current.J.setValue((ColorValue) palette.J.getValue());
      current.K.setValue((ColorValue) palette.K.getValue());
      current.L.setValue(new ColorValue(palette.f()));
      current.M.setValue((ColorValue) palette.M.getValue());
      current.N.setValue((ColorValue) palette.N.getValue());
      current.O.setValue(new ColorValue(palette.j()));
      current.P.setValue((ColorValue) palette.P.getValue());
      current.Q.setValue((ColorValue) palette.Q.getValue());
      current.R.setValue((ColorValue) palette.R.getValue());
      current.S.setValue((ColorValue) palette.S.getValue());
      current.T.setValue((ColorValue) palette.T.getValue());
      current.U.setValue((ColorValue) palette.U.getValue());
      current.V.setValue((ColorValue) palette.V.getValue());
      current.W.setValue((ColorValue) palette.W.getValue());
      current.X.setValue(new ColorValue(palette.k()));
      current.Y.setValue((ColorValue) palette.Y.getValue());
      current.Z.setValue((ColorValue) palette.Z.getValue());
      current.a0.setValue((ColorValue) palette.a0.getValue());
      Object cachedTypography = composer.P();
      if (cachedTypography == empty) {
        // The 14 styles are read in the constructor's parameter order. Fields c, d, f, g and n
        // come from accessor methods, and the rest come straight from their state values.
        TextStyleSpec style1 = (TextStyleSpec) resolvedTypography.a.getValue();
        TextStyleSpec style2 = (TextStyleSpec) resolvedTypography.b.getValue();
        TextStyleSpec style3 = resolvedTypography.a();
        TextStyleSpec style4 = resolvedTypography.b();
        TextStyleSpec style5 = (TextStyleSpec) resolvedTypography.e.getValue();
        TextStyleSpec style6 = resolvedTypography.c();
        TextStyleSpec style7 = resolvedTypography.d();
        TextStyleSpec style8 = (TextStyleSpec) resolvedTypography.h.getValue();
        TextStyleSpec style9 = (TextStyleSpec) resolvedTypography.i.getValue();
        TextStyleSpec style10 = (TextStyleSpec) resolvedTypography.j.getValue();
        TextStyleSpec style11 = (TextStyleSpec) resolvedTypography.k.getValue();
        TextStyleSpec style12 = (TextStyleSpec) resolvedTypography.l.getValue();
        TextStyleSpec style13 = (TextStyleSpec) resolvedTypography.m.getValue();
        TextStyleSpec style14 = resolvedTypography.e();
        TypographySet created = new TypographySet(style1, style2, style3, style4, style5, style6, style7, style8,
            style9, style10, style11, style12, style13, style14);
        composer.j0(created);
        cachedTypography = created;
      }
      TypographySet currentTypography = (TypographySet) cachedTypography;
      // As with the palette, the cached TypographySet keeps its identity, and each of its 14
      // fields is refreshed from resolvedTypography on every pass.
      currentTypography.a.setValue((TextStyleSpec) resolvedTypography.a.getValue());
      currentTypography.b.setValue((TextStyleSpec) resolvedTypography.b.getValue());
      currentTypography.c.setValue(resolvedTypography.a());
      currentTypography.d.setValue(resolvedTypography.b());
      currentTypography.e.setValue((TextStyleSpec) resolvedTypography.e.getValue());
      currentTypography.f.setValue(resolvedTypography.c());
      currentTypography.g.setValue(resolvedTypography.d());
      currentTypography.h.setValue((TextStyleSpec) resolvedTypography.h.getValue());
      currentTypography.i.setValue((TextStyleSpec) resolvedTypography.i.getValue());
      currentTypography.j.setValue((TextStyleSpec) resolvedTypography.j.getValue());
      currentTypography.k.setValue((TextStyleSpec) resolvedTypography.k.getValue());
      currentTypography.l.setValue((TextStyleSpec) resolvedTypography.l.getValue());
      currentTypography.m.setValue((TextStyleSpec) resolvedTypography.m.getValue());
      currentTypography.n.setValue(resolvedTypography.e());
      // IndicationColors is rebuilt only when composer.e reports that current.b() changed, or when
      // the slot is empty.
      boolean colorChanged = composer.e(current.b());
      Object cachedIndication = composer.P();
      if (colorChanged || cachedIndication == empty) {
        cachedIndication = new IndicationColors(current.b());
        composer.j0(cachedIndication);
      }
      LocalBinding[] elements = new LocalBinding[4];
      IndicationColors indicationColors = (IndicationColors) cachedIndication;
      // Content sees the live palette copy, the live typography copy, the indication colors and
      // the default ripple through these four locals.
      elements[0] = ColorLocals.LOCAL_COLORS.provides(current);
      elements[1] = TypographyLocals.LOCAL_TYPOGRAPHY.provides(currentTypography);
      elements[2] = IndicationLocals.a.provides(indicationColors);
      elements[3] = RippleLocals.a.provides(RippleDefaults.a);
      // content is wrapped in a ContentLambda with tag 5 and passed to d0 with its key, then run
      // inside LocalProviders.c with 48 as the last argument.
      LocalProviders.c(elements, EffectsKt.d0(-1273259580, new ContentLambda(content, 5), composer), composer, 48);
    } else {
      composer.V();
      resolvedTypography = typography;
    }
    // When the composer returns a restart handle, it gets a ThemeRestartLambda holding the same
    // palette, the resolved typography, content and changed.
    RestartHandle scope = composer.t();
    if (scope != null) {
      scope.d = new ThemeRestartLambda(palette, resolvedTypography, content, changed, 6);
    }
  }

  public static final void observeParentView(int i, Composer composer) {
    composer.b0(890249590);
    // i serves both as the changed bits passed to S and as the condition: zero makes S's second
    // argument false.
    if (composer.S(i & 1, i != 0)) {
      View view = (View) composer.j(AndroidLocals.f);
      // The effect is rebuilt only when the parent changes, as reported by composer.h.
      ViewParent parent = view.getParent();
      boolean parentChanged = composer.h(parent);
      Object effect = composer.P();
      if (parentChanged || effect == ComposerDefaults.EMPTY) {
        effect = new ParentObserverEffect(9, parent);
        composer.j0(effect);
      }
      // The stored effect is passed to EffectsKt.c with the parent as its key.
      EffectsKt.c(parent, (ActionFunction) effect, composer);
    } else {
      composer.V();
    }
    RestartHandle scope = composer.t();
    if (scope != null) {
      scope.d = new ParentObserverRestart(i);
    }
  }

  public static InsetsState createEmptyInsets() {
    return new InsetsState(null);
  }

  public static final void attachSavedStateLifecycle(ViewModelHolder holder, SavedStateStore store, SavedStateOwnerEntry entry) {
    // The controller is looked up by the fixed tag string. A missing controller, or one whose g
    // flag is set, leaves everything untouched.
    SavedStateController controller = (SavedStateController) holder.c("androidx.lifecycle.savedstate.vm.tag");
    if (controller == null || controller.g) {
      return;
    }
    controller.f(store, entry);
    LifecycleState lifecycleState = entry.c;
    // INITIALIZED and any state at or after STARTED in enum order call store.G() right away. Any
    // other state instead adds a RestoreObserver holding entry and store to entry.
    if (lifecycleState == LifecycleState.INITIALIZED || lifecycleState.compareTo(LifecycleState.STARTED) >= 0) {
      store.G();
    } else {
      entry.a(new RestoreObserver(1, entry, store));
    }
  }

  public static final int getAlignmentLine(MeasuredNode node, AlignmentKey line) {
    // A null child goes to Diagnostics.fail with a message naming the node, before anything else
    // is done.
    MeasuredNode child = node.S0();
    if (child == null) {
      String string = "Child of " + node + " cannot be null when calculating alignment line";
      Diagnostics.fail(string);
    }
    // A line already in node's map returns its stored int. A key mapped to null falls through to
    // Integer.MIN_VALUE without asking the child.
    if (node.b1().b().containsKey(line)) {
      Object cached = node.b1().b().get(line);
      if (cached != null) return ((Number) cached).intValue();
    } else {
      // Integer.MIN_VALUE from R0 means the child has no such line, and it is returned unchanged.
      int position = child.R0(line);
      if (position != Integer.MIN_VALUE) {
        // The two flags are set only around node.h1() and cleared right after, so they stay false
        // on every path out of this method.
        child.n = true;
        node.o = true;
        node.h1();
        child.n = false;
        node.o = false;
        // The child's position is offset by one half of child.d1(): the low 32 bits when the
        // instanceof test passes, the high 32 bits otherwise.
        return position + (int) (line instanceof AlignmentKey ? child.d1() & 4294967295L : child.d1() >> 32);
      }
    }
    return Integer.MIN_VALUE;
  }

  public static void drainStream(InputStream inputStream) {
    try {
      // Skips in chunks of whatever available() reports, until it reports 0. Data that arrives
      // after that is left unread, and the stream is not closed.
      while (inputStream.available() != 0) {
        inputStream.skip(inputStream.available());
      }
    } catch (IOException unused) {
    }
  }

  public static ViewInsetsHolder rememberViewHolder(Composer composer) {
    View view = (View) composer.j(AndroidLocals.f);
    // The holder comes from the shared per-view map, so repeated calls for the same view share one
    // holder.
    ViewInsetsHolder instanceForView = getInstanceForView(view);
    boolean changed = composer.h(instanceForView) | composer.h(view);
    Object effect = composer.P();
    // The effect is rebuilt when either the holder or the view changes, and it is passed to
    // EffectsKt.c with the holder as its key.
    if (changed || effect == ComposerDefaults.EMPTY) {
      effect = new InsetsListenerEffect(19, instanceForView, view);
      composer.j0(effect);
    }
    EffectsKt.c(instanceForView, (ActionFunction) effect, composer);
    return instanceForView;
  }

  public static final long totalSizeOf(StateHolder holder) {
    // The total is k() times p() as a long, plus StateUtils.B of l() times p(). Example: k() = 3
    // and p() = 4 give a base of 12.
    long base = (long) holder.k() * holder.p();
    return StateUtils.B(holder.l() * holder.p()) + base;
  }

  public static final String localizeLabel(String str, Composer composer) {
    // Labels match exactly and case-sensitively. Example: "Band" gives display_band, while "band"
    // falls through unchanged. A switch on a null String throws NullPointerException, so str must
    // not be null.
    switch (str) {
      case "Cell ID":
        // Each case passes its own int key and string resource to Formatter.i, so every label
        // keeps a distinct key.
        return Formatter.i(composer, 1533763275, R.string.display_cell_id, composer, false);
      case "Configured":
        return Formatter.i(composer, 1533784942, R.string.display_configured, composer, false);
      case "GSM serving cell":
        return Formatter.i(composer, 1533774287, R.string.display_gsm_serving, composer, false);
      case "IRAT to LTE":
        return Formatter.i(composer, 1533813540, R.string.rrc_irat, composer, false);
      case "LTE primary cell":
        return Formatter.i(composer, 1533767407, R.string.display_lte_primary, composer, false);
      case "Band":
        return Formatter.i(composer, 1533757544, R.string.display_band, composer, false);
      case "Idle":
        return Formatter.i(composer, 1533802052, R.string.rrc_idle, composer, false);
      case "Null":
        return Formatter.i(composer, 1533798500, R.string.rrc_null, composer, false);
      case "Bandwidth":
        return Formatter.i(composer, 1533759373, R.string.display_bandwidth, composer, false);
      case "Carrier aggregation":
        return Formatter.i(composer, 1533776663, R.string.display_carrier_aggregation, composer, false);
      case "Inactive":
        return Formatter.i(composer, 1533807496, R.string.rrc_inactive, composer, false);
      case "Suspended":
        return Formatter.i(composer, 1533811625, R.string.rrc_suspended, composer, false);
      case "No service":
        return Formatter.i(composer, 1533791086, R.string.display_no_service, composer, false);
      case "gNB / Cell":
        return Formatter.i(composer, 1533765228, R.string.display_gnb_cell, composer, false);
      case "Unavailable":
        return Formatter.i(composer, 1533789007, R.string.display_unavailable, composer, false);
      case "Limited service":
        return Formatter.i(composer, 1533793299, R.string.display_limited_service, composer, false);
      case "NR primary cell":
        return Formatter.i(composer, 1533769646, R.string.display_nr_primary, composer, false);
      case "Connecting":
        return Formatter.i(composer, 1533803786, R.string.rrc_connecting, composer, false);
      case "QMI only reports frequency data for NR Scells":
        return Formatter.i(composer, 1533796623, R.string.display_qmi_nr_note, composer, false);
      case "Primary":
        return Formatter.i(composer, 1533781195, R.string.display_primary, composer, false);
      case "Connected":
        return Formatter.i(composer, 1533786957, R.string.display_connected, composer, false);
      case "Idle (any cell)":
        return Formatter.i(composer, 1533800392, R.string.rrc_idle_any, composer, false);
      case "Idle (not camped)":
        return Formatter.i(composer, 1533809583, R.string.rrc_idle_not_camped, composer, false);
      case "NR aggregation":
        return Formatter.i(composer, 1533779122, R.string.display_nr_aggregation, composer, false);
      case "WCDMA serving cell":
        return Formatter.i(composer, 1533771953, R.string.display_wcdma_serving, composer, false);
      case "Frequency":
        return Formatter.i(composer, 1533761357, R.string.display_frequency, composer, false);
      case "Active":
        return Formatter.i(composer, 1533783018, R.string.display_active, composer, false);
      case "Releasing":
        return Formatter.i(composer, 1533805673, R.string.rrc_releasing, composer, false);
      default:
        break;
    }
    // An unknown label still opens a group with a0 and closes it with p(false) before being
    // returned as is.
    composer.a0(1533814984);
    composer.p(false);
    return str;
  }

  public static final void drawLayer(DrawScopeHost host, RenderLayerHolder layer) {
    CanvasWriter canvasWriter = host.T().h();
    RenderLayerHolder parentLayer = (RenderLayerHolder) host.T().f;
    LayerProperties properties = layer.a;
    RenderNode renderNode = properties.c;
    // A layer with s set draws nothing and changes no canvas state.
    if (layer.s) {
      return;
    }
    // When the render node has no display list after layer.a(), layer.f() is tried. Any Throwable
    // it throws is swallowed and drawing goes on.
    layer.a();
    if (!renderNode.hasDisplayList()) {
      try {
        layer.f();
      } catch (Throwable ignored) {
      }
    }
    // Z is enabled only for positive properties.o, and it is disabled again near the end under the
    // same flag.
    boolean hasShadow = properties.o > 0.0F;
    if (hasShadow) {
      canvasWriter.enableZ();
    }
    Canvas canvas = CanvasAdapter.androidCanvas(canvasWriter);
    boolean isHardwareAccelerated = canvas.isHardwareAccelerated();
    // Software canvases place the layer by hand. Position t and size u hold ints. Example: t =
    // (10, 20) and u = (100, 50) give bounds 10, 20, 110, 70.
    if (!isHardwareAccelerated) {
      long topLeft = layer.t;
      float left = (int) (topLeft >> 32);
      float top = (int) (topLeft & 4294967295L);
      long layerSize = layer.u;
      float right = left + (int) (layerSize >> 32);
      float bottom = (int) (layerSize & 4294967295L) + top;
      float alpha = properties.h;
      LayerColorFilter colorFilter = properties.j;
      int blendMode = properties.i;
      // A plain save is enough when alpha is not below 1, blendMode is 3, there is no color filter
      // and x is not 1. A NaN alpha also takes this branch, since !(NaN < 1) is true.
      if (!(alpha < 1.0F) && blendMode == 3 && colorFilter == null && properties.x != 1) {
        canvas.save();
      } else {
        // Otherwise an offscreen layer is saved with a paint carrying alpha, blend mode and
        // filter. The paint is created once and cached on layer.p.
        PaintHolder paint = layer.p;
        if (paint == null) {
          paint = StateUtils.e();
          layer.p = paint;
        }
        paint.c(alpha);
        paint.d(blendMode);
        paint.f(colorFilter);
        canvas.saveLayer(left, top, right, bottom, (Paint) paint.b);
      }
      // The canvas is translated to the layer's position and then concatenated with the render
      // node's matrix, held in properties.f and created on first use.
      canvas.translate(left, top);
      Matrix matrix = properties.f;
      if (matrix == null) {
        matrix = new Matrix();
        properties.f = matrix;
      }
      renderNode.getMatrix(matrix);
      canvas.concat(matrix);
    }
    // Clipping to the outline happens only on software canvases when layer.w is set. The extra
    // save here is undone near the end under the same flag.
    boolean clipToOutline = !isHardwareAccelerated && layer.w;
    if (clipToOutline) {
      canvasWriter.save();
      LayerOutline outline = layer.d();
      if (outline instanceof RectOutline) {
        CanvasWriter.clipToRect(canvasWriter, ((RectOutline) outline).a);
      } else if (outline instanceof RoundedOutline) {
        // The rounded-outline path is cached on layer.m and reset with f() before reuse, so no new
        // path is allocated per frame.
        PathHandle path = layer.m;
        if (path != null) {
          path.f();
        } else {
          path = PathFactory.a();
          layer.m = path;
        }
        PathHandle.b(path, ((RoundedOutline) outline).a);
        canvasWriter.clipPath(path);
      } else {
        if (!(outline instanceof PathOutline)) {
          Errors.p();
          return;
        }
        canvasWriter.clipPath(((PathOutline) outline).a);
      }
    }
    // Records this layer as a dependency of the layer currently being drawn into.
    if (parentLayer != null) {
      LayerDependencyTracker tracker = parentLayer.r;
      // tracker.a must be true here; otherwise StateChecks.a gets the message.
      if (!tracker.a) {
        StateChecks.a("Only add dependencies during a tracking");
      }
      // The tracker holds a lone dependency in b. When a second one arrives, both move into a
      // LayerSet in d and b is cleared, so b and d are never both set afterward.
      LayerSet dependencies = (LayerSet) tracker.d;
      if (dependencies != null) {
        dependencies.a(layer);
      } else if ((RenderLayerHolder) tracker.b != null) {
        LayerSet set = new LayerSet();
        RenderLayerHolder single = (RenderLayerHolder) tracker.b;
        set.a(single);
        set.a(layer);
        tracker.d = set;
        tracker.b = null;
      } else {
        tracker.b = layer;
      }
      // With a previous set in e, isNew is the negation of previous.l(layer). Otherwise the layer
      // is compared with the lone previous one in c, which is cleared on a match. Only a new
      // dependency increments layer.q.
      LayerSet previous = (LayerSet) tracker.e;
      boolean isNew;
      if (previous != null) {
        isNew = !previous.l(layer);
      } else if ((RenderLayerHolder) tracker.c != layer) {
        isNew = true;
      } else {
        tracker.c = null;
        isNew = false;
      }
      if (isNew) {
        layer.q++;
      }
    }
    // The cast needs canvasWriter to be an AndroidCanvasWriter; any other type throws
    // ClassCastException here.
    AndroidCanvasWriter androidCanvas = (AndroidCanvasWriter) canvasWriter;
    if (!androidCanvas.a.isHardwareAccelerated()) {
      LayerDrawScope drawScope = layer.o;
      if (drawScope == null) {
        drawScope = new LayerDrawScope();
        layer.o = drawScope;
      }
      // The draw parameters are switched to this layer's density, direction, canvas, size and
      // layer for the call to c. The finally block restores all five, even when c throws.
      DrawParams params = drawScope.f;
      Density density = layer.b;
      LayoutDirection direction = layer.c;
      long drawSize = LayerOutline.Z(layer.u);
      Density previousDensity = params.k();
      LayoutDirection previousDirection = params.s();
      CanvasWriter previousCanvas = params.h();
      long previousSize = params.x();
      RenderLayerHolder previousLayer = (RenderLayerHolder) params.f;
      params.F(density);
      params.G(direction);
      params.E(canvasWriter);
      params.H(drawSize);
      params.f = layer;
      canvasWriter.save();
      try {
        layer.c(drawScope);
      } finally {
        canvasWriter.restore();
        params.F(previousDensity);
        params.G(previousDirection);
        params.E(previousCanvas);
        params.H(previousSize);
        params.f = previousLayer;
      }
    } else {
      // On hardware canvases the render node is drawn directly, with no manual placement.
      androidCanvas.a.drawRenderNode(renderNode);
    }
    // State is unwound in reverse order: outline clip, then Z, then the save or saveLayer made at
    // the start.
    if (clipToOutline) {
      canvasWriter.restore();
    }
    if (hasShadow) {
      canvasWriter.disableZ();
    }
    if (!isHardwareAccelerated) {
      canvas.restore();
    }
  }

  public static final int indexOfOrFind(int i, KeyIndexMap map, Object obj) {
    // i is returned unchanged when obj is null, the map is empty, or i is in range and map.b(i)
    // equals obj. Otherwise map.e(obj) is used unless it gives -1. Example: a map of size 5 with i
    // = 7 falls back to e.
    if (obj != null && map.a() != 0 && (i >= map.a() || !obj.equals(map.b(i)))) {
      int found = map.e(obj);
      if (found != -1) {
        return found;
      }
    }
    return i;
  }

  public static final ViewModelStoreHolder findViewModelStoreOwner(View view) {
    // Walks up from the view through ViewParents.W and returns the first ViewModelStoreHolder tag
    // found. It stops with null at a parent that is not a View.
    while (view != null) {
      Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
      ViewModelStoreHolder owner = tag instanceof ViewModelStoreHolder ? (ViewModelStoreHolder) tag : null;
      if (owner != null) return owner;
      ViewParent parent = ViewParents.W(view);
      view = parent instanceof View ? (View) parent : null;
    }
    return null;
  }

  public static final Class boxPrimitiveClass(ClassRef ref) {
    Class clazz = ref.clazz;
    // Only primitive classes are mapped. Example: int.class gives Integer.class and void.class
    // gives Void.class, while String.class comes back unchanged.
    if (clazz.isPrimitive()) {
      switch (clazz.getName()) {
        case "void":
          return Void.class;
        case "boolean":
          return Boolean.class;
        case "float":
          return Float.class;
        case "short":
          return Short.class;
        case "byte":
          return Byte.class;
        case "char":
          return Character.class;
        case "long":
          return Long.class;
        case "int":
          return Integer.class;
        case "double":
          return Double.class;
      }
    }
    return clazz;
  }

  public static ViewInsetsHolder getInstanceForView(View view) {
    WeakHashMap weakHashMap = ViewInsetsHolder.v;
    // The map in ViewInsetsHolder.v is shared, so lookup and insert happen under its lock, and two
    // threads asking for the same view get one holder. Its keys are held weakly, as WeakHashMap
    // does.
    synchronized (weakHashMap) {
      Object holder = weakHashMap.get(view);
      if (holder == null) {
        holder = new ViewInsetsHolder(view);
        weakHashMap.put(view, holder);
      }
      return (ViewInsetsHolder) holder;
    }
  }

  public static final boolean hasSpanOfType(Spanned spanned, Class cls) {
    // nextSpanTransition returns the end bound when no span of cls changes within the range. So a
    // result equal to length() means false. Example: a string with no such spans gives false.
    return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
  }

  public static final List mergeLteCells(List list, ArrayList list2) {
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    // Existing cells are keyed by channel a in list order. For a repeated channel, the later cell
    // replaces the earlier one.
    for (LteCell cell : (List<LteCell>) list) {
      linkedHashMap.put(cell.a, cell);
    }
    ReversedIterator iterator = (ReversedIterator) new ReversedList(list2).iterator();
    // Incoming cells are read from list2 through the ReversedIterator's inner ListIterator f,
    // stepping with previous().
    while (((ListIterator) iterator.f).hasPrevious()) {
      LteCell incoming = (LteCell) ((ListIterator) iterator.f).previous();
      long channel = incoming.a;
      // Removing before the put moves each incoming channel to the end of the LinkedHashMap's
      // order. Channels found only in list keep their original place.
      LteCell existing = (LteCell) linkedHashMap.remove(Long.valueOf(channel));
      List previousPcis = existing != null ? existing.b : null;
      if (previousPcis == null) {
        previousPcis = EmptyLists.e;
      }
      // The PCIs are the old ones minus the incoming, combined with the incoming through
      // excludeItems. A channel not seen before starts from the empty list EmptyLists.e.
      List mergedPcis = excludeItems(previousPcis, incoming.b);
      Integer band;
      // An existing non-null band always wins. The incoming band only fills a gap.
      if (existing == null || (band = existing.c) == null) {
        band = incoming.c;
      }
      linkedHashMap.put(Long.valueOf(channel), new LteCell(channel, mergedPcis, band));
    }
    Collection values = linkedHashMap.values();
    return CollectionUtils.W0(10, CollectionUtils.Y0((Iterable) values));
  }

  public static final List mergeCarriers(List list, ArrayList list2) {
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    for (NrCell cell : (List<NrCell>) list) {
      linkedHashMap.put(cell.a, cell);
    }
    ReversedIterator iterator = (ReversedIterator) new ReversedList(list2).iterator();
    while (((ListIterator) iterator.f).hasPrevious()) {
      NrCell incoming = (NrCell) ((ListIterator) iterator.f).previous();
      // As in mergeLteCells, the removal moves each incoming channel to the end of the map's order
      // before it is put back.
      NrCell existing = (NrCell) linkedHashMap.remove(Long.valueOf(incoming.a));
      long channel = incoming.a;
      List previousPcis = existing != null ? existing.b : null;
      if (previousPcis == null) {
        previousPcis = EmptyLists.e;
      }
      List mergedPcis = excludeItems(previousPcis, incoming.b);
      Integer band;
      // Band and bandwidth are each taken from the existing cell when it has them, independently.
      // Example: existing band 41 with null bandwidth and incoming band 78 with bandwidth 30 give
      // 41 and 30.
      if (existing == null || (band = existing.c) == null) {
        band = incoming.c;
      }
      Integer bandwidth;
      if (existing == null || (bandwidth = existing.d) == null) {
        bandwidth = incoming.d;
      }
      linkedHashMap.put(Long.valueOf(channel), new NrCell(channel, mergedPcis, band, bandwidth));
    }
    Collection values = linkedHashMap.values();
    return CollectionUtils.W0(10, CollectionUtils.Y0((Iterable) values));
  }

  public static MappedByteBuffer mapFileReadOnly(Context context, Uri uri) {
    ContentResolver contentResolver = context.getContentResolver();
    try {
      // A null descriptor from the resolver gives null instead of throwing.
      ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
      if (openFileDescriptor == null) {
        return null;
      }
      // Try-with-resources closes the stream and the descriptor once the mapping exists. A
      // FileChannel mapping stays valid after its channel is closed.
      try (ParcelFileDescriptor descriptor = openFileDescriptor;
           FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
        FileChannel channel = fileInputStream.getChannel();
        // The whole file is mapped read-only from offset 0. The buffer reflects the file's size at
        // the time of the call.
        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
      }
    } catch (IOException unused) {
      return null;
    }
  }

  public static void handleTapSelection(TextSelectionState state, TextMeasureParams params, TextLayoutData layout,
      Measure coordinates, InputSession session, boolean focused, OffsetCallback callback) {
    // Nothing happens unless focused. The callback receives the offset before any adjustment
    // below.
    if (focused) {
      int offset = TextRanges.e(state.b);
      callback.a(offset);
      FloatBounds cursor;
      // Inside the text, the box of the character at offset is used. At the end of non-empty text,
      // the preceding character's box is used instead. Example: "abc" with offset 3 uses offset 2.
      if (offset < layout.a.a.f.length()) {
        cursor = layout.b(offset);
      } else if (offset != 0) {
        offset--;
        cursor = layout.b(offset);
      } else {
        // With empty text and offset 0, the box is 1 wide at the origin, and its height is the low
        // half of the size TextSizing.b computes.
        long size = TextSizing.b((TextStyleSpec) params.c, (Density) params.d, (FontResolver) params.e);
        cursor = new FloatBounds(0.0F, 0.0F, 1.0F, (int) (size & 4294967295L));
      }
      float top = cursor.top;
      float left = cursor.left;
      // Only the top-left corner is mapped through i0. The rectangle keeps its original width and
      // height at the new position.
      long position = coordinates.i0((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
      float x = Float.intBitsToFloat((int) (position >> 32));
      float y = Float.intBitsToFloat((int) (position & 4294967295L));
      long xBits = Float.floatToRawIntBits(x);
      long offsetPacked = Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
      float width = cursor.right - left;
      float height = cursor.bottom - top;
      FloatBounds rect = SampleFilterKt.c(offsetPacked,
          (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L);
      // The rect is reported only when o matches this session with the service's current session.
      if (ScopeActiveKt.areEqual(session.inputService.currentSession.get(), session)) {
        session.platformSession.notifyFocusedRect(rect);
      }
    }
  }

  /**
   * The band stored on the first NrCell with this channel wins. Otherwise RangeTable's matching ids
   * for the channel decide, and a value is returned only when there is a single candidate; zero or several give
   * null.
   */
  public static final Integer findChannelNumber(long channel, List list, Set set) {
    NrCell match = null;
    for (Object item : list) {
      if (((NrCell) item).a == channel) {
        match = (NrCell) item;
        break;
      }
    }
    if (match != null) {
      Integer band = match.c;
      if (band != null) {
        return band;
      }
    }
    // Reached only when no cell has this channel, or when the matching cell's band is null.
    List candidates = RangeTable.listMatchingIds(channel, set);
    return (Integer) (candidates.size() == 1 ? candidates.get(0) : null);
  }

  // Packs four 15-bit values into one long with the sign bit set.
  public static long packFourShorts(int i, int i2, int i3, int i4) {
    // i fills bits 0 to 14, i2 bits 15 to 29, i3 bits 30 to 44 and i4 bits 45 to 59, and bit 63 is
    // always set. Higher bits of each input are dropped. Example: -1 becomes 32767.
    return (long) (i2 & 32767) << 15 | i & 32767 | (long) (i3 & 32767) << 30 | (long) (i4 & 32767) << 45 | Long.MIN_VALUE;
  }

  public static ResponseFrame parseResponseFrame(String str) throws FrameParseException {
    // Hex text must have an even length. Character.digit accepts upper- and lowercase letters, and
    // anything that is not a base-16 digit gives "bad hex digit".
    if (str.length() % 2 != 0) {
      throw new FrameParseException("odd hex length");
    }
    int length = str.length() / 2;
    byte[] bArr = new byte[length];
    for (int i = 0; i < length; i++) {
      int pos = i * 2;
      int digit = Character.digit(str.charAt(pos), 16);
      int digit2 = Character.digit(str.charAt(pos + 1), 16);
      if (digit < 0 || digit2 < 0) {
        throw new FrameParseException("bad hex digit");
      }
      bArr[i] = (byte) ((digit << 4) | digit2);
    }
    // The 7-byte header comes first. Byte 0 must be 2. Bytes 3 and 4 are read but not used. Bytes
    // 5 and 6 hold the body length, which must equal the frame length minus 7.
    if (length < 7) throw new FrameParseException(Formatter.k("frame shorter than header (", length, ")"));
    if ((bArr[0] & 255) == 2) {
      readUShortLe(3, bArr);
      int bodyLength = readUShortLe(3 + 2, bArr);
      if (bodyLength + 7 != length) {
        throw new FrameParseException(Formatter.concatAll("body length ", bodyLength, " does not match frame size ", length));
      }
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int offset = 7;
      // Each TLV is a type byte, a two-byte little-endian length and then the value. A repeated
      // type replaces the earlier value, but its key keeps the first position in the
      // LinkedHashMap.
      while (offset < length) {
        int valueStart = offset + 3;
        if (valueStart > length) {
          throw new FrameParseException(Formatter.concat("truncated TLV header at ", offset));
        }
        int type = bArr[offset] & 255;
        int valueLength = readUShortLe(offset + 1, bArr);
        int end = valueStart + valueLength;
        if (end > length) {
          throw new FrameParseException(String.format("TLV 0x%02x overruns frame", Arrays.copyOf(new Object[]{Integer.valueOf(type)}, 1)));
        }
        linkedHashMap.put(type, ByteArrays.CopyOfRange(bArr, valueStart, end));
        // The offset advances past the 3-byte header and the value. A zero-length value moves on
        // by 3, so the loop always makes progress.
        offset += valueLength + 3;
      }
      // Type 2 holds the result and must be exactly 4 bytes. Example: 02 04 00 00 00 00 00 gives a
      // result of 0. Only the first two bytes are used, and bytes 2 and 3 are read and ignored.
      byte[] resultValue = (byte[]) linkedHashMap.get(2);
      if (resultValue == null) {
        throw new FrameParseException("missing result TLV");
      }
      if (resultValue.length == 4) {
        int result = readUShortLe(0, resultValue);
        readUShortLe(2, resultValue);
        // The frame keeps every TLV, including the result TLV, in the map passed along with the
        // result.
        return new ResponseFrame(result, linkedHashMap);
      }
      throw new FrameParseException(Formatter.concat("result TLV has length ", resultValue.length));
    }
    throw new FrameParseException("not a response frame");
  }

  public static final RenderConfig createDefaultConfig() {
    // Every call returns a new config with 230 and three false flags.
    return new RenderConfig(230, false, false, false);
  }

  // Adds the integer pair packed in ints to the float pair packed in floats.
  public static final long addPackedFloats(long floats, long ints) {
    // ints' halves are read as signed ints, not float bits, so it must be int-packed, such as the
    // value roundPackedSize returns. Example: (1.5, 2.0) plus (3, -1) gives (4.5, 1.0).
    float x = Float.intBitsToFloat((int) (floats >> 32)) + (int) (ints >> 32);
    float y = Float.intBitsToFloat((int) (floats & 4294967295L)) + (int) (ints & 4294967295L);
    // The sums are packed back as float bits, x high and y low, the same layout
    // multiplyPackedFloats uses.
    return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
  }

  /**
   * The only abstract member; a subclass supplies what perform does.
   */
  public abstract void perform();
}

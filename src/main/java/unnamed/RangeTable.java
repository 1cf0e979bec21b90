/*
 * Holds fixed lookup tables as static lists and answers queries on them by scanning each list
 * front to back. findIdForValue maps an int to the channel of a ranges entry. checkRange,
 * findMatchingId and listMatchingIds test a long against the spans in entries, which are keyed by
 * int ids. formatName looks in overrides first and only then falls back to findMatchingId. The
 * remaining methods are plain arithmetic or fixed comparisons. The tables are built once in static
 * initializers, and the methods shown here only read them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RangeTable {

    /**
     * findIdForValue scans these entries in list order, so if two entries both contain a value,
     * the earlier one wins. Each entry's low and high bounds are both inclusive.
     */
    public static final List ranges = EffectsKt.listOf(new RateRange[]{
        new RateRange(1, 0, 599, Double.valueOf(2110.0), Double.valueOf(1920.0)),
        new RateRange(2, 600, 1199, Double.valueOf(1930.0), Double.valueOf(1850.0)),
        new RateRange(3, 1200, 1949, Double.valueOf(1805.0), Double.valueOf(1710.0)),
        new RateRange(4, 1950, 2399, Double.valueOf(2110.0), Double.valueOf(1710.0)),
        new RateRange(5, 2400, 2649, Double.valueOf(869.0), Double.valueOf(824.0)),
        new RateRange(6, 2650, 2749, Double.valueOf(875.0), Double.valueOf(830.0)),
        new RateRange(7, 2750, 3449, Double.valueOf(2620.0), Double.valueOf(2500.0)),
        new RateRange(8, 3450, 3799, Double.valueOf(925.0), Double.valueOf(880.0)),
        new RateRange(9, 3800, 4149, Double.valueOf(1844.9), Double.valueOf(1749.9)),
        new RateRange(10, 4150, 4749, Double.valueOf(2110.0), Double.valueOf(1710.0)),
        new RateRange(11, 4750, 4949, Double.valueOf(1475.9), Double.valueOf(1427.9)),
        new RateRange(12, 5010, 5179, Double.valueOf(729.0), Double.valueOf(699.0)),
        new RateRange(13, 5180, 5279, Double.valueOf(746.0), Double.valueOf(777.0)),
        new RateRange(14, 5280, 5379, Double.valueOf(758.0), Double.valueOf(788.0)),
        new RateRange(17, 5730, 5849, Double.valueOf(734.0), Double.valueOf(704.0)),
        new RateRange(18, 5850, 5999, Double.valueOf(860.0), Double.valueOf(815.0)),
        new RateRange(19, 6000, 6149, Double.valueOf(875.0), Double.valueOf(830.0)),
        new RateRange(20, 6150, 6449, Double.valueOf(791.0), Double.valueOf(832.0)),
        new RateRange(21, 6450, 6599, Double.valueOf(1495.9), Double.valueOf(1447.9)),
        new RateRange(22, 6600, 7399, Double.valueOf(3510.0), Double.valueOf(3410.0)),
        new RateRange(23, 7500, 7699, Double.valueOf(2180.0), Double.valueOf(2000.0)),
        new RateRange(24, 7700, 8039, Double.valueOf(1525.0), Double.valueOf(1626.5)),
        new RateRange(25, 8040, 8689, Double.valueOf(1930.0), Double.valueOf(1850.0)),
        new RateRange(26, 8690, 9039, Double.valueOf(859.0), Double.valueOf(814.0)),
        new RateRange(27, 9040, 9209, Double.valueOf(852.0), Double.valueOf(807.0)),
        new RateRange(28, 9210, 9659, Double.valueOf(758.0), Double.valueOf(703.0)),
        new RateRange(29, 9660, 9769, Double.valueOf(717.0), null),
        new RateRange(30, 9770, 9869, Double.valueOf(2350.0), Double.valueOf(2305.0)),
        new RateRange(31, 9870, 9919, Double.valueOf(462.5), Double.valueOf(452.5)),
        new RateRange(32, 9920, 10359, Double.valueOf(1452.0), null),
        new RateRange(33, 36000, 36199, Double.valueOf(1900.0), Double.valueOf(1900.0)),
        new RateRange(34, 36200, 36349, Double.valueOf(2010.0), Double.valueOf(2010.0)),
        new RateRange(35, 36350, 36949, Double.valueOf(1850.0), Double.valueOf(1850.0)),
        new RateRange(36, 36950, 37549, Double.valueOf(1930.0), Double.valueOf(1930.0)),
        new RateRange(37, 37550, 37749, Double.valueOf(1910.0), Double.valueOf(1910.0)),
        new RateRange(38, 37750, 38249, Double.valueOf(2570.0), Double.valueOf(2570.0)),
        new RateRange(39, 38250, 38649, Double.valueOf(1880.0), Double.valueOf(1880.0)),
        new RateRange(40, 38650, 39649, Double.valueOf(2300.0), Double.valueOf(2300.0)),
        new RateRange(41, 39650, 41589, Double.valueOf(2496.0), Double.valueOf(2496.0)),
        new RateRange(42, 41590, 43589, Double.valueOf(3400.0), Double.valueOf(3400.0)),
        new RateRange(43, 43590, 45589, Double.valueOf(3600.0), Double.valueOf(3600.0)),
        new RateRange(44, 45590, 46589, Double.valueOf(703.0), Double.valueOf(703.0)),
        new RateRange(46, 46790, 54539, Double.valueOf(5150.0), Double.valueOf(5150.0)),
        new RateRange(48, 55240, 56739, Double.valueOf(3550.0), Double.valueOf(3550.0)),
        new RateRange(65, 65536, 66435, Double.valueOf(2110.0), Double.valueOf(1920.0)),
        new RateRange(66, 66436, 67335, Double.valueOf(2110.0), Double.valueOf(1710.0)),
        new RateRange(67, 67336, 67535, Double.valueOf(738.0), null),
        new RateRange(68, 67536, 67835, Double.valueOf(753.0), Double.valueOf(698.0)),
        new RateRange(69, 67836, 68335, Double.valueOf(2570.0), null),
        new RateRange(70, 68336, 68585, Double.valueOf(1995.0), Double.valueOf(1695.0)),
        new RateRange(71, 68586, 68935, Double.valueOf(617.0), Double.valueOf(663.0)),
        new RateRange(72, 68936, 68985, Double.valueOf(461.0), Double.valueOf(451.0)),
        new RateRange(73, 68986, 69035, Double.valueOf(460.0), Double.valueOf(450.0)),
        new RateRange(74, 69036, 69465, Double.valueOf(1475.0), Double.valueOf(1427.0)),
        new RateRange(75, 69466, 70315, Double.valueOf(1432.0), null),
        new RateRange(76, 70316, 70365, Double.valueOf(1427.0), null),
        new RateRange(85, 70366, 70545, Double.valueOf(728.0), Double.valueOf(698.0)),
        new RateRange(87, 70546, 70595, Double.valueOf(420.0), Double.valueOf(410.0)),
        new RateRange(88, 70596, 70645, Double.valueOf(422.0), Double.valueOf(412.0))
    });

    /**
     * Each pair keys an int id to a span that is tested inclusively as start <= value <= end. The
     * order of the list matters. findMatchingId falls back to the first matching id in this order,
     * and listMatchingIds keeps this order in its result. Reordering entries therefore changes
     * which id is reported whenever spans overlap.
     */
    public static final List entries = EffectsKt.listOf(new KeyValuePair[]{
        new KeyValuePair(1, new SteppedSpan(422000, 434000, 1)),
        new KeyValuePair(3, new SteppedSpan(361000, 376000, 1)),
        new KeyValuePair(28, new SteppedSpan(151600, 160600, 1)),
        new KeyValuePair(41, new SteppedSpan(499200, 537999, 1)),
        new KeyValuePair(78, new SteppedSpan(620000, 653333, 1)),
        new KeyValuePair(77, new SteppedSpan(620000, 680000, 1)),
        new KeyValuePair(7, new SteppedSpan(524000, 538000, 1)),
        new KeyValuePair(5, new SteppedSpan(173800, 178800, 1)),
        new KeyValuePair(8, new SteppedSpan(185000, 192000, 1)),
        new KeyValuePair(20, new SteppedSpan(158200, 164200, 1)),
        new KeyValuePair(38, new SteppedSpan(514000, 524000, 1)),
        new KeyValuePair(40, new SteppedSpan(460000, 480000, 1)),
        new KeyValuePair(66, new SteppedSpan(422000, 440000, 1)),
        new KeyValuePair(71, new SteppedSpan(123400, 130400, 1)),
        new KeyValuePair(2, new SteppedSpan(386000, 398000, 1)),
        new KeyValuePair(25, new SteppedSpan(386000, 399000, 1)),
        new KeyValuePair(12, new SteppedSpan(145800, 149200, 1)),
        new KeyValuePair(13, new SteppedSpan(149200, 151200, 1)),
        new KeyValuePair(14, new SteppedSpan(151600, 153600, 1)),
        new KeyValuePair(18, new SteppedSpan(172000, 175000, 1)),
        new KeyValuePair(26, new SteppedSpan(171800, 178800, 1)),
        new KeyValuePair(29, new SteppedSpan(143400, 145600, 1)),
        new KeyValuePair(30, new SteppedSpan(470000, 472000, 1)),
        new KeyValuePair(34, new SteppedSpan(402000, 405000, 1)),
        new KeyValuePair(39, new SteppedSpan(376000, 384000, 1)),
        new KeyValuePair(48, new SteppedSpan(636667, 646666, 1)),
        new KeyValuePair(50, new SteppedSpan(286400, 303400, 1)),
        new KeyValuePair(51, new SteppedSpan(285400, 286400, 1)),
        new KeyValuePair(53, new SteppedSpan(496700, 499000, 1)),
        new KeyValuePair(65, new SteppedSpan(422000, 440000, 1)),
        new KeyValuePair(70, new SteppedSpan(399000, 404000, 1)),
        new KeyValuePair(74, new SteppedSpan(295000, 303600, 1)),
        new KeyValuePair(75, new SteppedSpan(286400, 303400, 1)),
        new KeyValuePair(76, new SteppedSpan(285400, 286400, 1)),
        new KeyValuePair(79, new SteppedSpan(693334, 733333, 1)),
        new KeyValuePair(257, new SteppedSpan(2054166, 2104165, 1)),
        new KeyValuePair(258, new SteppedSpan(2016667, 2070832, 1)),
        new KeyValuePair(261, new SteppedSpan(2070833, 2084999, 1)),
        new KeyValuePair(260, new SteppedSpan(2229166, 2279165, 1)),
        new KeyValuePair(46, new SteppedSpan(743334, 795000, 1))
    });

    /**
     * formatName checks these before entries. A value inside one of these spans is named from the
     * two ids the override carries rather than from a single entry. The first containing span in
     * list order wins.
     */
    public static final List overrides = EffectsKt.listOf(new KeyedRange[]{
        new KeyedRange(77, 78, new LongSpan(620000L, 653333L)),
        new KeyedRange(38, 41, new LongSpan(514000L, 524000L)),
        new KeyedRange(5, 26, new LongSpan(173800L, 178800L))
    });

    public static final Map lookupMap = MapUtils.mapOf(new KeyValuePair[]{
        new KeyValuePair(new KeyedRange(1, 15, 5), 25),
        new KeyValuePair(new KeyedRange(1, 15, 10), 52),
        new KeyValuePair(new KeyedRange(1, 15, 15), 79),
        new KeyValuePair(new KeyedRange(1, 15, 20), 106),
        new KeyValuePair(new KeyedRange(1, 15, 25), 133),
        new KeyValuePair(new KeyedRange(1, 15, 30), 160),
        new KeyValuePair(new KeyedRange(1, 15, 40), 216),
        new KeyValuePair(new KeyedRange(1, 15, 50), 270),
        new KeyValuePair(new KeyedRange(1, 30, 5), 11),
        new KeyValuePair(new KeyedRange(1, 30, 10), 24),
        new KeyValuePair(new KeyedRange(1, 30, 15), 38),
        new KeyValuePair(new KeyedRange(1, 30, 20), 51),
        new KeyValuePair(new KeyedRange(1, 30, 25), 65),
        new KeyValuePair(new KeyedRange(1, 30, 30), 78),
        new KeyValuePair(new KeyedRange(1, 30, 40), 106),
        new KeyValuePair(new KeyedRange(1, 30, 50), 133),
        new KeyValuePair(new KeyedRange(1, 30, 60), 162),
        new KeyValuePair(new KeyedRange(1, 30, 70), 189),
        new KeyValuePair(new KeyedRange(1, 30, 80), 217),
        new KeyValuePair(new KeyedRange(1, 30, 90), 245),
        new KeyValuePair(new KeyedRange(1, 30, 100), 273),
        new KeyValuePair(new KeyedRange(1, 60, 10), 11),
        new KeyValuePair(new KeyedRange(1, 60, 15), 18),
        new KeyValuePair(new KeyedRange(1, 60, 20), 24),
        new KeyValuePair(new KeyedRange(1, 60, 25), 31),
        new KeyValuePair(new KeyedRange(1, 60, 30), 38),
        new KeyValuePair(new KeyedRange(1, 60, 40), 51),
        new KeyValuePair(new KeyedRange(1, 60, 50), 65),
        new KeyValuePair(new KeyedRange(1, 60, 60), 79),
        new KeyValuePair(new KeyedRange(1, 60, 70), 93),
        new KeyValuePair(new KeyedRange(1, 60, 80), 107),
        new KeyValuePair(new KeyedRange(1, 60, 90), 121),
        new KeyValuePair(new KeyedRange(1, 60, 100), 135),
        new KeyValuePair(new KeyedRange(2, 60, 50), 66),
        new KeyValuePair(new KeyedRange(2, 60, 100), 132),
        new KeyValuePair(new KeyedRange(2, 60, 200), 264),
        new KeyValuePair(new KeyedRange(2, 120, 50), 32),
        new KeyValuePair(new KeyedRange(2, 120, 100), 66),
        new KeyValuePair(new KeyedRange(2, 120, 200), 132),
        new KeyValuePair(new KeyedRange(2, 120, 400), 264)
    });

    /**
     * Returns the channel of the first ranges entry whose inclusive low..high contains earfcn.
     * Returns null when no entry does, and no default is substituted, so callers must handle null.
     */
    public static final Integer findIdForValue(int earfcn) {
        RateRange rateRange;
        Iterator rangeIterator = ranges.iterator();
        while (true) {
            if (!rangeIterator.hasNext()) {
                rateRange = null;
                break;
            }
            rateRange = (RateRange) rangeIterator.next();
            // Both bounds are inclusive, so a value equal to high matches this entry rather than
            // moving on to the next one.
            if (earfcn <= rateRange.high && rateRange.low <= earfcn) {
                break;
            }
        }

        if (rateRange != null) {
            return rateRange.channel;
        }
        return null;
    }

    // An id without any listed span is accepted for every value
    public static final boolean checkRange(int id, long value) {
        // Collects every entries pair keyed by id, then accepts the value if it falls inside any
        // collected span. Once at least one span is listed, a value outside all of them is
        // rejected.
        ArrayList checkRanges = new ArrayList();

        Iterator entryIterator = entries.iterator();
        while (true) {
            while (entryIterator.hasNext()) {
                Object entry = entryIterator.next();
                KeyValuePair it = (KeyValuePair) entry;
                if (((Number) it.key).intValue() == id) {
                    checkRanges.add(entry);
                }
            }
            if (checkRanges.isEmpty()) {
                return true;
            }
            if (!checkRanges.isEmpty()) {
                Iterator rangeIterator = checkRanges.iterator();
                while (true) {
                    Object rangeObj;
                    SteppedSpan rangeSpan;
                    do {
                        if (!rangeIterator.hasNext()) {
                            return false;
                        }
                        rangeObj = rangeIterator.next();
                        rangeSpan = (SteppedSpan) ((KeyValuePair) rangeObj).value;
                    } while (value > rangeSpan.end || rangeSpan.start > value);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the id of an entry whose span contains value, preferring the first matching id in
     * entries order that also appears in preferred. If preferred is empty or holds none of the
     * matching ids, the first matching id is returned. Null is returned when no span contains
     * value. Example: value lies in spans keyed 77 then 78 and preferred is {78}, giving 78; with
     * preferred empty it gives 77. preferred must not be null, because isEmpty is called on it.
     */
    public static final Integer findMatchingId(long value, Set<Integer> preferred) {
        ArrayList matching = new ArrayList();
        for (Object element : entries) {
            SteppedSpan it = (SteppedSpan) ((KeyValuePair) element).value;
            if (value <= it.end && it.start <= value) {
                matching.add(element);
            }
        }
        // Keeps only the keys, in entries order, which is the order both the preference search and
        // the fallback rely on.
        ArrayList ids = new ArrayList(IterableUtils.sizeOrDefault(matching));
        for (Object item : matching) {
            ids.add(Integer.valueOf(((Number) ((KeyValuePair) item).key).intValue()));
        }
        if (ids.isEmpty()) {
            return null;
        }

        if (!preferred.isEmpty()) {
            Object preferredMatch;
            Iterator iterator = ids.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    // preferred is a Set of Integer, so the int is boxed before the membership
                    // test.
                    if (preferred.contains(((Number) next).intValue())) {
                        preferredMatch = next;
                        break;
                    }
                } else {
                    preferredMatch = null;
                    break;
                }
            }
            Number found = (Number) preferredMatch;
            Integer match = found != null ? Integer.valueOf(found.intValue()) : null;
            if (match != null) {
                return match;
            }
        }
        // ids is known to be non-empty here, so its first element is a safe fallback when no
        // preferred id matched.
        return (Integer) ListUtils.first(ids);
    }

    /**
     * Builds an "n"-prefixed name for value. An overrides span containing value takes precedence
     * over entries; otherwise the single id from findMatchingId is used. Returns null when nothing
     * matches. allowMulti only matters on the override path.
     */
    public static final String formatName(long value, Set<Integer> preferred, boolean allowMulti) {
        Iterator iterator = overrides.iterator();
        Object override;
        LongSpan span;
        do {
            if (!iterator.hasNext()) {
                override = null;
                break;
            }
            override = iterator.next();
            span = (LongSpan) ((KeyedRange) override).span;
        } while (value > span.end || span.start > value);

        // override is null here exactly when the loop ran out of overrides without finding a span
        // that contains value.
        KeyedRange range = (KeyedRange) override;
        if (range != null) {
            int low = ((Number) range.low).intValue();
            int high = ((Number) range.high).intValue();
            Integer[] bands = new Integer[]{low, high};
            Iterable candidates = EffectsKt.listOf(bands);
            ArrayList filtered = new ArrayList();
            for (Object candidate : candidates) {
                int band = ((Number) candidate).intValue();
                // An empty preferred set keeps both ids; otherwise only ids that are in preferred
                // survive. Example: ids 77 and 78 with preferred {78} leave one survivor and the
                // result is "n78". With preferred empty, both ids survive.
                if (!preferred.isEmpty() && !preferred.contains(band)) {
                    continue;
                }
                filtered.add(candidate);
            }
            if (filtered.size() == 1) {
                return "n" + filtered.get(0);
            }
            // Reached with zero or two survivors. When allowMulti is true, both ids are joined
            // from "n", low, "/" and high, so a preferred set naming neither id still produces the
            // combined name. Otherwise the result is null, and the entries fallback below is not
            // tried.
            if (allowMulti) {
                return Formatter.concatAll("n", low, "/", high);
            }
            return null;
        }

        // No override contained value, so this delegates to findMatchingId, which applies
        // preferred with its own fallback to the first match.
        Number match = findMatchingId(value, preferred);
        String name;
        if (match != null) {
            name = Formatter.concat("n", match.intValue());
        }
        else {
            name = null;
        }
        return name;
    }

    /**
     * Lists the ids of all entries whose span contains value, in entries order and passed through
     * ListUtils.distinct, then narrows them to those in preferred. When narrowing would leave
     * nothing, including when preferred is empty, the un-narrowed list is returned instead. An
     * empty or non-overlapping preferred set therefore never empties the result.
     */
    public static final List<Integer> listMatchingIds(long value, Set<Integer> preferred) {
        Iterator iterator;
        Object next;
        ArrayList matching = new ArrayList();
        for (Object element : entries) {
            SteppedSpan it = (SteppedSpan) ((KeyValuePair) element).value;
            if (value <= it.end && it.start <= value) {
                matching.add(element);
            }
        }
        ArrayList idList = new ArrayList(IterableUtils.sizeOrDefault(matching));
        for (Object item : matching) {
            idList.add(Integer.valueOf(((Number) ((KeyValuePair) item).key).intValue()));
        }
        List ids = ListUtils.distinct(idList);
        ArrayList filtered = new ArrayList();

        iterator = ids.iterator();
        while (iterator.hasNext()) {
            next = iterator.next();

            if (preferred.contains(((Number) next).intValue())) {
                filtered.add(next);
            }
        }
        // Falls back to the full id list when no id was preferred, so an empty result here means
        // no span contained value.
        return filtered.isEmpty() ? ids : (List<Integer>) filtered;
    }

    /**
     * Returns 120 for ids of 257 and above, 30 for members of the fixed set, and 15 for everything
     * else, including null. Because the >= 257 test runs first, adding a value of 257 or more to
     * the set would change nothing. Examples: 260 gives 120, 41 gives 30, 3 gives 15.
     */
    public static final int bandwidthFor(Integer band) {
        if (band != null && band.intValue() >= 257) {
            return 120;
        }
        if (band != null && SetUtils.setOf(new Integer[]{38, 40, 41, 46, 48, 77, 78, 79, 90}).contains(band)) {
            return 30;
        }
        return 15;
    }

    // Piecewise linear mapping with a different step per channel segment
    public static final Double computeAmount(int earfcn) {
        // The segments are half-open. From 0 to 599999 the step is 0.005. From 600000 to 2016666
        // it is 0.015 starting at 3000.0, and from 2016667 to 3279165 it is 0.06 starting at
        // 24250.08. Negative inputs and inputs of 3279166 or more give null. The first two
        // segments meet at 600000, where both formulas give 3000.0. Example: 620000 gives (620000
        // - 600000) * 0.015 + 3000.0 = 3300.0.
        if (earfcn >= 0 && earfcn < 600000) {
            return earfcn * 0.005;
        }
        if (600000 <= earfcn && earfcn < 2016667) {
            return (earfcn - 600000) * 0.015 + 3000.0;
        }
        if (2016667 <= earfcn && earfcn < 3279166) {
            return (earfcn - 2016667) * 0.06 + 24250.08;
        }
        return null;
    }

    /**
     * Maps value to a fixed code through half-open intervals and returns null outside all of them.
     * The intervals do not overlap, so the order of the tests does not change the result. An upper
     * bound itself is excluded: 1513 gives 3, but 1514 gives null, since it is also below 1537.
     */
    public static final Integer classifyRange(int value) {
        if (10562 <= value && value < 10839) {
            return 1;
        }
        if (9662 <= value && value < 9939) {
            return 2;
        }
        if (1162 <= value && value < 1514) {
            return 3;
        }
        if (1537 <= value && value < 1739) {
            return 4;
        }
        if (4357 <= value && value < 4459) {
            return 5;
        }
        if (2237 <= value && value < 2564) {
            return 7;
        }
        if (2937 <= value && value < 3089) {
            return 8;
        }
        if (9237 <= value && value < 9388) {
            return 9;
        }
        if (3112 <= value && value < 3389) {
            return 10;
        }
        if (3712 <= value && value < 3788) {
            return 11;
        }
        if (712 <= value && value < 764) {
            return 19;
        }
        return null;
    }
}

/*
 * Hands out a starting value for the slot chosen by the kind given at construction, and each call
 * to get re-runs the selected branch. Most kinds return a small literal or a new mutable state
 * holder. One kind draws a random int, one returns a random UUID string, and one builds a
 * ColorValue. Kind 3 decodes Base64 text from TextSource into a byte array: a four-symbol fast
 * path runs while aligned, and a bit accumulator handles trailing, padded or skipped symbols.
 */
package unnamed;

import java.util.UUID;

/**
 * Supplies the initial value selected by kind. Kinds 7 to 26 and 28 build a new state object on every
 * call, so callers never share state. Kinds 4 and 27 return the same Defaults.INITIAL object.
 */
public final class DefaultValueProvider implements ActionFunction {
    /**
     * Selects the branch of get. It is final, so one provider always yields the same kind of
     * value, and any value outside 0 to 28 goes to DefaultFactory.create.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the initial value selected by {@code kind}.
     */
    @Override
    public final Object get() {
        int type = this.kind;
        // Running count of bytes written by the kind 3 decoder; it must equal decodedSize before
        // the array is returned.
        int written = 0;
        switch (type)
        {
            case 0:
                {
                    PlatformRandom defaultRandom = RandomSource.DEFAULT;
                    // The bound of nextInt is exclusive, so the draw is 0 to 2147418111, and
                    // adding 65536 gives 65536 to 2147483647 without passing Integer.MAX_VALUE.
                    return RandomSource.DEFAULT.javaRandom().nextInt(2147418112) + 65536;
                }
            case 1:
                return UUID.randomUUID().toString();
            case 2:
                {
                    long packed = BandComposables.colorOf(1308617531);
                    return new ColorValue(packed);
                }
            case 3:
                {
                    // Decodes the Base64 text into bytes
                    Base64Codec codec = Base64Codec.DEFAULT;
                    String source = TextSource.text(62, TextKey.DEFAULT);
                    // endIndex is the full length, so both bounds checks cover the whole range and
                    // the substring below is the entire text.
                    int endIndex = source.length();
                    Base64Codec.checkBounds(source.length(), endIndex);
                    byte[] bytes = source.substring(0, endIndex).getBytes(CharsetHolder.DEFAULT_CHARSET);
                    int length = bytes.length;
                    boolean mime = codec.isMimeScheme;
                    Base64Codec.checkBounds(bytes.length, length);
                    int decodedSize;
                    // Empty input sizes the result to zero. The loop then finds position equal to
                    // length at once, with bitState still -8 and bits 0, so an empty array is
                    // returned.
                    if (length == 0) {
                        decodedSize = 0;
                    } else {
                        // A lone symbol carries only 6 bits, less than one byte, so it is rejected
                        // before any decoding.
                        if (length == 1) {
                            Failures.illegalArgument(CommonHelpers.concat(
                                    "Input should have at least 2 symbols for Base64 decoding, startIndex: 0, endIndex: ",
                                    length));
                            return null;
                        }
                        int symbols;
                        // For the MIME scheme each negative map entry is dropped from the count,
                        // and the first -2 entry removes itself and everything after it, so only
                        // data symbols before the first pad are counted.
                        if (mime) {
                            symbols = length;
                            for (int index = 0; index < length; index++) {
                                int symbol = bytes[index] & 0xff;
                                int value = Base64Tables.DECODE_MAP[symbol];
                                if (value < 0) {
                                    if (value == -2) {
                                        symbols -= length - index;
                                        break;
                                    }
                                    symbols--;
                                }
                            }
                        } else if (bytes[length - 1] == 61) {
                            symbols = length - 1;
                            if (bytes[length - 2] == 61) {
                                symbols = length - 2;
                            }
                        } else {
                            symbols = length;
                        }
                        // Each symbol gives 6 bits and each output byte takes 8, rounded down; the
                        // product is computed in long so large lengths cannot overflow int. For
                        // example, 6 symbols give 36/8 = 4 bytes and 2 symbols give 12/8 = 1.
                        decodedSize = (int) (symbols * 6L / 8L);
                    }
                    byte[] result = new byte[decodedSize];
                    int[] decodeMap;
                    // The URL-safe flag switches only the table used for decoding; the size count
                    // above and the MIME skips always use DECODE_MAP.
                    if (codec.isUrlSafe) {
                        decodeMap = Base64Tables.URL_SAFE_DECODE_MAP;
                    } else {
                        decodeMap = Base64Tables.DECODE_MAP;
                    }
                    int position = 0;
                    // Symbol bits read but not yet written out.
                    int bits = 0;
                    // -8 while aligned to a full 4-symbol unit
                    int bitState = -8;
                    while (true) {
                        int padded;
                        if (position < length) {
                            if (bitState == -8) {
                                int last = position + 3;
                                if (last < length) {
                                    int first = decodeMap[bytes[position] & 0xff];
                                    int second = decodeMap[bytes[position + 1] & 0xff];
                                    int third = decodeMap[bytes[position + 2] & 0xff];
                                    int next = position + 4;
                                    int quad = first << 18 | second << 12 | third << 6 | decodeMap[bytes[last] & 0xff];
                                    // A -1 or -2 entry keeps the sign bit set after shifting by up
                                    // to 18, so a negative quad means one of them was met. In that
                                    // case the same position is retried one symbol at a time
                                    // below.
                                    if (quad >= 0) {
                                        // The 24 bits are written high byte first: quad 0x414243
                                        // writes 0x41, 0x42, 0x43 and advances written by 3.
                                        result[written] = (byte) (quad >> 16);
                                        int thirdOut = written + 2;
                                        result[written + 1] = (byte) (quad >> 8);
                                        written += 3;
                                        result[thirdOut] = (byte) quad;
                                        position = next;
                                        continue;
                                    }
                                }
                            }
                            int symbol = bytes[position] & 0xff;
                            int value = decodeMap[symbol];
                            if (value >= 0) {
                                position++;
                                bits = bits << 6 | value;
                                // The number of pending bits is bitState + 8, so shift is the
                                // number of bits left behind once 8 or more are pending. Starting
                                // from aligned, the states run -8, -2, -4, -6, -8, and each of the
                                // last three symbols of a unit emits one byte.
                                int shift = bitState + 6;
                                if (shift >= 0) {
                                    // Emits the top 8 pending bits and masks them off; for
                                    // example, 12 pending bits with shift 4 write bits >>> 4 and
                                    // keep the low 4.
                                    result[written] = (byte) (bits >>> shift);
                                    bits &= (1 << shift) - 1;
                                    bitState -= 2;
                                    written++;
                                    continue;
                                }
                                bitState = shift;
                                continue;
                            }
                            // Any negative entry other than the pad is skipped under MIME.
                            // Otherwise it is rejected, with the symbol shown as a character and
                            // in octal.
                            if (value != -2) {
                                if (mime) {
                                    position++;
                                    continue;
                                }
                                RadixChecks.checkRadix(8);
                                String octal = Integer.toString(symbol, 8);
                                String message = "Invalid symbol '" + (char) symbol + "'(" + octal + ") at index " + position;
                                throw new IllegalArgumentException(message);
                            }
                            // A pad is valid only inside a unit. Right after a full unit it is
                            // redundant. After three symbols (bitState -6) one pad is consumed,
                            // after two (-4) two pads are required, and after one (-2) the pad is
                            // consumed but the unit is rejected below.
                            if (bitState == -8) {
                                Failures.illegalArgument(CommonHelpers.concat("Redundant pad character at index ", position));
                                break;
                            }
                            if (bitState != -6) {
                                if (bitState == -4) {
                                    position++;
                                    if (mime) {
                                        // MIME input may carry -1 bytes between the two pads; they
                                        // are stepped over before the second pad is looked for.
                                        for (; position < length; position++) {
                                            int skipped = bytes[position] & 0xff;
                                            if (Base64Tables.DECODE_MAP[skipped] != -1) {
                                                break;
                                            }
                                        }
                                    }
                                    if (position == length || bytes[position] != 61) {
                                        Failures.illegalArgument(CommonHelpers.concat("Missing one pad character at index ", position));
                                        break;
                                    }
                                    position++;
                                } else {
                                    if (bitState != -2) {
                                        Failures.illegalState("Unreachable");
                                        break;
                                    }
                                    position++;
                                }
                            } else {
                                position++;
                            }
                            // Decoding stops after the first padded unit; the checks below then
                            // decide whether anything may follow it.
                            padded = 1;
                        } else {
                            padded = 0;
                        }
                        if (bitState != -2) {
                            // Input that ends mid-unit without a pad is rejected; for example, six
                            // data symbols end at bitState -4 with nothing padded.
                            if (bitState != -8 && padded == 0) {
                                Failures.illegalArgument("The padding option is set to PRESENT, but the input is not properly padded");
                                break;
                            }
                            // The pending bits left by the last unit must all be zero, for example
                            // the 4 bits left after two symbols and two pads.
                            if (bits == 0) {
                                if (mime) {
                                    for (; position < length; position++) {
                                        int skipped = bytes[position] & 0xff;
                                        if (Base64Tables.DECODE_MAP[skipped] != -1) {
                                            break;
                                        }
                                    }
                                }
                                // The array is returned only at end of input, and only if the
                                // bytes written match the size counted in advance.
                                if (position >= length) {
                                    if (written == decodedSize) {
                                        return result;
                                    }
                                    Failures.illegalState("Check failed.");
                                    break;
                                }
                                int symbol = bytes[position] & 0xff;
                                RadixChecks.checkRadix(8);
                                String octal = Integer.toString(symbol, 8);
                                position--;
                                String message = "Symbol '" + (char) symbol + "'(" + octal + ") at index " + position
                                        + " is prohibited after the pad character";
                                throw new IllegalArgumentException(message);
                            }
                            Failures.illegalArgument("The pad bits must be zeros");
                            break;
                        }
                        Failures.illegalArgument("The last unit of input does not have enough bits");
                        break;
                    }
                    // Each break above leaves the loop after a Failures call, so null is returned
                    // only when that call returns normally.
                    return null;
                }
            case 4:
                return Defaults.INITIAL;
            case 5:
                return 2;
            case 6:
                return null;
            case 7:
                return StateFactory.mutableState(Boolean.FALSE);
            // IntState holders are built new on each call, starting at 0, -1, 30 or 0 depending on
            // kind.
            case 8:
                return new IntState(0);
            case 9:
                return new IntState(-1);
            case 10:
                return StateFactory.mutableState(Boolean.FALSE);
            case 11:
                return StateFactory.mutableState("");
            case 12:
                return StateFactory.mutableState("");
            case 13:
                return new IntState(30);
            case 14:
                return StateFactory.mutableState("");
            case 15:
                return StateFactory.mutableState("");
            case 16:
                return StateFactory.mutableState(Boolean.FALSE);
            case 17:
                return StateFactory.mutableState(null);
            case 18:
                return StateFactory.mutableState("");
            case 19:
                return StateFactory.mutableState("");
            case 20:
                return StateFactory.mutableState("");
            case 21:
                return StateFactory.mutableState(null);
            case 22:
                return StateFactory.mutableState("");
            case 23:
                return StateFactory.mutableState("");
            case 24:
                return StateFactory.mutableState("");
            case 25:
                return StateFactory.mutableState("");
            case 26:
                return new IntState(0);
            case 27:
                return Defaults.INITIAL;
            case 28:
                return new IntState(0);
            default:
                // Every kind not listed, negatives included, takes whatever DefaultFactory.create
                // returns.
                return DefaultFactory.create();
        }
    }
}

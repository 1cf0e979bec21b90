/*
 * Reads and writes the settings file in protobuf wire format by hand. SourceInput pulls tags,
 * varints, fixed-width values and length-delimited bytes from the stream. Its pushLimit/popLimit
 * pair bounds each nested message, so PrefMapProto.parseFrom, PrefValueProto.parse and
 * StringSetProto.parse stop at the nested message's end. On the write side each message's writeTo
 * emits its fields to an OutputSink: ProtoWriter buffers the bytes for a stream, and SizeCounter
 * only counts them so writeMessage can put the length first. A builder copies its message at the
 * first copyOnWrite after build.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// The settings file format: a protobuf message `PrefMapProto { map<string, PrefValueProto> preferences = 1; }`,
// where PrefValueProto holds one of boolean (1), float (2), integer (3), long (4), string (5),
// string set (6), double (7) or bytes (8). WindowHelper.readPreferences/writePreferences convert it.

/** Where the settings file is read from. */
open class ByteSource(@JvmField val stream: InputStream)

/** Where the settings file is written to. */
open class ByteSink(@JvmField val stream: OutputStream)

/** The file's contents could not be parsed. */
class ProtoParseException(message: String) : IOException(message)

/** The settings file is unreadable; the store reports it instead of losing the values silently. */
class DataCorruptionException(message: String, cause: Throwable?) : IOException(message, cause)

object ProtoConstants {
    @JvmField
    val EMPTY_BYTES = ByteArray(0)
}

/** An immutable run of bytes. */
class ByteChunk private constructor(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    /** Copies the first [count] bytes into [target]. */
    fun copyTo(count: Int, target: ByteArray) {
        // There is no check beyond arraycopy's own: a count larger than size() or than the
        // target's length throws IndexOutOfBoundsException.
        System.arraycopy(bytes, 0, target, 0, count)
    }

    /**
     * Returns a copy, so a caller can change the result without changing the chunk.
     */
    fun toByteArray(): ByteArray = bytes.copyOf()

    /** The bytes as UTF-8 text. */
    fun n(): String = String(bytes, Charsets.UTF_8)

    /**
     * Equality and hash follow content, not array identity, so two chunks built from equal bytes
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ByteChunk && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {
        // Copies bytes[offset, offset + length), so later changes to the caller's array do not
        // reach the chunk; a slice outside the array throws from copyOfRange.
        @JvmStatic
        fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteChunk =
            ByteChunk(bytes.copyOfRange(offset, offset + length))

        @JvmStatic
        fun copyFromUtf8(text: String): ByteChunk = ByteChunk(text.toByteArray(Charsets.UTF_8))
    }
}

/** Reads protobuf wire data from a source. */
class SourceInput(source: ByteSource) {
    /**
     * isAtEnd peeks with mark/reset, so a stream without mark support is wrapped in a
     * BufferedInputStream.
     */
    private val input = source.stream.let { if (it.markSupported()) it else java.io.BufferedInputStream(it) }
    /**
     * Long.MAX_VALUE means no enclosing message; otherwise this is the absolute position where the
     * current nested message ends.
     */
    private var limit = Long.MAX_VALUE
    private var position = 0L

    fun isAtEnd(): Boolean {
        if (position >= limit) return true
        // Inside a nested message the end is known from limit alone; only at top level is the
        // stream itself peeked.
        if (limit != Long.MAX_VALUE) return false
        // mark(1) followed by reset leaves the peeked byte unread.
        input.mark(1)
        val b = input.read()
        input.reset()
        return b < 0
    }

    private fun readByte(): Int {
        // Reading past a nested message's limit fails the same way as running out of input.
        if (position >= limit) throw ProtoParseException("Truncated message.")
        val b = input.read()
        if (b < 0) throw ProtoParseException("Truncated message.")
        position++
        return b
    }

    /**
     * Protobuf never uses 0 as a tag, so every parser here treats 0 as the end of its message.
     */
    fun readTag(): Int = if (isAtEnd()) 0 else readVarint64().toInt()

    fun readVarint64(): Long {
        var result = 0L
        var shift = 0
        // Takes 7 bits per byte, low group first, and a byte with the top bit clear ends the
        // value; at most ten bytes (shifts 0 to 63) are read. Example: bytes 0xAC 0x02 give 0x2C
        // or (0x02 shl 7) = 300.
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw ProtoParseException("Malformed varint.")
    }

    fun readFixed32(): Int {
        var v = 0
        // Little-endian: the first byte read becomes the lowest byte.
        for (i in 0 until 4) v = v or (readByte() shl (8 * i))
        return v
    }

    fun readFixed64(): Long {
        var v = 0L
        for (i in 0 until 8) v = v or (readByte().toLong() shl (8 * i))
        return v
    }

    fun readBytes(): ByteArray {
        // The size is truncated to Int, and a negative result is rejected before allocating.
        val size = readVarint64().toInt()
        if (size < 0) throw ProtoParseException("Negative size.")
        val out = ByteArray(size)
        // Every byte goes through readByte, so a size that runs past the limit or the stream's end
        // throws Truncated message.
        for (i in 0 until size) out[i] = readByte().toByte()
        return out
    }

    fun readString(): String = String(readBytes(), Charsets.UTF_8)

    /** Limits reading to the next length-delimited field; returns the previous limit. */
    fun pushLimit(): Long {
        // The length prefix is read first, so limit becomes the absolute end of the nested
        // message; e.g. position 10 and length 5 give limit 15.
        val size = readVarint64()
        val old = limit
        limit = position + size
        return old
    }

    fun popLimit(old: Long) {
        // The nested parser must have consumed exactly up to the limit before the outer limit
        // comes back. Calls must nest, each pushLimit paired with one popLimit that gets its
        // return value.
        if (position != limit) throw ProtoParseException("Message length mismatch.")
        limit = old
    }

    fun skipField(tag: Int) {
        // The low three bits are the wire type: 0 is a varint, 1 eight bytes, 2 length-delimited
        // and 5 four bytes; group types 3 and 4 and anything else throw.
        when (tag and 7) {
            0 -> readVarint64()
            1 -> readFixed64()
            2 -> readBytes()
            5 -> readFixed32()
            else -> throw ProtoParseException("Invalid wire type.")
        }
    }
}

/** Writing side of a message (CodedOutputStream). */
abstract class OutputSink {
    abstract fun writeRawByte(value: Int)

    fun writeVarint(value: Long) {
        var v = value
        // Loops while bits above the low seven remain. ushr shifts in zeros, so a negative value
        // always takes ten bytes.
        while (v and 0x7FL.inv() != 0L) {
            writeRawByte(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        writeRawByte(v.toInt())
    }

    /**
     * A tag puts the field number above three wire-type bits; field 5 with wire type 2 gives 42.
     */
    fun writeTag(field: Int, wireType: Int) = writeVarint(((field shl 3) or wireType).toLong())

    fun writeFixed32(value: Int) {
        // Lowest byte first, matching readFixed32.
        for (i in 0 until 4) writeRawByte(value ushr (8 * i) and 0xFF)
    }

    fun writeFixed64(value: Long) {
        for (i in 0 until 8) writeRawByte((value ushr (8 * i)).toInt() and 0xFF)
    }

    fun writeBytes(field: Int, bytes: ByteArray) {
        writeTag(field, 2)
        writeVarint(bytes.size.toLong())
        for (b in bytes) writeRawByte(b.toInt() and 0xFF)
    }

    fun writeMessage(field: Int, message: ProtoMessage) {
        writeTag(field, 2)
        // The length is found by writing the whole message once into a SizeCounter, and then the
        // message is written again for real.
        writeVarint(message.serializedSize(null).toLong())
        message.writeTo(this)
    }
}

/** Sizes messages by another rule than their own. */
fun interface SizeSchema {
    fun sizeOf(message: MessageBase): Int
}

/** An OutputStream over the settings file's sink. */
class SinkOutput(sink: ByteSink) : OutputStream() {
    private val out = sink.stream

    override fun write(b: Int) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    override fun flush() = out.flush()
}

/** Buffered protobuf writer; [flushBuffer] hands the pending bytes to the output. */
class ProtoWriter(private val output: OutputStream, bufferSize: Int) : OutputSink() {
    /**
     * The buffer holds at least one byte, so writeRawByte can always make room by flushing.
     */
    private val buffer = ByteArray(maxOf(bufferSize, 1))

    @JvmField
    var position = 0

    override fun writeRawByte(value: Int) {
        // When the buffer is full, the pending bytes go out before the new byte is stored.
        if (position == buffer.size) flushBuffer()
        buffer[position++] = value.toByte()
    }

    fun flushBuffer() {
        // Bytes still in the buffer reach the stream only through this call, so writing must end
        // with flushBuffer.
        output.write(buffer, 0, position)
        position = 0
        output.flush()
    }
}

/** Counts the bytes a message writes. */
private class SizeCounter : OutputSink() {
    var count = 0

    override fun writeRawByte(value: Int) {
        count++
    }
}

/** Base of the settings messages, with a builder that copies a built message before changing it. */
abstract class ProtoMessage : MessageBase() {
    abstract fun copyMessage(): ProtoMessage

    /**
     * A given schema decides the size; without one, the message is written into a SizeCounter and
     * its bytes are counted.
     */
    override fun computeSize(schema: SizeSchema?): Int =
        schema?.sizeOf(this) ?: SizeCounter().also { writeTo(it) }.count

    fun serializedSize(schema: SizeSchema?): Int = computeSize(schema)

    class Builder(@JvmField var instance: ProtoMessage) {
        // Set by build. The next copyOnWrite then swaps instance for a copy, so the message
        // already returned stays as it was.
        private var built = false

        fun copyOnWrite() {
            // Copies only once per build; further calls before the next build keep changing the
            // same copy.
            if (built) {
                instance = instance.copyMessage()
                built = false
            }
        }

        fun build(): ProtoMessage {
            built = true
            return instance
        }
    }
}

class StringSetProto : ProtoMessage() {
    private val values = ArrayList<String>()

    /**
     * This is the live list, not a copy.
     */
    fun strings(): List<String> = values

    fun addAll(strings: Iterable<*>) {
        // Each element is cast to String; any other element throws ClassCastException, and the
        // elements before it stay added.
        for (s in strings) values.add(s as String)
    }

    /**
     * The strings go into a new list, so the copy and the original change independently.
     */
    override fun copyMessage(): ProtoMessage = StringSetProto().also { it.values.addAll(values) }

    override fun writeTo(output: OutputSink) {
        // Each string is its own field-1 entry, written in list order; duplicates are kept.
        for (s in values) output.writeBytes(1, s.toByteArray(Charsets.UTF_8))
    }

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoMessage.Builder = ProtoMessage.Builder(StringSetProto())

        fun parse(input: SourceInput): StringSetProto {
            val set = StringSetProto()
            // Reads until readTag gives 0, so the caller's pushLimit must end reading at the set's
            // last byte.
            while (true) {
                val tag = input.readTag()
                when {
                    tag == 0 -> return set
                    // 1 shl 3 or 2 = 10: field 1, length-delimited.
                    tag == (1 shl 3 or 2) -> set.values.add(input.readString())
                    else -> input.skipField(tag)
                }
            }
        }
    }
}

/** One stored value; [valueCase] is the field number of the value held, 0 when none is. */
class PrefValueProto : ProtoMessage() {
    /**
     * The field number of the held value (1 to 8), or 0 when nothing was set; put sets it together
     * with value, so the two always match.
     */
    private var case = 0
    private var value: Any? = null

    fun valueCase(): Int = case

    /**
     * Each getter gives its type's default when another case is held; e.g. intValue() is 0 while a
     * string is stored.
     */
    fun booleanValue(): Boolean = if (case == 1) value as Boolean else false
    fun floatValue(): Float = if (case == 2) value as Float else 0f
    fun intValue(): Int = if (case == 3) value as Int else 0
    fun longValue(): Long = if (case == 4) value as Long else 0L
    fun stringValue(): String = if (case == 5) value as String else ""
    fun stringSetValue(): StringSetProto = if (case == 6) value as StringSetProto else StringSetProto()
    fun doubleValue(): Double = if (case == 7) value as Double else 0.0
    fun bytesValue(): ByteChunk = if (case == 8) value as ByteChunk else ByteChunk.copyFrom(ProtoConstants.EMPTY_BYTES, 0, 0)

    /**
     * Setting any case replaces the previous value, so at most one value is held.
     */
    private fun put(c: Int, v: Any) {
        case = c
        value = v
    }

    fun setBooleanValue(v: Boolean) = put(1, v)
    fun setFloatValue(v: Float) = put(2, v)
    fun setIntValue(v: Int) = put(3, v)
    fun setLongValue(v: Long) = put(4, v)
    fun setStringValue(v: String) = put(5, v)
    fun setStringSetValue(v: StringSetProto) = put(6, v)
    fun setDoubleValue(v: Double) = put(7, v)
    fun setBytesValue(v: ByteChunk) = put(8, v)

    override fun copyMessage(): ProtoMessage = PrefValueProto().also {
        it.case = case
        // A string set is copied as a message; every other value type is shared as it is.
        it.value = (value as? StringSetProto)?.copyMessage() ?: value
    }

    override fun writeTo(output: OutputSink) {
        // Case 0 writes nothing, so an empty value serializes to zero bytes.
        when (case) {
            1 -> { output.writeTag(1, 0); output.writeVarint(if (value as Boolean) 1 else 0) }
            // Floats and doubles are written as their raw IEEE bits in fixed width, lowest byte
            // first.
            2 -> { output.writeTag(2, 5); output.writeFixed32(java.lang.Float.floatToRawIntBits(value as Float)) }
            // The Int is widened to Long first, so a negative int is sign-extended and takes ten
            // bytes.
            3 -> { output.writeTag(3, 0); output.writeVarint((value as Int).toLong()) }
            4 -> { output.writeTag(4, 0); output.writeVarint(value as Long) }
            5 -> output.writeBytes(5, (value as String).toByteArray(Charsets.UTF_8))
            6 -> output.writeMessage(6, value as StringSetProto)
            7 -> { output.writeTag(7, 1); output.writeFixed64(java.lang.Double.doubleToRawLongBits(value as Double)) }
            8 -> output.writeBytes(8, (value as ByteChunk).toByteArray())
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoMessage.Builder = ProtoMessage.Builder(PrefValueProto())

        fun parse(input: SourceInput): PrefValueProto {
            val v = PrefValueProto()
            while (true) {
                val tag = input.readTag()
                // A known field number with an unexpected wire type matches no branch and is
                // skipped. When a field repeats, the last one read wins.
                when (tag) {
                    0 -> return v
                    1 shl 3 -> v.setBooleanValue(input.readVarint64() != 0L)
                    // 2 shl 3 or 5 = 21: field 2, fixed32.
                    2 shl 3 or 5 -> v.setFloatValue(java.lang.Float.intBitsToFloat(input.readFixed32()))
                    3 shl 3 -> v.setIntValue(input.readVarint64().toInt())
                    4 shl 3 -> v.setLongValue(input.readVarint64())
                    5 shl 3 or 2 -> v.setStringValue(input.readString())
                    6 shl 3 or 2 -> {
                        // The string set is a nested message: its parse stops at the pushed limit,
                        // and popLimit checks that the set was read to its end.
                        val old = input.pushLimit()
                        v.setStringSetValue(StringSetProto.parse(input))
                        input.popLimit(old)
                    }
                    7 shl 3 or 1 -> v.setDoubleValue(java.lang.Double.longBitsToDouble(input.readFixed64()))
                    8 shl 3 or 2 -> v.setBytesValue(input.readBytes().let { ByteChunk.copyFrom(it, 0, it.size) })
                    else -> input.skipField(tag)
                }
            }
        }
    }
}

class PrefMapProto : ProtoMessage() {
    /**
     * Keeps insertion order, so writeTo emits entries in the order they were added or parsed.
     */
    private val preferences = LinkedHashMap<String, PrefValueProto>()

    /**
     * Both accessors return the live map, so changes made through either are seen by later writeTo
     * calls.
     */
    fun preferenceMap(): Map<String, PrefValueProto> = preferences

    fun mutablePreferenceMap(): MutableMap<String, PrefValueProto> = preferences

    override fun copyMessage(): ProtoMessage = PrefMapProto().also { it.preferences.putAll(preferences) }

    override fun writeTo(output: OutputSink) {
        for ((name, value) in preferences) {
            // Each pair goes out as a nested entry message in field 1 of the map, holding the key
            // as field 1 and the value as field 2.
            val entry = MapEntry(name, value)
            output.writeMessage(1, entry)
        }
    }

    /** A map entry on the wire: key = 1, value = 2. */
    private class MapEntry(val name: String, val value: PrefValueProto) : ProtoMessage() {
        /**
         * Entries are only built for writing, so copying returns the same object.
         */
        override fun copyMessage(): ProtoMessage = this

        override fun writeTo(output: OutputSink) {
            output.writeBytes(1, name.toByteArray(Charsets.UTF_8))
            output.writeMessage(2, value)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): ProtoMessage.Builder = ProtoMessage.Builder(PrefMapProto())

        @JvmStatic
        fun parseFrom(input: SourceInput): PrefMapProto {
            val map = PrefMapProto()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) return map
                // Only field 1 with the length-delimited type (tag 10) holds entries; other fields
                // are skipped.
                if (tag != (1 shl 3 or 2)) {
                    input.skipField(tag)
                    continue
                }
                val old = input.pushLimit()
                // A missing key leaves the name empty, and a missing value leaves an empty
                // PrefValueProto with case 0.
                var name = ""
                var value = PrefValueProto()
                while (true) {
                    val t = input.readTag()
                    when (t) {
                        // readTag gives 0 at the entry's limit, which ends this loop.
                        0 -> break
                        1 shl 3 or 2 -> name = input.readString()
                        2 shl 3 or 2 -> {
                            val inner = input.pushLimit()
                            value = PrefValueProto.parse(input)
                            input.popLimit(inner)
                        }
                        else -> input.skipField(t)
                    }
                }
                input.popLimit(old)
                // A repeated key overwrites the earlier value, and LinkedHashMap keeps the key at
                // its first position.
                map.preferences[name] = value
            }
        }
    }
}

/** Ordinal of a value case (by field number) in the order boolean, float, integer, long, string, string set, double, bytes, none. */
object ValueCases {
    /**
     * Cases 1 to 8 map to 0 to 7, and anything else, 0 included, maps to 8; e.g. string set (6)
     * gives 5.
     */
    @JvmStatic
    fun ordinal(case: Int): Int = if (case in 1..8) case - 1 else 8
}

/** The branch readPreferences takes for each value case ordinal. */
object ValueCaseMapping {
    /**
     * Indexed by ValueCases.ordinal, with one entry for each of its nine results; e.g. double,
     * case 7, has ordinal 6 and reads 3.
     */
    @JvmField
    val TABLE = intArrayOf(1, 2, 4, 5, 6, 7, 3, 8, 9)
}

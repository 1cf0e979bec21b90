package unnamed

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.BreakIterator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Name of a stored value of type T. */
class PrefKey<T>(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is PrefKey<*> && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}

/** A snapshot of the stored values; mutable until the store freezes it. */
class MutablePrefs(private val map: MutableMap<PrefKey<*>, Any>, startFrozen: Boolean) {
    private var frozen = startFrozen

    constructor(startFrozen: Boolean) : this(LinkedHashMap(), startFrozen)

    fun checkNotFrozen() {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
    }

    fun freeze() {
        frozen = true
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: PrefKey<T>): T? = map[key] as T?

    operator fun <T> set(key: PrefKey<T>, value: T?) {
        checkNotFrozen()
        when (value) {
            null -> map.remove(key)
            is Set<*> -> map[key] = value.toSet()
            else -> map[key] = value as Any
        }
    }

    fun remove(key: PrefKey<*>) {
        checkNotFrozen()
        map.remove(key)
    }

    fun contains(key: PrefKey<*>): Boolean = map.containsKey(key)

    fun asMap(): Map<PrefKey<*>, Any> = map

    fun toMutable(): MutablePrefs = MutablePrefs(LinkedHashMap(map), false)

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePrefs || other.map.size != map.size) return false
        return map.all { (k, v) ->
            val o = other.map[k]
            if (v is ByteArray) o is ByteArray && v.contentEquals(o) else v == o
        }
    }

    override fun hashCode(): Int = map.entries.sumOf { (k, v) ->
        k.hashCode() xor (if (v is ByteArray) v.contentHashCode() else v.hashCode())
    }

    override fun toString(): String = map.entries.joinToString(",\n  ", "{\n  ", "\n}") { (k, v) -> "${k.name} = $v" }
}

/** A store of settings: its values as a flow, and atomic updates. */
interface PrefStore {
    fun data(): Flow<MutablePrefs>

    suspend fun updateData(transform: suspend (MutablePrefs) -> MutablePrefs): MutablePrefs
}

object SharedFunctions {
    /** Applies [block] to a mutable copy of the stored values and stores the result. */
    @JvmStatic
    suspend fun edit(store: PrefStore, block: suspend (MutablePrefs) -> Unit): MutablePrefs =
        store.updateData { current ->
            val next = current.toMutable()
            block(next)
            next.freeze()
            next
        }

    @JvmStatic
    fun findWordStart(text: Any, offset: Int): Int {
        val s = text.toString()
        val o = offset.coerceIn(0, s.length)
        val words = BreakIterator.getWordInstance().apply { setText(s) }
        if (words.isBoundary(o) && o < s.length && !Character.isWhitespace(s[o])) return o
        val start = words.preceding(o)
        return if (start == BreakIterator.DONE) 0 else start
    }

    @JvmStatic
    fun findWordEnd(text: Any, offset: Int): Int {
        val s = text.toString()
        val o = offset.coerceIn(0, s.length)
        if (o == s.length) return o
        val words = BreakIterator.getWordInstance().apply { setText(s) }
        val end = words.following(o)
        return if (end == BreakIterator.DONE) s.length else end
    }
}

/** Sets boolean setting [n]: the 17 boolean keys in the order WindowHelper declares them. */
class BooleanSettingUpdate(private val value: Boolean, cont: Any?, private val n: Int) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        prefs[KEYS[n]] = value
    }

    companion object {
        @JvmField
        val KEYS: Array<PrefKey<Boolean>> = WindowHelper.run {
            arrayOf(
                debugLoggingKey, nrIndependentSupportedKey, quickSelectHiddenKey, nrCombinedKey,
                usageSettingHiddenKey, nrModeHiddenKey, replayEnabledKey, logGpsKey, logRawKey, diagEnabledKey,
                servingHiddenKey, thputHiddenKey, uplinkHiddenKey, keepScreenOnKey, endcSeparateKey,
                navbarHiddenKey, bandFilterEnabledKey,
            )
        }
    }
}

class IntSettingUpdate(private val key: PrefKey<Int>, private val value: Int, cont: Any?) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        prefs[key] = value
    }
}

/** What the band-filter dialog stores. */
typealias StoredValue = SettingsState

/** Stores the band filter: on/off and both SIMs' bands. */
class StoredValueUpdate(private val value: StoredValue, cont: Any?, private val kind: Int) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        prefs[WindowHelper.bandFilterEnabledKey] = value.filterActive
        SettingsStore.writeFilter(prefs, SettingsStore.SIM1_FILTER_KEYS, value.firstFilter)
        SettingsStore.writeFilter(prefs, SettingsStore.SIM2_FILTER_KEYS, value.secondFilter)
    }
}

/** Kind 2 clears the band filter: it is switched off and both SIMs' bands are removed. */
class StoreUpdate(private val kind: Int, cont: Any?, private val extra: Int) : suspend (MutablePrefs) -> Unit {
    override suspend fun invoke(prefs: MutablePrefs) {
        if (kind == 2) {
            prefs[WindowHelper.bandFilterEnabledKey] = false
            (SettingsStore.SIM1_FILTER_KEYS + SettingsStore.SIM2_FILTER_KEYS).forEach { prefs.remove(it) }
        }
    }
}

/**
 * Boolean setting number [index] of the stored values, in the numbering the settings actions use
 * (ActionCoroutine's kinds, WindowHelper.awaitFlag*): 0 quick_select_hidden, 1 nr_combined,
 * 2 usage_setting_hidden, 3 nr_mode_hidden, 4 replay_enabled, 5 log_gps, 6 log_raw, 7 diag_enabled,
 * 8 serving_hidden, 9 thput_hidden, 10 uplink_hidden, 11 debug_logging, 12 keep_screen_on,
 * 13 endc_separate, 14 navbar_hidden, 15 nr_independent_supported (null until known).
 */
class SettingFlow(private val data: Flow<MutablePrefs>, private val index: Int) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        data.map { valueOf(it, index) }.collect(collector)
    }

    companion object {
        @JvmField
        val KEYS: Array<PrefKey<Boolean>> = WindowHelper.run {
            arrayOf(
                quickSelectHiddenKey, nrCombinedKey, usageSettingHiddenKey, nrModeHiddenKey, replayEnabledKey,
                logGpsKey, logRawKey, diagEnabledKey, servingHiddenKey, thputHiddenKey, uplinkHiddenKey,
                debugLoggingKey, keepScreenOnKey, endcSeparateKey, navbarHiddenKey, nrIndependentSupportedKey,
            )
        }

        /** GPS and raw data in logs and the diag helper are on until switched off (the screen's first values). */
        @JvmStatic
        fun valueOf(prefs: MutablePrefs, index: Int): Boolean? {
            val key = KEYS[index]
            return prefs[key] ?: when (key) {
                WindowHelper.logGpsKey, WindowHelper.logRawKey, WindowHelper.diagEnabledKey -> true
                WindowHelper.nrIndependentSupportedKey -> null
                else -> false
            }
        }
    }
}

/** State of the store's in-memory copy, with the version of the file it was read at. */
open class StoreReadState(@JvmField val version: Int)

private object UnreadState : StoreReadState(-1)

/** Reading the file failed; the next read tries again. */
class FailureResult(@JvmField val error: Throwable, version: Int) : StoreReadState(version)

/** The store is closed for good; every read reports [error]. */
class ExceptionResult(@JvmField val error: Throwable) : StoreReadState(Int.MAX_VALUE)

/** Collects the store's bus events; in one process nothing else writes the file, so there is nothing to do. */
class EventCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}

    companion object {
        @JvmField
        val INSTANCE = EventCollector()
    }
}

/** Kind 2: when the file was changed from elsewhere, reads it again. */
class UpdateCollector(private val kind: Int, private val owner: RefreshController) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.fetch(true)
    }
}

/** The settings file with its path and coordinator producer; [activeNames] names the files in use. */
class StoreFile(@JvmField val file: File, @JvmField val coordinatorFactory: Function2<Any?, Any?, Any?>) {
    @JvmField
    val path = LazyValue { StorePath(file.canonicalFile) }

    companion object {
        @JvmField
        val activeNames: MutableSet<String> = LinkedHashSet()

        @JvmField
        val lock = Any()
    }
}

/** A file path. */
class StorePath(@JvmField val file: File) {
    @JvmField
    val pathBytes: ByteChunk = ByteChunk.copyFromUtf8(file.path)

    override fun toString(): String = file.path
}

/** Kind 1: releases the file of [holder] when its connection closes. */
class ReleaseStoreFile(@JvmField val holder: StoreFile, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        synchronized(StoreFile.lock) { StoreFile.activeNames.remove((holder.path.value as StorePath).pathBytes.n()) }
        return kotlin.Unit
    }
}

/** Serialises reads and writes of one file and counts its versions ([f]). */
class FileCoordinator {
    @JvmField
    val f = AtomicInteger(0)

    private val mutex = Mutex()

    /** Notifications that another process changed the file; one process never sends any. */
    val updates: Flow<Unit> = flow { }

    @Suppress("UNCHECKED_CAST")
    suspend fun b(block: Any?): Any? = mutex.withLock { (block as suspend () -> Any?).invoke() }

    @Suppress("UNCHECKED_CAST")
    suspend fun c(block: Any?): Any? {
        val locked = mutex.tryLock()
        try {
            return (block as suspend (Boolean) -> Any?).invoke(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }
}

/** An open settings file: reads it, and replaces it whole on each write. */
class StoreConnection(@JvmField val fileSystem: Any?, @JvmField val path: StorePath, @JvmField val coordinator: FileCoordinator, private val onClose: ReleaseStoreFile) {
    @JvmField
    val b: FileCoordinator = coordinator

    fun readData(): MutablePrefs {
        val file = path.file
        if (!file.exists()) return MutablePrefs(LinkedHashMap(), true)
        return FileInputStream(file).use { WindowHelper.readPreferences(ByteSource(it)) }
            ?: MutablePrefs(LinkedHashMap(), true)
    }

    fun writeData(prefs: MutablePrefs) {
        val file = path.file
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use {
            WindowHelper.writePreferences(prefs, ByteSink(it))
            it.fd.sync()
        }
        if (!scratch.renameTo(file)) throw IOException("Unable to rename $scratch to $file")
    }

    fun close() {
        onClose.invoke()
    }
}

/** The settings store's engine: one file, its in-memory copy as a flow, and serialised updates. */
abstract class RefreshController(@JvmField val storeFile: StoreFile) : PrefStore {
    @JvmField
    val lazyConnection = LazyValue(StoreSupplier(this, 1))

    private val coordinator = LazyValue(StoreSupplier(this, 0))

    val state = Cache()

    val k: Cache
        get() = state

    val eventBus = Events()

    val startup = Startup(StartupTask(this))

    class Cache {
        val flow = MutableStateFlow<StoreReadState>(UnreadState)

        fun current(): StoreReadState = flow.value

        fun b(next: StoreReadState) {
            flow.value = next
        }
    }

    class Events {
        val events: Flow<Any?> = MutableSharedFlow()
    }

    class Startup(@JvmField val task: Any)

    fun a(): StoreConnection = lazyConnection.value as StoreConnection

    fun repository(): FileCoordinator = coordinator.value as FileCoordinator

    /** The first read of the file, done once. */
    suspend fun prepare() {
        (startup.task as StartupTask).awaitReady()
    }

    internal fun readFromDisk(): StoreReadState = try {
        val prefs = a().readData()
        IndexedPayload(prefs.hashCode(), repository().f.get(), prefs)
    } catch (ex: IOException) {
        FailureResult(ex, repository().f.get())
    }

    /** The current state, read from the file again when the copy is missing or older than it. */
    suspend fun fetch(requireLock: Boolean): StoreReadState {
        val current = state.current()
        if (current is IndexedPayload && current.version == repository().f.get()) return current
        if (current is ExceptionResult) return current
        val next = if (requireLock) repository().b(suspend { readFromDisk() }) as StoreReadState else readFromDisk()
        state.b(next)
        return next
    }

    private fun valueOf(s: Any?): MutablePrefs = when (s) {
        is IndexedPayload -> s.value as MutablePrefs
        is FailureResult -> throw s.error
        is ExceptionResult -> throw s.error
        else -> throw IllegalStateException("Settings not read")
    }

    override fun data(): Flow<MutablePrefs> = flow {
        valueOf(StatusPollCoroutine(1, this@RefreshController).invoke())
        emitAll(state.flow.filterIsInstance<IndexedPayload>().map { it.value as MutablePrefs })
    }.distinctUntilChanged()

    /** Runs on the IO dispatcher: the file is written before the new values are published. */
    override suspend fun updateData(transform: suspend (MutablePrefs) -> MutablePrefs): MutablePrefs = withContext(Dispatchers.IO) {
        valueOf(StatusPollCoroutine(1, this@RefreshController).invoke())
        repository().b(suspend {
            val current = valueOf(fetch(false))
            val next = transform(current)
            next.freeze()
            if (next != current) {
                a().writeData(next)
                val version = repository().f.incrementAndGet()
                k.b(IndexedPayload(next.hashCode(), version, next))
            }
            next
        }) as MutablePrefs
    }
}


/** The app's settings, kept in files/datastore/settings.preferences_pb; one per process. */
class SettingsStore private constructor(storeFile: StoreFile) : RefreshController(storeFile) {
    companion object {
        @Volatile
        private var instance: SettingsStore? = null

        /** The store of the app's files folder (a new one only when that folder changes). */
        @JvmStatic
        fun of(context: Context): SettingsStore {
            val file = File(context.applicationContext.filesDir, "datastore/settings.preferences_pb")
            return synchronized(this) {
                instance?.takeIf { it.storeFile.file == file } ?: SettingsStore(
                    StoreFile(file, object : Function2<Any?, Any?, Any?> {
                        override fun invoke(path: Any?, fileSystem: Any?): Any = FileCoordinator()
                    })
                ).also { instance = it }
            }
        }

        @JvmField
        val SIM1_FILTER_KEYS = WindowHelper.run {
            listOf(bandFilterGsmSim1Key, bandFilterWcdmaSim1Key, bandFilterLteSim1Key, bandFilterNrNsaSim1Key, bandFilterNrSaSim1Key)
        }

        @JvmField
        val SIM2_FILTER_KEYS = WindowHelper.run {
            listOf(bandFilterGsmSim2Key, bandFilterWcdmaSim2Key, bandFilterLteSim2Key, bandFilterNrNsaSim2Key, bandFilterNrSaSim2Key)
        }

        /** The band filter as stored. */
        @JvmStatic
        fun filterSettings(prefs: MutablePrefs): SettingsState {
            fun filter(keys: List<PrefKey<Set<String>>>) =
                WindowHelper.makeBandFilter(prefs[keys[0]], prefs[keys[1]], prefs[keys[2]], prefs[keys[3]], prefs[keys[4]])
            return SettingsState(prefs[WindowHelper.bandFilterEnabledKey] ?: false, filter(SIM1_FILTER_KEYS), filter(SIM2_FILTER_KEYS))
        }

        fun writeFilter(prefs: MutablePrefs, keys: List<PrefKey<Set<String>>>, filter: BandFilter) {
            listOf(filter.gw, filter.lte, filter.tds, filter.nsa, filter.sa).forEachIndexed { i, bands ->
                prefs[keys[i]] = bands.map { it.toString() }.toSet()
            }
        }
    }
}

/** Gives the settings store to code that holds an activity. */
class SettingsAccess private constructor(@JvmField val store: PrefStore) {
    companion object {
        @JvmStatic
        fun get(context: Context): SettingsAccess = SettingsAccess(SettingsStore.of(context))
    }
}

object FlagStores {
    @JvmStatic
    fun of(context: Context): PrefStore = SettingsStore.of(context)
}

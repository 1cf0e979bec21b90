/*
 * Collects several small behaviours in one class whose kind field picks what some methods do:
 * computing an activity's window bounds, comparing values, naming itself, and returning fixed
 * defaults for density, size, scale and layout direction. With kind 2, getSafeBounds reads the
 * window configuration by reflection and then widens the rectangle over the navigation bar and the
 * cutout insets. Other kinds read only the raw bounds, and when reflection fails they fall back to
 * the kind 2 instance. Suspend setters write single settings through SharedFunctions.edit, while
 * the companion holds preference keys, shared instances and constants. The companion also converts
 * a preferences map to and from its proto form, and builds integer band filters from string sets.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.DisplayCutout
import java.lang.reflect.InvocationTargetException

/**
 * kind is fixed at construction and read only by getSafeBounds, areEqual and toString; every other
 * member ignores it, so instances differ only in those three methods.
 */
class WindowHelper(@JvmField val kind: Int) : WindowBoundsCalculator, UnspecifiedSizeSource, DensitySource,
    ValueEqualityPolicy, ScreenDensityReader, LayoutDirectionSource, ScopeResetter, TextBoundaryFinder {

    /**
     * The suppression covers the deprecated defaultDisplay, getRectSize and getRealSize calls
     * below.
     */
    @Suppress("DEPRECATION")
    override fun getSafeBounds(activity: Activity): Rect {
        return when (kind) {
            2 -> {
                // Reads the window bounds via reflection: getBounds() in multi-window mode,
                // getAppBounds() otherwise; falls back to the display's rect size.
                val configuration = activity.resources.configuration
                // The rectangle starts empty and is filled from the configuration's bounds or, if
                // reflection fails, from the display.
                val rect = Rect()
                try {
                    val cfgField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    cfgField.isAccessible = true
                    val wc = cfgField.get(configuration)!!
                    val boundsRect: Rect =
                        if (activity.isInMultiWindowMode) {
                            wc.javaClass.getDeclaredMethod("getBounds").invoke(wc) as Rect
                        } else {
                            wc.javaClass.getDeclaredMethod("getAppBounds").invoke(wc) as Rect
                        }
                    // set copies the four coordinates, so the edits below change this local rect
                    // and not the configuration's own object.
                    rect.set(boundsRect)
                } catch (e: Exception) {
                    // Only these four reflection failures fall back; anything else is rethrown,
                    // such as a NullPointerException from a null windowConfiguration or a
                    // ClassCastException from a result that is not a Rect.
                    when (e) {
                        is NoSuchFieldException,
                        is NoSuchMethodException,
                        is IllegalAccessException,
                        is InvocationTargetException -> {
                            Log.w(BoundsCalculatorCompanion.TAG, e)
                            // getRectSize writes the display size with left and top at 0, so the
                            // fallback rect is (0, 0, width, height).
                            activity.windowManager.defaultDisplay.getRectSize(rect)
                        }
                        else -> throw e
                    }
                }

                val display = activity.windowManager.defaultDisplay
                val realSize = Point()
                // getRealSize gives the full display size including system decorations; the
                // comparisons below measure the bounds against it.
                display.getRealSize(realSize)

                // Extends the bounds over the navigation bar when it sits at an edge of the screen.
                if (!activity.isInMultiWindowMode) {
                    val resources = activity.resources
                    // getIdentifier returns 0 when the resource is absent, which leaves the bar
                    // height at 0; the branches below then move no edge.
                    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    val navigationBarHeight =
                        if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                    // Only the first matching edge is extended. Example: bottom 2200, bar height
                    // 140 and real height 2340 give 2200 + 140 == 2340, so bottom becomes 2340 and
                    // the right and left checks are skipped.
                    when {
                        rect.bottom + navigationBarHeight == realSize.y ->
                            rect.bottom += navigationBarHeight
                        rect.right + navigationBarHeight == realSize.x ->
                            rect.right += navigationBarHeight
                        // A bar on the left shows up as a left edge equal to the bar height; for
                        // example, left 126 with a 126-pixel bar moves left to 0.
                        rect.left == navigationBarHeight ->
                            rect.left = 0
                    }
                }

                // Extends the bounds over the display cutout's safe insets when they account for the gap.
                if (rect.width() < realSize.x || rect.height() < realSize.y) {
                    if (!activity.isInMultiWindowMode) {
                        var displayCutout: DisplayCutout? = null
                        try {
                            // DisplayInfo is a hidden platform class reached by reflection;
                            // getDisplayInfo fills the fresh instance passed in, and displayCutout
                            // is then read from that instance.
                            val displayInfoClass = Class.forName("android.view.DisplayInfo")
                            val ctor = displayInfoClass.getConstructor()
                            ctor.isAccessible = true
                            val displayInfo = ctor.newInstance()
                            val getDisplayInfo = display.javaClass.getDeclaredMethod(
                                "getDisplayInfo",
                                displayInfo.javaClass
                            )
                            getDisplayInfo.isAccessible = true
                            getDisplayInfo.invoke(display, displayInfo)
                            val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                            cutoutField.isAccessible = true
                            val cutout = cutoutField.get(displayInfo)
                            // The type check leaves displayCutout null when the field holds null
                            // or another type, and that skips the adjustments below.
                            if (cutout is DisplayCutout) {
                                displayCutout = cutout
                            }
                        } catch (e: Exception) {
                            // These reflection failures are logged and leave displayCutout null,
                            // so the rect keeps its navigation-bar-adjusted value; other
                            // exceptions propagate.
                            when (e) {
                                is ClassNotFoundException,
                                is NoSuchMethodException,
                                is NoSuchFieldException,
                                is IllegalAccessException,
                                is InvocationTargetException,
                                is InstantiationException -> {
                                    Log.w(BoundsCalculatorCompanion.TAG, e)
                                }
                                else -> throw e
                            }
                        }
                        // Each edge is checked on its own, so several can move at once. Example:
                        // top 80 with safeInsetTop 80 sets top to 0, and real height 2340 with
                        // bottom 2300 and safeInsetBottom 40 raises bottom to 2340.
                        if (displayCutout != null) {
                            if (rect.left == displayCutout.safeInsetLeft)
                                rect.left = 0
                            if (realSize.x - rect.right == displayCutout.safeInsetRight)
                                rect.right += displayCutout.safeInsetRight
                            if (rect.top == displayCutout.safeInsetTop)
                                rect.top = 0
                            if (realSize.y - rect.bottom == displayCutout.safeInsetBottom)
                                rect.bottom += displayCutout.safeInsetBottom
                        }
                    }
                }
                rect
            }
            else -> {
                // Every kind other than 2 takes this branch. It reads getBounds whatever the
                // multi-window state and makes no navigation-bar or cutout adjustment.
                val configuration = activity.resources.configuration
                var rect: Rect
                val wc: Any
                try {
                    val cfgField = Configuration::class.java.getDeclaredField("windowConfiguration")
                    cfgField.isAccessible = true
                    wc = cfgField.get(configuration)!!
                    val boundsRect = wc.javaClass.getDeclaredMethod("getBounds").invoke(wc) as Rect
                    // Rect(boundsRect) copies the values into a new object that the caller owns.
                    rect = Rect(boundsRect)
                } catch (e: Exception) {
                    when (e) {
                        is NoSuchFieldException,
                        is NoSuchMethodException,
                        is IllegalAccessException,
                        is InvocationTargetException -> {
                            Log.w(BoundsCalculatorCompanion.TAG, e)
                            // On a reflection failure the caller receives the kind 2 result
                            // instead, with its navigation-bar and cutout adjustments.
                            return WINDOW_BOUNDS_HELPER.getSafeBounds(activity)
                        }
                        else -> throw e
                    }
                }
                rect
            }
        }
    }

    /**
     * Assumes context.state is a TextHolder; any other state throws ClassCastException. Both word
     * ends are found around the same offset.
     */
    override fun indexOf(context: SelectionContext, offset: Int): Long {
        // Only the text of the holder's layout input is read, and RangePacking.pack merges the
        // start index and the end index, in that order, into the returned Long.
        val text = (context.state as TextHolder).layout.input.text
        return RangePacking.pack(
            SharedFunctions.findWordStart(text, offset),
            SharedFunctions.findWordEnd(text, offset)
        )
    }

    /**
     * Wraps spec in a SpecElement and chains it after modifier, returning whatever chain produces;
     * this class keeps no reference to either.
     */
    fun applyModifier(modifier: UiModifier, spec: ElementSpec): UiModifier = modifier.chain(SpecElement(spec))

    override fun reset(scope: ClearableScope) {
        // Delegates entirely to the scope; this class holds no state of its own to reset.
        scope.clear()
    }

    override fun getDensity(context: Context): Float {
        // Reads the density from the context's current display metrics on each call, for example
        // 2.0 when one dp spans two pixels; nothing is cached.
        return context.resources.displayMetrics.density
    }

    override fun getUnspecifiedSize(): Long {
        // Returns the same constant on every call, whatever the kind.
        return 9205357640488583168L
    }

    override fun getDefaultScale(): DensityInfo {
        // Returns the shared companion instance built with (1f, 1f) rather than a new object on
        // each call.
        return DEFAULT_SCALE
    }

    override fun getLayoutDirection(): LayoutDirectionKind {
        // Returns the shared companion value, left-to-right, whatever the kind.
        return DEFAULT_LAYOUT_DIRECTION
    }

    /**
     * Each saveX method stores one boolean setting: its last BooleanSettingUpdate argument is the
     * index of that setting's key in BooleanSettingUpdate.KEYS. Keep the two in step when adding one.
     */
    suspend fun saveUplinkHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 12))
    }

    suspend fun saveKeepScreenOn(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 13))
    }

    suspend fun saveEndcSeparate(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 14))
    }

    suspend fun saveNavbarHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 15))
    }

    suspend fun saveBandFilterEnabled(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 16))
    }

    suspend fun saveDebugLogging(store: PrefStore, value: Boolean) {
        // Indices do not follow declaration order: this setter uses 0 while the first one above
        // uses 12, so look up KEYS rather than counting methods.
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 0))
    }

    suspend fun saveNrIndependentSupported(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 1))
    }

    suspend fun saveQuickSelectHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 2))
    }

    suspend fun applyStoreUpdate(store: PrefStore) {
        // Unlike the boolean setters, this update carries only fixed arguments and no value from
        // the caller.
        SharedFunctions.edit(store, StoreUpdate(2, null, 0))
    }

    suspend fun saveStoredValue(store: PrefStore, value: StoredValue) {
        // Wraps the caller's StoredValue in a StoredValueUpdate, with null and 0 as the other two
        // arguments.
        SharedFunctions.edit(store, StoredValueUpdate(value, null, 0))
    }

    suspend fun saveGnbBits(store: PrefStore, sim: Int, bits: Int) {
        // Only sim 2 selects gnbBitsSim2Key; 1 and any other number, including 0 or 3, write to
        // gnbBitsSim1Key.
        val key = if (sim == 2) gnbBitsSim2Key else gnbBitsSim1Key
        // bits is stored as given, with no range check here.
        SharedFunctions.edit(store, IntSettingUpdate(key, bits, null))
    }

    suspend fun saveNrCombined(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 3))
    }

    suspend fun saveUsageSettingHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 4))
    }

    suspend fun saveNrModeHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 5))
    }

    suspend fun saveReplayEnabled(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 6))
    }

    suspend fun saveLogGps(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 7))
    }

    suspend fun saveLogRaw(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 8))
    }

    suspend fun saveDiagEnabled(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 9))
    }

    suspend fun saveServingHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 10))
    }

    suspend fun saveThputHidden(store: PrefStore, value: Boolean) {
        SharedFunctions.edit(store, BooleanSettingUpdate(value, null, 11))
    }

    override fun areEqual(a: Any?, b: Any?): Boolean {
        return when (kind) {
            // Kind 21 reports inequality even for the same reference, so areEqual(a, a) returns
            // false.
            21 -> false
            else -> a === b
        }
    }

    /**
     * Returns false for every pair, identical arguments included, whatever the kind.
     */
    override fun neverEquals(a: Any?, b: Any?): Boolean {
        return false
    }

    override fun toString(): String {
        // The two names match areEqual: 21 never equals, and 27 falls through to the reference
        // comparison. Every other kind uses Object's default class-and-hash string.
        return when (kind) {
            21 -> "NeverEqualPolicy"
            27 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Across these nine points, the first argument runs -1, 0, 1 for start, center, end, and
         * the second runs -1, 0, 1 for top, center, bottom.
         */
        @JvmField
        val TOP_START = BiasPoint(-1f, -1f)

        @JvmField
        val TOP_CENTER = BiasPoint(0f, -1f)

        @JvmField
        val TOP_END = BiasPoint(1f, -1f)

        @JvmField
        val CENTER_START = BiasPoint(-1f, 0f)

        @JvmField
        val CENTER = BiasPoint(0f, 0f)

        @JvmField
        val CENTER_END = BiasPoint(1f, 0f)

        @JvmField
        val BOTTOM_START = BiasPoint(-1f, 1f)

        @JvmField
        val BOTTOM_CENTER = BiasPoint(0f, 1f)

        @JvmField
        val BOTTOM_END = BiasPoint(1f, 1f)

        /**
         * The single-axis values use the same -1 to 1 scale: start or top at -1, center at 0, end
         * or bottom at 1.
         */
        @JvmField
        val START_BIAS = HorizontalBias(-1f)

        @JvmField
        val CENTER_BIAS = HorizontalBias(0f)

        @JvmField
        val END_BIAS = HorizontalBias(1f)

        @JvmField
        val TOP_BIAS = VerticalBias(-1f)

        @JvmField
        val CENTER_VERTICAL_BIAS = VerticalBias(0f)

        @JvmField
        val BOTTOM_BIAS = VerticalBias(1f)

        /**
         * Kind 1 gets reference comparison from areEqual and the default toString.
         */
        @JvmField
        val IDENTITY_POLICY = WindowHelper(1)

        /**
         * Each key pairs a stored name with its value type. The boolean setters above address
         * their settings by KEYS index, not by these fields; only saveGnbBits reads fields from
         * here directly.
         */
        @JvmField
        val debugLoggingKey = PrefKey<Boolean>("debug_logging")

        @JvmField
        val nrIndependentSupportedKey = PrefKey<Boolean>("nr_independent_supported")

        @JvmField
        val quickSelectHiddenKey = PrefKey<Boolean>("quick_select_hidden")

        @JvmField
        val nrCombinedKey = PrefKey<Boolean>("nr_combined")

        @JvmField
        val usageSettingHiddenKey = PrefKey<Boolean>("usage_setting_hidden")

        @JvmField
        val nrModeHiddenKey = PrefKey<Boolean>("nr_mode_hidden")

        @JvmField
        val replayEnabledKey = PrefKey<Boolean>("replay_enabled")

        @JvmField
        val logGpsKey = PrefKey<Boolean>("log_gps")

        @JvmField
        val logRawKey = PrefKey<Boolean>("log_raw")

        @JvmField
        val diagEnabledKey = PrefKey<Boolean>("diag_enabled")

        @JvmField
        val servingHiddenKey = PrefKey<Boolean>("serving_hidden")

        @JvmField
        val thputHiddenKey = PrefKey<Boolean>("thput_hidden")

        @JvmField
        val uplinkHiddenKey = PrefKey<Boolean>("uplink_hidden")

        @JvmField
        val keepScreenOnKey = PrefKey<Boolean>("keep_screen_on")

        @JvmField
        val endcSeparateKey = PrefKey<Boolean>("endc_separate")

        /**
         * saveGnbBits chooses between this key and the next one from its sim argument.
         */
        @JvmField
        val gnbBitsSim1Key = PrefKey<Int>("gnb_bits_sim1")

        @JvmField
        val gnbBitsSim2Key = PrefKey<Int>("gnb_bits_sim2")

        @JvmField
        val navbarHiddenKey = PrefKey<Boolean>("navbar_hidden")

        @JvmField
        val networkAtStartKey = PrefKey<String>("network_at_start")

        @JvmField
        val bandFilterEnabledKey = PrefKey<Boolean>("band_filter_enabled")

        /**
         * Band lists are stored as string sets; makeBandFilter turns sets of this type into
         * integer sets.
         */
        @JvmField
        val bandFilterGsmSim1Key = PrefKey<Set<String>>("band_filter_gsm_sim1")

        @JvmField
        val bandFilterWcdmaSim1Key = PrefKey<Set<String>>("band_filter_wcdma_sim1")

        @JvmField
        val bandFilterLteSim1Key = PrefKey<Set<String>>("band_filter_lte_sim1")

        @JvmField
        val bandFilterNrNsaSim1Key = PrefKey<Set<String>>("band_filter_nr_nsa_sim1")

        @JvmField
        val bandFilterNrSaSim1Key = PrefKey<Set<String>>("band_filter_nr_sa_sim1")

        @JvmField
        val bandFilterGsmSim2Key = PrefKey<Set<String>>("band_filter_gsm_sim2")

        @JvmField
        val bandFilterWcdmaSim2Key = PrefKey<Set<String>>("band_filter_wcdma_sim2")

        @JvmField
        val bandFilterLteSim2Key = PrefKey<Set<String>>("band_filter_lte_sim2")

        @JvmField
        val bandFilterNrNsaSim2Key = PrefKey<Set<String>>("band_filter_nr_nsa_sim2")

        @JvmField
        val bandFilterNrSaSim2Key = PrefKey<Set<String>>("band_filter_nr_sa_sim2")

        /**
         * getSafeBounds for other kinds falls back to this instance, so its kind must stay 2 for
         * that fallback to reach the adjusting branch.
         */
        @JvmField
        val WINDOW_BOUNDS_HELPER = WindowHelper(2)

        /**
         * Like every kind other than 2, kind 3 takes the reflection-only branch of getSafeBounds.
         */
        @JvmField
        val SCREEN_BOUNDS_HELPER = WindowHelper(3)

        @JvmField
        val CUTOUT_HELPER = WindowHelper(4)

        @JvmField
        val SHARED_UTILITY = KindedUtility(9)

        @JvmField
        val FIRST_VARIANT = VariantHolder(1)

        @JvmField
        val SECOND_VARIANT = VariantHolder(2)

        @JvmField
        val SEVENTH_HELPER = WindowHelper(7)

        @JvmField
        val EIGHTH_HELPER = WindowHelper(8)

        @JvmField
        val NINTH_HELPER = WindowHelper(9)

        @JvmField
        val TENTH_HELPER = WindowHelper(10)

        @JvmField
        val ELEVENTH_HELPER = WindowHelper(11)

        /**
         * Returned by getLayoutDirection on every instance.
         */
        @JvmField
        val DEFAULT_LAYOUT_DIRECTION: LayoutDirectionKind = LayoutDirectionKind.Ltr

        /**
         * Returned by getDefaultScale on every instance.
         */
        @JvmField
        val DEFAULT_SCALE = DensityValue(1f, 1f)

        @JvmField
        val TWELFTH_HELPER = WindowHelper(12)

        @JvmField
        val THIRTEENTH_HELPER = WindowHelper(13)

        /**
         * NaN is unequal to itself, so compare these fields with isNaN rather than == when
         * checking for this value.
         */
        @JvmField
        val UNSET_RECT = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val FIFTEENTH_HELPER = WindowHelper(15)

        @JvmField
        val SIXTEENTH_HELPER = WindowHelper(16)

        @JvmField
        val SEVENTEENTH_HELPER = WindowHelper(17)

        @JvmField
        val EIGHTEENTH_HELPER = WindowHelper(18)

        @JvmField
        val NINETEENTH_HELPER = WindowHelper(19)

        @JvmField
        val TWENTIETH_HELPER = WindowHelper(20)

        /**
         * Kind 21 pairs an areEqual that always returns false with the name NeverEqualPolicy.
         */
        @JvmField
        val TWENTY_FIRST_HELPER = WindowHelper(21)

        @JvmField
        val TWENTY_SECOND_HELPER = WindowHelper(22)

        @JvmField
        val TWENTY_THIRD_HELPER = WindowHelper(23)

        @JvmField
        val TWENTY_FOURTH_HELPER = WindowHelper(24)

        @JvmField
        val TWENTY_FIFTH_HELPER = WindowHelper(25)

        /**
         * Kind 27 compares by reference and names itself ReferentialEqualityPolicy.
         */
        @JvmField
        val TWENTY_SEVENTH_HELPER = WindowHelper(27)

        @JvmField
        val TWENTY_EIGHTH_HELPER = WindowHelper(28)

        @JvmField
        val TWENTY_NINTH_HELPER = WindowHelper(29)

        @JvmStatic
        fun readPreferences(source: ByteSource): MutablePrefs? {
            val input = SourceInput(source)
            val mutablePreferences: PrefMapProto = try {
                PrefMapProto.parseFrom(input)
            } catch (ex: ProtoParseException) {
                throw DataCorruptionException("Unable to parse preferences proto.", ex)
            }

            // Entries are collected in an instance built with false and checked by checkNotFrozen,
            // then copied out at the end.
            val prefs = MutablePrefs(false)
            prefs.checkNotFrozen()

            for (entry in mutablePreferences.preferenceMap().entries) {
                val name = entry.key as String
                val prefProto = entry.value as PrefValueProto

                val valueCase = prefProto.valueCase()
                // Case 0 maps to -1 without a table lookup. Any other case is looked up in
                // ValueCaseMapping.TABLE by its ordinal, and the result picks the type; for
                // example, a result of 4 stores the value under a PrefKey<Int>.
                when (if (valueCase == 0) -1 else ValueCaseMapping.TABLE[ValueCases.ordinal(valueCase)]) {
                    -1 -> throw DataCorruptionException("Value case is null.", null)
                    1 -> prefs.set(PrefKey<Boolean>(name), prefProto.booleanValue())
                    2 -> prefs.set(PrefKey<Float>(name), prefProto.floatValue())
                    3 -> prefs.set(PrefKey<Double>(name), prefProto.doubleValue())
                    4 -> prefs.set(PrefKey<Int>(name), prefProto.intValue())
                    5 -> prefs.set(PrefKey<Long>(name), prefProto.longValue())
                    6 -> {
                        val key = PrefKey<String>(name)
                        val text = prefProto.stringValue()
                        prefs.set(key, text)
                    }
                    7 -> {
                        val key = PrefKey<Set<String>>(name)
                        val strings = prefProto.stringSetValue().strings()
                        prefs.set(key, CollectionUtils.toSet(strings))
                    }
                    8 -> {
                        val key = PrefKey<ByteArray>(name)
                        val chunk = prefProto.bytesValue()
                        val size = chunk.size()
                        val bytes: ByteArray
                        // An empty chunk reuses the shared ProtoConstants.EMPTY_BYTES array, so
                        // every empty byte value read shares that one array. A non-empty chunk is
                        // copied into a new array of exactly size bytes.
                        if (size == 0) {
                            bytes = ProtoConstants.EMPTY_BYTES
                        } else {
                            bytes = ByteArray(size)
                            chunk.copyTo(size, bytes)
                        }
                        prefs.set(key, bytes)
                    }
                    // Result 9 also aborts the read as corrupt rather than skipping the entry.
                    9 -> throw DataCorruptionException("Value not set.", null)
                    else -> {
                        // Any other table result calls KindedUtility.unreachable and then returns
                        // null for the whole read, not a partial map.
                        KindedUtility.unreachable()
                        return null
                    }
                }
            }

            // The result is a new instance built with true over a LinkedHashMap copy, which keeps
            // entries in the order they were read; later changes to prefs do not reach it.
            return MutablePrefs(LinkedHashMap(prefs.asMap()), true)
        }

        @JvmStatic
        fun writePreferences(preferences: Any, output: ByteSink) {
            // Takes Any but casts to MutablePrefs, so any other type throws ClassCastException
            // before anything is written.
            val map = (preferences as MutablePrefs).asMap()
            val builder = PrefMapProto.newBuilder()

            for (entry in map.entries) {
                val key = entry.key as PrefKey<*>
                val value = entry.value
                val name = key.name

                // Each supported value type fills exactly one field of a new PrefValueProto, and
                // readPreferences maps the same types back by value case.
                val valueProto: PrefValueProto = when (value) {
                    is Boolean -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        // copyOnWrite runs before each direct write to a builder's instance, so
                        // that write lands on the builder's own message.
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setBooleanValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is Float -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setFloatValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is Double -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setDoubleValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is Int -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setIntValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is Long -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setLongValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is String -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setStringValue(value)
                        valueBuilder.build() as PrefValueProto
                    }
                    is Set<*> -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        val setBuilder = StringSetProto.newBuilder()
                        // The set is only iterated, and its elements are added as given to the
                        // StringSetProto.
                        val strings = value as Iterable<*>
                        setBuilder.copyOnWrite()
                        (setBuilder.instance as StringSetProto).addAll(strings)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setStringSetValue(setBuilder.build() as StringSetProto)
                        valueBuilder.build() as PrefValueProto
                    }
                    is ByteArray -> {
                        val valueBuilder = PrefValueProto.newBuilder()
                        // copyFrom takes all value.size bytes starting at offset 0.
                        val chunk = ByteChunk.copyFrom(value, 0, value.size)
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PrefValueProto).setBytesValue(chunk)
                        valueBuilder.build() as PrefValueProto
                    }
                    else -> {
                        // An unsupported type, such as a Char, calls KindedUtility.fail and
                        // returns, so nothing is written to output; a null value throws
                        // NullPointerException at value!!.
                        KindedUtility.fail("PreferencesSerializer does not support type: " + value!!.javaClass.name)
                        return
                    }
                }

                builder.copyOnWrite()
                (builder.instance as PrefMapProto).mutablePreferenceMap().put(name, valueProto)
            }

            val message: ProtoMessage = builder.build() as PrefMapProto
            val sink = SinkOutput(output)
            // The size is computed first so the writer buffer can match the message. Example: a
            // 300-byte message gets a 300-byte buffer, while a 10000-byte message gets the 4096
            // cap.
            val serializedSize = message.serializedSize(null)
            // The writer's buffer is capped at 4096 bytes.
            val writer = ProtoWriter(sink, if (serializedSize > 4096) 4096 else serializedSize)
            message.writeTo(writer)
            // Pushes any bytes still held in the writer's buffer to the sink; an empty buffer
            // skips the call.
            if (writer.position > 0) {
                writer.flushBuffer()
            }
        }

        @JvmStatic
        fun makeBandFilter(
            gsmBands: Set<String>?,
            wcdmaBands: Set<String>?,
            lteBands: Set<String>?,
            nrNsaBands: Set<String>?,
            nrSaBands: Set<String>?,
        ): BandFilter {
            // Keeps the entries that parse as integers; a missing set becomes the empty set.
            val fn = { s: Set<String>? ->
                if (s != null) {
                    // Example: {"1", "3", "x"} gives {1, 3}, since mapNotNull drops the entries
                    // that StringParsing.toIntOrNull maps to null.
                    CollectionUtils.toSet(s.mapNotNull { StringParsing.toIntOrNull(it) })
                } else {
                    // A null input gets the shared EmptySetHolder.EMPTY instance rather than a new
                    // set.
                    EmptySetHolder.EMPTY
                }
            }
            // The five sets go to BandFilter in parameter order, so swapping two arguments would
            // put those bands in the wrong position.
            return BandFilter(
                fn(gsmBands),
                fn(wcdmaBands),
                fn(lteBands),
                fn(nrNsaBands),
                fn(nrSaBands),
            )
        }
    }
}

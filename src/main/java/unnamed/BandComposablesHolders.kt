package unnamed

// Small types the BandComposables object declares its constants and holder fields with.

/** A colour space of packed colours. */

/** Whether colours of this space pack as 8-bit sRGB channels. */
fun ColorSpaceSpec.isSrgb(): Boolean = id == 0

/** The id the packed colour carries in its low 6 bits. */
val ColorSpaceSpec.packedId: Int
    get() = id

/** The body of BandComposables' empty composable lambdas (kinds 0 and 1): it shows nothing. */
class EmptyComposable(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        if (!composer.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
        return UnitValue.INSTANCE
    }
}

/** A fixed on/off flag. */
class FixedFlag(@JvmField val enabled: Boolean)

/** A named marker value (NONE, PENDING). */
class NamedMarker(@JvmField val name: String, private val kind: Int) {
    override fun toString(): String = "<$name>"
}

/** Whether the node covers what lies under it, so later (lower) nodes are hidden there: it is placed. */
fun hasPendingDrawChild(node: SemanticsTreeNode): Boolean = node.c.I()

// Types of holder fields that the merged BandComposables object declares.
class Registry
class Token
class Binding
class Guard
class Cache
class Resolver
class SharedCache
class StyleConfig
class LayoutConfig
class ToastState
class ScreenCache
class ScreenConfig

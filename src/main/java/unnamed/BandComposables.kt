package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Region
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Trace
import android.view.View
import java.util.NoSuchElementException

object BandComposables {

    @JvmField
    var sharedTriple: cb? = null

    @JvmField
    val EMPTY_ARRAY: Array<mw> = emptyArray()

    @JvmField
    val LAMBDA_VARIANT_0 = nt(636288403, rt(0), false)

    @JvmField
    val LAMBDA_VARIANT_1 = nt(-1357803046, rt(1), false)

    @JvmField
    val VARIANT_2_INSTANCE = bw(2)

    @JvmField
    val DISABLED = lj0(false)

    @JvmField
    val EMPTY_TRIPLE = cb(null, null, null)

    @JvmField
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

    // Version tags: three ASCII digits followed by a terminating zero byte
    @JvmField
    val VERSION_015 = byteArrayOf(48, 49, 53, 0)

    @JvmField
    val VERSION_010 = byteArrayOf(48, 49, 48, 0)

    @JvmField
    val VERSION_009 = byteArrayOf(48, 48, 57, 0)

    @JvmField
    val VERSION_005 = byteArrayOf(48, 48, 53, 0)

    @JvmField
    val VERSION_001 = byteArrayOf(48, 48, 49, 0)

    @JvmField
    val METADATA_VERSION_001 = byteArrayOf(48, 48, 49, 0)

    @JvmField
    val METADATA_VERSION_002 = byteArrayOf(48, 48, 50, 0)

    @JvmField
    val DefaultBounds = mo1(0.0F, 0.0F, 10.0F, 10.0F)

    @JvmField
    val NONE = x70("NONE", 1)

    @JvmField
    val PENDING = x70("PENDING", 1)

    fun LeadingTrailingText(
        text: String?,
        leading: ne0?,
        trailing: ne0?,
        composer: ff,
        changed: Int,
    ) {
        composer.b0(-1735592281)
        // Text's bits are always recomputed from the composer, ignoring what the caller passed for
        // it in changed.
        val length = if (composer.f(text))
            changed or 4
        else
            changed or 2

        // Leading's bits are recomputed only when the caller left bits 4-5 empty; otherwise the
        // caller's value is kept.
        val withLeading = if ((changed and 48) == 0) {
            length or (if (composer.h(leading)) 32 else 16)
        } else {
            length
        }

        val dirty = if ((changed and 384) == 0) {
            withLeading or (if (composer.h(trailing)) 256 else 128)
        } else {
            withLeading
        }

        // Dirty bits: 1 forces recomposition, 2/4 mark text as unchanged/changed, 16/32 leading,
        // 128/256 trailing. 147 masks the force bit plus the three "unchanged" bits, so the body
        // is skipped only when it equals 146 (all unchanged) and bit 1 is clear.
        if (composer.S(dirty and 1, (dirty and 147) != 146)) {
            val modifier = d31.a
            val fillMaxWidth = r01.H(tz1.c(modifier, 1.0F), 0.0F, 6.0F, 0.0F, 12.0F, 5)
            val start = u2.f
            val rowMeasurePolicy = kk.c(start, false)
            val rowKeyHash = composer.T.hashCode()
            var currentCompositionLocalMap = composer.l()
            var materializedMod = ap.E(composer, fillMaxWidth)

            composer.d0()

            // While inserting, a new layout node is created; otherwise the existing one is reused.
            // The setters that follow must keep this order on every pass.
            if (composer.S) {
                composer.k(iu.b)
            } else {
                composer.m0()
            }

            vd0.T(iu.e, composer, rowMeasurePolicy)
            vd0.T(iu.d, composer, currentCompositionLocalMap)
            vd0.T(iu.f, composer, rowKeyHash)
            vd0.M(iu.g, composer)
            vd0.T(iu.c, composer, materializedMod)

            val rowScope = u2.b0
            val leadingMod = rowScope.g(modifier, u2.i)
            val leadingMeasurePolicy = kk.c(start, false)
            val leadingKeyHash = composer.T.hashCode()
            currentCompositionLocalMap = composer.l()
            materializedMod = ap.E(composer, leadingMod)

            composer.d0()

            if (composer.S) {
                composer.k(iu.b)
            } else {
                composer.m0()
            }

            vd0.T(iu.e, composer, leadingMeasurePolicy)
            vd0.T(iu.d, composer, currentCompositionLocalMap)
            nk1.u(leadingKeyHash, composer, iu.f, composer, iu.g)
            vd0.T(iu.c, composer, materializedMod)

            // Each branch opens its own group key, so switching between null and non-null replaces
            // the slot content instead of reusing it.
            if (leading == null) {
                composer.a0(1728846878)
            } else {
                composer.a0(1025600579)
                // Shifting by 3 moves leading's bits 4-5 down to bits 1-2, the slot a
                // single-argument lambda reads.
                leading.g(composer, dirty shr 3 and 14)
            }
            composer.p(false)
            // Closes the leading box node opened above; the outer row stays open until the final
            // p(true).
            composer.p(true)

            if (text == null) {
                composer.a0(1099891519)
                composer.p(false)
            } else {
                composer.a0(1099891520)
                val textWeightMod = rowScope.g(modifier, u2.j)
                val textColor = (composer.j(ra2.a) as qa2).e().a.b
                val fontFamily = qd0.h
                sf0.h(
                    text,
                    textWeightMod,
                    (composer.j(wr.a) as vr).e(),
                    textColor,
                    fontFamily,
                    0L,
                    i72(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1572864,
                    0,
                    261032
                )
                composer.p(false)
            }

            val trailingMod = rowScope.g(modifier, u2.k)
            val trailingMeasurePolicy = kk.c(start, false)
            val trailingKeyHash = composer.T.hashCode()
            currentCompositionLocalMap = composer.l()
            materializedMod = ap.E(composer, trailingMod)

            composer.d0()

            if (composer.S) {
                composer.k(iu.b)
            } else {
                composer.m0()
            }

            vd0.T(iu.e, composer, trailingMeasurePolicy)
            vd0.T(iu.d, composer, currentCompositionLocalMap)
            nk1.u(trailingKeyHash, composer, iu.f, composer, iu.g)
            vd0.T(iu.c, composer, materializedMod)

            if (trailing == null) {
                composer.a0(1605579797)
            } else {
                composer.a0(-640943764)
                // Shifting by 6 moves trailing's bits 7-8 down to bits 1-2.
                trailing.g(composer, dirty shr 6 and 14)
            }
            composer.p(false)
            composer.p(true)

            // Closes the outer row opened at the top of the body.
            composer.p(true)

        } else {
            composer.V()
        }

        // The restart lambda reruns this function with the original changed flags, not the
        // computed dirty value.
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = d8(text, leading, trailing, changed, 2)
        }
    }

    // Packs the components into a color long: 8-bit channels for sRGB-like spaces,
    // otherwise three half-float channels, a 10-bit alpha and the color space id.
    fun packColorToHalfFloats(
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float,
        colorSpace: pr,
    ): Long {
        val isSrgbColorSpace = colorSpace.c()

        // Each component is assumed to be in 0..1. It is rounded to 8 bits, e.g. 0.5 -> 128, and
        // ARGB goes into the high 32 bits, leaving the low 32 bits zero.
        if (isSrgbColorSpace) {
            val r8 = (red * 255.0f + 0.5f).toInt()
            val g8 = (green * 255.0f + 0.5f).toInt()
            val b8 = (blue * 255.0f + 0.5f).toInt()
            val a8 = (alpha * 255.0f + 0.5f).toInt()

            val packed8 = (a8 shl 24) or (r8 shl 16) or (g8 shl 8) or b8

            return (packed8.toLong()) shl 32
        } else {
            val intBitsR = java.lang.Float.floatToRawIntBits(red)
            val signR = intBitsR ushr 31
            val expR = (intBitsR ushr 23) and 0xFF
            val mantR = intBitsR and 0x7FFFFF
            val shortR = when (expR) {
                // Exponent 255 is Inf or NaN in float. A nonzero mantissa sets 0x200 so NaN stays
                // NaN in half precision.
                255 -> ((signR shl 15) or (0x1F shl 10)) or (if (mantR != 0) 0x200 else 0)
                else -> {
                    // Rebias from float (127) to half (15): 127 - 15 = 112. For example, 1.0f has
                    // exponent 127, which becomes 15, giving 0x3C00.
                    val unbiasedExpR = expR - 112
                    when {
                        unbiasedExpR >= 31 -> ((signR shl 15) or (0x31 shl 10)) or 0
                        unbiasedExpR <= 0 -> {
                            // Values below the smallest half subnormal flush to a zero that keeps
                            // the sign.
                            if (unbiasedExpR < -10) (signR shl 15) or (0 shl 10) or 0
                            else {
                                // Restore the implicit leading bit, then shift into subnormal
                                // position. Bit 0x1000 rounds half up before dropping the low 13
                                // bits.
                                val tMantR = mantR or 0x800000
                                val mR = tMantR shr (1 - unbiasedExpR)
                                val rR = if (mR and 0x1000 != 0) mR + 0x2000 else mR
                                ((signR shl 15) or (0 shl 10) or 0) or (rR shr 13)
                            }
                        }
                        else -> {
                            val mR = mantR shr 13
                            // Rounds on bit 12. The +1 may carry out of the mantissa into the
                            // exponent, which is the correct rounded result.
                            if (intBitsR and 0x1000 != 0) {
                                (((unbiasedExpR shl 10) or mR) + 1) or (signR shl 15)
                            } else {
                                ((signR shl 15) or (unbiasedExpR shl 10)) or mR
                            }
                        }
                    }
                }
            }.toShort()

            val intBitsG = java.lang.Float.floatToRawIntBits(green)
            val signG = intBitsG ushr 31
            val expG = (intBitsG ushr 23) and 0xFF
            val mantG = intBitsG and 0x7FFFFF
            val shortG = when (expG) {
                255 -> ((signG shl 15) or (0x1F shl 10)) or (if (mantG != 0) 0x200 else 0)
                else -> {
                    val unbiasedExpG = expG - 112
                    when {
                        unbiasedExpG >= 31 -> ((signG shl 15) or (0x31 shl 10)) or 0
                        unbiasedExpG <= 0 -> {
                            if (unbiasedExpG < -10) (signG shl 15) or (0 shl 10) or 0
                            else {
                                val tMantG = mantG or 0x800000
                                val mG = tMantG shr (1 - unbiasedExpG)
                                val rG = if (mG and 0x1000 != 0) mG + 0x2000 else mG
                                ((signG shl 15) or (0 shl 10) or 0) or (rG shr 13)
                            }
                        }
                        else -> {
                            val mG = mantG shr 13
                            if (intBitsG and 0x1000 != 0) {
                                (((unbiasedExpG shl 10) or mG) + 1) or (signG shl 15)
                            } else {
                                ((signG shl 15) or (unbiasedExpG shl 10)) or mG
                            }
                        }
                    }
                }
            }.toShort()

            val intBitsB = java.lang.Float.floatToRawIntBits(blue)
            val signB = intBitsB ushr 31
            val expB = (intBitsB ushr 23) and 0xFF
            val mantB = intBitsB and 0x7FFFFF
            val shortB = when (expB) {
                255 -> ((signB shl 15) or (0x1F shl 10)) or (if (mantB != 0) 0x200 else 0)
                else -> {
                    val unbiasedExpB = expB - 112
                    when {
                        unbiasedExpB >= 31 -> ((signB shl 15) or (0x31 shl 10)) or 0
                        unbiasedExpB <= 0 -> {
                            if (unbiasedExpB < -10) (signB shl 15) or (0 shl 10) or 0
                            else {
                                val tMantB = mantB or 0x800000
                                val mB = tMantB shr (1 - unbiasedExpB)
                                val rB = if (mB and 0x1000 != 0) mB + 0x2000 else mB
                                ((signB shl 15) or (0 shl 10) or 0) or (rB shr 13)
                            }
                        }
                        else -> {
                            val mB = mantB shr 13
                            if (intBitsB and 0x1000 != 0) {
                                (((unbiasedExpB shl 10) or mB) + 1) or (signB shl 15)
                            } else {
                                ((signB shl 15) or (unbiasedExpB shl 10)) or mB
                            }
                        }
                    }
                }
            }.toShort()

            // Alpha is clamped to 0..1 and stored in 10 bits, e.g. 1.0 -> 1023 and 0.5 -> 512.
            val clampedAlpha = Math.max(0.0f, Math.min(alpha, 1.0f))
            val packedAlpha = (clampedAlpha * 1023.0f + 0.5f).toInt().toLong() and 0x3FF

            // Layout: R in bits 48-63, G in 32-47, B in 16-31, alpha in 6-15, color space id in
            // 0-5. Ids above 63 are masked off.
            val packedResult = ((shortR.toLong() and 0xFFFF) shl 48) or
                    ((shortG.toLong() and 0xFFFF) shl 32) or
                    ((shortB.toLong() and 0xFFFF) shl 16) or
                    (packedAlpha shl 6) or
                    (colorSpace.c.toLong() and 0x3F)

            return packedResult
        }
    }

    suspend fun launchAndAwait(
        scope: sx,
        earlyFade: r9,
        durationMillis: Int,
        begin: Float,
        easing: wf1,
        end: Float,
        onFinished: yd0,
    ) {
        val duration = durationMillis.toFloat()
        // Without a positive duration the animation runs for 500 ms
        val animationDuration = if (duration > 0.0F) duration else 500.0F
        val earlyTrigger = ap.B(scope, null, null, bk(earlyFade, begin, end, easing, animationDuration, null), 3)
        // onFinished runs only after the first matching element arrives. If the flow completes
        // without one, this throws, and neither the trigger call nor onFinished runs.
        firstMatchingSuspending(eh0.M(xi(earlyFade, 0)), zj(duration, null))
        earlyTrigger.a(null)
        onFinished.a()
    }

    fun asAndroidBitmap(image: r6?): Bitmap {
        if (image is r6) {
            return image.a
        }
        // A null image also ends up here.
        throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
    }

    fun getViewSize(view: View): b20 {
        val context = view.context
        var c: Context? = context

        // Unwrap until an Activity, InputMethodService or Application is reached
        while (true) {
            // A wrapper whose base context is null, or a chain ending in a non-wrapper, resets c
            // to null and uses the configuration fallback below.
            if (c is ContextWrapper) {
                if (c is Activity || c is InputMethodService || c is Application) {
                    break
                }
                val baseContext = c.baseContext
                if (baseContext != null) {
                    c = baseContext
                    continue
                }
            }
            c = null
            break
        }

        if (c != null) {
            val metricsDecorator = dj2.b
            val wrapper = c as ContextWrapper

            val sdkInt = Build.VERSION.SDK_INT
            // The metrics source depends on the API level: below 30, 30 to 33, and 34 and above.
            val metrics: cj2 = if (sdkInt < 34) {
                if (sdkInt < 30) {
                    mv1.t.c(wrapper, metricsDecorator.b)
                } else {
                    hk.f.c(wrapper, metricsDecorator.b)
                }
            } else {
                x10.f.c(wrapper, metricsDecorator.b)
            }

            val bounds = metrics.a()
            // Width goes in the high 32 bits and height in the low 32 bits, e.g. 1080x2400 ->
            // (1080 shl 32) or 2400.
            val packedSize = (bounds.width().toLong() shl 32) or (bounds.height().toLong() and 0xFFFFFFFFL)

            val sizeInDp = r01.c(c).E(ch0.Z(packedSize))
            return b20(packedSize, sizeInDp)
        }

        // Fallback: the screen size comes from the configuration in dp and is converted to pixels
        // with the context's density.
        val config: Configuration = context.resources.configuration
        val density = r01.c(context)
        val size = mk2.d(config.screenWidthDp, config.screenHeightDp)
        return b20(ch0.Y(density.x0(size)), size)
    }

    /**
     * Both sizes hold width and height as float bits in the high and low halves. For example,
     * container 200x100 and current 400x100 give min(0.5, 1.0) = 0.5. A zero current dimension
     * yields Infinity or NaN.
     */
    fun computeMinScale(currentSize: Long, containerSize: Long): Float =
        Math.min(
            java.lang.Float.intBitsToFloat((containerSize shr 32).toInt()) / java.lang.Float.intBitsToFloat((currentSize shr 32).toInt()),
            java.lang.Float.intBitsToFloat((containerSize and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat((currentSize and 0xFFFFFFFFL).toInt())
        )

    suspend fun firstSuspending(flow: hb0): Any? {
        // The sentinel tells "no element" apart from a null element.
        val noValue = l11.m
        val holder = to1()
        holder.e = noValue
        val collector = v6(3, holder)

        try {
            flow.e(collector)
        } catch (exception: c) {
            // The collector aborts collection by throwing c after it takes its element. Only an
            // abort carrying this collector is swallowed; others, including ones from nested
            // collections, propagate.
            if (exception.e !== collector) {
                throw exception
            }
        }

        val value = holder.e
        if (value === noValue) {
            throw NoSuchElementException("Expected at least one element")
        }
        return value
    }

    suspend fun firstMatchingSuspending(
        flow: hb0,
        predicate: ne0,
    ): Any? {
        val noValue = l11.m
        val holder = to1()
        holder.e = noValue
        val collector = nf(5, predicate, holder)

        try {
            flow.e(collector)
        } catch (exception: c) {
            if (exception.e !== collector) {
                throw exception
            }
        }

        val value = holder.e
        if (value === noValue) {
            throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        }
        return value
    }

    fun collectUncoveredNodes(
        owner: jw1,
        skip: je0,
    ): l41 {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val root = owner.a()
            val layoutNode = root.c

            // When either check fails on the root layout node, nothing is walked and dm0.a is
            // returned.
            if (layoutNode.I() && layoutNode.G()) {
                val rootBounds = root.g()
                val nodes = l41(48)
                val remaining = sl1(3)
                // The uncovered region starts as the root's bounds and shrinks as nodes are
                // collected.
                remaining.x(tg0.I(rootBounds))
                addUncoveredNodes(skip, nodes, sl1(3), remaining, root, root)
                return nodes
            }
            return dm0.a
        } finally {
            Trace.endSection()
        }
    }

    fun collectUncoveredInto(
        skip: je0,
        nodes: l41,
        clipHolder: sl1,
        remainingHolder: sl1,
        root: gw1,
        node: gw1,
    ) {
        val clipRegion = clipHolder.f as Region
        val remainingRegion = remainingHolder.f as Region

        val layoutNode = node.c

        // Once the remaining region is empty, nodes that pass the checks are neither added nor
        // visited further.
        if (layoutNode.I() && layoutNode.G() && !remainingRegion.isEmpty) {
            var bounds = node.m()
            if (bounds.f()) {
                val semanticsOwner = node.f()
                if (semanticsOwner == null) {
                    val coordinator = layoutNode.I.c
                    bounds = tf0.p(coordinator).d0(coordinator, false)
                } else {
                    val ownerNode = (semanticsOwner as f31).e
                    val value = node.d.e.g(aw1.b)
                    bounds = ch0.r(ownerNode, value != null, false)
                }
            }

            val boundsRect = tg0.I(bounds)
            clipHolder.x(boundsRect)

            // Keep only the part of the node that is still uncovered
            if (clipRegion.op(remainingRegion, Region.Op.INTERSECT)) {
                val nodeId = node.f
                // The root is always stored under key -1, whatever its id.
                val key = if (nodeId == root.f) -1 else nodeId

                // The clip region is shared with the recursive calls, so its bounds must be read
                // before visiting children overwrites it.
                val clipped: Rect = clipRegion.bounds
                nodes.i(key, iw1(node, im0(clipped.left, clipped.top, clipped.right, clipped.bottom)))

                val children = gw1.j(4, node)
                // Children are visited from last to first.
                for (index in children.size - 1 downTo 0) {
                    if (!(skip.k(children[index]) as Boolean)) {
                        collectUncoveredInto(
                            skip,
                            nodes,
                            clipHolder,
                            remainingHolder,
                            root,
                            children[index] as gw1
                        )
                    }
                }

                // Only nodes passing this check subtract their bounds from the remaining region.
                // This happens after the children, so the children are not hidden by their own
                // parent.
                if (hasPendingDrawChild(node)) {
                    remainingRegion.op(
                        boundsRect.a,
                        boundsRect.b,
                        boundsRect.c,
                        boundsRect.d,
                        Region.Op.DIFFERENCE
                    )
                    return
                }
            }
        } else if (node.n()) {
            // Nodes that fail the checks are still recorded when n() holds, using their parent's
            // bounds.
            addNodeToMap(nodes, root, node)
        }
    }

    fun addNodeToMap(
        nodes: l41,
        root: gw1,
        node: gw1,
    ) {
        val parent = node.l()
        val parentLayoutNode = parent?.c
        val semanticsBounds = if (parent != null && parentLayoutNode != null && parentLayoutNode.I()) {
            parent.g()
        } else {
            // Without a usable parent, the node gets the fixed 10x10 bounds at the origin.
            DefaultBounds
        }

        val nodeId = node.f
        val key = if (nodeId == root.f) -1 else nodeId
        nodes.i(key, iw1(node, tg0.I(semanticsBounds)))
    }

}

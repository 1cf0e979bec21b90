/*
 * Builds the band-menu screens by driving a composer directly, and supplies the colour, geometry,
 * flow and validation helpers those screens use. Each composable follows the same path: it folds
 * its arguments into three-bit slots of a dirty mask, runs its body only when the mask calls for
 * it, and otherwise skips to the group end. In the body it reads remembered values in a fixed
 * order and emits layout nodes through a fixed run of setter calls. At the end it hands the scope
 * the composer returns a restart object that carries the original arguments and masks. BandsMenu,
 * BandPanel and BandMenuPanel pass slices of their dirty masks on to the composables they call, so
 * the bit positions must match those callees' parameter order. The non-UI helpers cover half-float
 * colour packing, window sizing, semantics region walks, first-element flow collection, gNB ID
 * checks and band-set intersection.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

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
import dev.qcom.bandmenu.staging.R
import java.util.NoSuchElementException

/**
 * Shared constants sit beside the composables and helpers. The lateinit fields are not assigned
 * anywhere in this object, so reading one before some other code sets it throws
 * UninitializedPropertyAccessException.
 */
object BandComposables {

    @JvmField
    var sharedTriple: RegexMatch? = null

    @JvmField
    val EMPTY_ARRAY: Array<Continuation<Any?>> = emptyArray()

    @JvmField
    val LAMBDA_VARIANT_0 = ComposableBlock(636288403, EmptyComposable(0), false)

    @JvmField
    val LAMBDA_VARIANT_1 = ComposableBlock(-1357803046, EmptyComposable(1), false)

    @JvmField
    val VARIANT_2_INSTANCE = EasingByKind(2)

    @JvmField
    val DISABLED = FixedFlag(false)

    @JvmField
    val EMPTY_TRIPLE = RegexMatch(null, null, null)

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

    /**
     * Fallback bounds for addNodeToMap: a 10 by 10 box at the origin, used when a node has no
     * parent, the parent has no layout node, or that layout node's I() returns false.
     */
    @JvmField
    val DefaultBounds = LayoutBounds(0.0F, 0.0F, 10.0F, 10.0F)

    @JvmField
    val NONE = NamedMarker("NONE", 1)

    @JvmField
    val PENDING = NamedMarker("PENDING", 1)

    fun LeadingTrailingText(
        text: String?,
        leading: Function2<Any?, Any?, Any?>?,
        trailing: Function2<Any?, Any?, Any?>?,
        composer: ComposerBase,
        changed: Int,
    ) {
        // The text slot (bits 1-3) is always recomputed here: it becomes 4 when composer.f(text)
        // is true and 2 otherwise, and either value is ORed over whatever the caller put in those
        // bits.
        composer.b0(-1735592281)
        val withText = if (composer.f(text))
            changed or 4
        else
            changed or 2

        // The leading slot (bits 4-6) is computed only when the caller left it as zero. Otherwise
        // the caller's value stands. Example: with changed = 0 and composer.h(leading) true, the
        // slot becomes 32, and withLeading is 32 ORed with the text bits.
        val withLeading = if ((changed and 48) == 0) {
            withText or (if (composer.h(leading)) 32 else 16)
        } else {
            withText
        }

        // The trailing slot (bits 7-9) follows the same rule: 256 or 128, or the caller's value
        // when its bits 384 are already set.
        val dirty = if ((changed and 384) == 0) {
            withLeading or (if (composer.h(trailing)) 256 else 128)
        } else {
            withLeading
        }

        // 147 keeps bit 0 plus the low bit of each of the three slots, 1, 4 and 7. The result
        // equals 146 only when all three slots read 2, 16 and 128 and bit 0 is clear. Any changed
        // slot therefore makes the second argument to composer.S true.
        if (composer.S(dirty and 1, (dirty and 147) != 146)) {
            // One modifier instance serves as the base for the outer box and for all three aligned
            // children, so every child modifier starts from the same root.
            val modifier = ModifierCompanion.a
            // The outer box is full width through SizeShortcuts.c(modifier, 1.0F), and
            // LayoutShortcuts.H then applies 6.0F and 12.0F with mask 5 on top of that.
            val fillMaxWidth = LayoutShortcuts.H(SizeShortcuts.c(modifier, 1.0F), 0.0F, 6.0F, 0.0F, 12.0F, 5)
            val start = WindowAlignments.TOP_START
            // The same TOP_START box policy serves the outer box and both side boxes. The
            // centre-start, centre and centre-end placement comes from the align modifiers, not
            // from the policies.
            val rowMeasurePolicy = BoxPolicies.forAlignment(start, false)
            // The key hash, the locals from composer.l() and the materialized modifier are all
            // read before the node is opened, and then written into it below.
            val rowKeyHash = composer.T.hashCode()
            var currentCompositionLocalMap = composer.l()
            var materializedMod = LaunchShortcuts.E(composer, fillMaxWidth)

            // The same three steps open each of the three nodes in this method: d0, then
            // k(UiNodeSetters.factory) when composer.S is true or m0() otherwise, then the
            // setters.
            composer.d0()

            if (composer.S) {
                composer.k(UiNodeSetters.factory)
            } else {
                composer.m0()
            }

            // The writes always go in the same order: measure policy, locals, key hash, the
            // applyKeyHash init, then the modifier. The Checkbox node and the box nodes of the
            // other composables here keep that order too.
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowMeasurePolicy)
            NodeUpdater.set(UiNodeSetters.setLocals, composer, currentCompositionLocalMap)
            NodeUpdater.set(UiNodeSetters.setKeyHash, composer, rowKeyHash)
            NodeUpdater.init(UiNodeSetters.applyKeyHash, composer)
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materializedMod)

            // The children are pinned inside the outer box with align: leading at CENTER_START,
            // the text at CENTER, trailing at CENTER_END.
            val rowScope = BoxScope.INSTANCE
            val leadingMod = rowScope.align(modifier, WindowAlignments.CENTER_START)
            val leadingMeasurePolicy = BoxPolicies.forAlignment(start, false)
            val leadingKeyHash = composer.T.hashCode()
            currentCompositionLocalMap = composer.l()
            materializedMod = LaunchShortcuts.E(composer, leadingMod)

            composer.d0()

            if (composer.S) {
                composer.k(UiNodeSetters.factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, leadingMeasurePolicy)
            NodeUpdater.set(UiNodeSetters.setLocals, composer, currentCompositionLocalMap)
            // OutlinedHelpers.u takes the key hash together with setKeyHash and applyKeyHash. It
            // stands in for the separate set and init pair that the outer node uses.
            OutlinedHelpers.u(leadingKeyHash, composer, UiNodeSetters.setKeyHash, composer, UiNodeSetters.applyKeyHash)
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materializedMod)

            // Each branch passes its own constant to composer.a0, and both end at the shared
            // p(false) below. With a null leading slot, nothing is invoked inside the leading box.
            if (leading == null) {
                composer.a0(1728846878)
            } else {
                composer.a0(1025600579)
                // dirty shr 3 and 14 moves the leading slot down into bits 1-3 for the lambda.
                // Example: a changed leading slot of 32 becomes 4, and an unchanged 16 becomes 2.
                leading.invoke(composer, dirty shr 3 and 14)
            }
            // p(false) pairs with the a0 call of whichever branch ran. p(true) follows the leading
            // box's setters and closes that node before the text is handled.
            composer.p(false)
            composer.p(true)

            // A null text emits nothing between its a0 and p(false), so the row shows only the
            // slots.
            if (text == null) {
                composer.a0(1099891519)
                composer.p(false)
            } else {
                composer.a0(1099891520)
                val textWeightMod = rowScope.align(modifier, WindowAlignments.CENTER)
                // The fourth argument to UiShortcuts.h comes from the typography local, the third
                // from the colors local's e(), and FontWeight.Medium is fixed.
                val textColor = (composer.j(CompositionLocals.typography) as TypographyReader).e().a.b
                val fontFamily = FontWeight.Medium
                // The long run of trailing literals, including TextAlignValue(3) and the masks
                // 1572864, 0 and 261032, is passed through unchanged.
                UiShortcuts.h(
                    text,
                    textWeightMod,
                    (composer.j(CompositionLocals.colors) as ColorScheme).e(),
                    textColor,
                    fontFamily,
                    0L,
                    TextAlignValue(3),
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

            // The trailing box repeats the leading box's steps with CENTER_END alignment and its
            // own a0 keys.
            val trailingMod = rowScope.align(modifier, WindowAlignments.CENTER_END)
            val trailingMeasurePolicy = BoxPolicies.forAlignment(start, false)
            val trailingKeyHash = composer.T.hashCode()
            currentCompositionLocalMap = composer.l()
            materializedMod = LaunchShortcuts.E(composer, trailingMod)

            composer.d0()

            if (composer.S) {
                composer.k(UiNodeSetters.factory)
            } else {
                composer.m0()
            }

            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, trailingMeasurePolicy)
            NodeUpdater.set(UiNodeSetters.setLocals, composer, currentCompositionLocalMap)
            OutlinedHelpers.u(trailingKeyHash, composer, UiNodeSetters.setKeyHash, composer, UiNodeSetters.applyKeyHash)
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materializedMod)

            if (trailing == null) {
                composer.a0(1605579797)
            } else {
                composer.a0(-640943764)
                // dirty shr 6 and 14 moves the trailing slot from bits 7-9 into bits 1-3. Example:
                // 256 becomes 4, and 128 becomes 2.
                trailing.invoke(composer, dirty shr 6 and 14)
            }
            composer.p(false)
            composer.p(true)

            // This last p(true) pairs with the outer box node opened at the first d0.
            composer.p(true)

        } else {
            // When the body does not run, composer.V() is called and no node is emitted.
            composer.V()
        }

        // The scope object from composer.t() is null-checked, then gets a LeadingTrailingRestart
        // in its d field. That object holds the original changed mask, not dirty, so the slots are
        // computed again on each pass.
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = LeadingTrailingRestart(text, leading, trailing, changed, 2)
        }
    }

    // Packs the components into a color long: 8-bit channels for sRGB-like spaces,
    // otherwise three half-float channels, a 10-bit alpha and the color space id.
    fun packColorToHalfFloats(
        red: Float,
        green: Float,
        blue: Float,
        alpha: Float,
        colorSpace: ColorSpaceSpec,
    ): Long {
        // The path depends only on colorSpace.isSrgb(). The 8-bit path writes no colour-space id,
        // so it carries only ARGB.
        val isSrgbColorSpace = colorSpace.isSrgb()

        if (isSrgbColorSpace) {
            // Each channel is rounded to nearest by adding 0.5 before truncation: 1.0 gives 255
            // and 0.5 gives 128. Components are expected in 0..1, because nothing here clamps
            // them, and a value above 255 overlaps the next channel's bits.
            val r8 = (red * 255.0f + 0.5f).toInt()
            val g8 = (green * 255.0f + 0.5f).toInt()
            val b8 = (blue * 255.0f + 0.5f).toInt()
            val a8 = (alpha * 255.0f + 0.5f).toInt()

            // Alpha takes the top byte, then red, green and blue. Example: opaque pure red packs
            // to 0xFFFF0000.
            val packed8 = (a8 shl 24) or (r8 shl 16) or (g8 shl 8) or b8

            // a8 shl 24 can make the Int negative, and toLong then sign-extends it. The shift by
            // 32 pushes those extension bits out, leaving ARGB in the high 32 bits and zero below.
            return (packed8.toLong()) shl 32
        } else {
            // Each channel is converted by hand from the raw IEEE 754 single-precision bits: sign
            // at bit 31, an 8-bit exponent, and a 23-bit mantissa.
            val intBitsR = java.lang.Float.floatToRawIntBits(red)
            val signR = intBitsR ushr 31
            val expR = (intBitsR ushr 23) and 0xFF
            val mantR = intBitsR and 0x7FFFFF
            val shortR = when (expR) {
                // An exponent of 255 means infinity or NaN. The half keeps the all-ones exponent
                // 0x1F and sets mantissa bit 0x200 only for NaN, so NaN stays NaN and infinity
                // keeps its sign.
                255 -> ((signR shl 15) or (0x1F shl 10)) or (if (mantR != 0) 0x200 else 0)
                else -> {
                    // Rebiasing from 127 to 15 subtracts 112. Example: 1.0f has exponent 127, so
                    // unbiased becomes 15, and with a zero mantissa the half is 15 shl 10 =
                    // 0x3C00.
                    val unbiasedExpR = expR - 112
                    when {
                        // An exponent of 31 or more overflows the half range and becomes signed
                        // infinity. Example: 65536f has exponent 143, which gives 31.
                        unbiasedExpR >= 31 -> ((signR shl 15) or (0x1F shl 10)) or 0
                        // A zero or negative rebiased exponent lands in the half subnormal range.
                        // Below -10, even the implicit bit shifts out entirely and the result is
                        // signed zero.
                        unbiasedExpR <= 0 -> {
                            if (unbiasedExpR < -10) (signR shl 15) or (0 shl 10) or 0
                            else {
                                // The implicit leading 1 (0x800000) is restored, then the mantissa
                                // is shifted right by 1 - unbiased. Example: 2^-15 has exponent
                                // 112 and unbiased 0, so the shift is 1 and 0x800000 becomes
                                // 0x400000; after shr 13 that is 0x200, which is the half
                                // subnormal for 2^-15.
                                val tMantR = mantR or 0x800000
                                val mR = tMantR shr (1 - unbiasedExpR)
                                // When bit 12 is set, adding 0x2000 rounds up what the shr 13
                                // keeps. The increment lands on bit 13, which is the lowest bit
                                // that survives the shift.
                                val rR = if (mR and 0x1000 != 0) mR + 0x2000 else mR
                                ((signR shl 15) or (0 shl 10) or 0) or (rR shr 13)
                            }
                        }
                        else -> {
                            // A normal value keeps the top 10 mantissa bits. When bit 12 of the
                            // raw bits is set, adding 1 to the combined exponent and mantissa
                            // rounds up, and a mantissa of all ones carries into the exponent.
                            val mR = mantR shr 13
                            if (intBitsR and 0x1000 != 0) {
                                (((unbiasedExpR shl 10) or mR) + 1) or (signR shl 15)
                            } else {
                                ((signR shl 15) or (unbiasedExpR shl 10)) or mR
                            }
                        }
                    }
                }
            }.toShort()

            // Green goes through exactly the same conversion as red: special values, overflow,
            // subnormal and rounding.
            val intBitsG = java.lang.Float.floatToRawIntBits(green)
            val signG = intBitsG ushr 31
            val expG = (intBitsG ushr 23) and 0xFF
            val mantG = intBitsG and 0x7FFFFF
            val shortG = when (expG) {
                255 -> ((signG shl 15) or (0x1F shl 10)) or (if (mantG != 0) 0x200 else 0)
                else -> {
                    val unbiasedExpG = expG - 112
                    when {
                        unbiasedExpG >= 31 -> ((signG shl 15) or (0x1F shl 10)) or 0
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

            // Blue goes through the same conversion as red and green.
            val intBitsB = java.lang.Float.floatToRawIntBits(blue)
            val signB = intBitsB ushr 31
            val expB = (intBitsB ushr 23) and 0xFF
            val mantB = intBitsB and 0x7FFFFF
            val shortB = when (expB) {
                255 -> ((signB shl 15) or (0x1F shl 10)) or (if (mantB != 0) 0x200 else 0)
                else -> {
                    val unbiasedExpB = expB - 112
                    when {
                        unbiasedExpB >= 31 -> ((signB shl 15) or (0x1F shl 10)) or 0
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

            // Unlike the 8-bit path, alpha is clamped to 0..1 first, then scaled to 10 bits.
            // Example: 0.5 gives (511.5 + 0.5).toInt() = 512, 1.0 gives 1023, and -0.2 gives 0.
            val clampedAlpha = Math.max(0.0f, Math.min(alpha, 1.0f))
            val packedAlpha = (clampedAlpha * 1023.0f + 0.5f).toInt().toLong() and 0x3FF

            // Layout: red in bits 48-63, green in 32-47, blue in 16-31, alpha in 6-15, and the
            // colour-space id in bits 0-5. The and 0xFFFF masks drop the sign extension that
            // Short.toLong adds for negative halves.
            val packedResult = ((shortR.toLong() and 0xFFFF) shl 48) or
                    ((shortG.toLong() and 0xFFFF) shl 32) or
                    ((shortB.toLong() and 0xFFFF) shl 16) or
                    (packedAlpha shl 6) or
                    (colorSpace.packedId.toLong() and 0x3F)

            // Example: red 1.0, green 0, blue 0, alpha 1 with packedId 7 gives (0x3C00 shl 48) or
            // (1023 shl 6) or 7.
            return packedResult
        }
    }

    suspend fun launchAndAwait(
        scope: TaskScope,
        earlyFade: OffsetAnimation,
        durationMillis: Int,
        begin: Float,
        easing: MutableFloatValue,
        end: Float,
        onFinished: Function0<Any?>,
    ) {
        // The Int duration is turned into a Float once. That converted value, without the 500
        // fallback, is what SettledCheck receives below.
        val duration = durationMillis.toFloat()
        // Without a positive duration the animation runs for 500 ms
        val animationDuration = if (duration > 0.0F) duration else 500.0F
        // The FadeToAnimation gets the fallback-adjusted duration. It is passed with scope to
        // LaunchShortcuts.B, and the returned value is kept so that a(null) can be called on it
        // after the wait.
        val earlyTrigger = LaunchShortcuts.B(scope, null, null, FadeToAnimation(earlyFade, begin, end, easing, animationDuration, null), 3)
        // Suspends until firstMatchingSuspending finds an element of the flow built from
        // hasSettled(earlyFade, 0) that SettledCheck accepts. If the flow ends with no match,
        // NoSuchElementException propagates, and neither earlyTrigger.a nor onFinished runs.
        firstMatchingSuspending(TransitionHelpers.M(hasSettled(earlyFade, 0)), SettledCheck(duration, null))
        // Runs only after the wait returns. onFinished is always invoked last, after this call.
        earlyTrigger.a(null)
        onFinished.invoke()
    }

    @JvmStatic
    fun asAndroidBitmap(image: BitmapImage?): Bitmap {
        // A null image fails the is-check as well, so both null and any non-BitmapImage reach the
        // exception below.
        if (image is BitmapImage) {
            return image.bitmap
        }
        throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
    }

    fun getViewSize(view: View): WindowSize {
        // The original context is kept for the configuration fallback. uiContext is the cursor
        // that walks the wrapper chain.
        val context = view.context
        var uiContext: Context? = context

        // Unwrap until an Activity, InputMethodService or Application is reached
        while (true) {
            // A wrapper whose base context is null, or a chain ending in a non-wrapper, resets uiContext
            // to null and uses the configuration fallback below.
            if (uiContext is ContextWrapper) {
                // The walk stops at the first Activity, InputMethodService or Application, all of
                // which are ContextWrapper subclasses. That context is the one handed to the
                // metrics calculator.
                if (uiContext is Activity || uiContext is InputMethodService || uiContext is Application) {
                    break
                }
                // Each pass steps one level down the wrapper chain. A null base context ends the
                // walk and selects the fallback.
                val baseContext = uiContext.baseContext
                if (baseContext != null) {
                    uiContext = baseContext
                    continue
                }
            }
            uiContext = null
            break
        }

        // A non-null uiContext means the loop broke on one of the three accepted types, so the
        // cast to ContextWrapper below cannot fail.
        if (uiContext != null) {
            val metricsDecorator = WindowMetricsDecorator.b
            val wrapper = uiContext as ContextWrapper

            val sdkInt = Build.VERSION.SDK_INT
            // Below R, EmptySlotValue.t.c is used. From R up, including UPSIDE_DOWN_CAKE and
            // later, both branches make the same WindowMetricsCalculator.f.c call, so the outer
            // split does not change the result.
            val metrics: WindowBounds = if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (sdkInt < Build.VERSION_CODES.R) {
                    EmptySlotValue.t.c(wrapper, metricsDecorator.b)
                } else {
                    WindowMetricsCalculator.f.c(wrapper, metricsDecorator.b)
                }
            } else {
                WindowMetricsCalculator.f.c(wrapper, metricsDecorator.b)
            }

            // The calculator's a() supplies an android.graphics.Rect, whose width() and height()
            // are in pixels.
            val bounds = metrics.a()
            // Width goes in the high 32 bits and height in the low 32. Masking the height with
            // 0xFFFFFFFFL keeps a sign-extended Int out of the width. Example: 1080 by 2400 packs
            // to (1080L shl 32) or 2400.
            val packedSize = (bounds.width().toLong() shl 32) or (bounds.height().toLong() and 0xFFFFFFFFL)

            // The second WindowSize value comes from passing the packed pixel size, converted by
            // GeometryUtils.toSize, to the E of LayoutShortcuts.c(uiContext).
            val sizeInDp = LayoutShortcuts.c(uiContext).E(GeometryUtils.toSize(packedSize))
            return WindowSize(packedSize, sizeInDp)
        }

        // The fallback runs when no Activity, InputMethodService or Application was found. It uses
        // the original context's Configuration, not the unwrapped one.
        val config: Configuration = context.resources.configuration
        val density = LayoutShortcuts.c(context)
        // This path starts from the configuration's screenWidthDp and screenHeightDp. The packed
        // first value is then derived through density.x0 and rounded, the reverse of the metrics
        // path.
        val size = WidgetShortcuts.d(config.screenWidthDp, config.screenHeightDp)
        return WindowSize(GeometryUtils.roundToIntSize(density.x0(size)), size)
    }

    /**
     * Both arguments hold two raw float bit patterns, high half first. The result is the smaller
     * of the two container/current ratios. Example: current 200 by 100 and container 100 by 100
     * give min(0.5, 1.0) = 0.5. A zero current dimension gives infinity, or NaN when the container
     * side is also zero.
     */
    fun computeMinScale(currentSize: Long, containerSize: Long): Float =
        Math.min(
            java.lang.Float.intBitsToFloat((containerSize shr 32).toInt()) / java.lang.Float.intBitsToFloat((currentSize shr 32).toInt()),
            java.lang.Float.intBitsToFloat((containerSize and 0xFFFFFFFFL).toInt()) / java.lang.Float.intBitsToFloat((currentSize and 0xFFFFFFFFL).toInt())
        )

    suspend fun firstSuspending(flow: ObjectFlow): Any? {
        // The holder starts at the NoValueMarker.m sentinel, so a collected null is still told
        // apart from no element at all.
        val noValue = NoValueMarker.m
        val holder = ObjectRef()
        holder.value = noValue
        val collector = FirstValueCollector(3, holder)

        // The collector writes into holder. Collection either ends normally or stops through an
        // AbortFlowException.
        try {
            flow.e(collector)
        } catch (exception: AbortFlowException) {
            // The collector aborts collection by throwing AbortFlowException after it takes its element. Only an
            // abort carrying this collector is swallowed; others, including ones from nested
            // collections, propagate.
            if (exception.e !== collector) {
                // Rethrowing keeps the abort of some other collector from being taken for this
                // one's success.
                throw exception
            }
        }

        val value = holder.value
        // The identity comparison with the sentinel decides. An empty flow, or one that ends
        // before any element, throws NoSuchElementException.
        if (value === noValue) {
            throw NoSuchElementException("Expected at least one element")
        }
        return value
    }

    suspend fun firstMatchingSuspending(
        flow: ObjectFlow,
        predicate: Function2<Any?, Any?, Any?>,
    ): Any? {
        // Same sentinel scheme as firstSuspending. Only elements the predicate accepts are stored
        // in holder.
        val noValue = NoValueMarker.m
        val holder = ObjectRef()
        holder.value = noValue
        val collector = FirstMatchCollector(5, predicate, holder)

        try {
            // A flow that finishes with no accepted element leaves the sentinel in place, which
            // leads to the exception below.
            flow.e(collector)
        } catch (exception: AbortFlowException) {
            if (exception.e !== collector) {
                throw exception
            }
        }

        val value = holder.value
        if (value === noValue) {
            // The message includes the predicate's toString, so a failure names the lambda that
            // rejected every element.
            throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        }
        return value
    }

    fun collectUncoveredNodes(
        owner: SemanticsOwner,
        skip: Function1<Any?, Any?>,
    ): IntObjectMap {
        // The section begins before the try and ends in finally, so it is closed on both return
        // paths and when an exception is thrown.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val root = owner.a()
            val layoutNode = root.c

            // When either check fails on the root layout node, nothing is walked and EmptyIntMaps.a is
            // returned.
            if (layoutNode.I() && layoutNode.G()) {
                // The walk starts with the root's bounds from g() as the whole area still
                // uncovered.
                val rootBounds = root.g()
                // The map is keyed by semantics node id, with the root stored under -1, as
                // collectUncoveredInto and addNodeToMap both do.
                val nodes = IntObjectMap(48)
                // remaining starts as the root rectangle. Nodes for which hasPendingDrawChild is
                // true later subtract their bounds from it.
                val remaining = RegionHolder(3)
                remaining.setRect(RectAndRegexHelpers.I(rootBounds))
                // A separate RegionHolder serves as scratch space for each node's clip. It is
                // shared across the whole recursion, so no node keeps it past its own intersection
                // step.
                collectUncoveredInto(skip, nodes, RegionHolder(3), remaining, root, root)
                return nodes
            }
            // When the root fails either check, nothing is walked and the shared empty map is
            // returned.
            return EmptyIntMaps.a
        } finally {
            Trace.endSection()
        }
    }

    fun collectUncoveredInto(
        skip: Function1<Any?, Any?>,
        nodes: IntObjectMap,
        clipHolder: RegionHolder,
        remainingHolder: RegionHolder,
        root: SemanticsTreeNode,
        node: SemanticsTreeNode,
    ) {
        // Both regions come from holders that every level of the recursion shares. clipRegion is
        // overwritten by each call, so anything needed from it must be read before recursing.
        val clipRegion = clipHolder.region as Region
        val remainingRegion = remainingHolder.region as Region

        val layoutNode = node.c

        // A node is walked only when both layout checks pass and some area is still uncovered.
        // Otherwise the else branch below decides whether it is added with its parent's bounds.
        if (layoutNode.I() && layoutNode.G() && !remainingRegion.isEmpty) {
            var bounds = node.m()
            // When bounds.f() is true, the bounds are replaced. With node.f() null they come from
            // the layout node's coordinator, otherwise from GeometryUtils.boundsInRoot, which is
            // told whether an onClick property is set.
            if (bounds.f()) {
                val semanticsOwner = node.f()
                if (semanticsOwner == null) {
                    val coordinator = layoutNode.I.c
                    bounds = PointerSnapshotShortcuts.p(coordinator).d0(coordinator, false)
                } else {
                    val ownerNode = (semanticsOwner as ModifierNodeBase).e
                    val value = node.d.e.g(SemanticsProperties.onClick)
                    bounds = GeometryUtils.boundsInRoot(ownerNode, value != null, false)
                }
            }

            // boundsRect is kept as a local because clipHolder is reused by the children. The same
            // rectangle is subtracted from remaining after they run.
            val boundsRect = RectAndRegexHelpers.I(bounds)
            // android.graphics.Region.op returns true when the result is not empty, so a node that
            // is fully covered is neither added nor descended into.
            clipHolder.setRect(boundsRect)

            // Keep only the part of the node that is still uncovered
            if (clipRegion.op(remainingRegion, Region.Op.INTERSECT)) {
                val nodeId = node.f
                // The root is stored under -1 and every other node under its own id. Example: with
                // root id 5, node 5 maps to -1 and node 12 to 12.
                val key = if (nodeId == root.f) -1 else nodeId

                // The clipped bounds are read here, before the recursion overwrites clipRegion.
                val clipped: Rect = clipRegion.bounds
                nodes.i(key, ClippedSemanticsNode(node, PixelRect(clipped.left, clipped.top, clipped.right, clipped.bottom)))

                val children = SemanticsTreeNode.j(4, node)
                // Children are visited from the last index down to 0. Later children therefore
                // claim their area first, and any subtraction they make shrinks what earlier
                // siblings can still see.
                for (index in children.size - 1 downTo 0) {
                    // skip must return a Boolean, or the cast throws. A true result drops that
                    // child and its whole subtree.
                    if (!(skip.invoke(children[index]) as Boolean)) {
                        collectUncoveredInto(
                            skip,
                            nodes,
                            clipHolder,
                            remainingHolder,
                            root,
                            children[index] as SemanticsTreeNode
                        )
                    }
                }

                // Only nodes for which hasPendingDrawChild is true subtract their full bounds, not
                // the clipped ones, from remaining, and this happens after their children have
                // run.
                if (hasPendingDrawChild(node)) {
                    remainingRegion.op(
                        boundsRect.left,
                        boundsRect.top,
                        boundsRect.right,
                        boundsRect.bottom,
                        Region.Op.DIFFERENCE
                    )
                    return
                }
            }
        } else if (node.n()) {
            // When the checks fail or remaining is already empty, a node is still recorded with
            // its parent's bounds, provided node.n() is true.
            addNodeToMap(nodes, root, node)
        }
    }

    fun addNodeToMap(
        nodes: IntObjectMap,
        root: SemanticsTreeNode,
        node: SemanticsTreeNode,
    ) {
        val parent = node.l()
        val parentLayoutNode = parent?.c
        // The parent's bounds from g() are used only when the parent exists and its layout node's
        // I() is true. Otherwise the 10 by 10 DefaultBounds stand in.
        val semanticsBounds = if (parent != null && parentLayoutNode != null && parentLayoutNode.I()) {
            parent.g()
        } else {
            DefaultBounds
        }

        val nodeId = node.f
        val key = if (nodeId == root.f) -1 else nodeId
        // The same key rule applies as in collectUncoveredInto, so the root is found under -1
        // whichever path recorded it.
        nodes.i(key, ClippedSemanticsNode(node, RectAndRegexHelpers.I(semanticsBounds)))
    }


    lateinit var activeRegistry: Registry
    lateinit var token: Token
    lateinit var altToken: Token
    lateinit var binding: Binding
    lateinit var guard: Guard
    lateinit var baseRegistry: Registry
    lateinit var stackTrace: Array<StackTraceElement>
    lateinit var firstBytes: ByteArray
    lateinit var secondBytes: ByteArray
    lateinit var thirdBytes: ByteArray
    lateinit var fourthBytes: ByteArray
    lateinit var registryCache: Cache
    lateinit var resolver: Resolver

    /** Round apply button in the bottom end corner that shrinks while pressed. */
    @JvmStatic
    fun ApplyDescriptionSection(onApply: Supplier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1685852166)
        // A single slot: 4 when onApply is a different instance, 2 otherwise, ORed with the
        // caller's bits.
        val dirty = (if (composer.changedInstance(onApply)) 4 else 2) or changed
        // (dirty and 3) != 2 is true when bit 0 is set or the slot's unchanged bit is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            // The remembered values are read in a fixed order: scale, scope, press modifier, then
            // the layer. Adding or reordering reads would shift which stored value each one picks
            // up.
            var rememberedScale = composer.rememberedValue()
            val empty = Remembered.EMPTY
            if (rememberedScale === empty) {
                // The scale animatable starts at 1.0f, and 0.01f is its second argument. It is
                // created once and kept for the life of this call site.
                rememberedScale = AnimatableFactory.create(1.0f, 0.01f)
                composer.updateRememberedValue(rememberedScale)
            }
            val scale = rememberedScale as FloatAnimatable
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ComposeUtils.createCoroutineScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as ScopeHandle
            var rememberedPress = composer.rememberedValue()
            val base = ModifierRoot.INSTANCE
            // The press modifier has no key besides UnitKey, so it is built once. It captures the
            // first scope and the scale, both of which are themselves remembered once.
            if (rememberedPress === empty) {
                val pressAnimation = PressAnimation(0, scope, scale)
                rememberedPress = PointerInputs.pointerInput(base, UnitKey.INSTANCE, pressAnimation)
                composer.updateRememberedValue(rememberedPress)
            }
            val pressModifier = rememberedPress as UiModifier
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val rootPolicy = BoxPolicies.measurePolicy(BoxLayout.TOP_START, false)
            val rootKeyHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootModifier = ModifierUtils.materialize(composer, fillMaxSize)
            val nodeFactory = UiNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, rootPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(setLocals, composer, rootLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(setKeyHash, composer, rootKeyHash)
            val applyKeyHash = UiNodeSetters.applyKeyHash
            NodeUpdater.init(applyKeyHash, composer)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, rootModifier)
            // The button box is aligned to the bottom end, padded by 16 and by
            // Insets.navBarPadding(24.0f) in two padding calls, then given a height of 56.
            val buttonArea = Sizes.height(
                Paddings.padding(
                    Paddings.padding(BoxLayout.INSTANCE.align(base, BoxLayout.BOTTOM_END), 0.0f, 0.0f, 16.0f, 0.0f, 11),
                    0.0f, 0.0f, 0.0f, Insets.navBarPadding(24.0f, composer), 7
                ), 56.0f
            )
            // The scale layer is rebuilt only when the scale instance changes. Because scale is
            // remembered, in practice that is on first composition.
            val scaleChanged = composer.changedInstance(scale)
            var rememberedLayer = composer.rememberedValue()
            if (scaleChanged || rememberedLayer === empty) {
                rememberedLayer = ScaleLayer(scale, 0)
                composer.updateRememberedValue(rememberedLayer)
            }
            // The layer comes before the press modifier, so the pointer input sits inside the
            // scaled area.
            val scaledArea = ComposeUtils.withLayer(buttonArea, rememberedLayer as Action).then(pressModifier)
            val colorsLocal = Theme.LocalColors
            // An accent background with the rounded shape comes first, then clickable with onApply
            // and SemanticRole(0). The whole scaled area is therefore the touch target.
            val buttonModifier = ModifierUtils.clickable(
                ComposeUtils.background(scaledArea, (composer.consume(colorsLocal) as AppColors).accent(), ButtonShapes.ROUNDED),
                null, null, false, SemanticRole(0), onApply, 12
            )
            val buttonPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocals = composer.currentLocals()
            val buttonNodeModifier = ModifierUtils.materialize(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, buttonPolicy)
            NodeUpdater.set(setLocals, composer, buttonLocals)
            NodeKeys.updateKeyHash(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash)
            NodeUpdater.set(setModifier, composer, buttonNodeModifier)
            // The icon is 26 high, tinted with onAccent, and labelled with the apply description
            // string for accessibility.
            val icon = UiKit.applyIcon()
            val description = AppStrings.stringResource(R.string.bands_apply_description, composer)
            val iconTint = (composer.consume(colorsLocal) as AppColors).onAccent()
            IconView.icon(icon, description, Sizes.height(base, 26.0f), iconTint, composer, 384, 0)
            // The first end(true) closes the button node and the second closes the full-size root
            // node.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart object gets the original changed mask, not dirty.
            restartScope.block = ApplySectionRestart(onApply, changed)
        }
    }

    /** Surface colour, mixed 15% towards the mix target unless the theme flag is set. */
    @JvmStatic
    fun getThemeBlendColor(composer: Composer): Long {
        // Each branch passes its own key to startReplaceGroup. When isDark() is true, the surface
        // colour is returned unchanged.
        if (ThemePrefs.isDark()) {
            composer.startReplaceGroup(1849117551)
            val surface = (composer.consume(Theme.LocalColors) as AppColors).surface()
            composer.end(false)
            return surface
        }
        composer.startReplaceGroup(1849118432)
        val surface = (composer.consume(Theme.LocalColors) as AppColors).surface()
        val mixTarget = ColorValues.MIX_TARGET
        val mixSpace = ColorSpaces.MIX_SPACE
        // Both colours are converted into mixSpace before interpolation, so the blend is done in
        // that space whatever space the surface uses.
        val surfaceMix = ColorValues.convert(surface, mixSpace)
        val targetMix = ColorValues.convert(mixTarget, mixSpace)
        val surfaceAlpha = ColorValues.alpha(surfaceMix)
        val surfaceRed = ColorValues.red(surfaceMix)
        val surfaceGreen = ColorValues.green(surfaceMix)
        val surfaceBlue = ColorValues.blue(surfaceMix)
        val targetAlpha = ColorValues.alpha(targetMix)
        val targetRed = ColorValues.red(targetMix)
        val targetGreen = ColorValues.green(targetMix)
        val targetBlue = ColorValues.blue(targetMix)
        // Each channel moves 15% toward the target. Example: surface red 0.2 and target red 1.0
        // give 0.2 + 0.8 × 0.15 = 0.32. The result is converted back into the target's own colour
        // space.
        val blended = ColorValues.convert(
            colorOf(
                MathUtils.lerp(surfaceRed, targetRed, 0.15f), MathUtils.lerp(surfaceGreen, targetGreen, 0.15f),
                MathUtils.lerp(surfaceBlue, targetBlue, 0.15f), MathUtils.lerp(surfaceAlpha, targetAlpha, 0.15f), mixSpace
            ),
            ColorValues.colorSpace(mixTarget)
        )
        composer.end(false)
        return blended
    }

    /** Band pages with pull to refresh, the title, the overflow menu, the apply button and the filter dialog. */
    @JvmStatic
    fun BandsMenu(
        state: BandMenuState?, isLoading: Boolean, refreshingPages: Set<Int>, onRefresh: Action, firstIndex: Int,
        firstOffset: Int, onApply: SuspendFunction2, onResetDefaults: Action, onDetach: Supplier, onAttach: Supplier,
        onReattach: Supplier, hasNr: Boolean?, showDetails: Boolean, items: List<Any>, settings: SettingsState,
        onFilterChange: Action, onClearFilter: Supplier, hideQuickSelect: Boolean, onToggleQuickSelect: Supplier,
        combineNr: Boolean, onToggleCombineNr: Supplier, hideUsage: Boolean, onToggleUsage: Supplier,
        hideNrMode: Boolean, onToggleNrMode: Supplier, config: BandsMenuConfig, backdrop: ComplexVector?,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(1279261373)
        // dirty holds the first ten parameters in three-bit slots at bits 1-30. In each slot 4
        // means changed and 2 means unchanged. Example: state changed and nothing else changed
        // gives a slot value of 4 in bits 1-3.
        val stateFlags = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedBoolean(isLoading)) 32 else 16)
        val pagesFlags = stateFlags or (if (composer.changed(refreshingPages)) 256 else 128)
        val refreshFlags = pagesFlags or (if (composer.changedInstance(onRefresh)) 2048 else 1024)
        val indexFlags = refreshFlags or (if (composer.changedInt(firstIndex)) 16384 else 8192)
        val offsetFlags = indexFlags or (if (composer.changedInt(firstOffset)) 131072 else 65536)
        val applyFlags = offsetFlags or (if (composer.changedInstance(onApply)) 1048576 else 524288)
        val resetFlags = applyFlags or (if (composer.changedInstance(onResetDefaults)) 8388608 else 4194304)
        val detachFlags = resetFlags or (if (composer.changedInstance(onDetach)) 67108864 else 33554432)
        val dirty = detachFlags or (if (composer.changedInstance(onAttach)) 536870912 else 268435456)
        // dirty1 holds the next ten parameters, onReattach through combineNr, in the same slot
        // layout, ignoring changed entirely.
        val dirty1 = (if (composer.changedInstance(onReattach)) 4 else 2) or (if (composer.changed(hasNr)) 32 else 16) or
            (if (composer.changedBoolean(showDetails)) 256 else 128) or (if (composer.changed(items)) 2048 else 1024) or
            (if (composer.changed(settings)) 16384 else 8192) or
            (if (composer.changedInstance(onFilterChange)) 131072 else 65536) or
            (if (composer.changedInstance(onClearFilter)) 1048576 else 524288) or
            (if (composer.changedBoolean(hideQuickSelect)) 8388608 else 4194304) or
            (if (composer.changedInstance(onToggleQuickSelect)) 67108864 else 33554432) or
            (if (composer.changedBoolean(combineNr)) 536870912 else 268435456)
        // dirty2 holds the last six parameters. The hideUsage test is written with a negation, but
        // it produces the same 32 or 16. config has no slot, so changes to it alone do not make
        // the body run.
        val dirty2 = (if (composer.changedInstance(onToggleCombineNr)) 4 else 2) or
            (if (!composer.changedBoolean(hideUsage)) 16 else 32) or
            (if (composer.changedInstance(onToggleUsage)) 256 else 128) or
            (if (composer.changedBoolean(hideNrMode)) 2048 else 1024) or
            (if (composer.changedInstance(onToggleNrMode)) 16384 else 8192) or
            (if (composer.changed(backdrop)) 1048576 else 524288)
        // The body is skipped only when all three masks read unchanged for every slot and bit 0 is
        // clear. For dirty2 only the six slots covered by 0x82493 are compared against 533650.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x82493) != 533650
            )
        ) {
            composer.startDefaults()
            // When bit 0 of changed is set and the defaults are still valid, skipToGroupEnd is
            // called inside the defaults block before it is closed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val density = composer.consume(Locals.LocalDensity) as ScreenDensity
            val navBarHeight = Insets.navBarHeight(composer)
            val insetsCache = InsetsRegistry.cache
            val statusBars = InsetsAccess.current(composer).statusBars
            val statusBarDp = density.toDp(if ((0x10 and 0x10) != 0) statusBars.top(density) else 0)
            // The header is the status-bar height in dp plus 52. Example: a 24 dp status bar gives
            // 76. This value is the top content padding and is passed on to the page content.
            val headerHeight = statusBarDp + 52.0f
            val feedback = composer.consume(Locals.LocalFeedback) as FeedbackHandler
            val barColor = (composer.consume(Theme.LocalColors) as AppColors).bar()
            val barColorChanged = composer.changedLong(barColor)
            var rememberedBarColor = composer.rememberedValue()
            val empty = Remembered.EMPTY
            // The bar-colour effect is rebuilt when the colour value changes. The key handler
            // wraps it and is later applied to the content area and the title gesture.
            if (barColorChanged || rememberedBarColor === empty) {
                rememberedBarColor = BarColorEffect(1, barColor)
                composer.updateRememberedValue(rememberedBarColor)
            }
            val keyHandler = ComposeUtils.rememberKeyHandler(rememberedBarColor as Action, composer, 0)
            val selection: BandSelection?
            if (state != null) {
                selection = state.selection
            } else {
                selection = null
            }
            // A null hasNr counts as false, so NR-only menu entries and split NR pages stay off
            // until the value is known to be true.
            val nrAvailable = hasNr == true
            val splitNr: Boolean
            // NR is split into its own pages only when NR is available and not combined. Example:
            // hasNr true with combineNr false gives splitNr true, and hasNr null gives false.
            if (nrAvailable && !combineNr) {
                splitNr = true
            } else {
                splitNr = false
            }
            // The filter-dialog flag is remembered once and starts false. The menu's show item and
            // the dialog's dismiss and filter callbacks all write this same state.
            var rememberedDialog = composer.rememberedValue()
            if (rememberedDialog === empty) {
                rememberedDialog = States.mutable(false)
                composer.updateRememberedValue(rememberedDialog)
            }
            val filterDialogShown = rememberedDialog as MutableValue
            val pageCount = if (state != null) state.pageCount() else 0
            // (dirty and 0xe) == 4 means the state slot reads changed. Only then is the page-count
            // provider rebuilt around the new state.
            val stateChanged = if ((dirty and 0xe) != 4) 0 else 1
            var rememberedPageCount = composer.rememberedValue()
            if (stateChanged != 0 || rememberedPageCount === empty) {
                rememberedPageCount = PageCountProvider(state, 0)
                composer.updateRememberedValue(rememberedPageCount)
            }
            // The pager state is created through Pagers.rememberPagerState, starting at page 0,
            // with the remembered page-count provider.
            val pagerState = Pagers.rememberPagerState(0, rememberedPageCount as Supplier, composer, 0, 3)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
                rememberedScope = ComposeUtils.createCoroutineScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as ScopeHandle
            val latestPageCount = States.rememberUpdated(pageCount, composer)
            var rememberedPage = composer.rememberedValue()
            if (rememberedPage === empty) {
                // The active page is a derived value over the pager state and the latest page
                // count, remembered once. pageOf reads it with a cast to Number.
                rememberedPage = Derived.of(ClampedPage(pagerState, latestPageCount, 0))
                composer.updateRememberedValue(rememberedPage)
            }
            val activePage = rememberedPage as ObservableValue
            var rememberedLists = composer.rememberedValue()
            if (rememberedLists === empty) {
                // Two list scroll states are remembered as an array and shared between the page
                // content and the apply callback.
                rememberedLists = arrayOf(ListScrollState(), ListScrollState())
                composer.updateRememberedValue(rememberedLists)
            }
            @Suppress("UNCHECKED_CAST")
            val listStates = rememberedLists as Array<ListScrollState>
            var rememberedHeights = composer.rememberedValue()
            if (rememberedHeights === empty) {
                // Page heights are kept per page index in a StateMap. Before the current page has
                // reported a height, pageHeight stays null.
                rememberedHeights = StateMap()
                composer.updateRememberedValue(rememberedHeights)
            }
            val pageHeights = rememberedHeights as StateMap
            val measuredHeight = pageHeights.get(pagerState.currentPage()) as Int?
            val pageHeight: DpValue?
            if (measuredHeight != null) {
                val heightDp = density.toDp(measuredHeight.toInt())
                pageHeight = DpValue(heightDp)
            } else {
                pageHeight = null
            }
            val fillMaxSize = Sizes.FILL_MAX_SIZE
            val topStart = BoxLayout.TOP_START
            val rootPolicy = BoxPolicies.measurePolicy(topStart, false)
            val rootKeyHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootModifier = ModifierUtils.materialize(composer, fillMaxSize)
            val nodeFactory = UiNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, rootPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(setLocals, composer, rootLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(setKeyHash, composer, rootKeyHash)
            val applyKeyHash = UiNodeSetters.applyKeyHash
            NodeUpdater.init(applyKeyHash, composer)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, rootModifier)
            val boxScope = BoxLayout.INSTANCE
            val base = ModifierRoot.INSTANCE
            // Real content is shown only when loading is false and the state holds a selection. In
            // every other case the loading spinner is shown.
            if (!isLoading && selection != null) {
                val nrBands = selection.nrBands
                composer.startReplaceGroup(1477572944)
                val contentPolicy = BoxPolicies.measurePolicy(topStart, false)
                val contentKeyHash = composer.compoundKeyHash.hashCode()
                val contentLocals = composer.currentLocals()
                val contentModifier = ModifierUtils.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, contentPolicy)
                NodeUpdater.set(setLocals, composer, contentLocals)
                NodeKeys.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(setModifier, composer, contentModifier)
                val refreshExclusions = InsetsAccess.exclusions(composer)
                // The refresh indicator shows while the active page's index is in refreshingPages.
                val refreshing = refreshingPages.contains(pageOf(activePage))
                val contentArea = withKeyHandler(fillMaxSize, keyHandler)
                val contentPadding = Paddings.paddingValues(headerHeight, 13)
                // (dirty and 0x1c00) == 2048 means the onRefresh slot reads changed, and only then
                // is the refresh callback rebuilt. Example: a new onRefresh lambda sets that slot
                // to 2048.
                val refreshChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
                var rememberedRefresh = composer.rememberedValue()
                if (refreshChanged != 0 || rememberedRefresh === empty) {
                    rememberedRefresh = RefreshCallback(onRefresh, activePage, 0)
                    composer.updateRememberedValue(rememberedRefresh)
                }
                // The page content lambda receives the header and nav-bar heights, the pager and
                // list states, the measured page height and all the visibility flags. The content
                // is padded down by headerHeight.
                RefreshBox.show(
                    refreshing, rememberedRefresh as Supplier, contentArea, null, contentPadding, 0L, 0.0f,
                    refreshExclusions, null,
                    ComposeUtils.rememberComposableLambda(
                        1482888949,
                        BandsPageContent(
                            headerHeight, navBarHeight, items, pageCount, pagerState, feedback, scope, pageHeight,
                            activePage, state, firstIndex, firstOffset, pageHeights, listStates, selection, nrAvailable,
                            splitNr, settings, hideQuickSelect, hideUsage, hideNrMode, showDetails
                        ), composer
                    ), composer, 0
                )
                // With a backdrop, the title sits in a full-width box with gesture detection and
                // the fixed TITLE_COLOR. Without one it is plain text with its colour argument
                // left at 0L.
                if (backdrop != null) {
                    composer.startReplaceGroup(-1806403059)
                    val titleArea = Sizes.fillMaxWidth(base, 1.0f)
                    var rememberedEnabled = composer.rememberedValue()
                    if (rememberedEnabled === empty) {
                        rememberedEnabled = FixedValue(4)
                        composer.updateRememberedValue(rememberedEnabled)
                    }
                    val gestureEnabled = rememberedEnabled as Supplier
                    var rememberedGestureStart = composer.rememberedValue()
                    if (rememberedGestureStart === empty) {
                        rememberedGestureStart = TitleGesture(7)
                        composer.updateRememberedValue(rememberedGestureStart)
                    }
                    val onGestureStart = rememberedGestureStart as Action
                    var rememberedGestureEnd = composer.rememberedValue()
                    if (rememberedGestureEnd === empty) {
                        rememberedGestureEnd = TitleGesture(8)
                        composer.updateRememberedValue(rememberedGestureEnd)
                    }
                    val titleModifier = Gestures.detect(titleArea, keyHandler, gestureEnabled, onGestureStart, rememberedGestureEnd as Action)
                    val titlePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val titleKeyHash = composer.compoundKeyHash.hashCode()
                    val titleLocals = composer.currentLocals()
                    val titleNodeModifier = ModifierUtils.materialize(composer, titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, titlePolicy)
                    NodeUpdater.set(setLocals, composer, titleLocals)
                    NodeKeys.updateKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(setModifier, composer, titleNodeModifier)
                    Texts.text(
                        AppStrings.stringResource(R.string.bands_title, composer), null, ColorValues.TITLE_COLOR, 0L, null,
                        0L, null, null, false, 0.0f, 0.0f, 0.0f, null, composer, 384, 0, 16378
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1805709775)
                    Texts.text(
                        AppStrings.stringResource(R.string.bands_title, composer), null, 0L, 0L, null, 0L, null, null,
                        false, 0.0f, 0.0f, 0.0f, null, composer, 0, 0, 16382
                    )
                    composer.end(false)
                }
                // The indicator is placed 20 from the start, pushed below the status bar, at a
                // height of 52 and as wide as its text.
                if (settings.filterActive) {
                    composer.startReplaceGroup(-1805409571)
                    // The filter indicator box is aligned top-start, padded 20 from the start and
                    // statusBarDp from the top, and 52 high.
                    val indicatorArea = Sizes.height(
                        Paddings.padding(boxScope.align(base, topStart), 20.0f, statusBarDp, 0.0f, 0.0f, 12), 52.0f
                    )
                    val indicatorPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER_START, false)
                    val indicatorKeyHash = composer.compoundKeyHash.hashCode()
                    val indicatorLocals = composer.currentLocals()
                    val indicatorModifier = ModifierUtils.materialize(composer, indicatorArea)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, indicatorPolicy)
                    NodeUpdater.set(setLocals, composer, indicatorLocals)
                    NodeKeys.updateKeyHash(indicatorKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    NodeUpdater.set(setModifier, composer, indicatorModifier)
                    FilterIndicator(0, composer)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1804986731)
                    composer.end(false)
                }
                // The overflow menu is built from groups in a fixed order: show filter, clear
                // filter, visibility toggles, combine NR, reset, then connection actions.
                composer.startReplaceGroup(-612410729)
                val groups = ComposeUtils.newListBuilder()
                val shownTitle = AppStrings.stringResource(R.string.bands_filter_shown, composer)
                var rememberedShowFilter = composer.rememberedValue()
                if (rememberedShowFilter === empty) {
                    // The show-filter action is remembered once around the shared dialog flag.
                    rememberedShowFilter = DialogToggle(1, filterDialogShown)
                    composer.updateRememberedValue(rememberedShowFilter)
                }
                val onShowFilter = rememberedShowFilter as Supplier
                val shownItems = ComposeUtils.listOfOne(MenuItem(shownTitle, false, false, onShowFilter, null, 118))
                groups.add(MenuGroup(shownItems))
                if (settings.filterActive) {
                    composer.startReplaceGroup(-201140337)
                    val clearTitle = AppStrings.stringResource(R.string.bands_clear_filter, composer)
                    // (dirty1 and 0x380000) == 1048576 means the onClearFilter slot reads changed.
                    // The clear item exists only while a filter is active.
                    val clearChanged = if ((dirty1 and 0x380000) == 1048576) 1 else 0
                    var rememberedClear = composer.rememberedValue()
                    if (clearChanged != 0 || rememberedClear === empty) {
                        rememberedClear = InvokeAction(onClearFilter, 0)
                        composer.updateRememberedValue(rememberedClear)
                    }
                    val onClear = rememberedClear as Supplier
                    val clearItems = ComposeUtils.listOfOne(MenuItem(clearTitle, false, false, onClear, null, 118))
                    groups.add(MenuGroup(clearItems))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-200826090)
                    composer.end(false)
                }
                composer.startReplaceGroup(-612387310)
                val toggles = ComposeUtils.newListBuilder()
                // The NR-mode toggle is offered only when the selection has NR bands. The usage
                // and quick-select toggles are always added after it.
                if (!nrBands.isEmpty()) {
                    composer.startReplaceGroup(-1303774275)
                    val nrModeTitle = AppStrings.stringResource(R.string.bands_hide_nr_mode, composer)
                    toggles.add(MenuItem(nrModeTitle, false, hideNrMode, onToggleNrMode, null, 114))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1303514805)
                    composer.end(false)
                }
                val usageTitle = AppStrings.stringResource(R.string.bands_hide_usage, composer)
                toggles.add(MenuItem(usageTitle, false, hideUsage, onToggleUsage, null, 114))
                val quickSelectTitle = AppStrings.stringResource(R.string.bands_hide_quick_select, composer)
                toggles.add(MenuItem(quickSelectTitle, false, hideQuickSelect, onToggleQuickSelect, null, 114))
                val toggleItems = ComposeUtils.buildList<MenuItem>(toggles)
                composer.end(false)
                groups.add(MenuGroup(toggleItems))
                // Combine NR needs both NR bands in the selection and hasNr true.
                if (!nrBands.isEmpty() && nrAvailable) {
                    composer.startReplaceGroup(-199790535)
                    val combineTitle = AppStrings.stringResource(R.string.bands_combine_nr, composer)
                    val combineItems = ComposeUtils.listOfOne(MenuItem(combineTitle, false, combineNr, onToggleCombineNr, null, 114))
                    groups.add(MenuGroup(combineItems))
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-199547402)
                    composer.end(false)
                }
                // On page index 1 with a state that has no changes, the reset entry is left out.
                // Every other page, a null state, or unsaved changes add it.
                if ((activePage.value as Number).toInt() == 1 && state != null && !state.hasChanges) {
                    composer.startReplaceGroup(-199077194)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-199451984)
                    val resetTitle = AppStrings.stringResource(R.string.bands_reset_defaults, composer)
                    // The reset callback is rebuilt when the feedback handler instance changes or
                    // the onResetDefaults slot reads changed ((dirty and 0x1c00000) == 8388608).
                    val resetChanged = composer.changedInstance(feedback) or ((dirty and 0x1c00000) == 8388608)
                    var rememberedReset = composer.rememberedValue()
                    if (resetChanged || rememberedReset === empty) {
                        rememberedReset = ResetCallback(feedback, onResetDefaults, activePage, 2)
                        composer.updateRememberedValue(rememberedReset)
                    }
                    val onReset = rememberedReset as Supplier
                    val resetItems = ComposeUtils.listOfOne(MenuItem(resetTitle, false, false, onReset, null, 118))
                    groups.add(MenuGroup(resetItems))
                    composer.end(false)
                }
                val detachTitle = AppStrings.stringResource(R.string.common_detach, composer)
                val detachItem = MenuItem(detachTitle, false, false, onDetach, null, 118)
                val attachTitle = AppStrings.stringResource(R.string.common_attach, composer)
                val attachItem = MenuItem(attachTitle, false, false, onAttach, null, 118)
                // The connection group always holds three items in the order detach, attach,
                // reattach.
                val connectionItems = arrayOfNulls<MenuItem>(3)
                connectionItems[0] = detachItem
                val reattachTitle = AppStrings.stringResource(R.string.common_reattach, composer)
                connectionItems[1] = attachItem
                connectionItems[2] = MenuItem(reattachTitle, false, false, onReattach, null, 118)
                val connectionList = ComposeUtils.listOfAll(connectionItems)
                groups.add(MenuGroup(connectionList))
                val menuGroups = ComposeUtils.buildList<MenuGroup>(groups)
                composer.endReplaceGroup()
                // The dropdown is aligned top-end, padded statusBarDp + 8 from the top and 8 from
                // the end. It takes the finished groups in their build order.
                UiKit.dropdownMenu(
                    menuGroups,
                    Paddings.padding(boxScope.align(base, BoxLayout.TOP_END), 0.0f, statusBarDp + 8.0f, 8.0f, 0.0f, 9),
                    false, null, false, 0L, 0.0f, 0.0f, 0.0f, MenuShapes.DEFAULT, composer, 196608, 2012
                )
                // Closes the content node. The apply button and the filter dialog below go into
                // the root box, outside the refresh area.
                composer.endNode()
                // The apply button follows the same rule as the reset entry: it is hidden only on
                // page index 1 when the state exists and has no changes.
                if (pageOf(activePage) == 1 && state != null && !state.hasChanges) {
                    composer.startReplaceGroup(1488279755)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1337521368)
                    // The apply callback is rebuilt when feedback, the list states, selection,
                    // splitNr or the onApply slot change. For settings, the instance is compared
                    // only when its slot is neither clearly changed nor clearly unchanged; a slot
                    // reading exactly 16384 counts as changed without that check.
                    val applyChanged = composer.changedInstance(feedback) or composer.changedInstance(listStates) or
                        (((0xe000 and dirty1) xor 0x6000) > 16384 && composer.changedInstance(settings) ||
                            (dirty1 and 0x6000) == 16384) or
                        composer.changedInstance(selection) or composer.changedBoolean(splitNr) or
                        ((dirty and 0x380000) == 1048576)
                    var rememberedApply = composer.rememberedValue()
                    if (applyChanged || rememberedApply === empty) {
                        val applyCallback = ApplyCallback(feedback, listStates, settings, selection, splitNr, onApply, activePage)
                        composer.updateRememberedValue(applyCallback)
                        rememberedApply = applyCallback
                    }
                    ApplyDescriptionSection(rememberedApply as Supplier, composer, 0)
                    composer.endReplaceGroup()
                }
                // The dialog's visibility is read from the shared flag, so the show item opening
                // it and the dismiss action closing it both recompose this point.
                val dialogShown = filterDialogShown.value as Boolean
                var rememberedDismiss = composer.rememberedValue()
                if (rememberedDismiss === empty) {
                    rememberedDismiss = DialogToggle(2, filterDialogShown)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismissFilter = rememberedDismiss as Supplier
                // (0x70000 and dirty1) == 131072 means the onFilterChange slot reads changed, and
                // only then is the filter callback rebuilt.
                val filterChanged = if ((0x70000 and dirty1) == 131072) 1 else 0
                var rememberedFilter = composer.rememberedValue()
                if (filterChanged != 0 || rememberedFilter === empty) {
                    rememberedFilter = FilterCallback(3, onFilterChange, filterDialogShown)
                    composer.updateRememberedValue(rememberedFilter)
                }
                // (dirty1 shr 6) and 0x380 moves the settings slot from bits 13-15 into bits 7-9,
                // the third parameter slot of FilterDialog, which matches settings' position
                // there. Example: 16384 becomes 256. 0x6000 fills the fifth slot with a fixed
                // value.
                FilterDialog(
                    dialogShown, selection, settings, nrAvailable, onDismissFilter, rememberedFilter as Action, composer,
                    0x6000 or ((dirty1 shr 6) and 0x380)
                )
                composer.endReplaceGroup()
            } else {
                // The loading box fills the screen and centres the progress indicator.
                composer.startReplaceGroup(1477011038)
                val loadingArea = Sizes.fillMaxSize(base)
                val loadingPolicy = BoxPolicies.measurePolicy(BoxLayout.CENTER, false)
                val loadingKeyHash = currentKeyHash(composer).hashCode()
                val loadingLocals = composer.localsForNode()
                val loadingModifier = ModifierUtils.materialize(composer, loadingArea)
                composer.startReusableNode()
                if (composer.insertingNow()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, loadingPolicy)
                NodeUpdater.set(setLocals, composer, loadingLocals)
                NodeKeys.updateKeyHash(loadingKeyHash, composer, setKeyHash, composer, applyKeyHash)
                NodeUpdater.set(setModifier, composer, loadingModifier)
                Texts.progressIndicator(null, null, 0.0f, 0.0f, composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the root full-size box that was opened before the branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(
                BandsMenuRestart(
                    state, isLoading, refreshingPages, onRefresh, firstIndex, firstOffset, onApply, onResetDefaults,
                    onDetach, onAttach, onReattach, hasNr, showDetails, items, settings, onFilterChange, onClearFilter,
                    hideQuickSelect, onToggleQuickSelect, combineNr, onToggleCombineNr, hideUsage, onToggleUsage,
                    hideNrMode, onToggleNrMode, config, backdrop, changed
                )
            )
        }
    }

    /** Returns an error message for the gNB ID input, or null when every ID fits the given bit count. */
    @JvmStatic
    fun validateGnbId(idBits: Int?, ids: ArrayList<*>): String? {
        // A null idBits, or a value outside 22..32, falls through to the bit-count message at the
        // end.
        if (idBits != null) {
            val bits: Int = idBits
            if (22 <= bits && bits < 33) {
                // An empty ID list is rejected before any range check, with its own message.
                if (ids.isEmpty()) {
                    return "Need: id_bits gnb..."
                }
                // The upper bound is 2^bits - 1. Example: 22 bits gives 4194303, and 32 bits gives
                // 4294967295, which still fits because the shift is done on a Long.
                val max = (1L shl idBits.toInt()) - 1L
                if (!ids.isEmpty()) {
                    val size = ids.size
                    var index = 0
                    while (index < size) {
                        // Each element is cast to Long?. A null element, or a value outside
                        // 0..max, ends the scan with the range message; an element that is not a
                        // Long throws ClassCastException.
                        val element = ids.get(index)
                        index++
                        val id = element as Long?
                        if (id != null) {
                            val value: Long = id
                            if (0L <= value && value <= max) {
                                continue
                            }
                        }
                        // The first bad element stops the scan. Example: with 22 bits and ids [5,
                        // 4194304], the message is "gNB ID must be 0-4194303".
                        return "gNB ID must be 0-" + max
                    }
                }
                return null
            }
        }
        return "ID bits must be 22-32"
    }

    @JvmStatic
    fun pageOf(state: ObservableValue): Int {
        return (state.value as Number).toInt()
    }

    @JvmField
    var sharedCache: SharedCache? = null
    lateinit var defaultContent: ComposableContent
    lateinit var styleConfig: StyleConfig
    lateinit var layoutConfig: LayoutConfig
    lateinit var toastState: ToastState

    /** Keeps of each band set of [info] the bands that the matching set of [selection] (the device's) holds; its NR set bounds both NSA and SA. */
    @JvmStatic
    fun mergeConfigs(info: ModemInfo, selection: BandSelection): ModemInfo {
        // A selection with no bands for a RAT leaves info's set for that RAT as edited.
        fun Set<Int>.within(supported: Set<Int>): Set<Int> = if (supported.isEmpty()) this else intersect(supported)
        // Each band set keeps only the bands the selection also lists. Example: info.lte {1, 3, 7}
        // with selection.lte {3, 7, 20} gives {3, 7}, while an empty selection.lte leaves {1, 3,
        // 7} as it is.
        val nr5g = info.nr5g.within(selection.nr5g)
        val lte = info.lte.within(selection.lte)
        val lteca = info.lteca.within(selection.lteca)
        val nrModes = selection.nrModes
        // NSA and SA are both limited by the same selection.nrModes set. A band missing from it is
        // dropped from both.
        val nsa = info.nsa.within(nrModes)
        val sa = info.sa.within(nrModes)
        // point, details and extras are carried over unchanged into the new ModemInfo.
        return ModemInfo(info.point, nr5g, lte, lteca, nsa, sa, info.details, info.extras)
    }

    /** Full-width clickable box that shows [text]. */
    @JvmStatic
    fun ClickableLabel(text: String, target: SelectionTarget, onClick: Action, composer: Composer, changed: Int) {
        composer.startRestartGroup(815684428)
        // The text parameter gets no slot of its own here. Its bits come only from the caller's
        // changed mask.
        val dirty = changed or (if (composer.changed(target)) 32 else 16) or
            (if (composer.changedInstance(onClick)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val fillWidth = SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f)
            // The click lambda is rebuilt when the onClick slot ((dirty and 0x380) == 256) or the
            // target slot ((dirty and 0x70) == 32) reads changed.
            val invalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var clickAction = composer.rememberedValue()
            if (invalid || clickAction === RememberSentinel.EMPTY) {
                clickAction = TargetClickLambda(target, onClick, 1)
                composer.updateRememberedValue(clickAction)
            }
            // The clickable covers the full-width box. The trailing 15 is passed through as the
            // mask of defaulted parameters.
            val clickModifier = ComposeUtils.clickable(fillWidth, false, null, null, null, clickAction as Action, 15)
            val policy = BoxLayout.boxMeasurePolicy(Alignments.labelBoxAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocalMap()
            val materialized = ComposeUtils.materializeModifier(composer, clickModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            UiHelpers.updateNode(UiNodeOps.setMeasurePolicy, composer, policy)
            UiHelpers.updateNode(UiNodeOps.setLocals, composer, locals)
            UiHelpers.updateNode(UiNodeOps.setKeyHash, composer, keyHash)
            UiHelpers.applyNodeCallback(UiNodeOps.nodeCheck, composer)
            UiHelpers.updateNode(UiNodeOps.setModifier, composer, materialized)
            // The label is the box's only child. endGroup(true) then closes the node.
            UiHelpers.labelText(text, null, null, composer, 6, 14)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // The restart object gets the original changed mask, not dirty.
            restartScope.updateScope = ClickableLabelRestart(text, target, onClick, changed, 0)
        }
    }

    @JvmStatic
    fun withNodeSpec(modifier: UiModifier, spec: NodeSpec): UiModifier {
        // The spec is wrapped in a NodeSpecElement and appended after the existing modifier chain.
        return modifier.then(NodeSpecElement(spec))
    }

    /**
     * Box with the progress bar behind a padded, height-limited column that holds the band
     * selection row, the label row and [content].
     */
    @JvmStatic
    fun BandPanelContent(
        label: String,
        leading: SlotFunction,
        trailing: SlotFunction,
        surfaceColor: Long,
        shadowSize: Float,
        minHeight: Float,
        contentPadding: Long,
        innerPadding: Long,
        showOutline: Boolean,
        selectedBand: Long,
        enabled: Boolean,
        screenHeight: Float,
        verticalInset: Float,
        dragEnabled: Boolean,
        panelState: PanelState,
        offsetAnimation: OffsetAnimation,
        dragHandler: DragHandler,
        scope: CompositionScope,
        dialogState: DialogState,
        onSelect: ActionFunction,
        onToggle: ActionFunction,
        modifier: UiModifier,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        composer.startRestartGroup(-45209874)
        val labelChanged = composer.changed(label)
        // The label slot is always recomputed. Every other slot below is computed only when the
        // caller left it as zero.
        var dirty = (if (labelChanged) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(leading)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(trailing)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedLong(surfaceColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedFloat(shadowSize)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedFloat(minHeight)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedLong(contentPadding)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedLong(innerPadding)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(showOutline)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedLong(selectedBand)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) {
            (if (composer.changedBoolean(enabled)) 4 else 2) or changed1
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.changedFloat(screenHeight)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.changedFloat(verticalInset)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.changedBoolean(dragEnabled)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.changed(panelState)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            // For offsetAnimation, dragHandler, scope and dialogState, the bit just above the slot
            // selects the comparison: clear uses changed, set uses changedInstance. Example:
            // changed1 with 0x40000 set compares offsetAnimation by instance.
            val offsetChanged = if ((0x40000 and changed1) == 0) {
                composer.changed(offsetAnimation)
            } else {
                composer.changedInstance(offsetAnimation)
            }
            dirty1 = dirty1 or (if (offsetChanged) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            val dragChanged = if ((changed1 and 0x200000) == 0) {
                composer.changed(dragHandler)
            } else {
                composer.changedInstance(dragHandler)
            }
            dirty1 = dirty1 or (if (dragChanged) 1048576 else 524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            val scopeChanged = if ((changed1 and 0x1000000) == 0) {
                composer.changed(scope)
            } else {
                composer.changedInstance(scope)
            }
            dirty1 = dirty1 or (if (scopeChanged) 8388608 else 4194304)
        }
        if ((changed1 and 0x6000000) == 0) {
            val dialogChanged = if ((changed1 and 0x8000000) == 0) {
                composer.changed(dialogState)
            } else {
                composer.changedInstance(dialogState)
            }
            dirty1 = dirty1 or (if (dialogChanged) 67108864 else 33554432)
        }
        if ((changed1 and 0x30000000) == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(onSelect)) 536870912 else 268435456)
        }
        var dirty2 = if ((changed2 and 6) == 0) {
            // The onToggle test is written with a negation but yields the same 4 for a new
            // instance and 2 for the same one.
            changed2 or (if (!composer.changedInstance(onToggle)) 2 else 4)
        } else {
            changed2
        }
        if ((changed2 and 0x30) == 0) {
            dirty2 = dirty2 or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed2 and 0x180) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 256 else 128)
        }
        // The body is skipped only when all ten slots of dirty and of dirty1 read unchanged, the
        // three slots of dirty2 read 146, and bit 0 is clear.
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                    (dirty2 and 0x93) != 146,
            )
        ) {
            val density = composer.consume(CompositionLocals.density) as DensityInfo
            val viewInsets = InsetsHolder.views
            val ime = InsetsAccess.current(composer).ime
            val emptyModifier = EmptyModifier.instance
            // The outer box is full width and holds the progress bar and the panel column as
            // siblings.
            val fillWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
            val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.contentBoxAlignment, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocalMap()
            val materialized = ComposeUtils.materializeModifier(composer, fillWidth)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            UiHelpers.updateNode(setMeasurePolicy, composer, boxPolicy)
            val setLocals = UiNodeOps.setLocals
            UiHelpers.updateNode(setLocals, composer, locals)
            val setKeyHash = UiNodeOps.setKeyHash
            UiHelpers.updateNode(setKeyHash, composer, keyHash)
            val nodeCheck = UiNodeOps.nodeCheck
            UiHelpers.applyNodeCallback(nodeCheck, composer)
            val setModifier = UiNodeOps.setModifier
            UiHelpers.updateNode(setModifier, composer, materialized)
            val shiftedDirty1 = dirty1 shr 12
            val shiftedDirty = dirty shr 9
            // The ProgressBar mask moves slices of dirty and dirty1 into the slot positions of the
            // callee's parameters, with 6 fixed in its first slot.
            ProgressBar(
                offsetAnimation, minHeight, contentPadding, surfaceColor, composer,
                (shiftedDirty and 0x1c00) or (6 or (shiftedDirty1 and 0x70) or (shiftedDirty and 0x380)) or
                    ((dirty shl 3) and 0xe000),
            )
            // The pointer handler is the shared PointerHandlers.sharedHandler, remembered once and
            // never replaced.
            var handler = composer.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (handler === empty) {
                handler = PointerHandlers.sharedHandler
                composer.updateRememberedValue(handler)
            }
            val pointerHandler = handler as PointerInputEventHandler
            // The panel is at least minHeight tall and at most screenHeight - verticalInset.
            // Example: 800 and 48 cap it at 752. Drag handling is attached only when dragEnabled
            // is true.
            val sized = SizeModifiers.heightIn(
                SizeModifiers.wrapContentHeight(
                    SizeModifiers.fillMaxWidth(
                        SizeModifiers.heightAtLeast(
                            PointerInputs.pointerInput(modifier, InputKey.INSTANCE, pointerHandler)
                                .then(
                                    if (dragEnabled) DragModifiers.draggable(emptyModifier, dragHandler)
                                    else emptyModifier,
                                ),
                            minHeight,
                            1,
                        ),
                        1.0f,
                    ),
                    Alignments.wrapAlignment,
                    false,
                ),
                0.0f,
                screenHeight - verticalInset,
                1,
            )
            // The positioning lambda is rebuilt when the IME insets or density change, or when the
            // panelState slot reads changed ((dirty1 and 0xe000) == 16384).
            val positionInvalid = composer.changed(ime) or composer.changed(density) or
                ((dirty1 and 0xe000) == 16384)
            var onPositioned = composer.rememberedValue()
            if (positionInvalid || onPositioned === empty) {
                onPositioned = PanelPositionLambda(ime, density, panelState, 2)
                composer.updateRememberedValue(onPositioned)
            }
            // The highlight is added only when showOutline is true. The second packed float of
            // contentPadding is then given as the first padding amount.
            val positioned = Spacing.symmetricPadding(
                LayoutCallbacks.onPositioned(sized, onPositioned as ActionFunction)
                    .then(
                        if (showOutline) HighlightStyles.highlight(emptyModifier, HighlightStyles.DEFAULT)
                        else emptyModifier,
                    ),
                PackedFloats.unpackSecond(contentPadding),
                0.0f,
                2,
            )
            val shiftedDirty2 = dirty shr 6
            // A shadow in surfaceColor with shadowSize applied twice comes first, then padding
            // from innerPadding's second float, then its first float as the last of the four edge
            // paddings.
            val styled = Spacing.edgePadding(
                Spacing.symmetricPadding(
                    ShadowModifiers.shadow(
                        positioned, surfaceColor, shadowSize, shadowSize, 0.0f, 0.0f, composer,
                        (shiftedDirty2 and 0x380) or ((shiftedDirty2 and 0x70) or 0x36000) or
                            ((dirty shr 3) and 0x1c00),
                        32,
                    ),
                    PackedFloats.unpackSecond(innerPadding),
                    0.0f,
                    2,
                ),
                0.0f,
                0.0f,
                0.0f,
                PackedFloats.unpackFirst(innerPadding),
                7,
            )
            val columnPolicy = ColumnLayout.columnMeasurePolicy(
                Spacing.defaultArrangement, Alignments.columnAlignment, composer, 0,
            )
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = ComposeUtils.materializeModifier(composer, styled)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            UiHelpers.updateNode(setMeasurePolicy, composer, columnPolicy)
            UiHelpers.updateNode(setLocals, composer, columnLocals)
            NodeUpdates.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeCheck)
            UiHelpers.updateNode(setModifier, composer, columnModifier)
            // The column's children come in a fixed order: band selection row, label row, then the
            // caller's content.
            BandSelectionRow(
                selectedBand, enabled, offsetAnimation, scope, dialogState, onSelect, onToggle, composer,
                ((dirty shr 27) and 0xe) or ((dirty1 shl 3) and 0x70) or ((dirty1 shr 9) and 0x380) or
                    (shiftedDirty1 and 0x1c00) or (shiftedDirty1 and 0xe000) or (shiftedDirty1 and 0x70000) or
                    ((dirty2 shl 18) and 0x380000),
            )
            // Bits 1-9 of dirty hold the label, leading and trailing slots, which match
            // LeadingTrailingText's first three parameters. 0x3fe only clears bit 0. Example: a
            // changed label with the rest unchanged passes 4 or 16 or 128 = 148.
            LeadingTrailingText(label, leading, trailing, composer, dirty and 0x3fe)
            // (dirty2 shr 6) and 0xe moves the content slot from bits 7-9 into bits 1-3.
            content.render(composer, (dirty2 shr 6) and 0xe)
            // The first endGroup(true) closes the column node and the second closes the outer box.
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = BandPanelContentRestart(
                label, leading, trailing, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding,
                showOutline, selectedBand, enabled, screenHeight, verticalInset, dragEnabled, panelState,
                offsetAnimation, dragHandler, scope, dialogState, onSelect, onToggle, modifier, content,
                changed, changed1, changed2,
            )
        }
    }

    /**
     * Remembers the panel's state, callbacks and drag handling, picks the vertical inset from [inset] or
     * the largest of the window's bottom insets, and shows [BandPanelContent].
     */
    @JvmStatic
    fun BandPanel(
        label: String,
        surfaceColor: Long,
        shadowSize: Float,
        minHeight: Float,
        contentPadding: Long,
        innerPadding: Long,
        showOutline: Boolean,
        selectedBand: Long,
        enabled: Boolean,
        panelState: PanelState,
        offsetAnimation: OffsetAnimation,
        callbacks: PanelCallbacks,
        dialogState: DialogState,
        onDismiss: Action,
        modifier: UiModifier,
        inset: DpValue?,
        dragEnabled: Boolean,
        leading: SlotFunction,
        trailing: SlotFunction,
        content: ComposableContent,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-187369550)
        // dirty holds nine parameters, label through enabled, in slots at bits 1-27.
        val dirty = changed or (if (composer.changed(label)) 4 else 2) or
            (if (composer.changedLong(surfaceColor)) 32 else 16) or
            (if (composer.changedFloat(shadowSize)) 256 else 128) or
            (if (composer.changedFloat(minHeight)) 2048 else 1024) or
            (if (composer.changedLong(contentPadding)) 16384 else 8192) or
            (if (composer.changedLong(innerPadding)) 131072 else 65536) or
            (if (composer.changedBoolean(showOutline)) 1048576 else 524288) or
            (if (composer.changedLong(selectedBand)) 8388608 else 4194304) or
            (if (composer.changedBoolean(enabled)) 67108864 else 33554432)
        // dirty1 mixes computed slots with the fixed bits 0x30000038, which are set whatever the
        // caller passed.
        val dirty1 = (if (!composer.changedInstance(offsetAnimation)) 2 else 4) or 0x30000038 or
            (if (composer.changed(dialogState)) 256 else 128) or
            (if (composer.changedInstance(onDismiss)) 2048 else 1024) or
            (if (composer.changed(modifier)) 16384 else 8192) or
            (if (composer.changed(inset)) 131072 else 65536) or
            (if (composer.changedBoolean(dragEnabled)) 1048576 else 524288) or
            (if (composer.changedInstance(leading)) 8388608 else 4194304) or
            (if (composer.changedInstance(trailing)) 67108864 else 33554432)
        if (composer.shouldExecute(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378,
            )
        ) {
            val density = composer.consume(CompositionLocals.density) as DensityInfo
            // The screen height is the first packed float of the window's container size. It is
            // kept in an updated state so the remembered lambdas can read the current value.
            val screenHeight = PackedFloats.unpackFirst(
                (composer.consume(CompositionLocals.windowInfo) as WindowMetricsSource as WindowMetricsImpl)
                    .containerSize(),
            )
            val heightState = StateFactory.rememberUpdated(DpValue(screenHeight), composer)
            var scopeValue = composer.rememberedValue()
            val empty = RememberSentinel.EMPTY
            if (scopeValue === empty) {
                scopeValue = ComposeHelpers.rememberScope(composer)
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as CompositionScope
            var anchorValue = composer.rememberedValue()
            if (anchorValue === empty) {
                // The anchor starts at null and dragging at false. Both are shared by the select
                // and drag lambdas.
                anchorValue = StateFactory.mutableState(null)
                composer.updateRememberedValue(anchorValue)
            }
            val anchorState = anchorValue as StateBox
            var draggingValue = composer.rememberedValue()
            if (draggingValue === empty) {
                draggingValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(draggingValue)
            }
            val draggingState = draggingValue as StateBox
            val verticalInset: Float
            // An explicit inset wins. Otherwise the largest of the system-bar, status-bar and
            // navigation-bar bottom paddings is used. Example: 0, 0 and 48 give 48.
            if (inset != null) {
                composer.startReplaceGroup(1532435704)
                composer.endGroup(false)
                verticalInset = inset.value
            } else {
                composer.startReplaceGroup(1532475043)
                val viewInsets = InsetsHolder.views
                val systemBottom = ComposeHelpers.asPadding(InsetsAccess.current(composer).systemBars, composer).bottom()
                val statusBottom = ComposeHelpers.asPadding(InsetsAccess.current(composer).statusBars, composer).bottom()
                val navigationBottom =
                    ComposeHelpers.asPadding(InsetsAccess.current(composer).navigationBars, composer).bottom()
                verticalInset = (
                    ComposeUtils.maxOf(DpValue(systemBottom), DpValue(statusBottom), DpValue(navigationBottom))
                        as DpValue
                    ).value
                composer.endGroup(false)
            }
            // Bits 26-28 hold the enabled slot, and 67108864 means it reads changed. Each lambda
            // below that captures enabled is rebuilt on that condition.
            val enabledDirty = dirty and 0xe000000
            val enabledChanged = enabledDirty == 67108864
            var slotValue = composer.rememberedValue()
            if (enabledChanged || slotValue === empty) {
                slotValue = EnabledSlotLambda(0, enabled)
                composer.updateRememberedValue(slotValue)
            }
            val enabledSlot = slotValue as SlotFunction
            var toggleValue = composer.rememberedValue()
            if (enabledChanged || toggleValue === empty) {
                toggleValue = PanelToggleLambda(1, panelState, callbacks, enabled)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as ActionFunction
            // The select lambda is also rebuilt when density changes, because it receives density
            // along with the shared states.
            val selectInvalid = (enabledDirty == 67108864) or composer.changed(density)
            var selectValue = composer.rememberedValue()
            if (selectInvalid || selectValue === empty) {
                selectValue = PanelSelectLambda(
                    anchorState, draggingState, scope, offsetAnimation, density, enabled, onDismiss, panelState,
                    callbacks, heightState, onToggle,
                )
                composer.updateRememberedValue(selectValue)
            }
            val onSelect = selectValue as ActionFunction
            var firstFlagValue = composer.rememberedValue()
            if (firstFlagValue === empty) {
                // Two more boolean states start false. Only the drag lambda receives them.
                firstFlagValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(firstFlagValue)
            }
            val firstFlagState = firstFlagValue as StateBox
            var secondFlagValue = composer.rememberedValue()
            if (secondFlagValue === empty) {
                secondFlagValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(secondFlagValue)
            }
            val secondFlagState = secondFlagValue as StateBox
            // The drag lambda is rebuilt when the dragEnabled slot reads changed ((dirty1 and
            // 0x380000) == 1048576), when enabled changes, or when density changes.
            val dragInvalid = ((dirty1 and 0x380000) == 1048576) or (enabledDirty == 67108864) or
                composer.changed(density)
            var dragValue = composer.rememberedValue()
            if (dragInvalid || dragValue === empty) {
                dragValue = PanelDragLambda(
                    dragEnabled, draggingState, anchorState, offsetAnimation, enabledSlot, dialogState, onToggle,
                    firstFlagState, secondFlagState, enabled, density, onSelect, heightState,
                )
                composer.updateRememberedValue(dragValue)
            }
            val dragHandler = dragValue as PanelDragLambda
            val shiftedDirty1 = dirty1 shr 18
            val shiftedDirty = dirty shl 6
            val shiftedDirty1By9 = dirty1 shr 9
            // The three masks move dirty and dirty1 slices into BandPanelContent's slot layout
            // across its changed, changed1 and changed2, with fixed bits added where a value is
            // computed here rather than passed in.
            BandPanelContent(
                label, leading, trailing, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding,
                showOutline, selectedBand, enabled, screenHeight, verticalInset, dragEnabled, panelState,
                offsetAnimation, dragHandler, scope, dialogState, onSelect, onToggle, modifier, content, composer,
                (dirty and 0xe) or (shiftedDirty1 and 0x70) or (shiftedDirty1 and 0x380) or
                    (shiftedDirty and 0x1c00) or (0xe000 and shiftedDirty) or (shiftedDirty and 0x70000) or
                    (shiftedDirty and 0x380000) or (0x1c00000 and shiftedDirty) or
                    (shiftedDirty and 0xe000000) or (shiftedDirty and 0x70000000),
                ((dirty shr 24) and 0xe) or (shiftedDirty1By9 and 0x1c00) or 0x6000 or
                    (0x70000 and (dirty1 shl 15)) or ((dirty1 shl 18) and 0xe000000),
                (shiftedDirty1By9 and 0x70) or 0x180,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope = BandPanelRestart(
                label, surfaceColor, shadowSize, minHeight, contentPadding, innerPadding, showOutline,
                selectedBand, enabled, panelState, offsetAnimation, callbacks, dialogState, onDismiss, modifier,
                inset, dragEnabled, leading, trailing, content, changed,
            )
        }
    }


    // Explicit-composer form: the composer and the change masks are passed explicitly.
    fun AnimatedBandRow(
        visible: Boolean,
        color: Long,
        firstSize: Float,
        secondSize: Float,
        secondColor: Long,
        thirdColor: Long,
        fourthColor: Long,
        container: ComposableBlock,
        modifier: UiModifier,
        text: String,
        firstContent: Function2<Any?, Any?, Any?>,
        secondContent: Function2<Any?, Any?, Any?>,
        firstFlag: Boolean,
        callback: Function0<Any?>,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        fourthFlag: Boolean,
        style: TextStyleSpec,
        content: ComposableBlock,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        composer.b0(-1497018039)
        var dirty: Int
        // Each slot is computed only when the caller left it as zero, and its value is 4 for
        // changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(visible)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(color)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(firstSize)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.c(secondSize)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(secondColor)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.e(thirdColor)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.e(fourthColor)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.h(container)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 67108864 else 33554432)
        }
        val dirtyFirst = if ((changed and 0x30000000) == 0) dirty or (if (composer.f(text)) 536870912 else 268435456) else dirty
        var dirtySecond: Int
        if ((changed1 and 6) == 0) {
            dirtySecond = changed1 or (if (composer.h(firstContent)) 4 else 2)
        } else {
            dirtySecond = changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirtySecond = dirtySecond or (if (composer.h(secondContent)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(firstFlag)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirtySecond = dirtySecond or (if (composer.h(callback)) 2048 else 1024)
        }
        if ((changed1 and 0x6000) == 0) {
            // This slot is filled by testing a literal null, not a parameter.
            dirtySecond = dirtySecond or (if (composer.h(null)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(secondFlag)) 131072 else 65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(thirdFlag)) 1048576 else 524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            dirtySecond = dirtySecond or (if (composer.g(fourthFlag)) 8388608 else 4194304)
        }
        if ((changed1 and 0x6000000) == 0) {
            dirtySecond = dirtySecond or (if (composer.f(style)) 67108864 else 33554432)
        }
        val dirtyLast = if ((changed1 and 0x30000000) == 0) dirtySecond or (if (composer.h(content)) 536870912 else 268435456) else dirtySecond
        // The body runs when bit 0 is set or any of the ten slots in either mask is not unchanged.
        val restartScope: RestartScopeBase?
        if (composer.S(dirtyFirst and 1, (dirtyFirst and 0x12492493) != 306783378 || (dirtyLast and 0x12492493) != 306783378)) {
            // Two animatables start at 0.0f. NoValueMarker.animatable is given 0.0001f for fine
            // and 0.01f for coarse as its second argument. Both are remembered once.
            var fineValue = composer.P()
            val empty = EmptySlotValue.EMPTY
            if (fineValue === empty) {
                fineValue = NoValueMarker.animatable(0.0f, 0.0001f)
                composer.j0(fineValue)
            }
            val fine = fineValue as OffsetAnimation
            var coarseValue = composer.P()
            if (coarseValue === empty) {
                coarseValue = NoValueMarker.animatable(0.0f, 0.01f)
                composer.j0(coarseValue)
            }
            val coarse = coarseValue as OffsetAnimation
            val emptyState = RuntimeShortcuts.O(null, composer)
            var showingValue = composer.P()
            if (showingValue === empty) {
                showingValue = RuntimeShortcuts.J(false)
                composer.j0(showingValue)
            }
            val showing = showingValue as MutableState<Any?>
            // The visibility effect is rebuilt when the visible slot reads changed or the coarse,
            // fine or emptyState instance differs. It is then run through RuntimeHelpers.e keyed
            // on visible.
            val effectInvalid = ((dirtyFirst and 0xe) == 4) or composer.h(coarse) or composer.h(fine) or composer.f(emptyState)
            var visibilityEffect = composer.P()
            if (effectInvalid || visibilityEffect === empty) {
                visibilityEffect = RowVisibilityEffect(visible, showing, coarse, fine, emptyState, null)
                composer.j0(visibilityEffect)
            }
            RuntimeHelpers.e(visibilityEffect as Function2<Any?, Any?, Any?>, composer, visible)
            // Nothing is shown while hidden and not animating.
            if (!visible && !(showing.value as Boolean)) {
                // Inside the hidden branch, the scope gets a restart object whose last argument is
                // 0, and the method returns early without reading any locals or building the row.
                val hiddenScope = composer.t()
                if (hiddenScope != null) {
                    hiddenScope.d = AnimatedBandRowRestart(visible, color, firstSize, secondSize, secondColor, thirdColor, fourthColor, container, modifier, text, firstContent, secondContent, firstFlag, callback, secondFlag, thirdFlag, fourthFlag, style, content, changed, changed1, 0)
                    return
                }
                return
            }
            val density = composer.j(CompositionLocals.density) as Density
            val viewConfig = composer.j(CompositionLocals.viewConfiguration) as TouchConfiguration
            var scopeValue = composer.P()
            if (scopeValue === empty) {
                scopeValue = RuntimeHelpers.x(composer)
                composer.j0(scopeValue)
            }
            val scope = scopeValue as TaskScope
            // The int state starts at 0 and the float state at 1.0f. Both are passed into the row
            // content.
            var intStateValue = composer.P()
            if (intStateValue === empty) {
                intStateValue = MutableIntValue(0)
                composer.j0(intStateValue)
            }
            val intState = intStateValue as MutableIntValue
            var floatStateValue = composer.P()
            if (floatStateValue === empty) {
                floatStateValue = MutableFloatValue(1.0f)
                composer.j0(floatStateValue)
            }
            val floatState = floatStateValue as MutableFloatValue
            var channelValue = composer.P()
            if (channelValue === empty) {
                // The object from LaunchShortcuts.e(-1, 6, null) is cast to Channel. It is shared
                // by the snapping effect and the row content.
                channelValue = LaunchShortcuts.e(-1, 6, null)
                composer.j0(channelValue)
            }
            val channel = channelValue as Channel<Any?>
            // The latest callback is held in its own state, and the invoker is remembered once
            // around it, so the invoker instance stays stable while it sees the current callback.
            val currentCallback = RuntimeShortcuts.O(callback, composer)
            var invokerValue = composer.P()
            if (invokerValue === empty) {
                invokerValue = LatestCallbackInvoker(4, currentCallback)
                composer.j0(invokerValue)
            }
            val callbackInvoker = invokerValue as Function0<Any?>
            val coarseChanged = composer.h(coarse)
            var handlerValue = composer.P()
            if (coarseChanged || handlerValue === empty) {
                // The progress sink is rebuilt only when the coarse animatable instance changes.
                // It feeds floatState.
                handlerValue = ProgressSink(coarse, floatState, null, 0)
                composer.j0(handlerValue)
            }
            val progressHandler = handlerValue as Function1<Any?, Any?>
            val channelEffectInvalid = composer.h(channel) or composer.h(coarse)
            var channelEffect = composer.P()
            if (channelEffectInvalid || channelEffect === empty) {
                // The channel effect is rebuilt when the channel or coarse changes and is keyed on
                // coarse.
                channelEffect = ChannelSnapper(channel, coarse, null, 6)
                composer.j0(channelEffect)
            }
            RuntimeHelpers.e(channelEffect as Function2<Any?, Any?, Any?>, composer, coarse)
            // showing.value and the row content lambda go to container.q. ((dirtyFirst shr 15) and
            // 0x380) moves the container slot from bits 22-24 into bits 7-9. Example: 8388608
            // becomes 256.
            container.q(
                showing.value,
                RuntimeHelpers.d0(
                    -33040861,
                    AnimatedRowContent(visible, scope, progressHandler, thirdFlag, density, viewConfig, coarse, channel, firstFlag, fine, intState, floatState, callbackInvoker, modifier, text, color, firstSize, secondSize, secondColor, thirdColor, secondFlag, fourthColor, style, fourthFlag,
                        firstContent, secondContent, content), composer), composer, ((dirtyFirst shr 15) and 0x380) or 0x30)
        } else {
            composer.V()
        }
        restartScope = composer.t()
        if (restartScope == null) {
            return
        }
        // This restart object carries 1 as its last argument, unlike the 0 used on the early
        // hidden return.
        restartScope.d = AnimatedBandRowRestart(visible, color, firstSize, secondSize, secondColor, thirdColor, fourthColor, container, modifier, text, firstContent, secondContent, firstFlag, callback, secondFlag, thirdFlag, fourthFlag, style, content, changed, changed1, 1)
    }

    fun clearStates(state1: MutableState<Any?>, state2: MutableState<Any?>) {
        // Both states are set to false, state1 first.
        arrayOf<MutableState<Any?>>(
            state1, state2).forEach { it.value = false }
    }

    // Explicit-composer form: the composer and the change mask are passed explicitly.
    fun Checkbox(state: CheckboxState, modifier: UiModifier, colors: CheckboxColors, isEnabled: Boolean, composer: Composer, changed: Int) {
        val toVector = ColorVectorConverter.TO_VECTOR
        var enabled = isEnabled
        composer.b0(602889212)
        // state enters by ordinal through composer.d and colors by composer.f. The slots marked by
        // 0x180 and 0x6000 are fixed whatever the caller passed.
        val dirty = changed or (if (composer.d(state.ordinal)) 4 else 2) or 0x180 or (if (composer.f(colors)) 2048 else 1024) or 0x6000
        val modifierValue: UiModifier
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            // When bit 0 of changed is clear, or B() is true, the modifier becomes ModifierCompanion.a and
            // enabled becomes true.
            composer.X()
            // defaultModifier is used both as the fallback modifier and as the base for the
            // semantics modifier.
            val defaultModifier = ModifierCompanion.a
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                modifierValue = modifier
            } else {
                modifierValue = defaultModifier
                enabled = true
            }
            composer.q()
            RuntimeShortcuts.O(null, composer)
            RuntimeShortcuts.O(composer.j(CompositionLocals.haptics) as HapticFeedback, composer)
            val stateBits = dirty and 0xe
            // The transition is labelled "CheckboxTransition" and receives the state slot ORed
            // with 0x30.
            val transition = TransitionHelpers.R(state, "CheckboxTransition", composer, stateBits or 0x30)
            val targetState = transition.d
            val target = targetState.value as CheckboxState
            composer.a0(1042973572)
            val off = CheckboxState.Off
            val boxTargetColor: Long
            // Anything other than Off takes the checked colors, including Indeterminate, enabled or
            // disabled. Off takes the unchecked ones.
            if (target != off) {
                // Example: an enabled checkbox moving to On or Indeterminate targets
                // colors.checkedBox, and a disabled one targets disabledCheckedBox.
                boxTargetColor = if (enabled) colors.checkedBox else colors.disabledCheckedBox
            } else {
                boxTargetColor = if (enabled) colors.uncheckedBox else colors.disabledUncheckedBox
            }
            composer.p(false)
            // The converter is rebuilt when the target colour's space differs from last time, so
            // the animated value is converted back in that space.
            val boxColorSpace = ColorBox.f(boxTargetColor)
            val boxColorSpaceChanged = composer.f(boxColorSpace)
            var boxConverterValue = composer.P()
            val empty = EmptySlotValue.EMPTY
            if (boxColorSpaceChanged || boxConverterValue === empty) {
                val fromVector = VectorToColor(5, boxColorSpace)
                boxConverterValue = AnimationConverter(toVector, fromVector)
                composer.j0(boxConverterValue)
            }
            val boxConverter = boxConverterValue as AnimationConverter
            // The current state is read without recording snapshot reads.
            var boxCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                boxCurrentValue = composer.P()
                if (transitionChanged || boxCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        boxCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(boxCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                boxCurrentValue = transition.c()
            }
            val boxCurrent = boxCurrentValue as CheckboxState
            composer.a0(1042973572)
            val boxInitialColor: Long
            if (boxCurrent != off) {
                boxInitialColor = if (enabled) colors.checkedBox else colors.disabledCheckedBox
            } else {
                boxInitialColor = if (enabled) colors.uncheckedBox else colors.disabledUncheckedBox
            }
            composer.p(false)
            // The box colour animates from the colour of the transition's current state to the
            // colour of its derived target state, and both use the same Off versus not-Off rule.
            val boxInitial = ColorBox(boxInitialColor)
            val boxTargetChanged = composer.f(transition)
            var boxTargetDerived = composer.P()
            if (boxTargetChanged || boxTargetDerived === empty) {
                // TransitionValueReader's index picks what it reads. The twelve readers in this
                // method use 0 through 11, two per animated value.
                boxTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 0))
                composer.j0(boxTargetDerived)
            }
            val boxTarget = (boxTargetDerived as ReadableState).value as CheckboxState
            composer.a0(1042973572)
            val boxFinalColor = if (boxTarget != off) (if (enabled) colors.checkedBox else colors.disabledCheckedBox) else (if (enabled) colors.uncheckedBox else colors.disabledUncheckedBox)
            composer.p(false)
            val boxFinal = ColorBox(boxFinalColor)
            val boxSegmentChanged = composer.f(transition)
            var boxSegment = composer.P()
            if (boxSegmentChanged || boxSegment === empty) {
                boxSegment = DerivedStates.derivedOf(TransitionValueReader(transition, 1))
                composer.j0(boxSegment)
            }
            (boxSegment as ReadableState).value as TransitionSegment
            composer.a0(-2140965955)
            val easing = StandardEasing.a
            // The box colour passes 300 and the standard easing to AnimationShortcuts.G. The
            // border colour below uses the same values.
            val boxSpec = AnimationShortcuts.G(300, easing, 2)
            composer.p(false)
            // TransitionHelpers.n returns the animated box colour, which the draw block reads.
            val boxColor = TransitionHelpers.n(transition, boxInitial, boxFinal, boxSpec, boxConverter, composer)
            val target2 = targetState.value as CheckboxState
            composer.a0(1287974351)
            // The border follows the same rule with its own fields: the checked border colors when
            // not Off, the unchecked ones when Off.
            val borderTargetColor = if (target2 != off) (if (enabled) colors.checkedBorder else colors.disabledCheckedBorder) else (if (enabled) colors.uncheckedBorder else colors.disabledUncheckedBorder)
            composer.p(false)
            // The border converter follows the same rebuild rule as the box converter, keyed on
            // the border colour's space.
            val borderColorSpace = ColorBox.f(borderTargetColor)
            val borderColorSpaceChanged = composer.f(borderColorSpace)
            var borderConverterValue = composer.P()
            if (borderColorSpaceChanged || borderConverterValue === empty) {
                val fromVector = VectorToColor(5, borderColorSpace)
                borderConverterValue = AnimationConverter(toVector, fromVector)
                composer.j0(borderConverterValue)
            }
            val borderConverter = borderConverterValue as AnimationConverter
            var borderCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                borderCurrentValue = composer.P()
                if (transitionChanged || borderCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        borderCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(borderCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                borderCurrentValue = transition.c()
            }
            val borderCurrent = borderCurrentValue as CheckboxState
            composer.a0(1287974351)
            val borderInitialColor = if (borderCurrent != off) (if (enabled) colors.checkedBorder else colors.disabledCheckedBorder) else (if (enabled) colors.uncheckedBorder else colors.disabledUncheckedBorder)
            composer.p(false)
            val borderInitial = ColorBox(borderInitialColor)
            val borderTargetChanged = composer.f(transition)
            var borderTargetDerived = composer.P()
            if (borderTargetChanged || borderTargetDerived === empty) {
                borderTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 2))
                composer.j0(borderTargetDerived)
            }
            val borderTarget = (borderTargetDerived as ReadableState).value as CheckboxState
            composer.a0(1287974351)
            val borderFinalColor = if (borderTarget != off) (if (enabled) colors.checkedBorder else colors.disabledCheckedBorder) else (if (enabled) colors.uncheckedBorder else colors.disabledUncheckedBorder)
            composer.p(false)
            val borderFinal = ColorBox(borderFinalColor)
            val borderSegmentChanged = composer.f(transition)
            var borderSegment = composer.P()
            if (borderSegmentChanged || borderSegment === empty) {
                borderSegment = DerivedStates.derivedOf(TransitionValueReader(transition, 3))
                composer.j0(borderSegment)
            }
            (borderSegment as ReadableState).value as TransitionSegment
            composer.a0(-1895965176)
            val borderSpec = AnimationShortcuts.G(300, easing, 2)
            composer.p(false)
            // The animated border colour is read by the draw block along with the box colour.
            val borderColor = TransitionHelpers.n(transition, borderInitial, borderFinal, borderSpec, borderConverter, composer)
            val floatConverter = FloatConverters.l
            var checkCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                checkCurrentValue = composer.P()
                if (transitionChanged || checkCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        checkCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(checkCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                checkCurrentValue = transition.c()
            }
            val checkCurrent = checkCurrentValue as CheckboxState
            composer.a0(-1311926871)
            // The check fraction is 1 for any state other than Off and 0 for Off, so Indeterminate
            // also reads 1.
            val checkInitial = if (checkCurrent != off) 1.0f else 0.0f
            composer.p(false)
            val checkTargetChanged = composer.f(transition)
            var checkTargetDerived = composer.P()
            if (checkTargetChanged || checkTargetDerived === empty) {
                checkTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 4))
                composer.j0(checkTargetDerived)
            }
            val checkTarget = (checkTargetDerived as ReadableState).value as CheckboxState
            composer.a0(-1311926871)
            val checkFinal = if (checkTarget != off) 1.0f else 0.0f
            composer.p(false)
            val checkSegmentChanged = composer.f(transition)
            var checkSegmentDerived = composer.P()
            if (checkSegmentChanged || checkSegmentDerived === empty) {
                checkSegmentDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 5))
                composer.j0(checkSegmentDerived)
            }
            val checkSegment = (checkSegmentDerived as ReadableState).value as TransitionSegment
            composer.a0(241507497)
            // When the segment's b is not Off, 10 goes to AnimationShortcuts.G. When it is Off,
            // 150 is used.
            val checkSpec = if (checkSegment.b != off) AnimationShortcuts.G(10, easing, 2) else AnimationShortcuts.G(150, easing, 2)
            composer.p(false)
            val checkFraction = TransitionHelpers.n(transition, checkInitial, checkFinal, checkSpec, floatConverter, composer)
            val startSpecFactory = CheckMarkSpecFactory(0)
            var startCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                startCurrentValue = composer.P()
                if (transitionChanged || startCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        startCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(startCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                startCurrentValue = transition.c()
            }
            val startCurrent = startCurrentValue as CheckboxState
            composer.a0(-31533585)
            // The check mark start value is 0.186 when not Off and 0.1 when Off. Its animation
            // spec comes from CheckMarkSpecFactory(0) applied to the segment.
            val startInitial = if (startCurrent != off) 0.186f else 0.1f
            composer.p(false)
            val startTargetChanged = composer.f(transition)
            var startTargetDerived = composer.P()
            if (startTargetChanged || startTargetDerived === empty) {
                startTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 6))
                composer.j0(startTargetDerived)
            }
            val startTarget = (startTargetDerived as ReadableState).value as CheckboxState
            composer.a0(-31533585)
            val startFinal = if (startTarget != off) 0.186f else 0.1f
            composer.p(false)
            val startSegmentChanged = composer.f(transition)
            var startSegment = composer.P()
            if (startSegmentChanged || startSegment === empty) {
                startSegment = DerivedStates.derivedOf(TransitionValueReader(transition, 7))
                composer.j0(startSegment)
            }
            val checkStartFraction = TransitionHelpers.n(transition, startInitial, startFinal, startSpecFactory.f((startSegment as ReadableState).value, composer, 0) as AnimationSpec, floatConverter, composer)
            val endSpecFactory = CheckMarkSpecFactory(1)
            var endCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                endCurrentValue = composer.P()
                if (transitionChanged || endCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        endCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(endCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                endCurrentValue = transition.c()
            }
            val endCurrent = endCurrentValue as CheckboxState
            composer.a0(1321923560)
            // The check mark end value is 0.803 when not Off and 0.1 when Off, with the spec from
            // CheckMarkSpecFactory(1).
            val endInitial = if (endCurrent != off) 0.803f else 0.1f
            composer.p(false)
            val endTargetChanged = composer.f(transition)
            var endTargetDerived = composer.P()
            if (endTargetChanged || endTargetDerived === empty) {
                endTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 8))
                composer.j0(endTargetDerived)
            }
            val endTarget = (endTargetDerived as ReadableState).value as CheckboxState
            composer.a0(1321923560)
            val endFinal = if (endTarget != off) 0.803f else 0.1f
            composer.p(false)
            val endSegmentChanged = composer.f(transition)
            var endSegment = composer.P()
            if (endSegmentChanged || endSegment === empty) {
                endSegment = DerivedStates.derivedOf(TransitionValueReader(transition, 9))
                composer.j0(endSegment)
            }
            val checkEndFraction = TransitionHelpers.n(transition, endInitial, endFinal, endSpecFactory.f((endSegment as ReadableState).value, composer, 0) as AnimationSpec, floatConverter, composer)
            var indeterminateCurrentValue: Any?
            if (!transition.g()) {
                composer.a0(1666573488)
                val transitionChanged = composer.f(transition)
                indeterminateCurrentValue = composer.P()
                if (transitionChanged || indeterminateCurrentValue === empty) {
                    val snapshot = PointerSnapshotShortcuts.u()
                    val observer: Function1<Any?, Any?>?
                    if (snapshot != null) {
                        observer = snapshot.e()
                    } else {
                        observer = null
                    }
                    val previous = PointerSnapshotShortcuts.D(snapshot)
                    try {
                        indeterminateCurrentValue = transition.c()
                    } finally {
                        PointerSnapshotShortcuts.K(snapshot, previous, observer)
                    }
                    composer.j0(indeterminateCurrentValue)
                }
                composer.p(false)
            } else {
                composer.a0(1666827533)
                composer.p(false)
                indeterminateCurrentValue = transition.c()
            }
            val indeterminateCurrent = indeterminateCurrentValue as CheckboxState
            composer.a0(132540808)
            val indeterminate = CheckboxState.Indeterminate
            // This fraction is 1 only for Indeterminate. On and Off both give 0.
            val indeterminateInitial = if (indeterminateCurrent == indeterminate) 1.0f else 0.0f
            composer.p(false)
            val indeterminateTargetChanged = composer.f(transition)
            var indeterminateTargetDerived = composer.P()
            if (indeterminateTargetChanged || indeterminateTargetDerived === empty) {
                indeterminateTargetDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 10))
                composer.j0(indeterminateTargetDerived)
            }
            val indeterminateTarget = (indeterminateTargetDerived as ReadableState).value as CheckboxState
            composer.a0(132540808)
            val indeterminateFinal = if (indeterminateTarget == indeterminate) 1.0f else 0.0f
            composer.p(false)
            val indeterminateSegmentChanged = composer.f(transition)
            var indeterminateSegmentDerived = composer.P()
            if (indeterminateSegmentChanged || indeterminateSegmentDerived === empty) {
                indeterminateSegmentDerived = DerivedStates.derivedOf(TransitionValueReader(transition, 11))
                composer.j0(indeterminateSegmentDerived)
            }
            val indeterminateSegment = (indeterminateSegmentDerived as ReadableState).value as TransitionSegment
            composer.a0(1382772872)
            // The spec passes 200 when the segment's b is Indeterminate and 150 otherwise.
            val indeterminateSpec = if (indeterminateSegment.b == indeterminate) AnimationShortcuts.G(200, easing, 2) else AnimationShortcuts.G(150, easing, 2)
            composer.p(false)
            val indeterminateFraction = TransitionHelpers.n(transition, indeterminateInitial, indeterminateFinal, indeterminateSpec, floatConverter, composer)
            val shape = CheckboxShapes.BOX
            var drawCacheValue = composer.P()
            if (drawCacheValue === empty) {
                // The path is created once and handed to every draw block, so drawing reuses one
                // path object.
                drawCacheValue = PathFactory.a()
                composer.j0(drawCacheValue)
            }
            val drawCache = drawCacheValue as PlatformPath
            var indicationSpringValue = composer.P()
            if (indicationSpringValue === empty) {
                // The ripple indication is created once from AnimationShortcuts.D(0.99f, 986.96f,
                // null, 4) and reused.
                indicationSpringValue = RippleIndication(AnimationShortcuts.D(0.99f, 986.96f, null, 4))
                composer.j0(indicationSpringValue)
            }
            val indicationSpring = indicationSpringValue as RippleIndication
            composer.a0(-876834738)
            // The semantics lambda is rebuilt only when the state slot reads changed. It captures
            // state and enabled.
            val stateChanged = stateBits == 4
            var semanticsValue = composer.P()
            if (stateChanged || semanticsValue === empty) {
                semanticsValue = CheckboxSemantics(state, enabled)
                composer.j0(semanticsValue)
            }
            val semanticsModifier = Modifiers.semantics(defaultModifier, semanticsValue as Function1<Any?, Any?>)
            composer.p(false)
            // The checkbox is fixed at 26 by 26 on top of the chosen modifier.
            val sizedModifier = SizeShortcuts.n(modifierValue).c(SizeElement(26.0f, 26.0f, 26.0f, 26.0f, false))
            var interactionSourceValue = composer.P()
            if (interactionSourceValue === empty) {
                interactionSourceValue = InteractionSource()
                composer.j0(interactionSourceValue)
            }
            val interactionSource = interactionSourceValue as InteractionSource
            val toggleModifier = NoValueMarker.clip(sizedModifier.c(if (indicationSpring != null) IndicationElement(interactionSource, indicationSpring, enabled)
                    else if (indicationSpring == null) IndicationElement(interactionSource, null, enabled)
                    else if (interactionSource != null) IndicationModifiers.a(interactionSource, indicationSpring).c(IndicationElement(interactionSource, null, enabled)) else LaunchShortcuts.p(defaultModifier, IndicationElement(null, indicationSpring, enabled))), shape)
            // The draw block is rebuilt when any animated value object or the path instance
            // changes.
            val drawInvalid = composer.f(boxColor) or composer.f(borderColor) or composer.f(checkFraction) or composer.f(checkStartFraction) or composer.f(checkEndFraction) or composer.f(indeterminateFraction) or composer.h(drawCache)
            var drawBlock = composer.P()
            if (drawInvalid || drawBlock === empty) {
                drawBlock = CheckboxDraw(boxColor, borderColor, checkFraction, checkStartFraction, checkEndFraction, indeterminateFraction, drawCache)
                composer.j0(drawBlock)
            }
            // The draw block is applied before the semantics modifier is appended.
            val drawModifier = LayoutShortcuts.q(toggleModifier, drawBlock as Function1<Any?, Any?>).c(semanticsModifier)
            // Emits the layout node that holds the drawn checkbox.
            val measurePolicy = BoxPolicies.forAlignment(WindowAlignments.TOP_START, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = LaunchShortcuts.E(composer, drawModifier)
            val factory = UiNodeSetters.factory
            composer.d0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            // Each NodeUpdater call writes one value into the node before it is closed with p(true).
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy)
            NodeUpdater.set(UiNodeSetters.setLocals, composer, localMap)
            NodeUpdater.set(UiNodeSetters.setKeyHash, composer, hashCode)
            NodeUpdater.init(UiNodeSetters.applyKeyHash, composer)
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized)
            composer.p(true)
        } else {
            composer.V()
            // On the skip path the caller's modifier is kept for the restart object, but enabled
            // stays at the passed value.
            modifierValue = modifier
        }
        val restartScope = composer.t()
        if (restartScope != null) {
            // The restart object gets modifierValue, which is the default modifier when the body
            // replaced it.
            restartScope.d = CheckboxRestart(state, modifierValue, colors, enabled, changed)
        }
    }


    @JvmField
    var cache: ScreenCache? = null

    lateinit var config: ScreenConfig

    lateinit var byteTable: ByteArray

    lateinit var auxByteTable: ByteArray

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BandMenuPanel(
        state: BandScreenState,
        source: BandSource,
        deviceBands: DeviceBands,
        syncEnabled: Boolean,
        splitNr: Boolean,
        modemBands: ModemBands,
        refreshKey: Int,
        showQuickSelect: Boolean,
        showUsageSetting: Boolean,
        showNrMode: Boolean,
        nrModeEnabled: Boolean,
        composer: UiComposer,
        changed: Int
    ) {
        // The device band sets are read before the group starts. The remembered intersections
        // below capture them.
        val deviceLte = deviceBands.lte
        val deviceWcdma = deviceBands.wcdma
        val deviceGsm = deviceBands.gsm
        val deviceNr = deviceBands.nr
        composer.startRestartGroup(-13286472)
        // Dirty bits per parameter: "changed" pattern in the low bit of each slot
        val dirty = changed or
            (if (composer.changed(state)) 4 else 2) or
            (if (composer.changed(source)) 32 else 16) or
            (if (composer.changed(deviceBands)) 256 else 128) or
            (if (composer.changed(syncEnabled)) 2048 else 1024) or
            (if (composer.changed(splitNr)) 16384 else 8192) or
            (if (composer.changed(modemBands)) 131072 else 65536) or
            (if (composer.changed(refreshKey)) 1048576 else 524288) or
            (if (composer.changed(showQuickSelect)) 8388608 else 4194304) or
            (if (composer.changed(showUsageSetting)) 67108864 else 33554432) or
            (if (composer.changed(showNrMode)) 536870912 else 268435456)
        val nrModeDirty: Int
        if (composer.changed(nrModeEnabled)) {
            nrModeDirty = 4
        } else {
            nrModeDirty = 2
        }
        // nrModeDirty is only 4 or 2. (4 and 3) is 0, which differs from 2, so a changed
        // nrModeEnabled alone makes the body run.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (nrModeDirty and 3) != 2)) {
            val haptics = composer.consume(UiLocals.haptics) as Haptics
            val deviceBandsBits = dirty and 0x380
            val modemBandsBits = dirty and 0x70000
            // All six intersections are recomputed together when either the deviceBands slot (256)
            // or the modemBands slot (131072) reads changed.
            val bandsChanged = deviceBandsBits == 256 || modemBandsBits == 131072
            val empty = Slots.empty

            var gsmValue: Any? = composer.rememberedValue()
            if (bandsChanged || gsmValue === empty) {
                gsmValue = deviceGsm.intersect(modemBands.gsm)
                composer.updateRememberedValue(gsmValue)
            }
            val gsmSet = gsmValue as Set<*>

            var wcdmaValue: Any? = composer.rememberedValue()
            if (bandsChanged || wcdmaValue === empty) {
                wcdmaValue = deviceWcdma.intersect(modemBands.wcdma)
                composer.updateRememberedValue(wcdmaValue)
            }
            val wcdmaSet = wcdmaValue as Set<*>

            var lteValue: Any? = composer.rememberedValue()
            if (bandsChanged || lteValue === empty) {
                lteValue = deviceLte.intersect(modemBands.lte)
                composer.updateRememberedValue(lteValue)
            }
            val lteSet = lteValue as Set<*>

            var nsaValue: Any? = composer.rememberedValue()
            if (bandsChanged || nsaValue === empty) {
                // NSA and SA are each intersected with the device's single NR set. Example:
                // deviceNr {1, 78}, nrNsa {78} and nrSa {1} give nsaSet {78} and saSet {1}.
                nsaValue = deviceNr.intersect(modemBands.nrNsa)
                composer.updateRememberedValue(nsaValue)
            }
            val nsaSet = nsaValue as Set<*>

            var saValue: Any? = composer.rememberedValue()
            if (bandsChanged || saValue === empty) {
                saValue = deviceNr.intersect(modemBands.nrSa)
                composer.updateRememberedValue(saValue)
            }
            val saSet = saValue as Set<*>

            var nrValue: Any? = composer.rememberedValue()
            if (bandsChanged || nrValue === empty) {
                // The combined NR set uses the union of both modem NR sets, so the example above
                // gives nrSet {1, 78}.
                val modemNr = modemBands.nrNsa + modemBands.nrSa
                nrValue = deviceNr.intersect(modemNr)
                composer.updateRememberedValue(nrValue)
            }
            val nrSet = nrValue as Set<*>

            // Each list is rebuilt from its set only when composer.changed sees a different set.
            // The order follows the set's iteration order.
            val gsmChanged = composer.changed(gsmSet)
            var gsmListValue: Any? = composer.rememberedValue()
            if (gsmChanged || gsmListValue === empty) {
                gsmListValue = gsmSet.toList()
                composer.updateRememberedValue(gsmListValue)
            }
            val gsmList = gsmListValue as List<*>

            val wcdmaChanged = composer.changed(wcdmaSet)
            var wcdmaListValue: Any? = composer.rememberedValue()
            if (wcdmaChanged || wcdmaListValue === empty) {
                wcdmaListValue = wcdmaSet.toList()
                composer.updateRememberedValue(wcdmaListValue)
            }
            val wcdmaList = wcdmaListValue as List<*>

            val lteChanged = composer.changed(lteSet)
            var lteListValue: Any? = composer.rememberedValue()
            if (lteChanged || lteListValue === empty) {
                lteListValue = lteSet.toList()
                composer.updateRememberedValue(lteListValue)
            }
            val lteList = lteListValue as List<*>

            val nsaChanged = composer.changed(nsaSet)
            var nsaListValue: Any? = composer.rememberedValue()
            if (nsaChanged || nsaListValue === empty) {
                nsaListValue = nsaSet.toList()
                composer.updateRememberedValue(nsaListValue)
            }
            val nsaList = nsaListValue as List<*>

            val saChanged = composer.changed(saSet)
            var saListValue: Any? = composer.rememberedValue()
            if (saChanged || saListValue === empty) {
                saListValue = saSet.toList()
                composer.updateRememberedValue(saListValue)
            }
            val saList = saListValue as List<*>

            val nrChanged = composer.changed(nrSet)
            var nrListValue: Any? = composer.rememberedValue()
            if (nrChanged || nrListValue === empty) {
                nrListValue = nrSet.toList()
                composer.updateRememberedValue(nrListValue)
            }
            val nrList = nrListValue as List<*>

            val splitBits = dirty and 0xe000
            val syncBits = dirty and 0x1c00
            val stateBits = dirty and 0xe
            var modeEffect: Any? = composer.rememberedValue()
            // The split effect is rebuilt when the splitNr, syncEnabled or state slot reads
            // changed, and it runs keyed on splitNr.
            if (splitBits == 16384 || syncBits == 2048 || stateBits == 4 || modeEffect === empty) {
                modeEffect = NrSplitEffect(splitNr, syncEnabled, state, null)
                composer.updateRememberedValue(modeEffect)
            }
            ComposeHelpers.launchedEffect(modeEffect as EffectBlock, composer, splitNr)

            val sourceBits = dirty and 0x70
            var loadEffect: Any? = composer.rememberedValue()
            // The load effect is rebuilt on a change of sync, source or state, and keyed on both
            // source and refreshKey, so a new refreshKey reruns it.
            if (syncBits == 2048 || sourceBits == 32 || stateBits == 4 || loadEffect === empty) {
                loadEffect = BandSourceEffect(source, state, syncEnabled, null)
                composer.updateRememberedValue(loadEffect)
            }
            ComposeHelpers.launchedEffect(source, refreshKey, loadEffect as EffectBlock, composer)

            // Column node
            val modifier = ModifierRoot.instance
            val columnModifier = SizeModifiers.fillMaxWidth(modifier)
            val policy = ColumnPolicies.columnPolicy(Layouts.top, Alignments.start, composer, 0)
            val keyHash = currentKeyHash(composer).hashCode()
            val locals = composer.currentLocals()
            val materialized = UiParts.materialize(composer, columnModifier)
            val factory = NodeUpdaters.constructor
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeOps.set(NodeUpdaters.setMeasurePolicy, composer, policy)
            NodeOps.set(NodeUpdaters.setLocals, composer, locals)
            NodeOps.set(NodeUpdaters.setKeyHash, composer, keyHash)
            NodeOps.applyUpdater(NodeUpdaters.onAttach, composer)
            NodeOps.set(NodeUpdaters.setModifier, composer, materialized)

            // Radio technologies the device has bands for
            val shownRats = ArrayList<Rat>()
            for (rat in Rat.entries) {
                // Rat ordinals 0 to 3 map to GSM, WCDMA, LTE and NR device sets. Any further entry
                // would throw NoWhenBranchMatchedException.
                val available = when (rat.ordinal) {
                    0 -> deviceGsm
                    1 -> deviceWcdma
                    2 -> deviceLte
                    3 -> deviceNr
                    else -> throw NoWhenBranchMatchedException()
                }
                if (available.isEmpty()) {
                    continue
                }
                shownRats.add(rat)
            }
            // all returns true on an empty list, which is why the summary checks for shown RATs
            // before picking the all-RATs string.
            val allAuto = shownRats.all { state.autoRats[it] == true }

            val summary: String
            // Example: GSM and LTE shown, both auto, gives the all-RATs string. With only LTE
            // auto, the summary is LTE's label alone.
            if (allAuto && !shownRats.isEmpty()) {
                composer.startReplaceGroup(1088604826)
                summary = UiText.stringResource(R.string.bands_auto_all_rats, composer)
                composer.endReplaceGroup()
            } else if (state.autoRats.values.any { it } && !shownRats.isEmpty()) {
                composer.startReplaceGroup(1088612652)
                // The any check above looks at every entry of autoRats, so a RAT with no device
                // bands that is set to auto reaches this branch and can yield an empty summary.
                val autoOn = ArrayList<Rat>()
                for (rat in shownRats) {
                    if (state.autoRats[rat] == true) {
                        autoOn.add(rat)
                    }
                }
                var labelFn: Any? = composer.rememberedValue()
                if (labelFn === empty) {
                    labelFn = RatLabelLambda(6)
                    composer.updateRememberedValue(labelFn)
                }
                // The label lambda is remembered once, so its instance stays stable across
                // compositions.
                summary = autoOn.joinToString(", ", transform = labelFn as (Rat) -> CharSequence)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1088609202)
                summary = UiText.stringResource(R.string.common_none, composer)
                composer.endReplaceGroup()
            }

            Cards.card(
                Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1),
                null,
                ComposeHelpers.composableLambda(1239187295, AutoRatCardContent(0, shownRats, state, summary, allAuto), composer),
                composer,
                24582,
                14
            )

            if (showNrMode && !deviceNr.isEmpty()) {
                composer.startReplaceGroup(-611357633)
                UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                NodeOps.textLabel(UiText.stringResource(R.string.bands_nr_mode, composer), null, null, composer, 0, 14)
                // Mode ordinals map onto the option list: 0 selects "SA" (index 1), 1 selects
                // "NSA" (index 2), and 2 or 3 select "SA/NSA" (index 0).
                val selectedIndex = when ((state.nrMode.value as NrMode).ordinal) {
                    0 -> 1
                    1 -> 2
                    2, 3 -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
                val options = listOf("SA/NSA", "SA", "NSA")
                // The selection handler is rebuilt when the nrModeEnabled slot or the state slot
                // reads changed, or when the haptics instance differs.
                val selectChanged = ((nrModeDirty and 0xe) == 4) or composer.changedInstance(haptics) or (stateBits == 4)
                var onSelect: Any? = composer.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = OptionSelectHandler(nrModeEnabled, haptics, state, 0)
                    composer.updateRememberedValue(onSelect)
                }
                // When nrModeEnabled is false, the selector is drawn at alpha 0.4. The handler
                // receives nrModeEnabled as its first argument.
                UiParts.segmentedSelector(
                    options,
                    selectedIndex,
                    onSelect as (Int) -> Unit,
                    SizeModifiers.fillMaxWidth(modifier).then(if (nrModeEnabled) modifier else Cards.alpha(modifier, 0.4f)),
                    null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    null, composer, 6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-610138124)
                composer.endReplaceGroup()
            }

            if (showUsageSetting) {
                composer.startReplaceGroup(-610078108)
                UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
                NodeOps.textLabel(UiText.stringResource(R.string.bands_usage_setting, composer), null, null, composer, 0, 14)
                // An UNKNOWN usage setting dims the selector and is passed to the handler as
                // usageKnown false.
                val usageKnown = (state.usageSetting.value as UsageSetting) != UsageSetting.UNKNOWN
                val options = listOf(
                    UiText.stringResource(R.string.bands_voice_centric, composer),
                    UiText.stringResource(R.string.bands_data_centric, composer)
                )
                // DATA selects the second option and every other value, UNKNOWN included, selects
                // the first.
                val selectedIndex = if ((state.usageSetting.value as UsageSetting) == UsageSetting.DATA) 1 else 0
                val selectChanged = composer.changed(usageKnown) or composer.changedInstance(haptics) or (stateBits == 4)
                var onSelect: Any? = composer.rememberedValue()
                if (selectChanged || onSelect === empty) {
                    onSelect = OptionSelectHandler(usageKnown, haptics, state, 1)
                    composer.updateRememberedValue(onSelect)
                }
                UiParts.segmentedSelector(
                    options,
                    selectedIndex,
                    onSelect as (Int) -> Unit,
                    SizeModifiers.fillMaxWidth(modifier).then(if (usageKnown) modifier else Cards.alpha(modifier, 0.4f)),
                    null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    null, composer, 0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-609201676)
                composer.endReplaceGroup()
            }

            // Only the opening key differs between the branches. The spacer exists only when quick
            // select is shown, and one endReplaceGroup closes both.
            if (showQuickSelect) {
                composer.startReplaceGroup(1088732695)
                UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
            } else {
                composer.startReplaceGroup(-608985420)
            }
            composer.endReplaceGroup()

            // "All selected" states per band group
            val nrAllChanged = (stateBits == 4) or composer.changed(nrSet) or (splitBits == 16384)
            // Each "all selected" flag is a derived state, rebuilt when its set or the state slot
            // changes. The NR ones also depend on the splitNr slot.
            var nrAllValue: Any? = composer.rememberedValue()
            if (nrAllChanged || nrAllValue === empty) {
                nrAllValue = DerivedStates.derivedOf(AllNrSelected(splitNr, nrSet, state, 0))
                composer.updateRememberedValue(nrAllValue)
            }
            val nrAllState = nrAllValue as ValueState

            // The NSA and SA flags also receive the combined NR flag.
            val nsaAllChanged = (stateBits == 4) or composer.changed(nsaSet) or (splitBits == 16384)
            var nsaAllValue: Any? = composer.rememberedValue()
            if (nsaAllChanged || nsaAllValue === empty) {
                nsaAllValue = DerivedStates.derivedOf(NrSubsetSelected(splitNr, nsaSet, state, nrAllState, 0))
                composer.updateRememberedValue(nsaAllValue)
            }
            val nsaAllState = nsaAllValue as ValueState

            val saAllChanged = composer.changed(saSet) or (stateBits == 4) or (splitBits == 16384)
            var saAllValue: Any? = composer.rememberedValue()
            if (saAllChanged || saAllValue === empty) {
                saAllValue = DerivedStates.derivedOf(NrSubsetSelected(splitNr, saSet, state, nrAllState, 1))
                composer.updateRememberedValue(saAllValue)
            }
            val saAllState = saAllValue as ValueState

            val lteAllChanged = composer.changed(lteSet) or (stateBits == 4)
            var lteAllValue: Any? = composer.rememberedValue()
            if (lteAllChanged || lteAllValue === empty) {
                lteAllValue = DerivedStates.derivedOf(AllBandsSelected(lteSet, state, 0))
                composer.updateRememberedValue(lteAllValue)
            }
            val lteAllState = lteAllValue as ValueState

            val wcdmaAllChanged = (stateBits == 4) or composer.changed(wcdmaSet)
            var wcdmaAllValue: Any? = composer.rememberedValue()
            if (wcdmaAllChanged || wcdmaAllValue === empty) {
                wcdmaAllValue = DerivedStates.derivedOf(AllBandsSelected(wcdmaSet, state, 1))
                composer.updateRememberedValue(wcdmaAllValue)
            }
            val wcdmaAllState = wcdmaAllValue as ValueState

            val gsmAllChanged = (stateBits == 4) or composer.changed(gsmSet)
            var gsmAllValue: Any? = composer.rememberedValue()
            if (gsmAllChanged || gsmAllValue === empty) {
                gsmAllValue = DerivedStates.derivedOf(AllBandsSelected(gsmSet, state, 2))
                composer.updateRememberedValue(gsmAllValue)
            }
            val gsmAllState = gsmAllValue as ValueState

            // everythingSelected needs all four families selected. In split mode the NR part still
            // comes from the combined NR flag.
            val nrAllSelected = isSet(nrAllState)
            val everythingSelected: Boolean
            if ((gsmAllState.value as Boolean) && (wcdmaAllState.value as Boolean) &&
                (lteAllState.value as Boolean) && isSet(nrAllState)
            ) {
                everythingSelected = true
            } else {
                everythingSelected = false
            }

            var pendingValue: Any? = composer.rememberedValue()
            if (pendingValue === empty) {
                pendingValue = MutableStates.mutableOf(null)
                composer.updateRememberedValue(pendingValue)
            }
            val pending = pendingValue as MutableValueState
            // The pending preset is read here so the effect below is keyed on it and reruns
            // whenever it changes.
            val pendingPreset = pending.value as Pair<*, *>?
            var pendingEffect: Any? = composer.rememberedValue()
            if (pendingEffect === empty) {
                pendingEffect = PendingSelectionEffect(pending, null, 1)
                composer.updateRememberedValue(pendingEffect)
            }
            ComposeHelpers.launchedEffect(pendingEffect as EffectBlock, composer, pendingPreset)

            // Quick-select presets: label to preset id
            val nrEmpty = deviceNr.isEmpty()
            val presets: List<Pair<String, Int>>
            // Preset ids are fixed: 0 for all bands, 1-3 for NR variants, 4-6 for LTE, WCDMA and
            // GSM. Split mode offers all 5G, NR-SA and NR-NSA, combined mode a single NR entry,
            // and without device NR both drop the NR ids.
            if (splitNr) {
                composer.startReplaceGroup(-606786404)
                if (!nrEmpty) {
                    composer.startReplaceGroup(-606765107)
                    presets = listOf(
                        UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                        UiText.stringResource(R.string.bands_all_5g, composer) to 1,
                        UiText.stringResource(R.string.bands_all_nr_sa, composer) to 2,
                        UiText.stringResource(R.string.bands_all_nr_nsa, composer) to 3,
                        UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                        UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                        UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-606250476)
                    presets = listOf(
                        UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                        UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                        UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                        UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-605903741)
                if (!nrEmpty) {
                    composer.startReplaceGroup(-605882444)
                    presets = listOf(
                        UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                        UiText.stringResource(R.string.bands_all_nr, composer) to 1,
                        UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                        UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                        UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-605497548)
                    presets = listOf(
                        UiText.stringResource(R.string.bands_all_bands, composer) to 0,
                        UiText.stringResource(R.string.bands_all_lte, composer) to 4,
                        UiText.stringResource(R.string.bands_all_wcdma, composer) to 5,
                        UiText.stringResource(R.string.bands_all_gsm, composer) to 6
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }

            // Presets are grouped into rows by id range, and empty rows are dropped. Example:
            // combined NR with device NR gives three rows: [all], [all NR], [LTE, WCDMA, GSM].
            val allGroup = presets.filter { it.second == 0 }
            val nrGroup = presets.filter { it.second in 1..3 }
            val legacyGroup = presets.filter { it.second in 4..6 }
            val presetRows = listOf(allGroup, nrGroup, legacyGroup).filter { !it.isEmpty() }

            if (showQuickSelect) {
                composer.startReplaceGroup(1088868763)
                val paddedModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                // The quick-select content receives every set and "all selected" state plus the
                // pending state, which it sets when a preset is picked.
                val content = QuickSelectContent(
                    presetRows, everythingSelected, gsmSet, state, wcdmaSet, lteSet, splitNr, nrSet, nrAllSelected,
                    saAllState, saSet, nsaAllState, nsaSet, lteAllState, wcdmaAllState, gsmAllState, pending
                )
                Cards.card(paddedModifier, null, ComposeHelpers.composableLambda(48718643, content, composer), composer, 24582, 14)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-601165484)
                composer.endReplaceGroup()
            }
            UiText.spacer(composer, SizeModifiers.height(modifier, 6.0f))

            // With any NR bands, split mode shows separate SA and NSA cards, each only if its set
            // is non-empty. Combined mode shows one NR card.
            if (!nrSet.isEmpty()) {
                composer.startReplaceGroup(-601004563)
                if (splitNr) {
                    composer.startReplaceGroup(-600997743)
                    if (!saSet.isEmpty()) {
                        composer.startReplaceGroup(-600979205)
                        val saSelected = saAllState.value as Boolean
                        val toggleChanged = composer.changed(saAllState) or composer.changedInstance(saSet) or (stateBits == 4)
                        var toggle: Any? = composer.rememberedValue()
                        if (toggleChanged || toggle === empty) {
                            toggle = ToggleAllBands(saSet, saAllState, state, 5)
                            composer.updateRememberedValue(toggle)
                        }
                        bandSectionHeader("NR-SA", haptics, toggle as ClickAction, composer, 6)
                        val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                        val colors: CardColorSet
                        // A section not fully selected gets the blended surface colour from
                        // dimmedCardColor. A fully selected one passes 0L with mask 3.
                        if (!saSelected) {
                            composer.startReplaceGroup(1089008154)
                            colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1089010909)
                            colors = CardStyles.colors(0L, composer, 3)
                            composer.endReplaceGroup()
                        }
                        Cards.card(
                            cardModifier, colors,
                            ComposeHelpers.composableLambda(1141405610, BandGridContent(saList, state, 5), composer),
                            composer, 24582, 6
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-600247884)
                        composer.endReplaceGroup()
                    }
                    if (!nsaSet.isEmpty()) {
                        composer.startReplaceGroup(-600178444)
                        val nsaSelected = nsaAllState.value as Boolean
                        val toggleChanged = composer.changed(nsaAllState) or composer.changedInstance(nsaSet) or (stateBits == 4)
                        var toggle: Any? = composer.rememberedValue()
                        if (toggleChanged || toggle === empty) {
                            toggle = ToggleAllBands(nsaSet, nsaAllState, state, 0)
                            composer.updateRememberedValue(toggle)
                        }
                        bandSectionHeader("NR-NSA", haptics, toggle as ClickAction, composer, 6)
                        val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                        val colors: CardColorSet
                        if (!nsaSelected) {
                            composer.startReplaceGroup(1089034138)
                            colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1089036893)
                            colors = CardStyles.colors(0L, composer, 3)
                            composer.endReplaceGroup()
                        }
                        val nsaContent = ComposeHelpers.composableLambda(-781792927, BandGridContent(nsaList, state, 0), composer)
                        Cards.card(cardModifier, colors, nsaContent, composer, 24582, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-599440396)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-599399042)
                    val nrSelected = isSet(nrAllState)
                    val toggleChanged = composer.changed(nrAllState) or composer.changedInstance(nrSet) or (stateBits == 4)
                    var toggle: Any? = composer.rememberedValue()
                    if (toggleChanged || toggle === empty) {
                        toggle = ToggleAllBands(nrSet, nrAllState, state, 1)
                        composer.updateRememberedValue(toggle)
                    }
                    bandSectionHeader("NR", haptics, toggle as ClickAction, composer, 6)
                    val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                    val colors: CardColorSet
                    if (!nrSelected) {
                        composer.startReplaceGroup(1089057754)
                        colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1089060381)
                        colors = CardStyles.colors(0L, composer, 3)
                        composer.endReplaceGroup()
                    }
                    Cards.card(
                        cardModifier, colors,
                        ComposeHelpers.composableLambda(2008079704, BandGridContent(nrList, state, 1), composer),
                        composer, 24582, 6
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-598722188)
                composer.endReplaceGroup()
            }

            // The LTE, WCDMA and GSM sections repeat the NR pattern: header with a toggle-all
            // action, colour chosen by the "all selected" flag, and a grid of the section's list.
            if (!lteSet.isEmpty()) {
                composer.startReplaceGroup(-598664621)
                val lteSelected = lteAllState.value as Boolean
                val toggleChanged = composer.changed(lteAllState) or composer.changedInstance(lteSet) or (stateBits == 4)
                var toggle: Any? = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = ToggleAllBands(lteSet, lteAllState, state, 2)
                    composer.updateRememberedValue(toggle)
                }
                bandSectionHeader("LTE", haptics, toggle as ClickAction, composer, 6)
                val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                val colors: CardColorSet
                if (!lteSelected) {
                    composer.startReplaceGroup(1089080378)
                    colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1089082877)
                    colors = CardStyles.colors(0L, composer, 3)
                    composer.endReplaceGroup()
                }
                Cards.card(
                    cardModifier, colors,
                    ComposeHelpers.composableLambda(-1140073931, BandGridContent(lteList, state, 2), composer),
                    composer, 24582, 6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-598048620)
                composer.endReplaceGroup()
            }

            if (!wcdmaSet.isEmpty()) {
                composer.startReplaceGroup(-597988635)
                val wcdmaSelected = wcdmaAllState.value as Boolean
                val toggleChanged = composer.changed(wcdmaAllState) or composer.changedInstance(wcdmaSet) or (stateBits == 4)
                var toggle: Any? = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = ToggleAllBands(wcdmaSet, wcdmaAllState, state, 3)
                    composer.updateRememberedValue(toggle)
                }
                bandSectionHeader("WCDMA", haptics, toggle as ClickAction, composer, 6)
                val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                val colors: CardColorSet
                if (!wcdmaSelected) {
                    composer.startReplaceGroup(1089102490)
                    colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1089104989)
                    colors = CardStyles.colors(0L, composer, 3)
                    composer.endReplaceGroup()
                }
                Cards.card(
                    cardModifier, colors,
                    ComposeHelpers.composableLambda(413013430, BandGridContent(wcdmaList, state, 3), composer),
                    composer, 24582, 6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-597359180)
                composer.endReplaceGroup()
            }

            if (!gsmSet.isEmpty()) {
                composer.startReplaceGroup(-597301644)
                val gsmSelected = gsmAllState.value as Boolean
                val toggleChanged = composer.changed(gsmAllState) or composer.changedInstance(gsmSet) or (stateBits == 4)
                var toggle: Any? = composer.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = ToggleAllBands(gsmSet, gsmAllState, state, 4)
                    composer.updateRememberedValue(toggle)
                }
                bandSectionHeader("GSM", haptics, toggle as ClickAction, composer, 6)
                val cardModifier = Layouts.padding(SizeModifiers.fillMaxWidth(modifier), 0.0f, 3.0f, 1)
                val colors: CardColorSet
                if (!gsmSelected) {
                    composer.startReplaceGroup(1089124346)
                    colors = CardStyles.colors(dimmedCardColor(composer), composer, 2)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1089126845)
                    colors = CardStyles.colors(0L, composer, 3)
                    composer.endReplaceGroup()
                }
                Cards.card(
                    cardModifier, colors,
                    ComposeHelpers.composableLambda(1966100791, BandGridContent(gsmList, state, 4), composer),
                    composer, 24582, 6
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-596686604)
                composer.endReplaceGroup()
            }

            UiText.spacer(composer, SizeModifiers.height(modifier, 12.0f))
            // Closes the column node opened before the RAT scan.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(
                BandMenuRestart(
                    state, source, deviceBands, syncEnabled, splitNr, modemBands, refreshKey,
                    showQuickSelect, showUsageSetting, showNrMode, nrModeEnabled, changed
                )
            )
        }
    }

    @JvmStatic
    fun isSet(state: ValueState): Boolean {
        // The cast throws when the state does not hold a Boolean.
        return state.value as Boolean
    }

    /** The card colour of a section not fully selected: the blended surface colour. */
    @JvmStatic
    fun dimmedCardColor(composer: Composer): Long = getThemeBlendColor(composer)

    /** A colour from an ARGB int. */
    @JvmStatic
    fun colorOf(argb: Int): Long = ColorValue.fromArgb(argb)

    /** A colour from components in a colour space. */
    @JvmStatic
    fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpaceSpec): Long =
        ColorValues.pack(red, green, blue, alpha, space)

    /** A colour from an ARGB value held in a long. */
    @JvmStatic
    fun Color(argb: Long): Long = ColorUtil.colorOf(argb)

    /** An ARGB value moved into the high 32 bits, the packed sRGB colour form. */
    @JvmStatic
    fun longToHighBits(value: Long): Long = value shl 32

    /** The bitmap config of an image config id: 1 alpha-8, 2 RGB-565, 3 half-float, 4 hardware, else ARGB-8888. */
    @JvmStatic
    fun b0(configId: Int): Bitmap.Config = when (configId) {
        // Any other id, including 0 and negative values, falls through to ARGB_8888.
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }

    /** The SIM 2 page of a phone with one SIM slot: says so in place of the slot's details. */
    @JvmStatic
    fun secondSlotPlaceholder(changed: Int, composer: Composer) {
        // The changed mask is not read, so this text is emitted on every call.
        ScreenKit.text("This phone has one SIM slot", 0L, composer)
    }
}

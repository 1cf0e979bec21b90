package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.qcom.bandmenu.staging.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BandSelectionRow(
    color: Color,
    enabled: Boolean,
    offset: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    haptic: HapticFeedback,
    onRelease: (Float) -> Unit,
    onDrag: (Float) -> Unit
) {
    // Alpha of the handle bar: 1 while pressed or dragged, 0 at rest, so the bar is invisible when
    // idle. It is read inside drawBehind, so changing it only redraws.
    val checkedAll = remember { mutableFloatStateOf(0f) }
    // Vertical scale of the handle bar: 1 at rest, 2 while pressed or dragged, so the 4dp bar
    // shows as 8dp. 0.01 is the visibility threshold where the animation stops.
    val p = remember { Animatable(1f, 0.01f) }
    // Handle width in dp: 45 at rest, narrowing to 24 only during a drag. A plain press leaves the
    // width unchanged and only restores 45 on release.
    val n = remember { Animatable(45f, 0.01f) }
    val shape = remember { RoundedCornerShape(2.dp) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp)
            .pointerHoverIcon(PointerIcon.Hand)
            .pointerInput(Unit) {
                // tryAwaitRelease suspends until the pointer is released or the gesture is
                // cancelled. The reset below runs in both cases, so the bar never stays
                // highlighted.
                detectTapGestures(onPress = {
                    checkedAll.floatValue = 1f
                    scope.launch { p.animateTo(2f) }
                    tryAwaitRelease()
                    checkedAll.floatValue = 0f
                    scope.launch { p.animateTo(1f) }
                    scope.launch { n.animateTo(45f) }
                })
            }
            .draggable(
                state = rememberDraggableState { delta ->
                    if (enabled) {
                        // Haptics and onDrag fire per drag delta only when enabled. The highlight
                        // animations and onRelease still run when disabled.
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        // onDrag receives the absolute target position, not the delta. With offset
                        // 100 and delta -6 it gets 94.
                        onDrag(offset.value + delta)
                    }
                },
                orientation = Orientation.Vertical,
                onDragStarted = {
                    checkedAll.floatValue = 1f
                    scope.launch { p.animateTo(2f) }
                    scope.launch { n.animateTo(24f) }
                },
                onDragStopped = { velocity ->
                    checkedAll.floatValue = 0f
                    scope.launch { p.animateTo(1f) }
                    scope.launch { n.animateTo(45f) }
                    onRelease(velocity)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Handle bar: its width and thickness follow the press/drag animations.
        Box(
            modifier = Modifier
                .width(n.value.dp)
                .height(4.dp)
                .graphicsLayer { scaleY = p.value }
                .clip(shape)
                .drawBehind { drawRect(color = color, alpha = checkedAll.floatValue) }
        )
    }
}

@Composable
fun FilterActiveLabel() {
    val label = stringResource(R.string.bands_filter_active)
    Text(
        text = label,
        color = MaterialTheme.colorScheme.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun BandGrid(
    bands: List<Int>,
    checked: Set<Int>,
    mode: String,
    onToggle: (Int) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp)) {
        // Four bands per row. For example, 10 bands give rows of 4, 4 and 2, and the last row gets
        // two spacers.
        bands.chunked(4).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
            ) {
                row.forEach { band ->
                    val label = formatBandLabel(mode, band)
                    val isChecked = checked.contains(band)
                    ListItemRow(
                        label = label,
                        checked = isChecked,
                        onCheckedChange = { onToggle(band) },
                        modifier = Modifier.weight(1f)
                    )
                }
                // Pads a short last row so every cell keeps the same width.
                val empty = 4 - row.size
                repeat(empty) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * A null argument is replaced by l11.m before being passed to x32.
 */
fun u(o: Any?): x32 = x32(o ?: l11.m)

@Composable
fun BoxScope.ProgressBar(
    progress: Animatable<Float, AnimationVector1D>,
    maxWidth: Dp,
    inset: DpOffset,
    color: Color
) {
    val density = LocalDensity.current
    // The progress value is treated as a height in pixels. At density 2, progress 3 gives 1.5dp
    // plus 1dp, so 2.5dp.
    val height = remember { derivedStateOf { progress.value } }
    // Nothing is drawn at zero or negative progress. Otherwise the extra 1dp would leave a visible
    // line.
    if (height.value > 0f) {
        // Padding is applied before background, so the inset strips on both sides stay uncolored.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .height(with(density) { height.value.toDp() } + 1.dp)
                .padding(horizontal = inset.x)
                .background(color)
        )
    }
}

@Composable
fun NetworkSections(
    state: ModeHolder,
    activeMode: NetworkMode,
    effectiveMultiViaPills: Boolean,
    focusManager: FocusManager,
    onToggle: (NetworkMode) -> Unit
) {
    Column {
        // A technology's section and its select-all row appear only when the device reports bands
        // for it.
        if (state.nr.isNotEmpty()) {
            // NR is shown as separate SA and NSA sections when enabled.
            if (effectiveMultiViaPills) {
                // Select-all toggle. If every available band is already active, all of them are
                // removed; otherwise the missing ones are added. For example, with available {1,
                // 3} and active {1}, a click gives {1, 3} and a second click gives {}. Active
                // bands outside the available list are never touched.
                NetworkCheckbox(
                    "NR-SA",
                    checked = activeMode.nrSa.containsAll(state.nr),
                    focusManager = focusManager,
                    onClick = {
                        onToggle(activeMode.copy(nrSa = if (activeMode.nrSa.containsAll(state.nr)) activeMode.nrSa - state.nr else activeMode.nrSa + state.nr))
                    }
                )
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    // SA and NSA grids show the same available NR bands but read and write
                    // separate sets, nrSa and nr. A band can be on in one and off in the other.
                    BandGrid(state.nr.sorted(), activeMode.nrSa, "n") { band ->
                        onToggle(activeMode.copy(nrSa = if (band in activeMode.nrSa) activeMode.nrSa - band else activeMode.nrSa + band))
                    }
                }
                NetworkCheckbox(
                    "NR-NSA",
                    checked = activeMode.nr.containsAll(state.nr),
                    focusManager = focusManager,
                    onClick = {
                        onToggle(activeMode.copy(nr = if (activeMode.nr.containsAll(state.nr)) activeMode.nr - state.nr else activeMode.nr + state.nr))
                    }
                )
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    // Same band list as the SA grid above, but toggling here changes nr only.
                    BandGrid(state.nr.sorted(), activeMode.nr, "n") { band ->
                        onToggle(activeMode.copy(nr = if (band in activeMode.nr) activeMode.nr - band else activeMode.nr + band))
                    }
                }
            } else {
                // Without the split, the single NR section writes only nr and leaves nrSa as it
                // is.
                NetworkCheckbox(
                    "NR",
                    checked = activeMode.nr.containsAll(state.nr),
                    focusManager = focusManager,
                    onClick = {
                        onToggle(activeMode.copy(nr = if (activeMode.nr.containsAll(state.nr)) activeMode.nr - state.nr else activeMode.nr + state.nr))
                    }
                )
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    // The list is sorted so cells appear in ascending band order whatever the
                    // set's iteration order.
                    BandGrid(state.nr.sorted(), activeMode.nr, "n") { band ->
                        onToggle(activeMode.copy(nr = if (band in activeMode.nr) activeMode.nr - band else activeMode.nr + band))
                    }
                }
            }
        }
        if (state.lte.isNotEmpty()) {
            // LTE and WCDMA share the "B" prefix but are kept in separate sets, lte and wcdma.
            NetworkCheckbox(
                "LTE",
                checked = activeMode.lte.containsAll(state.lte),
                focusManager = focusManager,
                onClick = {
                    onToggle(activeMode.copy(lte = if (activeMode.lte.containsAll(state.lte)) activeMode.lte - state.lte else activeMode.lte + state.lte))
                }
            )
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                BandGrid(state.lte.sorted(), activeMode.lte, "B") { band ->
                    onToggle(activeMode.copy(lte = if (band in activeMode.lte) activeMode.lte - band else activeMode.lte + band))
                }
            }
        }
        if (state.wcdma.isNotEmpty()) {
            NetworkCheckbox(
                "WCDMA",
                checked = activeMode.wcdma.containsAll(state.wcdma),
                focusManager = focusManager,
                onClick = {
                    onToggle(activeMode.copy(wcdma = if (activeMode.wcdma.containsAll(state.wcdma)) activeMode.wcdma - state.wcdma else activeMode.wcdma + state.wcdma))
                }
            )
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                BandGrid(state.wcdma.sorted(), activeMode.wcdma, "B") { band ->
                    onToggle(activeMode.copy(wcdma = if (band in activeMode.wcdma) activeMode.wcdma - band else activeMode.wcdma + band))
                }
            }
        }
        if (state.gsm.isNotEmpty()) {
            NetworkCheckbox(
                "GSM",
                checked = activeMode.gsm.containsAll(state.gsm),
                focusManager = focusManager,
                onClick = {
                    onToggle(activeMode.copy(gsm = if (activeMode.gsm.containsAll(state.gsm)) activeMode.gsm - state.gsm else activeMode.gsm + state.gsm))
                }
            )
            ElevatedCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                BandGrid(state.gsm.sorted(), activeMode.gsm, "") { band ->
                    onToggle(activeMode.copy(gsm = if (band in activeMode.gsm) activeMode.gsm - band else activeMode.gsm + band))
                }
            }
        }
    }
}

@Composable
fun Divider() {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
    ) {
        FilterActiveLabel()
    }
}

@Composable
fun NetworkCheckbox(label: String, checked: Boolean, focusManager: FocusManager, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                focusManager.clearFocus()
                onClick()
            }
    ) {
        SectionTitle(label)
    }
}

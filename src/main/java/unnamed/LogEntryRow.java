/*
 * Renders one entry of the log list for the given composer, and picks from pendingDeleteName
 * whether the row shows its normal actions or a delete confirmation. invoke either skips through
 * composer.V() or opens a column node, prints a readable form of the file name and a size line
 * with an optional recording marker, then builds the buttons for the chosen mode. Each button
 * action is read from a composer slot with P and replaced through j0 only when a checked input
 * reports a change or the slot is EMPTY. Both Delete buttons receive !recording.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import dev.qcom.bandmenu.staging.R;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Callback AnimatedContent для одной строки диалога логов: [имя файла] [размер] [Export + GeoJSON, Share + Delete в обычном режиме | Cancel + Delete в режиме подтверждения]. */
public final class LogEntryRow implements TriFunction {

    public final LogFileInfo entry;
    public final boolean recording;
    public final MutableState pendingDeleteName;
    public final TaskScope scope;
    public final LogCallbacks callbacks;
    public final Context context;
    public final MutableIntValue refreshTrigger;
    public final ActivityResultStarter exportLauncher;
    public final ActivityResultStarter geoJsonExportLauncher;
    public final MutableState exportTarget;
    public final MutableState geoJsonExportTarget;

    /**
     * All eleven values are stored as given. The export launchers and their target states are used
     * only in the normal branch, while scope and refreshTrigger are used only by the confirm
     * branch's LogDeleteConfirm.
     */
    public LogEntryRow(LogFileInfo entry, boolean recording, MutableState pendingDeleteName, TaskScope scope, LogCallbacks callbacks, Context context, MutableIntValue refreshTrigger, ActivityResultStarter exportLauncher, ActivityResultStarter geoJsonExportLauncher, MutableState exportTarget, MutableState geoJsonExportTarget) {
        this.entry = entry;
        this.recording = recording;
        this.pendingDeleteName = pendingDeleteName;
        this.scope = scope;
        this.callbacks = callbacks;
        this.context = context;
        this.refreshTrigger = refreshTrigger;
        this.exportLauncher = exportLauncher;
        this.geoJsonExportLauncher = geoJsonExportLauncher;
        this.exportTarget = exportTarget;
        this.geoJsonExportTarget = geoJsonExportTarget;
    }

    /**
     * Draws one column: the name, the size line, then either the question with Cancel and Delete
     * or Export above Export GeoJSON and a row of Share and Delete. Every d0 must be closed by
     * p(true) and every a0 by p(false), in the same nesting order, or the composer's groups go out
     * of step.
     */
    @Override
    public final Object invoke(Object contentScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Used only by the two button rows; the column policies do not take it.
        VerticalAlignment rowAlignment = WindowAlignments.TOP;
        // When this check is false, nothing is drawn and only composer.V() runs, at the end of the
        // method.
        if (composer.S(changed & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifier = ModifierCompanion.a;
            UiModifier columnModifier = LayoutShortcuts.E(modifier, 12.0F, 10.0F);
            MeasureRule columnPolicy = ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            LocalsLookup columnLocals = composer.l();
            UiModifier columnMaterialized = LaunchShortcuts.E(composer, columnModifier);
            Function0<Object> nodeFactory = UiNodeSetters.factory;
            // Opens the outer column, which stays open through the whole body and is closed by the
            // p(true) at the end.
            composer.d0();
            // composer.S picks between k with the node factory and m0; the setters that follow run
            // on either path.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            Function2<Object, Object, Object> setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            Function2<Object, Object, Object> setLocalMap = UiNodeSetters.setLocals;
            NodeUpdater.set(setLocalMap, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            Function2<Object, Object, Object> setCompositeKey = UiNodeSetters.setKeyHash;
            NodeUpdater.set(setCompositeKey, composer, columnKeyValue);
            Function1<Object, Object> applyUpdates = UiNodeSetters.applyKeyHash;
            NodeUpdater.init(applyUpdates, composer);
            Function2<Object, Object, Object> setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // entry.name is the only source of the shown name; displayName is overwritten only
            // when the pattern matches.
            LogFileInfo entry = this.entry;
            String displayName = entry.name;
            // qbm-ГГГГММДД-ЧЧММСС[-N].ndjson -> "ГГГГ-ММ-ДД ЧЧ:ММ:СС (N)"
            Pattern pattern = Pattern.compile("^qbm-(\\d{4})(\\d{2})(\\d{2})-(\\d{2})(\\d{2})(\\d{2})(?:-(\\d+))?\\.ndjson$");
            // A name that does not match, such as "notes.txt", is shown unchanged.
            Matcher matcher = pattern.matcher(displayName);
            RegexMatch match = RectAndRegexHelpers.v(matcher, 0, displayName);
            String recordingSuffix = "";
            if (match != null) {
                MatchGroupValues groups = (MatchGroupValues) match.g;
                // Group values are built once per match and stored back into match.g, so later
                // reads of the same match reuse them.
                if (groups == null) {
                    groups = new MatchGroupValues(match);
                    match.g = groups;
                }
                Object year = groups.get(1);
                Object month = groups.get(2);
                Object day = groups.get(3);
                Object hour = groups.get(4);
                Object minute = groups.get(5);
                Object second = groups.get(6);
                Object part = groups.get(7);
                // A part group of length zero becomes null, so no " (N)" suffix is added, while a
                // part of "2" adds " (2)". groups.get(7) must not be null here, or length()
                // throws.
                String partText = (String) (((String) part).length() <= 0 ? null : part);
                String partSuffix;
                if (partText != null) {
                    partSuffix = OutlinedHelpers.m(" (", partText, ")");
                } else {
                    partSuffix = "";
                }
                // The six captured fields of 4, 2, 2, 2, 2 and 2 digits give a 19-character stamp,
                // with the optional suffix after it.
                displayName = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + partSuffix;
            }
            CompositionLocalKey typographyLocal = CompositionLocals.typography;
            UiShortcuts.h(displayName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyReader) composer.j(typographyLocal)).a(), composer, 0, 0, 131070);
            long size = entry.size;
            // The steps are binary: 1048576 is 1024 × 1024. A size of 1536 gives 1.5, which %.0f
            // prints as "2 kB"; 1048576 gives "1.0 MB"; 1023 gives "1023 B". String.format uses
            // the default locale, so the decimal separator can differ.
            String sizeText = size >= 1048576L
                    ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(size / 1.048576E06)}, 1))
                    : size >= 1024L
                    ? String.format("%.0f kB", Arrays.copyOf(new Object[]{Double.valueOf(size / 1024.0)}, 1)) : size + " B";
            boolean recording = this.recording;
            if (recording) {
                // Each branch opens its own a0 group with a distinct key; the p(false) after the
                // if closes whichever one was opened.
                composer.a0(1496620154);
                recordingSuffix = " · " + UiShortcuts.e0(R.string.log_recording, composer);
            } else {
                composer.a0(-849365262);
            }
            composer.p(false);
            // recordingSuffix stays empty when not recording, so details is then just the size
            // text.
            String details = sizeText.concat(recordingSuffix);
            TextStyleWithDefaults detailsStyle = ((TypographyReader) composer.j(typographyLocal)).b();
            long detailsColor;
            // The colour is read from the scheme's g() while recording and f() otherwise, each
            // inside its own keyed a0 group that the next p(false) closes.
            if (recording) {
                composer.a0(1496626355);
                detailsColor = ((ColorScheme) composer.j(CompositionLocals.colors)).g();
            } else {
                composer.a0(1496627523);
                detailsColor = ((ColorScheme) composer.j(CompositionLocals.colors)).f();
            }
            composer.p(false);
            UiShortcuts.h(details, null, detailsColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 0, 0, 131066);
            MutableState pendingDelete = this.pendingDeleteName;
            // This row's mode is chosen by CardShortcuts.o over the name held in pendingDeleteName
            // and this entry's name.
            boolean confirming = CardShortcuts.o((String) pendingDelete.getValue(), entry.name);
            LogCallbacks callbacks = this.callbacks;
            Context context = this.context;
            RowScope rowScope = RowScope.a;
            EmptySlotValue empty = EmptySlotValue.EMPTY;
            if (confirming) {
                composer.a0(-849036815);
                String question = UiShortcuts.e0(R.string.log_delete_question, composer);
                TextStyleWithDefaults questionStyle = ((TypographyReader) composer.j(typographyLocal)).b();
                UiShortcuts.h(question, LayoutShortcuts.H(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, questionStyle, composer,
                        48, 0, 131068);
                UiModifier buttonRowModifier = LayoutShortcuts.H(SizeShortcuts.c(modifier, 1.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
                MeasureRule buttonRowPolicy = RowPolicies.forArrangement(new SpacedArrangement(8.0F, true, new StartAlignLambda(1)), rowAlignment, composer, 6);
                int buttonRowKey = Long.hashCode(composer.T);
                LocalsLookup buttonRowLocals = composer.l();
                UiModifier buttonRowMaterialized = LaunchShortcuts.E(composer, buttonRowModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                NodeUpdater.set(setMeasurePolicy, composer, buttonRowPolicy);
                NodeUpdater.set(setLocalMap, composer, buttonRowLocals);
                OutlinedHelpers.u(buttonRowKey, composer, setCompositeKey, composer, applyUpdates);
                NodeUpdater.set(setModifier, composer, buttonRowMaterialized);
                String cancelText = UiShortcuts.e0(R.string.common_cancel, composer);
                UiModifier cancelModifier = RowScope.a(rowScope, modifier, 1.0F);
                // The cancel action is rebuilt only when composer.f reports that pendingDelete
                // changed or the slot still holds EMPTY.
                boolean pendingChanged = composer.f(pendingDelete);
                Object cancelAction = composer.P();
                if (pendingChanged || cancelAction == empty) {
                    cancelAction = new ClearStateAction(7, pendingDelete);
                    composer.j0(cancelAction);
                }
                WidgetShortcuts.g(cancelText, (Function0<Object>) cancelAction, cancelModifier, false, 0.0F, 0.0F, 0.0F, null, null, null, null, composer, 0, 4088);
                String deleteText = UiShortcuts.e0(R.string.log_delete, composer);
                UiModifier deleteModifier = RowScope.a(rowScope, modifier, 1.0F);
                boolean deleteEnabled = !recording;
                // Only this Delete button gets colours from ButtonColorDefaults.a; every other
                // button here passes null.
                ButtonColors deleteColors = ButtonColorDefaults.a(ErrorColor.a, ColorBox.d, composer, 24966, 10);
                TaskScope scope = this.scope;
                // The checks cover scope, callbacks, entry, pendingDelete and context.
                // refreshTrigger reaches LogDeleteConfirm without a check, so a built action keeps
                // the refreshTrigger it was given until one of these inputs changes. A new
                // constructor input needs its own check here.
                boolean deleteChanged = composer.h(scope) | composer.h(callbacks) | composer.h(entry) | composer.f(pendingDelete) | composer.h(context);
                Object deleteAction = composer.P();
                if (deleteChanged || deleteAction == empty) {
                    LogDeleteConfirm confirmDelete = new LogDeleteConfirm(scope, context, callbacks, entry, pendingDelete, refreshTrigger);
                    composer.j0(confirmDelete);
                    deleteAction = confirmDelete;
                }
                WidgetShortcuts.g(deleteText, (Function0<Object>) deleteAction, deleteModifier, deleteEnabled, 0.0F, 0.0F, 0.0F, deleteColors, null, null, null, composer, 0, 3952);
                // Closes the button row, then the confirm branch's a0 group, in that order.
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-847477639);
                UiModifier exportRowModifier = LayoutShortcuts.H(SizeShortcuts.c(modifier, 1.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
                // A column: side by side, "Export GeoJSON" does not show whole on a 320 dp screen.
                MeasureRule exportRowPolicy = ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0);
                int exportRowKey = Long.hashCode(composer.T);
                LocalsLookup exportRowLocals = composer.l();
                UiModifier exportRowMaterialized = LaunchShortcuts.E(composer, exportRowModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                NodeUpdater.set(setMeasurePolicy, composer, exportRowPolicy);
                NodeUpdater.set(setLocalMap, composer, exportRowLocals);
                OutlinedHelpers.u(exportRowKey, composer, setCompositeKey, composer, applyUpdates);
                NodeUpdater.set(setModifier, composer, exportRowMaterialized);
                String exportText = UiShortcuts.e0(R.string.log_export, composer);
                UiModifier exportModifier = SizeShortcuts.c(modifier, 1.0F);
                // The export action is rebuilt when entry or exportLauncher changes; exportTarget
                // is read only at the moment the action is built.
                boolean entryChanged = composer.h(entry);
                ActivityResultStarter exportLauncher = this.exportLauncher;
                boolean exportChanged = entryChanged | composer.h(exportLauncher);
                Object exportAction = composer.P();
                if (exportChanged || exportAction == empty) {
                    // Beyond the launcher and target state, the two LogExportAction calls differ
                    // only in the trailing 0 and 1.
                    exportAction = new LogExportAction(entry, exportLauncher, exportTarget, 0);
                    composer.j0(exportAction);
                }
                WidgetShortcuts.g(exportText, (Function0<Object>) exportAction, exportModifier, false, 0.0F, 0.0F, 0.0F, null, null, null, null, composer, 0, 4088);
                String geoJsonText = UiShortcuts.e0(R.string.log_export_geojson, composer);
                UiModifier geoJsonModifier = SizeShortcuts.c(modifier, 1.0F);
                boolean entryChanged2 = composer.h(entry);
                ActivityResultStarter geoJsonLauncher = this.geoJsonExportLauncher;
                boolean geoJsonChanged = entryChanged2 | composer.h(geoJsonLauncher);
                Object geoJsonAction = composer.P();
                if (geoJsonChanged || geoJsonAction == empty) {
                    geoJsonAction = new LogExportAction(entry, geoJsonLauncher, this.geoJsonExportTarget, 1);
                    composer.j0(geoJsonAction);
                }
                WidgetShortcuts.g(geoJsonText, (Function0<Object>) geoJsonAction, geoJsonModifier, false, 0.0F, 0.0F, 0.0F, null, null, null, null, composer, 0, 4088);
                // Ends the Export column, so that Share and Delete sit in a row below it.
                composer.p(true);
                // Built after the export column has closed, so this row sits beside that column
                // inside the outer column.
                UiModifier shareRowModifier = LayoutShortcuts.H(SizeShortcuts.c(modifier, 1.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
                MeasureRule shareRowPolicy = RowPolicies.forArrangement(new SpacedArrangement(8.0F, true, new StartAlignLambda(1)), rowAlignment, composer, 6);
                int shareRowKey = Long.hashCode(composer.T);
                LocalsLookup shareRowLocals = composer.l();
                UiModifier shareRowMaterialized = LaunchShortcuts.E(composer, shareRowModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                NodeUpdater.set(setMeasurePolicy, composer, shareRowPolicy);
                NodeUpdater.set(setLocalMap, composer, shareRowLocals);
                OutlinedHelpers.u(shareRowKey, composer, setCompositeKey, composer, applyUpdates);
                NodeUpdater.set(setModifier, composer, shareRowMaterialized);
                String shareText = UiShortcuts.e0(R.string.log_share, composer);
                UiModifier shareModifier = RowScope.a(rowScope, modifier, 1.0F);
                // Share is rebuilt on a change of callbacks, context or entry, the values
                // LogShareAction receives besides the fixed 16.
                boolean shareChanged = composer.h(callbacks) | composer.h(context) | composer.h(entry);
                Object shareAction = composer.P();
                if (shareChanged || shareAction == empty) {
                    shareAction = new LogShareAction(entry, callbacks, context, 16);
                    composer.j0(shareAction);
                }
                WidgetShortcuts.g(shareText, (Function0<Object>) shareAction, shareModifier, false, 0.0F, 0.0F, 0.0F, null, null, null, null, composer, 0, 4088);
                String deleteText = UiShortcuts.e0(R.string.log_delete, composer);
                UiModifier deleteModifier = RowScope.a(rowScope, modifier, 1.0F);
                boolean deleteEnabled = !recording;
                boolean deleteChanged = composer.f(pendingDelete) | composer.h(entry);
                Object deleteAction = composer.P();
                if (deleteChanged || deleteAction == empty) {
                    // Normal mode builds a LogDeleteRequest over entry and pendingDelete.
                    // LogDeleteConfirm, which takes scope, callbacks and refreshTrigger, exists
                    // only in the confirm branch.
                    deleteAction = new LogDeleteRequest(20, entry, pendingDelete);
                    composer.j0(deleteAction);
                }
                WidgetShortcuts.g(deleteText, (Function0<Object>) deleteAction, deleteModifier, deleteEnabled, 0.0F, 0.0F, 0.0F, null, null, null, null, composer, 0, 4080);
                // Closes the Share row, then the normal branch's a0 group.
                composer.p(true);
                composer.p(false);
            }
            // Closes the outer column opened before the name text, in both modes.
            composer.p(true);
        } else {
            composer.V();
        }
        // The result is UnitType.a on both the drawing and the skipping path.
        return UnitType.a;
    }
}

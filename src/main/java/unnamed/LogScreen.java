/*
 * Lays out a log panel as a column of nodes. It holds the GPS and raw toggles, a settings note,
 * either an empty-list message or one card per LogEntry, and then a nested column with the close
 * and start/stop buttons. Each node follows the same emit sequence: open with d0, create or reuse
 * the node, set the measure policy, locals, key hash and modifier, then close with p(true).
 * Whether the service is active and its file name decide which row is selected and which label the
 * toggle shows. The toggle action is remembered against the config and running state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import dev.qcom.bandmenu.staging.R;

import java.util.Iterator;
import java.util.List;

public final class LogScreen implements Function2<Object, Object, Object> {

  /**
   * Only config, logEntries, bandService and onClose are used directly here. The other fields are
   * handed on unchanged to each LogEntryRow.
   */
  public final LogConfig config;
  public final MutableState logEntries;
  public final BandService bandService;
  public final MutableState expanded;
  public final TaskScope nav;
  public final LogCallbacks callbacks;
  public final Context context;
  public final Counter sink;
  public final LogCallback onSelect;
  public final LogCallback onClear;
  public final MutableState toggles;
  public final MutableState visibility;
  public final Function0<Object> onClose;

  public LogScreen(
      LogConfig config,
      MutableState logEntries,
      BandService bandService,
      MutableState expanded,
      TaskScope nav,
      LogCallbacks callbacks,
      Context context,
      Counter sink,
      LogCallback onSelect,
      LogCallback onClear,
      MutableState toggles,
      MutableState visibility,
      Function0<Object> onClose) {
    this.config = config;
    this.logEntries = logEntries;
    this.bandService = bandService;
    this.expanded = expanded;
    this.nav = nav;
    this.callbacks = callbacks;
    this.context = context;
    this.sink = sink;
    this.onSelect = onSelect;
    this.onClear = onClear;
    this.toggles = toggles;
    this.visibility = visibility;
    this.onClose = onClose;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    int changed = (Integer) o1;

    // Both branches return UnitType.a; the else branch only calls V and emits none of the content
    // below.
    if (composer.S(changed & 1, (changed & 3) != 2)) {
      ModifierCompanion modifier = ModifierCompanion.a;
      // The column modifier combines the size modifier built with 0.0 and 520.0 with
      // WidgetShortcuts.y(composer).
      UiModifier columnModifier = WidgetShortcuts.E(SizeShortcuts.f(modifier, 0.0F, 520.0F, 1), WidgetShortcuts.y(composer));

      // Column node: toggles, note and the list of log files
      MeasureRule columnPolicy = ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0);
      // The hash of composer.T is what setKeyHash stores on the node, and applyKeyHash then runs
      // after it.
      int columnHash = Long.hashCode(composer.T);
      LocalsLookup columnLocals = composer.l();
      UiModifier columnMaterialized = LaunchShortcuts.E(composer, columnModifier);
      Function0<Object> columnFactory = UiNodeSetters.factory;
      composer.d0();
      // When composer.S is true the node is made from the factory through k; otherwise m0 runs.
      // Both paths then go through the same setters, so the node ends up with the same values
      // either way.
      if (composer.S) {
        composer.k(columnFactory);
      } else {
        composer.m0();
      }

      // The button column at 309 repeats this setter order, and a change here should be mirrored
      // there.
      NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, columnPolicy);
      NodeUpdater.set(UiNodeSetters.setLocals, composer, columnLocals);
      NodeUpdater.set(UiNodeSetters.setKeyHash, composer, (Integer) columnHash);
      NodeUpdater.init(UiNodeSetters.applyKeyHash, composer);
      NodeUpdater.set(UiNodeSetters.setModifier, composer, columnMaterialized);
      String gpsLabel = UiShortcuts.e0(R.string.log_gps, composer);
      LogConfig config = this.config;
      // Each toggle row reads its current value and its change handler from the same LogConfig, so
      // GPS and raw stay independent.
      LogControls.toggleRow(gpsLabel, config.gps, config.onGpsChange, composer, 0);
      LogControls.toggleRow(UiShortcuts.e0(R.string.log_raw, composer),
          config.raw, config.onRawChange, composer, 0);
      String note = UiShortcuts.e0(R.string.log_settings_note, composer);
      CompositionLocalKey typographyLocal = CompositionLocals.typography;
      TextStyleWithDefaults noteStyle = ((TypographyReader) composer.j(typographyLocal)).c();
      CompositionLocalKey colorsLocal = CompositionLocals.colors;
      UiShortcuts.h(note, null, ((ColorScheme) composer.j(colorsLocal)).f(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
          noteStyle, composer, 0, 0, 131066);
      UiShortcuts.g(composer, SizeShortcuts.e(modifier, 12.0F));

      ReadableState entries = this.logEntries;
      // Each branch opens a group with its own key and closes it with p(false) inside the same
      // branch, so the group stack is balanced whichever way the list goes. The non-empty branch
      // emits nothing inside its group.
      if (((List) entries.getValue()).isEmpty()) {
        composer.a0(1072311227);
        String emptyText = UiShortcuts.e0(R.string.log_empty, composer);
        TextStyleWithDefaults emptyStyle = ((TypographyReader) composer.j(typographyLocal)).b();
        UiShortcuts.h(emptyText, null, ((ColorScheme) composer.j(colorsLocal)).f(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
            emptyStyle, composer, 0, 0, 131066);
        composer.p(false);
      } else {
        composer.a0(1072472148);
        composer.p(false);
      }

      composer.a0(-1766515019);
      // The list is read again through getValue here, so the loop walks the list held at this
      // point in the pass.
      Iterator iterator = ((List) entries.getValue()).iterator();
      BandService service = this.bandService;
      while (iterator.hasNext()) {
        LogEntry entry = (LogEntry) iterator.next();
        // A row is selected only while a non-null service is active and its file name matches the
        // entry name under CardShortcuts.o. A null service selects nothing.
        boolean selected = service != null && service.isActive()
            && CardShortcuts.o(service.file.getName(), entry.name);

        // Every entry gets its own LogEntryRow under key 320535042, built fresh on each pass with
        // that entry's selected flag.
        CardShortcuts.d(
            LayoutShortcuts.F(SizeShortcuts.c(modifier, 1.0F), 0.0F, 4.0F, 1),
            null,
            RuntimeHelpers.d0(320535042,
                new LogEntryRow(entry, selected, this.expanded, this.nav,
                    this.callbacks, this.context, this.sink,
                    this.onSelect, this.onClear, this.toggles,
                    this.visibility),
                composer),
            composer, 24582, 14);
      }

      // p(false) pairs with a0(-1766515019). The column's d0 is closed after the buttons, so that
      // they scroll with the list and are reached on a short screen.
      composer.p(false);
      UiShortcuts.g(composer, SizeShortcuts.e(modifier, 16.0F));

      // Column node: close and start/stop buttons, one above the other (side by side, "Start logging"
      // does not show whole on a 320 dp screen at the Larger scale)
      UiModifier rowModifier = SizeShortcuts.c(modifier, 1.0F);
      MeasureRule rowPolicy = ColumnPolicies.columnPolicy(LayoutShortcuts.g, WindowAlignments.START, composer, 0);
      int rowHash = Long.hashCode(composer.T);
      LocalsLookup rowLocals = composer.l();
      UiModifier rowMaterialized = LaunchShortcuts.E(composer, rowModifier);
      Function0<Object> rowFactory = UiNodeSetters.factory;
      composer.d0();
      if (composer.S) {
        composer.k(rowFactory);
      } else {
        composer.m0();
      }

      NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
      NodeUpdater.set(UiNodeSetters.setLocals, composer, rowLocals);
      NodeUpdater.set(UiNodeSetters.setKeyHash, composer, (Integer) rowHash);
      NodeUpdater.init(UiNodeSetters.applyKeyHash, composer);
      NodeUpdater.set(UiNodeSetters.setModifier, composer, rowMaterialized);
      String closeLabel = UiShortcuts.e0(R.string.log_close, composer);
      WidgetShortcuts.g(closeLabel, this.onClose, SizeShortcuts.c(modifier, 1.0F), false, 0.0F, 0.0F, 0.0F, null, null, null, null,
          composer, 0, 4088);

      // This is the same active check used for selection, without the file name match. A null
      // service counts as not running, so the button shows log_start.
      boolean running = service != null && service.isActive();
      String toggleLabel = UiShortcuts.e0(running ? R.string.log_stop : R.string.log_start, composer);
      // The | evaluates both f and g on every pass. A new ToggleAction is made only on the first
      // pass or when the config or running value changed.
      boolean keysChanged = composer.f(config) | composer.g(running);
      Object cached = composer.P();
      if (keysChanged || cached == EmptySlotValue.EMPTY) {
        cached = new ToggleAction(config, running);
        composer.j0(cached);
      }

      Function0<Object> toggle = (Function0<Object>) cached;
      WidgetShortcuts.g(toggleLabel, toggle,
          SizeShortcuts.c(modifier, 1.0F),
          false, 0.0F, 0.0F, 0.0F,
          ButtonColorDefaults.b(0L, 0L, composer, 15), null, null, null, composer, 0, 3960);
      // The first p(true) closes the button column opened at 302, and the second closes the outer
      // column opened at 229. This order must match the order the columns were opened.
      composer.p(true);
      composer.p(true);
    } else {
      composer.V();
    }

    return UnitType.a;
  }
}

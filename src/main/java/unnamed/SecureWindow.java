/*
 * Shows a popup from inside a composition and checks whether a view's window is marked secure.
 * popupContainer first records which of its four parameters changed. Unless told to skip, it reads
 * the view, density, tag and layout direction from locals and creates a PopupHost once. It keeps
 * that host in step through remembered effects and emits one layout node that is measured and
 * positioned through it. isSecureWindow tests the root view's window flags.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class SecureWindow {
    /**
     * Composition local that popupContainer reads as the popup's tag, with its default from
     * DefaultFactories.stringDefault.
     */
    public static final StaticLocal localPopupTag = new StaticLocal(DefaultFactories.stringDefault, 0);
    /**
     * Composition local that popupContainer reads as the flag handed to each new PopupHost.
     */
    public static final StaticLocal localPopupFlag = new StaticLocal(DefaultFactories.flagDefault, 0);

    public static final void popupContainer(PopupAnchor anchor, ValueSupplier onDismiss, PopupSettings settings, ComposableBlock content, ComposeContext composer, int changed, int defaults) {
        composer.startGroup(-1772091631);
        // Two change bits per parameter: anchor (0x6), onDismiss (0x30), settings (0x180), content (0xc00).
        int flags;
        // Example: with changed 0 and an anchor that differs from last time, flags gets 4, while
        // an equal anchor gives 2. Bits already set by the caller are kept as they are.
        if ((changed & 6) == 0) {
            flags = (composer.changed(anchor) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // When defaults has bit 2, onDismiss counts as unchanged (both bits 0x30 set) and is
        // replaced by null on an executing pass.
        int dismissDefaulted = defaults & 2;
        ValueSupplier dismiss;
        if (dismissDefaulted != 0) {
            flags |= 0x30;
            dismiss = onDismiss;
        } else if ((changed & 0x30) == 0) {
            dismiss = onDismiss;
            flags |= composer.changedInstance(onDismiss) ? 32 : 16;
        } else {
            dismiss = onDismiss;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(settings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // flags & 0x493 equals 1170 (0x492) when bit 0 is clear and each parameter's lower slot
        // bit is set, as with the same-value codes 2, 16, 128 and 1024. In that case shouldExecute
        // gets false as its second argument. A changed code (4, 32, 256 or 2048) leaves its masked
        // bit clear, so the value differs.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (dismissDefaulted != 0) {
                dismiss = null;
            }
            View view = (View) composer.consume(AndroidLocals.localView);
            ScreenDensity density = (ScreenDensity) composer.consume(UiLocals.localDensity);
            String tag = (String) composer.consume(SecureWindow.localPopupTag);
            LayoutDir direction = (LayoutDir) composer.consume(UiLocals.localLayoutDirection);
            ParentContext parentContext = CompositionHelpers.rememberParentContext(composer);
            StateCell currentContent = ComposeUtils.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            // Every rememberedValue call in this method takes no key, and each result is cast to a
            // different type, so the calls must run in the same order on every pass.
            // RememberSlots.empty marks a slot that is not yet filled.
            Object idFactory = composer.rememberedValue();
            EmptyMarker empty = RememberSlots.empty;
            if (idFactory == empty) {
                idFactory = DefaultFactories.randomIdFactory;
                composer.updateRememberedValue(idFactory);
            }
            // With empty inputs, the id comes once from the stored factory and is then kept by
            // rememberSaved.
            UUID popupId = (UUID) SaveableHelpers.rememberSaved(inputs, (ValueSupplier) idFactory, composer);
            boolean popupFlag = (Boolean) composer.consume(SecureWindow.localPopupFlag);
            Object hostSlot = composer.rememberedValue();
            // The host is built only on the first pass, with the values current at that time.
            // Later changes to onDismiss, settings, tag, direction and anchor reach it only
            // through the effects below.
            if (hostSlot == empty) {
                PopupHost created = new PopupHost(dismiss, settings, tag, view, density, anchor, popupId, popupFlag);
                // The body reads content through the rememberUpdated cell currentContent, so a new
                // content lambda takes effect without rebuilding the host.
                PopupContent body = new PopupContent(created, currentContent, 1);
                created.setContent(parentContext, new ComposableBlock(-297523940, body, true));
                composer.updateRememberedValue(created);
                hostSlot = created;
            }
            PopupHost host = (PopupHost) hostSlot;
            // dismissBits is 32 and settingsBits is 256 when those parameters were found changed
            // above.
            int dismissBits = flags & 0x70;
            int settingsBits = flags & 0x380;

            // The non-short-circuit | runs every check on every pass rather than stopping at the
            // first true one. A change of host, onDismiss, settings, tag or layout direction
            // rebuilds the update effect.
            boolean updateInvalid = composer.changedInstance(host) | dismissBits == 32 | settingsBits == 256 | composer.changed(tag) | composer.changedInt(direction.ordinal());
            Object updateEffect = composer.rememberedValue();
            if (updateInvalid || updateEffect == empty) {
                updateEffect = new PopupUpdateEffect(host, dismiss, settings, tag, direction);
                composer.updateRememberedValue(updateEffect);
            }
            EffectHelpers.disposableEffect(host, (ActionFunction) updateEffect, composer);

            // Uses the same inputs as the update effect, but registers through
            // EffectHelpers.sideEffect instead of as a disposable effect.
            boolean syncInvalid = composer.changedInstance(host) | dismissBits == 32 | settingsBits == 256 | composer.changed(tag) | composer.changedInt(direction.ordinal());
            Object sync = composer.rememberedValue();
            if (syncInvalid || sync == empty) {
                sync = new PopupSync(host, dismiss, settings, tag, direction);
                composer.updateRememberedValue(sync);
            }
            EffectHelpers.sideEffect((ValueSupplier) sync, composer);

            // (flags & 0xe) is 4 when the anchor was reported changed, so a new anchor or a new
            // host replaces the anchor effect. That effect is also keyed on anchor.
            boolean anchorInvalid = composer.changedInstance(host) | (flags & 0xe) == 4;
            Object anchorEffect = composer.rememberedValue();
            if (anchorInvalid || anchorEffect == empty) {
                anchorEffect = new HostEffect(2, host, anchor);
                composer.updateRememberedValue(anchorEffect);
            }
            EffectHelpers.disposableEffect(anchor, (ActionFunction) anchorEffect, composer);

            // Keyed only on the host, so the launched task is replaced only when the host object
            // changes.
            boolean taskInvalid = composer.changedInstance(host);
            Object task = composer.rememberedValue();
            if (taskInvalid || task == empty) {
                task = new PopupTask(host, null, 5);
                composer.updateRememberedValue(task);
            }
            EffectHelpers.launchedEffect((PairFunction) task, composer, host);

            boolean placementInvalid = composer.changedInstance(host);
            Object placement = composer.rememberedValue();
            if (placementInvalid || placement == empty) {
                // The positioning callback is wrapped into an onPositioned modifier on an empty
                // modifier chain.
                placement = new PopupPlacement(host, 0);
                composer.updateRememberedValue(placement);
            }
            ActionFunction onPositioned = (ActionFunction) placement;
            UiModifier modifier = PositionHelpers.onPositioned(EmptyModifier.INSTANCE, onPositioned);

            // The measure rule is rebuilt only when the host or the layout direction changes.
            boolean measureInvalid = composer.changedInstance(host) | composer.changedInt(direction.ordinal());
            Object measure = composer.rememberedValue();
            if (measureInvalid || measure == empty) {
                measure = new PopupMeasure(host, direction);
                composer.updateRememberedValue(measure);
            }
            MeasureRule measureRule = (MeasureRule) measure;

            // Emit the layout node that hosts the popup.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = LayoutHelpers.materializeModifier(composer, modifier);
            NodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = NodeOperations.constructor;
            composer.startReusableNode();
            // A node is created only while inserting; otherwise the existing node is reused and
            // the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure rule, local map and key hash are set before initialization, and the
            // modifier is set after it.
            NodeUpdater.set(NodeOperations.setMeasureRule, composer, measureRule);
            NodeUpdater.set(NodeOperations.setLocalMap, composer, localMap);
            NodeUpdater.set(NodeOperations.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater.initialize(NodeOperations.initializer, composer);
            NodeUpdater.set(NodeOperations.setModifier, composer, materialized);
            composer.endNode(true);
        } else {
            // On a skipped pass nothing is read or emitted, and the remembered objects stay as
            // they were.
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block receives the original changed and defaults, not flags, so a rerun
            // repeats the same change checks and defaulting. dismiss is already null here when the
            // executing branch applied the default.
            restartScope.updateBlock = new PopupRestart(anchor, dismiss, settings, content, changed, defaults);
        }
    }

    /**
     * Returns true only when the root view's layout params are WindowManager.LayoutParams with
     * FLAG_SECURE set. Params of any other type, or null params, give false.
     */
    public static final boolean isSecureWindow(View view) {
        WindowManager.LayoutParams layoutParams;
        ViewGroup.LayoutParams rootParams = view.getRootView().getLayoutParams();
        if (rootParams instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) rootParams;
        } else {
            layoutParams = null;
        }
        if (layoutParams == null || (layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            return false;
        }
        return true;
    }
}

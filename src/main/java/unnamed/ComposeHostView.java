package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * A host view whose node tree is made by a composition: {@link #setContent} sets the composable
 * (a Function2 of composer and flags); the composition is made when the view is attached to a
 * window, with the platform locals provided at its root (the view, density, layout direction,
 * window information, haptics, lifecycle owner), and disposed when the view is detached.
 */
public class ComposeHostView extends HostView {
    private ParentContext parentContext;
    private Object content;
    private CompositionHandle composition;
    private ScopeOwner owner;
    private final WindowMetricsImpl windowInfo = new WindowMetricsImpl(this);
    private final ViewHaptics haptics = new ViewHaptics(this);

    public ComposeHostView(Context context) {
        super(context);
    }

    /** The composition this one's locals come from (null: a root composition). */
    public void setParentCompositionContext(Object parent) {
        parentContext = parent instanceof ParentContext ? (ParentContext) parent : null;
    }

    public void setContent(Object content) {
        this.content = content;
        if (composition != null) {
            composition.setContent(content);
        } else if (isAttachedToWindow()) {
            createComposition();
        }
    }

    public CompositionHandle getComposition() {
        return composition;
    }

    private void createComposition() {
        if (content == null) {
            return;
        }
        owner = ViewTreeLifecycle.findOwner(this);
        composition = new CompositionHandle(parentContext, root, NodeApplier.forHost(this));
        composition.setRootLocals(rootLocals());
        composition.setContent(content);
    }

    private LocalBinding[] rootLocals() {
        Context context = getContext();
        ArrayList<LocalBinding> values = new ArrayList<>();
        values.add(CompositionLocals.view.provides(this));
        values.add(CompositionLocals.density.provides(LayoutShortcuts.c(context)));
        values.add(CompositionLocals.layoutDirection.provides(getLayoutDirectionValue()));
        values.add(CompositionLocals.windowInfo.provides(windowInfo));
        values.add(CompositionLocals.haptics.provides(haptics));
        values.add(CompositionLocals.viewConfiguration.provides(new ViewSettings(context)));
        values.add(LocalProviders.localFocusProvider.provides(getFocusOwner()));
        values.add(CompositionLocals.localKeyboardController.provides(new KeyboardControllerImpl(this)));
        if (owner != null) {
            values.add(CompositionLocals.owner.provides(owner));
        }
        return values.toArray(new LocalBinding[0]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition == null) {
            createComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
            composition = null;
            root.removeAll();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (composition != null) {
            composition.setRootLocals(rootLocals());
        }
    }
}

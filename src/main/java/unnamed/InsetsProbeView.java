package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** A hidden view in the decor that styles the bars again when the configuration (such as night mode) changes. */
public final class InsetsProbeView extends View {
    final InsetsContext insetsContext;

    public InsetsProbeView(InsetsContext insetsContext, Context context) {
        super(context);
        this.insetsContext = insetsContext;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        insetsContext.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        insetsContext.run();
    }
}

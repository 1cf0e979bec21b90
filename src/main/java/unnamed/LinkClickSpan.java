/*
 * Clickable text span carrying a LinkTarget; onClick only calls getClass on that target.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickSpan extends ClickableSpan {
    public final LinkTarget target;

    public LinkClickSpan(LinkTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.getClass();
    }
}

/*
 * Layer outline shaped by a given path; it hands back that path's platform path directly.
 */
package unnamed;

import android.graphics.Path;

public final class PathOutline extends LayerOutline {
    public final PlatformPath a;

    public PathOutline(PlatformPath path) {
        this.a = path;
    }

    @Override
    public Path toPath() {
        return a.a;
    }
}

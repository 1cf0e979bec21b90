package unnamed;

import android.graphics.Path;

public final class PathOutline extends LayerOutline {
    public final i7 a;

    public PathOutline(i7 path) {
        this.a = path;
    }

    @Override
    public Path toPath() {
        return a.a;
    }
}

package unnamed;

import android.graphics.RectF;

public final class Geometry {
    public static final RectF EMPTY = new RectF();

    private Geometry() {}
}

package unnamed;

/** A graphics-layer block that scales the content by an animated value (kind 0: both axes). */
public final class ScaleLayer implements Action {
    public final Object scale;
    public final int kind;

    public ScaleLayer(Object scale, int kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        GraphicsLayerScope scope = (GraphicsLayerScope) layer;
        float s = scale instanceof OffsetAnimation ? ((OffsetAnimation) scale).getValue() : ((Number) scale).floatValue();
        scope.setScaleX(s);
        if (kind == 0) {
            scope.setScaleY(s);
        }
        return UnitValue.INSTANCE;
    }
}

package j3;

/**
 * Stand-in for Material Components' ShapeAppearanceModel, which the first commit imports under its
 * shrunk name j3.k_2 (the Material library is not on Maven Central). It holds only what
 * WidgetPreviewFragment uses: new k_2().v() (toBuilder), q(cornerFamily, size) (setAllCorners)
 * and m() (build), i.e. one corner size for all four corners.
 */
public class k_2 {

    float cornerSize;

    public k_2 v() {
        k_2 builder = new k_2();
        builder.cornerSize = cornerSize;
        return builder;
    }

    // Only family 0 (rounded) is asked for
    public k_2 q(int cornerFamily, int cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    public k_2 m() {
        k_2 model = new k_2();
        model.cornerSize = cornerSize;
        return model;
    }
}

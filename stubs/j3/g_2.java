package j3;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for Material Components' MaterialShapeDrawable, imported by the first commit under its
 * shrunk name j3.g_2 (the Material library is not on Maven Central): a shape with the model's
 * rounded corners, and U(ColorStateList), which is setFillColor.
 */
public class g_2 extends GradientDrawable {

    public g_2(k_2 shapeAppearanceModel) {
        setCornerRadius(shapeAppearanceModel.cornerSize);
    }

    public void U(ColorStateList fillColor) {
        setColor(fillColor);
    }
}

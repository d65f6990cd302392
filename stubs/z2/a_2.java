package z2;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for Material Components' MaterialColors, imported by the first commit under its shrunk
 * name z2.a_2 (the Material library is not on Maven Central): d(View, attr) is getColor, the
 * colour a theme attribute resolves to in the view's context.
 */
public class a_2 {

    public static int d(View view, int colorAttr) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + colorAttr);
        }
        // Text colours are colour lists; their default colour is the one shown
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId).getDefaultColor();
        }
        return value.data;
    }
}

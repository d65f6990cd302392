/*
 * Builds an AlertDialog for choosing a color through three linked controls: a hue/saturation
 * wheel, a horizontal brightness bar with a pointer above it, and a hex text field, plus a preview
 * swatch. The current color lives in an HSV array. A wheel touch fills the wheel's own array and
 * hands it to the bar's setHsv, whose listener adopts that same array as the dialog's hsv,
 * repaints the preview and rewrites the hex text. Typed hex is parsed into hsv and pushed to the
 * wheel, bar and preview by refreshViews, while the updating flag keeps text the dialog writes
 * itself from being parsed again. OK hands the stored alpha and the live hsv array to the caller's
 * listener.
 */
package app.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.zalrelio.weather.app.R;

public class ColorPickerDialog extends AlertDialog {

    /**
     * Receives an alpha and an HSV triple (hue 0–360, saturation and value 0–1); the same type
     * also carries changes from the wheel and bar to the dialog.
     */
    public interface OnColorChangedListener {
        void colorSelected(int alpha, float[] color);
    }

    /**
     * Alpha given at construction; no control changes it, and it is forwarded unchanged with every
     * callback.
     */
    private int alpha;

    /**
     * Fixed view ids, returned by the get*Id helpers and used as targets of the BELOW layout
     * rules.
     */
    private static final int WHEEL_ID = 1;
    private static final int POINTER_ID = 2;
    private static final int FRAME_ID = 3;

    private ColorWheelView colorWheel;
    private ValueBarView valueBar;
    private ImageView pointer;
    private View preview;

    private EditText hexInput;
    /**
     * True while the dialog itself writes the hex field or refreshes views; the text watcher and
     * updateHexText both return early while it is set.
     */
    private boolean updating = false;

    /**
     * Current color; the bar's listener replaces it with the bar's array, so after a wheel touch
     * it is the very array the wheel and bar also hold.
     */
    private float[] hsv;
    private final OnColorChangedListener colorListener;

    public ColorPickerDialog(Context context, int initialColor, OnColorChangedListener listener, int alpha) {
        super(context, R.style.MyAlertDialogTheme);
        this.alpha = alpha;
        int orientation = context.getResources().getConfiguration().orientation;
        getWindow().setFormat(PixelFormat.RGBA_8888);

        // Prevent fully black colors selection
        if (initialColor == Color.BLACK) {
            initialColor = 0xFF010101;
        }

        hsv = new float[3];
        // The dialog's hsv comes from the initial color, while the wheel and bar each convert that
        // color into arrays of their own below.
        Color.colorToHSV(initialColor, hsv);
        colorListener = listener;

        colorWheel = new ColorWheelView(context);
        valueBar = new ValueBarView(context);

        // 5dp in pixels, for example 10px at density 2.0. innerGap multiplies by zero, so it is
        // always 0 and the frames get no padding or extra height.
        final int gap = (int)(5 * context.getResources().getDisplayMetrics().density);
        final int innerGap = (int)(0f * context.getResources().getDisplayMetrics().density);

        // With maintainValue true, setHsv copies the bar's current brightness into the wheel's
        // array, so dragging on the wheel changes hue and saturation but keeps brightness.
        colorWheel.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void colorSelected(int alpha, float[] hsv) {
                valueBar.setHsv(hsv, true);
                updateHexText();
            }
        });

        colorWheel.setColor(initialColor);
        colorWheel.setId(getWheelId());

        LinearLayout mainLayout = new LinearLayout(context);
        // Portrait stacks the wheel above the controls at full width; landscape puts them side by
        // side, the wheel's weight 1 against the controls' 1.5 giving the wheel 40% of the row.
        mainLayout.setOrientation((orientation == Configuration.ORIENTATION_PORTRAIT) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        int mainWidth = (orientation == Configuration.ORIENTATION_PORTRAIT) ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        int mainHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(mainWidth, mainHeight);
        mainLayoutParams.gravity = Gravity.CENTER;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mainLayoutParams.weight = 1.0f;
        }
        // Margin around the wheel: twice the gap in portrait, one gap in landscape.
        int marginStart = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            marginStart = gap * 2;
        } else {
            marginStart = gap;
        }
        mainLayoutParams.setMargins(marginStart, marginStart, marginStart, marginStart);
        mainLayout.addView(colorWheel, mainLayoutParams);

        final int PICKER_ID = colorWheel.getId();

        hexInput = new EditText( new ContextThemeWrapper( context, R.style.MyAlertDialogTheme) );
        hexInput.setHint("#RRGGBB");

        hexInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        hexInput.setSingleLine(true);

        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLayoutParams.gravity = Gravity.CENTER;
        hexInput.setLayoutParams(inputLayoutParams);

        // Fills the field before the watcher is attached, so this first text is never parsed.
        updateHexText();

        hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (updating) return;
                try {
                    String hex = s.toString().trim();
                    if (hex.startsWith("#")) hex = hex.substring(1);
                    // Only complete 6- or 8-digit input is applied; shorter partial input, or
                    // characters that make parseLong throw (the exception is swallowed), leave the
                    // color as it was.
                    if (hex.length() == 6 || hex.length() == 8) {
                        // Parsing as long lets 8 digits with a high first byte through before the
                        // cast keeps the low 32 bits, so "80FF0000" becomes ARGB 0x80FF0000.
                        // colorToHSV reads only red, green and blue, so a typed alpha byte is not
                        // applied and the dialog's alpha stays as it was.
                        int colorVal = (int) Long.parseLong(hex, 16);
                        if (hex.length() == 6) colorVal |= 0xFF000000; // Add alpha
                        Color.colorToHSV(colorVal, hsv);
                        // refreshViews sets updating, so the updateHexText calls it triggers
                        // return early and the user's text is left exactly as typed.
                        refreshViews();
                    }
                } catch (Exception ignored) {}
            }
        });

        LinearLayout mainLayout2 = new LinearLayout(context);
        mainLayout2.setOrientation((LinearLayout.VERTICAL));

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams mainLayoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainLayoutParams2.weight = 1.5f;
            mainLayout2.setLayoutParams(mainLayoutParams2);
        }

        mainLayout2.addView(hexInput);

        // Brightness bar height, 50dp in pixels.
        int barHeight = (int)(50 * context.getResources().getDisplayMetrics().density);
        pointer = new ImageView(context);
        pointer.setId(getPointerId());

        // The pointer is 50x50 raw pixels; pivot 25,25 is its center, so the 90° rotation turns
        // the triangle in place. Its horizontal position is set later by
        // ValueBarView.rebuildGradient through setX.
        RelativeLayout.LayoutParams pointerLayoutParams = new RelativeLayout.LayoutParams(50, 50);
        Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_triangle, null);
        pointer.setImageDrawable(d);

        // Rotate
        pointer.setPivotX(25f);
        pointer.setPivotY(25f);
        pointer.setRotation(90);
        pointerLayoutParams.addRule(RelativeLayout.BELOW, PICKER_ID);
        mainLayout2.addView(pointer, pointerLayoutParams);

        final int POINTER_ID = pointer.getId();

        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        frame.setPadding(innerGap, innerGap, innerGap, innerGap);
        frame.setId(getFrameId());

        final int FRAME_ID = frame.getId();
        RelativeLayout.LayoutParams frameLayoutParams =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight + innerGap * 2);
        frameLayoutParams.setMargins(25, 0, 25, 0);
        // Side margins are 25 raw pixels; the 20dp bottom margin separates the bar from the
        // preview below it.
        frameLayoutParams.bottomMargin = (int)(20 * context.getResources().getDisplayMetrics().density);
        frameLayoutParams.addRule(RelativeLayout.BELOW, POINTER_ID);
        mainLayout2.addView(frame, frameLayoutParams);

        // The bar gets an array separate from the dialog's hsv, and its listener is attached only
        // after this setHsv, so no callback fires here; that callback uses preview, which is still
        // null until it is created further down.
        float[] hsvTemp = new float[3];
        Color.colorToHSV(initialColor, hsvTemp);

        valueBar.setHsv(hsvTemp, false);
        valueBar.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void colorSelected(int alpha, float[] hsv) {
                // Adopts the bar's array rather than copying it, so later edits to that array by
                // the bar or wheel are what OK reports.
                ColorPickerDialog.this.hsv = hsv;
                preview.setBackgroundColor(Color.HSVToColor(hsv));
                updateHexText();
            }
        });

        frame.addView(valueBar);

        FrameLayout frame2 = new FrameLayout(context);
        frame2.setBackgroundColor(Color.BLACK);

        RelativeLayout.LayoutParams frameLayoutParams2 =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight + innerGap * 2);
        frameLayoutParams2.setMargins(25, 0, 25, 0);
        frame2.setPadding(innerGap, innerGap, innerGap, innerGap);

        frameLayoutParams2.addRule(RelativeLayout.BELOW, FRAME_ID);
        mainLayout2.addView(frame2, frameLayoutParams2);

        preview = new View(context);

        preview.setBackgroundColor(Color.HSVToColor(hsv));
        preview.setPadding(innerGap, innerGap, innerGap, innerGap);

        frame2.addView(preview);

        mainLayout.addView(mainLayout2);

        // buttonListener is a field initializer, so although it is declared after this constructor
        // it is already set when these buttons are added.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);

        setView(mainLayout, gap, gap, gap, gap);
    }

    /**
     * OK reports alpha and the live hsv array, not a copy; Cancel dismisses. Only OK and Cancel
     * buttons are added in the constructor.
     */
    private DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case BUTTON_POSITIVE:
                    colorListener.colorSelected(alpha, hsv);
                    break;
                case BUTTON_NEGATIVE:
                case BUTTON_NEUTRAL:
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Square view painting a hue/saturation disc (hue by angle, saturation by distance from
     * center) with a cross cursor at the current color, reporting touches as hue and saturation.
     */
    private class ColorWheelView extends View {

        private final Context context;

        public ColorWheelView(Context context) {
            super(context);
            this.context = context;
            // The paint field initializers run before this body, so initPaints can configure
            // crossPaint.
            initPaints();
        }

        private final Paint bitmapPaint = new Paint();
        private Bitmap bitmap;
        private int[] pixels;

        private OnColorChangedListener listener;
        private float radius;
        private float centerOffset;

        private Rect bounds;
        private int sampleSize;

        private Paint crossPaint = new Paint();
        private int crossSize;
        private int crossHalf;
        /**
         * Only hue and saturation are read for drawing; brightness here is set by setColor or by
         * the bar once it adopts this array.
         */
        float[] hsv = {0f, 0f, 1f};
        private int columns;
        private int rows;
        private int[] wheelPixels;
        private float saturationRadius;
        private float outerRadius;
        private float falloff;

        private void initPaints() {

            float density = context.getResources().getDisplayMetrics().density;
            // The disc is computed on a grid of cells sampleSize pixels wide (2dp), also used as
            // the cross's stroke width; each cross arm reaches crossSize (10dp) from its center.
            sampleSize = (int)(2 * density);
            crossSize = (int)(density * 10);
            crossPaint.setStrokeWidth(sampleSize);

            crossHalf = crossSize / 2;

            bitmapPaint.setAntiAlias(true);
        }

        /**
         * Writes hue and saturation into hsv[0] and hsv[1] of the given array, leaving brightness
         * alone. Coordinates are made relative to the disc center, hue is atan2 in degrees shifted
         * by 180 into 0–360, and saturation is distance over radius clamped to 0–1. Example: a
         * touch radius pixels right of center gives hue 180 and saturation 1; one left of center
         * gives hue 360.
         */
        public float[] getColorAt(int x, int y, float[] hsv) {
            // The compound assignment truncates the float offset back to int.
            x -= bounds.left + centerOffset;
            y -= bounds.top + centerOffset;
            double r = Math.sqrt(x * x + y * y);
            hsv[0] = (float) (Math.atan2(y, x) / Math.PI * 180f) + 180;
            hsv[1] = (float) Math.max(0, Math.min(1f, r / radius));
            return hsv;
        }

        public void setColor(int color) {
            Color.colorToHSV(color, hsv);
            invalidate();
        }

        public void setOnColorChangedListener(OnColorChangedListener listener) {
            this.listener = listener;
        }

        private Point cursorPoint = new Point();

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) return;

            canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);

            // Inverse of getColorAt: cosine and sine are negated to undo its +180 shift, so hue
            // 180 at full saturation lands radius pixels right of center.
            float angle = hsv[0] / 180f * (float) Math.PI;
            cursorPoint.x = bounds.left + (int) (-Math.cos(angle) * hsv[1] * radius + centerOffset);
            cursorPoint.y = bounds.top + (int) (-Math.sin(angle) * hsv[1] * radius + centerOffset);

            // Draw cursor
            canvas.drawLine(cursorPoint.x - crossSize, cursorPoint.y, cursorPoint.x + crossSize, cursorPoint.y, crossPaint);
            canvas.drawLine(cursorPoint.x, cursorPoint.y - crossSize, cursorPoint.x, cursorPoint.y + crossSize, crossPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Forces a square using the smaller of the two offered sizes.
            int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(min, min);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldW, int oldH) {
            super.onSizeChanged(width, height, oldW, oldH);
            // Bitmap.createBitmap rejects zero sizes, so nothing is built and onDraw draws nothing
            // until a real size arrives.
            if (height == 0 || width == 0) return;

            // Bounds are inset by half a cross on every side to give the cursor room near the
            // disc's edge, and the bitmap matches that inset area.
            bounds = new Rect(crossHalf, crossHalf, width - crossHalf, height - crossHalf);
            bitmap = Bitmap.createBitmap(width - crossHalf * 2, height - crossHalf * 2, Bitmap.Config.ARGB_8888);

            centerOffset = Math.min(bounds.width(), bounds.height()) / 2f;
            // Touches reach full saturation at 97% of the half-width, so the outer rim clamps to
            // 1.
            radius = centerOffset * 0.97f;

            // Grid size in cells. Example: bounds of 300px with sampleSize 4 give 75x75 cells,
            // outerRadius 37.5, saturationRadius 36.375 and a falloff band of 1.125 cells.
            columns = bounds.width() / sampleSize;
            rows = bounds.height() / sampleSize;

            outerRadius = Math.min(columns, rows) / 2f;
            saturationRadius = outerRadius * 0.97f;
            falloff = outerRadius - saturationRadius;

            wheelPixels = new int[columns * rows];
            pixels = new int[bounds.width() * bounds.height()];

            rebuildBitmap();
        }

        /**
         * Fills the cell grid with disc colors, then scales it up to pixels and uploads it into
         * the bitmap.
         */
        private void rebuildBitmap() {
            int bw = bounds.width();
            int bh = bounds.height();

            float[] hsvColor = {0f, 0f, 1f};

            // A new row starts whenever i is a multiple of columns; y is incremented on the very
            // first cell too, so rows begin at -outerRadius + 1.
            int x = (int) -outerRadius, y = (int) -outerRadius;
            for (int i = 0; i < wheelPixels.length; i++) {
                if (i % columns == 0) {
                    x = (int) -outerRadius;
                    y++;
                } else {
                    x++;
                }

                double distance = Math.sqrt(x * x + y * y);
                if (distance <= outerRadius) {
                    hsvColor[0] = (float) (Math.atan2(y, x) / Math.PI * 180f) + 180;
                    // Saturation reaches 1 at saturationRadius; beyond it alpha falls linearly to
                    // 0 at outerRadius, so halfway through the falloff band alpha is 255 - 127 =
                    // 128.
                    hsvColor[1] = (float) (distance / saturationRadius);
                    int alpha = 255;
                    if (distance > saturationRadius) {
                        alpha = 255 - (int) (255 * ((distance - saturationRadius) / falloff));
                    }
                    wheelPixels[i] = Color.HSVToColor(alpha, hsvColor);
                } else {
                    wheelPixels[i] = Color.TRANSPARENT;
                }
            }

            for (int i = 0; i < bw; i++) {
                int xIndex = i / sampleSize;
                // Pixels past the last full cell, when the size is not a multiple of sampleSize,
                // reuse the last cell.
                if (xIndex >= columns) xIndex = columns - 1;

                for (int j = 0; j < bh; j++) {
                    int yIndex = j / sampleSize;
                    if (yIndex >= rows) yIndex = rows - 1;

                    // Both this read (x index times rows) and the write below (x index times
                    // height) swap the axes of the row-major arrays; with the square size from
                    // onMeasure the two swaps cancel and each pixel shows the cell under it.
                    int colorIndex = xIndex * rows + yIndex;
                    pixels[i * bh + j] = wheelPixels[colorIndex];
                }
            }

            bitmap.setPixels(pixels, 0, bw, 0, 0, bw, bh);
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (listener != null) {
                        // getColorAt writes into this view's own hsv, and that same array is what
                        // the listener receives.
                        listener.colorSelected(alpha, getColorAt((int) event.getX(), (int) event.getY(), hsv));
                        updateHexText();
                    }
                    invalidate();
                    return true;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * Writes '#' plus six uppercase, zero-padded hex digits with alpha masked off, so 0xFF0A0B0C
     * becomes "#0A0B0C". It does nothing while updating is set, and sets the flag itself so the
     * text watcher ignores this write.
     */
    private void updateHexText() {
        if (updating) return;
        updating = true;
        String hex = String.format("%06X", (0xFFFFFF & Color.HSVToColor(hsv)));
        if (hexInput != null) {
            hexInput.setText("#" + hex);
        }
        updating = false;
    }

    private void refreshViews() {
        // With maintainValue false the typed brightness replaces the bar's; the bar's listener
        // fires while updating is set, so its updateHexText call is skipped.
        updating = true;
        colorWheel.setColor(Color.HSVToColor(hsv));
        valueBar.setHsv(hsv, false);
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        updating = false;
    }

    /**
     * Brightness bar: a one-pixel-tall gradient from dark to full brightness at the current hue
     * and saturation, stretched to the view's height, with the dialog's pointer placed at the
     * current value.
     */
    private class ValueBarView extends View {
        public ValueBarView(Context context) {
            super(context);
        }

        private Bitmap bitmap;
        private int[] pixels;
        Paint paint;
        Rect srcRect, dstRect;

        private OnColorChangedListener listener;
        float[] hsv = {0f, 0f, 1f};

        private void rebuildGradient() {
            if (bitmap == null) return;

            int w = getWidth();
            float[] hsvColor = new float[3];
            hsvColor[0] = hsv[0];
            hsvColor[1] = hsv[1];
            hsvColor[2] = 1f;
            // Pixel i gets about (i+1)/w, so the ramp ends at 1; with w = 200 it runs from 0.005
            // at the left to 1.0 at the right.
            float step = 1f / w;
            float val = 0f;
            for (int i = 0; i < w; i++) {
                val += step;
                hsvColor[2] = val;
                pixels[i] = Color.HSVToColor(hsvColor);
            }

            bitmap.setPixels(pixels, 0, w, 0, 0, w, 1);

            // Pointer x is the value times the width, clamped to the last pixel.
            final int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) (hsv[2] * bitmap.getWidth())));
            pointer.setX(x);
            pointer.invalidate();

            invalidate();
        }

        /**
         * Keeps the caller's array itself. With maintainValue true it first writes this bar's
         * previous brightness into that array, changing it for the caller too. Until a size is
         * laid out, the rebuild returns early.
         */
        public void setHsv(float[] hsv, boolean maintainValue) {
            float value = this.hsv[2];
            this.hsv = hsv;
            if (maintainValue) hsv[2] = value;
            if (listener != null) {
                listener.colorSelected(alpha, this.hsv);
                updateHexText();
            }
            rebuildGradient();
        }

        public void setOnColorChangedListener(OnColorChangedListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) return;
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldW, int oldH) {
            super.onSizeChanged(width, height, oldW, oldH);
            if (height == 0 || width == 0) return;

            // The source is the single gradient row and the destination the whole view, so drawing
            // stretches that row vertically.
            srcRect = new Rect(0, 0, width, 1);
            dstRect = new Rect(0, 0, width, height);

            bitmap = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
            pixels = new int[width];

            paint = new Paint();
            paint.setAntiAlias(true);

            rebuildGradient();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:

                    // Touch x is clamped to the bitmap, so value runs from 0 to (w-1)/w: on a
                    // 200px bar a touch at 250 gives 0.995. An unchanged value returns without
                    // notifying or redrawing.
                    int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
                    float value = (float) x / (float) bitmap.getWidth();
                    if (hsv[2] == value) return true;

                    hsv[2] = value;
                    if (listener != null) {
                        listener.colorSelected(alpha, this.hsv);
                        updateHexText();
                    }

                    rebuildGradient();
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }

    private int getWheelId() {
        return WHEEL_ID;
    }

    private int getPointerId() {
        return POINTER_ID;
    }

    private int getFrameId() {
        return FRAME_ID;
    }
}

// Stand-in for the app's radar/satellite image backend (R.string.DST_RADAR_SAT_IMG_URL0..2): map
// tiles drawn from the stand-in's own weather field.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * GET /frames.txt: the frame times in epoch seconds, the radar line (every 10 minutes) then the
 * precipitation line (hourly); frame 6 is now, 0..5 past, 7..11 to come.
 * GET /LAYER/z/x/y.bin, LAYER one of RAD, SAT (radar frame times), PREC, PRECSAT (precipitation
 * frame times), z 4..6: every frame of that Web Mercator tile, each an int length then a 256 px
 * PNG. Radar and precipitation are coloured by the hour's rain, satellite and cloud white by the
 * cloud cover, transparent where there is none.
 */
final class MapTiles {
    private MapTiles() {}

    static final int FRAMES = 12, NOW = 6, SIZE = 256, CELL = 8;
    static final String[] PATHS = {"/frames.txt", "/RAD/", "/SAT/", "/PREC/", "/PRECSAT/"};
    static final Pattern TILE = Pattern.compile("/(RAD|SAT|PREC|PRECSAT)/([4-6])/(\\d+)/(\\d+)\\.bin");

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            long now = System.currentTimeMillis() / 1000;
            Matcher tile = TILE.matcher(path);
            if (path.equals("/frames.txt")) {
                WeatherBackend.send(ex, 200, times(now, 600) + "\n" + times(now, 3600));
            } else if (tile.matches() && Integer.parseInt(tile.group(3)) < 1 << Integer.parseInt(tile.group(2))
                    && Integer.parseInt(tile.group(4)) < 1 << Integer.parseInt(tile.group(2))) {
                String layer = tile.group(1);
                long step = layer.equals("RAD") || layer.equals("SAT") ? 600 : 3600;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                for (int frame = 0; frame < FRAMES; frame++) {
                    byte[] png = png(layer, Integer.parseInt(tile.group(2)), Integer.parseInt(tile.group(3)),
                            Integer.parseInt(tile.group(4)), frameTime(now, step, frame));
                    out.writeInt(png.length);
                    out.write(png);
                }
                WeatherBackend.send(ex, 200, "application/octet-stream", bytes.toByteArray());
            } else {
                WeatherBackend.send(ex, 404, "ERR:NOT_FOUND");
            }
        } catch (Exception e) {
            WeatherBackend.send(ex, 500, "ERR:" + e);
        } finally {
            ex.close();
        }
    }

    static long frameTime(long now, long step, int frame) {
        return (now / step + frame - NOW) * step;
    }

    static String times(long now, long step) {
        StringJoiner line = new StringJoiner(",");
        for (int frame = 0; frame < FRAMES; frame++) line.add(String.valueOf(frameTime(now, step, frame)));
        return line.toString();
    }

    /** The tile at time t, one colour per 8 px cell, from the field at the cell's centre. */
    static byte[] png(String layer, int z, int x, int y, long t) throws IOException {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        double world = SIZE * (double) (1 << z);
        boolean rain = layer.equals("RAD") || layer.equals("PREC");
        for (int cy = 0; cy < SIZE; cy += CELL) {
            double my = y * SIZE + cy + CELL / 2.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / world))));
            for (int cx = 0; cx < SIZE; cx += CELL) {
                double lon = (x * SIZE + cx + CELL / 2.0) / world * 360 - 180;
                WeatherField.Sample s = WeatherField.at(lat, lon, t);
                int argb = rain ? rainColour(s.precipMm) : cloudColour(s.cloud);
                for (int py = cy; py < cy + CELL; py++) {
                    for (int px = cx; px < cx + CELL; px++) image.setRGB(px, py, argb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static int rainColour(double mm) {
        if (mm <= 0) return 0;
        if (mm < 0.5) return 0xB04FA3FF;   // light: pale blue
        if (mm < 2) return 0xC01F5FFF;     // moderate: blue
        if (mm < 5) return 0xD0FFD21F;     // heavy: yellow
        return 0xE0FF2F1F;                 // very heavy: red
    }

    static int cloudColour(double cloud) {
        return cloud < 0.2 ? 0 : (int) (cloud * 220) << 24 | 0xFFFFFF;
    }
}

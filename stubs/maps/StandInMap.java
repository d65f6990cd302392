// Stand-in for the Google Maps renderer that Play services supplies. Where Play services is absent
// (Robolectric), SupportMapFragment.getMapAsync never answers; this hands the map's fragment a real
// GoogleMap over a stand-in IGoogleMapDelegate instead: camera, zoom limits, camera listeners, tile
// overlays, markers, UI settings and the visible region of the map's view.
package maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzau;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInMap implements InvocationHandler {

    /** The stand-in map last handed to a fragment: the one on screen. */
    public static StandInMap current;

    private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());
    private final Object uiSettings = proxy(IUiSettingsDelegate.class, new Values());
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;

    private StandInMap(View view) {
        this.view = view;
        values.put("CameraPosition", new CameraPosition(new LatLng(0, 0), 2, 0, 0));
        values.put("MinZoomPreference", 2f);
        values.put("MaxZoomPreference", 21f);
    }

    /**
     * Where Play services is missing, gives fragment (the OnMapReadyCallback whose view holds a
     * SupportMapFragment) a GoogleMap over the stand-in once its view exists, as getMapAsync would.
     */
    public static void readyWithoutPlayServices(FragmentActivity activity, Fragment fragment) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) return;
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f != fragment) return;
                fm.unregisterFragmentLifecycleCallbacks(this);
                View mapView = v;
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof SupportMapFragment) mapView = child.getView();
                }
                StandInMap standIn = new StandInMap(mapView);
                GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, standIn));
                current = standIn;
                standIn.handler.post(() -> ((OnMapReadyCallback) f).onMapReady(map));
            }
        }, false);
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, new Values() {
            @Override
            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                // Only newCameraPosition and newLatLngZoom build an update in this stub; Google
                // Maps also builds zoom, scroll and bounds updates, which give no position here.
                if (m.getName().equals("newCameraPosition")) return ObjectWrapper.wrap(a[0]);
                if (m.getName().equals("newLatLngZoom")) return ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0));
                return super.invoke(p, m, a);
            }
        }));
        BitmapDescriptorFactory.zza(proxy(zzi.class, new Values() {
            @Override
            public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                // A descriptor here only wraps the first argument, or the method name when there
                // is none, and loads no image, unlike Google Maps, which builds a bitmap.
                return m.getDeclaringClass() == zzi.class ? ObjectWrapper.wrap(a == null ? m.getName() : a[0]) : super.invoke(p, m, a);
            }
        }));
    }

    /** A user's pan or zoom to position: the camera moves and the listeners hear a gesture. */
    public void gesture(CameraPosition position) {
        moveCamera(position, GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
    }

    /** The tile provider of an overlay on this map, which the renderer asks for tiles. */
    public TileProvider tileProvider(TileOverlay overlay) {
        for (Overlay o : overlays) {
            if (o.id.equals(overlay.getId())) return o.options.getTileProvider();
        }
        return null;
    }

    @Override
    public Object invoke(Object p, Method m, Object[] a) throws Throwable {
        switch (m.getName()) {
            case "moveCamera":
            // animateCamera jumps straight to the target with one move callback in this stub,
            // unlike Google Maps, which moves the camera over time and calls the move listener
            // repeatedly.
            case "animateCamera":
                moveCamera((CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) a[0]),
                        GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                return null;
            case "addTileOverlay":
                Overlay overlay = new Overlay((TileOverlayOptions) a[0]);
                overlays.add(overlay);
                return overlay.proxy;
            case "addMarker":
                // The MarkerOptions in a[0] are dropped, so a marker reports only what its setters
                // are later given, unlike Google Maps, where a marker carries its options.
                return proxy(zzah.class, new Values());
            case "clear":
                overlays.clear();
                return null;
            case "getUiSettings":
                return uiSettings;
            case "getProjection":
                return proxy(IProjectionDelegate.class, new Values() {
                    @Override
                    public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                        // Only the visible region is answered; toScreenLocation and
                        // fromScreenLocation give null here, unlike Google Maps, which converts
                        // between points and coordinates.
                        return m.getName().equals("getVisibleRegion") ? visibleRegion() : super.invoke(p, m, a);
                    }
                });
        }
        return Values.property(values, p, m, a);
    }

    /** Like the renderer: the camera keeps within the zoom preferences, then started, move and idle follow. */
    private void moveCamera(CameraPosition c, int reason) {
        float zoom = Math.max((Float) values.get("MinZoomPreference"), Math.min((Float) values.get("MaxZoomPreference"), c.zoom));
        values.put("CameraPosition", new CameraPosition(c.target, zoom, c.tilt, c.bearing));
        handler.post(() -> {
            try {
                zzv started = (zzv) values.get("OnCameraMoveStartedListener");
                if (started != null) started.zzb(reason);
                zzt move = (zzt) values.get("OnCameraMoveListener");
                if (move != null) move.zzb();
                zzp idle = (zzp) values.get("OnCameraIdleListener");
                if (idle != null) idle.zzb();
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The map view's rectangle around the camera target, in Web Mercator at the camera zoom (256 dp tiles). */
    private VisibleRegion visibleRegion() {
        // Tilt and bearing are ignored, so the region is always an upright rectangle, unlike
        // Google Maps, where tilt makes it a trapezoid and bearing rotates it.
        CameraPosition c = (CameraPosition) values.get("CameraPosition");
        float density = view.getResources().getDisplayMetrics().density;
        double world = 256 * Math.pow(2, c.zoom) * density;
        double cx = (c.target.longitude + 180) / 360 * world;
        double lat = Math.toRadians(c.target.latitude);
        double cy = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
        LatLng nearLeft = latLng(cx - view.getWidth() / 2.0, cy + view.getHeight() / 2.0, world);
        LatLng nearRight = latLng(cx + view.getWidth() / 2.0, cy + view.getHeight() / 2.0, world);
        LatLng farLeft = latLng(cx - view.getWidth() / 2.0, cy - view.getHeight() / 2.0, world);
        LatLng farRight = latLng(cx + view.getWidth() / 2.0, cy - view.getHeight() / 2.0, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    private static LatLng latLng(double x, double y, double world) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, x / world * 360 - 180);
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** A tile overlay: its options, and the state TileOverlay's calls set and read. */
    private final class Overlay implements InvocationHandler {
        final TileOverlayOptions options;
        final String id = "to" + System.identityHashCode(this);
        final Object proxy = proxy(zzau.class, this);
        float transparency, zIndex;
        boolean fadeIn, visible;

        Overlay(TileOverlayOptions options) {
            this.options = options;
            transparency = options.getTransparency();
            zIndex = options.getZIndex();
            fadeIn = options.getFadeIn();
            visible = options.isVisible();
        }

        @Override
        public Object invoke(Object p, Method m, Object[] a) throws Throwable {
            switch (m.getName()) {
                case "zzd": return transparency;
                case "zze": return zIndex;
                case "zzf": return id.hashCode();
                case "zzg": return id;
                case "zzi": overlays.remove(this); return null;
                case "zzj": fadeIn = (Boolean) a[0]; return null;
                case "zzk": transparency = (Float) a[0]; return null;
                case "zzl": visible = (Boolean) a[0]; return null;
                case "zzm": zIndex = (Float) a[0]; return null;
                case "zzn": return a[0] == p;
                case "zzo": return fadeIn;
                case "zzp": return visible;
            }
            // zzh, clearTileCache: the stand-in caches no tiles
            return Values.property(null, p, m, a);
        }
    }

    /** A delegate that keeps what its setters are given and hands it back from the getters. */
    static class Values implements InvocationHandler {
        private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());

        @Override
        public Object invoke(Object p, Method m, Object[] a) throws Throwable {
            return property(values, p, m, a);
        }

        static Object property(Map<String, Object> values, Object p, Method m, Object[] a) {
            String name = m.getName();
            switch (name) {
                case "equals": return p == a[0];
                case "hashCode": return System.identityHashCode(p);
                case "toString": return "stand-in " + m.getDeclaringClass().getSimpleName();
            }
            Class<?> type = m.getReturnType();
            if (values != null && name.startsWith("set") && a != null && a.length == 1) {
                values.put(name.substring(3), a[0]);
                if (type == boolean.class) return true;
            } else if (values != null && (name.startsWith("is") || name.startsWith("get"))) {
                Object v = values.get(name.substring(name.startsWith("is") ? 2 : 3));
                if (v != null) return v;
            }
            // A boolean that was never set reads false, so UiSettings reports its gestures off
            // until they are set, unlike Google Maps, where gestures are on by default.
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            if (type == long.class) return 0L;
            return null;
        }
    }
}

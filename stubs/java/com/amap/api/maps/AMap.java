// Stand-in for the AMap 3D map SDK's AMap controller (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: keeps markers, circles, polylines, the camera and the listeners, and draws them on a
 * plain background (no map tiles) on its map view. Taps, long presses and drags on the view reach
 * the listeners as on the real map. Camera changes report onCameraChange at once and
 * onCameraChangeFinish on the main looper afterwards.
 */
public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;
    private static final int MAP_TYPE_NORMAL = 1;
    private static final long ANIMATION_MS = 250;

    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextureMapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.904211, 116.407394), 10f, 0f, 0f);
    private boolean myLocationEnabled;
    private boolean indoorMap;
    private boolean mapText = true;
    private boolean customEnable;
    private String customStylePath;

    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    AMap() {
    }

    void attach(TextureMapView mapView) {
        this.view = mapView;
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        overlays.add(marker);
        redraw();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        overlays.add(circle);
        redraw();
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        overlays.add(polyline);
        redraw();
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, ANIMATION_MS);
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public int getMapType() {
        // Always gives the normal map type in this stub, unlike the AMap SDK, which reports the
        // type in use.
        return MAP_TYPE_NORMAL;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag in this stub. The AMap SDK shows the my-location layer, but nothing
        // here draws it.
        this.myLocationEnabled = enabled;
    }

    public void showIndoorMap(boolean show) {
        // Only stores the flag in this stub; the indoor map of the AMap SDK is never drawn.
        this.indoorMap = show;
    }

    public void showMapText(boolean show) {
        // Only stores the flag in this stub. The AMap SDK hides or shows map labels, but there are
        // no labels drawn here.
        this.mapText = show;
    }

    public void setMapCustomEnable(boolean enable) {
        this.customEnable = enable;
    }

    public void setCustomMapStylePath(String path) {
        // The path is only kept in this stub and no style file is read; the AMap SDK applies the
        // custom style to the map.
        this.customStylePath = path;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        this.mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Draws the map view (overlays and open info windows) into a bitmap and hands it over on the
     * main looper; the bitmap is null while the view has no size.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, bitmap != null ? 1 : 0);
            }
        });
    }

    // ---- used by the overlays in com.amap.api.maps.model ----

    /** Takes a marker, circle or polyline off the map. */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        redraw();
    }

    /** Redraws the map view after an overlay changed. */
    public void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return view != null && view.findViewWithTag(marker) != null;
    }

    public void hideInfoWindow(Marker marker) {
        if (view != null) {
            View window = view.findViewWithTag(marker);
            if (window != null) {
                view.removeView(window);
            }
        }
    }

    // ---- used by TextureMapView ----

    void draw(Canvas canvas, int w, int h) {
        // A flat colour in this stub, with circles and polylines and then markers on top, where
        // the AMap SDK draws map tiles.
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = getProjection();
        for (Object overlay : overlays) {
            if (overlay instanceof Circle) {
                drawCircle(canvas, projection, (Circle) overlay);
            } else if (overlay instanceof Polyline) {
                drawPolyline(canvas, projection, (Polyline) overlay);
            }
        }
        for (Object overlay : overlays) {
            if (overlay instanceof Marker) {
                drawMarker(canvas, projection, (Marker) overlay);
            }
        }
    }

    /** A tap: the topmost marker under it gets the click, else the map does. */
    void onTap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
            if (!consumed) {
                showInfoWindow(marker);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** A long press: starts dragging a draggable marker under it, else reports a map long click. */
    Marker onLongPress(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null && marker.isDraggable()) {
            if (markerDragListener != null) {
                markerDragListener.onMarkerDragStart(marker);
            }
            return marker;
        }
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
        return null;
    }

    void onMarkerDrag(Marker marker, float x, float y, boolean end) {
        marker.setPosition(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        if (markerDragListener != null) {
            if (end) {
                markerDragListener.onMarkerDragEnd(marker);
            } else {
                markerDragListener.onMarkerDrag(marker);
            }
        }
    }

    /** A finger pan moves the camera target by the dragged distance. */
    void onPan(float dx, float dy, boolean end) {
        Projection projection = getProjection();
        Point centre = new Point(width() / 2 + (int) dx, height() / 2 + (int) dy);
        camera = new CameraPosition(projection.fromScreenLocation(centre), camera.zoom, camera.tilt, camera.bearing);
        cameraChanged(end ? 0 : -1);
    }

    private void changeCamera(CameraUpdate update, long finishDelay) {
        camera = update.apply(camera, width(), height(), density(), MIN_ZOOM, MAX_ZOOM);
        cameraChanged(finishDelay);
    }

    /** finishDelay < 0: still moving, no finish report yet. */
    private void cameraChanged(long finishDelay) {
        redraw();
        placeInfoWindows();
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener == null) {
            return;
        }
        listener.onCameraChange(camera);
        if (finishDelay >= 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChangeFinish(camera);
                }
            }, finishDelay);
        }
    }

    private void showInfoWindow(Marker marker) {
        if (view == null || !marker.isInfoWindowEnable()) {
            return;
        }
        View content = null;
        if (infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoWindow(marker);
            if (content == null) {
                content = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (content == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setText(marker.getSnippet() == null ? marker.getTitle()
                    : marker.getTitle() + "\n" + marker.getSnippet());
            content = text;
        }
        for (Object overlay : overlays) {
            if (overlay instanceof Marker) {
                hideInfoWindow((Marker) overlay);
            }
        }
        final Marker owner = marker;
        FrameLayout window = new FrameLayout(view.getContext());
        window.setTag(marker);
        window.addView(content);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(owner);
                }
            }
        });
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        placeInfoWindows();
    }

    /** Puts each open info window just above its marker's icon. */
    private void placeInfoWindows() {
        if (view == null) {
            return;
        }
        Projection projection = getProjection();
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (!(child.getTag() instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) child.getTag();
            if (marker.getPosition() == null) {
                continue;
            }
            child.measure(spec, spec);
            Point p = projection.toScreenLocation(marker.getPosition());
            float iconH = iconHeight(marker);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            lp.leftMargin = p.x - child.getMeasuredWidth() / 2;
            lp.topMargin = (int) (p.y - iconH * marker.getAnchorV() - child.getMeasuredHeight());
            child.setLayoutParams(lp);
        }
    }

    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Object overlay = overlays.get(i);
            if (!(overlay instanceof Marker) || ((Marker) overlay).getPosition() == null) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Point p = projection.toScreenLocation(marker.getPosition());
            float w = iconWidth(marker);
            float h = iconHeight(marker);
            float left = p.x - w * marker.getAnchorU();
            float top = p.y - h * marker.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return marker;
            }
        }
        return null;
    }

    private void drawMarker(Canvas canvas, Projection projection, Marker marker) {
        if (marker.getPosition() == null) {
            return;
        }
        Point p = projection.toScreenLocation(marker.getPosition());
        BitmapDescriptor icon = marker.getIcon();
        if (icon != null && icon.getBitmap() != null) {
            canvas.drawBitmap(icon.getBitmap(), p.x - icon.getWidth() * marker.getAnchorU(),
                    p.y - icon.getHeight() * marker.getAnchorV(), null);
        } else {
            // default pin: a red dot above the point
            float r = iconWidth(marker) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0xE8, 0x40, 0x30));
            canvas.drawCircle(p.x - iconWidth(marker) * (marker.getAnchorU() - 0.5f),
                    p.y - iconHeight(marker) * (marker.getAnchorV() - 0.5f), r, paint);
        }
    }

    private void drawCircle(Canvas canvas, Projection projection, Circle circle) {
        if (circle.getCenter() == null) {
            return;
        }
        Point p = projection.toScreenLocation(circle.getCenter());
        float r = projection.metresToPixels(circle.getRadius(), circle.getCenter().latitude);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circle.getFillColor());
        canvas.drawCircle(p.x, p.y, r, paint);
        if (circle.getStrokeWidth() > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
        }
    }

    private void drawPolyline(Canvas canvas, Projection projection, Polyline polyline) {
        Path path = new Path();
        boolean first = true;
        for (LatLng latLng : polyline.getPoints()) {
            Point p = projection.toScreenLocation(latLng);
            if (first) {
                path.moveTo(p.x, p.y);
                first = false;
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.getWidth());
        paint.setColor(polyline.getColor());
        canvas.drawPath(path, paint);
    }

    private float iconWidth(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        return icon != null && icon.getBitmap() != null ? icon.getWidth() : 24 * density();
    }

    private float iconHeight(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        return icon != null && icon.getBitmap() != null ? icon.getHeight() : 24 * density();
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : resources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : resources().getDisplayMetrics().heightPixels;
    }

    private float density() {
        return resources().getDisplayMetrics().density;
    }

    private Resources resources() {
        return view != null ? view.getResources() : Resources.getSystem();
    }
}

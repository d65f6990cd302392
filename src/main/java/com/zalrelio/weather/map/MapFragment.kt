/*
 * Shows a Google Map centred on the stored location, with animated satellite and radar or
 * precipitation tile layers, one pair of TileOverlay objects per animation frame. MapTileProvider
 * serves tiles from the shared MapStateHolder tile maps, asks it to load missing bins, and
 * upscales zoom 6 tiles for zooms 7 to 10. On each camera idle, onCameraIdleTask checks whether
 * real radar covers the visible tiles and switches between radar and precipitation modes by
 * clearing cached tiles and rebuilding overlays. A seek bar and an autoplay thread choose the
 * frame through setAnimationFrame, while a prefetch thread posts creation of the remaining frames
 * to the main-thread handler. MapStateHolder.newTileLoadTime is copied into each provider, and
 * providers from an older dataset answer NO_TILE.
 */
package com.zalrelio.weather.map

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import databinding.MapFragmentBinding
import com.zalrelio.weather.app.R
import com.zalrelio.weather.typedef.LocationStore
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.google.android.gms.maps.model.VisibleRegion
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Most event handlers are in the companion object and take the fragment as a parameter. Background
 * threads reach the fragment's fields directly, so state such as autoPlay, cameraIdle and the
 * overlay arrays is shared across threads.
 */
class MapFragment : Fragment(), OnMapReadyCallback {
    /**
     * Assigned in onCreateView. It is read later by companion helpers, by the autoplay thread, and
     * by the listeners set up in onMapReady.
     */
    lateinit var _binding: MapFragmentBinding
    /**
     * Scoped to the activity, so the tile maps and time frames outlive this view. onDestroyView
     * and the mode switches clear them explicitly.
     */
    private val viewModelMap: MapStateHolder by activityViewModels()
    /**
     * Set only in onMapReady when a current location exists. clearMap and the zoom clamp in
     * loadNewMapPosition read it.
     */
    private lateinit var curLoc: LatLng
    private lateinit var map: GoogleMap
    /**
     * Stays false until the first successful fetch. Until then getTile returns null, the seek bar
     * ignores changes, and camera moves are not flagged, so the idle task does not run during the
     * initial positioning.
     */
    var tilesAreLoaded = false
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Tile
     * and prefetch threads post overlay and UI work through it.
     */
    val handler = Handler()
    private lateinit var prefs: SharedPreferences
    private val TAG = MapFragment::class.java.simpleName
    private var satViewEnabled = true
    private var radViewEnabled = true
    /**
     * Offset added when an extended frame is folded back onto a base time index (see getTile and
     * updateBannerInfo).
     */
    private val skipFramesExtendedAnim = 7
    /**
     * Slots for base plus extended frames. For example, if animTotalFrames were 10, this gives
     * 10*2-7 = 13 slots: indices 0 to 9 are base frames and 10 to 12 are extended frames.
     */
    private val animMaxFrames = (MapStateHolder.animTotalFrames * 2 - skipFramesExtendedAnim) // limit total frames
    /**
     * Number of frames currently in play. initTotalFrames sets it to animMaxFrames while the radar
     * button tag is "on" and to animTotalFrames otherwise.
     */
    private var animTotFrames = animMaxFrames  // may be different between rad and sat
    private var autoPlayThread: Thread? = null
    private var preFetchThread: Thread? = null

    /**
     * Last mode marker from initSeekBar. The seek bar position is only reset when the marker
     * changes or a mode switch happened.
     */
    private var prevProgress = -1
    /**
     * True only when the activity's "renderer" extra is "LATEST". In that case non-current frames
     * are created lazily and by the prefetch thread. Otherwise all frames are created up front in
     * initAllOverlays.
     */
    private var useNewRenderer = true
    /**
     * Indexed by animation frame. A null entry means that frame has no overlay yet and will be
     * created on demand.
     */
    var satOverlay = arrayOfNulls<TileOverlay>(animMaxFrames)
    var radOverlay = arrayOfNulls<TileOverlay>(animMaxFrames)
    /**
     * Keys (see tKey in getTile) of tiles whose bin load has been claimed by a tile thread. Access
     * is synchronized on the list itself. Mode switches replace it with a new list instead of
     * clearing it.
     */
    private var tileIdBackgroundLoad = ArrayList<String>()

    private var autoPlay = false
    /**
     * Set by refreshMapTiles. While it is true, a mode change in onCameraIdleTask stamps a fresh
     * newTileLoadTime.
     */
    private var cameraMove1stInit = false
    /**
     * Non-null while the wait-for-idle loader thread runs. loadTilesWhenReady clears it in its
     * finally block.
     */
    private var loadThread: Thread? = null
    private var curZoomLevel = 0
    /**
     * Set by the camera-move listener after the first load. onCameraIdleTask does work only when
     * this flag is set, and clears it.
     */
    private var cameraMoved = false
    /**
     * Set on camera idle only before tiles have loaded. loadTilesWhenReady polls it to start the
     * first fetch.
     */
    private var cameraIdle = false

    /**
     * tileType is "SAT" or "RAD", loadTime is the dataset stamp at creation, and frame is the
     * animation slot. The Maps SDK calls getTile off the main thread, so this code touches only
     * the shared maps and the synchronized pending list. Returning null means "try again later",
     * while NO_TILE means "nothing here".
     */
    private inner class MapTileProvider(var tileType: String, var loadTime: Long, var frame: Int) :
        TileProvider {
        override fun getTile(x: Int, y: Int, z: Int) : Tile? {
            // Zooms outside 4 to 10 have no data, so NO_TILE stops the SDK from asking again for
            // these coordinates.
            if (z < 4 || z > 10) {
                return TileProvider.NO_TILE
            }

            // region Renderer
            // Tiles are only served once the tile data has been loaded.
            if (!tilesAreLoaded) return null
            // endregion

            // region Frame selection
            val mapTiles = if (viewModelMap.realRadarPresent) {
                // With real radar, base frames read the radar and satellite maps and extended
                // frames read the precipitation maps. Without real radar, both frame kinds read
                // the precipitation maps.
                if (tileType == "RAD") {
                    if (frameInExtendAnim(frame)) viewModelMap.mapPrecTiles else viewModelMap.mapRadarTiles
                } else {
                    if (frameInExtendAnim(frame)) viewModelMap.mapPrecSatTiles else viewModelMap.mapSatTiles
                }
            } else{
                if (tileType == "RAD") viewModelMap.mapPrecTiles else viewModelMap.mapPrecSatTiles
            }
            // Extended slots map back onto base time indices. With animTotalFrames 10, frame 10
            // becomes 7 and frame 12 becomes 2+7 = 9. Base frames keep their own index.
            val curFrame = if (frameInExtendAnim(frame)) {
                frame % MapStateHolder.animTotalFrames + skipFramesExtendedAnim
            } else {
                frame
            }
            // Map key "x_y_z_frame". It is rewritten to the parent zoom 6 tile when z is above 6.
            var tileId = "${x}_${y}_${z}_${curFrame}"

            var tilePic: ByteArray?
            var ndx = 0
            var ndy = 0
            var step = 0

            // One zoom 6 tile covers step×step tiles at zoom z. For example, at z=8, x=130, y=75:
            // step=4, the key becomes 32_18_6_f, ndx=(130*64)%256=128 and ndy=(75*64)%256=192. The
            // 64×64 block at (128,192) is later scaled by 4.
            if (z > 6){   // resample the zoom 6 tile for zoom levels above 6
                step = 1 shl (z - 6)
                tileId = "${x/step}_${y/step}_6_${curFrame}"
                ndx = (x * (256 / step)) % 256
                ndy = (y * (256 / step)) % 256
            }

            // The same tileId appears in several maps, so the layer letter and the extended flag
            // are added to keep pending loads of satellite/radar and base/extended tiles apart.
            val t = if (tileType == "RAD") "r" else "s"
            val ext = if (frameInExtendAnim(frame)) "1" else "0"
            val tKey = "$t$tileId$ext"
            // endregion

            // region Else download data and process bins
            if (!mapTiles.containsKey(tileId)) {
                // Check to see if tile is even present on server
                var skipFetch = if (tileType == "RAD") {
                    // For RAD tiles, the radar presence list decides only for base frames when
                    // real radar is on. Otherwise the SAT presence list decides. SAT tiles always
                    // check their own type.
                    if (viewModelMap.realRadarPresent && !frameInExtendAnim(frame)) !viewModelMap.isTilePresent(x, y, z, "RAD") else !viewModelMap.isTilePresent(x, y, z, "SAT")
                } else {
                    !viewModelMap.isTilePresent(x, y, z, tileType)
                }

                // The server reports no such tile, so NO_TILE prevents further requests for it.
                if (skipFetch) {
                    return TileProvider.NO_TILE
                } else {
                    val pending = tileIdBackgroundLoad
                    // The check and the add happen under one lock, so only the first thread to
                    // request a given key calls loadBinTiles. That call runs synchronously on this
                    // tile thread. The key is released only when it returns true; otherwise it
                    // stays in the list and later requests take the else branch.
                    if (synchronized(pending) { !pending.contains(tKey) && pending.add(tKey) }) {
                        if (viewModelMap.loadBinTiles(x, y, z, tileType, false, loadTime)) synchronized(pending) { pending.remove(tKey) }
                        // The banner may depend on the newly loaded time frames. updateFrameInfo
                        // posts the refresh to the main thread.
                        updateFrameInfo()
                    } else {
                        // Another thread owns this load. Returning null asks the SDK to retry, but
                        // only for a provider of the current dataset. Older providers fall through
                        // to the NO_TILE check below.
                        if (synchronized(pending) { pending.contains(tKey) } && !mapTiles.containsKey(tileId)){
                            if (loadTime == MapStateHolder.newTileLoadTime ) {
                                // still loading. Skip but don't give up
                                return null
                            }
                        }
                    }
                }
            }
            // endregion

            // region Renderer operation
            // If this refresh request is for an older dataset, ignore it instead of returning stale tiles.
            if (loadTime != MapStateHolder.newTileLoadTime) return TileProvider.NO_TILE

            // A tile can still be missing here, for example when loadBinTiles stored nothing. In
            // that case the method ends with null so the SDK retries.
            if (mapTiles.containsKey(tileId)) {
                if (z > 6) {
                    try {
                        // crop the matching part of the zoom 6 tile and scale it up to a full tile
                        val m = Matrix()
                        // Shifts the crop origin to (0,0) before scaling. createBitmap applies
                        // this matrix to the selected sub-rectangle.
                        m.postTranslate(-(ndx % 256).toFloat(), -(ndy % 256).toFloat())
                        // Scale from the cropped edge back to 256 px. For example, with step 4 the
                        // crop is 64 px and the scale is 4.0; with step 16 (z=10) the crop is 16
                        // px and the scale is 16.0.
                        val scale = 256f / (256 / step)
                        m.postScale(scale, scale)

                        // The tile maps hold encoded image bytes, which are decoded here only for
                        // cropping.
                        val bitmap = mapTiles[tileId] as ByteArray
                        val bitmapSource = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size)
                        val extractedImage: Bitmap = Bitmap.createBitmap(bitmapSource,
                            ndx % 256, ndy % 256,
                            256 / step,
                            256 / step,
                            m, true)

                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality argument has no effect. Re-encoding is
                        // needed because Tile takes encoded bytes.
                        extractedImage.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        tilePic = stream.toByteArray()
                        return Tile(256, 256, tilePic)
                    } catch (ignored: Exception) {
                        return TileProvider.NO_TILE
                    }
                } else {
                    // Zooms 4 to 6 are served from the stored bytes unchanged.
                    val tile = mapTiles[tileId] as ByteArray? // original overlay
                    return Tile(256, 256, tile)
                }
            }
            // endregion

            return null
        }
    }

    /**
     * Slots at or above animTotalFrames are extended frames. With 10 base frames, slot 9 is base
     * and slot 10 is extended.
     */
    private fun frameInExtendAnim(curFrame : Int) : Boolean {
        return curFrame > (MapStateHolder.animTotalFrames - 1)
    }

    /**
     * Finds the tile rectangle covering the visible region at the truncated zoom. Results are
     * packed as [totX, totY, minX, minY, maxX, maxY, z], and every caller unpacks them by these
     * indices.
     */
    private fun getBoundTilesValues() : IntArray {
        val vr: VisibleRegion = map.projection.visibleRegion
        val latLngBounds = vr.latLngBounds
        val z = map.cameraPosition.zoom.toInt()

        val northeast = getTileNumber(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude, z)
        val southwest = getTileNumber(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude, z)

        // The corners are ordered by comparison, so the rectangle is well formed whichever corner
        // gives the larger tile index. For example, the north edge gives a smaller y than the
        // south edge.
        val minX = if (northeast.x > southwest.x) (southwest.x) else (northeast.x)
        val maxX = if (northeast.x > southwest.x) (northeast.x) else (southwest.x)

        val minY = if (northeast.y > southwest.y) (southwest.y) else (northeast.y)
        val maxY = if (northeast.y > southwest.y) (northeast.y) else (southwest.y)

        // Counts are inclusive. For example, minX=30 and maxX=33 give totX=4.
        val totX = maxX - minX + 1
        val totY = maxY - minY + 1

        return intArrayOf(totX, totY, minX, minY, maxX, maxY, z)
    }

    /**
     * Standard Web Mercator tile indexing, clamped to 0..2^zoom-1. For example, lat 0 and lon 0 at
     * zoom 6: x=floor(180/360*64)=32 and y=floor((1-ln(1)/π)/2*64)=32.
     */
    private fun getTileNumber(lat: Double, lon: Double, zoom: Int) : Point {
        val zoomPow2 = 1 shl zoom
        val xtile = (Math.floor((lon + 180) / 360 * (zoomPow2)).toInt())
        val ytile = (Math.floor((1 - Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) / Math.PI) / 2 * (zoomPow2)).toInt())

        val newX = if (xtile < 0) 0 else if (xtile >= (zoomPow2)) (zoomPow2 - 1) else xtile
        val newY = if (ytile < 0) 0 else if (ytile >= (zoomPow2)) (zoomPow2 - 1) else ytile

        return Point(newX, newY)
    }

    /**
     * Adds the satellite overlay at zIndex 5 with 20% transparency and the radar overlay at zIndex
     * 10 fully opaque above it. Both start hidden, and setAnimationFrame shows them. Map objects
     * are used here, so callers on other threads post this call to the handler.
     */
    fun createOverlay(loadTime :Long, frame :Int) {
        val optionsSat = TileOverlayOptions()
        optionsSat.zIndex(5.0f)
        optionsSat.fadeIn(false)
        optionsSat.tileProvider(MapTileProvider("SAT", loadTime, frame))
        satOverlay[frame] = map.addTileOverlay(optionsSat)
        satOverlay[frame]?.transparency = .20f
        satOverlay[frame]?.fadeIn = false
        satOverlay[frame]?.isVisible = false
        satOverlay[frame]?.zIndex = 5.0f
        val optionsRad = TileOverlayOptions()
        optionsRad.zIndex(10.0f)
        optionsRad.fadeIn(false)
        optionsRad.tileProvider(MapTileProvider("RAD", loadTime, frame))
        radOverlay[frame] = map.addTileOverlay(optionsRad)
        radOverlay[frame]?.transparency = 0.0f
        radOverlay[frame]?.fadeIn = false
        radOverlay[frame]?.isVisible = false
        radOverlay[frame]?.zIndex = 10.0f
    }

    /**
     * Removes every overlay and starts with fresh arrays. It then creates the current frame first
     * so it can show at once. The other frames are created either synchronously (old renderer) or
     * by the prefetch thread. With forceClear true, the prefetch starts without its 500 ms delay.
     * Any exception ends the rebuild silently.
     */
    private fun initAllOverlays(loadTime : Long, forceClear: Boolean) {
        try {
            for (i in 0 until animMaxFrames) {
                if (satOverlay[i] != null) {
                    satOverlay[i]!!.remove()
                }
                if (radOverlay[i] != null) {
                    radOverlay[i]!!.remove()
                }
            }
            satOverlay = arrayOfNulls(animMaxFrames)
            radOverlay = arrayOfNulls(animMaxFrames)
            createOverlay(loadTime, MapStateHolder.curAnimFrame)
            if (!useNewRenderer) {
                for (i in 0 until animTotFrames) {
                    if (i != MapStateHolder.curAnimFrame) {
                        createOverlay(loadTime, i)
                    }
                }
            } else {
                // Prefetch the remaining overlays in the background
                preFetchOverlays(!forceClear)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * csprecViewEnabled holds the user's precipitation request and forceCSPREC records whether the
     * overlays were built for it. When the two differ, forceCSPREC is aligned, realRadarPresent is
     * set to match, and the cached tiles are emptied if either the precipitation or radar map is
     * empty. clRad marks that switch so the frame is reset and the overlays are rebuilt.
     */
    private fun initSeekBar(realRadarPresent: Boolean) {
        var clRad = false
        val isRadar: Boolean
        if (csprecViewEnabled) {
            if (!forceCSPREC) {
                clRad = true
                forceCSPREC = true
                viewModelMap.realRadarPresent = false
                if (viewModelMap.mapPrecTiles.isEmpty() || viewModelMap.mapRadarTiles.isEmpty()) {
                    viewModelMap.mapRadarTiles.clear()
                    viewModelMap.mapSatTiles.clear()
                    viewModelMap.mapPrecTiles.clear()
                    viewModelMap.mapPrecSatTiles.clear()
                    viewModelMap.clearTimeFrames()
                    tileIdBackgroundLoad = ArrayList()
                }
            }
            isRadar = false
        } else {
            if (forceCSPREC) {
                clRad = true
                forceCSPREC = false
                viewModelMap.realRadarPresent = true
                if (viewModelMap.mapPrecTiles.isEmpty() || viewModelMap.mapRadarTiles.isEmpty()) {
                    viewModelMap.mapRadarTiles.clear()
                    viewModelMap.mapSatTiles.clear()
                    viewModelMap.mapPrecTiles.clear()
                    viewModelMap.mapPrecSatTiles.clear()
                    viewModelMap.clearTimeFrames()
                    tileIdBackgroundLoad = ArrayList()
                }
                isRadar = true
            } else {
                isRadar = realRadarPresent
            }
        }

        // Radar mode spans every slot, for example max 12 for 13 slots. Other modes span
        // limitedFramesList. progress is only a mode marker compared with prevProgress; the bar
        // position itself is set to defAnimFrameNow.
        var totalFrames = MapStateHolder.limitedFramesList.size - 1
        var progress = 1
        if (isRadar && !forceCSPREC) {
            totalFrames = animTotFrames - 1
            progress = 0
        }

        var changeProgress = true
        if (prevProgress == progress) {
            changeProgress = false
        }
        prevProgress = progress
        // After a mode switch, the old overlays and tiles no longer match, so the map is cleared
        // and all overlays are rebuilt from the default frame.
        if (clRad) {
            MapStateHolder.curAnimFrame = MapStateHolder.defAnimFrameNow
            clearMap()
            initAllOverlays(MapStateHolder.newTileLoadTime, false)
        }
        // Posted, so the seek bar update runs after the current work on the handler's thread.
        handler.post { updateSeekBarState(changeProgress, clRad, this, totalFrames) }
    }

    /**
     * GoogleMap.clear also removes all overlays and markers, so the location marker is added
     * again. The overlay arrays still reference the removed overlays until initAllOverlays
     * replaces them.
     */
    private fun clearMap() {
        map.clear()
        val pointer : MarkerOptions = MarkerOptions().position(curLoc).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        map.addMarker(pointer)
    }

    /**
     * Extended frames count only while the radar button tag is "on".
     */
    private fun initTotalFrames() {
        if (_binding.buttonRadar.tag == "on") {
            animTotFrames = animMaxFrames
        } else {
            animTotFrames = MapStateHolder.animTotalFrames
        }
    }

    /**
     * Starts at most one loader thread at a time. The thread clears loadThread when it ends.
     */
    private fun loadTilesWhenMapISReady() {
        if (loadThread != null) return
        loadThread = Thread { loadTilesWhenReady(this) }.also { it.start() }
    }

    /**
     * Out-of-range zooms are not fetched. Instead, the camera animates back to the location at the
     * nearest allowed zoom (4 or 10), and the method returns.
     */
    private fun loadNewMapPosition() {
        val zoom = map.cameraPosition.zoom

        if (zoom < 4.0f) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(curLoc, 4.0f))
            return
        } else if (zoom > 10.0f) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(curLoc, 10.0f))
            return
        }

        val startENDTileInfo = getBoundTilesValues()
        val totX = startENDTileInfo[0]
        val totY = startENDTileInfo[1]
        val minX = startENDTileInfo[2]
        val minY = startENDTileInfo[3]
        val maxX = startENDTileInfo[4]
        val maxY = startENDTileInfo[5]
        val z = startENDTileInfo[6]

        // Show spinner when loading
        tilesAreLoaded = false
        // progress drives the spinner. status calls onFetchStatusChanged, which builds the
        // overlays once a fetch succeeds.
        viewModelMap.progress.observe(this) { integer -> onProgressUpdate(this, integer!!) }

        viewModelMap.status.observe(
            this
        ) { status -> onFetchStatusChanged(this, status) }

        showProgressCircle(true)
        // A disabled radar preference requests the fetch with the limiting flag set.
        // onRadarButtonClick passes true in the same position.
        val radarData = prefs.getBoolean("show_def_radar", true)
        val limitWxWeeklyAccess = !radarData
        // Fetching is skipped when the fragment is detached from its context.
        context?.let {
            viewModelMap.fetchAll(
                LocationStore.getInstance().curLocation,
                totX, totY, minX, minY, maxX, maxY, z, limitWxWeeklyAccess
            )
        }
    }

    /**
     * Does nothing for the old renderer or while a prefetch thread exists. onRestart adds a 500 ms
     * delay before scanning.
     */
    private fun preFetchOverlays(onRestart: Boolean) {
        if (!useNewRenderer) return

        if (preFetchThread != null) return  // already running

        preFetchThread = Thread { prefetchOverlaysTask(this, onRestart) }.also { it.start() }
    }

    /**
     * The bar gets the percentage value and the label shows "value / max". onProgressUpdate
     * supplies halved and doubled figures from the view model.
     */
    private fun setProgressCircleValue(value: Int, progress: Int, max: Int) {
        _binding.progressBar?.progress = progress
        _binding.progressVal?.text = "$value / $max"
    }

    /**
     * Showing the spinner resets the label and the bar to zero. Hiding it only collapses the
     * container.
     */
    private fun showProgressCircle(show: Boolean) {
        if (!show) {
            _binding.progressContainer.visibility = View.GONE
            return
        }
        _binding.progressVal.text = ""
        _binding.progressContainer.visibility = View.VISIBLE
        _binding.progressBar.progress = 0
    }

    /**
     * The radar button is offered only when real radar covers the view.
     */
    private fun setRadIcon(realRadarPresent : Boolean) {
        if (realRadarPresent) {
            _binding.buttonRadar.visibility = View.VISIBLE
        } else {
            _binding.buttonRadar.visibility = View.GONE
        }
    }

    /**
     * The button tag "on"/"off" is the state that other code reads, for example initTotalFrames
     * and the autoplay loop. The radar layer stays enabled while either the radar or the
     * precipitation button is on.
     */
    private fun setRadButtonStatusEnabled(enabled :Boolean) {
        _binding.buttonRadar.tag = (if (enabled) "on" else "off");
        _binding.buttonRadar.alpha = (if (enabled) 1.0f else 0.5f)
        if (enabled) {
            radViewEnabled = true
        } else {
            // The tag was just set to "off", so the precipitation button alone decides here.
            if (_binding.buttonRadar.tag == "off") {
                if (_binding.buttonCsprec.tag == "off") {
                    radViewEnabled = false
                }
            }
        }
        // Toggling radar changes whether extended frames are in play, so the frame count is
        // recomputed.
        initTotalFrames()
    }

    private fun setSatButtonStatusEnabled(enabled :Boolean) {
        satViewEnabled = enabled
        _binding.buttonSat.tag = (if (enabled) "on" else "off");
        _binding.buttonSat.alpha = (if (enabled) 1.0f else 0.5f)
    }

    /**
     * Same enable rule as setRadButtonStatusEnabled, but the frame count is not recomputed.
     */
    private fun setCsPrecButtonStatusEnabled(enabled :Boolean) {
        _binding.buttonCsprec.tag = (if (enabled) "on" else "off");
        _binding.buttonCsprec.alpha = (if (enabled) 1.0f else 0.5f)
        if (enabled) {
            radViewEnabled = true
        } else {
            if (_binding.buttonRadar.tag == "off") {
                if (_binding.buttonCsprec.tag == "off") {
                    radViewEnabled = false
                }
            }
        }
    }

    /**
     * The tag names the current state: "stop" means idle, so a click switches to playing with the
     * stop icon. The caller starts the autoplay thread.
     */
    private fun playStopAnimSwitch() {
        if (_binding.playStop.tag == "stop") {
            _binding.playStop.setImageResource(R.drawable.outline_stop_circle_24)
            _binding.playStop.tag = "play"
            autoPlay = true
        } else {
            _binding.playStop.setImageResource(R.drawable.baseline_play_circle_outline_24)
            _binding.playStop.tag = "stop"
            autoPlay = false
        }

    }

    /**
     * forceCSPREC: precipitation mode is applied to overlays even though radar may exist.
     * csprecViewEnabled: the user asked for precipitation view. initSeekBar and onCameraIdleTask
     * reconcile the two.
     */
    private var forceCSPREC = false
    private var csprecViewEnabled = false

    /**
     * Counts visible tiles listed as radar against the others. Radar counts as present when at
     * least one tile has it and the others number fewer than twice the radar tiles. For example, 4
     * radar and 5 other gives true (5<8), while 3 radar and 6 other gives false (6<6 fails). Any
     * exception, such as an uninitialized map, yields false.
     */
    private fun realRadarPresent() : Boolean {
        try {
            val startENDTileInfo = getBoundTilesValues()
            val totX = startENDTileInfo[0]
            val totY = startENDTileInfo[1]
            val minX = startENDTileInfo[2]
            val minY = startENDTileInfo[3]
            val maxX = startENDTileInfo[4]
            val maxY = startENDTileInfo[5]
            val z = startENDTileInfo[6]

            var photoCount = 0
            var radarCount = 0
            for (i in minY..maxY) {
                for (j in minX..maxX) {
                    if (viewModelMap.isTilePresent(j, i, z, "RAD")) {
                        radarCount++
                    } else {
                        photoCount++
                    }
                }
            }
            if (radarCount > 0) {
                if (photoCount < radarCount * 2) return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Runs on the handler thread. The frame list is chosen first because the seek bar range and
     * banner index into defFrames. All cached tiles and pending keys are dropped, the frame is
     * reset to default, and the overlays are rebuilt. The current frame's overlays have their
     * cache cleared and are shown per the layer toggles.
     */
    private fun refreshMapTiles() {
        handler.post {
            try {
                viewModelMap.defFrames = if (viewModelMap.realRadarPresent) MapStateHolder.fullFramesList else MapStateHolder.limitedFramesList
                setRadIcon(realRadarPresent())
                viewModelMap.mapRadarTiles.clear()
                viewModelMap.mapSatTiles.clear()
                viewModelMap.mapPrecTiles.clear()
                viewModelMap.mapPrecSatTiles.clear()
                tileIdBackgroundLoad = ArrayList()
                cameraMove1stInit = true
                MapStateHolder.curAnimFrame = MapStateHolder.defAnimFrameNow
                initAllOverlays(MapStateHolder.newTileLoadTime, false)
                initSeekBar(viewModelMap.realRadarPresent)
                satOverlay[MapStateHolder.curAnimFrame]?.clearTileCache()
                radOverlay[MapStateHolder.curAnimFrame]?.clearTileCache()
                if (satViewEnabled) satOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                if (radViewEnabled) radOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Resets the shared frame and load stamp on every new view, reads the renderer choice, and
     * requests the map asynchronously. Map-dependent setup continues in onMapReady.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MapFragmentBinding.inflate(inflater, container, false)
        prefs = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )

        val copyright = resources.getString(R.string.EUMETSAT_COPYRIGHT, Calendar.getInstance()[Calendar.YEAR].toString())
        _binding.copyrights.text = copyright

        // set 1st anim frame
        MapStateHolder.curAnimFrame = MapStateHolder.defAnimFrameNow
        MapStateHolder.newTileLoadTime = 0

        // renderer choice is passed in the activity's intent
        val renderer = activity?.intent?.getStringExtra("renderer")
        // A missing extra makes the nullable equals return false, which selects the old renderer.
        useNewRenderer = renderer.equals("LATEST", ignoreCase = false)

        _binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
        val frag = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        frag.getMapAsync(this)
        return _binding.root
    }

    /**
     * Saves zoom and layer choices only if the map was set up. If both layers were off, radar is
     * saved as on. Threads are interrupted, overlays removed, and the activity-scoped tile maps
     * emptied, because they otherwise outlive the view. Any exception is ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // onMapReady returns before assigning map when no location is known, so map may be
            // uninitialized here.
            if (::map.isInitialized) { // Avoid UninitializedPropertyAccessException
                val editor1 = prefs.edit()
                editor1.putInt("mzoom", map.cameraPosition.zoom.toInt()).apply()
                if (!satViewEnabled && !radViewEnabled) {
                    radViewEnabled = true
                }
                prefs.edit().putBoolean("show_def_sat", satViewEnabled).apply()
                prefs.edit().putBoolean("show_def_radar", radViewEnabled).apply()
            }

            preFetchThread?.interrupt()

            autoPlayThread?.interrupt()

            MapStateHolder.newTileLoadTime = 0
            for (i in 0 until animTotFrames) {
                if (satOverlay[i] != null) {
                    satOverlay[i]!!.remove()
                }
                if (radOverlay[i] != null) {
                    radOverlay[i]!!.remove()
                }
            }
            satOverlay = arrayOfNulls(animMaxFrames)
            radOverlay = arrayOfNulls(animMaxFrames)
            synchronized(tileIdBackgroundLoad) { tileIdBackgroundLoad.clear() }

            viewModelMap.mapRadarTiles.clear()
            viewModelMap.mapSatTiles.clear()
            viewModelMap.mapPrecTiles.clear()
            viewModelMap.mapPrecSatTiles.clear()
        } catch (ignored: Exception) {}
    }

    /**
     * Returns before any setup when no current location exists, leaving map unassigned. Otherwise
     * it restores the saved zoom (default 6) and limits zoom to 4 to 8; onCameraIdleTask raises
     * the limit to 10 where radar exists. It enables only zoom and scroll gestures, then starts
     * the loader that fetches once the camera first goes idle, and finally wires the listeners.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val locStore = LocationStore.getInstance()
        if (locStore.curLocation == null) {
            return
        }
        curLoc = LatLng(LocationStore.getInstance().curLocation.latitude, LocationStore.getInstance().curLocation.longitude)
        map = googleMap
        curZoomLevel = prefs.getInt("mzoom", 6)

        // region Map Setup
        map.mapType = GoogleMap.MAP_TYPE_HYBRID
        map.setMinZoomPreference(4f)
        map.setMaxZoomPreference(8f)

        try {
            // Setting this can raise SecurityException without location permission, so it is
            // caught.
            map.isMyLocationEnabled = false
        } catch (ignored: SecurityException) {
            // Location permission not granted
        }
        map.isBuildingsEnabled = false
        map.isIndoorEnabled = false
        map.isTrafficEnabled = false

        // Map controls
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isScrollGesturesEnabled = true
        map.uiSettings.isZoomControlsEnabled = false
        // endregion

        var markerOptions = MarkerOptions()
        map.addMarker(markerOptions.position(curLoc).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))

        var cameraPos: CameraPosition = CameraPosition.builder().zoom(curZoomLevel.toFloat()).target(curLoc).build()
        map?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos))

        // The loader thread waits for cameraIdle, which the idle listener below sets before the
        // first load.
        loadTilesWhenMapISReady()   // load up if needed when screen rotates and before movement

        // Any camera move start drops non-current frames under the new renderer; the idle task
        // restarts prefetching.
        map.setOnCameraMoveStartedListener { reason -> onAnimFrameChanged(this, reason) }

        // Moves before the first load are not flagged, so the idle task skips them.
        map.setOnCameraMoveListener {
            if (tilesAreLoaded) {
                cameraMoved = true
            }
        }

        map.setOnCameraIdleListener { onCameraIdleTask(this) }

        _binding.buttonRadar.setOnClickListener { v -> onRadarButtonClick(this, v) }
        _binding.buttonCsprec.setOnClickListener { v -> onCsprecButtonClick(this, v) }
        // Toggles the satellite layer for the current frame only. Other frames read satViewEnabled
        // when setAnimationFrame shows them.
        _binding.buttonSat.setOnClickListener { p ->
            stopAutoPlayIfNeeded()
            if (p.tag == "on") {
                setSatButtonStatusEnabled(false)
                satOverlay[MapStateHolder.curAnimFrame]?.isVisible = false
            } else {
                setSatButtonStatusEnabled(true)
                satOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
            }
            initSeekBar(viewModelMap.realRadarPresent)
            updateBannerInfo(MapStateHolder.curAnimFrame)
        }

        _binding.playStop.setOnClickListener { v -> onPlayStopClick(this, v) }
    }

    /**
     * Interrupting wakes the loop from sleep, which ends it through the caught exception. The
     * button is flipped here, since the loop does not touch it.
     */
    fun stopAutoPlayIfNeeded() {
        if (autoPlay) {
            autoPlayThread?.interrupt()
            playStopAnimSwitch()
        }
    }

    /**
     * Stops any prefetch before removing overlays, so it cannot post creation of frames being
     * removed. Only the current frame survives, and the other slots are nulled so they are
     * recreated on demand.
     */
    private fun clearNonCurOverlayAndPrefetch() {
        // Avoid multiple overlapping prefetch scans
        preFetchThread?.interrupt()
        preFetchThread = null

        // Free up memory by clearing other frames
        for (i in 0 until animTotFrames) {
            if (i != MapStateHolder.curAnimFrame) {
                satOverlay[i]?.remove()
                radOverlay[i]?.remove()
                satOverlay[i] = null
                radOverlay[i] = null
            }
        }
    }

    /**
     * Creates the frame's overlays if missing, shows them per the layer toggles, and hides all
     * others. curAnimFrame is updated last. It uses map objects, so background callers post it to
     * the handler.
     */
    fun setAnimationFrame(frame: Int) {
        if (satOverlay[frame] == null || radOverlay[frame] == null) {
            createOverlay(MapStateHolder.newTileLoadTime, frame)
        }

        for (i in 0 until animTotFrames) {
            if (i == frame) {
                if (satViewEnabled) satOverlay[i]?.isVisible = true
                if (radViewEnabled) radOverlay[i]?.isVisible = true
            } else {
                satOverlay[i]?.isVisible = false
                radOverlay[i]?.isVisible = false
            }
        }
        updateBannerInfo(frame)
        MapStateHolder.curAnimFrame = frame
    }

    /**
     * The label depends on the active layer and frame kind. defFrames values 2 and 3 select
     * forecast wording, and other values keep observation wording. Extended frames fold back like
     * in getTile; for example, with 10 base frames, frame 11 reads index 8. The time is formatted
     * in the location's time zone and also set as the activity title. Errors are printed and the
     * banner is left unchanged.
     */
    private fun updateBannerInfo(frame: Int) {
        var banner_txt = ""
        var curPlayForecast = frame
        if (frameInExtendAnim(frame)) {
            curPlayForecast = frame % MapStateHolder.animTotalFrames + skipFramesExtendedAnim
        }
        try {
            if (!radViewEnabled && !satViewEnabled) {
                _binding.infoBanner.text = ""
            } else {
                val l_radar = getString(R.string.observation_radar)
                val l_precip = getString(R.string.observation_precip)
                val l_sat = getString(R.string.observation_sat)
                val f_radar = getString(R.string.forecast_radar)
                val f_precip = getString(R.string.forecast_precip)
                val f_clouds = getString(R.string.forecast_cloud)

                if (radViewEnabled) {
                    if (!frameInExtendAnim(frame)) {
                        if (!viewModelMap.realRadarPresent) {
                            banner_txt = l_precip
                        } else {
                            banner_txt = l_radar
                        }
                        // In radar mode, base frames use radar wording only when real radar is
                        // present, otherwise precipitation wording.
                        when (viewModelMap.defFrames[curPlayForecast]) {
                            2 -> banner_txt = if (!viewModelMap.realRadarPresent)
                                f_precip else f_radar

                            3 -> banner_txt = if (!viewModelMap.realRadarPresent)
                                f_precip else f_radar
                        }
                    } else {
                        // Extended frames always come from precipitation data, so they always get
                        // precipitation wording.
                        banner_txt = l_precip
                        when (viewModelMap.defFrames[curPlayForecast]) {
                            2 -> banner_txt = f_precip
                            3 -> banner_txt = f_precip
                        }
                    }
                } else {
                    if (satViewEnabled) {
                        banner_txt = l_sat
                        when (viewModelMap.defFrames[curPlayForecast]) {
                            2 -> banner_txt = f_clouds
                            3 -> banner_txt = f_clouds
                        }
                    }
                }
                // Screens denser than 2.5 get full weekday names (EEEE). Others get the short form
                // (EEE).
                val density = requireContext().resources.displayMetrics.density
                val getTime: String = if (DateFormat.is24HourFormat(activity)) {
                    if (density > 2.5f) "EEEE d, HH:mm" else "EEE d, HH:mm"
                } else {
                    if (density > 2.5f) "EEEE d, hh:mm a" else "EEE d, hh:mm a"
                }
                val s = SimpleDateFormat(getTime, Locale.getDefault())
                // Show the time in the location's time zone
                s.timeZone = TimeZone.getTimeZone(LocationStore.getInstance().curLocation.getTimeZone(context))
                val c = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                // Extended frames and non-radar mode take precipitation times. Base frames with
                // real radar take radar times.
                var frametime = if (frameInExtendAnim(frame)) viewModelMap.timeFramesPrec[curPlayForecast] else if (viewModelMap.realRadarPresent) viewModelMap.timeFramesRad[curPlayForecast] else viewModelMap.timeFramesPrec[curPlayForecast]
                // Frame times are in seconds. The calendar only carries the instant; the
                // formatter's time zone decides the shown clock time.
                c.timeInMillis = frametime * 1000L
                _binding.infoBanner.text = getString(R.string.text_with_prefix, banner_txt, s.format(c.time))
                activity?.title = s.format(c.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from tile threads in getTile, so the banner refresh is posted to the handler.
     */
    fun updateFrameInfo() {
        handler.post {
            updateBannerInfo(MapStateHolder.curAnimFrame)
        }
    }

    companion object {

        /**
         * The maximum is always updated. The position jumps to the default frame only when the
         * mode marker changed or a mode switch happened.
         */
        private fun updateSeekBarState(
            changeProgress: Boolean,
            clRad: Boolean,
            fragment: MapFragment,
            animTotFrames: Int
        ) {
            if (changeProgress || clRad) {
                fragment._binding.seekBar.progress = MapStateHolder.defAnimFrameNow
            }
            fragment._binding.seekBar.max = animTotFrames
        }

        /**
         * Advances one frame every 400 ms and wraps at the slot count for the active mode; for
         * example, with 13 slots, 12 is followed by 0. Setting seekBar.progress triggers
         * onProgressChanged, which shows the frame. An interrupt or a finishing activity ends the
         * loop, and the finally block clears autoPlayThread.
         */
        private fun runAutoPlayLoop(fragment: MapFragment) {
            try {
                while (fragment.autoPlay && fragment.activity != null && !fragment.requireActivity().isFinishing) {
                    MapStateHolder.curAnimFrame++
                    if (fragment._binding.buttonRadar.tag == "on") {
                        MapStateHolder.curAnimFrame %= fragment.animMaxFrames
                    } else {
                        MapStateHolder.curAnimFrame %= MapStateHolder.animTotalFrames
                    }
                    fragment._binding.seekBar.progress = MapStateHolder.curAnimFrame
                    Thread.sleep(400)
                    if (!fragment.autoPlay) break
                }
            } catch (ignored: Exception) {
            } finally {
                fragment.autoPlayThread = null
            }
        }

        /**
         * Runs only after a flagged move. It stops prefetch and autoplay, then decides whether
         * radar mode applies here: radar in view and the user has not requested precipitation. A
         * mode switch clears every tile map and rebuilds the overlays; otherwise missing frames
         * are prefetched again. Before the first load, it only sets cameraIdle.
         */
        private fun onCameraIdleTask(fragment: MapFragment) {
            if (fragment.cameraMoved) {
                try {
                    fragment.preFetchThread?.interrupt()
                    fragment.preFetchThread = null

                    fragment.stopAutoPlayIfNeeded()
                    fragment.cameraMoved = false

                    // Determine if realRadar data is present for this location and current zoom level
                    val realRadarNowPresent = fragment.realRadarPresent()
                    val newRadPresent = (realRadarNowPresent && !fragment.csprecViewEnabled)

                    // Radar data allows a deeper zoom
                    fragment.map.setMaxZoomPreference(if (newRadPresent) 10.0F else 8.0f)

                // With radar present, an unchanged flag means no switch. Without radar, a pending
                // forced precipitation mode still counts as a change.
                if (newRadPresent == fragment.viewModelMap.realRadarPresent && (newRadPresent || !fragment.forceCSPREC)) { // no mode change
                    // Just load up undownloaded frames
                    if (!realRadarNowPresent) {
                        if (fragment._binding.buttonRadar.visibility == View.VISIBLE) {
                            if (fragment._binding.buttonCsprec.tag == "off") {
                                fragment.setCsPrecButtonStatusEnabled(true)
                                fragment.refreshMapTiles()
                            } else {
                                fragment.preFetchOverlays(true)
                            }
                        } else {
                            fragment.preFetchOverlays(true)
                        }
                    } else {
                        fragment.preFetchOverlays(true)
                    }
                } else {
                    if (!newRadPresent && fragment.forceCSPREC) {
                        // Moved in and out of radar range, yet still holding PRECIP switch
                        fragment.forceCSPREC = false
                    }
                    // Radar no longer available here: switch to precipitation mode
                    if ((fragment.viewModelMap.realRadarPresent && !newRadPresent) && (!fragment.csprecViewEnabled)) {
                        fragment.setCsPrecButtonStatusEnabled(true)
                        fragment.setRadButtonStatusEnabled(false)
                        fragment.viewModelMap.realRadarPresent = false
                        fragment.viewModelMap.mapRadarTiles.clear()
                        fragment.viewModelMap.mapSatTiles.clear()
                        fragment.viewModelMap.mapPrecTiles.clear()
                        fragment.viewModelMap.mapPrecSatTiles.clear()
                        fragment.viewModelMap.clearTimeFrames()
                        fragment.tileIdBackgroundLoad = ArrayList()
                        fragment.clearMap()
                        fragment.initAllOverlays(MapStateHolder.newTileLoadTime, false)
                        if (fragment.satViewEnabled) fragment.satOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                        if (fragment.radViewEnabled) fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                        fragment.setRadIcon(realRadarNowPresent)
                        fragment.initSeekBar(fragment.viewModelMap.realRadarPresent)

                        return
                    }
                    // Switched from precipitation mode to RADAR mode
                    if ((!fragment.viewModelMap.realRadarPresent && newRadPresent) && (!fragment.csprecViewEnabled)) {
                        fragment.setRadButtonStatusEnabled(true)
                        fragment.setCsPrecButtonStatusEnabled(false)
                        fragment.viewModelMap.realRadarPresent = true
                        fragment.viewModelMap.mapRadarTiles.clear()
                        fragment.viewModelMap.mapSatTiles.clear()
                        fragment.viewModelMap.mapPrecTiles.clear()
                        fragment.viewModelMap.mapPrecSatTiles.clear()
                        fragment.viewModelMap.clearTimeFrames()
                        fragment.tileIdBackgroundLoad = ArrayList()
                        fragment.clearMap()
                        fragment.initAllOverlays(MapStateHolder.newTileLoadTime, false)
                        if (fragment.satViewEnabled) fragment.satOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                        if (fragment.radViewEnabled) fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                        fragment.setRadIcon(realRadarNowPresent)
                        fragment.initSeekBar(fragment.viewModelMap.realRadarPresent)
                        return
                    }
                    fragment.viewModelMap.realRadarPresent = newRadPresent
                    // load up overlays
                    if (fragment.cameraMove1stInit) {
                        MapStateHolder.newTileLoadTime = System.currentTimeMillis()
                    }

                    fragment.refreshMapTiles()
                }
                fragment.setRadIcon(realRadarNowPresent)
            } catch (ignored: Exception) {}
            }

            // Flag map idle after first movement
            if (fragment.tilesAreLoaded) return
            else fragment.cameraIdle = true
        }

        /**
         * Posted from SeekBarListener, so the frame switch runs after the current callback.
         */
        private fun updateFrameFromSeek(fragment: MapFragment, progress: Int) {
            fragment.setAnimationFrame(progress)
        }

        /**
         * Past frames, the default frame and future frames get separate thumb colours, relative to
         * defAnimFrameNow.
         */
        private fun tintThumbForFrame(progress: Int, fragment: MapFragment, seekBar: SeekBar) {
            val isCurrentFrame = (progress == MapStateHolder.defAnimFrameNow)
            val isPast = (progress < MapStateHolder.defAnimFrameNow)

            val resId = when {
                isCurrentFrame -> R.color.map_current_frame
                isPast -> R.color.map_past_frames
                else -> R.color.map_future_frames
            }

            val res = seekBar.resources

            val color = ResourcesCompat.getColor(
                res,
                resId,
                fragment.requireContext().theme
            )

            fragment._binding.seekBar.thumb?.setTint(color)
        }

        /**
         * Maps the fetch progress onto the spinner. The label shows the emitted value over twice
         * the number of tiles to load.
         */
        private fun onProgressUpdate(fragment: MapFragment, integer: Int) {
            fragment.setProgressCircleValue(
                integer,
                fragment.viewModelMap.curPctProgresss / 2,
                fragment.viewModelMap.totalTilesToLoad * 2
            )
        }

        /**
         * Acts only on SUCCESS and only once per fetch: lastFetchTime equal to currentFetchTime
         * means this result was already handled, for example on a repeated LiveData delivery. It
         * then hides the spinner, flushes tile caches, and rebuilds overlays with load time 0 and
         * no prefetch delay. On the first load it applies the saved layer choices; on later loads
         * it refreshes tiles. Finally it shows the current frame and sets up the seek bar.
         */
        private fun onFetchStatusChanged(
            fragment: MapFragment,
            status: MapStateHolder.FetchStatus?
        ) {
            if (status != MapStateHolder.FetchStatus.SUCCESS) return
            if (MapStateHolder.currentFetchTime == MapStateHolder.lastFetchTime) return

            MapStateHolder.currentFetchTime = MapStateHolder.lastFetchTime
            fragment.showProgressCircle(false)

            for (i in 0 until fragment.animTotFrames) {
                if (fragment.satOverlay[i] != null) {
                    fragment.satOverlay[i]!!.clearTileCache()
                }
                if (fragment.radOverlay[i] != null) {
                    fragment.radOverlay[i]!!.clearTileCache()
                }
            }
            fragment.setRadIcon(fragment.realRadarPresent())
            fragment.initAllOverlays(0, true)

            if (!fragment.tilesAreLoaded) {
                // Enable at 1st load only
                if (!fragment.prefs.getBoolean("show_def_sat", true)) {
                    fragment.setSatButtonStatusEnabled(false)
                }
                // Radar disabled in preferences turns both radar buttons off. Otherwise, which of
                // radar or precipitation starts enabled depends on coverage in the current view.
                if (!fragment.prefs.getBoolean("show_def_radar", true)) {
                    fragment.setRadButtonStatusEnabled(false)
                    fragment.setCsPrecButtonStatusEnabled(false)
                } else if (fragment.realRadarPresent()) {
                    fragment.setCsPrecButtonStatusEnabled(false)
                    fragment.setRadButtonStatusEnabled(true)
                } else {
                    fragment.setRadButtonStatusEnabled(false)
                    fragment.setCsPrecButtonStatusEnabled(true)
                }
            } else {
                fragment.refreshMapTiles()
            }

            fragment.tilesAreLoaded = true
            fragment.setAnimationFrame(MapStateHolder.curAnimFrame)
            fragment.initSeekBar(fragment.viewModelMap.realRadarPresent)
        }

        /**
         * Wired to camera move start; reason is not used. Under the new renderer, moving drops all
         * frames except the current one.
         */
        private fun onAnimFrameChanged(fragment: MapFragment, reason: Int) {
            if (fragment.useNewRenderer) {
                fragment.clearNonCurOverlayAndPrefetch()
            }
        }

        /**
         * Turning precipitation off hides the current radar-layer overlay. Turning it on records
         * the user's request and disables the radar button. In both cases radar presence is
         * re-evaluated, and initSeekBar then reconciles forceCSPREC and rebuilds if the mode
         * changed.
         */
        private fun onCsprecButtonClick(fragment: MapFragment, v: View) {
            fragment.stopAutoPlayIfNeeded()
            if (v.tag == "on") {
                fragment.setCsPrecButtonStatusEnabled(false)
                fragment.viewModelMap.realRadarPresent = fragment.realRadarPresent()
                fragment.setRadIcon(fragment.viewModelMap.realRadarPresent)
                fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = false
            } else {
                fragment.csprecViewEnabled = true
                fragment.setRadButtonStatusEnabled(false)
                fragment.setCsPrecButtonStatusEnabled(true)
                fragment.viewModelMap.realRadarPresent = fragment.realRadarPresent()
                fragment.setRadIcon(fragment.viewModelMap.realRadarPresent)
                fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
            }
            fragment.initSeekBar(fragment.viewModelMap.realRadarPresent)
            fragment.updateBannerInfo(MapStateHolder.curAnimFrame)
        }

        /**
         * The thread is started only when the toggle just switched to playing. Stopping relies on
         * autoPlay turning false or on an interrupt.
         */
        private fun onPlayStopClick(fragment: MapFragment, v: View) {
            fragment.playStopAnimSwitch()
            if (fragment.autoPlay) {
                fragment.autoPlayThread = Thread { runAutoPlayLoop(fragment) }
                fragment.autoPlayThread!!.start()
            }
        }

        /**
         * Removes the frames in play and then fetches for the current view. The overlays are
         * rebuilt when the fetch reports success.
         */
        private fun clearAndReloadOverlays(fragment: MapFragment) {
            for (i in 0 until fragment.animTotFrames) {
                fragment.satOverlay[i]?.remove()
                fragment.radOverlay[i]?.remove()
            }
            fragment.loadNewMapPosition()
        }

        /**
         * Ignored when the view has no real radar. Turning radar off with satellite on triggers a
         * limited refetch and returns early; the success handler rebuilds everything. Turning
         * radar on clears the precipitation request. With satellite on and precipitation off, it
         * sets forceCSPREC, so the following initSeekBar sees a mismatch, switches to radar mode
         * and rebuilds the overlays.
         */
        private fun onRadarButtonClick(fragment: MapFragment, v: View) {
            if (!fragment.realRadarPresent()) return

            fragment.stopAutoPlayIfNeeded()

            val enable = (v.tag == "on")
            if (enable) {
                // turn the radar layer off
                fragment.viewModelMap.realRadarPresent = fragment.realRadarPresent()
                fragment.setRadIcon(fragment.viewModelMap.realRadarPresent)
                fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = false
                fragment.setRadButtonStatusEnabled(false)
                if (fragment.satViewEnabled) {
                    val startENDTileInfo = fragment.getBoundTilesValues()
                    val totX = startENDTileInfo[0]
                    val totY = startENDTileInfo[1]
                    val minX = startENDTileInfo[2]
                    val minY = startENDTileInfo[3]
                    val maxX = startENDTileInfo[4]
                    val maxY = startENDTileInfo[5]
                    val z = startENDTileInfo[6]

                    MapStateHolder.newTileLoadTime = 0
                    if (fragment.context != null) {
                        fragment.viewModelMap.fetchAll(
                            LocationStore.getInstance().curLocation,
                            totX, totY, minX, minY, maxX, maxY, z, true
                        )
                    }
                    return
                }
            } else {
                if (fragment.satViewEnabled) {
                    if (fragment._binding.buttonCsprec.tag == "off") {
                        fragment.forceCSPREC = true
                    }
                }
                fragment.csprecViewEnabled = false
                fragment.viewModelMap.realRadarPresent = fragment.realRadarPresent()
                fragment.setRadIcon(fragment.viewModelMap.realRadarPresent)
                fragment.radOverlay[MapStateHolder.curAnimFrame]?.isVisible = true
                fragment.setCsPrecButtonStatusEnabled(false)
                fragment.setRadButtonStatusEnabled(true)
            }
            fragment.initSeekBar(fragment.viewModelMap.realRadarPresent)
            fragment.updateBannerInfo(MapStateHolder.curAnimFrame)
        }

        /**
         * Polls every 100 ms until the camera first goes idle, then posts the reload to the
         * handler. requireActivity throws once the fragment is detached, which ends the thread
         * through the catch.
         */
        private fun loadTilesWhenReady(fragment: MapFragment) {
            try {
                while (!fragment.cameraIdle && !fragment.requireActivity().isFinishing) {
                    Thread.sleep(100)
                }
                if (!fragment.requireActivity().isFinishing) {
                    fragment.handler.post { clearAndReloadOverlays(fragment) }
                }
            } catch (ignored: Exception) {
            } finally {
                fragment.loadThread = null   // IMPORTANT: allow future reloads
            }
        }

        /**
         * Wrapper that uses the load stamp current at run time, not at post time.
         */
        private fun createOverlayTask(fragment: MapFragment, animFrame: Int) {
            fragment.createOverlay(MapStateHolder.newTileLoadTime, animFrame)
        }

        /**
         * Every 50 ms, finds the lowest frame not yet handled in this run whose overlays are
         * missing, posts its creation, and marks it. Each frame is therefore posted at most once
         * per run, even before the posted creation has run. The run ends when no frame remains,
         * and preFetchThread is cleared only on that normal exit. An interrupt during sleep ends
         * it through the catch.
         */
        private fun prefetchOverlaysTask(fragment: MapFragment, onRestart: Boolean) {
            try {
                if (onRestart) Thread.sleep(500)

                // Sized from animTotFrames at start. The scan below reads the field again on each
                // pass.
                val drawn = BooleanArray(fragment.animTotFrames)
                var more = true
                var nextFrame: Int

                while (more) {
                    Thread.sleep(50)
                    nextFrame = -1

                    for (i in 0 until fragment.animTotFrames) {
                        if (!drawn[i]) {
                            if (fragment.satOverlay[i] == null || fragment.radOverlay[i] == null) {
                                nextFrame = i
                                break
                            }
                        }
                    }

                    if (nextFrame >= 0) {
                        val frame = nextFrame
                        fragment.handler.post { createOverlayTask(fragment, frame) }
                        drawn[nextFrame] = true
                    } else {
                        more = false
                    }
                }

                fragment.preFetchThread = null
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Seek bar progress is the animation frame index. The listener recolours the thumb, shows that
     * frame, and stops autoplay on touch.
     */
    class SeekBarListener(
        private val fragment: MapFragment
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Changes before the first successful load are ignored, because the overlay arrays are
            // not ready yet.
            if (!fragment.tilesAreLoaded) return

            try {
                // Handle sliding of the seekbar
                if (progress == MapStateHolder.defAnimFrameNow) {
                    seekBar?.thumb?.setTint(
                        ResourcesCompat.getColor(
                            fragment.resources,
                            R.color.map_current_frame,
                            fragment.requireContext().theme
                        )
                    )
                } else {
                    val colorRes = if (progress < MapStateHolder.defAnimFrameNow)
                        R.color.map_past_frames
                    else
                        R.color.map_future_frames

                    seekBar?.thumb?.setTint(
                        ResourcesCompat.getColor(
                            fragment.resources,
                            colorRes,
                            fragment.requireContext().theme
                        )
                    )
                }

                // Missing overlays are created immediately, and the frame switch is posted to run
                // after this callback. setAnimationFrame would also create them if needed.
                if (fragment.satOverlay[progress] == null || fragment.radOverlay[progress] == null) {
                    // create the missing overlays for this frame first
                    fragment.createOverlay(MapStateHolder.newTileLoadTime, progress)
                    fragment.handler.post { updateFrameFromSeek(fragment, progress) }
                } else {
                    fragment.setAnimationFrame(progress)
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * A user drag takes over from autoplay.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            fragment.stopAutoPlayIfNeeded()
        }

        /**
         * The progress is captured now and the recolouring is posted to the seek bar's own
         * handler.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar != null) {
                val progress = seekBar.progress
                seekBar.handler.post { tintThumbForFrame(progress, fragment, seekBar) }
            }
        }
    }
}

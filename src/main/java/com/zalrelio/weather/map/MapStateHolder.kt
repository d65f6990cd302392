package com.zalrelio.weather.map

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelio.weather.data.AppConfig
import com.zalrelio.weather.data.BackendClient
import com.zalrelio.weather.data.WundergroundTags
import com.zalrelio.weather.typedef.LocationStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The radar map's state, owned by the activity. For the visible tiles it loads every frame of the
 * radar (RAD), satellite (SAT), precipitation forecast (PREC) and cloud forecast (PRECSAT) layers
 * from the radar/satellite image backend: frames.txt holds the frame times (radar line, then
 * precipitation line), and LAYER/z/x/y.bin the tile's frames, each an int length then the image.
 * Tiles are kept under "x_y_z_frame".
 */
class MapStateHolder(application: Application) : AndroidViewModel(application) {

    @Volatile var realRadarPresent = false

    val mapRadarTiles: MutableMap<String, ByteArray> = ConcurrentHashMap()
    val mapSatTiles: MutableMap<String, ByteArray> = ConcurrentHashMap()
    val mapPrecTiles: MutableMap<String, ByteArray> = ConcurrentHashMap()
    val mapPrecSatTiles: MutableMap<String, ByteArray> = ConcurrentHashMap()

    @Volatile var defFrames: List<Int> = fullFramesList
    @Volatile var timeFramesRad: List<Long> = ArrayList()
    @Volatile var timeFramesPrec: List<Long> = ArrayList()

    private val progressValue = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressValue
    private val statusValue = MutableLiveData<FetchStatus>()
    val status: LiveData<FetchStatus> = statusValue

    @Volatile var curPctProgresss = 0
    @Volatile var totalTilesToLoad = 0
    @Volatile var visibleTiles = 0

    private val framesLoaded = AtomicInteger()
    private val backend = BackendClient(application, BackendClient.DST_RADAR_SAT_IMG)
    private val coverage = HashMap<String, Set<String>>()
    @Volatile private var limitRadar = false
    @Volatile private var fetchFailed = false
    private var fetchJob: Job? = null

    /**
     * The tile is covered by the layer, by the zoom 4 tile lists of the settings (radar_tiles_z4,
     * sat_tiles_z4). The forecast layers cover what the satellite covers.
     */
    fun isTilePresent(x: Int, y: Int, z: Int, type: String): Boolean {
        if (z < 4 || z > 10) return false
        val tiles = coverage(if (type == "RAD") WundergroundTags.RADAR_TILES_Z4 else WundergroundTags.SAT_TILES_Z4)
        return tiles.contains("${x shr (z - 4)}_${y shr (z - 4)}")
    }

    @Synchronized
    private fun coverage(key: String): Set<String> = coverage.getOrPut(key) {
        val list = AppConfig.getInstance().jsonSettings.getJSONObject("wunderground_definition").getJSONArray(key)
        (0 until list.length()).map { list.getString(it) }.toSet()
    }

    /**
     * Loads every frame of tile (x, y, z) for the layers that type draws: RAD the radar and
     * precipitation frames, SAT the satellite and cloud frames; without real radar only the
     * forecasts. Zoom 7..10 loads the zoom 6 tile holding it. Frames loaded for a loadTime that is
     * no longer the current one are dropped, and false is returned.
     */
    fun loadBinTiles(x: Int, y: Int, z: Int, type: String, countProgress: Boolean, loadTime: Long): Boolean {
        val shift = if (z > 6) z - 6 else 0
        val tx = x shr shift
        val ty = y shr shift
        val tz = z - shift
        val layers = if (type == "RAD") {
            if (realRadarPresent) listOf("RAD", "PREC") else listOf("PREC")
        } else {
            if (realRadarPresent) listOf("SAT", "PRECSAT") else listOf("PRECSAT")
        }
        try {
            if (timeFramesRad.isEmpty()) loadTimeFrames()
            for (layer in layers) {
                val bundle = get("$layer/$tz/$tx/$ty.bin") ?: continue
                if (loadTime != newTileLoadTime) return false
                val tiles = when (layer) {
                    "RAD" -> mapRadarTiles
                    "SAT" -> mapSatTiles
                    "PREC" -> mapPrecTiles
                    else -> mapPrecSatTiles
                }
                val input = DataInputStream(ByteArrayInputStream(bundle))
                for (frame in 0 until animTotalFrames) {
                    val image = ByteArray(input.readInt())
                    input.readFully(image)
                    if (image.isNotEmpty()) tiles["${tx}_${ty}_${tz}_$frame"] = image
                }
            }
            if (countProgress) incrementProgress(animTotalFrames)
        } catch (e: IOException) {
            fetchFailed = true
        }
        return true
    }

    /** A fetch's load of one tile; radar is left out of a limited fetch. */
    fun loadTiles(x: Int, y: Int, z: Int, type: String) {
        if (type == "RAD" && limitRadar) {
            incrementProgress(animTotalFrames)
            return
        }
        loadBinTiles(x, y, z, type, true, newTileLoadTime)
    }

    /** progress counts frames; curPctProgresss reaches 200 once both layers of every tile are in. */
    fun incrementProgress(frames: Int) {
        val value = framesLoaded.addAndGet(frames)
        if (totalTilesToLoad > 0) curPctProgresss = value * 100 / totalTilesToLoad
        progressValue.postValue(value)
    }

    fun clearTimeFrames() {
        timeFramesRad = ArrayList()
        timeFramesPrec = ArrayList()
    }

    /**
     * Loads the frame times, then both layers of every tile in the visible range (zoom 7..10
     * shows cut-up zoom 6 tiles, so those are loaded), then reports SUCCESS, or ERROR when the
     * backend could not be reached. A limited fetch leaves radar out.
     */
    fun fetchAll(location: LocationStore.Location2, totX: Int, totY: Int, minX: Int, minY: Int, maxX: Int, maxY: Int, z: Int, limit: Boolean) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            statusValue.postValue(FetchStatus.LOADING)
            val shift = if (z > 6) z - 6 else 0
            val zoom = z - shift
            val fromX = minX shr shift
            val fromY = minY shr shift
            val dimX = (maxX shr shift) - fromX + 1
            val dimY = (maxY shr shift) - fromY + 1
            limitRadar = limit
            fetchFailed = false
            visibleTiles = dimX * dimY
            totalTilesToLoad = visibleTileCountCoroutine(this@MapStateHolder) * animTotalFrames
            framesLoaded.set(0)
            curPctProgresss = 0

            // Real radar: at least one radar tile, and fewer other tiles than twice the radar ones
            var radarTiles = 0
            for (x in fromX until fromX + dimX) {
                for (y in fromY until fromY + dimY) {
                    if (isTilePresent(x, y, zoom, "RAD")) radarTiles++
                }
            }
            realRadarPresent = radarTiles > 0 && visibleTiles - radarTiles < radarTiles * 2
            defFrames = if (realRadarPresent) fullFramesList else limitedFramesList

            try {
                loadTimeFrames()
            } catch (e: IOException) {
                fetchFailed = true
            }
            try {
                coroutineScope {
                    preloadLoopCoroutine(this@MapStateHolder, dimX, dimY, fromX, fromY, zoom)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fetchFailed = true
            }
            lastFetchTime = System.currentTimeMillis()
            statusValue.postValue(if (fetchFailed) FetchStatus.ERROR else FetchStatus.SUCCESS)
        }
    }

    private fun loadTimeFrames() {
        val lines = String(get("frames.txt") ?: throw IOException("no frames")).trim().split("\n")
        timeFramesRad = lines[0].split(",").map { it.trim().toLong() }
        timeFramesPrec = lines[1].split(",").map { it.trim().toLong() }
    }

    /** The file from the backend, trying each mirror; null when the backend has no such file. */
    private fun get(path: String): ByteArray? {
        var error = IOException("no backend")
        for (i in 0 until BackendClient.TOTAL_BACKENDS) {
            var con: HttpURLConnection? = null
            try {
                con = URL(backend.backendURL + "/" + path).openConnection() as HttpURLConnection
                con.connectTimeout = BackendClient.DEFAULT_BACKEND_TIMEOUT
                con.readTimeout = BackendClient.DEFAULT_BACKEND_TIMEOUT
                when (con.responseCode) {
                    200 -> return con.inputStream.use { it.readBytes() }
                    404 -> return null
                    else -> throw IOException("HTTP " + con.responseCode)
                }
            } catch (e: IOException) {
                backend.notifyErrorConnection()
                error = e
            } finally {
                con?.disconnect()
            }
        }
        throw error
    }

    enum class FetchStatus { LOADING, SUCCESS, ERROR }

    companion object {
        /** Frames per layer: 6 past ones, now (frame 6) and 5 to come; radar every 10 min, the forecasts hourly. */
        const val animTotalFrames = 12
        const val defAnimFrameNow = 6
        @Volatile var curAnimFrame = defAnimFrameNow
        @Volatile var newTileLoadTime = 0L
        @Volatile var currentFetchTime = 0L
        @Volatile var lastFetchTime = 0L

        /** Frame kinds by frame: 1 observation, 2 radar nowcast, 3 forecast (2 and 3 show as forecasts). */
        val fullFramesList = List(animTotalFrames) { if (it <= defAnimFrameNow) 1 else 2 }
        val limitedFramesList = List(animTotalFrames) { if (it <= defAnimFrameNow) 1 else 3 }
    }
}

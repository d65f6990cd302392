/*
 * Walks a dimX by dimY tile grid starting at (minX, minY). For each layer it launches a child
 * coroutine that loads a present tile, or adds animTotalFrames of progress for an absent one, so a
 * 2 by 3 grid makes 12 checks. The launched loads are not awaited here.
 */
package com.zalrelio.weather.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.preloadLoopCoroutine(
    mapStateHolder: MapStateHolder,
    dimX: Int,
    dimY: Int,
    minX: Int,
    minY: Int,
    zoom: Int
) {
    for (x in 0 until dimX) {
        for (y in 0 until dimY) {
            val tx = minX + x
            val ty = minY + y

            if (mapStateHolder.isTilePresent(tx,ty,zoom,"SAT")){
                launch {mapStateHolder.loadTiles(tx,ty,zoom,"SAT")}
            }else{
                mapStateHolder.incrementProgress(MapStateHolder.animTotalFrames)
            }

            // Radar tiles are loaded only when the radar (or, without real radar, the satellite) tile exists
            if (mapStateHolder.isTilePresent(tx,ty,zoom,if(mapStateHolder.realRadarPresent) "RAD" else "SAT")){
                launch {mapStateHolder.loadTiles(tx,ty,zoom,"RAD")}
            }else{
                mapStateHolder.incrementProgress(MapStateHolder.animTotalFrames)
            }
        }
    }
}

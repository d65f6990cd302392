/*
 * Returns the holder's current visibleTiles value, computing nothing itself.
 */
package com.zalrelio.weather.map

suspend fun visibleTileCountCoroutine(mapStateHolder: MapStateHolder): Int {
    return mapStateHolder.visibleTiles
}

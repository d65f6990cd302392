/*
 * Empty abstract base type with no members, state or behaviour.
 */
package com.zalrelio.weather.fragments;

public abstract class AbstractForecastFragment {
}

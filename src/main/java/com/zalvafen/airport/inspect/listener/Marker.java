package com.zalvafen.airport.inspect.listener;

/**
 * 标识
 *
 */
public interface Marker {
}

/*
 * Declares an interface with no members, sitting alongside the route path constants.
 */
package com.obvodor.foreclosure.app.api;

public interface ARouterKeys {
}

/*
 * Copies app.basic's static root here, read when this class initialises.
 */
package app.base.config;

/**
 * Hands on to app.basic.config.URLConfig.
 */
public final class URLConfig {
    public static final String URL_ROOT_STATIC = app.basic.config.URLConfig.URL_ROOT_STATIC;
}

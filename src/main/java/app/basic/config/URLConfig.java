/*
 * Builds every server root from one host, read once at class initialisation from the novel.server
 * system property.
 */
package app.basic.config;

/**
 * The novel server's addresses. The host comes from the system property novel.server, this
 * machine's loopback by default.
 */
public final class URLConfig {
    /**
     * Each root appends its path directly, so the value must end in a slash, as Retrofit's baseUrl
     * also requires.
     */
    public static final String HOST = System.getProperty("novel.server", "http://127.0.0.1:8080/");

    /** Chapter texts. */
    public static final String URL_ROOT = HOST + "text/";

    /** Book details and recommendations. */
    public static final String URL_ROOT_STATIC = HOST + "static/";

    /** Gold. */
    public static final String URL_SCORE_V2 = HOST + "score/v2/";

    /** The default API. */
    public static final String URL_API_V1 = HOST + "api/v1/";
}

/*
 * Maps three names to consecutive integers; siyuan is set at class initialization.
 */
package app.resource.ids;

public final class IdResources {
    public static final int cover_empty = 2131296256;
    public static final int placeholder_char = 2131296257;
    public static final int siyuan;

    static {
        siyuan = 2131296258;
    }
}

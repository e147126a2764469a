/*
 * Maps twelve names to consecutive integers from 2131755008 through 2131755019, one per field in
 * declaration order.
 */
package app.resource.ids;

public final class ValueResources {
    public static final int auth = 2131755008;
    public static final int bookstore_ranking_order;
    public static final int classify_filter_order = 2131755010;
    public static final int classify_filter_status = 2131755011;
    public static final int classify_filter_word_num = 2131755012;
    public static final int comment_star_tips;
    public static final int config_manifest = 2131755014;
    public static final int default_bookstore_column_config = 2131755015;
    public static final int default_config = 2131755016;
    public static final int listen_close_regularly = 2131755017;
    public static final int listen_timbre = 2131755018;
    public static final int reading_lock_screen_times = 2131755019;

    static {
        // These two blank finals take the values 2131755009 and 2131755013 that the initialized
        // fields skip. They are not compile-time constants, so other classes read them at run
        // time.
        bookstore_ranking_order = 2131755009;
        comment_star_tips = 2131755013;
    }
}

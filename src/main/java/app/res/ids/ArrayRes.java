/*
 * Gives array resources named int ids so that callers can refer to each array by name rather than
 * by a raw number.
 */
package app.res.ids;

public final class ArrayRes {
    /**
     * Each value is distinct, so these ids can serve together as case labels in one switch
     * statement.
     */
    public static final int book_category_indicator_orders = 2130903040;

    public static final int book_category_indicator_titles = 2130903041;

    public static final int book_detail_indicator_titles = 2130903042;

    public static final int book_final_tab_titles = 2130903043;

    public static final int reader_drawer_catelog_indicator_titles = 2130903045;

    public static final int reader_font_span_arr = 2130903046;

    public static final int reader_page_model_arr = 2130903047;
}

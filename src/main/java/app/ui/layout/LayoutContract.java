/*
 * Groups layout types; Measurable has no members and serves only as a type.
 */
package app.ui.layout;

public interface LayoutContract {

    /**
     * Layout parameters that a layout measures by.
     */
    interface Measurable {
    }
}

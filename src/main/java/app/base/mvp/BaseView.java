package app.base.mvp;

/**
 * Marker for the views that presenters call back.
 */
public interface BaseView {
}

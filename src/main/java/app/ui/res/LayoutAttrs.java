/*
 * Lets code outside the generated R class read SimpleCommonLayout's attributes. The int[] fields
 * go to obtainStyledAttributes, and the int fields are indexes into the TypedArray it returns.
 */
package app.ui.res;

import app.novel.R;

/**
 * Hands on to R's styleables of SimpleCommonLayout (res/values/attrs.xml).
 */
public final class LayoutAttrs {
    public static final int[] SimpleCommonLayout = R.styleable.SimpleCommonLayout;
    public static final int SimpleCommonLayout_layoutMode = R.styleable.SimpleCommonLayout_layoutMode;
    public static final int SimpleCommonLayout_android_columnCount = R.styleable.SimpleCommonLayout_android_columnCount;
    public static final int SimpleCommonLayout_android_gravity = R.styleable.SimpleCommonLayout_android_gravity;
    /**
     * This array covers the layout parameters of child views, with layout_gravity at its index.
     */
    public static final int[] SimpleCommonLayout_Layout = R.styleable.SimpleCommonLayout_Layout;
    public static final int SimpleCommonLayout_Layout_android_layout_gravity = R.styleable.SimpleCommonLayout_Layout_android_layout_gravity;

    private LayoutAttrs() {
    }
}

/*
 * Inflates test layouts, measures each with a given width spec and unbounded height, lays it out
 * at the origin, and compares a text of its size and child positions with the expected one.
 */
package app.ui.grid;

import android.view.LayoutInflater;
import android.view.View;

import app.novel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SimpleCommonLayoutTest {

    /**
     * A null root leaves the view without a parent; the cast throws if the resource's root element
     * is not a SimpleCommonLayout.
     */
    private static SimpleCommonLayout inflate(int layout) {
        return (SimpleCommonLayout) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    private static void layOut(View view, int widthSpec) {
        view.measure(widthSpec, makeMeasureSpec(0, UNSPECIFIED));
        // Without this call getWidth, getHeight and every child's left and top would stay 0, since
        // measure alone does not set them.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** "width x height": the layout's size; then "left,top" of each child. */
    private static String placed(SimpleCommonLayout layout) {
        StringBuilder text = new StringBuilder(layout.getWidth() + "x" + layout.getHeight());
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(' ').append(layout.getChildAt(i).getLeft()).append(',').append(layout.getChildAt(i).getTop());
        }
        return text.toString();
    }

    @Test
    public void rowPutsChildrenSideBySideAndSideMarginsDoNotAddHeight() {
        SimpleCommonLayout row = inflate(R.layout.test_row);
        layOut(row, makeMeasureSpec(0, UNSPECIFIED));
        assertEquals("82x50 5,0 52,30", placed(row));
    }

    @Test
    public void columnStacksChildrenWithTheirGravityOverTheLayouts() {
        SimpleCommonLayout column = inflate(R.layout.test_column);
        layOut(column, makeMeasureSpec(200, EXACTLY));
        assertEquals("200x44 160,0 85,20 0,34", placed(column));
    }

    @Test
    public void startAndEndSwapInRightToLeft() {
        SimpleCommonLayout column = inflate(R.layout.test_column);
        column.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        layOut(column, makeMeasureSpec(200, EXACTLY));
        // Compared with the left-to-right case, the first child moves from 160 to 0 and the third
        // from 0 to 150, while the middle one stays at 85.
        assertEquals("200x44 0,0 85,20 150,34", placed(column));
    }

    @Test
    public void gridSplitsAnExactWidthIntoEqualColumns() {
        SimpleCommonLayout grid = inflate(R.layout.test_grid);
        layOut(grid, makeMeasureSpec(200, EXACTLY));
        // The third child starts a second row at top 30, under the first column.
        assertEquals("200x40 0,0 100,0 0,30", placed(grid));
    }

    @Test
    public void gridSizesEachColumnByItsWidestChildWhenUnbounded() {
        SimpleCommonLayout grid = inflate(R.layout.test_grid);
        layOut(grid, makeMeasureSpec(0, UNSPECIFIED));
        // With no width bound the second column starts at 50 and the layout is 110 wide, not the
        // 200 that the exact spec gives.
        assertEquals("110x40 0,0 50,0 0,30", placed(grid));
    }
}

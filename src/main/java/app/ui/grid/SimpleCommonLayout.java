/*
 * Arranges child views in one of three ways chosen by layoutMode: 0 stacks them left to right, 1
 * stacks them top to bottom, and 2 places them in a grid of columnCount columns. onMeasure and
 * onLayout dispatch to the matching measure and layout pair. Each pair skips GONE children and
 * counts their margins. The grid pair shares state: measureGrid fills rowHeights (and columnWidths
 * when the width is unspecified), and layoutGrid then reads them, so a grid layout pass needs a
 * grid measure pass before it. A child's gravity comes from its LayoutParams and falls back to the
 * layout's own gravity through resolveGravity.
 */
package app.ui.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.res.LayoutAttrs;

/**
 * Простой layout, умеющий расставлять элементы горизонтально, вертикально или матрицей
 */
public class SimpleCommonLayout extends ViewGroup {

	/**
	 * Selects the arrangement: 0 horizontal, 1 vertical (the default), 2 grid. It is read on every
	 * measure, layout and default-params call.
	 */
	public int layoutMode = 1;
	/**
	 * Applied to any child whose LayoutParams gravity is -1.
	 */
	public int gravity = Gravity.TOP | Gravity.START;

	/**
	 * Number of grid columns; the grid code divides by it, so it must be positive in grid mode.
	 */
	public int columnCount = 4;

	// <editor-fold defaultstate="collapsed" desc="Constructor">
	public SimpleCommonLayout(Context context) {
		this(context, null);
	}

	public SimpleCommonLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Each attribute missing from XML keeps the field's initial value, passed as the fallback.
		TypedArray a = context.obtainStyledAttributes(attrs, LayoutAttrs.SimpleCommonLayout);

		layoutMode = a.getInt(LayoutAttrs.SimpleCommonLayout_layoutMode, layoutMode);
		columnCount = a.getInt(LayoutAttrs.SimpleCommonLayout_android_columnCount, columnCount);
		gravity = a.getInt(LayoutAttrs.SimpleCommonLayout_android_gravity, gravity);

		a.recycle();

	}
	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Measurement & layout">
	public static int resolveSizeCompat(int size, int measureSpec) {
		// Picks the size the way View.resolveSize does. For size 300: AT_MOST 200 gives 200,
		// EXACTLY 200 gives 200, and UNSPECIFIED gives 300.
		int result = size;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
			case MeasureSpec.UNSPECIFIED:
				result = size;
				break;
			case MeasureSpec.AT_MOST:
				result = Math.min(specSize, size);
				break;
			case MeasureSpec.EXACTLY:
				result = specSize;
				break;
		}
		return result;
	}

	public static int getLayoutDirectionCompat(View view) {
		// getLayoutDirection exists only from API 17, so older devices are treated as
		// left-to-right.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return view.getLayoutDirection();
		} else {
			return View.LAYOUT_DIRECTION_LTR;
		}
	}

	/**
	 * Reduces a gravity to one axis. For the horizontal axis, getAbsoluteGravity first turns START
	 * and END into LEFT or RIGHT for the current direction, and then the mask is applied.
	 */
	public final int resolveGravity(int candidate, boolean vertical) {
		// -1 означает, что используется gravity самого layout
		if (candidate == -1) {
			candidate = gravity;
		}
		if (vertical) {
			return candidate & Gravity.VERTICAL_GRAVITY_MASK;
		} else {
			return Gravity.getAbsoluteGravity(candidate, getLayoutDirectionCompat(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
		}
	}
	// </editor-fold>

	// <editor-fold desc="Grid">
	public SparseIntArray columnWidths;
	/**
	 * Tells layoutGrid whether the last grid measure sized columns by content (true) or split the
	 * width evenly (false).
	 */
	public boolean useColumnWidths = false;
	/**
	 * Height of each grid row, keyed from 0. measureGrid writes it and layoutGrid reads it.
	 */
	public SparseIntArray rowHeights;

	public final void measureGrid(int widthMeasureSpec, int heightMeasureSpec, int paddingHeight, int paddingWidth) {

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

		// Clearing keeps widths from an earlier pass out of this one.
		if (columnWidths != null) {
			columnWidths.clear();
		}
		// При неограниченной ширине ширина колонок считается по содержимому
		final boolean tempUseColumnWidths = (widthSpecMode != MeasureSpec.AT_MOST && widthSpecMode != MeasureSpec.EXACTLY);
		if (tempUseColumnWidths && columnWidths == null) {
			columnWidths = new SparseIntArray();
		}
		// A bounded width is split into equal column shares: 420 px with 20 px of padding and 4
		// columns gives 100 px per column. An unspecified size is passed through unchanged.
		int w = tempUseColumnWidths
					? widthSpecSize
					: (widthSpecSize - paddingWidth) / columnCount;
		int widthSpec = MeasureSpec.makeMeasureSpec(w, widthSpecMode);

		int layoutHeight = 0;

		int childrenCount = getChildCount();

		if (rowHeights != null) {
			rowHeights.clear();
		} else {
			rowHeights = new SparseIntArray();
		}
		int rowHeight = 0;
		int rowIndex = 0;
		int childIndex = 0;
		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				// Padding is already removed from widthSpec, so only the margins are subtracted
				// horizontally.
				child.measure(
					getChildMeasureSpec(widthSpec, lp.leftMargin + lp.rightMargin, lp.width),
					getChildMeasureSpec(heightMeasureSpec, paddingHeight + lp.topMargin + lp.bottomMargin, lp.height)
				);

				// Only visible children are counted, so GONE views take no cell. With 4 columns,
				// the fifth visible child (childIndex 4) starts row 1.
				int startColumn = (childIndex % columnCount);
				// Before the first child of a new row, the finished row's tallest height is added
				// to the total and stored.
				if (startColumn == 0 && childIndex != 0) {
					layoutHeight += rowHeight;
					rowHeights.put(rowIndex, rowHeight);
					rowIndex++;
					rowHeight = 0;
				}
				rowHeight = Math.max(child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin, rowHeight);
				if (tempUseColumnWidths) {
					int currentWidth = columnWidths.get(startColumn);
					columnWidths.put(startColumn, Math.max(currentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin));
				}

				childIndex++;
			}
		}
		// The last row is never closed inside the loop, so it is stored here. With no visible
		// children, row 0 is stored as 0.
		layoutHeight += rowHeight;
		rowHeights.put(rowIndex, rowHeight);

		// The content-sized width ignores the spec, which is UNSPECIFIED here; the height is still
		// resolved against its spec.
		if (tempUseColumnWidths) {
			useColumnWidths = true;
			int layoutWidth = 0;
			int columnWidthsCount = columnWidths.size();
			for (int i = 0; i < columnWidthsCount; i++) {
				// Each row fills columns from 0 upward, so the keys run 0..n-1 without gaps and
				// indexing by position sums every column.
				layoutWidth += columnWidths.get(i);
			}
			setMeasuredDimension(
				Math.max(getSuggestedMinimumWidth(), layoutWidth + paddingWidth),
				resolveSizeCompat(Math.max(getSuggestedMinimumHeight(), layoutHeight + paddingHeight), heightMeasureSpec)
			);
		} else {
			useColumnWidths = false;
			// A bounded width takes the spec size as it is, even in AT_MOST mode.
			setMeasuredDimension(widthSpecSize, resolveSizeCompat(Math.max(getSuggestedMinimumHeight(), layoutHeight + paddingHeight), heightMeasureSpec));
		}

	}

	public final void layoutGrid(int l, int t, int r, int b) {
		int childrenCount = getChildCount();
		// The even column width, used only when useColumnWidths is false. It equals the share
		// measureGrid gave the children.
		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int columnWidth = width / columnCount;

		// Subtracting getLeft() turns the parent-relative l into this view's own coordinates,
		// leaving the left padding as the offset.
		int offsetLeft = l - getLeft() + getPaddingLeft();
		int offsetTop = t - getTop() + getPaddingTop();

		int currentLeft = 0;
		int currentTop = 0;
		int childIndex = 0;

		int rowIndex = 0;

		for (int i = 0; i < childrenCount; i++) {

			View child = getChildAt(i);

			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// Расчитываем строку и колонку
			int startColumn = (childIndex % columnCount);
			// Если дошли до конца строки
			if (startColumn == 0 && childIndex != 0) {
				// Rows advance by the stored height of the row just finished, grouping children
				// exactly as measureGrid did.
				currentTop += rowHeights.get(rowIndex);
				currentLeft = 0;
				rowIndex++;
			}
			int rowHeight = rowHeights.get(rowIndex);
			childIndex++;


			// The cell width is the measured column width in content-sized mode, and the even
			// share otherwise.
			int cw = useColumnWidths ? columnWidths.get(startColumn) : columnWidth;

			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();

			int x = currentLeft + offsetLeft;
			int y = currentTop + offsetTop;

			int hGrav = resolveGravity(lp.gravity, false);
			switch (hGrav) {

				case Gravity.CENTER_HORIZONTAL:
					// Centres the child in the cell between the margins. With cw 100, margins of
					// 10 and 10 and a child width of 40, the offset is 10 + (80/2 − 20) = 30, so
					// the child spans 30..70.
					x += lp.leftMargin + (int) ((cw - lp.leftMargin - lp.rightMargin) / 2f - cWidth / 2f);
					break;
				case Gravity.RIGHT:
				case Gravity.END:
					x += cw - lp.rightMargin - cWidth;
					break;
				case Gravity.START:
				case Gravity.LEFT:
					x += lp.leftMargin;
					break;
				default:
					x += lp.leftMargin;
					break;
			}

			int vGrav = resolveGravity(lp.gravity, true);
			switch (vGrav) {
				case Gravity.TOP:
				default:
					y += lp.topMargin;
					break;
				case Gravity.BOTTOM:
					// Aligns the child to the bottom of the row, which can be taller than the
					// child.
					y += rowHeight - lp.bottomMargin - cHeight;
					break;
				case Gravity.CENTER_VERTICAL:
					y += lp.topMargin + (int) ((rowHeight - lp.topMargin - lp.bottomMargin) / 2f - cHeight / 2f);
					break;
			}
			child.layout(x, y, x + cWidth, y + cHeight);

			// Each cell advances by the cell width, not the child width, so columns line up across
			// rows.
			currentLeft += cw;

		}
	}
	// </editor-fold>

	// <editor-fold desc="Horizontal">
	public final void measureHorizontal(int widthMeasureSpec, int heightMeasureSpec, int paddingHeight, int paddingWidth) {

		// Each visible child is measured against the whole spec, reduced by the padding and its
		// own margins. Child widths plus margins are summed, and the tallest child plus margins
		// sets the height.
		int childrenCount = getChildCount();

		int resultWidth = 0;
		// Starting from the suggested minimum makes the content height at least that value before
		// padding is added.
		int resultHeight = getSuggestedMinimumHeight();

		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				child.measure(
					getChildMeasureSpec(widthMeasureSpec, paddingWidth + lp.leftMargin + lp.rightMargin, lp.width),
					getChildMeasureSpec(heightMeasureSpec, paddingHeight + lp.topMargin + lp.bottomMargin, lp.height)
				);

				resultWidth += child.getMeasuredWidth()
					// Включаем стандартные margin для горизонтального положения
					+ lp.leftMargin + lp.rightMargin;

				resultHeight = Math.max(resultHeight, child.getMeasuredHeight()
						// Высота строки включает вертикальные margin
						+ lp.topMargin + lp.bottomMargin);
			}
		}

		setMeasuredDimension(
			resolveSizeCompat(Math.max(resultWidth + paddingWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
			resolveSizeCompat(resultHeight + paddingHeight, heightMeasureSpec)
		);

	}

	public final void layoutHorizontal(int l, int t, int r, int b) {

		int childrenCount = getChildCount();

		int offsetLeft = l - getLeft() + getPaddingLeft();
		// Unlike the left offset, this leaves out the top padding; the TOP and BOTTOM cases add
		// the padding themselves.
		int offsetTop = t - getTop();
		int pHeight = getMeasuredHeight();

		int currentLeft = 0;
		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int x = currentLeft + offsetLeft;
			x += lp.leftMargin;

			int vGrav = resolveGravity(lp.gravity, true);

			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();

			// Высчитываем положение по вертикали
			switch (vGrav) {
				case Gravity.TOP:
				default:
					int y1 = offsetTop + getPaddingTop();
					y1 += lp.topMargin;
					child.layout(x, y1, x + cWidth, y1 + cHeight);
					break;
				case Gravity.BOTTOM:
					int y2 = offsetTop + pHeight - getPaddingBottom();
					y2 -= lp.bottomMargin;
					child.layout(x, y2 - cHeight, x + cWidth, y2);
					break;
				case Gravity.CENTER_VERTICAL:
					int y3 = getPaddingTop() + lp.topMargin;
					// Centres between the top and bottom edges after padding and margins. With
					// pHeight 100, no padding or margins and a child 40 tall, y3 = 0 + 100/2 − 20
					// = 30.
					y3 = y3 + (pHeight - getPaddingBottom() - lp.bottomMargin - y3) / 2 - cHeight / 2;
					child.layout(x, y3, x + cWidth, y3 + cHeight);
					break;
			}

			// The next child starts after this one's full width, including both margins.
			currentLeft += lp.leftMargin + lp.rightMargin + cWidth;
		}
	}
	// </editor-fold>

	// <editor-fold desc="Vertical">
	public final void measureVertical(int widthMeasureSpec, int heightMeasureSpec, int paddingHeight, int paddingWidth) {

		// Mirrors measureHorizontal: heights plus margins are summed, and the widest child plus
		// margins sets the width.
		int childrenCount = getChildCount();

		int resultHeight = 0;
		int resultWidth = getSuggestedMinimumWidth();

		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				child.measure(
					getChildMeasureSpec(widthMeasureSpec, paddingWidth + lp.leftMargin + lp.rightMargin, lp.width),
					getChildMeasureSpec(heightMeasureSpec, paddingHeight + lp.topMargin + lp.bottomMargin, lp.height)
				);
				resultHeight = resultHeight + child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

				resultWidth = Math.max(resultWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
			}
		}
		setMeasuredDimension(
			resolveSizeCompat(resultWidth + paddingWidth, widthMeasureSpec),
			resolveSizeCompat(Math.max(resultHeight + paddingHeight, getSuggestedMinimumHeight()), heightMeasureSpec)
		);
	}

	public final void layoutVertical(int l, int t, int r, int b) {

		int childrenCount = getChildCount();

		int offsetLeft = l - getLeft();
		// Here the top padding is part of the offset, while the left padding is added inside the
		// gravity cases.
		int offsetTop = t - getTop() + getPaddingTop();
		int pWidth = getMeasuredWidth();

		int currentTop = 0;
		for (int i = 0; i < childrenCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int y = currentTop + offsetTop;
			y += lp.topMargin;

			int hGrav = resolveGravity(lp.gravity, false);

			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();

			// Высчитываем положение по горизонтали
			switch (hGrav) {
				case Gravity.CENTER_HORIZONTAL:
					int x3 = getPaddingLeft() + lp.leftMargin;
					// Centres between the left and right edges after padding and margins, the same
					// way horizontal mode centres vertically.
					x3 = x3 + (pWidth - getPaddingRight() - lp.rightMargin - x3) / 2 - cWidth / 2;
					child.layout(x3, y, x3 + cWidth, y + cHeight);
					break;
				case Gravity.RIGHT:
				case Gravity.END:
					int x2 = offsetLeft + pWidth - getPaddingRight();
					x2 -= lp.rightMargin;
					child.layout(x2 - cWidth, y, x2, y + cHeight);
					break;
				case Gravity.LEFT:
				case Gravity.START:
				default:
					int x1 = offsetLeft + getPaddingLeft();
					x1 += lp.leftMargin;
					child.layout(x1, y, x1 + cWidth, y + cHeight);
					break;

			}

			currentTop += lp.topMargin + lp.bottomMargin + cHeight;
		}
	}
	// </editor-fold>

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// With no children there is nothing to place.
		if (getChildCount() == 0) {
			return;
		}
		if (layoutMode == 0) {
			layoutHorizontal(l, t, r, b);
		} else if (layoutMode == 1) {
			layoutVertical(l, t, r, b);
		} else if (layoutMode == 2) {
			layoutGrid(l, t, r, b);
		}
	}

	/**
	 * With no children the default View sizing applies. Otherwise the padding is summed once and
	 * the current mode's measure method sets the size.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getChildCount() == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int paddingWidth = getPaddingLeft() + getPaddingRight();
		int paddingHeight = getPaddingTop() + getPaddingBottom();
		if (layoutMode == 0) {
			measureHorizontal(widthMeasureSpec, heightMeasureSpec, paddingHeight, paddingWidth);
		} else if (layoutMode == 1) {
			measureVertical(widthMeasureSpec, heightMeasureSpec, paddingHeight, paddingWidth);
		} else if (layoutMode == 2) {
			measureGrid(widthMeasureSpec, heightMeasureSpec, paddingHeight, paddingWidth);
		}
	}

	// <editor-fold desc="LayoutParams">
	@Override
	public LayoutParams generateDefaultLayoutParams() {
		// Default params fill the cross axis: vertical children match the parent's width,
		// horizontal children match its height, and grid children wrap both ways. They are made
		// when a child is added, so changing layoutMode later leaves them as they are.
		if (layoutMode == 1) {
			// вертикально
			return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		} else if (layoutMode == 0) {
			// горизонтально
			return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		} else {
			return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Converts foreign params while keeping what they carry: FrameLayout gravity and margins,
	 * plain margins, or only width and height.
	 */
	@Override
	public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		if (p instanceof LayoutParams) {
			return (LayoutParams) p;
		} else if (p instanceof FrameLayout.LayoutParams) {
			return new LayoutParams((FrameLayout.LayoutParams) p);
		} else if (p instanceof MarginLayoutParams) {
			return new LayoutParams((MarginLayoutParams) p);
		} else {
			return new LayoutParams(p);
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/**
	 * Only this class's LayoutParams pass this check, so ViewGroup converts any other type through
	 * generateLayoutParams when a child is added. The measure and layout code relies on this when
	 * it casts without checks.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}


	/**
	 * Margin params plus an optional per-child gravity.
	 */
	public static class LayoutParams extends MarginLayoutParams {

		/**
		 * -1 means the child follows the layout's gravity; see resolveGravity.
		 */
		public int gravity = -1;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);

			// Reads layout_gravity; when it is absent the -1 fallback stays.
			TypedArray a = c.obtainStyledAttributes(attrs, LayoutAttrs.SimpleCommonLayout_Layout);
			gravity = a.getInt(LayoutAttrs.SimpleCommonLayout_Layout_android_layout_gravity, gravity);
			a.recycle();
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		public LayoutParams(FrameLayout.LayoutParams source) {
			super(source);
			this.gravity = source.gravity;
		}

		public LayoutParams(int width, int height, int gravity) {
			super(width, height);
			this.gravity = gravity;
		}
	}

	// </editor-fold>

}

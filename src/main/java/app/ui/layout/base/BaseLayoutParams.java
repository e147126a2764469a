/*
 * Abstract base marking layout parameters as Measurable; neither constructor stores anything,
 * including the given attributes.
 */
package app.ui.layout.base;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.layout.LayoutContract.Measurable;

public abstract class BaseLayoutParams implements Measurable {
	public BaseLayoutParams() {
	}
	
	public BaseLayoutParams(Context context, AttributeSet attrs) {
	}
}

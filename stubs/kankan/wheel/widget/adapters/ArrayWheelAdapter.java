/*
 * Stand-in for the kankan wheel widget (android-wheel, kankan.wheel.widget), which is not on
 * Maven Central: the members the app calls, written for this project.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

/** The items of a wheel, from an array; each shows as its toString(). */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public CharSequence getItemText(int index) {
		// An out-of-range index throws here, where android-wheel returns null.
		T item = items[index];
		return item == null ? "" : item.toString();
	}
}

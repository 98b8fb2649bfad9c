/*
 * Stand-in for the kankan wheel widget (android-wheel, kankan.wheel.widget), which is not on
 * Maven Central: the members the app calls, written for this project.
 */
package kankan.wheel.widget;

/** Told each time the wheel's current item changes. */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

/*
 * Static view helpers that fill a parent with inflated text items, check boxes or radio buttons,
 * read the screen size and wire up drag and drop. The touch listener starts a drag on ACTION_DOWN
 * when the TouchFilter allows it, passes the view itself as local state and hides it. The drag
 * listener gives that view to DragHandler.onDrop on a drop. When the drag ends without success, it
 * makes the view visible again.
 */
package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.binding.CheckBoxBinding;

import drag.DragHandler;
import drag.TouchFilter;

import java.util.Collection;

/**
 * 视图辅助方法
 */
public abstract class ViewUtils {


	public static View[] inflateItems(LayoutInflater inflater, String[] items, ViewGroup parent, int itemLayout, int textViewId, View.OnClickListener onItemClick) {
		View[] views = new View[items.length];
		// Clearing first means repeated calls replace the items rather than append to them.
		parent.removeAllViews();
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			View root = inflater.inflate(itemLayout, parent, false);
			if (onItemClick != null) {
				root.setOnClickListener(onItemClick);
			}
			// Each row's tag is its index; for example, items {"x","y"} get tags 0 and 1, so one
			// shared listener can tell rows apart.
			root.setTag(i);
			// textViewId must exist in itemLayout, or setText fails on a null view.
			TextView textView = root.findViewById(textViewId);
			textView.setText(item);
			parent.addView(root);
			views[i] = root;
		}
		return views;
	}

	public static CheckBox[] inflateCheckBoxes(LayoutInflater inflater, Collection<?> items, ViewGroup parent) {
		final CheckBox[] checkBoxes = new CheckBox[items.size()];
		parent.removeAllViews();
		int i = 0;
		for (Object item : items) {
			// With attach set to true the check box is already added to parent. The tag keeps the
			// original item and its toString becomes the label.
			CheckBox checkBox = CheckBoxBinding.inflate(inflater, parent, true).checkBox;
			checkBox.setTag(item);
			checkBox.setText(item.toString());
			checkBoxes[i++] = checkBox;
		}
		return checkBoxes;
	}

	public static Point getScreenSize(Activity activity) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		return size;
	}

	private static void show(View v) {
		v.setVisibility(View.VISIBLE);
	}

	private static boolean handleDragEvent(DragHandler dragHandler, View v, DragEvent evt) {
		switch (evt.getAction()) {
			// Returning true for STARTED keeps this view receiving the later drag events.
			case DragEvent.ACTION_DRAG_STARTED:
				return true;
			case DragEvent.ACTION_DRAG_LOCATION:
				return true;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DROP:
				// The local state is the view handed to startDrag in handleTouch.
				View src = (View) evt.getLocalState();
				if (src != null) {
					dragHandler.onDrop(src, v);
				}
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				if (!evt.getResult()) {//操作不成功，显示之前的状况。
					View fSrc = (View) evt.getLocalState();
					if (fSrc != null) {
						// post defers the visibility change to the view's message queue instead of
						// changing it inside the drag callback.
						fSrc.post(() -> show(fSrc));
					}
				}

		}
		return false;
	}

	private static boolean handleTouch(TouchFilter touchFilter, View v, MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_DOWN) && touchFilter.canDrag(v)) {
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
			// The empty ClipData carries no payload, and the view itself travels as local state.
			v.startDrag(ClipData.newPlainText("", ""), shadowBuilder, v, 0);
			// Set invisible
			v.setVisibility(View.INVISIBLE);
			return true;
		}
		return false;
	}

	@SuppressWarnings("Convert2Lambda")
	public static View.OnDragListener createDragListener(DragHandler dragHandler) {
		return (v, evt) -> handleDragEvent(dragHandler, v, evt);
	}

	@SuppressWarnings("Convert2Lambda")
	public static View.OnTouchListener createTouchListener(TouchFilter touchFilter){
	    return (v,evt)->handleTouch(touchFilter,v,evt);
    }

	public static void inflateRadioButtons(String[] values, RadioGroup parent, int checkItemIndex, View.OnClickListener onClickListener) {
		parent.removeAllViews();

		int 		checkItemId = View.NO_ID;
		Context context = parent.getContext();
		int i = 0;
		for (String value : values) {
			// Generated ids are unique, so RadioGroup can track the checked button by id.
			int id = View.generateViewId();

			RadioButton radioButton = new RadioButton(context);
			radioButton.setId(id);
			radioButton.setText(value);
			// The tag holds the button's index in values, so the shared click listener can
			// identify the choice.
			radioButton.setTag(i);
			radioButton.setOnClickListener(onClickListener);
			if (i == checkItemIndex) checkItemId = id;
			parent.addView(radioButton);
			i++;
		}
		// If checkItemIndex matches no button, checkItemId stays NO_ID and the group ends with
		// nothing checked.
		parent.check(checkItemId);
	}
}

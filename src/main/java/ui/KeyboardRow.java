/*
 * A TableRow of on-screen keyboard keys that reports presses to its parent Keyboard. addKey adds
 * one image key and addKeys adds one text key per character. Each key stores its character as the
 * view tag and routes clicks through onKeyClick. onKeyClick forwards the tag to dispatchKeyPress
 * only when the row sits inside a Keyboard.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.melrira.wordgamecollection.tools.views.Keyboard;

import res.ColorRes;
import res.StringRes;
import res.DrawableRes;

/**
 * 行布局
 */

public class KeyboardRow extends TableRow {


	public KeyboardRow(Context context) {
		super(context);
	}



	/**
	 * A press does nothing when the row is detached, inside another parent, or the tag is not a
	 * Character.
	 */
	private void onKeyClick(View view) {
		Object 		tag 	= view.getTag();
		ViewParent 	parent 	= getParent();
		if(parent instanceof Keyboard && tag instanceof Character){
			((Keyboard) parent).dispatchKeyPress((Character)tag);
		}
	}

	@SuppressWarnings("Convert2Lambda")
	private View.OnClickListener createClickListener() {
		return (v -> onKeyClick(v));
	}

	/**
	 * iconId is a drawable resource. description fills the key_description string used as the
	 * accessibility label.
	 */
	public void addKey(int iconId,char code,String description) {
		ImageView cell = new ImageView(getContext());
		Drawable backImg = ContextCompat.getDrawable(getContext(), iconId);
		cell.setImageDrawable(backImg);
		// The char is autoboxed to Character, which is the type onKeyClick checks for.
		cell.setTag(code);
		cell.setOnClickListener(createClickListener());
		cell.setBackgroundResource(DrawableRes.key_background);
		cell.setContentDescription(getContext().getString(StringRes.key_description,description));
		LayoutParams layoutParams = new LayoutParams();
		// Image keys fill the row height and keep their natural width, unlike text keys, which
		// share the width.
		layoutParams.height 	= LayoutParams.MATCH_PARENT;
		layoutParams.width 		= LayoutParams.WRAP_CONTENT;
		layoutParams.leftMargin = 2;
		layoutParams.topMargin 	= 2;
		addView(cell, layoutParams);
	}

	public void addKeys(CharSequence chars) {
		// One params object is shared by every text key. Width 0 with weight 1 splits the row
		// equally, so ten characters get a tenth each.
		LayoutParams layoutParams = new LayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		layoutParams.width 	= 0;
		layoutParams.weight = 1;
		layoutParams.leftMargin = 2;
		layoutParams.topMargin 	= 2;
		View.OnClickListener onClickListener = createClickListener();
		// An empty sequence adds no keys; calling addKeys again appends more keys after the
		// existing ones.
		for (int i = 0; i < chars.length(); i++) {
			char ch = chars.charAt(i);
			TextView cell = new TextView(getContext());
			String description = String.valueOf(ch);
			cell.setText(description);
			cell.setBackgroundResource(DrawableRes.key_background);
			cell.setGravity(Gravity.CENTER);
			cell.setPaddingRelative(5,5,5,5);
			cell.setTextColor(ContextCompat.getColor(getContext(), ColorRes.key_text));
			cell.setTag(ch);
			cell.setContentDescription(getContext().getString(StringRes.key_description,description));
			addView(cell, layoutParams);
			// All text keys in one call share a single listener instance.
			cell.setOnClickListener(onClickListener);
		}
	}
}

/*
 * Shows a help screen built from intent extras. openHelp records the last segment of the caller's
 * package name as the section, packs the title, text IDs, image IDs and row layout into extras via
 * putHelpArgs, and starts this activity. onCreate reads the same keys back, so those key strings
 * must match. Each text ID becomes one inflated row in the text container.
 */
package org.melrira.wordgamecollection.tools.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import help.HelpInfo;

import org.melrira.wordgamecollection.databinding.ActivityHelp2Binding;
import org.melrira.wordgamecollection.free.R;

import support.AppUtil;

public class HelpActivity2 extends BaseActivity<ActivityHelp2Binding> {

  /*
   * Button listeners
   */

  private void onCloseClick(View v) {
    finish();
  }
  @Override
  protected Class<ActivityHelp2Binding> getBindingClass() {
    return ActivityHelp2Binding.class;
  }
  @Override
  protected int getLayoutResId() {
    return -1;
  }
  /*
   * Lifecycle
   */

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((ActivityHelp2Binding)binding).closeBtn.setOnClickListener(this::onCloseClick);

    ((ActivityHelp2Binding)binding).title.setText(getIntent().getStringExtra("title"));

    LayoutInflater inflater = getLayoutInflater();

    int[] textIds = getIntent().getIntArrayExtra("texts");
    int[] imageIds = getIntent().getIntArrayExtra("images");
    int layout = getIntent().getIntExtra("layout", -1);
    if (textIds != null) {
      // Images pair with texts by position. For example, three texts and two images give the first
      // two rows an image and hide the third row's image, and a null image array hides every
      // image.
      int imagePos = 0;
      for (int textId : textIds) {
        View view = inflater.inflate(layout, ((ActivityHelp2Binding)binding).textContainer, false);
        TextView text = view.findViewById(R.id.text);
        text.setText(textId);
        ((ActivityHelp2Binding)binding).textContainer.addView(view);
        ImageView image = view.findViewById(R.id.image);
        if (imageIds == null || imagePos >= imageIds.length) {
          image.setVisibility(View.GONE);
        }
        else
          image.setImageResource(imageIds[imagePos]);
        imagePos++;
      }
    }

  }
  static void putHelpArgs(HelpInfo helpBean, CharSequence title, Bundle args) {
    args.putCharSequence("title", title);

    args.putIntArray("texts", helpBean.getTextIds());
    args.putInt("layout", helpBean.getLayoutId());
    args.putIntArray("images", helpBean.getImageIds());
  }
  static void openHelp(BaseActivity<?> caller) {
    Package pack = caller.getClass().getPackage();
    if (pack != null) {
      String name = pack.getName();
      // For a package a.b.games the section becomes games. With no dot, lastIndexOf returns -1 and
      // the whole name is used.
      int pos = name.lastIndexOf('.');
      AppUtil.setSection(name.substring(pos + 1) );
    }
    HelpInfo helpbean = caller.getHelpInfo();
    if (helpbean != null) {
      Intent intent = new Intent(caller, HelpActivity2.class);
      Bundle args = new Bundle();
      putHelpArgs(helpbean, caller.getTitle(), args);
      intent.putExtras(args);
      caller.startActivity(intent);
    }
  }
}

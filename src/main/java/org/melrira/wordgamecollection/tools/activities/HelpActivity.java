package org.melrira.wordgamecollection.tools.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.MainMenuBinding;
import game.ConfigBase;
import res.IdResources;
import app.wordgame.Analytics;

/**
 * Lists help entries built from the ConfigBase that openHelp passes in as Intent extras.
 */
public class HelpActivity extends BaseActivity {

    /**
     * The keys written here ("title", "texts", "layout", "images") are the ones onCreate reads
     * back, so rename them on both sides together.
     */
    static private void putHelpArgs(ConfigBase config,CharSequence title, Bundle args)
    {
        args.putCharSequence("title",title);
        args.putIntArray("texts",config.getTexts());
        args.putInt("layout",config.getLayout());
        args.putIntArray("images", config.getImages());
    }

    public static void openHelp(BaseActivity baseActivity) {
        Package pk =baseActivity.getClass().getPackage();
        if (pk!=null)
        {
            // log the last part of the package name as the help page
            String pkName=pk.getName();
            // Only the last package segment is logged, e.g. "x.y.memory" gives "memory". A name
            // without dots is logged whole, because lastIndexOf returns -1.
            Analytics.logHtmlPage(pkName.substring(pkName.lastIndexOf('.')+1));
        }
        ConfigBase config = baseActivity.getHelpConfig();
        // Activities without a help config open nothing, which is the base default, but the page
        // is still logged.
        if (config != null) {
            final Intent gIntent = new Intent(baseActivity,HelpActivity.class);
            Bundle args = new Bundle();
            putHelpArgs(config, baseActivity.getTitle(), args);
            gIntent.putExtras(args);
            baseActivity.startActivity(gIntent);
        }
    }

    @Override
    public String getAdUnitId() {
        return "YOUR_HELP_AD_UNIT_ID";
    }


    @Override
    protected int getMenuResId() {
        // A negative id tells BaseActivity not to inflate a menu resource.
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainMenuBinding) binding).button.setOnClickListener(this::onCloseClicked);
        ((MainMenuBinding) binding).title.setText(getIntent().getStringExtra("title"));
        int[] text = getIntent().getIntArrayExtra("texts");
        int[] images = getIntent().getIntArrayExtra("images");
        int layout=getIntent().getIntExtra("layout",-1);
        LayoutInflater inflater = getLayoutInflater();
        if (text!=null)
        {
            int count=0;
            for (int element:text)
            {
                // The entry is inflated against the container for its layout params but not
                // attached, so it is added exactly once by addView below.
                View entry = inflater.inflate(layout,((MainMenuBinding) binding).content,false);
                ((TextView)entry.findViewById(IdResources.helpText)).setText(element);
                ((MainMenuBinding) binding).content.addView(entry);
                ImageView img= entry.findViewById(IdResources.helpImage);
                // Images pair with texts by index. A missing, too short or negative entry hides
                // the image, e.g. three texts and two images leave the third entry without one.
                if ((images!=null) && (count<images.length) && (images[count]>= 0)) {
                    img.setImageResource(images[count]);
                }
                else
                {
                    img.setVisibility(View.GONE);
                }
                count++;
            }
        }
    }

    @Override
    protected MainMenuBinding inflateBinding(LayoutInflater inflater) {

        return MainMenuBinding.inflate(inflater);
    }

    private void onCloseClicked(View v) {
        finish();
    }
}

package org.melrira.wordgamecollection.tools.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;

import game.ConfigBase;
import org.melrira.wordgamecollection.main.WGCApplication;
import org.melrira.wordgamecollection.settings.LanguageSelector;
import res.ColorRes;
import res.IdResources;
import res.StringRes;
import settings.AppSettings;
import app.wordgame.CrashLog;
import app.wordgame.PerformanceTraces;
import ui.Dialogs;
import util.ClickGuard;


/**
 * @brief this is the base activity for all other activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code for LanguageSelector. onActivityResult handles only results that carry it.
     */
    private static final int RETURN_LANGUAGE = 100;

    protected ViewBinding binding;

    /**
     * startLanguageSelector returns early while this guard blocks, so repeated taps do not launch
     * several selectors.
     */
    private final ClickGuard throttle = new ClickGuard();

    private void showHelp()
    {
        HelpActivity.openHelp(this);
    }

    /**
     * Settings come from the application singleton, so this works from static code only once
     * WGCApplication.getInstance() returns it.
     */
    public static AppSettings getSession() { return getApp().getSettings(); }

    private static WGCApplication getApp() { return WGCApplication.getInstance(); }
    protected void addMenuItems(Menu menu) {
      // Default implementation does nothing
    }

    /**
     * shows the info dialog
     */
    protected void showInfoDialog() {
        Dialogs.showMessage(this, StringRes.infoTitle,
                StringRes.infoMessage, StringRes.dismissButton, null);
    }

    void closeActivity() {
        finish();
    }

    protected void startGame(boolean isRandom) {
        // the default is doing nothing
    }

    public String getAdUnitId() { return "YOUR_AD_UNIT_ID"; }

    /**
     * Key sent to LanguageSelector. GameActivity overrides it with the class name.
     */
    String getGameId() {
        return getLocalClassName();
    }

    @Nullable
    protected ConfigBase getHelpConfig() {
        return null;
    }

    protected void onBeforeInflate() {
        // do nothing unless subclass does it
    }

    protected void onLanguageChosen() {
        // do nothing
    }

    /**
     * Called from onCreate between onBeforeInflate and onAfterInflate. The result becomes the
     * content view.
     */
    abstract protected ViewBinding inflateBinding(LayoutInflater inflater);

    protected void onAfterInflate() {
        // do nothing unless overridden
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Depending on which function request we're responding to
        if (requestCode == RETURN_LANGUAGE) {
            // Check which request we're responding to

            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                // The user picked a language.
                // We received the result Intent from LanguageSelector.java
                if (data != null) {
                    // The hook runs on every successful selection. A game starts only when the
                    // selector was opened with beforeRun set.
                    onLanguageChosen();
                    final boolean beforeRun = data.getBooleanExtra("beforeRun", false);
                    if (beforeRun) {
                        startGame(data.getBooleanExtra("isRandom", false));
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Allow class extension
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     *
     * @param savedInstanceState - bundle containing state, could be null
     */
    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Hooks surround inflation, and the toolbar is looked up in the
        // inflated root before setContentView. It is installed only when the layout has one.
        super.onCreate( savedInstanceState);
        PerformanceTraces.startScreenTrace(getLocalClassName());
        try {
            onBeforeInflate();
            binding = inflateBinding(getLayoutInflater());
            onAfterInflate();
            // optional toolbar reference
            Toolbar tb = binding.getRoot().findViewById(IdResources.toolbar);
            if (tb != null) setSupportActionBar(tb);
            setContentView(binding.getRoot()); // activity sets content
        } catch (RuntimeException e) {
            // An inflation failure is logged and then rethrown wrapped, so creation still fails.
            // The screen trace is stopped in finally either way.
            CrashLog.logException(e);
            Log.e("WGC", "Error for binding", e);
            throw new RuntimeException("Error inflating", e);
        } finally {
            PerformanceTraces.stopScreenTrace();
        }
    }

    /**
     * Return a negative value for no menu resource. addMenuItems is called in both cases.
     */
    protected  abstract int getMenuResId();
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        int id = getMenuResId();
        if (id>=0) {
            getMenuInflater().inflate(id, menu);
        }
        addMenuItems(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Language, close and help are handled here and report true. Any other id goes to the
        // superclass.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == IdResources.menuLanguage) {
            showLanguageSelector();
        } else if (id == IdResources.menuClose) //Menu end
        {
            closeActivity();
        } else if (id == IdResources.menuHelp)
        {
            showHelp();
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /***
     * tells the application that this activity is paused
     */
    @Override
    protected void onPause() {
        super.onPause();
        WGCApplication app = WGCApplication.getInstance();
        if (app != null) app.onActivityPaused(this);
    }

    /**
     * onResume : registers this activity at the application
     */
    @Override
    protected void onResume() {
        super.onResume();
        WGCApplication app = WGCApplication.getInstance();
        if (app != null)
        {
            // The ad trace brackets only registerActivity.
            PerformanceTraces.startAdTrace(getLocalClassName());
            app.registerActivity(this);
            PerformanceTraces.stopAdTrace();
        }
    }

    /**
     * show the language selector
     */
    protected void showLanguageSelector() {
        startLanguageSelector(false,false);
    }


    /**
     * start a new activity for language selection with beforeRun param
     * @param beforeRun - if true, game will start if language is chosen
     * @param isRandomGame - true if this will be a random game
     */
    protected void startLanguageSelector(boolean beforeRun, boolean isRandomGame) {
        if ( throttle.isBlocked() )
        {
            return;
        }
        final Intent gIntent = new Intent(this,LanguageSelector.class);
        // onActivityResult reads "beforeRun" and "isRandom" from the result Intent and defaults
        // both to false.
        gIntent.putExtra("gameID",getGameId());
        gIntent.putExtra("beforeRun",beforeRun);
        gIntent.putExtra("isRandom",isRandomGame);
        startActivityForResult(gIntent,RETURN_LANGUAGE);
    }

    /***
     * shows a message from string table
     * @param messageid - the string id
     */
    protected void showMessage(int messageid) {
        // Needs binding, so this is only usable after onCreate has inflated it.
        Snackbar sb = Snackbar.make(binding.getRoot(),
                messageid,Snackbar.LENGTH_LONG);
        sb.setBackgroundTint(ContextCompat.getColor(this,ColorRes.snackbar));
        sb.show();
    }

    /**
     * show a message
     * @param message - message to show
     */
    protected void showMessage(String message) {
        Snackbar sb = Snackbar.make(binding.getRoot(),
                message,Snackbar.LENGTH_LONG);
        sb.setBackgroundTint(ContextCompat.getColor(this,ColorRes.snackbar));
        sb.show();
    }
}

package org.melrira.wordgamecollection.tools.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.ButtonTextBinding;

/**
 * Shows a fixed HTML credits text and closes on its button. There is no game state to save or
 * restore.
 */
public class CreditsActivity extends BaseActivity {
    @Override
    protected ButtonTextBinding inflateBinding(LayoutInflater inflater) {

        return ButtonTextBinding.inflate(inflater);
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only tags that Html.fromHtml understands, such as b, br and a, change the rendered text.
        final String creditString = "<html><body><br><b>Free Word Game Collection</b><br><br>As long as you don't modify this app,"
                +" don't sell it for money and don't claim copyright and ownership,you can distribute this app freely.<br>:<br>" +
                "This program is developed by and the copyrights are owned by<br><br>" +
                "(C) 2018-2021 Alex Sample<br><br>"+
                "<a href='mailto:developer@mail.example' >developer@mail.example</a><br><br>"+
                "Questions, bugs or comments please mail to <a href='mailto:support@wordgames.example?subject=wordgamecollection'>support@wordgames.example</a><br><br>"+
                "                Credits:<br><br>"+
                "Brain icon from the memory game:<br>"+
                "Broom icon form the word mess game<br>"+
                    "Icon made by <a href='http://www.freepik.com/'>Freepik</a> from <a href='http://www.flaticon.com/'>www.flaticon.com</a><br>"+
                    "All of those icons are licensed under creative common license with attribution.<br>"+

                "<br>Other icons are copyright google and <a href='mailto:developer@mail.example' >developer@mail.example</a> or are stock android icons (C) google.com"+
                "(<a href='https://material.io/tools/icons/?style=baseline'>https://material.io/tools/icons/?style=baseline</a>)"+
                "</body></html>";
        Spanned content;
        // The flags overload of fromHtml exists only from API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is 0, so the combined flags equal FROM_HTML_MODE_COMPACT.
            content =  Html.fromHtml(creditString,
                    Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY);
        } else {
            content = Html.fromHtml(creditString);
        }

        ((ButtonTextBinding) binding).textView.setText(content);
        ((ButtonTextBinding) binding).button.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        finish();
    }
}

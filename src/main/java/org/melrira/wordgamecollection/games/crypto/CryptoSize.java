/*
 * Small screen for choosing the cryptogram grid size. It preselects the session's current size. OK
 * returns the chosen size in the size extra with RESULT_OK, and cancel returns RESULT_CANCELED.
 * CryptoActivity stores the value and starts a new game.
 */
package org.melrira.wordgamecollection.games.crypto;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import app.binding.ActivityCryptoSizeBinding;

import org.melrira.wordgamecollection.tools.activities.BaseActivity;

import res.ArrayRes;
import util.ArrayUtil;

public class CryptoSize extends BaseActivity {
    /**
     * Spinner position i maps to sizes[i], so this order must match the crypto_sizes string array.
     */
    private static final int [] sizes={13,10,8,5};


    @Override
    protected int getMenuResId(){return -1;}

    public void onClickCancel(View view){
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onClickOk(View view){
        Intent i= new Intent();
        i.putExtra(   "size",sizes[((ActivityCryptoSizeBinding) binding).sizeSpinner.getSelectedItemPosition()]);
        setResult(RESULT_OK, i);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityCryptoSizeBinding) binding).sizeSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(ArrayRes.crypto_sizes)));
        ((ActivityCryptoSizeBinding) binding).sizeSpinner.setSelection(ArrayUtil.indexOf(sizes, BaseActivity.getSession().getCryptoSize()));
        ((ActivityCryptoSizeBinding) binding).okButton.setOnClickListener(this::onClickOk);
        ((ActivityCryptoSizeBinding) binding).cancelButton.setOnClickListener(this::onClickCancel);
    }

    @Override
    protected ActivityCryptoSizeBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityCryptoSizeBinding.inflate(layoutInflater);
    }
}

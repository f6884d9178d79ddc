package com.renremex.benben.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renremex.benben.R;

/**
 * Sets the avatar layout and calls showAlbum with itself right after creation.
 */
public class SelectAvatarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_avatar);
        showAlbum(this);

    }

    private void showAlbum(Activity activity) {

    }
}

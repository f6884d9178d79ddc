/*
 * Opens the system image picker as soon as it is created, then hands the picker's result code and
 * data unchanged to its own caller and finishes. A caller uses it with startActivityForResult and
 * receives the picked image the same way it would from the picker itself.
 */
package com.renremex.benben.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.renremex.benben.R;

public class SelectAvatarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_avatar);
        showAlbum(this);

    }

    private void showAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any outcome is relayed as it came back, including a cancelled pick.
        setResult(resultCode, data);
        finish();
    }
}

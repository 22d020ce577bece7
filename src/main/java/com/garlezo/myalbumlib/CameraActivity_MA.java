/*
 * Creates an empty MediaStore image entry named after the "picpath" file and gives its URI to the
 * camera app as the output. When the camera app returns, the activity copies the entry's bytes
 * into the "picpath" file. The URI is kept in the saved state, because the activity can be
 * recreated while the camera app is in front. When it is recreated, onCreate only restores the URI
 * and does not start the camera a second time. With no camera app it finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.garlezo.myalbumlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo through the device's camera app and saves it at the path of the "picpath" extra;
 * answers RESULT_OK once the photo is there.
 */
public class CameraActivity_MA extends Activity {
    private static final int TAKE = 1;
    private Uri shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while waiting for the camera: keep the existing entry and wait for
        // onActivityResult.
        if (savedInstanceState != null) {
            shot = savedInstanceState.getParcelable("shot");
            return;
        }
        ContentValues values = new ContentValues();
        // Only the display name is set, taken from the last segment of the required "picpath"
        // extra.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(getIntent().getStringExtra("picpath")).getName());
        shot = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shot);
        try {
            startActivityForResult(intent, TAKE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("shot", shot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Short-circuit order matters: the copy runs only after the camera reports RESULT_OK for
        // this request.
        if (requestCode == TAKE && resultCode == RESULT_OK && copy(shot, new File(getIntent().getStringExtra("picpath")))) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean copy(Uri from, File to) {
        // Both streams are closed by try-with-resources; any exception, and a null input stream,
        // give false.
        try (InputStream in = getContentResolver().openInputStream(from); OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android Image Cropper, not served
// here). The crop keeps the whole picture, the cropper's default crop window: the image of the
// intent's Uri (or one picked here when there is none) is decoded and written as a JPEG file in the
// cache folder, whose Uri goes back with RESULT_OK; an unreadable image goes back with code 204.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int CHOIX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            recadrer(getIntent().getData());
        } else if (savedInstanceState == null) {
            startActivityForResult(CropImage.intentChoix(), CHOIX);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOIX) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                recadrer(data.getData());
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    private void recadrer(Uri source) {
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new FileNotFoundException("Image illisible : " + source);
            }
            File sortie = new File(getCacheDir(), "recadrage_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(sortie)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(sortie)));
        } catch (IOException | SecurityException e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERREUR, e));
        }
        finish();
    }
}

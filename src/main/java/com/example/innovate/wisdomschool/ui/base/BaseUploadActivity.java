package com.example.innovate.wisdomschool.ui.base;

import android.content.Intent;

import com.example.innovate.wisdomschool.helper.UploadHelper;
import com.example.innovate.wisdomschool.utils.T;

import java.io.File;
import java.io.IOException;

/**
 * Base of the upload screens: choose() gets a file from the camera (extra "mode" "") or from the
 * picker the screen gives (mode "photo") and hands it to onPicked.
 */
public abstract class BaseUploadActivity extends BaseActivity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private File cameraFile;

    protected void choose(Intent picker) {
        if ("photo".equals(getIntent().getStringExtra("mode"))) {
            startActivityForResult(picker, REQUEST_PICK);
        } else {
            cameraFile = UploadHelper.newCameraFile(this);
            startActivityForResult(UploadHelper.cameraIntent(this, cameraFile), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = cameraFile;
        if (resultCode != RESULT_OK) {
            onNothingPicked();
            return;
        }
        if (requestCode == REQUEST_PICK) {
            try {
                file = UploadHelper.copyToCache(this, data.getData());
            } catch (IOException e) {
                T.ss("读取文件失败");
                onNothingPicked();
                return;
            }
        }
        onPicked(file);
    }

    protected abstract void onPicked(File file);

    /** Nothing came back: by default the screen closes. */
    protected void onNothingPicked() {
        finish();
    }
}

/*
 * Full-screen image viewer that loads the "url" extra into one ImageView and closes on tap.
 */
package com.melsaren.secondoffice.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.ImageLoader;

/**
 * 大图页：显示 extra "url"，共享元素名 "shareNames"，点击关闭
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ImageView photo = findViewById(R.id.photo);
        ImageLoader.loadImageSimple(this, getIntent().getStringExtra("url"), photo);
        // finishAfterTransition lets a shared-element entry run in reverse on close, instead of a
        // plain finish.
        photo.setOnClickListener(v -> finishAfterTransition());
    }
}

package com.zenreria.zdzq.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.wallpaper.studio.app.R

/**
 * Shows one wallpaper full screen: the bundled image when wallpaper_resource_id is not -1, else the
 * image at wallpaper_url. A tap (or back) closes it.
 */
class FullscreenPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_preview)
        val image = findViewById<ImageView>(R.id.iv_preview)
        val resourceId = intent.getIntExtra("wallpaper_resource_id", -1)
        if (resourceId != -1) {
            image.setImageResource(resourceId)
        } else {
            Glide.with(this)
                .load(intent.getStringExtra("wallpaper_url"))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(image)
        }
        image.contentDescription = intent.getStringExtra("wallpaper_title")
        image.setOnClickListener { finish() }
    }
}

/*
 * Pages through images passed as URL strings and/or resource ids in intent extras, and saves the
 * current page as a JPEG. At each page index a URL wins over a resource id. A URL is first fetched
 * as a Bitmap through Glide, while a resource is decoded directly. Either way saveBitmap writes
 * the bitmap into App.instance.savePath under a timestamp name, then reports the outcome with a
 * toast.
 */
package com.zenreria.zdzq.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.util.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.PhotoPagerAdapter
import com.zenreria.zdzq.databinding.ActivityPhotoViewBinding
import app.util.PermissionHelper
import common.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoViewActivity : AdActivity<ActivityPhotoViewBinding>() {
    /**
     * Parallel lists indexed by pager position; each is empty when its extra is absent.
     */
    private lateinit var imageUrls: List<String>
    private lateinit var imageResIds: List<Int>

    override fun initView() {
        imageUrls = intent.getStringArrayExtra(EXTRA_IMAGE_URLS)?.toList() ?: emptyList()
        imageResIds = intent.getIntArrayExtra(EXTRA_IMAGE_RES_IDS)?.toList() ?: emptyList()

        binding.ivClose.setOnClickListener { finish() }
        binding.ivSave.setDebouncedClickListener {
            PermissionHelper.request(
                mContext,
                "请求存储权限:保存图片",
                "PhotoViewActivity_downloadButton",
                {
                    val currentPosition = binding.viewPager.currentItem
                    // An index past the URL list gives null, so the resource list is tried next,
                    // e.g. with 2 URLs and 3 ids, page 2 saves imageResIds[2].
                    val currentImageUrl = if (currentPosition < imageUrls.size)
                        imageUrls[currentPosition] else null
                    val currentImageResId = if (currentPosition < imageResIds.size)
                        // -1 means no resource id at this index; when neither list covers the
                        // page, nothing is saved.
                        imageResIds[currentPosition] else -1
                    if (currentImageUrl != null) {
                        saveImageFromUrl(currentImageUrl)
                    } else if (currentImageResId != -1) {
                        val bitmap = BitmapFactory.decodeResource(resources, currentImageResId)
                        saveBitmap(bitmap)
                    }
                },
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )

        }
        setupPager()
    }


    private fun setupPager() {
        val adapter = PhotoPagerAdapter(this, imageUrls, imageResIds)
        binding.viewPager.adapter = adapter
    }

    private fun saveImageFromUrl(url: String) {
        // Loads asynchronously, and only a successful load reaches saveBitmap.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(resource)
                }

                // The bitmap is used at once in onResourceReady, so nothing is held to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun saveBitmap(bitmap: Bitmap) {
        val savePath = App.instance.savePath
        val file = File(savePath)
        if (!file.exists()) {
            // mkdir creates only the last directory, not missing parents; if it fails, opening the
            // stream throws and the failure toast shows.
            file.mkdir()
        }
        // Millisecond timestamp names keep saves made at different moments from overwriting each
        // other.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(file, fileName)
        try {
            // use closes the stream even when writing throws.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            ToastUtil.show("图片保存成功~")
            MediaUtils.refreshSystemMedia(mContext, App.instance.savePath)
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.show("图片保存失败")
        }
    }

    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val EXTRA_IMAGE_RES_IDS = "extra_image_res_ids"
    }

}

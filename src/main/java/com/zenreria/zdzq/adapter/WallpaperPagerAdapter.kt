/*
 * Shows Bizhi wallpapers as rounded image pages and opens a full-screen preview when one is
 * tapped. Each bind decides where the picture comes from: a bigpicture value with the resource
 * prefix is read as a local resource id, and anything else is handed to Glide as a URL. The holder
 * keeps the resolved id, and the click handler passes it together with the wallpaper's id, URL and
 * title as extras in the preview Intent.
 */
package com.zenreria.zdzq.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenreria.zdzq.activity.FullscreenPreviewActivity
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R

class WallpaperPagerAdapter(
    private val context: Context,
    private val wallpapers: List<Bizhi>
) : RecyclerView.Adapter<WallpaperPagerAdapter.WallpaperViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_wallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        
        // 加载壁纸图片
        if (wallpaper.bigpicture.startsWith("resource://")) {
            // 处理本地资源图片
            try {
                val resourceId = wallpaper.bigpicture.substringAfter("resource://").toInt()
                Glide.with(context)
                    .load(resourceId)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.image)
                // 保存资源ID用于预览界面
                holder.resourceId = resourceId
            } catch (e: Exception) {
                // 如果解析失败，使用占位图
                holder.image.setImageResource(R.drawable.placeholder)
                holder.resourceId = R.drawable.placeholder
            }
        } else {
            // 处理网络图片
            Glide.with(context)
                .load(wallpaper.bigpicture)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.image)
            // 网络图片不需要资源ID
            holder.resourceId = -1
        }
        
        // 设置点击事件，打开全屏预览界面
        holder.image.setOnClickListener {
            // holder.resourceId is read when the tap happens, not when the row is bound, so it
            // holds the value from the latest bind; -1 marks a network picture.
            openPreview(wallpaper, holder.resourceId)
        }
    }

    override fun getItemCount(): Int = wallpapers.size
    
    // 打开预览界面
    private fun openPreview(wallpaper: Bizhi, resourceId: Int) {
        val intent = Intent(context, FullscreenPreviewActivity::class.java)
        intent.putExtra("wallpaper_id", wallpaper.id)
        intent.putExtra("wallpaper_url", wallpaper.bigpicture)
        intent.putExtra("wallpaper_title", wallpaper.title)
        intent.putExtra("wallpaper_resource_id", resourceId)
        context.startActivity(intent)
    }

    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: QMUIRadiusImageView = itemView.findViewById(R.id.iv_wallpaper)
        var resourceId: Int = -1
    }
}

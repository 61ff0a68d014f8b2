/*
 * Shows a swipeable pager of Bizhi wallpapers read through LitePal, with a title header, up to
 * four tags, a favorite toggle, arrow buttons and four thumbnails of the following wallpapers.
 * onCreate binds the views, then loadWallpapers picks a batch, and setWallpapers hands the shared
 * wallpapers list to WallpaperPagerAdapter and binds the starting page. After that, the
 * page-change callback keeps currentIndex and the header in step with the pager. When rows with
 * dynamic = '2' exist, a random 40-row window is taken, steering away from the last offset and
 * recently shown ids kept in the wallpaper_prefs SharedPreferences. Otherwise it searches by the
 * category and title extras, and if nothing matches it builds six in-memory entries.
 */
package com.zenreria.zdzq.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.zenreria.zdzq.adapter.WallpaperPagerAdapter
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.wallpaper.studio.app.R

import org.litepal.LitePal

import kotlin.math.abs
import kotlin.random.Random

class WallpaperDetailActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var tvTitle: TextView
    private lateinit var tvWallpaperTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var ivFavorite: ImageView
    private lateinit var ivLeftArrow: ImageView
    private lateinit var ivRightArrow: ImageView
    private lateinit var llTags: LinearLayout
    private lateinit var llSimilarWallpapers: LinearLayout

    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val wallpapers = mutableListOf<Bizhi>()
    /**
     * Position of the page being shown; written by setWallpapers and onPageSelected, and read by
     * the arrow, thumbnail and favorite handlers.
     */
    private var currentIndex = 0

    // 标签视图
    private val tagViews = mutableListOf<TextView>()

    // 相似壁纸视图
    private val similarWallpaperViews = mutableListOf<QMUIRadiusImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_detail)
        // Views must be bound before loadWallpapers, because setWallpapers sets the adapter and
        // bindWallpaper writes to the header views.
        initViews()
        val category = intent.getStringExtra("wallpaper_type") ?: ""
        val title = intent.getStringExtra("wallpaper_title") ?: ""
        loadWallpapers(category, title)
        // The page callback is registered after the first bind, which is why setWallpapers calls
        // bindWallpaper itself.
        setListeners()
    }

    private fun initViews() {
        viewPager = findViewById(R.id.viewpager)
        tvTitle = findViewById(R.id.tv_title)
        tvWallpaperTitle = findViewById(R.id.tv_wallpaper_title)
        ivBack = findViewById(R.id.iv_back)
        ivFavorite = findViewById(R.id.iv_favorite)
        ivLeftArrow = findViewById(R.id.iv_left_arrow)
        ivRightArrow = findViewById(R.id.iv_right_arrow)
        llTags = findViewById(R.id.ll_tags)
        llSimilarWallpapers = findViewById(R.id.ll_similar_wallpapers)

        // 初始化标签视图
        tagViews.add(findViewById(R.id.tag_1))
        tagViews.add(findViewById(R.id.tag_2))
        tagViews.add(findViewById(R.id.tag_3))
        tagViews.add(findViewById(R.id.tag_4))

        // 初始化相似壁纸视图
        similarWallpaperViews.add(findViewById(R.id.iv_similar_1))
        similarWallpaperViews.add(findViewById(R.id.iv_similar_2))
        similarWallpaperViews.add(findViewById(R.id.iv_similar_3))
        similarWallpaperViews.add(findViewById(R.id.iv_similar_4))
    }

    private fun loadWallpapers(category: String, title: String) {
        // A non-zero count of dynamic = '2' rows selects the random-window path; in that path the
        // category and title extras only affect the starting page.
        val total = LitePal.where("dynamic = '2'").count(Bizhi::class.java)
        if (total > 0) {
            val lastOffset = getLastOffset()
            val offset = computeOffset(total, lastOffset)
            val viewedIds = getViewedIds()
            var fetched = LitePal.where("dynamic = '2'")
                .limit(40)
                .offset(offset)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            // Filtering is skipped unless the batch is larger than the viewed set, and an
            // all-filtered result keeps the unfiltered batch. For example, 30 viewed ids and 40
            // fetched rows, 12 of them seen, leaves 28.
            if (viewedIds.isNotEmpty() && fetched.size > viewedIds.size) {
                val filtered = fetched.filter { it.id.toString() !in viewedIds }
                if (filtered.isNotEmpty()) {
                    fetched = filtered
                }
            }
            // Only the ids actually shown are recorded, together with the offset used, so the next
            // call can avoid both.
            val newViewedIds = fetched.map { it.id.toString() }
            saveViewedIds(newViewedIds)
            saveLastOffset(offset)
            setWallpapers(fetched, title)
        } else {
            val list = LitePal.where("type2 like ? or type1 like ? or title like ?", "%$category%", "%$category%", "%$title%")
                .limit(20)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            // Falls back only when the LIKE search returns no rows, so the pager always gets at
            // least the six generated entries.
            val finalList = list.ifEmpty {
                buildFallbackWallpapers(title)
            }

            setWallpapers(finalList, title)
        }
    }
    
    /**
     * 构建备用壁纸数据（当数据库中没有数据时）
     */
    private fun buildFallbackWallpapers(title: String): MutableList<Bizhi> {
        val fallbackWallpapers = mutableListOf<Bizhi>()
        val imageResId = intent.getIntExtra("image_resource_id", R.drawable.placeholder)
        
        // 主壁纸
        val mainWallpaper = Bizhi().apply {
            id = 17989
            type2 = "壁纸"
            type1 = "mobile"
            isset = 0
            isdownload = 0
            this.collection = 6528
            iscollection = 0
            this.title = "精美${title} 壁纸"
            // Spaces in the title become tag separators, so a title of two space-separated words
            // yields both words plus the two fixed tags.
            tags = "${title.replace(" ", ",")},高清,壁纸"
            downloadnum = 571
            like = 2579
            islike = 0
            bigpicture = "resource://${imageResId}"
            smallpicture = "resource://${imageResId}"
            dynamic = 2
        }
        
        val subtitle = intent.getStringExtra("subtitle") ?: ""
        if (subtitle.isNotEmpty()) {
            mainWallpaper.tags = "${mainWallpaper.tags},${subtitle}"
        }
        
        fallbackWallpapers.add(mainWallpaper)
        
        // 补充相似壁纸（使用随机名称）
        val adjectives = listOf("唯美", "高清", "优质", "热门", "风景")
        val nouns = listOf("海枯石烂", "情有独钟", "一往情深", "红豆相思", "心有灵犀", "情投意合")
        val imageResources = listOf(
            R.mipmap.qd_01, R.mipmap.qd_02, R.mipmap.qd_03, R.mipmap.qd_04, R.mipmap.qd_10,
            R.mipmap.qd_11, R.mipmap.qd_12, R.mipmap.qd_13, R.mipmap.qd_20, R.mipmap.qd_21,
            R.mipmap.qd_22, R.mipmap.qd_23, R.mipmap.qd_30, R.mipmap.qd_31, R.mipmap.qd_32,
            R.mipmap.qd_33
        )
        
        // Runs five times, adding ids 18001 to 18005, for six entries in all with the main one;
        // names and images are drawn at random, so repeats are possible.
        for (i in 1 until 6) {
            val wallpaper = Bizhi().apply {
                id = i + 18000L
                type2 = "壁纸"
                val adj = adjectives.random()
                val noun = nouns.random()
                this.title = "$adj $noun 壁纸"
                tags = "$adj,$noun,壁纸"
                val resId = imageResources.random()
                bigpicture = "resource://$resId"
                smallpicture = "resource://$resId"
            }
            fallbackWallpapers.add(wallpaper)
        }
        
        return fallbackWallpapers
    }

    private fun formatTitle(title: String): String {
        // Splits on space, slash or hyphen. Two short parts are joined with a slash, for example
        // "春天 花朵" becomes "春天/花朵". A long part keeps only the first, so "Landscape Mountain"
        // becomes "Landscape", and a title with no separator is returned unchanged.
        val parts = title.split(" ", "/", "-")
        if (parts.size >= 2) {
            val left = parts[0].trim()
            val right = parts[1].trim()
            if (left.length <= 4 && right.length <= 4) {
                return "$left/$right"
            }
            return parts[0].trim()
        }
        return title
    }

    private fun computeOffset(total: Int, lastOffset: Int): Int {
        // With 40 or fewer rows the window starts at 0 and covers them all.
        if (total <= 40) return 0
        val maxOffset = total - 40
        // The upper bound is exclusive, so offsets run from 0 to maxOffset - 1; total > 40 keeps
        // maxOffset at least 1.
        var next = Random.nextInt(0, maxOffset)
        if (lastOffset != -1) {
            // Redraws until the new offset is at least 10 away from the last one, but only when
            // maxOffset exceeds 20. For example, total 100 gives maxOffset 60, and lastOffset 30
            // accepts only 0..20 or 40..59.
            while (abs(next - lastOffset) < 10 && maxOffset > 20) {
                next = Random.nextInt(0, maxOffset)
            }
        }
        return next
    }

    private fun getLastOffset(): Int {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        // -1 means no offset was saved yet, which computeOffset treats as nothing to avoid.
        return prefs.getInt("last_offset", -1)
    }

    private fun saveLastOffset(offset: Int) {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        prefs.edit().putInt("last_offset", offset).apply()
    }

    private fun getViewedIds(): Set<String> {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        // The stored set is copied with toMutableSet before any change in saveViewedIds.
        return prefs.getStringSet("viewed_ids", mutableSetOf()) ?: mutableSetOf()
    }

    private fun saveViewedIds(newIds: List<String>) {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        val viewed = getViewedIds().toMutableSet()
        // Once the history would pass 100 ids it restarts with just the new batch. For example, 70
        // stored plus 40 new is 110, so only the 40 new ids are kept.
        if (viewed.size + newIds.size > 100) {
            viewed.clear()
        }
        viewed.addAll(newIds)
        prefs.edit().putStringSet("viewed_ids", viewed).apply()
    }

    private fun setWallpapers(list: List<Bizhi>, title: String) {
        wallpapers.clear()
        wallpapers.addAll(list)

        val adapter = WallpaperPagerAdapter(this, wallpapers)
        viewPager.adapter = adapter

        var startIndex = 0
        for (i in wallpapers.indices) {
            // The first wallpaper whose title contains the requested title becomes the start page;
            // if none matches, the pager opens at 0.
            if (wallpapers[i].title.contains(title)) {
                startIndex = i
                break
            }
        }

        currentIndex = startIndex
        // Jumps without animation so the first visible page is the start page, not a scroll from
        // page 0.
        viewPager.setCurrentItem(currentIndex, false)
        bindWallpaper(currentIndex)
    }

    private fun setListeners() {
        ivBack.setOnClickListener { finish() }

        ivFavorite.setOnClickListener {
            toggleFavorite()
        }

        ivLeftArrow.setOnClickListener {
            // Arrow clicks only move the pager; currentIndex is updated later in onPageSelected.
            if (currentIndex > 0) {
                viewPager.setCurrentItem(currentIndex - 1)
            }
        }

        ivRightArrow.setOnClickListener {
            if (currentIndex < wallpapers.size - 1) {
                viewPager.setCurrentItem(currentIndex + 1)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                bindWallpaper(position)
            }
        })

        for (i in similarWallpaperViews.indices) {
            similarWallpaperViews[i].setOnClickListener {
                if (i < wallpapers.size - 1) {
                    // Mirrors pickSimilarIndices, which fills min(4, size - 1) slots. For example,
                    // size 6, current 5, slot 0 gives index 0.
                    val targetIndex = (currentIndex + i + 1) % wallpapers.size
                    viewPager.setCurrentItem(targetIndex)
                }
            }
        }
    }

    private fun bindWallpaper(index: Int) {
        val wallpaper = wallpapers[index]

        tvTitle.text = formatTitle(wallpaper.title)
        tvWallpaperTitle.text = wallpaper.title

        // Only iscollection == 1 counts as collected; any other value shows the empty heart.
        val isCollected = wallpaper.iscollection == 1
        setFavoriteIcon(isCollected)

        updateTags(wallpaper.tags)

        updateSimilarWallpapers(index)

        // INVISIBLE rather than GONE keeps the arrows' space in the layout at the first and last
        // page.
        ivLeftArrow.visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
        ivRightArrow.visibility = if (index < wallpapers.size - 1) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleFavorite() {
        val wallpaper = wallpapers[currentIndex]
        // Flips the flag in memory so the icon and later binds see it even when nothing is written
        // to the database.
        val newState = wallpaper.iscollection != 1
        wallpaper.iscollection = if (newState) 1 else 0
        setFavoriteIcon(newState)
        // LitePal's isSaved is true only for rows already stored, so the generated fallback
        // entries keep the change only in the in-memory list.
        if (wallpaper.isSaved) {
            wallpaper.save()
        }
        
        Toast.makeText(
            this, 
            if (newState) "已添加到收藏" else "已取消收藏", 
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setFavoriteIcon(isCollected: Boolean) {
        ivFavorite.setImageResource(
            if (isCollected) R.drawable.ic_favorite else R.drawable.ic_favorite_border
        )
    }

    private fun updateTags(tagsString: String) {
        // Accepts both ASCII and full-width commas and drops empty pieces such as the one after a
        // trailing comma.
        val tags = tagsString.split(",", "，").filter { it.isNotEmpty() }

        // Fills the four tag views in order and hides the rest, so tags beyond the fourth are not
        // shown.
        for (i in tagViews.indices) {
            if (i < tags.size) {
                tagViews[i].text = tags[i]
                tagViews[i].visibility = View.VISIBLE
            } else {
                tagViews[i].visibility = View.GONE
            }
        }
    }

    private fun updateSimilarWallpapers(currentIndex: Int) {
        val similarIndices = pickSimilarIndices(currentIndex, wallpapers.size, 4)

        for (i in similarWallpaperViews.indices) {
            if (i < similarIndices.size) {
                val targetIndex = similarIndices[i]
                val wallpaper = wallpapers[targetIndex]

                if (wallpaper.smallpicture.startsWith("resource://")) {
                    try {
                        // A suffix that is not a number throws here, and the slot shows the
                        // placeholder instead.
                        val resId = wallpaper.smallpicture.substringAfter("resource://").toInt()
                        Glide.with(this)
                            .load(resId)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(similarWallpaperViews[i])
                    } catch (e: Exception) {
                        similarWallpaperViews[i].setImageResource(R.drawable.placeholder)
                    }
                } else {
                    Glide.with(this)
                        .load(wallpaper.smallpicture)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(similarWallpaperViews[i])
                }
                similarWallpaperViews[i].visibility = View.VISIBLE
            } else {
                // GONE collapses unused slots, for example when fewer than five wallpapers are
                // loaded.
                similarWallpaperViews[i].visibility = View.GONE
            }
        }
    }

    /**
     * Walks forward from the page after currentIndex, wrapping at the end and skipping
     * currentIndex, until it has min(count, total - 1) indices. For example, total 3 and current 1
     * give [2, 0]; total 1 gives an empty list.
     */
    private fun pickSimilarIndices(currentIndex: Int, total: Int, count: Int): List<Int> {
        val indices = mutableListOf<Int>()
        if (total <= 1) return indices
        var idx = (currentIndex + 1) % total
        while (indices.size < count && indices.size < total - 1) {
            if (idx != currentIndex) {
                indices.add(idx)
            }
            idx = (idx + 1) % total
            if (idx == currentIndex) {
                idx = (idx + 1) % total
            }
        }
        return indices
    }
}

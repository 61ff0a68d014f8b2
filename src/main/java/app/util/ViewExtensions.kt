/*
 * Adds Kotlin extension helpers for Android views: a time-based click debounce, a QMUI top bar
 * setup with a back button, and a vertical linear layout for a RecyclerView.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * This one file-level value is shared by every debounced listener. A click on any view suppresses
 * clicks on all of them for the interval.
 */
private var lastClickTime = 0L

fun View.setDebouncedClickListener(intervalMs: Long = 500L, action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The first click always passes, because lastClickTime starts at 0.
        if (lastClickTime != 0L && currentTime - lastClickTime < intervalMs) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        action(it)
    }
}

fun QMUITopBarLayout.setupTopBar(title: String, onBack: (QMUITopBarLayout) -> Unit): QMUITopBarLayout {
    setTitle(title)
    addLeftBackImageButton().setOnClickListener { onBack(this) }
    return this
}

fun RecyclerView.setLinearLayoutManager(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

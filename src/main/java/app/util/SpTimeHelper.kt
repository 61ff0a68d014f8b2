/*
 * Stores a timestamp per preference key with PrefsStore and checks whether a recorded time is
 * within the last 48 hours. The check is active only for the "xiaomi" channel. It also formats
 * today's date.
 */
package app.util

import android.content.Context
import android.util.Log
import com.build.channel.res.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 处理缓存中的时间戳存储
 */
object SpTimeHelper {


    /**
     * 判断距上次记录的时间是否小于48小时（仅限xiaomi渠道）
     */
    fun isWithinTwoDays(mContext: Context, spStr: String): Boolean {
        if ("xiaomi" == mContext.getString(R.string.channel)) {
            val sp = PrefsStore(mContext, spStr)
            val currentTime = System.currentTimeMillis()
            // 上次的缓存时间
            val cachedTime: Long = sp.getLong(spStr + "time", currentTime)
            Log.i("8989", "getSP: $cachedTime")
            val timeValue = currentTime - cachedTime
            // The limit is 172,800,000 ms. A difference of exactly 0 also counts as not within two
            // days.
            if (timeValue < (2 * 24 * 60 * 60 * 1000) && timeValue != 0L) {
                return true
            }
        }
        return false
    }

    fun recordTimestamp(mContext: Context, spStr: String) {
        val sp = PrefsStore(mContext, spStr)
        // Alongside the time, a true flag is stored under the bare key spStr.
        sp.putBoolean(spStr, true)
        val currentTime = System.currentTimeMillis()
        sp.putLong(spStr + "time", currentTime)
        Log.i("8989", "setSp: $currentTime")
    }

    fun formatToday(): String {
        // Uses year-month-day order in the device's default locale.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return df.format(Date())
    }
}

/*
 * Downloads an mp3 into the app's download folder. It first asks for the MANAGE_EXTERNAL_STORAGE
 * permission through XXPermissions. If the permission is granted, a file already present at the
 * target path is reported directly. Otherwise the URL is fetched asynchronously with OkHttp and
 * streamed to that path. Success or failure always reaches the DownloadCallback on the activity's
 * UI thread, and failures also show a Toast.
 */
package app.util

import android.app.Activity
import android.widget.Toast
import com.hjq.permissions.XXPermissions
import com.zenreria.zdzq.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class Mp3Downloader {
    companion object {
        /**
         * 获取MP3文件并处理权限
         *
         * @param title 文件标题
         * @param activity 当前Activity
         * @param url 下载链接
         * @param downloadCallback 下载回调
         * @param permissionList 权限列表
         * @param allGranted 是否已获得全部所请求的权限
         */
        private fun getMp3FileOkhttp(
            title: String,
            activity: Activity,
            url: String,
            downloadCallback: DownloadCallback,
            permissionList: List<String?>,
            allGranted: Boolean
        ) {
            // If any permission is denied, the callback fails and a toast is shown.
            if (allGranted) {
                val rootPath = App.getInstance().getDownloadDirPath()
                val parentFile = File(rootPath)
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                // The title "song" becomes "song.mp3". It is joined to rootPath by plain
                // concatenation, so the download directory path has to end with a separator.
                val resultFile = String.format("%s.mp3", title)
                val path = rootPath + resultFile
                // An existing file is taken as a finished download with no network request. This
                // relies on onResponse deleting any partial file when it fails.
                if (File(path).exists()) {
                    activity.runOnUiThread { onSuccessDownloadFile(downloadCallback, path) }
                } else {
                    // 创建目标Request对象
                    val request: Request = Request.Builder()
                        .url(url)
                        .build()
                    // A new client is built per call. enqueue returns at once, and
                    // OkDownloadCallback runs later on an OkHttp worker thread.
                    OkHttpClient().newCall(request).enqueue(
                        OkDownloadCallback(
                            downloadCallback,
                            activity,
                            path
                        )
                    )
                }
            } else {
                // Reached when the permission request reports that not all permissions were
                // granted.
                activity.runOnUiThread { onFailedNoSdCard(downloadCallback, activity) }
            }
        }

        /**
         * Receives the OkHttp result on a background thread. It writes the body to path, then
         * posts the outcome to the UI thread, because the callback and Toast must not run off it.
         */
        private class OkDownloadCallback(
            private val downloadCallback: DownloadCallback,
            private val activity: Activity,
            val path: String
        ) : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity.runOnUiThread { onFailed(downloadCallback, activity) }
            }

            /**
             * Success is posted only after the whole body has been written and flushed. Any thrown
             * exception, including the non-2xx check, ends in the catch block.
             */
            override fun onResponse(call: Call, response: Response) {
                var outputStream: FileOutputStream? = null
                var input: InputStream? = null
                val buf = ByteArray(2048)
                var len: Int
                val file = File(path)
                try {
                    // An error page is not the mp3: report the failure and keep no file.
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    input = response.body?.byteStream()
                    outputStream = FileOutputStream(file)
                    // Each read fills up to 2048 bytes into buf. Only len bytes are written, and
                    // the loop stops when read returns -1 at the end of the stream.
                    while (input?.read(buf).also { len = it ?: 0 } != -1) {
                        outputStream.write(buf, 0, len)
                    }
                    outputStream.flush()
                    activity.runOnUiThread {
                        onSuccessDownloadFile(
                            downloadCallback,
                            path
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception while reading or writing is reported as a failure rather than
                    // rethrown, and the partial file is removed so that no later request takes it
                    // for a finished download.
                    file.delete()
                    activity.runOnUiThread { onFailed(downloadCallback, activity) }
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output stream close.
                    if (input != null) try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (null != outputStream) try {
                        outputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            private fun onSuccessDownloadFile(
                downloadCallback: DownloadCallback,
                path: String
            ) {
                downloadCallback.onSuccess(path)
            }

            /**
             * Runs on the UI thread via runOnUiThread, which the Toast requires.
             */
            private fun onFailed(downloadCallback: DownloadCallback, activity: Activity) {
                downloadCallback.onFailed()
                Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
            }
        }

        private fun onSuccessDownloadFile(downloadCallback: DownloadCallback, path: String) {
            downloadCallback.onSuccess(path)
        }

        /**
         * Used when the permission is denied. The toast text speaks of the local folder being
         * unreachable.
         */
        private fun onFailedNoSdCard(downloadCallback: DownloadCallback, activity: Activity) {
            downloadCallback.onFailed()
            Toast.makeText(activity, "无法访问本地文件夹", Toast.LENGTH_LONG).show()
        }

        /**
         * 请求存储权限并下载
         *
         * @param activity 当前Activity
         * @param url 下载链接
         * @param title 文件标题
         * @param downloadCallback 下载回调
         */
        fun requestAndDownload(
            activity: Activity,
            url: String,
            title: String,
            downloadCallback: DownloadCallback,
        ) {
            // The result lambda receives the granted list and the all-granted flag. Both are
            // passed straight to getMp3FileOkhttp.
            XXPermissions.with(activity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request { list, allGranted ->
                    getMp3FileOkhttp(
                        title,
                        activity,
                        url,
                        downloadCallback,
                        list,
                        allGranted
                    )
                }
        }
    }
}

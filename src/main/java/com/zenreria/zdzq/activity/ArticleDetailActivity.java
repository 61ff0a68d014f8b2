/*
 * Displays an article whose title and HTML body arrive as intent extras. initView sets the title
 * and a back button, then loadContent cleans the HTML on a worker thread and hands the result back
 * to the main thread for the web view. A loading message stays up from the start of the cleanup
 * until the page is passed to the WebView.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.WebUiBinding;
import com.zenreria.zdzq.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity<WebUiBinding> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        // The launching code must put the article body under "content" as an HTML string and the
        // heading under "title".
        String content = getIntent().getStringExtra("content");
        topBar.setTitle(title);
        loadContent(content);
    }

    private void loadContent(final String content) {
        showLoading("加载中...");
        // Jsoup parsing runs off the main thread so that a large body does not block the UI; only
        // the posted Runnable touches views.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                Elements imgs = doc.getElementsByTag("img");
                for (Element img : imgs) {
                    // The inline style is dropped so that the width and height attributes set next
                    // decide the size, making each image span the page width.
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements alist = doc.getElementsByTag("a");
                for (Element a : alist) {
                    // Removing href leaves the link text visible but not navigable inside the
                    // WebView.
                    a.removeAttr("href");
                }

                Elements reply = doc.getElementsByClass("reply-read");
                if (reply != null) {
                    reply.remove();
                }

                String html = doc.html();
                // Posting to topBar queues the Runnable on the main thread, which is where
                // hideLoading and the WebView call have to run.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative image or link paths in the body have
                        // nothing to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }
}

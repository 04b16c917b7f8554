/*
 * Builds the list of Banner objects for a page from the selector rules in a BannerSource and
 * delivers it to a CompletionListener. process selects every banner fragment from the context's
 * document, then reads an image URL, title, detail URL and subtitle from each fragment. Both URLs
 * are resolved against the host of the page URL. A non-empty list is posted through
 * switchToUIThread to onCompleted. An empty selection or empty result ends in notifyOnFailed with
 * code 32.
 */
package app.source.task;

import app.codec.SpiderUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Banner;
import com.galnovik.ss.source.engine.entity.BannerSource;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.ArrayList;
import java.util.List;

import app.listener.CompletionListener;

import strings.StringDecoder;

import spider.ParseContext;

import core.BaseTask;

public class BannerTask extends BaseTask<BannerSource, CompletionListener<List<Banner>>> {

    public BannerTask(@NonNull BannerSource entity, @Nullable CompletionListener<List<Banner>> listener) {
        super(entity, listener);
    }

    @Override
    public void process(ParseContext context) {
        if (whenNullNotifyFail(entity.getList(), 9, StringDecoder.decode("", ""))) {
            // 通过banner解析规则，获取所有的banner对象
            List<String> bannerList = $All(entity.getList(), context.getDocument());
            if (bannerList != null && bannerList.size() > 0) {
                final List<Banner> result = new ArrayList<>(); // banner对象，用于对外输出
                // 开始解析banner对象
                for (String banner : bannerList) {
                    // The bannerUrl rule is checked again for every fragment, and a failed check
                    // skips that fragment, so without the rule every banner is skipped.
                    if (!(whenNullNotifyFail(entity.getBannerUrl(), 9, StringDecoder.decode("", "")))) continue;

                    String bannerUrl = $(entity.getBannerUrl(), banner);
                    // Fragments that yield no image URL are dropped, so every Banner in result
                    // carries a bannerUrl.
                    if (isNullStr(bannerUrl)) continue;
                    bannerUrl = resolveUrl(bannerUrl, context);
                    String bannerTitle = $(entity.getTitle(), banner);
                    String dtUrl = $(entity.getDtUrl(), banner);
                    dtUrl = resolveUrl(dtUrl, context);
                    String subtitle = $(entity.getSubtitle(), banner);
                    subtitle = applyFilter(subtitle, ((BannerSource)entity).getSubtitleFilter(), false);
                    // Trimming happens after filtering and only on a non-empty value, so a null
                    // subtitle stays null.
                    if (!TextUtils.isEmpty(subtitle))
                        subtitle = subtitle.trim();
                    VideoSource source = entity.getSource();
                    result.add(new Banner(source,
                            bannerUrl,
                            bannerTitle,
                            subtitle,
                            dtUrl,
                            entity.isSystem() ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
                }

                // Without a listener the parsed banners are discarded, and an empty result is not
                // reported.
                if (listener != null) {
                    if (result.size() > 0) {
                        // 结果输出到UI线程回调
                        switchToUIThread(listener, completionListener -> completionListener.onCompleted(result));
                    } else {
                        notifyOnFailed(32, StringDecoder.decode("", ""));
                    }
                }
            } else {
                notifyOnFailed(32, StringDecoder.decode("", ""));
            }
        }
    }

    // 相对链接转绝对链接
    public String resolveUrl(String url, ParseContext context) {
        // The host comes from the fetched page's URL, so relative links resolve against the page
        // that was parsed, not a fixed host.
        return SpiderUtils.resolveUrl(url, getHostByUrl(context.getUrl().get()));
    }
}

/*
 * Builds and launches crawler requests for a video app: searches across configured video sources,
 * detail pages, episode play data, paged listings, categories and banners. Each entry point checks
 * its input and builds a Request from per-source settings through SpiderUtils (URL, method,
 * cookies, headers, referer, user agent, body). It then wraps a task or processor that handles the
 * responses, creates a Spider for it and starts it. Errors and status are posted to the Android
 * main thread through postResult, fail and notifyStart rather than called in place. The latest
 * spider and task of each kind stay in public fields, which the stop and isRunning methods read.
 */
package app.video.loader;

import app.codec.SpiderUtils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.galnovik.ss.core.Request;
import com.galnovik.ss.core.Spider;
import com.galnovik.ss.core.model.HttpRequestBody;
import com.galnovik.ss.source.engine.base.BaseSearchSpiderListener;
import com.galnovik.ss.source.engine.entity.Banner;
import com.galnovik.ss.source.engine.entity.BannerSource;
import com.galnovik.ss.source.engine.entity.CategorySource;
import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.source.engine.processor.SearchProcessor;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.listener.CategoryVideoListener;
import app.listener.CompletionListener;
import app.listener.PageListener;
import app.listener.SourceLoader;
import app.listener.ValueReceiver;
import app.listener.VideoResultListener;
import app.listener.VideoSourceListener;

import app.source.task.BannerTask;
import app.source.task.CategoryTask;
import app.source.task.PageTask;
import app.source.task.VideoDetailTask;
import app.source.task.EpisodeTask;

import strings.StringDecoder;
import listener.RequestListener;
import app.util.ErrorFormatter;
import app.config.DefaultSpiderConfig;
import app.loader.EpisodeLoader;
import app.extractor.SimpleVideoExtractor;

/**
 * 解析器
 */
public class VideoLoader implements SourceLoader<Video> {

  /**
   * One spider per kind of work. Each new call of that kind overwrites its field, so the stop
   * methods can only reach the most recent spider of each kind.
   */
  public Spider searchSpider, detailSpider, pageSpider, episodeSpider, categorySpider;

  @Nullable public List<VideoSource> videoSources;

  /**
   * The latest search processor and the page, detail and episode tasks. They are kept for the
   * deprecated isRunning checks; searchProcessor is also updated when a single source fails.
   */
  public SearchProcessor searchProcessor;
  public VideoDetailTask detailTask;
  public EpisodeLoader<? extends VideoSource, ? extends Episode> episodeTask;
  public PageTask pageTask;

  @Override
  public void fetchVideoList(
      List<VideoSource> videoSources,
      @NonNull String key,
      @NonNull VideoSourceListener listener) {
    // onNotice runs directly on the caller's thread, before anything is posted. Every later
    // outcome of this method reaches the listener through the main-thread Handler.
    listener.onNotice(key);
    //开始搜索
    if (videoSources != null) {
      // These three lists grow together, one entry per accepted source. Index n of requests, temps
      // and listeners therefore belongs to the same source, and SearchProcessor gets temps in that
      // order.
      List<Request> requests = new ArrayList<>();
      List<RequestListener> listeners = new ArrayList<>();
      List<VideoSource> temps = new ArrayList<>();
      AtomicInteger at = new AtomicInteger();
      for (VideoSource videoSource : videoSources) {
        // Disabled sources are skipped silently. If every source is disabled, requests stays empty
        // and the no-source notice (code 0) is posted below.
        if (videoSource.isEnable()) {
          String url = videoSource.getHost() + videoSource.getSearchApi();
          String method = videoSource.getSearchMD();
          // An empty search method, or one equal to the decoded constant, gets a URL built by
          // buildSearchUrl. Any other method keeps host + search API and only replaces the
          // placeholder when the URL contains the decoded marker.
          if (TextUtils.isEmpty(method)
              || method.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            url = SpiderUtils.buildSearchUrl(key, videoSource);
          } else {
            if (url.contains(StringDecoder.decode("", ""))) {
              url =
                  SpiderUtils.replacePlaceholder(url, key, videoSource.isTranscoding());
            }
          }

          if (!TextUtils.isEmpty(url)) {
            Request request = new Request(url);
            // The timeout comes from the source quality, one lower for ad sources. For example,
            // quality 5 gives 5, or 4 when isAd() is true.
            request.setTimeout(videoSource.getQuality() + (videoSource.isAd() ? -1 : 0));
            SpiderUtils.setMethod(request, videoSource.getSearchMD());
            SpiderUtils.applyRequestOptions(
                request,
                videoSource.getUserAgent(),
                null,
                videoSource.getSearchCK(),
                videoSource.getSearchHD());
            SpiderUtils.setRefererFromSource(
                videoSource, request, videoSource.getReferer(), true);
            SpiderUtils.setEncodedBody(
                key, videoSource.isTranscoding(), request, videoSource.getSearchPM());

            requests.add(request);
            temps.add(videoSource);

            // Each request gets its own error listener bound to its source. A failure is then
            // reported for that source only, through onSearchFailed, and does not cancel the rest
            // of the search.
            RequestListener req =
                new RequestListener() {
                  @Override
                  public void onError(Request request, Exception e) {
                    // 错误要显示出来
                    onSearchFailed(videoSource, request, e, listener);
                  }
                };

            request.setAttribute(StringDecoder.decode("", ""), at.get());
            listeners.add(req);
            // The counter moves forward once per accepted request, so the first request gets 0,
            // the second 1, and so on.
            request.setAttribute(StringDecoder.decode("", ""), at.getAndIncrement());
            final StringBuilder builder3 = new StringBuilder();
            builder3.append(StringDecoder.decode("", ""));
            builder3.append(request);
            builder3.append(StringDecoder.decode("", ""));
            System.out.println(builder3.toString());
          } else {
            // A source whose URL ends up empty aborts the whole search with code 20. Requests
            // already built for earlier sources are dropped and no spider is started.
            fail(
                listener,
                20,
                StringDecoder.decode("", ""));
            return;
          }
        }
      }

      if (requests.size() > 0) {
        //启动爬取任务 已动态创建监听器
        searchProcessor = new SearchProcessor(temps, key, listener);
        searchSpider = SpiderUtils.createSpiderForRequests(searchProcessor, requests, 5);
        if (searchSpider != null) {
          searchSpider.setConfig(new DefaultSpiderConfig());
          searchSpider.setRequestListeners(listeners);
          searchSpider.runAsync();
          final StringBuilder builder4 = new StringBuilder();
          builder4.append(StringDecoder.decode("", ""));
          builder4.append(requests.size());
          builder4.append(StringDecoder.decode("", ""));
          System.out.println(builder4.toString());
        } else {
          // A null spider leaves nothing running, so the search-error notice (code 10) is posted
          // instead.
          postResult(listener, VideoLoader::notifySearchError);
        }
      } else {
        postResult(listener, VideoLoader::notifyNoSearchSource);
      }
    } else {
      // A null source list posts the empty-search notice with code 1.
      postResult(listener, VideoLoader::notifySearchEmpty);
    }
  }

  @Override
  public void fetchItem(@NonNull Video result, @Nullable VideoResultListener listener) {
    // The start notice is posted to the main thread, so the listener sees onStarted before any
    // failure posted later in this method.
    notifyStart(listener);
    // 获取详情
    String url = result.getDetailUrl();
    if (!TextUtils.isEmpty(url)) {
      VideoSource ds = result.getVideoSource();
      // When the detail URL does not start with the decoded prefix, the source host is prepended
      // to it.
      if (!url.startsWith(StringDecoder.decode("", ""))) {
        url = ds.getHost() + url;
      }

      Request request = new Request(url);
      request.setAttribute(StringDecoder.decode("", ""), 0);
      // 构建请求
      SpiderUtils.applyRequestOptions(
          request,
          SpiderUtils.resolveUserAgent(ds.getDtUrlUA(), ds),
          null,
          ds.getDtUrlCK(),
          ds.getDtUrlHD());

      SpiderUtils.setRefererFromSource(ds, request, ds.getDtUrlReferer(), true);
      // 判断是post还是get
      SpiderUtils.setMethod(request, ds.getDtUrlMD());
      // A form body from the detail parameters is added only when the method does not equal the
      // decoded constant.
      if (!request.getMethod().equalsIgnoreCase(StringDecoder.decode("", ""))) {
        SpiderUtils.setFormBody(request, ds.getDtUrlPM());
      }
      // The detail task keeps the result and listener. detailSpider runs it with this single
      // request, and network errors go to the listener as code 7 with the exception message
      // appended.
      detailTask = new VideoDetailTask(result, listener);
      detailSpider = SpiderUtils.createSpider(detailTask, request, 1);
      if (detailSpider != null) {
        SpiderUtils.addInterceptors(
            detailSpider,
            new RequestListener() {
              @Override
              public void onError(Request request, Exception e) {
                e.printStackTrace();
                fail(
                    listener,
                    7,
                    StringDecoder.decode("", "") + e.getMessage());
              }
            });
        detailSpider.runAsync();
      } else {
        fail(listener, 7, StringDecoder.decode("", ""));
      }
    } else {
      // An empty detail URL fails with code 4 and no spider is created.
      fail(listener, 4, StringDecoder.decode("", ""));
    }
  }

  @Override
  public void reloadPage(PageSource pageSource, boolean onLine, @Nullable PageListener listeners) {
    // Passing a null page makes fetchPage request every enabled page of the source.
    fetchPage(pageSource, null, onLine, listeners);
  }

  @Override
  public void fetchPage(
      PageSource pageSource,
      @Nullable Page page,
      boolean onLine,
      @Nullable PageListener listeners) {
    notifyStart(listeners);
    if (pageSource != null) {
      if (pageSource.getPages() != null && pageSource.getPages().size() > 0) {
        List<Request> requests = new ArrayList<>();
        // With no page given, every enabled page is requested. With a page, only that page is
        // requested, and only if it is enabled. A disabled page leaves requests empty, and
        // startPageLoad then fails with code 28.
        if (page == null) {
          for (Page p : pageSource.getPages()) {
            if (p.isEnabled()) {
              Request request = buildPageRequest(pageSource, p, listeners);
              // buildPageRequest returns null after it has already reported its own failure. A bad
              // page is left out while the others still load.
              if (request != null) {
                request.setAttribute(StringDecoder.decode("", ""), 0);
                request.setAttribute(StringDecoder.decode("", ""), onLine);
                requests.add(request);
              }
            }
          }
        } else {
          if (page.isEnabled()) {
            Request request = buildPageRequest(pageSource, page, listeners);
            if (request != null) {
              request.setAttribute(StringDecoder.decode("", ""), 0);
              request.setAttribute(StringDecoder.decode("", ""), onLine);
              requests.add(request);
            }
          }
        }
        // A single source is always loaded with top set to false on this path.
        loadPageRequests(requests, pageSource, false, onLine, listeners);
      } else {
        fail(
            listeners,
            17,
            StringDecoder.decode("", ""));
      }
    } else {
      fail(listeners, 17, StringDecoder.decode("", ""));
    }
  }

  public void loadPageRequests(
      List<Request> requests,
      PageSource pageSource,
      boolean top,
      boolean onLine,
      @Nullable PageListener listeners) {
    List<PageSource> pageSources = new ArrayList<>();
    pageSources.add(pageSource);
    startPageLoad(requests, pageSources, top, onLine, listeners);
  }

  @Override
  public void loadPages(
      List<PageSource> pageSources, boolean top, boolean onLine, @Nullable PageListener listeners) {
    if (pageSources != null && pageSources.size() > 0) {
      List<Request> requests = new ArrayList<>();
      // i is the index of the page source. It is stamped on every request built from that source,
      // so with source A having two enabled pages and source B one, the requests carry 0, 0 and 1.
      int i = 0;
      for (PageSource pageSource : pageSources) {
        List<Page> pages = pageSource.getPages();
        if (pages != null && pages.size() > 0) {
          for (Page p : pages) {
            if (p.isEnabled()) {
              Request request = buildPageRequest(pageSource, p, listeners);
              if (request != null) {
                request.setAttribute(
                    StringDecoder.decode("", ""), pageSource.isTrendingFirst());
                request.setAttribute(StringDecoder.decode("", ""), i);
                requests.add(request);
              }
            }
          }
          i++;
        } else {
          // A source with no pages stops the whole batch with code 28. No spider is started, even
          // for sources already processed.
          fail(
              listeners,
              28,
              StringDecoder.decode("", ""));
          return;
        }
      }
      startPageLoad(requests, pageSources, top, onLine, listeners);
    } else {
      fail(listeners, 17, StringDecoder.decode("", ""));
    }
  }

  @Override
  public void loadPageSource(PageSource pageSource, @Nullable PageListener listeners) {
    // The source's own trending-first flag is passed as the onLine argument.
    fetchPage(pageSource, null, pageSource.isTrendingFirst(), listeners);
  }

  @Override
  public void loadEpisode(
      @NonNull Video source, @NonNull Episode episode, @Nullable CompletionListener<Episode> task) {
    notifyStart(task);
    String url = episode.getUrl();
    // An empty episode URL fails with code 4, and the URL is appended to the message.
    if (url == null || TextUtils.isEmpty(url)) {
      fail(task, 4, StringDecoder.decode("", "") + url);
      return;
    }

    VideoSource vs = source.getVideoSource();
    url = SpiderUtils.resolveUrl(url, vs.getHost());

    // 构建请求
    Request request = new Request(url);
    request.setAttribute(StringDecoder.decode("", ""), 0);
    SpiderUtils.setMethod(request, vs.getItemUrlMD());
    SpiderUtils.applyRequestOptions(
        request,
        SpiderUtils.resolveUserAgent(vs.getPlayUrlUA(), vs),
        null,
        vs.getPlayUrlCK(),
        vs.getPlayUrlHD());
    SpiderUtils.setRefererFromSource(vs, request, vs.getReferer(), true);
    // The class name for type 1 sources is the decoded prefix followed by the source ext value.
    String name = StringDecoder.decode("", "") + vs.getExt();
    // The source type picks the episode handler. Type 1 loads a class by reflection that must have
    // a (Video, VideoSource, Episode, CompletionListener) constructor. Type 2 uses EpisodeTask and
    // type 3 uses SimpleVideoExtractor. Any other type fails with code 26 before a spider exists.
    if (source.getVideoSource().getType() == 1) {
      if (!TextUtils.isEmpty(name)) {
        try {
          episodeTask =
              (EpisodeLoader<? extends VideoSource, ? extends Episode>)
                  Class.forName(name)
                      .getConstructor(
                          Video.class, VideoSource.class, Episode.class, CompletionListener.class)
                      .newInstance(source, source.getVideoSource(), episode, task);
        } catch (ClassNotFoundException
            | IllegalAccessException
            | InstantiationException
            | NoSuchMethodException
            | InvocationTargetException e) {
          // Any reflection failure, such as a missing class, a missing constructor or an exception
          // thrown by the constructor, ends as code 8. The return keeps a spider from being built
          // with a stale or null episodeTask.
          e.printStackTrace();
          fail(task, 8, StringDecoder.decode("", ""));
          return;
        }
      } else {
        fail(task, 8, StringDecoder.decode("", ""));
        return;
      }
    } else if (source.getVideoSource().getType() == 2) {
      episodeTask = new EpisodeTask(source, source.getVideoSource(), episode, task);
    } else if (source.getVideoSource().getType() == 3) {
      episodeTask = new SimpleVideoExtractor(source, source.getVideoSource(), episode, task);
    } else {
      fail(task, 26, StringDecoder.decode("", ""));
      return;
    }

    episodeSpider = SpiderUtils.createSpider(episodeTask, request, 1);
    if (episodeSpider != null) {
      SpiderUtils.addInterceptors(
          episodeSpider,
          new RequestListener() {
            @Override
            public void onError(Request request, Exception e) {
              e.printStackTrace();
              String msg = e.getMessage();
              String format;
              // A null exception message counts as not containing the keyword, so it selects the
              // second message. Either way the listener gets code 7.
              boolean containsKeyword =
                  msg != null
                      && msg.contains(
                          StringDecoder.decode("", ""));
              if (containsKeyword) {
                format =
                    StringDecoder.decode("", "");
              } else {
                format =
                    StringDecoder.decode("", "");
              }
              fail(task, 7, format);
            }
          });
      episodeSpider.runAsync();
    } else {
      // If no spider could be created for the chosen episode handler, the failure is code 10.
      fail(task, 10, StringDecoder.decode("", ""));
    }
  }

  @Override
  public void selectVideo(
      @NonNull VideoSource videoSource,
      @IntRange(from = 0) int index,
      @NonNull CategoryVideoListener task) {
    List<CategorySource> cates = videoSource.getCategoryConfig();
    // Bounds are checked before get(). With three categories, index 3 or -1 fails with code 7, and
    // a null or empty category list fails with code 29.
    if (cates != null && cates.size() > 0) {
      if (index >= 0) {
        if (index < cates.size()) {
          CategorySource cateSource = cates.get(index);
          openCategory(videoSource, cateSource, task);
        } else {
          fail(task, 7, StringDecoder.decode("", ""));
        }
      } else {
        fail(task, 7, StringDecoder.decode("", ""));
      }
    } else {
      fail(task, 29, StringDecoder.decode("", ""));
    }
  }

  @Override
  public void openCategory(VideoSource source, CategorySource target, CategoryVideoListener task) {
    // Any exception thrown while building the category request is caught and reported as code 7
    // with the exception message.
    try {
      playCategory(source, target, target.getCategoryUrl(), task);
    } catch (Exception e) {
      e.printStackTrace();
      fail(task, 7, e.getMessage());
    }
  }

  @Override
  public void playVideoSource(VideoSource videoSource, int index, String url, CategoryVideoListener task) {
    try {
      List<CategorySource> configs = videoSource.getCategoryConfig();
      // An index outside the list makes get() throw. The catch below turns that into code 7. A
      // null config list leaves target null, and playCategory then fails with code 29.
      CategorySource target = configs != null ? videoSource.getCategoryConfig().get(index) : null;
      // A non-empty url argument takes priority over the category URL. For example, passing ""
      // with a valid index loads that category's own URL.
      url = !TextUtils.isEmpty(url) ? url : target != null ? target.getCategoryUrl() : null;
      playCategory(videoSource, target, url, task);
    } catch (Exception e) {
      e.printStackTrace();
      fail(task, 7, e.getMessage());
    }
  }

  public void loadBanners(BannerSource bannerSource, @NonNull CompletionListener<List<Banner>> task) {
    if (bannerSource != null) {
      VideoSource videoSource = bannerSource.getSource();
      if (videoSource != null) {
        String host = videoSource.getHost();
        if (!TextUtils.isEmpty(host)) {
          String originUrl = bannerSource.getUrl();
          if (!TextUtils.isEmpty(originUrl)) {
            // A banner URL equal to the decoded constant is replaced by the source host, so the
            // request goes to the host itself.
            if (TextUtils.equals(originUrl, StringDecoder.decode("", ""))) {
              originUrl = host;
            }
          } else {
            fail(task, 34, StringDecoder.decode("", ""));
            return;
          }
          String url = SpiderUtils.resolveUrl(originUrl, host);
          Request request = new Request(url);

          // 注入referer和ck
          SpiderUtils.applyRequestOptions(
              request,
              bannerSource.getUserAgent(),
              bannerSource.getReferer(),
              bannerSource.getCookie(),
              bannerSource.getHeader());
          BannerTask subtask = new BannerTask(bannerSource, task);
          // 设置method
          SpiderUtils.setMethod(request, bannerSource.getMethod());
          // Unlike the detail and page paths, banners add the form body only when the method
          // equals the decoded constant.
          if (request.getMethod().equalsIgnoreCase(StringDecoder.decode("", ""))) {
            SpiderUtils.setFormBody(request, bannerSource.getParams());
          }
          // This spider is kept only in a local variable, so none of the stop methods can stop it.
          Spider spider = SpiderUtils.createSpider(subtask, request, 2);
          if (spider != null) {
            SpiderUtils.addInterceptors(
                spider,
                new RequestListener() {
                  @Override
                  public void onError(Request request, Exception e) {
                    // The failed request's string form is appended to the code 7 message. The
                    // stack trace is printed only when an exception is present.
                    fail(
                        task,
                        7,
                        StringDecoder.decode("", "") + request);
                    if (e != null) {
                      e.printStackTrace();
                    }
                  }

                  @Override
                  public void onSuccess(Request request) {}
                });
            spider.runAsync();
          } else {
            fail(task, 10, StringDecoder.decode("", ""));
          }
        } else {
          fail(task, 14, StringDecoder.decode("", ""));
        }
      } else {
        fail(task, 1, StringDecoder.decode("", ""));
      }
    } else {
      fail(task, 33, StringDecoder.decode("", ""));
    }
  }

  @Override
  public void playCategory(VideoSource source, CategorySource target, String url, @NonNull CategoryVideoListener task) {
    // onStarted is called directly on the caller's thread, not posted like notifyStart. Later
    // failures from this method are still posted to the main thread.
    task.onStarted();
    if (source != null) {
      if (target != null) {
        if (!TextUtils.isEmpty(url)) {
          CategorySource common = source.getCommonCategory();
          boolean hasCommon = common != null;
          url = SpiderUtils.resolveUrl(url, source.getHost());
          Request request = new Request(url);
          Map<String, String> ck = target.getCategoryUrlCk();
          // When the source has a common category, each setting below (cookies, headers, referer,
          // user agent, method, form params) is combined with the common one through firstNonNull,
          // with the target's value passed first.
          if (hasCommon) {
            ck = SpiderUtils.firstNonNull(ck, common.getCategoryUrlCk());
          }

          Map<String, String> hd = target.getCategoryUrlHd();
          if (hasCommon) {
            hd = SpiderUtils.firstNonNull(hd, common.getCategoryUrlHd());
          }

          SpiderUtils.applyRequestOptions(request, null, null, ck, hd);

          String referer = target.getCategoryUrlReferer();
          if (hasCommon) {
            referer = SpiderUtils.firstNonNull(referer, common.getCategoryUrlReferer());
          }
          SpiderUtils.setRefererFromSource(source, request, referer, true);

          String ua = target.getCategoryUrlUa();
          if (hasCommon) {
            ua = SpiderUtils.firstNonNull(ua, common.getCategoryUrlUa());
          }
          // The user agent is applied after applyRequestOptions, which was given a null agent
          // here, so this is the only user agent this method sets.
          SpiderUtils.setUserAgentOrRandom(request, ua, true);

          String methd = target.getCategoryUrlMd();
          if (hasCommon) {
            methd = SpiderUtils.firstNonNull(methd, common.getCategoryUrlMd());
          }
          // 设置method
          SpiderUtils.setMethod(request, methd);
          final CategoryTask subtask = new CategoryTask(source, target, task);
          // form format
          Map<String, Object> pm = target.getCategoryUrlPm();
          if (hasCommon) {
            pm = SpiderUtils.firstNonNull(pm, common.getCategoryUrlPm());
          }
          // Form parameters are encoded as a UTF-8 form body whenever they are present, whatever
          // the request method.
          if (pm != null) {
            HttpRequestBody body =
                HttpRequestBody.fromFormParams(pm, StandardCharsets.UTF_8.name());
            request.setBody(body);
          }
          RequestListener listener = new RequestListener() {
            @Override
            public void onError(Request request, Exception e) {
              fail(task, 7, StringDecoder.decode("", ""));

              final StringBuilder builder = new StringBuilder();
              builder.append(StringDecoder.decode("", ""));
              builder.append(request);
              builder.append(e != null ? (StringDecoder.decode("", "") + e.getMessage()) : "");

              System.out.println(builder.toString());
              if (e != null) {
                e.printStackTrace();
              }
            }

            @Override
            public void onSuccess(Request request) {}
          };
          categorySpider = SpiderUtils.createSpider(subtask, request, 2);
          if (categorySpider != null) {
            SpiderUtils.addInterceptors(categorySpider, listener);
            categorySpider.runAsync();
          } else {
            fail(task, 7, StringDecoder.decode("", ""));
          }
        } else {
          fail(task, 13, StringDecoder.decode("", ""));
        }
      } else {
        fail(task, 29, StringDecoder.decode("", ""));
      }
    } else {
      fail(task, 1, StringDecoder.decode("", ""));
    }
  }

  public boolean stopCategorySpider() {
    if (categorySpider != null) {
      categorySpider.stop();
    }
    // The result only says whether a spider of this kind was ever created. It is true even if that
    // spider had already finished.
    return categorySpider != null;
  }

  public boolean stopEpisodeSpider() {
    if (episodeSpider != null) {
      episodeSpider.stop();
    }
    return episodeSpider != null;
  }

  public boolean stopDetailSpider() {
    if (detailSpider != null) {
      detailSpider.stop();
    }
    return detailSpider != null;
  }

  public boolean stopPageSpider() {
    if (pageSpider != null) {
      pageSpider.stop();
    }
    return pageSpider != null;
  }

  public boolean stopSearchSpider() {
    if (searchSpider != null) {
      searchSpider.stop();
    }
    return searchSpider != null;
  }

  @Deprecated
  public boolean isSearchRunning() {
    // Returns false until the first search has created a processor. Afterwards it reflects the
    // latest processor only.
    if (searchProcessor != null) {
      return searchProcessor.isRunning();
    }
    return false;
  }

  @Deprecated
  public boolean isPageRunning() {
    if (pageTask != null) {
      return pageTask.isRunning();
    }
    return false;
  }

  @Deprecated
  public boolean isDetailRunning() {
    if (detailTask != null) {
      return detailTask.isRunning();
    }
    return false;
  }

  @Deprecated
  public boolean isEpisodeRunning() {
    if (episodeTask != null) {
      return episodeTask.isRunning();
    }
    return false;
  }

  @Override
  public void requestSource(
      @NonNull String source, @NonNull VideoSource videoSource, @NonNull VideoSourceListener task) {
    String url = SpiderUtils.resolveUrl(source, videoSource.getHost());
    Request request = new Request(url);
    SpiderUtils.setMethod(request, videoSource.getSearchNextMD());

    final String methd;
    // The user agent is chosen in order: the next-page agent, then the search agent, then the
    // source's default. For example, with an empty next-page agent and a search agent set, the
    // search agent is used.
    if (TextUtils.isEmpty(videoSource.getSearchNextUA())) {
      methd = videoSource.getSearchUA();
    } else {
      methd = videoSource.getSearchNextUA();
    }
    String agent = TextUtils.isEmpty(methd) ? videoSource.getUserAgent() : methd;
    SpiderUtils.setUserAgentOrRandom(request, agent, true);
    // 注入全局ck
    SpiderUtils.applyRequestOptions(
        request, null, null, videoSource.getSearchNextCK(), videoSource.getSearchNextHD());

    SpiderUtils.setRefererFromSource(videoSource, request, videoSource.getSearchNextReferer(), true);

    request.setAttribute(StringDecoder.decode("", ""), 0);

    // This replaces any earlier searchProcessor and searchSpider, so stopSearchSpider and
    // isSearchRunning now refer to this next-page load.
    searchProcessor = new SearchProcessor(videoSource, task);
    searchSpider = SpiderUtils.createSpider(searchProcessor, request, 3);
    if (searchSpider != null) {
      SpiderUtils.addInterceptors(
          searchSpider,
          new RequestListener() {
            @Override
            public void onError(Request request, Exception e) {
              // With walk set to true, the failure goes to onFailure and the processor's
              // per-source state is left untouched.
              handleSearchFailure(true, videoSource, request, e, task);
            }
          });
      searchSpider.runAsync();

      final StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode("", ""));
      builder.append(request);
      builder.append(StringDecoder.decode("", ""));
      System.out.println(builder.toString());
    } else {
      // A null spider posts the not-allowed status with code 10 through onStatus.
      postResult(task, VideoLoader::notifySearchNotAllowed);
      System.out.println(StringDecoder.decode("", ""));
    }
  }

  public List<RequestListener> wrapListeners(@NonNull List<BaseSearchSpiderListener> listeners) {
    // Makes a new list holding the same listener objects. Later adds or removes on either list do
    // not affect the other.
    return new ArrayList<>(listeners);
  }

  public void startPageLoad(
      List<Request> requests,
      List<PageSource> pageSources,
      boolean top,
      boolean onLine,
      @Nullable PageListener listeners) {
    if (requests != null && requests.size() > 0) {
      // One PageTask handles every request in the batch. Each request carries the page and index
      // attributes set by its builder, so responses can be matched back.
      pageTask = new PageTask(pageSources, top, onLine, listeners);
      pageSpider = SpiderUtils.createSpiderForRequests(pageTask, requests, 5);
      if (pageSpider != null) {
        pageSpider.start();
      }
    } else {
      fail(listeners, 28, StringDecoder.decode("", ""));
    }
  }

  @Nullable
  public final Request buildPageRequest(
      @NonNull PageSource pageSource, @NonNull Page target, @Nullable PageListener listeners) {
    VideoSource videoSource = pageSource.getVideoSource();
    Request request = null;
    if (videoSource != null) {
      String url = target.getPageUrl();
      if (!TextUtils.isEmpty(url)) {
        url = SpiderUtils.resolveUrl(url, videoSource.getHost());
        // 构建请求
        request = new Request(url);
        // The Page is attached to the request so the page task can tell which page a response
        // belongs to.
        request.setAttribute(StringDecoder.decode("", ""), target);
        // 全局的header
        SpiderUtils.applyRequestOptions(request, pageSource.getUserAgent(), null, pageSource.getCookie(), pageSource.getHeader());
        // 设置method
        SpiderUtils.setMethod(request, pageSource.getMethod());
        // A form body is added only when parameters exist and the method does not equal the
        // decoded constant.
        if (pageSource.getParam() != null) {
          if (!request.getMethod().equalsIgnoreCase(StringDecoder.decode("", ""))) {
            SpiderUtils.setFormBody(request, pageSource.getParam());
          }
        }
        SpiderUtils.setUserAgentOrRandom(request, pageSource.getUserAgent(), true);
      } else {
        // The failure is reported here and null is returned. Callers skip null, so one bad page
        // does not stop the others.
        fail(listeners, 15, StringDecoder.decode("", ""));
      }
    } else {
      fail(listeners, 1, StringDecoder.decode("", ""));
    }
    return request;
  }

  public final <V> void notifyStart(CompletionListener<V> task) {
    if (task != null) {
      postResult(task, CompletionListener::onStarted);
    }
  }

  /**
   * Posts receiver.receive(value) to the main looper. With a null receiver nothing is posted. The
   * value is the first argument, so postResult(listener, VideoLoader::notifySearchEmpty) ends up
   * calling notifySearchEmpty(listener) on the main thread.
   */
  public final <V> void postResult(V byConstant, ValueReceiver<V> listener) {
    if (listener != null) {
      new Handler(Looper.getMainLooper()).post(() -> deliverResult(listener, byConstant));
    }
  }

  /**
   * Does nothing for a null task. Otherwise task.onFail(state, target) runs later on the main
   * thread, after anything posted earlier through the same Handler path.
   */
  public final <V> void fail(CompletionListener<V> task, int state, String target) {
    if (task != null) {
      postResult(task, value -> invokeFail(task, state, target, value));
    }
  }

  public static void notifySearchResult(VideoSource videoSource, Exception error, boolean walk, VideoSourceListener task, Request request, VideoSourceListener value) {
    StringBuilder text = new StringBuilder(StringDecoder.decode("", ""));
    text.append(videoSource.getName());
    text.append(StringDecoder.decode("", ""));
    String out = text.toString();
    // The base message is the decoded prefix, the source name and the decoded suffix.
    // ErrorFormatter builds on it only when an error is present. Both branches use code 7.
    if (error != null) {
      out = ErrorFormatter.format(error, new StringBuilder(out));
    }
    if (walk) {
      task.onFailure(new Pair<>(request, error), videoSource, new Pair<>(7, out));
    } else {
      task.onResult(new Pair<>(request, error), videoSource, new Pair<>(7, out));
    }
  }

  public static void deliverResult(ValueReceiver receiver, Object constant) {
    receiver.receive(constant);
  }

  public static void notifySearchError(VideoSourceListener result) {
    result.onProgress(new Pair<>(10, StringDecoder.decode("", "")));
  }

  public static void notifyNoSearchSource(VideoSourceListener result) {
    result.onProgress(new Pair<>(0, StringDecoder.decode("", "")));
  }

  public static void notifySearchEmpty(VideoSourceListener result) {
    result.onProgress(new Pair<>(1, StringDecoder.decode("", "")));
  }

  public static void notifySearchNotAllowed(VideoSourceListener task) {
    task.onStatus(new Pair<>(10, StringDecoder.decode("", "")));
  }

  public static <V> void failFromInner(VideoLoader source, CompletionListener<V> task, int state, String target) {
    source.fail(task, state, target);
  }

  /**
   * value is the same task that postResult passed through, so the call goes to task.
   */
  public static <V> void invokeFail(CompletionListener<V> task, int state, String target, CompletionListener<V> value) {
    task.onFail(state, target);
  }

  public void handleSearchFailure(boolean walk, @NonNull VideoSource videoSource, Request request, Exception error, @NonNull VideoSourceListener task) {
    // The listener message is queued for the main thread. The FAILED state below is set right away
    // on the calling thread, so checkCompletion runs before the listener sees the failure.
    postResult(task, result -> notifySearchResult(videoSource, error, walk, task, request, result));
    // Only per-source search failures (walk false) update the processor. Marking the source FAILED
    // lets checkCompletion finish the batch once the remaining sources are done.
    if (!walk && searchProcessor != null) {
      searchProcessor.setParseState(videoSource, SearchProcessor.ParseState.FAILED);
      searchProcessor.checkCompletion();
    }
  }

  /**
   * 搜索失败，需要继续任务，但不能走next模型
   *
   * @param videoSource   视频
   * @param request       请求
   * @param error         错误信息
   */
  public void onSearchFailed(@NonNull VideoSource videoSource, Request request, Exception error, @NonNull VideoSourceListener task) {
    handleSearchFailure(false, videoSource, request, error, task);
  }
}

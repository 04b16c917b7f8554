/*
 * Runs a crawl as a loop over a locked queue. run takes requests and hands them to a fixed pool,
 * where crawl downloads with retries, lets the processor parse, reports to listeners and queues
 * follow-up requests. The spider's monitor guards the queue, places, listeners and active count.
 * wait and notifyAll connect run with addRequest, with finishing workers and with stop. Thread
 * count must be set before run builds the pool.
 */
package com.galnovik.ss.core;

import app.config.DefaultSpiderConfig;
import app.site.SiteProcessor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import data.TaskContext;
import download.BaseDownloader;
import listener.RequestListener;
import spider.ParseContext;

/**
 * A crawl: downloads its requests on a pool of threads, hands each page to its processor, queues the requests the
 * processor adds, and tells its listeners how each request went. run() returns when no request is left (or, with
 * setExitWhenComplete(false), when stop() is called). Listeners set one to each request added before them (more than
 * one) hear only their own request; otherwise every listener hears every request.
 */
public class Spider implements TaskContext {
    private final SiteProcessor processor;
    /**
     * Random for each instance; it also names the runAsync thread.
     */
    private final String id = UUID.randomUUID().toString();
    private final Deque<Request> queue = new ArrayDeque<>();
    private final List<RequestListener> listeners = new ArrayList<>();
    private final Map<Request, Integer> places = new IdentityHashMap<>(); // each request's place in the order added
    /**
     * Set by setRequestListeners: true when each added request has its own listener.
     */
    private boolean paired;
    /**
     * One downloader shared by all worker threads.
     */
    private final BaseDownloader downloader = new BaseDownloader();
    private int threadCount = 1;
    /**
     * Number of extra attempts after the first download; 0 means a single try.
     */
    private int retryTimes;
    private int parseType;
    private boolean exitWhenComplete = true;
    private DefaultSpiderConfig config;
    /**
     * Kept so stop can interrupt the running workers.
     */
    private ExecutorService pool;
    /**
     * Volatile so workers see a stop without taking the lock.
     */
    private volatile boolean stopped;
    /**
     * Requests handed to the pool and not yet finished; the run loop waits on this count.
     */
    private int active;

    private Spider(SiteProcessor processor) {
        this.processor = processor;
    }

    public static Spider create(SiteProcessor processor) {
        return new Spider(processor);
    }

    public Spider thread(int threadCount) {
        // Clamped to at least one, so thread(0) gives a single worker. The value is only read when
        // run builds its pool, so later calls don't resize a running crawl.
        this.threadCount = Math.max(1, threadCount);
        downloader.setDownloadSpeed(this.threadCount);
        return this;
    }

    public Spider setExitWhenComplete(boolean exitWhenComplete) {
        this.exitWhenComplete = exitWhenComplete;
        return this;
    }

    public synchronized Spider addRequest(Request... requests) {
        // A duplicate request is queued again, but putIfAbsent keeps its first place. The identity
        // map gives equal but distinct request objects their own places.
        queue.addAll(Arrays.asList(requests));
        for (Request request : requests) {
            places.putIfAbsent(request, places.size());
        }
        // Wakes run, which may be waiting on an empty queue.
        notifyAll();
        return this;
    }

    public Spider setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public Spider setConfig(DefaultSpiderConfig config) {
        this.config = config;
        return this;
    }

    /** Tells the processor which kind of page this spider fetches (ParseContext.getParseType()). */
    public Spider setParseType(int parseType) {
        this.parseType = parseType;
        return this;
    }

    public synchronized Spider setRequestListeners(List<? extends RequestListener> requestListeners) {
        listeners.clear();
        listeners.addAll(requestListeners);
        // Pairing is decided now, from the requests already added, so listeners set before any
        // request is added are never paired. For example, three requests with three listeners
        // pair; two requests with three listeners do not.
        paired = listeners.size() > 1 && listeners.size() == places.size();
        return this;
    }

    /** The listeners of the request, whose place among the added requests is index. */
    private synchronized List<RequestListener> listenersOf(int index) {
        // Returns a copy so callers iterate outside the lock. A follow-up request placed past the
        // list's end hears every listener: with two paired listeners, the request at place 2 hears
        // both.
        return paired && index < listeners.size() ? Collections.singletonList(listeners.get(index)) : new ArrayList<>(listeners);
    }

    private synchronized int indexOf(Request request) {
        // Returns -1 for a request never passed to addRequest.
        return places.getOrDefault(request, -1);
    }

    @Override
    public String getId() {
        return id;
    }

    public void run() {
        ExecutorService workers = Executors.newFixedThreadPool(threadCount);
        // Published under the lock so stop can see the pool and shut it down.
        synchronized (this) {
            pool = workers;
        }
        try {
            while (true) {
                Request request;
                synchronized (this) {
                    // Waits while nothing is queued but more may still arrive. A running request
                    // can add follow-ups, and without exit-on-complete the spider idles until
                    // addRequest. Wakeups come from addRequest, from each finished task and from
                    // stop.
                    while (!stopped && queue.isEmpty() && (active > 0 || !exitWhenComplete)) {
                        wait();
                    }
                    // The queue is empty here only when nothing is active and exit-on-complete is
                    // set, which ends the crawl.
                    if (stopped || queue.isEmpty()) {
                        break;
                    }
                    request = queue.poll();
                    // Counted before handing off, so the loop never sees an idle spider while this
                    // request is still running.
                    active++;
                }
                workers.execute(() -> {
                    try {
                        crawl(request);
                    } finally {
                        // Decremented in finally, so a crawl that throws still frees its slot and
                        // wakes the loop.
                        synchronized (Spider.this) {
                            active--;
                            Spider.this.notifyAll();
                        }
                    }
                });
            }
            // Lets queued tasks finish, waiting up to one minute, before run returns.
            workers.shutdown();
            workers.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            workers.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    private void crawl(Request request) {
        int index = indexOf(request);
        List<RequestListener> told = listenersOf(index);
        // onStart always fires, even if stop comes during the download.
        for (RequestListener listener : told) {
            listener.onStart(request);
        }
        ParseContext page = null;
        Exception error = null;
        // Makes up to retryTimes + 1 downloads, stopping early on a page or a stop. With
        // retryTimes 2, three failures leave the last exception in error. A null page with no
        // exception also retries. A negative retryTimes makes no attempt, so onError receives a
        // null error.
        for (int attempt = 0; page == null && attempt <= retryTimes && !stopped; attempt++) {
            try {
                page = downloader.download(request, this);
            } catch (Exception e) {
                error = e;
            }
        }
        if (page != null) {
            // The page carries the parse type and the request's place, so the processor can tell
            // pages apart.
            page.setParseType(parseType);
            page.setIndex(index);
            try {
                processor.process(page);
            } catch (RuntimeException e) {
                page = null;
                error = e;
            }
        }
        // After a stop, no outcome is reported and no follow-ups are queued.
        if (stopped) {
            return;
        }
        if (page == null) {
            // The downloader hears about the failure before the listeners do.
            downloader.onError(request, error);
            for (RequestListener listener : told) {
                listener.onError(request, error);
            }
            return;
        }
        for (RequestListener listener : told) {
            listener.onSuccess(request);
        }
        // Follow-ups are queued only after the success listeners run; they join the end of the
        // queue and take the next places.
        if (!page.getTargetRequests().isEmpty()) {
            addRequest(page.getTargetRequests().toArray(new Request[0]));
        }
    }

    public void runAsync() {
        // A daemon thread does not keep the JVM alive; the thread's name carries the id.
        Thread thread = new Thread(this::run, "spider-" + id);
        thread.setDaemon(true);
        thread.start();
    }

    public void start() {
        runAsync();
    }

    /**
     * shutdownNow interrupts running workers, and notifyAll wakes a waiting run so it breaks out.
     * If stop is called before run starts, that run ends at once.
     */
    public synchronized void stop() {
        stopped = true;
        if (pool != null) {
            pool.shutdownNow();
        }
        notifyAll();
    }
}

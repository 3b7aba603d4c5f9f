/*
 * Fetches a book's chapters over the network on a pool of twenty threads, saves each fetched body
 * through BookDao2, and reads saved chapter files back from disk for the base page loader. The
 * parse overrides first request preloads and then delegate to the superclass: the current chapter
 * plus up to three after it, or the previous chapter when paging back. Each preload records its
 * position in pendingPages and checks loadingUrls by the chapter's num. Results are handled on the
 * Android main thread, where the url is released and onChapterLoaded re-parses the chapter if it
 * is the current one or next to it.
 */
package com.teltavik.romance.page;

import android.annotation.SuppressLint;

import com.teltavik.romance.activity.ReadBookActivity;
import com.teltavik.romance.model.Book;
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterList;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.book.store.BookDao2;
import app.rx.RxObserver;
import app.book.store.StoragePaths;

/**
 * 网络页面加载器
 */
public final class NetPageLoader extends PageLoader {
    /**
     * Also used in preloadChapter as the cap on how many urls may be loading at once.
     */
    private static final int DEFAULT_MAX_Thread = 20;

    // 正在加载中的章节 Url，用于防止重复加载
    public final ArrayList<String> loadingUrls = new ArrayList<>();
    // 已请求预加载的章节位置，加载出错时移除
    public final ArrayList<Integer> pendingPages = new ArrayList<>();
    // 线程池
    public final ExecutorService executor;
    /**
     * Wraps the executor so that subscription work runs on the pool's threads.
     */
    public final Scheduler scheduler;

    public NetPageLoader(ContentPage pageView, Book book,PageLoaderHost host) {
        super(pageView, book,host);
        // Each loader instance creates its own fixed pool.
        executor = Executors.newFixedThreadPool(DEFAULT_MAX_Thread);
        scheduler = Schedulers.from(executor);
    }

    //章节加载完成
    public static void onChapterLoaded(NetPageLoader pageLoader, int pos) {
        // The position is compared with currentChapter as it stands when the result arrives. With
        // current 5, a result for 7 is saved but not parsed.
        if (pos == pageLoader.currentChapter) {
            pageLoader.superParseCurrentChapter();
        }
        if (pos == pageLoader.currentChapter - 1) {
            pageLoader.superParsePrevChapter();
        }
        if (pos == pageLoader.currentChapter + 1) {
            pageLoader.superParseNextChapter();
        }
    }

    /**
     * 处理 url 在加载中的一些状况
     */
    public final synchronized boolean handleLoadingUrl(listHandle state, String chapterUrl) {
        // ADD does not check for duplicates. REMOVE drops a single occurrence. CHECK and both
        // updates hold the loader's lock.
        if (state == listHandle.ADD) {
            loadingUrls.add(chapterUrl);
            return true;
        } else if (state == listHandle.REMOVE) {
            loadingUrls.remove(chapterUrl);
            return true;
        } else {
            // 判断 Url 是否正在加载
            return loadingUrls.indexOf(chapterUrl) != -1;
        }
    }

    public static enum listHandle {
        ADD,
        REMOVE,
        CHECK
    }


    /**
     * 预加载章节（通过当前章节获取缓存所需要缓存的章节）
     */
    @SuppressLint("DefaultLocale")
    public final synchronized void preloadChapter(int pos) {

        // Positions are removed from pendingPages only in onError, so a position that loaded
        // successfully is not requested again by this loader.
        if (pendingPages.contains(pos)) {
            return;
        }
        // The cap equals the pool size of 20 threads. A position skipped here is not marked
        // pending, so a later preload requests it.
        if (loadingUrls.size() >= DEFAULT_MAX_Thread) {
            return;
        }
        // 验证 Url 是否正在下载
        if (pos < ((ReadBookActivity) host).getChapters().size()) {
            if (handleLoadingUrl(listHandle.CHECK, ((ReadBookActivity) host).getChapters().get(pos).num)) return;
        } else {
            return;
        }
        if (book != null && ((ReadBookActivity) host).getChapters().size() > 0) {
            // 进行下载或者加载（pos 从第0章开始）
            final ChapterBody chapter = ((ReadBookActivity) host).getChapters().get(pos);
            pendingPages.add(pos);
            // ChapterLoadStart emits first, and ChapterContentFetch supplies the content through
            // flatMap. Work runs on the pool, and callbacks arrive on the main thread.
            Observable.create(new ChapterLoadStart(this, pos))
                    .flatMap(new ChapterContentFetch(chapter))
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<RemoteChapterList>() {
                        @Override
                        public void onError(Throwable e) {
                            //这个pos出错了，让它从等待队列里移除
                            if (pendingPages.contains(pos)) {
                                // Boxing to Integer makes this remove the matching element rather
                                // than the element at index pos.
                                pendingPages.remove(Integer.valueOf(pos));
                            }
                            // 释放该章节加载中的 Url
                            if (((ReadBookActivity) host).getChapters() != null && pos < ((ReadBookActivity) host).getChapters().size()) {
                                handleLoadingUrl(listHandle.REMOVE, ((ReadBookActivity) host).getChapters().get(pos).num);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is kept in the inherited disposables collection.
                            disposables.add(d);
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onNext(RemoteChapterList result) {
                            long millis = System.currentTimeMillis();
                            long hour = TimeUnit.HOURS.toMillis(1);
                            // Stamps the result one hour ahead: the current time plus 3,600,000
                            // ms.
                            result.setTimeMillis(millis + hour);
                            result.setChaPos(chapter.getCurrIndex());
                            result.id = book._id;
                            result.setChaUrl(chapter.num);
                            // 保存章节内容
                            BookDao2.saveChapterContent(chapter.getId(),chapter.getCurrIndex(), chapter.getDurChapterName(), result.getDurChapterContent());
                            // The url is released before the reparse, so a later CHECK for this
                            // chapter returns false.
                            handleLoadingUrl(listHandle.REMOVE, result.getChaUrl());
                            // The position comes from the chapter's currIndex, copied into the
                            // result above, rather than from pos.
                            onChapterLoaded(NetPageLoader.this, result.getChaPos());
                        }
                    });
        }
    }

    /**
     * 预加载当前及后续章节
     */
    private void preloadNextPages() {
        // Covers currentChapter up to but not including min(currentChapter + 4, realSize). With
        // current 10 and realSize 12, only 10 and 11 are requested.
        for (int pos = currentChapter; pos < Math.min(currentChapter + 4, book.realSize); pos++) {
            preloadChapter(pos);
        }
    }

    /**
     * 预加载后解析当前章节
     */
    public final void preloadAndParseCurrentChapter() {
        preloadNextPages();
        // Calls super directly, so the preload just done is not repeated by this class's override.
        super.parseCurrentChapter();
    }

    /**
     * 获取本地的章节数据
     */
    @Override
    public final String getChapterContent(ChapterBody chapter) {
        Charset charset = BookDao2.charset;
        // The directory name is the chapter id with \ / : * ? " < > | and . removed. The file name
        // comes from chapterFileName and ends in ".nb".
        File file = new File(StoragePaths.bookDir + chapter.getId().replaceAll("[\\\\/:*?\"<>|.]", "") + File.separator
                + BookDao2.chapterFileName(chapter.getCurrIndex(), chapter.getDurChapterName()) + ".nb");
        boolean exists = file.exists();
        byte[] bytes = null;
        String content = null;
        if (exists) {
            try (FileInputStream input = new FileInputStream(file)) {
                ByteArrayOutputStream output = new ByteArrayOutputStream(1000);
                byte[] buffer = new byte[1000];
                while (true) {
                    // Copies the file in 1000-byte chunks until read returns -1.
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                input.close();
                output.close();
                bytes = output.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing file or a failed read leaves bytes null, so the method returns null.
            if (bytes != null) {
                // Decoded with the charset that BookDao2 exposes.
                content = new String(bytes, charset);
            }
        }
        return content;
    }

    /**
     * 预加载后解析当前章节
     */
    @Override
    public final void parseCurrentChapter() {
        // 进行预加载
        preloadNextPages();
        super.parseCurrentChapter();
    }

    @Override
    public final void parseNextChapter() {
        // 进行预加载
        preloadNextPages();
        super.parseNextChapter();
    }

    @Override
    public final void parsePrevChapter() {
        // When paging back, only the previous chapter is requested, and only when one exists.
        if (currentChapter >= 1) {
            preloadChapter(currentChapter - 1);
        }
        super.parsePrevChapter();
    }

    // 供静态方法调用父类实现，不再触发预加载
    private void superParseCurrentChapter() {
        // Called from onChapterLoaded once a result has arrived on the main thread.
        super.parseCurrentChapter();
    }

    private void superParsePrevChapter() {
        super.parsePrevChapter();
    }

    private void superParseNextChapter() {
        super.parseNextChapter();
    }
}

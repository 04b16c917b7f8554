package com.galnovik.ss.source.engine.processor.ext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.PrintStream;

import strings.StringDecoder;

import app.extractor.SimpleVideoExtractor;

import app.listener.CompletionListener;

import logging.Logger;

import app.codec.StringCodec;

public class ChinaMovieExt extends SimpleVideoExtractor {

    public ChinaMovieExt(@NonNull Video video, VideoSource videoSource, @NonNull Episode episode,
                         @Nullable CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);

    }

    public static void main(String args[]) {
        String input = StringDecoder.decode("", "");
        System.out.println(StringDecoder.decode("", "") + StringCodec.rc4Crypt(input, StringDecoder.decode("", ""), 497));
    }

    @Override
    @Deprecated
    public void notifyOnCompleted() {
        super.notifyOnCompleted();
    }

    @Override
    public void notifyOnCompleted(@NonNull String playUrl) {
        String epUrl = StringCodec.rc4Crypt(playUrl, StringDecoder.decode("", ""), StringCodec.DECRYPT);
        PrintStream out = System.out;
        Logger.appendAndPrint("", "", new StringBuilder(), epUrl, out);
        super.notifyOnCompleted(epUrl);
    }


}

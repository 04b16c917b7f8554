package com.galnovik.ss.source.engine.base;

import listener.RequestListener;

/** A request listener of a search spider. */
public abstract class BaseSearchSpiderListener implements RequestListener {
}

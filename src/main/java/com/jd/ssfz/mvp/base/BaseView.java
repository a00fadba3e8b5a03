package com.jd.ssfz.mvp.base;

/**
 * Marker for the contracts' presenter and view interfaces.
 */
public interface BaseView {
}

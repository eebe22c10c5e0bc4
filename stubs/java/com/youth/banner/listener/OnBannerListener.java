package com.youth.banner.listener;

/**
 * Replacement for the unserved library Banner (com.youth.banner): called when a page is clicked, with
 * the page's index in the list given to Banner.setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}

// Replacement of youth banner 1.4 (com.youth.banner), whose 1.4 API no registry here serves: the
// click listener of 1.4, which counts pages from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

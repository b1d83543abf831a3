// Stand-in for Banner v1 (com.youth.banner; no registry serves the v1 API): told which banner
// page was clicked (0-based position in the setImages list).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

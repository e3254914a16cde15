// Stand-in for com.youth.banner, which no registry serves at the version the code calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

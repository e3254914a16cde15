/*
 * Download callbacks: progress, the finished file with its URL, or an error text.
 */
package com.basic.framework.Util;

import java.io.File;

public interface DownLoadListener {

    void progress(int progress);

    void onDownloadFinsh(String url, File file);

    void onError(String error);
}

/*
 * Downloads one file over HTTP on its own thread into the app's download folder and reports back
 * through a listener. downLoad checks the URL and starts the thread. run streams the response to
 * disk in 1 KB chunks and posts numbered messages to a Handler, which turns them into progress,
 * finish and error callbacks. The Handler is created with the object, so callbacks run on the
 * Looper of the constructing thread. The worker thread and callers share the cancel flag, the byte
 * counters and the target file.
 */
package quarito.jiayin.com.quarito.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.basic.framework.Util.DownLoadListener;
import com.basic.framework.Util.LoggerUtils;
import com.basic.framework.filemanager.FileUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import quarito.jiayin.com.quarito.application.QuariToApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
public class DownLoadManager extends Thread {

    private String pathName ;//目标文件位置路径 加文件名 如：xx/xx.apk
    private  String urlStr;//下载的文件的url
    private static String path = "download";//文件夹
    /**
     * Static, so every instance writes to the same name, which each constructor sets.
     */
    private static String fileName; //文件名称
    private InputStream is ;
    private FileOutputStream fos;
    private File file;//目标文件
    private long dowLoadSize = 0;//已经下载的文件大小
    private long totalSize=0;//文件总大小
    private String fileDir = FileUtils.getFilePath(QuariToApplication.quariToApplication, path);
    private DownLoadListener downLoadListener;

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    public DownLoadManager(){
        fileName = "app_releas"+".apk";
    }


    @Override
    public void run() {
        super.run();
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            conn.connect();
            is = conn.getInputStream();
            //获取文件大小
            totalSize = conn.getContentLength();
            int code = conn.getResponseCode();
            LoggerUtils.infoN("totalSize:",totalSize+"  code:"+code);
            // Writes only when the server reports a positive length and status 200. A response
            // with no length is treated as a failure (message 3).
            if (totalSize > 0 && code == HttpURLConnection.HTTP_OK) {
                //新建文件夹
                File dir = new File(fileDir);
                dir.mkdirs();
                file = new File(fileDir, fileName);
                // Any earlier file with the same name is removed, so the write starts from an
                // empty file.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);
                //将输入流 以字节流的方式 写入到目标地址的文件里
                byte[] buf = new byte[1024];
                int numread;
                // Cancel is checked between chunks, so a stop takes effect after the current chunk
                // is written.
                while ((numread = is.read(buf)) != -1 && !cancel) {
                    fos.write(buf, 0, numread);
                    dowLoadSize += numread;
                    handler.sendEmptyMessage(1);
                }
                if (!cancel) {
                    handler.sendEmptyMessage(2);
                } else {
                    // A cancelled download deletes the partial file and sends no callback.
                    file.delete();
                }
            }else {
                handler.sendEmptyMessage(3);
            }

        } catch (Exception e) {
            handler.sendEmptyMessage(3);
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes: 1 is progress, 2 is finished, 3 is a connection or file failure, 4 is an
            // empty URL.
            switch (msg.what) {
                case 1:
                    //更新进度
                    int progress = (int) (dowLoadSize * 100 / totalSize);
                    if(downLoadListener!=null){
                        downLoadListener.progress(progress);
                    }
                    break;
                case 2:
                    //下载完成
                    if(downLoadListener!=null&&file!=null){
                        downLoadListener.onDownloadFinsh(file.getAbsolutePath(),file);
                    }
                    break;
                case 3:
                    //获取文件信息失败
                    if(downLoadListener!=null){
                        downLoadListener.onError("获取文件信息失败");
                    }
                    break;
                case 4:
                    if(downLoadListener!=null){
                        downLoadListener.onError("下载链接不合法");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * An empty URL reports an error without starting the thread. Thread.start runs only once per
     * object, so each instance handles a single download.
     */
    public void downLoad(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            handler.sendEmptyMessage(4);
        } else {
            this.urlStr = urlStr;
            start();
        }
    }

    /**
     * Volatile so the worker thread sees a cancel set from another thread.
     */
    private volatile boolean cancel ;

    public void cancel(){
        cancel = true;
    }

    public void delete(){
        if (file!=null){
            file.delete();
        }
    }

}

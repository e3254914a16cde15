/*
 * Writes photos as JPEG files and wires small view helpers for a photo-upload flow.
 * saveBitmapToSD, getFileExists and getSavePhotoFile build "<dir for
 * /QuariTo/upload_image>/<name>.jpg", and the last two record that path in the static
 * UPLOAD_PHOTO_File. savePhotoByBase64Str decodes a Base64 image into PhotoUtils.photo_dir_path
 * under a timestamp name and passes the absolute path to StoreUtil.savePhotoBase64 under the given
 * key. setTVTextForTakePhoto reads that key back to show the upload state, and
 * StoreUtil.deleteSavedPhotoInfo later deletes those folders.
 */
package quarito.jiayin.com.quarito.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.basic.framework.Util.PhotoUtils;
import com.basic.framework.Util.TextUtil;
import com.basic.framework.filemanager.FileUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.application.QuariToApplication;
import quarito.jiayin.com.quarito.model.router.RouterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照的逻辑
 */

public class TakePhotoUtils {

    public static final String UPLOAD_PHOTO_DIR =  "/QuariTo/upload_image";
    /**
     * Shared, mutable path that holds whichever name getFileExists or getSavePhotoFile built last;
     * it is "" until one of them runs.
     */
    public static String UPLOAD_PHOTO_File = "";

    public static void saveBitmapToSD(Bitmap bm, Context context, String fileName){
        // The directory comes from the application instance, not from the context argument. E.g.
        // fileName "photo1" gives "<dir>/photo1.jpg".
        String startDir = FileUtils.getFilePath(QuariToApplication.quariToApplication, UPLOAD_PHOTO_DIR) + "/";
        try {
            File path = new File(startDir);
            String filepath = startDir + fileName+".jpg";
            File file = new File(filepath);
            if(!path.exists()) {//如果文件夹不存在，则新建，注意一定要先判断文件夹是否存在
                path.mkdirs();//创建多级目录，mkdir只能创建一层目录
            }
            // An existing file is deleted and FileOutputStream then creates it again, so in both
            // branches the new JPEG replaces the old content. Any exception, including one from a
            // null bitmap, is printed and swallowed.
            if(!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public static boolean getFileExists(Context context, String fileName) {
        String startDir = FileUtils.getFilePath(QuariToApplication.quariToApplication, UPLOAD_PHOTO_DIR) + "/";
        // Updates UPLOAD_PHOTO_File even when the file doesn't exist.
        UPLOAD_PHOTO_File = startDir + fileName+".jpg";
        File file = new File(UPLOAD_PHOTO_File);
        return file.exists();
    }

    /**
     * 设置文字提示
     */

    public static void setTVTextForTakePhoto(Activity mContext, String key, TextView textView){
        if(mContext!=null&&key!=null&&textView!=null){
            // Counts as uploaded whenever a non-empty value is stored for the key; the file itself
            // isn't checked.
            if(!TextUtil.isNull(StoreUtil.getPhotoBase64(key))){
                textView.setText(mContext.getString(R.string.register_process_upload));
            }else{
                // A hint shows only while the text is empty, so text set earlier is cleared.
                textView.setText("");
                textView.setHint(mContext.getString(R.string.register_process_no_upload));
            }
        }
    }

    /**
     * 获取保存拍照图片的地址
     */
    public static File getSavePhotoFile(Activity mContext, String fileName){
        File file = null;
        if(mContext!=null&&fileName!=null){
            // 文件夹 /QuariTo/upload_image 的绝对路径
            String startDir = FileUtils.getFilePath(QuariToApplication.quariToApplication, UPLOAD_PHOTO_DIR) + "/";
            File path = new File(startDir);
            if(!path.exists()) {//如果文件夹不存在，则新建，注意一定要先判断文件夹是否存在
                path.mkdirs();//创建多级目录，mkdir只能创建一层目录
            }
            // Only builds the File and doesn't create it. The method returns null when the
            // activity or the name is null.
            UPLOAD_PHOTO_File = startDir+ fileName+".jpg";
             file = new File(UPLOAD_PHOTO_File); // 该文件对应照片的绝对路径
        }
        return file;
    }

    /**
     * 删除上传的照片
     */
    public static void  deleteUplodPhoto(){
        // 文件夹 /QuariTo/upload_image 的绝对路径
        String dirPath = FileUtils.getFilePath(QuariToApplication.quariToApplication,UPLOAD_PHOTO_DIR);
        File dir = new File(dirPath);
        // Does nothing when the directory is absent. It covers only this upload folder, not
        // PhotoUtils.photo_dir_path, where savePhotoByBase64Str writes.
        if(dir.isDirectory()){
            FileUtils.deleteDirWithFiles(dir);
        }
    }


    /**
     * 跳转至拍照界面的逻辑
     * @param type 拍照类型，即跳转时要携带的值
     * @param textView 点击打开相机的TextView
     */
    public static void jumpTakePhoto(final String type, TextView textView){
        // With an empty type or a null view no listener is set and any earlier one stays. Each
        // click routes with the captured type.
        if(!TextUtil.isNull(type)&&textView!=null){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls wrap the click for the monitoring agent's event
                    // tracing.
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    RouterManager.jumpToTakePhotoActivity(type);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * 保存当前图片
     * @param key 保存的key值
     * @param photoBase64T 图片的base64字符串
     */
    public static void savePhotoByBase64Str(String key,String photoBase64T){
        // Nothing happens unless both the key and the Base64 string are non-empty. Each call
        // writes a new file named by the current milliseconds, so earlier files for the same key
        // stay on disk until deleteSavedPhotoInfo removes their folder.
        if(!TextUtil.isNull(key)&&!TextUtil.isNull(photoBase64T)){
            try {
                //根据base64字符串，生成bitmap
                Bitmap bitmap = PhotoUtils.base64ToBitmap(photoBase64T);
                //根据System.currentTimeMillis()，创建图片名，并准备完成文件存储目录
                File mCurrentPhotoFile = new File(PhotoUtils.photo_dir_path, System.currentTimeMillis() + ".jpg");
                if (!mCurrentPhotoFile.getParentFile().exists()) {
                    mCurrentPhotoFile.getParentFile().mkdirs();
                }
                if (!mCurrentPhotoFile.exists()) {
                    mCurrentPhotoFile.createNewFile();
                }
                //将图片写入文件
                try (FileOutputStream out = new FileOutputStream(mCurrentPhotoFile)) {
                    // Writes the JPEG at quality 100, the highest setting. Only IOException is
                    // caught, and the path is stored under the key only after the write succeeds.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                //保存图片文件的路径
                StoreUtil.savePhotoBase64(key,mCurrentPhotoFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置错误提示图标的显示隐藏
     * @param imView 错误提示图标
     * @param isFormatError "1" 显示，"0" 隐藏
     */
    public static void setImageErrorVisiable(ImageView imView, String isFormatError){
        // Any value other than "1" or "0" leaves the visibility as it is.
        if(imView!=null&&isFormatError!=null){
            if("1".equals(isFormatError)){
                imView.setVisibility(View.VISIBLE);
            }else if("0".equals(isFormatError)){
                imView.setVisibility(View.GONE);
            }
        }
    }
}

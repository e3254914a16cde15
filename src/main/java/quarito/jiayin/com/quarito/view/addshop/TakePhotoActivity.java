/*
 * Lets the user fill one photo slot, named by the key in the launching intent, by taking a picture
 * or by picking one from the gallery. onCreate shows any photo already stored for that key and
 * wires the bottom dialog's two choices to camera and picker intents. The camera writes straight
 * into the file TakePhotoUtils gives for the key, while a picked image is decoded and written to
 * that file in onActivityResult. Once the file exists, StoreUtil records
 * TakePhotoUtils.UPLOAD_PHOTO_File under the key and the activity closes.
 */
package quarito.jiayin.com.quarito.view.addshop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.basic.framework.Util.TextUtil;
import com.basic.framework.base.BaseBarActivity;

import quarito.jiayin.com.quarito.R;
import quarito.jiayin.com.quarito.utils.StoreUtil;
import quarito.jiayin.com.quarito.utils.TakePhotoUtils;
import quarito.jiayin.com.quarito.widget.dialog.TakePhotoBottomDialog;

import java.io.FileNotFoundException;

/**
 * 上传照片：拍照或从相册选择，照片存为 /QuariTo/upload_image/类型.jpg，
 * 其路径按类型（UPLOAD_PHOTO_PATH_KEY，如"type100"）保存，提交门店时再上传
 */
public class TakePhotoActivity extends BaseBarActivity {

    /**
     * Request codes tell onActivityResult which of the two dialog actions produced the result.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_PICK_PHOTO = 2;
    /**
     * Slot key from the intent; it selects both the target file and the StoreUtil entry.
     */
    private String photoKey;
    private TakePhotoBottomDialog takePhotoBottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        setTitle(getString(R.string.addshop_upload_photo));
        photoKey = getIntent().getStringExtra("UPLOAD_PHOTO_PATH_KEY");
        // Whatever StoreUtil holds for the key is treated as a file path and decoded for the
        // preview.
        String savedPath = StoreUtil.getPhotoBase64(photoKey);
        if (!TextUtil.isNull(savedPath)) {
            ((ImageView) findViewById(R.id.addshop_photo)).setImageBitmap(BitmapFactory.decodeFile(savedPath));
        }
        takePhotoBottomDialog = new TakePhotoBottomDialog(this);
        takePhotoBottomDialog.setTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoBottomDialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera gets a FileProvider content URI for the slot file; the authority
                // built here must match a provider declared for the package, or getUriForFile
                // throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TakePhotoActivity.this,
                        getPackageName() + ".fileprovider", TakePhotoUtils.getSavePhotoFile(TakePhotoActivity.this, photoKey)));
                // Lets the camera app write to that URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            }
        });
        takePhotoBottomDialog.setPickPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoBottomDialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
            }
        });
        findViewById(R.id.addshop_upload_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoBottomDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves the stored photo and the screen as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
            try {
                // decodeStream returns null when the content is not a decodable image, and then
                // nothing is saved.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                if (bitmap != null) {
                    TakePhotoUtils.saveBitmapToSD(bitmap, this, photoKey);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // 拍照时相机已把照片写入该文件
        if (TakePhotoUtils.getFileExists(this, photoKey)) {
            // Runs after either request; if no file exists for the key, the activity stays open
            // for another try.
            StoreUtil.savePhotoBase64(photoKey, TakePhotoUtils.UPLOAD_PHOTO_File);
            finish();
        }
    }
}
